package com.calnelin.keyboard.model.render;

import android.content.Context;
import android.text.Spannable;

import com.calnelin.keyboard.emoji.text.EmojiTextProcessor;

/**
 * Renders the emoji codes of the emoji text views through EmojiTextProcessor. The spans are
 * centred on the line whatever the alignment; with useSystemDefault the text is left as it is.
 */
public final class EmojiconRenderer {

    private EmojiconRenderer() {
    }

    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment, int textSize,
                                 boolean useSystemDefault) {
        addEmojis(context, text, emojiSize, emojiAlignment, textSize, 0, -1, useSystemDefault);
    }

    /**
     * Renders the codes from index on, over length characters, or to the end when length is -1.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment, int textSize,
                                 int index, int length, boolean useSystemDefault) {
        if (useSystemDefault) {
            return;
        }
        String content = text.toString();
        int end = length < 0 ? content.length() : Math.min(content.length(), index + length);
        EmojiTextProcessor.getInstance(context).processText(content.substring(0, end), text, index, emojiSize);
    }
}
