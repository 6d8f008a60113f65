/*
 * Builds the ongoing notification for the app's services, and on Android O and later first makes
 * sure its low-importance channel exists. buildNotification looks for the channel, creates it if
 * it is absent, then builds a notification on that same channel ID.
 */
package com.qualevia.future.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qualevia.future.R;

public class NotificationHelper {
    private final NotificationManager notificationManager;
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(
                "com.demo.CHANNEL_ID", "收集log", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("收集错误log");
        notificationManager.createNotificationChannel(channel);
    }

    private boolean channelExists() {
        return notificationManager.getNotificationChannel("com.demo.CHANNEL_ID") != null;
    }

    private boolean needsChannel() {
        // The SDK check runs first, so getNotificationChannel, which exists only from API 26, is
        // not called on older devices. On those devices NotificationCompat ignores the channel ID.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelExists();
    }

    public Notification buildNotification() {
        if (needsChannel()) {
            createChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.demo.CHANNEL_ID");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("未来课堂");
        // An ongoing notification cannot be swiped away by the user.
        builder.setOngoing(true);
        builder.setPriority(1);

        return builder.build();
    }
}
