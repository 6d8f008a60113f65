package io.rong.push.notification;

/**
 * Stands in for RongCloud's push notification (not served); the app reads nothing from it.
 */
public class PushNotificationMessage {
}
