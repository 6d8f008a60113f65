package com.qualevia.future.dialog;

/**
 * The second confirmation before something that cannot be undone; it looks and answers as a
 * NoticeDialog.
 */
public class ConfirmDialog extends NoticeDialog {

    public static ConfirmDialog newInstance(DialogListener listener, String title, String content, boolean cancelable) {
        return init(new ConfirmDialog(), listener, title, content, cancelable);
    }
}
