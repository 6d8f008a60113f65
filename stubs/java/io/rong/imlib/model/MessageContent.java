package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stands in for RongCloud's message content base (not served): a parcelable that encodes itself.
 */
public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
