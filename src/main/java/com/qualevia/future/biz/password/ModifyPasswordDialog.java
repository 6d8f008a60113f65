/*
 * Dialog for changing the account password. It collects the current password and the new one
 * twice, checks them locally, and sends them through a PasswordPresenter. The presenter reports
 * back through showError, or through onPasswordChanged, which shows a toast and closes the dialog.
 * The fragment registers on the event bus in onCreateView and unregisters in onDestroy, and it
 * closes itself when a NetworkEvent arrives. An optional DismissListener is told whenever the
 * dialog is dismissed.
 */
package com.qualevia.future.biz.password;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.NetworkEvent;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

public class ModifyPasswordDialog extends BaseFragment implements PasswordView {

    @BindView(R.id.et_origin_password)
    EditText mEtOriginPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    private PasswordPresenter presenter;
    /**
     * Optional; onDismiss checks it for null before use.
     */
    DismissListener dismissListener;

    public static ModifyPasswordDialog newInstance() {
        ModifyPasswordDialog fragment = new ModifyPasswordDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes the title bar and makes the window background transparent before inflating, so only
     * the layout's own drawing shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_modify_password, container);
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        // Pressing Done on the confirmation field hides the keyboard and submits, the same as
        // tapping save. Other editor actions return false, so the default handling applies.
        mEtInputPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    submit();
                    return true;
                }
                return false;
            }
        });
        presenter = new PasswordPresenterImpl(this);
        return view;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPasswordChanged() {
        ToastUtils.showToast("密码修改成功");
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
        LogUtil.logError("modify password dismiss");
    }

    /**
     * Bus callback delivered on the main thread. Any NetworkEvent closes the dialog, whatever it
     * contains.
     */
    public void onEventMainThread(NetworkEvent event) {
        dismiss();
    }

    /**
     * Checks the fields in order and stops at the first problem, putting the error on that field;
     * an earlier error is cleared once its field passes. For example, filled old and new fields
     * with a differing confirmation mark only the confirmation field, and nothing is sent. The
     * comparison is exact, so trailing spaces count.
     */
    @OnClick(R.id.tv_save)
    void submit() {
        String originPassword = mEtOriginPassword.getText().toString();
        if (TextUtils.isEmpty(originPassword)) {
            mEtOriginPassword.setError("请输入原始密码");
            return;
        } else {
            mEtOriginPassword.setError(null);
        }
        String newPassword = mEtNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            mEtNewPassword.setError("请输入新密码");
            return;
        } else {
            mEtNewPassword.setError(null);
        }
        String inputPassword = mEtInputPassword.getText().toString();
        if (TextUtils.isEmpty(inputPassword)) {
            mEtInputPassword.setError("请再输入一遍新密码");
            return;
        } else {
            mEtInputPassword.setError(null);
        }
        if (!newPassword.equals(inputPassword)) {
            mEtInputPassword.setError("两次密码输入不一致");
            return;
        }
        // The dialog itself is passed as the tag.
        presenter.changePassword(this, originPassword, newPassword);
    }

    /**
     * Notified from onDismiss before the superclass handling runs.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
