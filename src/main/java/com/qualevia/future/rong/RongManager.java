/*
 * Lazily created singleton that wraps RongIMClient. It connects with a token, registers one shared
 * RongMessageListener for both messages and connection status, joins a class chat room, and builds
 * query URLs for push commands. Chat-room joins and URLs read the class ID saved under "classid"
 * in SpUtils, which RongMessageListener writes before it calls joinChatRoom.
 */
package com.qualevia.future.rong;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.LogUtil;

import io.rong.imlib.RongIMClient;

public class RongManager {

    /**
     * One listener object serves both callback kinds, so message and connection events reach the
     * same instance.
     */
    private RongMessageListener listener = new RongMessageListener();

    private static RongManager instance = null;

    private RongManager() {
    }

    /**
     * Creates the instance on first use and re-checks under the class lock so that two first
     * callers do not each construct one.
     */
    public static RongManager getInstance() {
        if (instance == null) {
            synchronized (RongManager.class) {
                if (instance == null) {
                    instance = new RongManager();
                }
            }
        }
        return instance;
    }

    public void connect(String token) {
        LogUtil.logError("rong listener = " + listener);
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onSuccess(String s) {
                LogUtil.logError("rong--connect onSuccess = " + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionStatus) {
                LogUtil.logError("rong--connect onError = " + connectionStatus);
                // With analytics on, the failure and the app version are recorded and the log
                // buffer is uploaded at once.
                if (AppConfig.enableAnalytics) {
                    String content = "version:" + AppUtils.getVersionName() + "\trongim:rongim--connect onError = " + connectionStatus;
                    LogManager.getInstance().buildLogEntry(content);
                    LogManager.getInstance().uploadBuffer();
                }
                // Only an incorrect-token error posts REGET_RONGTOKEN; other error codes are only
                // logged.
                if (connectionStatus.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.REGET_RONGTOKEN, null, null));
                }
            }
        });
    }

    public void setListeners() {
        RongIMClient.setOnReceiveMessageListener(listener);
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void logout2() {
        RongIMClient.getInstance().logout();
    }

    public void joinChatRoom(final String teacherId, final String data, final boolean iskysee) {
        // The room ID is "<teacherId>_<classid>", taking classid from SpUtils rather than an
        // argument. For example, teacher "t9" with saved class "42" joins "t9_42".
        RongIMClient.getInstance().joinExistChatRoom(teacherId + "_" + SpUtils.get("classid", ""), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.logError("rong=======加入教室成功" + teacherId + "_" + SpUtils.get("classid", ""));
                // "addChatRoom" holds the outcome of the most recent join attempt and is set to
                // false on failure.
                SpUtils.put("addChatRoom", true);
                // InClassActivity is opened with the raw command data only when iskysee is false.
                if (!iskysee) {
                    InClassActivity.launch(AppContext.getContext(), data);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.logError("rong=======加入教室失败  " + teacherId + "_" + SpUtils.get("classid", "") + "     " + errorCode.getValue() + errorCode.getMessage());
                SpUtils.put("addChatRoom", false);
            }
        });
    }

    /**
     * Appends studentId, knowledgeId, classId and teacherId as query parameters, then extras
     * chosen by type. Type -12 adds customTaskSendId; -11 adds customTaskSendId, answcardId and
     * style; 33 adds lessionOperatorRecordId and style; any other type adds nothing. For example,
     * url "u", student 5, knowledge 7, class "42", teacher "t9", type -12 and send id 3 give
     * "u?studentId=5&knowledgeId=7&classId=42&teacherId=t9&customTaskSendId=3".
     */
    public String buildUrl(String url, int type, PushCommandModel model) {
        String paramStr;
        StringBuilder strBuffer;
        strBuffer = new StringBuilder();
        strBuffer.append(url);
        strBuffer.append("?");
        strBuffer.append("studentId");
        strBuffer.append("=");
        strBuffer.append(UserSession.getInstance().getStudentId());
        strBuffer.append("&");
        strBuffer.append("knowledgeId");
        strBuffer.append("=");
        strBuffer.append(model.data.knowledgeId);
        strBuffer.append("&");
        strBuffer.append("classId");
        strBuffer.append("=");
        strBuffer.append(SpUtils.get("classid", ""));
        strBuffer.append("&");
        strBuffer.append("teacherId");
        strBuffer.append("=");
        strBuffer.append(model.data.teacherId);
        switch (type) {
            case -12:
                strBuffer.append("&");
                strBuffer.append("customTaskSendId");
                strBuffer.append("=");
                strBuffer.append(model.data.customTaskSendId);
                break;
            case -11:
                strBuffer.append("&");
                strBuffer.append("customTaskSendId");
                strBuffer.append("=");
                strBuffer.append(model.data.customTaskSendId);
                strBuffer.append("&");
                strBuffer.append("answcardId");
                strBuffer.append("=");
                strBuffer.append(model.data.answcardId);
                strBuffer.append("&");
                strBuffer.append("style");
                strBuffer.append("=");
                strBuffer.append(model.data.classType);
                break;
            case 33:
                strBuffer.append("&");
                strBuffer.append("lessionOperatorRecordId");
                strBuffer.append("=");
                strBuffer.append(model.data.lessionOperatorRecordId);
                strBuffer.append("&");
                strBuffer.append("style");
                strBuffer.append("=");
                strBuffer.append(model.data.classType);
                break;
        }
        paramStr = strBuffer.toString();
        return paramStr;
    }
}
