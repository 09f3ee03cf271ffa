// Stand-in for the RongCloud IM kit (package io.rong.imkit): the default image engine, through Glide.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads portraits with Glide, cropped to a circle.
 */
public class GlideKitImageEngine implements KitImageEngine {

    @Override
    public void loadConversationListPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
