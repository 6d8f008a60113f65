/*
 * Holds the callback for one pending request; JanusClient keys it by transaction id and calls
 * onSuccess or onError when the matching reply arrives.
 */
package com.qualevia.future.biz.webrtc.janus;

import org.json.JSONObject;

public class JanusTransaction {

    public interface TransactionCallback {
        void onSuccess(JSONObject success);
        void onError(JSONObject error);
    }

    public JanusTransaction(String id) {

    }

    public TransactionCallback callback;

}
