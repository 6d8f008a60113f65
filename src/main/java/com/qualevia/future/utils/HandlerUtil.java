/*
 * Lazily creates two shared Handlers, one on the main looper and one on a background
 * HandlerThread. It exposes post and remove calls for each, so callers can schedule Runnables on
 * either thread. Removal only works with the same Runnable instance that was posted.
 */
package com.qualevia.future.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtil {

    private static Handler mainHandler;//mainHandler发送mainloop消息
    private static Handler workHandler;//发送自定义线程


    /**
     * Created on first use under the class lock and reused afterwards.
     */
    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (HandlerUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * The HandlerThread is started before getLooper because its looper only exists once the thread
     * runs. Nothing here quits that thread, so it is kept for later posts.
     */
    private static Handler getWorkHandler() {
        if (workHandler == null) {
            synchronized (HandlerUtil.class) {
                HandlerThread workThread = new HandlerThread("MyHandlerThread");
                workThread.start();
                workHandler = new Handler(workThread.getLooper());
            }
        }
        return workHandler;
    }

    public static void postMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * All work goes to one background thread, so posted Runnables run one at a time, in order of
     * their due time.
     */
    public static void postWorkDelayed(Runnable runnable, long delayMillis) {
        getWorkHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeWorkCallbacks(Runnable runnable) {
        getWorkHandler().removeCallbacks(runnable);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }


}
