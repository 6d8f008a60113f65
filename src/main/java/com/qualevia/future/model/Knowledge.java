package com.qualevia.future.model;

import java.util.List;

/**
 * 知识点
 */

public class Knowledge {
    //知识节点的唯一标识。
    public String kl_id;
    //知识节点名称。
    public String kl_name;
    //是否被学习。0-未学习；1-已学习。
    public int isStudied;
    //下级知识点列表。
    public List<Knowledge> chlidList;
}
