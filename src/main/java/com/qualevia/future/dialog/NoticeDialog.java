package com.qualevia.future.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;

/**
 * A title, a message and 确定/取消; either button closes the dialog after telling the listener.
 */
public class NoticeDialog extends BaseFragment {
    private DialogListener listener;

    public static NoticeDialog newInstance(DialogListener listener, String title, String content) {
        return newInstance(listener, title, content, true);
    }

    /**
     * @param cancelable whether back or a tap outside may close the dialog without an answer
     */
    public static NoticeDialog newInstance(DialogListener listener, String title, String content, boolean cancelable) {
        return init(new NoticeDialog(), listener, title, content, cancelable);
    }

    static <T extends NoticeDialog> T init(T dialog, DialogListener listener, String title, String content, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        ((NoticeDialog) dialog).listener = listener;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString("content"));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onConfirm("");
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        return view;
    }
}
