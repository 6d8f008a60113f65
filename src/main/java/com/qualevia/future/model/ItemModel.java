/*
 * Pairs an int type code with an untyped data payload, so that items of different shapes can be
 * held as one type. The public constants name the codes, and the constructor only stores the two
 * values.
 */
package com.qualevia.future.model;

public class ItemModel {

    /**
     * type is meant to hold one of the constants below. They are 23 distinct codes from 10001 to
     * 10023, declared out of numeric order (10020 and 10021 follow 10006), so a new code needs an
     * unused value such as 10024.
     */
    public int type;
    /**
     * data is an Object with no check against type. A reader must cast it to the class it expects
     * for that code, and a mismatch surfaces as a ClassCastException at that cast.
     */
    public Object data;
    /**
     * 标题
     **/
    public final static int ITEM_TITLE = 10001;
    /**
     * 目录
     **/
    public final static int ITEM_DIRECTORY = 10002;
    /**
     * 老师d栏目
     **/
    public final static int ITEM_TEACHER = 10003;
    /**
     * 部分
     **/
    public final static int ITEM_PART = 10004;
    /**
     * 节
     **/
    public final static int ITEM_JIE = 10005;
    /**
     * 直播
     **/
    public final static int ITEM_LIVE = 10006;
    /**
     * 直播开始时间
     **/
    public final static int ITEM_LIVE_HEADER = 10020;
    /**直播结束时间**/
    public final static int ITEM_LIVE_CONTENT = 10021;

    /**
     * 教师目录
     **/
    public final static int ITEM_TEACHER_DIRECTORY = 10007;
    /**
     * 教师 列表 为空
     **/
    public final static int ITEM_TEACHER_NULL = 10008;

    /**
     * 作业时间
     **/
    public final static int ITEM_HOMEWORK_TIME = 10009;

    /**
     * 作业标题头
     **/
    public final static int ITEM_HOMEWORK_TITILE = 10010;
    /**
     * 图片
     **/
    public final static int CHAT_IMAGE = 10011;
    /**
     * 文字
     **/
    public final static int CHAT_TEXT = 10012;
    /**
     * 系统 跟帖
     **/
    public final static int CHAT_SYSTEM = 10013;
    /**
     * 是否提交
     **/
    public final static int TASK_TYPE_ONE = 10014;

    /**
     * 是否批改
     **/
    public final static int TASK_TYPE_TWO = 10015;

    /**是否时间来展示作业**/
    public final static int SUBJECT_TYPE_TIME = 10016;
    /**是否做题来显示作业**/
    public final static int SUBJECT_TYPE_DO = 10017;
    /**
     * 倒计时
     **/
    public final static int SUBJECT_TYPE_COUNTDOWN = 10018;
    /**
     * 年份
     **/
    public final static int SUBJECT_TYPE_YEAR = 10019;

    /**
     * 我的文字提问
     **/
    public final static int CHAT_MY_TEXT = 10022;

    /**
     * 我的图片提问
     **/
    public final static int MY_CHAT_IMAGE = 10023;



    /**
     * Stores both arguments as given; neither the code nor the payload is validated, and null data
     * is accepted.
     */
    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
