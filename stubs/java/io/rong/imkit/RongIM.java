// Stand-in for the RongCloud IM kit (package io.rong.imkit): the kit's entry point.
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.RongIMClient;

/**
 * Entry point of the IM kit: connection and settings. The IM server is in this process
 * ({@link io.rong.imlib.MessageStore}).
 */
public final class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    /** Nothing to set up: the server runs in this process; the app key is not checked. */
    public static void init(Application application, String appKey) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** See {@link RongIMClient#connect(String, RongIMClient.ConnectCallback)}. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** Accepted and not used: the stand-in carries text messages only. */
    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
    }

    /** Disconnects the current user and clears the messages. */
    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
