/*
 * Binds LoginFragment's three view fields from the inflated layout and sends clicks on the login
 * button to login(). unbind clears those fields and removes the click listener. It may run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.qualevia.future.biz.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

/**
 * 登陆
 */
public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View viewButtonLogin;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
        // One lookup serves both the button field and its click handler.
        view = Utils.findRequiredView(source, R.id.button_login, "field 'mLoginButton' and method 'login'");
        target.mLoginButton = Utils.castView(view, R.id.button_login, "field 'mLoginButton'", Button.class);
        viewButtonLogin = view;
        // The debouncing listener filters out rapid repeated clicks before they call login().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditName = null;
        target.mEditPassword = null;
        target.mLoginButton = null;

        viewButtonLogin.setOnClickListener(null);
        viewButtonLogin = null;
    }
}
