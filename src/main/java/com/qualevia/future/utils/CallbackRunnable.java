/*
 * Wraps a Callback as a Runnable, so each run calls its execute2 on whatever thread executes it.
 */
package com.qualevia.future.utils;

public class CallbackRunnable implements Runnable {

    private Callback callback;
    public CallbackRunnable(Callback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.execute2();
    }

    public interface Callback{
        void execute2();
    }
}
