/*
 * Hides the soft keyboard attached to a view from a short-lived background thread after 200 ms, so
 * the call returns at once.
 */
package com.qualevia.future.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类
 */
public class KeyboardUtil {

    /**
     * @param v           软键盘依附的视图
     * @param context     上下文，一般是Activity
     * @return void
     * @Title: hideKeyboard
     * @Description: 隐藏软键盘
     */
    public static void hideKeyboard(final View v, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The window token is read and the InputMethodManager is called only after
                    // this delay.
                    Thread.sleep(200);
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
