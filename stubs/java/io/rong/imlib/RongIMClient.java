// Stand-in for the RongCloud IM SDK (package io.rong), which needs native libraries and the vendor's server:
// the connection of the current user, its callbacks and codes.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

/**
 * The connection to the IM server ({@link MessageStore}). The app's backend issues tokens of the
 * form "rc1.&lt;userId&gt;.&lt;random&gt;"; such a token connects as that user, anything else is
 * refused with {@link ConnectionErrorCode#RC_CONN_TOKEN_INCORRECT}. Callbacks run on the main
 * thread.
 */
public final class RongIMClient {

    private static final String TOKEN_PREFIX = "rc1.";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String currentUserId;
    private volatile ConnectionStatusListener connectionStatusListener;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Connects with the token; the result goes to the callback (which may be null). */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.connectWithToken(token, callback);
    }

    /** Told when the user connects, is refused or logs out. */
    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    /** The connected user, or null. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Disconnects and clears the message store. */
    public void logout() {
        boolean wasConnected = currentUserId != null;
        currentUserId = null;
        MessageStore.getInstance().clear();
        if (wasConnected) {
            mainHandler.post(() -> reportStatus(ConnectionStatus.SIGN_OUT));
        }
    }

    private void connectWithToken(String token, ConnectCallback callback) {
        String userId = userIdOf(token);
        if (userId == null) {
            mainHandler.post(() -> {
                reportStatus(ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        currentUserId = userId;
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            reportStatus(ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    /** The user id of a token "rc1.&lt;userId&gt;.&lt;random&gt;", or null for any other text. */
    private static String userIdOf(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        int randomStart = token.lastIndexOf('.');
        if (randomStart <= TOKEN_PREFIX.length() || randomStart == token.length() - 1) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length(), randomStart);
    }

    private void reportStatus(ConnectionStatus status) {
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    /** Result of {@link #connect(String, ConnectCallback)}. */
    public abstract static class ConnectCallback {

        /** The local message database is open; comes before {@link #onSuccess}. */
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        /** Connected as this user. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        /** The token is missing or not one the server issued. */
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ConnectionStatus {
        CONNECTED,
        TOKEN_INCORRECT,
        SIGN_OUT
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);
    }
}
