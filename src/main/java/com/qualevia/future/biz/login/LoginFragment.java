/*
 * Holds the username and password form inside RealLoginActivity. It validates the fields and
 * starts the login through LoginPresenterImpl. LoginFragment_ViewBinding fills the view fields,
 * and both the button click and the keyboard Done action end in login(). The launch bundle arrives
 * as a fragment argument in onCreate and is passed to MainActivity after success. While a request
 * runs the button is disabled and a loading indicator is shown; loginError undoes both so the user
 * can try again.
 */
package com.qualevia.future.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.DeviceInfo;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ToastUtils;

/**
 * 登陆
 */
public class LoginFragment  extends BaseFragment2 implements LoginView {
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.button_login)
    Button mLoginButton;

    private LoginPresenter mPresenter;

    private String mDeviceInfo;

    private String mLaunchBundle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Stores the bundle under "launchBundle", the key onCreate reads back.
     */
    public static LoginFragment newInstance(String launchBundle) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("launchBundle", launchBundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        if (activity == null) return;
        // Same text format as the auto-login string in LoginActivity, sent to the server with each
        // login.
        mDeviceInfo = "应用版本号:"+ AppUtils.getVersionName()+",系统版本号:"+ DeviceInfo.getOsVersion()+",平板厂商:"+ DeviceInfo.getBrand();
        mPresenter = new LoginPresenterImpl(this);
        // With no saved user the method returns here, skipping the prefill and the Done-key
        // listener below, so only the button starts a login.
        if (UserSession.getInstance().getUser() == null){
            return;
        }
        String name = UserSession.getInstance().getPreference("username");
        if (!TextUtils.isEmpty(name)) {
            mEditName.setText(name);
            mEditName.setSelection(name.length());
        }
        // The saved username is always prefilled, but the password only when
        // LoginActivity.isSavePass is true.
        if (LoginActivity.isSavePass){
           String pass = UserSession.getInstance().getSecureString("password");
            if (!TextUtils.isEmpty(pass)) {
                mEditPassword.setText(pass);
                mEditPassword.setSelection(pass.length());
            }
        }
        mEditPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // Only the Done action is handled; returning false for other actions leaves them
                // to the default handling.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    handle = true;

                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the loading indicator appears.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    login();
                }
                return handle;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and mLaunchBundle stays null.
        if (getArguments() != null) {
            mLaunchBundle = getArguments().getString("launchBundle");
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.logError("login fragment onDestroy");
        super.onDestroy();

    }

    /**
     * Checks run in order and stop at the first failure. With an empty name, only the name field
     * shows an error and the password is not checked. Passing a check clears any earlier error on
     * that field.
     */
    @OnClick(R.id.button_login)
    public void login() {
        String name = mEditName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mEditName.setError(ResourceUtils.getString(R.string.error_username));
            return;
        } else {
            mEditName.setError(null);
        }
        String password = mEditPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            mEditPassword.setError(ResourceUtils.getString(R.string.error_password));
            return;
        } else {
            mEditPassword.setError(null);
        }
        // Keeps a second click from starting another request while one runs; only loginError
        // enables it again, because success finishes the host.
        setLoginEnabled(false);
        showLoading("正在登录");
        mPresenter.login(name, password, mDeviceInfo, AppUtils.getDeviceId(AppContext.getContext()));
    }

    @Override
    public void loginSuccess() {
        hideLoading2();
        Activity host = this.activity;
        // The host activity can be null once the fragment is detached, so no Intent is built then.
        if (host == null) return;
        Intent main = new Intent(host, MainActivity.class);
       LogUtil.logError("LoginFragment--receiveMessage->"+mLaunchBundle);
        main.putExtra("launchBundle", mLaunchBundle);
        getActivity().startActivity(main);
        // Finishing the host keeps Back from returning to the login screen.
        activity.finish();
    }

    @Override
    public void loginError(String msg) {
        ToastUtils.showToast(msg);
        hideLoading2();
        setLoginEnabled(true);
    }

    private void setLoginEnabled(boolean enabled) {
        mLoginButton.setEnabled(enabled);
    }


}
