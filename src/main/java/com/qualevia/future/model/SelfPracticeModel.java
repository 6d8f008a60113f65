package com.qualevia.future.model;

import java.io.Serializable;

/**
 * All values are display strings, including the count and limit text.
 */
public class SelfPracticeModel implements Serializable {

    /**
     * knowledge_id : 将在模拟知识点的id
     * knowledge_simple_name : 将在
     * subject_name : 英语
     * question_count : 13道
     * limit_time : 限时60分钟
     */

    public String knowledge_id;
    public String knowledge_simple_name;
    public String subject_name;
    public String question_count;
    public String limit_time;
}
