package com.calnelin.keyboard;

import com.qualevia.future.R;

/**
 * The Emojicon styleable (attrs_emojicon.xml) read by EmojiconEditText and EmojiconTextView,
 * taken from the app's R.
 */
public final class EmojiconStyleables {

	public static final int[] Emojicon = R.styleable.Emojicon;
	public static final int Emojicon_emojiconAlignment = R.styleable.Emojicon_emojiconAlignment;
	public static final int Emojicon_emojiconSize = R.styleable.Emojicon_emojiconSize;
	public static final int Emojicon_emojiconTextLength = R.styleable.Emojicon_emojiconTextLength;
	public static final int Emojicon_emojiconTextStart = R.styleable.Emojicon_emojiconTextStart;
	public static final int Emojicon_emojiconUseSystemDefault = R.styleable.Emojicon_emojiconUseSystemDefault;
}
