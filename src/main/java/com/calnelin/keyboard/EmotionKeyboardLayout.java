/*
 * Combines a message input, an emoticon button and a send button into one keyboard panel. `init`
 * inflates the panel and registers this view as the click listener for both buttons. The emoticon
 * button opens an `EmoticonPopup`, or dismisses it if it is open. Emoticons chosen in the popup
 * arrive in `onEmoticonSelected`, which either inserts text at the cursor or deletes before it.
 * The send button hands the text to the `OnSendListener` and clears the input, and
 * `updateKeyboardState` widens the send button's right margin in landscape so it clears the
 * navigation bar.
 */
package com.calnelin.keyboard;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calnelin.keyboard.emoji.text.EmojiTextProcessor;
import com.calnelin.keyboard.emoticon.view.EmoticonLayout;
import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.view.EmoticonPopup;
import com.calnelin.keyboard.view.EmojiEditText;
import com.calnelin.keyboard.view.ObservableLinearLayout;

/**
 * This class are designed to create a custom view for keyboard layout contains input edit text,
 * emoji picker keyboard and send button.
 */

public class EmotionKeyboardLayout extends ObservableLinearLayout implements View.OnClickListener, EmoticonLayout.EmoticonClickListener {

    private EmojiEditText messageEditText;
    private Button smilesButton;

    private OnSendListener emotionListener;
    private Button sendButton;
    /**
     * Non-null only while the popup is open. The dismiss listener set in `onClick` resets it to
     * null, so its nullness is what decides whether a click opens or closes the popup.
     */
    private EmoticonPopup emoticonPopup;
    /**
     * Right margin of the send button as inflated, captured once in `init`. `updateKeyboardState`
     * adds to it and restores it, so it must never be overwritten with an adjusted value.
     */
    private int sendButtonRightMargin;

    public EmotionKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views exist only after `init`, so every public method that touches the buttons or
        // the input depends on this call having run.
        init(context);

    }

    public OnSendListener getOnEmotionKeyBoardListener() {
        return emotionListener;
    }

    public void setOnEmotionKeyBoardListener(OnSendListener l) {
        this.emotionListener = l;
    }

    /**
     * Shows or hides the button that opens the emoticon panel.
     */
    public void setEmotionEnabled(boolean enabled) {
        smilesButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Hides the soft keyboard and closes the emoticon panel.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input field's window token, so this only has an effect once the view is
        // attached to a window.
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        if (emoticonPopup != null) {
            // Dismissing fires the dismiss listener from `onClick`, which nulls the field and
            // unselects the emoticon button.
            emoticonPopup.dismiss();
        }
    }

    /**
     * A disabled keyboard takes no input: the input and both buttons are disabled with it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        messageEditText.setEnabled(enabled);
        smilesButton.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    /**
     * initialise resource before using.
     *
     * @param context
     */
    private void init(Context context) {

        EmojiTextProcessor processor = EmojiTextProcessor.getInstance(context);
        processor.init();

        // Inflating with this view as the root attaches the panel's children directly to this
        // layout, which is why `findViewById` below can find them.
        LayoutInflater.from(context).inflate(LayoutIds.emotions_keyboard_panel, this);

        messageEditText = (EmojiEditText) findViewById(ViewIds.message_edit_text);

        smilesButton = (Button) findViewById(ViewIds.smiles_btn);
        smilesButton.setOnClickListener(this);

        sendButton = (Button) findViewById(ViewIds.btn_send);
        sendButton.setOnClickListener(this);

        // The cast requires the send button's parent in the inflated layout to be a
        // `LinearLayout`; any other parent type throws `ClassCastException` here.
        sendButtonRightMargin = ((LinearLayout.LayoutParams)sendButton.getLayoutParams()).rightMargin;
    }

    @Override
    protected void updateKeyboardState() {
        super.updateKeyboardState();

        // `sendButton` is only assigned in `init`, so the null check covers any call that comes
        // before `init` has run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sendButton != null) {

            if (hasNavigationBar()) {

                if (isKeyboardShowing()) {
                    if (sendButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
                        if (this.isPortrait()) {
                            lp.rightMargin = this.sendButtonRightMargin;
                        } else {
                            // Example: with a base margin of 16 and a navigation bar height of 48,
                            // showing the keyboard in landscape sets the margin to 64.
                            lp.rightMargin = this.navigationBarHeight + sendButtonRightMargin;
                        }
                        sendButton.setLayoutParams(lp);

                    }
                } else {
                    if (sendButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
                        // Restores the base margin only if it was widened. In the example above,
                        // 64 is greater than 16, so hiding the keyboard puts it back to 16.
                        if (lp.rightMargin > this.sendButtonRightMargin) {
                            lp.rightMargin = this.sendButtonRightMargin;
                            sendButton.setLayoutParams(lp);

                        }
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.smiles_btn) {
            if (emoticonPopup != null) {
                emoticonPopup.dismiss();
            } else {
                emoticonPopup = EmoticonPopup.create(this);
                emoticonPopup.setEmoticonClickListener(this);
                emoticonPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the listener and the field lets the next click on the emoticon
                        // button build a fresh popup.
                        emoticonPopup.setEmoticonClickListener(null);
                        emoticonPopup = null;
                        smilesButton.setSelected(false);
                    }
                });
                // The button's selected state tracks whether the popup is open, and the dismiss
                // listener clears it again.
                smilesButton.setSelected(true);
            }
        } else if (v.getId() == ViewIds.btn_send) {
            if (emotionListener != null) {
                // Text is sent and the input cleared only when a listener is set; without one, the
                // text stays in the field.
                emotionListener.onSendBtnClick(messageEditText.getText().toString());
                messageEditText.setText("");
            }
        }
    }

    /**
     * When any emote item are selected on EmoticonLayout.
     *
     * @param emoticon
     */
    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        if (messageEditText != null) {
            // Making the field focusable and focused first gives the delete key and the cursor
            // lookup below a live selection to work on.
            messageEditText.setFocusable(true);
            messageEditText.setFocusableInTouchMode(true);
            messageEditText.requestFocus();
            // type 1 deletes before the cursor, type 2 is ignored, anything else is inserted as text
            if (emoticon.getType() == 1L) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                // Passes a synthetic delete key press straight to the field, so the removal
                // follows the field's own delete handling.
                messageEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            } else if (emoticon.getType() != 2L) {
                int cursor = messageEditText.getSelectionStart();
                Editable editable = messageEditText.getEditableText();
                // A negative selection start means there is no cursor, so the text goes at the
                // end. Otherwise, with "hello" and the cursor at 2, the emoticon text is inserted
                // between "he" and "llo".
                if (cursor < 0) {
                    editable.append(emoticon.getText());
                } else {
                    editable.insert(cursor, emoticon.getText());
                }
            }

        }
    }

    /**
     * callback for send button onclick
     */
    public interface OnSendListener {
        /**
         * Receives the text as it was at the moment of the click, before the field is cleared.
         */
        void onSendBtnClick(String msgContent);
    }
}
