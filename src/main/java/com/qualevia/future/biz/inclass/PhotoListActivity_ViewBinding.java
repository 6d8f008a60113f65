/*
 * Binds PhotoListActivity's four fields to the inflated views and routes clicks on the submit text
 * and the back button through debounced listeners to the activity's onClick. unbind() reverses
 * this once: it clears the target, the fields and both listeners, and throws if the bindings were
 * already cleared.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
    private PhotoListActivity target;
    private View submitView;
    private View backView;

    public PhotoListActivity_ViewBinding(final PhotoListActivity photoListActivity, View view) {
        this.target = photoListActivity;
        // The submit view is both a field and a click target, so it is found untyped, cast into
        // the field and kept in submitView for unbind().
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_contribute_submit, "field 'tv_contribute_submit' and method 'onClick'");
        photoListActivity.tv_contribute_submit = Utils.castView(findRequiredView, R.id.tv_contribute_submit, "field 'tv_contribute_submit'", TextView.class);
        this.submitView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoListActivity.onClick(view2);
            }
        });
        // These three take no clicks. They are typed lookups that fail if the id is missing or the
        // view has another class.
        photoListActivity.rv_photo_list = Utils.findRequiredViewAsType(view, R.id.rv_photo_list, "field 'rv_photo_list'", RecyclerView.class);
        photoListActivity.iv_no_message = Utils.findRequiredViewAsType(view, R.id.iv_no_message, "field 'iv_no_message'", ImageView.class);
        photoListActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back button has no field; backView keeps it only so its listener can be detached.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                photoListActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoListActivity photoListActivity = this.target;
        if (photoListActivity == null) {
            // Clearing target first makes a second call throw here instead of nulling the fields
            // twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoListActivity.tv_contribute_submit = null;
        photoListActivity.rv_photo_list = null;
        photoListActivity.iv_no_message = null;
        photoListActivity.tv_title = null;
        // Listeners are removed after the fields so the views stop referencing the activity
        // through the anonymous listeners.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
