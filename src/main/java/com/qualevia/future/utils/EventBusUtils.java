package com.qualevia.future.utils;

import de.greenrobot.event.EventBus;

public class EventBusUtils {
    /**
     * Every call goes through the same shared instance returned by getDefault(), so registration and
     * posting share one bus.
     */
    public static void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
