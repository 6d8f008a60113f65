/*
 * Wires OralExerciseCardActivity to its layout. Three required views are looked up into its
 * fields, and the back view gets a debounced click listener that forwards to the activity's
 * onClick. unbind() reverses that once, clearing the fields and the listener, and throws if called
 * again.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class OralExerciseCardActivity_ViewBinding implements Unbinder {
    private OralExerciseCardActivity target;
    private View backView;

    public OralExerciseCardActivity_ViewBinding(final OralExerciseCardActivity oralExerciseCardActivity, View view) {
        this.target = oralExerciseCardActivity;
        oralExerciseCardActivity.rv_card_list = Utils.findRequiredViewAsType(view, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
        oralExerciseCardActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        oralExerciseCardActivity.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", TextView.class);
        // The back view has no field; it is kept in backView only so unbind() can detach its
        // listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                oralExerciseCardActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        OralExerciseCardActivity oralExerciseCardActivity = this.target;
        // target is set to null on the first call, which makes any second call fail here.
        if (oralExerciseCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        oralExerciseCardActivity.rv_card_list = null;
        oralExerciseCardActivity.tv_title = null;
        oralExerciseCardActivity.more = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
