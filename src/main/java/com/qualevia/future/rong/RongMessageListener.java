/*
 * Receives RongCloud connection-status changes and incoming messages. Status changes are logged
 * and, when analytics are on, recorded through LogManager. Connected, network-unavailable,
 * disconnected, kicked-offline and bad-token states each become a CONNECTION_JPUSH EventBus event
 * carrying true or false. A text message is acted on only while the user is logged in, its last
 * flag is false, and the user's RongType is 1. Its JSON then either makes RongManager join a chat
 * room or goes to PushDispatcher.
 */
package com.qualevia.future.rong;

import android.content.Context;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongMessageListener extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.ConnectionStatusListener {

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Each handled state writes a versioned line to LogManager when analytics are on, but only
        // CONNECTED uploads the buffer immediately. States not listed here do nothing.
        switch (connectionStatus) {
            case CONNECTED://连接成功。
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 连接成功";
                    LogManager.getInstance().buildLogEntry(content);
                    LogManager.getInstance().uploadBuffer();
                }
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, true));
                LogUtil.logError("rong connectionStatus = 连接成功");
                break;
            // Connecting posts no CONNECTION_JPUSH event, so subscribers keep the last true or
            // false they received.
            case CONNECTING://连接中。
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 连接中";
                    LogManager.getInstance().buildLogEntry(content);
                }
                LogUtil.logError("rong connectionStatus = 连接中");
                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 网络不可用";
                    LogManager.getInstance().buildLogEntry(content);
                }
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, false));
                LogUtil.logError("rong connectionStatus = 网络不可用");
                break;
            case UNCONNECTED://连接断开。
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 断开连接";
                    LogManager.getInstance().buildLogEntry(content);
                }
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, false));
                LogUtil.logError("rong connectionStatus = 断开连接");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 用户账户在其他设备登录，本机被踢掉线";
                    LogManager.getInstance().buildLogEntry(content);
                }
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, false));
                LogUtil.logError("rong connectionStatus = 用户账户在其他设备登录，本机会被踢掉线");
                break;
            // A bad token posts the same false event as a disconnect.
            case TOKEN_INCORRECT:
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connectionStatus = 用户账户在其他设备登录，本机被踢掉线";
                    LogManager.getInstance().buildLogEntry(content);
                }
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, false));
                LogUtil.logError("rong connectionStatus = token错误");
                break;
        }
    }

    /**
     * Returns false on every path. Text is processed only while logged in, when the last flag is
     * false, and for RongType 1, so RongType 0 users get the same commands through the JPush
     * receiver instead.
     */
    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        // Only TextMessage content is handled; any other content type is ignored.
        if (!(message.getContent() instanceof TextMessage)) {
            return false;
        }
        TextMessage s = (TextMessage) message.getContent();
        LogUtil.logError("rong---receive message =    " + s.getContent()+"   RongType:"+UserSession.getInstance().getUser().getRongType());
        if (!MainActivity.isLogin) {
            return false;
        }
        if (b1) {
            return false;
        }
        LogUtil.logError("rong---receive message   -=========================    " + s.getContent()+"   RongType:"+UserSession.getInstance().getUser().getRongType());
        if (UserSession.getInstance().getUser().getRongType() == 1) {
            LogUtil.logError(" pushpush rong  usered ");

            // Null or empty text is skipped, so the parser only sees non-empty strings.
            if (s.getContent() != null && !s.getContent().equals("")) {
                dispatchPushCommand(AppContext.getContext(), s.getContent());
            }
        }
        return false;
    }

    //分发推送命令
    private void dispatchPushCommand(Context context, String data) {

        // Parses the text as a PushCommandModel with Gson. Type 111 saves teacherId and classid
        // before joining, because joinChatRoom builds the room ID from the saved classid rather
        // than from its arguments. Any other type goes to PushDispatcher with the raw JSON.
        Gson g = new Gson();
        PushCommandModel model = g.fromJson(data, new TypeToken<PushCommandModel>() {
        }.getType());
        if (model.type == 111) {//讨论组接口
            SpUtils.put("teacherId", model.data.teacherId);
            // classId is saved as a string by appending "", matching the string default that
            // RongManager reads back.
            SpUtils.put("classid", model.data.classId + "");
            RongManager.getInstance().joinChatRoom(model.data.teacherId, data, false);
        } else {
            PushDispatcher.showPushMessage(context, data);
        }

    }


}
