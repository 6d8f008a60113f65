/*
 * Shows a side panel dialog with a button that asks for a camera switch: a click posts a
 * CAHNGE_CAMERA event on the event bus and closes the dialog. onCreateView strips the dialog
 * window's padding and background before inflating the layout. onViewCreated then sets the
 * window's size, gravity and animation, so both steps need the dialog to exist already.
 */
package com.qualevia.future.biz.webrtc;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.utils.EventBusUtils;

public class WebrtcToolDialog extends BaseFragment {

    @BindView(R.id.bt_change)
    ImageView bt_change;

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Arguments are an empty bundle; nothing is read back from them.
     */
    public static WebrtcToolDialog newInstance() {
        WebrtcToolDialog messageDialog = new WebrtcToolDialog();
        Bundle args = new Bundle();
        messageDialog.setArguments(args);
        return messageDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.webrtc_tool_layout, container);
        // Binding here fills bt_change and ll and wires the click handler.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.bt_change})
    public void onClick(View view) {
        // Only bt_change is bound to this method, but its id is still checked before acting.
        if (view.getId() == R.id.bt_change) {
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.CAHNGE_CAMERA, null, null));
            dismiss();
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes to these attributes take effect only when they are written back by setAttributes
        // below.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = -2;
        layoutParams.height = -1;
        layoutParams.gravity = 5;
        layoutParams.windowAnimations = R.style.RightDialogAnimation;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
