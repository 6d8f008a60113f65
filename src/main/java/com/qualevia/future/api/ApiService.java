package com.qualevia.future.api;

import com.qualevia.future.model.ResultModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*
 * 描述：Retrofit接口定义
 */
public interface ApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("student/api/login")
    Observable<ResultModel> login(@Query("nickName") String nickName, @Field("pwd") String pwd, @Query("registrationId") String registrationId, @Query("versionId") String versionId, @Query("mac_addr") String mac_addr, @Header("encryptValue") String sign);

    /**
     * 获取当前班级ID
     */
    @GET("myClassroom/api/getCurrentClassId")
    Observable<ResultModel> getCurrentClassId(@Query("studentId") long studentId);

    /**
     * 提交课程状态
     */
    @POST("myClassroom/api/addStudentClassState")
    Observable<ResultModel> addStudentClassState(@Query("studentId") long studentId, @Query("classRecordId") String classRecordId, @Query("type") int type, @Header("encryptValue") String sign);





    /**
     * 课上录音
     */

    @GET("voiceTest/api/getLessionVoiceAnswer")
    Observable<ResultModel> getLessionVoiceAnswer(@Query("studentId") long studentId, @Query("lessionOperatorRecordId") String lessionOperatorRecordId, @Header("encryptValue") String sign);

    /**
     * 自动弹出消息
     */

    @GET("message/api/autoPopMsg")
    Observable<ResultModel> autoPopMsg(@Query("studentId") String studentId);



    /**
     * 积分排名接口
     */

    @POST("integral/api/getIntegralRanking")
    Observable<ResultModel> getIntegralRanking(@Query("studentId") String studentId,
                                        @Query("classId") int classId, @Query("gradeId") int gradeId,
                                        @Query("status") int status, @Header("encryptValue") String sign);



    /**
     * 预习任务列表接口
     */

    @POST("course/api/getPreviewList")
    Observable<ResultModel> getPreviewList(@Query("studentId") String studentId,
                                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                    @Query("subjectId") Long subjectId, @Header("encryptValue") String sign);



    /**
     * 预习任务完成接口
     */

    @POST("course/api/previewTaskComplete")
    Observable<ResultModel> previewTaskComplete(@Query("taskStudentId") String taskStudentId,
                                         @Query("playTime") int playTime, @Query("totalTime") int totalTime, @Header("encryptValue") String sign);



    /**
     * 作业列表接口
     */

    @POST("homework/api/getHomeworkList")
    Observable<ResultModel> getHomeworkList(@Query("studentId") String studentId, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo, @Query("isToday") String isToday,
                                     @Query("isFuture") String isFuture, @Query("beginTime") StringBuffer beginTime
            , @Query("endTime") StringBuffer endTime, @Query("isComplete") String isComplete,
                                     @Query("subjectId") String subjectId, @Header("encryptValue") String sign);



    /**
     * 作业按学科筛选列表接口
     */

    @POST("homework/api/getSubjectHomeworkList")
    Observable<ResultModel> getSubjectHomeworkList(@Query("studentId") String studentId,
                                            @Query("classId") int classId, @Header("encryptValue") String sign);



    /**
     * 课表接口
     */

    @POST("other/api/getClassSchedule")
    Observable<ResultModel> getClassSchedule(@Query("classId") String classId, @Header("encryptValue") String sign);








    /**
     * 设置作业开始时间
     */
    @POST("homework/api/setHomeworkStartTime")
    Observable<ResultModel> setHomeworkStartTime(@Query("studentId") String studentId,
                                          @Query("homeworkSendId") String homeworkSendId, @Query("startTime") long startTime, @Header("encryptValue") String sign);


    /**
     * 每日问候接口
     */

    @POST("integral/api/greetings")
    Observable<ResultModel> greetings(@Query("classId") String classId,
                               @Query("studentId") String studentId, @Header("encryptValue") String sign);


    /**
     * 按年级获取积分排名
     */

    @POST("integral/api/getIntegralRanking")
    Observable<ResultModel> getIntegralRankingByGrade(@Query("studentId") String studentId, @Query("classId") String classId,
                                               @Query("gradeId") String gradeId, @Query("status") int status, @Header("encryptValue") String sign);




    /**
     * 交卷
     *
     */

    @POST("liveCustomTaskSend/saveCustomTaskClass")
    Observable<ResultModel> saveCustomTaskClass(@Query("studentId") String studentId,
                                         @Query("customTaskSendId") String customTaskSendId, @Query("imgAnswer") String imgAnswer, @Query("vote") String vote);


    /**
     * 上传视频播放情况
     */

    @POST("student/api/recordStudentVideo")
    Observable<ResultModel> recordStudentVideo(@Query("stu_num") String stu_num,
                                        @Query("playTime") String playTime,
                                        @Query("videoId") String videoId,
                                        @Query("classId") String classId,
                                        @Query("style") String style);

    /**
     * 获取课堂上的直播课程
     */

    @POST("myClassroom/api/getClassRecord")
    Observable<ResultModel> getClassRecord(@Query("studentId") String studentId,
                                    @Query("classId") String classId,
                                    @Query("subjectId") String subjectId,
                                    @Query("startTime") String startTime,
                                    @Query("endTime") String endTime,
                                    @Query("pageNo") int pageNo,
                                    @Query("rowCount") int rowCount, @Header("encryptValue") String sign);


    /**
     * 我的好问题
     */

    @POST("question/api/goodQstList")
    Observable<ResultModel> getGoodQuestionList(@Query("studentId") String studentId,
                                         @Query("subjectId") String subjectId,
                                         @Query("startTime") String startTime,
                                         @Query("endTime") String endTime,
                                         @Query("pageNum") String pageNum,
                                         @Query("pageSize") int pageSize, @Header("encryptValue") String sign);





    /**
     * 课程回放
     */

    @GET("myClassroom/api/getRoomRecordReview")
    Observable<ResultModel> getRoomRecordReview(@Query("knowledgeId") String knowledgeId,
                                         @Query("classId") String classId,
                                         @Query("studentId") String studentId,
                                         @Query("classLink") String classLink,
                                         @Query("category") String category, @Header("encryptValue") String sign);

    /**
     * 获取错题列表
     */

    @POST("question/api/wrongQstList")
    Observable<ResultModel> getWrongQuestionList(@Query("studentId") String studentId,
                                          @Query("subjectId") String subjectId,
                                          @Query("isConquer") String isConquer,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("pageNum") String pageNum,
                                          @Query("pageSize") int pageSize, @Header("encryptValue") String sign);

    /**
     * 学生签到
     */

    @POST("myClassroom/api/studentSign")
    Observable<ResultModel> studentSign(@Query("classId") String classId,
                                 @Query("subjectId") String subjectId,
                                 @Query("knowledgeId") String knowledgeId,
                                 @Query("liveTeachingRecordId") String liveTeachingRecordId,
                                 @Query("teacherId") String teacherId,
                                 @Query("studentId") String studentId,
                                 @Query("registrationId") String registrationId, @Header("encryptValue") String sign);



    /**
     * 更新学生信息
     */

    @POST("student/api/updateStudentInfo")
    Observable<ResultModel> updateStudentInfo(@Query("studentId") String studentId,
                                       @Query("nickName") String nickName,
                                       @Query("birthday") String birthday,
                                       @Query("signature") String signature,
                                       @Query("phone") String phone,
                                       @Query("qq") String qq,
                                       @Query("email") String email,
                                       @Query("sex") String sex,
                                       @Query("headImg") String headImg, @Header("encryptValue") String sign);

    /**
     * 发送录音到服务器
     */

    @POST("voiceTest/api/addLessionVoice")
    Observable<ResultModel> addLessionVoice(@Body RequestBody body, @Header("encryptValue") String sign);




    /**
     * 匹配头像地址
     */

    @POST("student/api/getStudentHeadImg")
    Observable<ResultModel> getStudentHeadImg();



    /**
     * 获取系统消息详细
     */

    @GET("message/api/sysMsgDetail")
    Observable<ResultModel> getSysMsgDetail(@Query("msgId") String msgId);



    /**
     * 获取用户的消息
     */

    @POST("message/api/getStudentMsg")
    Observable<ResultModel> getStudentMsg(@Query("studentId") String studentId, @Query("isRead") int isRead, @Query("pageNo") int pageNo, @Header("encryptValue") String sign);




    /**
     * 通过学生ID和模块获取积分
     */

    @POST("integral/api/everyModelIntegral")
    Observable<ResultModel> getEveryModelIntegral(@Query("studentId") String studentId, @Query("status") int status, @Header("encryptValue") String sign);



    /**
     * 根据学生ID获取学生信息
     */

    @POST("student/api/getStudentById")
    Observable<ResultModel> getStudentById(@Query("studentId") String studentId, @Header("encryptValue") String sign);




    /**
     * 获取教室的信息
     */

    @POST("myClassroom/api/getClassRoom")
    Observable<ResultModel> getClassRoom(@Query("studentId") String studentId, @Query("classId") String classId, @Header("encryptValue") String sign);



    /**
     * 获取学员的签到情况
     */

    @POST("myClassroom/api/getStudentSignList")
    Observable<ResultModel> getStudentSignList(@Query("classId") String classId, @Query("subjectId") String subjectId
            , @Query("liveTeachingRecordId") String liveTeachingRecordId, @Header("encryptValue") String sign);



    /**
     * 获取音频任务
     */

    @POST("course/api/getAudioTask")
    Observable<ResultModel> getAudioTask(@Query("classId") String classId, @Query("knowledgeId") String knowledgeId,
                                  @Query("studentId") String studentId
            , @Query("subjectId") String subjectId, @Header("encryptValue") String sign);








    /**
     * 抢答接口
     */

    @POST("classing/api/qiangda")
    Observable<ResultModel> grabClass(@Query("studentId") String studentId, @Query("subjectId") String subjectId
            , @Query("classId") String classId, @Query("batchId") String batchId
            , @Query("teachingRecordId") String teachingRecordId
            , @Query("qd_number") int qd_number, @Header("encryptValue") String sign);




    /**
     * 获取录播课题接口
     */

    @POST("course/api/getVideoTask")
    Observable<ResultModel> getVideoTask(@Query("classId") String classId, @Query("knowledgeId") String knowledgeId,
                                  @Query("studentId") String studentId
            , @Query("subjectId") String subjectId, @Header("encryptValue") String sign);








    /**
     * 复习接口
     */

    @POST("course/api/getReviewDetail")
    Observable<ResultModel> getReviewDetail(@Query("knowledgeId") String knowledgeId,
                                     @Query("classId") String classId,
                                     @Query("studentId") String studentId,
                                     @Query("classLink") String classLink,
                                     @Query("category") String category, @Header("encryptValue") String sign);



    /**
     * 获取未读消息数
     */

    @POST("message/api/getNoReadNum")
    Observable<ResultModel> getNoReadNum(@Query("studentId") String studentId, @Header("encryptValue") String sign);



    /**
     * 课中自设任务交卷接口
     */

    @POST("liveCustomTaskSend/saveCustomTaskClass")
    Observable<ResultModel> submitCustomTaskAnswer(@Query("studentId") String studentId,
                                            @Query("customTaskSendId") String customTaskSendId, @Query("studentAnswer") String studentAnswer);


    /**
     * 修改密码
     */

    @FormUrlEncoded
    @POST("student/api/updatePwd")
    Observable<ResultModel> updatePwd(@Query("studentId") String studentId, @Field("pwd") String pwd,
                               @Field("newPwd") String newPwd
            , @Header("encryptValue") String sign);




    /**
     * 课程回放
     */

    @GET("myClassroom/api/getRoomRecord")
    Observable<ResultModel> getRoomRecord(@Query("current_classRecord_id") String classId, @Header("encryptValue") String sign);

    /**
     * 获取年级
     */

    @POST("other/api/getGradeList")
    Observable<ResultModel> getGradeList(@Query("subjectId") String subjectId,
                                  @Query("textbookVersion") String textbookVersion, @Header("encryptValue") String sign);

    /**
     * 获取activity因有的课程内容
     */
    @POST("myClassroom/api/getClassContentNew")
    Observable<ResultModel> getClassContentNew(@Query("classId") String classId, @Query("studentId") String studentId
            , @Query("liveTeachingRecordId") String liveTeachingRecordId
            , @Query("knowledgeId") String knowledgeId, @Header("encryptValue") String sign);

    /**
     * 获取token
     */

    @GET("student/api/getRongYunToken")
    Observable<ResultModel> getRongYunToken(@Query("userName") String userName, @Header("encryptValue") String sign);



    /**
     * 删除学生消息
     */

    @POST("message/api/delStudentMsg")
    Observable<ResultModel> delStudentMsg(@Query("studentId") String studentId, @Query("studentMsgId") String studentMsgId
            , @Header("encryptValue") String sign);

    /**
     * 作业答题说明接口
     */
    @POST("selfPractice/api/answerQuestionIntroduction")
    Observable<ResultModel> getAnswerQuestionIntroduction(@Query("knowledge_id") String knowledge_id, @Header("encryptValue") String sign);



    /**
     * 获取课程PPT的信息
     */

    @GET("myClassroom/api/getCachePPTUrl")
    Observable<ResultModel> getCachePPTUrl(@Query("current_classRecord_id") String current_classRecord_id
            , @Query("teacherId") String teacherId);

    /**
     * 资源播放
     */

    @POST("integral/api/resourcePlay")
    Observable<ResultModel> resourcePlay(@Query("studentId") String studentId, @Header("encryptValue") String sign);


    /**
     * 获取学生的科目列表
     */
    @POST("other/api/getSubjectList")
    Observable<ResultModel> getSubjectList(@Query("classId") String classId, @Header("encryptValue") String sign);

    /**
     * 获取学生的投票结果
     */
    @GET("myClassroom/api/getVoteResultByStudent")
    Observable<ResultModel> getVoteResultByStudent(@Query("customTaskSendId") String customTaskSendId
            , @Query("studentId") String studentId);


    /**
     * 复习
     */
    @POST("course/api/review")
    Observable<ResultModel> review(@Query("classId") String classId
            , @Header("encryptValue") String encryptValue);
    /**
     * 获取投票结果
     */
    @GET("myClassroom/api/getCustomVoteResult")
    Observable<ResultModel> getCustomVoteResult(@Query("customTaskSendId") String customTaskSendId);

    /**
     * 获取班级排名
     */
    @POST("integral/api/getClassRankingList")
    Observable<ResultModel> getClassRankingList(@Query("classId") String classId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize
            , @Header("encryptValue") String encryptValue);


    /**
     * 获取未提交的作业
     */
    @POST("homework/api/findMyUnSubmitHomework")
    Observable<ResultModel> findMyUnSubmitHomework(@Query("studentId") String studentId
            , @Header("encryptValue") String encryptValue);


    /**
     * 标记学生消息
     */
    @POST("message/api/markStudentMsg")
    Observable<ResultModel> markStudentMsg(@Query("studentId") String studentId
            , @Query("studentMsgId") String studentMsgId, @Header("encryptValue") String encryptValue);


    /**
     * 获取预习详情
     */
    @POST("course/api/getPreviewDetail")
    Observable<ResultModel> getPreviewDetail(@Query("studentId") String studentId
            , @Query("taskId") String taskId, @Query("type") String classType, @Header("encryptValue") String sign);

    /**
     * 获取复习导航
     */
    @POST("course/api/getReviewNavigate")
    Observable<ResultModel> getReviewNavigate(@Query("knowledgeId") String knowledgeId, @Query("classId") String classId
            , @Query("studentId") String studentId, @Query("status") String status, @Header("encryptValue") String sign);

    /**
     * 获取服务器的时间
     */
    @POST("course/api/getServerTime")
    Observable<ResultModel> getServerTime();

    /**
     * 获取APK版本
     */
    @POST("other/api/apkVersion")
    Observable<ResultModel> getApkVersion();

    /**
     * 获取知识点
     */
    @POST("other/api/getKnowledge")
    Observable<ResultModel> getKnowledge(@Query("subjectId") int subjectId, @Query("gradeId") int gradeId,
                                  @Query("textbookVersion") int textbookVersion, @Header("encryptValue") String sign);

    /**
     * 获取复习教材列表
     */
    @POST("course/api/getReviewTextBookList")
    Observable<ResultModel> getReviewTextBookList(@Query("classId") int classId, @Query("subjectId") int subjectId,
                                           @Header("encryptValue") String sign);

    /**
     * 获取复习知识点列表
     */
    @POST("course/api/getReviewKnowledgeList")
    Observable<ResultModel> getReviewKnowledgeList(@Query("classId") int classId, @Query("subjectId") int subjectId,
                                            @Query("textbookKnowledgeId") String textbookKnowledgeId,
                                            @Header("encryptValue") String sign);

}
