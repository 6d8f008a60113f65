package com.calnelin.keyboard.emoji.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.model.EmoticonSet;
import com.calnelin.keyboard.util.AssetDrawableLoader;
import com.calnelin.keyboard.util.DrawableLoader;
import com.calnelin.keyboard.util.KeyboardUtils;
import com.calnelin.keyboard.view.CenterImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the emoji codes of a text (":joy:", as the emoticon keyboard types them) into image spans,
 * using the icons of the bundled emoji sets.
 */
public class EmojiTextProcessor {

    private static final Pattern EMOJI_CODE = Pattern.compile(":[\\w+\\-]+:");

    private static volatile EmojiTextProcessor instance;

    private final Context context;
    private Map<String, String> emojiIcons;

    private EmojiTextProcessor(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static EmojiTextProcessor getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (EmojiTextProcessor.class) {
            if (instance == null) {
                instance = new EmojiTextProcessor(context);
            }
        }
        return instance;
    }

    /**
     * Reads the code to icon table from emojione/emoji.json; only the first call reads it.
     */
    public synchronized void init() {
        if (emojiIcons != null) {
            return;
        }
        Map<String, String> icons = new HashMap<>();
        Map<String, EmoticonSet> sets = KeyboardUtils.loadEmoticonSets(context, DrawableLoader.UriScheme.ASSETS);
        if (sets != null) {
            for (EmoticonSet set : sets.values()) {
                for (Emoticon emoticon : set.getEmoticonList()) {
                    icons.put(emoticon.getText(), emoticon.getIconUri());
                }
            }
        }
        emojiIcons = icons;
    }

    /**
     * Covers each known emoji code in text that ends after start with a size by size image span
     * on spannable, whose characters text repeats from index 0. Unknown codes stay text.
     */
    public void processText(String text, Spannable spannable, int start, int size) {
        init();
        Matcher matcher = EMOJI_CODE.matcher(text);
        int from = 0;
        while (from < text.length() && matcher.find(from)) {
            String icon = emojiIcons.get(matcher.group());
            if (icon == null) {
                // The closing colon may open the next code.
                from = matcher.end() - 1;
                continue;
            }
            from = matcher.end();
            if (matcher.end() <= start) {
                continue;
            }
            Drawable drawable = AssetDrawableLoader.getInstance(context).loadDrawable(icon);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            for (CenterImageSpan old : spannable.getSpans(matcher.start(), matcher.end(), CenterImageSpan.class)) {
                if (spannable.getSpanStart(old) == matcher.start() && spannable.getSpanEnd(old) == matcher.end()) {
                    spannable.removeSpan(old);
                }
            }
            spannable.setSpan(new CenterImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
