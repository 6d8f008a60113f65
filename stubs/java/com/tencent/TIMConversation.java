package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stands in for a Tencent IM conversation (an IM service, not served, not rebuilt): a message sent
 * to a group the user is in comes back to every message listener, as the group's members get it.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String user = TIMManager.getInstance().getLoginUser();
                if (user.isEmpty()) {
                    callback.onError(6014, "not logged in");
                    return;
                }
                if (type == TIMConversationType.Group && !TIMGroupManager.getInstance().isMember(peer, user)) {
                    callback.onError(10007, "not a group member");
                    return;
                }
                msg.sender = user;
                msg.conversation = TIMConversation.this;
                callback.onSuccess(msg);
                TIMManager.getInstance().deliver(Collections.singletonList(msg));
            }
        });
    }
}
