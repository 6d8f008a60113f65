/*
 * Connects WebrtcActivity's fields to views found under a root view and routes clicks on two of
 * them to the activity's onClick through ButterKnife's debouncing listener. unbind reverses this,
 * clearing the fields and both listeners, and it may be called only once.
 */
package com.qualevia.future.biz.webrtc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class WebrtcActivity_ViewBinding implements Unbinder {
    private WebrtcActivity target;
    private View shootTextView;
    private View clickView;

    public WebrtcActivity_ViewBinding(final WebrtcActivity webrtcActivity, View view) {
        this.target = webrtcActivity;
        webrtcActivity.video_container = Utils.findRequiredViewAsType(view, R.id.video_container, "field 'video_container'", VideoViewContainer.class);
        // Throws if the root has no view with this id. The message text names the field and method
        // for that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_shoot_text, "field 'tv_shoot_text' and method 'onClick'");
        webrtcActivity.tv_shoot_text = Utils.castView(findRequiredView, R.id.tv_shoot_text, "field 'tv_shoot_text'", TextView.class);
        // The view is kept so unbind can remove its listener after the activity field has been
        // cleared.
        this.shootTextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                webrtcActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cli_view, "field 'cli_view' and method 'onClick'");
        webrtcActivity.cli_view = findRequiredView2;
        this.clickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                webrtcActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WebrtcActivity webrtcActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (webrtcActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;
        webrtcActivity.video_container = null;
        webrtcActivity.tv_shoot_text = null;
        webrtcActivity.cli_view = null;
        this.shootTextView.setOnClickListener(null);
        this.shootTextView = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
