/*
 * Turns an incoming broadcast into an activity launch and forwards its "MSG_TYPE" extra under the
 * key "launchBundle". When MainActivity's static login flag is set, it opens MainActivity
 * directly. Otherwise it starts the package's launcher intent, so the app opens through its normal
 * entry point.
 */
package com.qualevia.future.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qualevia.future.biz.main.MainActivity;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String messageProvoder = intent.getStringExtra("MSG_TYPE");
            if (MainActivity.isLogin) {
                Log.i("isLogin", MainActivity.isLogin + "");
                Intent mintent = new Intent(context, MainActivity.class);
                // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
                // startActivity to accept the intent.
                mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mintent.putExtra("launchBundle", messageProvoder);
                context.startActivity(mintent);
            } else {
                Log.i("isLogin", MainActivity.isLogin + "");
                PackageManager pm = context.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage("com.qualevia.future");
                // RESET_TASK_IF_NEEDED is added beside NEW_TASK so that an existing app task may
                // be reset to its root when it is brought forward from here.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.putExtra("launchBundle", messageProvoder);
                context.startActivity(launchIntent);
            }

        } catch (Exception ex) {

        }
    }


}
