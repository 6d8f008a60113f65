/*
 * Handles JPush broadcasts by action. It saves the registration ID, hands custom messages to
 * PushDispatcher for a logged-in user whose RongType is 0, logs notification events, and on
 * connection changes posts EventBus events or records a log entry on a background thread.
 * RongMessageListener dispatches only when RongType is 1, so a user with type 0 or 1 gets commands
 * through just one of the two channels. getRegistrationId asks the JPush client for the ID and
 * falls back to the saved value.
 */
package com.qualevia.future.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import common.base.util.JPushIdValidator;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NetworkUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用极光推送
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Renders each extra as a "key:..., value:..." line for the log. The notification ID is read
     * as an int, the connection flag as a boolean and other keys as strings. The JSON in
     * EXTRA_EXTRA is expanded into one line per inner key, so {"a":"1","b":"2"} yields two lines,
     * both labelled with EXTRA_EXTRA.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {

            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or absent extra is skipped with an error log rather than parsed.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtil.logError("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only drops its own lines; the remaining keys are still
                    // rendered.
                    LogUtil.logError("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        LogUtil.logInfo("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            //保存Registration Id
            LogUtil.logInfo("[MyReceiver] 接收Registration Id : " + regId);
            // Saved so that getRegistrationId can fall back to it when the JPush client gives no
            // valid ID.
            SpUtils.put("registrationId", regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //处理一个自定义消息(消息推送)
            String extras = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            LogUtil.logInfo("jiguang ddd push: " + extras + " type:"+ UserSession.getInstance().getMsgType());
            // Messages that arrive while logged out are dropped, not queued.
            if (!MainActivity.isLogin) {
                LogUtil.logError("ddd receive msg not login");
                return;
            }
            Log.e("sss", "dispatch: page =" + extras);
            // RongType 0 selects JPush as the command channel; with RongType 1 the same commands
            // arrive through RongMessageListener instead.
            if (UserSession.getInstance().getUser().getRongType() == 0) {
                LogUtil.logError("pushpush jiguang usered");
                PushDispatcher.showPushMessage(context, extras);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.logInfo("[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.logInfo("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.logInfo("[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtil.logInfo("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtil.logInfo("[MyReceiver]" + intent.getAction() + "application oncreate connected state change to " + connected);
            // The connection state reaches the in-class screen only while its isInclass flag is
            // set.
            if (InClassActivity.isInclass) {
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CONNECTION_JPUSH, null, connected));
            }
            // For a logged-in user, a reconnect posts UPRECORD_LOG. A disconnect, or any change
            // while logged out, goes to reportConnection instead.
            if (MainActivity.isLogin) {
                if (connected) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UPRECORD_LOG,null, connected));
                } else {
                    reportConnection(connected);
                }
            } else {
                reportConnection(connected);
            }


        } else {
            LogUtil.logInfo("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * 获取registration Id的方法.
     *
     * @return 返回当前设备的Registration Id.
     */
    public static String getRegistrationId() {
        // Returns the first ID that JPushIdValidator accepts within three reads. On the fourth
        // pass it returns the value saved under "registrationId" (default "") whatever that read
        // gave. For example, three invalid reads lead to the saved value.
        String registrationId = "";
        boolean isLoopInit = true;
        // 取不到时重试，超过次数后改用本地保存的值
        int time = 0;
        while (isLoopInit) {
            time++;
            registrationId = JPushInterface.getRegistrationID(AppContext.getContext());
            if (JPushIdValidator.isInvalid(registrationId)) {
                isLoopInit = true;
            } else {
                isLoopInit = false;
            }
            if (time > 3) {
                registrationId = SpUtils.get("registrationId", "");
                break;
            }
        }
        return registrationId;

    }



    /**
     * Does nothing unless AppConfig.enableAnalytics is set. Otherwise a new thread checks internet
     * access and records "jpushConnect:<flag>\tisNetWork:<flag>" through LogManager, so that check
     * runs off the thread that called onReceive.
     */
    private void reportConnection(final boolean connected) {

        if (AppConfig.enableAnalytics) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    boolean isnetWork = NetworkUtil.hasInternetAccess(AppContext.getContext());
                    String content = "jpushConnect:" + connected + "\tisNetWork:" + isnetWork;
                    LogManager.getInstance().buildLogEntry(content);
                }
            }).start();
        }
    }

}
