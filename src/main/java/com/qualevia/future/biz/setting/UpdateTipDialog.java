/*
 * Asks the user whether to update, showing the given description, and on confirmation opens
 * UpdateProgressDialog in update mode with the same URL. A force flag removes the cancel button
 * and makes the dialog non-cancelable, so updating is the only way out.
 */
package com.qualevia.future.biz.setting;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;

public class UpdateTipDialog extends BaseFragment {
    @BindView(R.id.tv_update_tip)
    TextView tv_update_tip;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private String downloadUrl;

    /**
     * The description, URL and force flag travel in the arguments and are read back in
     * onCreateView.
     */
    public static UpdateTipDialog newInstance(String desc, String url, boolean isforce) {

        Bundle args = new Bundle();
        args.putString("desc", desc);
        args.putString("url", url);
        args.putBoolean("force", isforce);
        UpdateTipDialog fragment = new UpdateTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.fragment_update_tip, container);
        ButterKnife.bind(this, view);
        String desc = getArguments().getString("desc");
        downloadUrl = getArguments().getString("url");
        boolean isForce = getArguments().getBoolean("force");
        tv_update_tip.setText(desc);
        // When forced, back presses are ignored and the cancel view is removed from the layout.
        if (isForce) {
            setCancelable(false);
            tv_cancel.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick(R.id.tv_update)
    void clickUpdate() {

        // The progress dialog is shown before this one dismisses itself, using flag 1 to take the
        // update download path.
        UpdateProgressDialog.newInstance(downloadUrl, 1).show(getActivity().getSupportFragmentManager());
        dismiss();

    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {

        dismiss();
    }
}
