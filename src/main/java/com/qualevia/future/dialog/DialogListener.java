package com.qualevia.future.dialog;

/**
 * The answer of a notice or confirm dialog: confirm carries the dialog's text input ("" when it
 * has none).
 */
public interface DialogListener {
    void onConfirm(String content);

    void onCancel();
}
