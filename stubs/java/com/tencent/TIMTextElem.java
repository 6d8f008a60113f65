package com.tencent;

/**
 * Stands in for Tencent IM's text element (not served).
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
