package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Tencent's IM SDK manager (an IM service, not served, not rebuilt): it signs a user
 * in with a non-empty userSig, keeps the message and user-status listeners and the conversations,
 * and forceOffline plays the service telling this client that the account logged in elsewhere.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private TIMUserStatusListener userStatusListener;
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    public void disableBeaconReport() {
    }

    public void init(Context context) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /** What the service does when the same account logs in on another device. */
    public void forceOffline() {
        if (userStatusListener != null) userStatusListener.onForceOffline();
    }

    /** Signs the identifier in; 70001 (a bad sig) when the userSig is empty. */
    public void login(final String identifier, final String userSig, final TIMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                    callback.onError(70001, "userSig is empty");
                    return;
                }
                loginUser = identifier;
                callback.onSuccess();
            }
        });
    }

    /** The signed-in identifier, "" before login. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return true;
    }

    /** What the service does when another member (sender) sends the group a message of one element. */
    public void deliver(String groupId, String sender, TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        msg.sender = sender;
        msg.conversation = new TIMConversation(TIMConversationType.Group, groupId);
        deliver(Collections.singletonList(msg));
    }

    /** Hands arriving messages to every message listener. */
    void deliver(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onNewMessages(msgs);
        }
    }
}
