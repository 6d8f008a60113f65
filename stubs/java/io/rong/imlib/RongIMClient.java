package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

/**
 * Stands in for the RongCloud IM client (an IM service, not served, not rebuilt): a token that the
 * school's server issued connects, an empty one is refused, joining a chat room succeeds, and
 * messages reach the app only through deliver, which plays the part of the service.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey) {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                } else {
                    callback.onSuccess(token);
                    setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
            }
        });
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) statusListener.onChanged(status);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** What the service does when a message arrives for this client. */
    public static void deliver(Message message) {
        if (receiveListener != null) receiveListener.onReceived(message, 0, false, false);
    }

    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void joinExistChatRoom(String roomId, int messageCount, final OperationCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        RC_CHATROOM_NOT_EXIST;

        public int getValue() {
            return 23410;
        }

        public String getMessage() {
            return name();
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, NETWORK_UNAVAILABLE, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }
    }

    public static abstract class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
