package com.qualevia.future.biz.live.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qualevia.future.av.TencentLiveManager;
import com.qualevia.future.biz.live.LiveDetailActivity.LiveStatus;
import com.qualevia.future.biz.live.presenter.room.ChatRoomView;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ChatModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.SpUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.av.sdk.AVRoomMulti;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat over its IM group. A text message is a chat line (JSON: nickname,
 * headimage, content, sendtime, sex, type 1/2 teacher, 3 student); a custom message is a command:
 * "online" and "outline" as members come and go, "native" with data.type a LiveStatus from the
 * teacher (for one student when data.userid is set) or a student's "applyraisehand".
 */
public class LiveRoomController implements TIMMessageListener {
    private Context context;
    private ChatRoomView view;
    private final String identifier;
    private String groupId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LiveRoomController(Context context, ChatRoomView view, String identifier) {
        this.context = context;
        this.view = view;
        this.identifier = identifier;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** Starts taking the room's messages. */
    public void loadRoomInfo() {
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Counts in the group's members other than this student; flag and custom select member fields
     * on the IM service and need nothing here.
     */
    public void requestGroupInfo(int flag, String custom) {
        if (groupId == null) return;
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<String> members) {
                for (String member : members) {
                    if (view != null && !member.equals(identifier)) view.memberJoin(member, member);
                }
            }
        });
    }

    public void sendGroupMessage(TIMMessage msg) {
        if (groupId == null) return;
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (context != null) Toast.makeText(context, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
    }

    public void sendCustomMessage(JSONObject json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        sendGroupMessage(msg);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (view == null || msg.getConversation() == null || !msg.getConversation().getPeer().equals(groupId)) continue;
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                try {
                    if (elem instanceof TIMTextElem) {
                        view.refreshText(chatLine(new JSONObject(((TIMTextElem) elem).getText())));
                    } else if (elem instanceof TIMCustomElem) {
                        command(msg.getSender(), new JSONObject(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)));
                    }
                } catch (JSONException e) {
                    // not a message of this room's kind
                }
            }
        }
        return false;
    }

    private ChatModel chatLine(JSONObject json) {
        ChatModel model = new ChatModel();
        model.name = json.optString("nickname");
        model.headImg = json.optString("headimage");
        model.content = json.optString("content");
        model.sendtime = json.optString("sendtime");
        model.sex = json.optString("sex");
        model.type = json.optInt("type");
        model.isImage = json.optBoolean("isImage");
        model.width = json.optInt("width");
        model.height = json.optInt("height");
        return model;
    }

    private void command(String sender, JSONObject json) {
        String type = json.optString("type");
        JSONObject data = json.optJSONObject("data");
        if (sender.equals(identifier)) return;
        if (type.equals("online")) {
            view.memberJoin(sender, data == null ? sender : data.optString("nickname"));
        } else if (type.equals("outline")) {
            view.memberQuit(sender, "");
        } else if (type.equals("native") && data != null) {
            String userId = data.optString("userid");
            String command = data.optString("type");
            if (command.equals("openmic")) {
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.GET_MIC_MESSAGE, null, userId.substring(userId.indexOf('_') + 1)));
            } else if (command.equals("closemic")) {
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CLOSE_MIC, null, null));
            }
            if (!userId.isEmpty() && !userId.equals(identifier)) return;
            for (LiveStatus status : LiveStatus.values()) {
                if (status.name().equals(command)) {
                    if (status == LiveStatus.bantext || status == LiveStatus.allowtext) {
                        SpUtils.putBoolean("disenabledText_" + identifier + "_" + groupId, status == LiveStatus.allowtext);
                    }
                    view.refreshUI(groupId, status);
                }
            }
        }
    }

    /** Leaving, whether this student chose to or the teacher left: the room may be left now. */
    public void quitRoom(boolean bySelf) {
        if (view != null) view.readyToQuit();
    }

    /** On the mic the student talks (role VideoMember); off it, listens again (NormalMember). */
    public void setMicStatus(boolean on, long authBits, String role) {
        AVRoomMulti room = TencentLiveManager.getInstance().getAvRoom();
        if (room != null) {
            room.changeAVControlRole(role);
            room.getAudioCtrl().enableMic(on);
        }
    }

    /** The host's camera preview is ready: its own video shows. */
    public void onSurfaceCreated() {
        TencentLiveManager.getInstance().showLocalVideo(true, identifier);
    }

    public void requestCameraViews(ArrayList<String> ids) {
        requestViews(ids);
    }

    public void requestScreenShareViews(ArrayList<String> ids) {
        requestViews(ids);
    }

    /** The members' videos arrive after the request: each shows as a remote video. */
    private void requestViews(final ArrayList<String> ids) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (String id : ids) {
                    if (view != null) view.showVideoView(false, id);
                }
            }
        });
    }

    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        handler.removeCallbacksAndMessages(null);
        view = null;
        context = null;
    }
}
