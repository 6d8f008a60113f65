package com.qualevia.future.utils;

import android.text.Html;

import com.google.gson.Gson;

import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The index-th piece of the text split at each separator: splitAt("http://h/a/UUID/x", "/", 4)
     * gives "UUID". Null text or an index past the end gives "".
     */
    public static String splitAt(String s, String separator, int index) {
        if (s == null) return "";
        String[] parts = s.split(Pattern.quote(separator));
        return index >= 0 && index < parts.length ? parts[index] : "";
    }

    public static String getSegment(String s, String separator, int index) {
        return splitAt(s, separator, index);
    }

    /** The text before the count-th separator, or the whole text when it has fewer. */
    public static String cutAtOccurrence(String s, String separator, int count) {
        if (s == null) return "";
        int at = -1;
        for (int i = 0; i < count; i++) {
            at = s.indexOf(separator, at + 1);
            if (at < 0) return s;
        }
        return s.substring(0, at);
    }

    /** Fills every %s of the pattern with the same value. */
    public static String format(String pattern, String value) {
        return pattern.replace("%s", value == null ? "" : value);
    }

    /** Trims the url and undoes the &amp; escaping that pushed urls carry; null gives "". */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim().replace("&amp;", "&");
    }

    /** The plain text of a question's HTML content; null gives "". */
    public static String formatText(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    public static String toDisplayText(String html) {
        return formatText(html);
    }

    /** Copies an object into another class with the same JSON shape. */
    public static <T> T convert(Object source, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), type);
    }

    public static boolean isValidPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isValidEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
