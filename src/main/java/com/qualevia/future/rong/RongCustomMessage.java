/*
 * Defines a RongCloud message type, tagged "app:weilai", that carries a single content string. It
 * is built from a string, from received bytes read as UTF-8 JSON whose "content" field is taken,
 * or from a Parcel through CREATOR. writeToParcel and the Parcel constructor handle that one field
 * and must stay in step.
 */
package com.qualevia.future.rong;

import android.os.Parcel;

import com.qualevia.future.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RongCloud
 *
 */
@MessageTag(value = "app:weilai", flag = 16)
public class RongCustomMessage extends MessageContent {

    private static final String TAG = "RongCustomMessage";

    private String content;

    public RongCustomMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, content);
    }

    /**
     * If the text is not valid JSON or has no "content" key, content keeps its null value. A JSON
     * parse error is only logged.
     */
    public RongCustomMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
        } catch (JSONException e) {
            LogUtil.logError(e.getMessage());
        }
    }

    public static final Creator<RongCustomMessage> CREATOR = new Creator<RongCustomMessage>() {

        @Override
        public RongCustomMessage createFromParcel(Parcel source) {
            return new RongCustomMessage(source);
        }

        @Override
        public RongCustomMessage[] newArray(int size) {
            return new RongCustomMessage[size];
        }
    };

    /**
     * Reads back the single string that writeToParcel wrote; any field added later must be read
     * here in the same order it is written there.
     */
    public RongCustomMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
