/*
 * An EditText that redraws emoji spans in its own editable text after every text change. It reads
 * the emoji size, alignment and system-default flag from the Emojicon styleable attributes. The
 * constructors read those attributes and then re-set the current text, so the existing text is
 * redrawn with the loaded values.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.calnelin.keyboard.EmojiconStyleables;
import com.calnelin.keyboard.model.render.EmojiconRenderer;

public class EmojiconEditText extends EditText {
	private int emojiconSize;
	private int emojiconAlignment;
	private int textSize;
	private boolean useSystemDefault = false;
	
	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs);
	}

	public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs);
	}
	private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, EmojiconStyleables.Emojicon);
        // With no emojiconSize attribute, emojis default to the current text size in pixels.
        emojiconSize = (int) a.getDimension(EmojiconStyleables.Emojicon_emojiconSize, getTextSize());
        emojiconAlignment = a.getInt(EmojiconStyleables.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
        useSystemDefault = a.getBoolean(EmojiconStyleables.Emojicon_emojiconUseSystemDefault, false);
        a.recycle();
        // The text size is captured once here, so a later change to the text size does not reach
        // the renderer.
        textSize = (int) getTextSize();
        // Setting the same text again triggers onTextChanged, so text set earlier is redrawn with
        // the values just read.
        setText(getText());		
	}
	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		// The renderer works in place on the editable from getText and covers the whole text,
		// whatever start and lengths say.
		refreshText();
	}
	public void setEmojiconSize(int pixels) {
		emojiconSize = pixels;
		refreshText();
	}

	public void setUseSystemDefault(boolean useSystemDefault) {
		// The new flag takes effect only at the next text change, because no redraw happens here.
		this.useSystemDefault = useSystemDefault;
	}

	private void refreshText() {
		EmojiconRenderer.addEmojis(getContext(), getText(), emojiconSize, emojiconAlignment, textSize, useSystemDefault);
	}
}
