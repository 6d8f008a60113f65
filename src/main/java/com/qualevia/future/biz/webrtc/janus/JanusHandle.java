/*
 * Plain holder for one handle's ids, display name and callback. All fields are public and set by
 * callers, and toString prints all of them except sub.
 */
package com.qualevia.future.biz.webrtc.janus;

import org.json.JSONObject;

public class JanusHandle {
    public HandleCallback callback;
    public String display;
    public Long feedId;
    public Long handleId;
    public String sub;

    public interface HandleCallback {
        void onAttached(JanusHandle janusHandle);

        void onDetached(JanusHandle janusHandle);

        void onEvent(JanusHandle janusHandle, JSONObject jSONObject);
    }

    @Override
    public String toString() {
        return "JanusHandle{handleId=" + this.handleId + ", feedId=" + this.feedId + ", display='" + this.display + "', callback=" + this.callback + "}";
    }
}
