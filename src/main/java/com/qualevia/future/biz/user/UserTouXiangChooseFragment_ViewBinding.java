/*
 * Binds the chooser fragment's recycler view and its two buttons by id, and routes clicks on both
 * buttons to its onclick through a debouncing listener. unbind reverses this by nulling the fields
 * and click listeners, and it may run only once.
 */
package com.qualevia.future.biz.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class UserTouXiangChooseFragment_ViewBinding implements Unbinder {
    private UserTouXiangChooseFragment target;

    private View cancelView;
    private View okView;

    public UserTouXiangChooseFragment_ViewBinding(final UserTouXiangChooseFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from the layout, so the fragment
        // never receives a null view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onclick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onclick'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserTouXiangChooseFragment target = this.target;
        // A second unbind fails fast, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_cancel = null;
        target.tv_ok = null;

        // The listeners are cleared so that the views no longer hold the fragment through their
        // click handlers.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
