package com.tencent;

/**
 * Stands in for Tencent IM's custom element, the bytes an app defines itself (not served).
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
