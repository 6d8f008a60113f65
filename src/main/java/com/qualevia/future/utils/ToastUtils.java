/*
 * Shows short toasts through one reused Toast: the first call creates it with the application
 * context and later calls only swap its text. showToast hands the work to HandlerUtil.postMain as
 * a Runnable.
 */
package com.qualevia.future.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.qualevia.future.StuApplication;

public class ToastUtils {

    private static Toast cachedToast;

    private static Toast makeToast(String msg) {
        if (cachedToast == null) {
            cachedToast = Toast.makeText(StuApplication.getsAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            cachedToast.setText(msg);

        }


        // Reapplied on every call: anchored at the bottom and lifted by a third of the screen
        // height.
        cachedToast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.getScreenHeight(StuApplication.getsAppContext()) / 3);


        return cachedToast;
    }


    public static void showToast(final String msg) {
        HandlerUtil.postMain(new Runnable() {
            @Override
            public void run() {
                makeToast(msg).show();
            }
        });
    }

}
