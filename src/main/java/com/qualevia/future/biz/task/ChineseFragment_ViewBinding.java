/*
 * Connects ChineseFragment's annotated fields to the views in its layout and routes clicks on both
 * filter bars to its onClick method. The constructor looks each view up by id in the source view
 * and casts it to the field's type. It keeps the two clickable views so that unbind can remove
 * their listeners. unbind nulls the fragment's view fields and listeners and may run only once per
 * binding.
 */
package com.qualevia.future.biz.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.LoadMoreSubjectRecyclerView;

public class ChineseFragment_ViewBinding implements Unbinder {
    private ChineseFragment target;

    private View layoutSelectClickView;
    private View layoutSelectTypeClickView;

    /**
     * Each lookup requires the view to exist; the Utils helpers throw if it is missing or of
     * another type.
     */
    public ChineseFragment_ViewBinding(final ChineseFragment target, View source) {
        this.target = target;

        View view;
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", LoadMoreSubjectRecyclerView.class);
        target.swipeRefreshs = Utils.findRequiredViewAsType(source, R.id.swipe_refreshs, "field 'swipeRefreshs'", SwipeRefreshLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", TextView.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
        target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
        layoutSelectClickView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so a fast double tap
        // asks the presenter only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_selectType, "field 'layoutSelectType' and method 'onClick'");
        target.layoutSelectType = Utils.castView(view, R.id.layout_selectType, "field 'layoutSelectType'", LinearLayout.class);
        layoutSelectTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChineseFragment target = this.target;
        // A second call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.swipeRefreshs = null;
        target.spinner = null;
        target.layoutSelect = null;
        target.spinnerType = null;
        target.layoutSelectType = null;

        // Listeners are removed from the kept views so they stop holding a reference to the
        // fragment.
        layoutSelectClickView.setOnClickListener(null);
        layoutSelectClickView = null;
        layoutSelectTypeClickView.setOnClickListener(null);
        layoutSelectTypeClickView = null;
    }
}
