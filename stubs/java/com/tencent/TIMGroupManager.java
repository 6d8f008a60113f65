package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Tencent IM's group manager (an IM service, not served, not rebuilt): groups and
 * their members are kept in memory; callbacks come on the main thread.
 */
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();
    private final Map<String, List<String>> groups = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TIMGroupManager getInstance() {
        return instance;
    }

    boolean isMember(String groupId, String user) {
        List<String> members = groups.get(groupId);
        return members != null && members.contains(user);
    }

    /** Creates the group with the given id (10025: the id is taken). */
    public void createGroup(String type, List<String> members, String name, final String groupId,
                            final TIMValueCallBack<String> callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (groups.containsKey(groupId)) {
                    callback.onError(10025, "group id has been used");
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(user);
                groups.put(groupId, list);
                callback.onSuccess(groupId);
            }
        });
    }

    /** Joins an AVChatRoom group (10013: already a member); the group is there once asked for. */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (user.isEmpty()) {
                    callback.onError(6014, "not logged in");
                    return;
                }
                if (isMember(groupId, user)) {
                    callback.onError(10013, "already group member");
                    return;
                }
                if (!groups.containsKey(groupId)) {
                    groups.put(groupId, new ArrayList<String>());
                }
                groups.get(groupId).add(user);
                callback.onSuccess();
            }
        });
    }

    public void quitGroup(final String groupId, final TIMCallBack callback) {
        final String user = TIMManager.getInstance().getLoginUser();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!isMember(groupId, user)) {
                    callback.onError(10007, "not a group member");
                    return;
                }
                groups.get(groupId).remove(user);
                callback.onSuccess();
            }
        });
    }

    public void deleteGroup(final String groupId, final TIMCallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (groups.remove(groupId) == null) {
                    callback.onError(10010, "group not found");
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    public void getGroupMembers(final String groupId, final TIMValueCallBack<List<String>> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                List<String> members = groups.get(groupId);
                if (members == null) {
                    callback.onError(10010, "group not found");
                } else {
                    callback.onSuccess(new ArrayList<>(members));
                }
            }
        });
    }
}
