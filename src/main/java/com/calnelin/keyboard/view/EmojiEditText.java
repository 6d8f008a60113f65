/*
 * Edit field that, on every text change, first notifies an optional EmojiTextChangedListener. It
 * then hands the text up to the end of the changed span to the shared EmojiTextProcessor, together
 * with the live editable, the change offset and the current line height in pixels.
 */
package com.calnelin.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.calnelin.keyboard.emoji.text.EmojiTextProcessor;
import com.calnelin.keyboard.util.KeyboardUtils;

public class EmojiEditText extends EditText {

    private Context context;
    EmojiTextChangedListener textChangedListener;

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EmojiEditText(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (null != textChangedListener) {
            textChangedListener.onTextEdited(text);
        }
        // Only the prefix up to start + lengthAfter is taken, so typing 3 characters at offset 5
        // gives the first 8 characters.
        String edit = text.subSequence(0, start + lengthAfter).toString();

        // The live Editable from getText() is passed alongside the prefix copy, with a pixel
        // height from getTextHeight for the current text size.
        EmojiTextProcessor.getInstance(context).processText(edit, getText(), start,
            KeyboardUtils.getTextHeight(getTextSize()));
    }

    public void setOnTextChangedInterface(EmojiTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public interface EmojiTextChangedListener {
        void onTextEdited(CharSequence s);
    }
}
