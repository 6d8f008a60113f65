/*
 * The no-argument constructor builds the "全部" entry with id "-1". getInitDataList returns a new
 * LinkedList holding just that entry, so each call gets its own list with that entry first.
 */
package com.qualevia.future.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Description:Spinner Item 数据模型
 *
 */
public class SpinnerItemModel {
    public String name;// 名称
    public String id;// 对应的ID

    public SpinnerItemModel() {
        name = "全部";
        id = "-1";
    }

    public static List<SpinnerItemModel> getInitDataList() {
        List<SpinnerItemModel> data = new LinkedList<SpinnerItemModel>();
        data.add(new SpinnerItemModel());
        return data;
    }
    public SpinnerItemModel(String name, String id) {
        super();
        this.name = name;
        this.id = id;
    }

}
