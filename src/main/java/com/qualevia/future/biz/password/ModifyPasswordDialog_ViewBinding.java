/*
 * Connects ModifyPasswordDialog to its inflated layout for ButterKnife. The constructor finds the
 * three password fields and assigns them to the dialog, then wires the close, cancel and save
 * views to close, cancel and submit. Each click goes through DebouncingOnClickListener, which
 * drops repeat clicks that come too quickly. The clickable views are kept so that unbind can
 * detach their listeners and drop the references.
 */
package com.qualevia.future.biz.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ModifyPasswordDialog_ViewBinding implements Unbinder {
    private ModifyPasswordDialog target;

    private View closeView;
    private View cancelView;
    private View saveView;

    public ModifyPasswordDialog_ViewBinding(final ModifyPasswordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent from the layout or is not an EditText.
        // A layout missing any of these fields therefore fails at bind time rather than on first
        // use.
        target.mEtOriginPassword = Utils.findRequiredViewAsType(source, R.id.et_origin_password, "field 'mEtOriginPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'submit'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a second unbind throws instead of touching
        // views that are already gone.
        ModifyPasswordDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtOriginPassword = null;
        target.mEtNewPassword = null;
        target.mEtInputPassword = null;

        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
