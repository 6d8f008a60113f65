package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for RichText (com.zzhoujay:richtext, not served): puts the HTML into the TextView as
 * the framework's Html renders it (images show as the framework's placeholder, none is fetched).
 */
public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source));
        return this;
    }
}
