/*
 * Declares Retrofit endpoints for live courses, purchases, schedules, playback links, screenshots
 * and logging. Every method is an HTTP POST to a path relative to the Retrofit base URL. Each
 * parameter goes into the URL as a query parameter or into a request header, so no method sends a
 * request body. Each call returns an RxJava 2 Observable of ResultModel, so the Retrofit instance
 * that creates this interface needs an RxJava 2 call adapter. It also needs a converter able to
 * produce ResultModel. buyCourse's path already carries a fixed payType=1 query. Retrofit appends
 * cid, promote and studentId to it.
 */
package com.qualevia.future.api;

import com.qualevia.future.model.ResultModel;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Ten of the thirteen methods take a caller-supplied encryptValue header; buyCourse,
 * dealLectureRoomSize and addGroupMember send none. Int query parameters are always present in the
 * URL. Retrofit leaves out a query parameter whose String value is null.
 */
public interface LiveService {

    /**
     * 获取历史直播课程
     */

    @POST("live/api/getLiveRev")
    Observable<ResultModel> getLiveReview(@Query("gradeId") int gradeId, @Query("subjectId") String subjectId,
                                   @Query("pageNo") int pageNo, @Query("rowCount") int rowCount, @Header("encryptValue") String sign);


    /**
     * 购买直播课
     */

    @POST("buyCourse/buy?payType=1")
    Observable<ResultModel> buyCourse(@Query("cid") int cid, @Query("promote") String promote, @Query("studentId") String studentId);

    /**
     * 学员最近在听的课程
     */

    @POST("live/api/getMyLatelyLive")
    Observable<ResultModel> getMyLatelyLive(@Query("studentId") String studentId, @Query("gradeId") int gradeId, @Header("encryptValue") String sign);


    /**
     * 课程报名
     */

    @POST("live/api/liveRegCourse")
    Observable<ResultModel> liveRegCourse(@Query("studentId") String studentId, @Header("encryptValue") String sign);


    /**
     * 匹配直播课程当前人数
     */

    @POST("live/api/dealLeatureRoomSize")
    Observable<ResultModel> dealLectureRoomSize(@Query("studentId") String studentId
            , @Query("roomId") String roomId, @Query("flag") int flag, @Query("source") int source
            , @Query("version") String version);



    /**
     * setting上面的日志
     */

    @POST("student/api/logToMemcache")
    Observable<ResultModel> logToMemcache(@Query("userName") String userName, @Query("info") String info, @Header("encryptValue") String sign);




    /**
     * 上传屏幕快照
     */

    @POST("liveScreencap/addLiveScreencap")
    Observable<ResultModel> addLiveScreencap(@Query("stuNum") String stuNum, @Query("url") String url, @Query("type") String type,
                                      @Query("fileName") String fileName, @Query("msg") String msg,
                                      @Header("encryptValue") String sign);
    /**
     * 根据ID获取课程
     */
    @POST("live/api/getCourseByIdNew")
    Observable<ResultModel> getCourseByIdNew(@Query("studentId") String studentId, @Query("courseId") int courseId, @Header("encryptValue") String sign);


    /**
     * 添加群成员
     */
    @POST("buyCourse/addGroupMember")
    Observable<ResultModel> addGroupMember(@Query("studentId") String studentId, @Query("roomId") String roomId);


    /**
     * 获取直播课的回放链接
     */
    @POST("live/api/getPlayBackUrl")
    Observable<ResultModel> getPlayBackUrl(@Query("lectureId") String lectureId,
                                    @Query("courseId") String courseId, @Header("encryptValue") String sign);



    /**
     * 根据学员ID获取sign
     */
    @POST("api/student/getSignByStudentId")
    Observable<ResultModel> getSignByStudentId(@Query("studentId") String studentId, @Header("encryptValue") String sign);

    /**
     * 获取学员课表筛选
     */
    @POST("live/api/liveSchedule")
    Observable<ResultModel> getLiveSchedule(@Query("studentId") String studentId,
                                    @Query("date") String date, @Header("encryptValue") String sign);

    /**
     * 获取学员课表中的直播
     */
    @POST("live/api/liveLectureByDate")
    Observable<ResultModel> getLiveLectureByDate(@Query("studentId") String studentId,
                                     @Query("date") String date, @Header("encryptValue") String sign);
}
