/*
 * Extends ResultResponse with two raw Gson JsonElement fields, data and extra, left unparsed so
 * each caller can convert them to the type its response needs.
 */
package com.qualevia.future.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualeviaResultModel extends ResultResponse {
    @SerializedName("data")
    @Expose
    private JsonElement data;

    @SerializedName("extra")
    @Expose
    private JsonElement extra;


    public JsonElement getData() {
        return data;
    }

    public JsonElement getExtra() {
        return extra;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setExtra(JsonElement extra) {
        this.extra = extra;
    }
}
