/*
 * A TextView that passes every non-empty text through EmojiconRenderer on setText, drawing emoji
 * spans into a SpannableStringBuilder copy before handing it to TextView. The size, alignment,
 * system-default flag and the textStart/textLength range come from the Emojicon attributes.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calnelin.keyboard.EmojiconStyleables;
import com.calnelin.keyboard.model.render.EmojiconRenderer;

public class EmojiconTextView extends TextView {
	private int emojiconSize;
	private int emojiconAlignment;
	private int textSize;
	private int textStart = 0;
	/**
	 * textStart and textLength go to the renderer unchanged. The values 0 and -1 are used when the
	 * attributes are absent.
	 */
	private int textLength = -1;
	private boolean useSystemDefault = false;
	
	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs);
	}
	private void loadAttributes(AttributeSet attrs) {
		
		textSize = (int) getTextSize();
		// With null attrs only the emoji size is set. Alignment stays 0, which is
		// DynamicDrawableSpan.ALIGN_BOTTOM rather than the ALIGN_BASELINE default used with
		// attributes.
		if (attrs == null) {
			emojiconSize = (int) getTextSize();
		} else {
	        TypedArray a = getContext().obtainStyledAttributes(attrs, EmojiconStyleables.Emojicon);
	        emojiconSize = (int) a.getDimension(EmojiconStyleables.Emojicon_emojiconSize, getTextSize());
	        emojiconAlignment = a.getInt(EmojiconStyleables.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
            textStart = a.getInteger(EmojiconStyleables.Emojicon_emojiconTextStart, 0);
            textLength = a.getInteger(EmojiconStyleables.Emojicon_emojiconTextLength, -1);
	        useSystemDefault = a.getBoolean(EmojiconStyleables.Emojicon_emojiconUseSystemDefault, false);
	        a.recycle();
		}
		
		// Text set by the super constructor was rendered before these fields were loaded, so it is
		// set again here to redraw it with them.
		setText(getText());
	}
	public void setEmojiconSize(int pixels) {
		emojiconSize = pixels;
		// super.setText(CharSequence) goes through the overridden setText(CharSequence,
		// BufferType), so the text is redrawn at the new size.
		super.setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text skips the renderer and goes straight to TextView.
		if (!TextUtils.isEmpty(text)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiconRenderer.addEmojis(getContext(), builder, emojiconSize, emojiconAlignment, textSize, textStart, textLength, useSystemDefault);
			text = builder;
		}
		super.setText(text, type);
	}

	public void setUseSystemDefault(boolean useSystemDefault) {
		// The flag is used only from the next setText; the current text is not redrawn.
		this.useSystemDefault = useSystemDefault;
	}

}
