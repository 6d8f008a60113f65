/*
 * Dialog-fragment base that adds itself to a FragmentManager, tagged with its class name, and
 * calls EventBusUtils.unregister on itself when destroyed.
 */
package com.qualevia.future.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualevia.future.utils.EventBusUtils;

/**
 * Fragment的基类
 */
public class BaseFragment extends androidx.fragment.app.DialogFragment {

    /**
     * fragment 标记显示
     */
    public void show(FragmentManager fm) {
        // Calling commit() after state is saved throws IllegalStateException, so show() does
        // nothing in that case.
        if (!fm.isStateSaved()) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(this, this.getClass().getName());
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
