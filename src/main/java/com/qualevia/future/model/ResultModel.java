/*
 * Response holder that extends ResultResponse and keeps data and items as raw Gson JsonElement
 * trees, so callers convert them into concrete models afterwards. In the sample, data is an object
 * wrapping paging counts and a nested data array, while items is a bare array. Callers therefore
 * need to check isJsonObject or isJsonArray before converting.
 */
package com.qualevia.future.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Description:数据解析类
 */
public class ResultModel extends ResultResponse {


    /**
     * data : {"totalPage":1,"pageNo":1,"pageSize":10,"data":[{"createTime":"2016-01-19 19:48:00","classId":230,"endTime":"","gradeId":23,"id":"f96def76-d588-4f74-9199-d12722222109","integral":1,"modelName":"课堂表现","modelType":2,"pageNo":0,"pageSize":0,"rulesCode":"001002","rulesName":"文字留言","schoolId":23,"startTime":"","studentId":24,"studentName":"","totalIntegral":0,"totalPage":0,"totalRow":0}],"totalRow":1}
     * items : [{"createTime":"2016-01-19 19:48:00","classId":230,"endTime":"","gradeId":23,"id":"f96def76-d588-4f74-9199-d12722222109","integral":1,"modelName":"课堂表现","modelType":2,"rulesCode":"001002","rulesName":"文字留言","schoolId":23,"startTime":"","studentId":24,"studentName":"","totalIntegral":0}]
     */

    @Expose
    @SerializedName("data")
    private JsonElement data;

    @Expose
    @SerializedName("items")
    private JsonElement items;

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public JsonElement getItems() {
        return items;
    }

    public void setItems(JsonElement items) {
        this.items = items;
    }
}
