/*
 * Connects WebrtcToolDialog's bt_change and ll fields to views under the given root and sends
 * debounced clicks on the button to the dialog's onClick. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.qualevia.future.biz.webrtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class WebrtcToolDialog_ViewBinding implements Unbinder {
    private WebrtcToolDialog target;
    private View changeButton;

    public WebrtcToolDialog_ViewBinding(final WebrtcToolDialog webrtcToolDialog, View view) {
        this.target = webrtcToolDialog;
        View findRequiredView = Utils.findRequiredView(view, R.id.bt_change, "field 'bt_change' and method 'onClick'");
        webrtcToolDialog.bt_change = Utils.castView(findRequiredView, R.id.bt_change, "field 'bt_change'", ImageView.class);
        // Kept so unbind can drop the click listener.
        this.changeButton = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                webrtcToolDialog.onClick(view2);
            }
        });
        // ll is bound after the button. A missing view with either id throws while binding.
        webrtcToolDialog.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WebrtcToolDialog webrtcToolDialog = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (webrtcToolDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        webrtcToolDialog.bt_change = null;
        webrtcToolDialog.ll = null;
        this.changeButton.setOnClickListener(null);
        this.changeButton = null;
    }
}
