/*
 * Singleton that posts a notification from a push message's title and text; tapping it fires a
 * broadcast. Each call uses the current notificationId as both the PendingIntent request code and
 * the notification id, then increments it, so new notifications are added rather than replacing
 * earlier ones. The counter lives only in memory and starts at 1 in each process.
 */
package com.qualevia.future.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.qualevia.future.R;
import com.qualevia.future.StuApplication;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.receiver.MessageReceiver;

public class NotificationHelper {

    private static int notificationId = 1;
    private static NotificationHelper instance;
    private NotificationManager notificationManager;

    private NotificationHelper() {
        notificationManager = (NotificationManager) StuApplication.getsAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }


    public void showNotification(PushCommandModel msg, String type, Intent intent) {
        // msg and msg.data must be non-null, or this line throws.
        String contentTitle = msg.data.title;
        String contentText = msg.data.msg;
        PendingIntent pendingIntent;
        // Without a caller intent, a broadcast to MessageReceiver carrying type under "MSG_TYPE"
        // is built; a given intent is used as it is, and type is then ignored.
        if (null == intent) {
            intent = new Intent(StuApplication.getsAppContext(), MessageReceiver.class);
            intent.putExtra("MSG_TYPE", type);
            // A distinct request code per notification keeps each PendingIntent's extras apart
            // under FLAG_UPDATE_CURRENT, and FLAG_IMMUTABLE keeps the intent from being changed
            // when it is sent.
            pendingIntent = PendingIntent.getBroadcast(StuApplication.getsAppContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(StuApplication.getsAppContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(StuApplication.getsAppContext());
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();
        // Auto-cancel removes the notification when it is tapped, and DEFAULT_SOUND plays the
        // default sound.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notificationManager.notify(notificationId++, notification);
        // Logged after the increment, so it shows the id the next notification will get, e.g. 2
        // after the first.
        LogUtil.logError("sNotificationId---->" + notificationId);
    }


}
