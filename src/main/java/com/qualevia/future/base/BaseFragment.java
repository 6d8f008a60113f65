package com.qualevia.future.base;

import androidx.fragment.app.g_2;
import androidx.fragment.app.l_2;

import com.qualevia.future.utils.EventBusUtils;

/**
 * Fragment的基类
 */
public class BaseFragment extends androidx.fragment.app.b_2 {

    /**
     * fragment 标记显示
     */
    public void show(g_2 fm) {
        if (!fm.e()) {
            l_2 fragmentTransaction = fm.a();
            fragmentTransaction.a(this, this.getClass().getName());
            fragmentTransaction.b();
        }
    }


    @Override
    public void d0() {
        super.d0();
        EventBusUtils.unregister(this);
    }
}
