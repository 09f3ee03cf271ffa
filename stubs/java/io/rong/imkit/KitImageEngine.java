// Stand-in for the RongCloud IM kit (package io.rong.imkit): how the kit loads portraits.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the portraits the kit shows.
 */
public interface KitImageEngine {

    /** A portrait in the conversation list. */
    void loadConversationListPortrait(Context context, String url, ImageView imageView);

    /** A sender's portrait in a conversation. */
    void loadConversationPortrait(Context context, String url, ImageView imageView);
}
