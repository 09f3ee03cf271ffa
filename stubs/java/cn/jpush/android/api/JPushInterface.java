// Stand-in for the JPush client SDK (Jiguang, package cn.jpush.android), which needs the native JCore and the
// vendor's push server: registration id and SDK switches.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Entry point of the push SDK. The registration id is made once per installation and kept in the
 * app's SharedPreferences ("jpush"); the push itself is delivered by calling the app's receiver.
 */
public final class JPushInterface {

    /** Action of the broadcast that reports a tapped notification to the app's receiver. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extras of a notification broadcast: the message id, title, text and the JSON extras. */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static final String PREFERENCES = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final int REGISTRATION_ID_LENGTH = 19;

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers this installation: makes its registration id if it has none yet. */
    public static void init(Context context) {
        String registrationId = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
    }

    /** The id of this installation, the same on every call until the app's data is cleared. */
    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, REGISTRATION_ID_LENGTH);
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }
}
