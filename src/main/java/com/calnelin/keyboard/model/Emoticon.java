package com.calnelin.keyboard.model;

/**
 * One key of the emoticon keyboard. Type 0 is an emoji whose text (its code, such as ":joy:") is
 * typed into the input, type 1 is the delete key; the icon is a DrawableLoader URI.
 */
public class Emoticon {

    private final long type;
    private final String iconUri;
    private final String text;
    private final String name;
    private String category;
    private int order;

    public Emoticon(long type, String iconUri, String text, String name) {
        this.type = type;
        this.iconUri = iconUri;
        this.text = text;
        this.name = name;
    }

    public long getType() {
        return type;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getText() {
        return text;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
