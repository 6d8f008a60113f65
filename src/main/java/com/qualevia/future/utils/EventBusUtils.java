package com.qualevia.future.utils;

public class EventBusUtils {
    /**
     * Every call goes through the same shared instance returned by getDefault(), so registration and
     * posting share one bus.
     */
    public static void register(Object obj) {
        de.greenrobot.event.EventBus.getDefault().register(obj);
    }

    public static void unregister(Object obj) {
        de.greenrobot.event.EventBus.getDefault().unregister(obj);
    }

    public static void post(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
