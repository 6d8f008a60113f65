/*
 * Receives the JPush callbacks that report how alias, tag, tag-check and mobile-number operations
 * turned out. Each callback first passes the result to the base receiver and then writes the
 * result's error code to the error log.
 */
package com.qualevia.future.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMessageReceiverImp extends JPushMessageReceiver {


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // The alias result's code is logged unconditionally, including a code of zero.
        Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onAliasOperatorResult" + jPushMessage.getErrorCode());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onCheckTagOperatorResult" + jPushMessage.getErrorCode());
        // Only a non-zero code reaches the second log call, so a failed tag check appears twice in
        // the log and a successful one once.
        if (jPushMessage.getErrorCode() != 0) {
            Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onCheckTagOperatorResult" + jPushMessage.getErrorCode());
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        // Unlike the other callbacks, a mobile-number result is logged only when its error code is
        // non-zero.
        if (jPushMessage.getErrorCode() != 0) {
            Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onMobileNumberOperatorResult" + jPushMessage.getErrorCode());
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onTagOperatorResult" + jPushMessage.getErrorCode());
        if (jPushMessage.getErrorCode() != 0) {
            Log.e("JIGUANG-JPush", "JPushMessageReceiverImp--onTagOperatorResult" + jPushMessage.getErrorCode());
        }
    }


}
