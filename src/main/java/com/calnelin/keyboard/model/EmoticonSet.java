package com.calnelin.keyboard.model;

import java.util.ArrayList;

/**
 * The emoticons of one category, with the icon of its tool button and its place among the sets.
 */
public class EmoticonSet {

    private final String name;
    private ArrayList<Emoticon> emoticons;
    private String iconUri;
    private int order;
    private boolean visible;
    // Every page of an emoji set ends with the delete key.
    private boolean showDelBtn = true;

    public EmoticonSet(String name) {
        this.name = name;
    }

    public ArrayList<Emoticon> getEmoticons() {
        return emoticons;
    }

    public ArrayList<Emoticon> getEmoticonList() {
        return emoticons;
    }

    public void setEmoticons(ArrayList<Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIcon(String iconUri) {
        this.iconUri = iconUri;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }
}
