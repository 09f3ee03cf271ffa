// Stand-in for the RongCloud IM kit (package io.rong.imkit): opening the kit's screens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Starts the activities the app registered for the kit's screens.
 */
public final class RouteUtils {

    /** Intent extras of the conversation screen. */
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    private static final String TAG = "RouteUtils";
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES =
            new EnumMap<>(RongActivityType.class);

    private RouteUtils() {
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    /**
     * Starts the registered conversation activity with the given extras plus
     * {@link #CONVERSATION_TYPE} (the type's name), {@link #TARGET_ID} and {@link #TITLE} (the
     * extras' title if not empty, else the cached group or user name, else the target id).
     */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type,
                                                   String targetId, Bundle extras) {
        Class<? extends Activity> activityClass = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (context == null || activityClass == null) {
            Log.w(TAG, "no context or no conversation activity registered; not routing to " + targetId);
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(CONVERSATION_TYPE, type.getName());
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TITLE, titleOf(type, targetId, extras));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String titleOf(Conversation.ConversationType type, String targetId, Bundle extras) {
        String title = extras == null ? null : extras.getString(TITLE);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        String name = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            name = user == null ? null : user.getName();
        }
        return TextUtils.isEmpty(name) ? targetId : name;
    }

    /** The kit's screens an app can replace with its own activity. */
    public enum RongActivityType {
        ConversationActivity
    }
}
