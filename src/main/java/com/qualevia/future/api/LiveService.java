package com.qualevia.future.api;

import com.qualevia.future.model.ResultModel;

import g.a.k_2;

import o.r.h_2;
import o.r.m_2;
import o.r.r;

/**
 * Each method declares a request path and form fields; most also send an encryptValue header,
 * while buyCourse, dealLectureRoomSize and addGroupMember send none and so go out unsigned.
 */
public interface LiveService {

    /**
     * 获取历史直播课程
     */

    @m_2("live/api/getLiveRev")
    k_2<ResultModel> getLiveReview(@r("gradeId") int gradeId, @r("subjectId") String subjectId,
                                   @r("pageNo") int pageNo, @r("rowCount") int rowCount, @h_2("encryptValue") String sign);


    /**
     * 购买直播课
     */

    @m_2("buyCourse/buy?payType=1")
    k_2<ResultModel> buyCourse(@r("cid") int cid, @r("promote") String promote, @r("studentId") String studentId);

    /**
     * 学员最近在听的课程
     */

    @m_2("live/api/getMyLatelyLive")
    k_2<ResultModel> getMyLatelyLive(@r("studentId") String studentId, @r("gradeId") int gradeId, @h_2("encryptValue") String sign);


    /**
     * 课程报名
     */

    @m_2("live/api/liveRegCourse")
    k_2<ResultModel> liveRegCourse(@r("studentId") String studentId, @h_2("encryptValue") String sign);


    /**
     * 匹配直播课程当前人数
     */

    @m_2("live/api/dealLeatureRoomSize")
    k_2<ResultModel> dealLectureRoomSize(@r("studentId") String studentId
            , @r("roomId") String roomId, @r("flag") int flag, @r("source") int source
            , @r("version") String version);



    /**
     * setting上面的日志
     */

    @m_2("student/api/logToMemcache")
    k_2<ResultModel> logToMemcache(@r("userName") String userName, @r("info") String info, @h_2("encryptValue") String sign);




    /**
     * 上传屏幕快照
     */

    @m_2("liveScreencap/addLiveScreencap")
    k_2<ResultModel> addLiveScreencap(@r("stuNum") String stuNum, @r("url") String url, @r("type") String type,
                                      @r("fileName") String fileName, @r("msg") String msg,
                                      @h_2("encryptValue") String sign);
    /**
     * 根据ID获取课程
     */
    @m_2("live/api/getCourseByIdNew")
    k_2<ResultModel> getCourseByIdNew(@r("studentId") String studentId, @r("courseId") int courseId, @h_2("encryptValue") String sign);


    /**
     * 添加群成员
     */
    @m_2("buyCourse/addGroupMember")
    k_2<ResultModel> addGroupMember(@r("studentId") String studentId, @r("roomId") String roomId);


    /**
     * 获取直播课的回放链接
     */
    @m_2("live/api/getPlayBackUrl")
    k_2<ResultModel> getPlayBackUrl(@r("lectureId") String lectureId,
                                    @r("courseId") String courseId, @h_2("encryptValue") String sign);



    /**
     * 根据学员ID获取sign
     */
    @m_2("api/student/getSignByStudentId")
    k_2<ResultModel> getSignByStudentId(@r("studentId") String studentId, @h_2("encryptValue") String sign);

    /**
     * 获取学员课表筛选
     */
    @m_2("live/api/liveSchedule")
    k_2<ResultModel> getLiveSchedule(@r("studentId") String studentId,
                                    @r("date") String date, @h_2("encryptValue") String sign);

    /**
     * 获取学员课表中的直播
     */
    @m_2("live/api/liveLectureByDate")
    k_2<ResultModel> getLiveLectureByDate(@r("studentId") String studentId,
                                     @r("date") String date, @h_2("encryptValue") String sign);
}
