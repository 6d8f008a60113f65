package com.qualevia.future.utils;

public class EventBusUtils {
    /**
     * Every call goes through the same shared instance returned by b(), so registration and
     * posting share one bus.
     */
    public static void register(Object obj) {
        e.a.a.c_2.b().a(obj);
    }

    public static void unregister(Object obj) {
        e.a.a.c_2.b().b(obj);
    }

    public static void post(Object event) {
        e.a.a.c_2.b().c(event);
    }
}
