package com.qualevia.future.model;

import java.io.Serializable;

/**
 * 年级
 **/

public class GradeModel implements Serializable {
    //年级ID。
    public int ID;
    //名称
    public String NAME;
    //学段ID。
    public int LEARNDEP_ID;
    //备注描述。
    public String DESCRIPTION;
    public String TIKU_DIVISION_CODE;
    //数据状态
    public int STATUS;
    //年级标识,
    public String GRADE_ID;
    //排序
    public int SORT_ID;
    //创建时间
    public String CREATE_TIME;
    //修改时间
    public String UPDATE_TIME;
}
