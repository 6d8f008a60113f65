package com.calnelin.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import com.calnelin.keyboard.emoticon.view.EmojiconTextView;

/**
 * Text view of a chat message: an EmojiconTextView, so emoji codes in the message show as images.
 */
public class ChatTextView extends EmojiconTextView {

	public ChatTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
