package com.qualevia.future.api;

import com.qualevia.future.model.ResultModel;

import g.a.k_2;

import k.b0;

import o.r.a_2;
import o.r.e_2;
import o.r.h_2;
import o.r.m_2;
import o.r.r;

/*
 * 描述：Retrofit接口定义
 */
public interface ApiService {

    /**
     * 登录
     */
    @m_2("student/api/login")
    k_2<ResultModel> login(@r("nickName") String nickName, @r("pwd") String pwd, @r("registrationId") String registrationId, @r("versionId") String versionId, @r("mac_addr") String mac_addr, @h_2("encryptValue") String sign);

    /**
     * 获取当前班级ID
     */
    @e_2("myClassroom/api/getCurrentClassId")
    k_2<ResultModel> getCurrentClassId(@r("studentId") long studentId);

    /**
     * 提交课程状态
     */
    @m_2("myClassroom/api/addStudentClassState")
    k_2<ResultModel> addStudentClassState(@r("studentId") long studentId, @r("classRecordId") String classRecordId, @r("type") int type, @h_2("encryptValue") String sign);





    /**
     * 课上录音
     */

    @e_2("voiceTest/api/getLessionVoiceAnswer")
    k_2<ResultModel> getLessionVoiceAnswer(@r("studentId") long studentId, @r("lessionOperatorRecordId") String lessionOperatorRecordId, @h_2("encryptValue") String sign);

    /**
     * 自动弹出消息
     */

    @e_2("message/api/autoPopMsg")
    k_2<ResultModel> autoPopMsg(@r("studentId") String studentId);



    /**
     * 积分排名接口
     */

    @m_2("integral/api/getIntegralRanking")
    k_2<ResultModel> getIntegralRanking(@r("studentId") String studentId,
                                        @r("classId") int classId, @r("gradeId") int gradeId,
                                        @r("status") int status, @h_2("encryptValue") String sign);



    /**
     * 预习任务列表接口
     */

    @m_2("course/api/getPreviewList")
    k_2<ResultModel> getPreviewList(@r("studentId") String studentId,
                                    @r("pageNum") int pageNum, @r("pageSize") int pageSize,
                                    @r("subjectId") Long subjectId, @h_2("encryptValue") String sign);



    /**
     * 预习任务完成接口
     */

    @m_2("course/api/previewTaskComplete")
    k_2<ResultModel> previewTaskComplete(@r("taskStudentId") String taskStudentId,
                                         @r("playTime") int playTime, @r("totalTime") int totalTime, @h_2("encryptValue") String sign);



    /**
     * 作业列表接口
     */

    @m_2("homework/api/getHomeworkList")
    k_2<ResultModel> getHomeworkList(@r("studentId") String studentId, @r("pageSize") int pageSize
            , @r("pageNo") int pageNo, @r("isToday") String isToday,
                                     @r("isFuture") String isFuture, @r("beginTime") StringBuffer beginTime
            , @r("endTime") StringBuffer endTime, @r("isComplete") String isComplete,
                                     @r("subjectId") String subjectId, @h_2("encryptValue") String sign);



    /**
     * 作业按学科筛选列表接口
     */

    @m_2("homework/api/getSubjectHomeworkList")
    k_2<ResultModel> getSubjectHomeworkList(@r("studentId") String studentId,
                                            @r("classId") int classId, @h_2("encryptValue") String sign);



    /**
     * 课表接口
     */

    @m_2("other/api/getClassSchedule")
    k_2<ResultModel> getClassSchedule(@r("classId") String classId, @h_2("encryptValue") String sign);








    /**
     * 设置作业开始时间
     */
    @m_2("homework/api/setHomeworkStartTime")
    k_2<ResultModel> setHomeworkStartTime(@r("studentId") String studentId,
                                          @r("homeworkSendId") String homeworkSendId, @r("startTime") long startTime, @h_2("encryptValue") String sign);


    /**
     * 每日问候接口
     */

    @m_2("integral/api/greetings")
    k_2<ResultModel> greetings(@r("classId") String classId,
                               @r("studentId") String studentId, @h_2("encryptValue") String sign);


    /**
     * 按年级获取积分排名
     */

    @m_2("integral/api/getIntegralRanking")
    k_2<ResultModel> getIntegralRankingByGrade(@r("studentId") String studentId, @r("classId") String classId,
                                               @r("gradeId") String gradeId, @r("status") int status, @h_2("encryptValue") String sign);




    /**
     * 交卷
     *
     */

    @m_2("liveCustomTaskSend/saveCustomTaskClass")
    k_2<ResultModel> saveCustomTaskClass(@r("studentId") String studentId,
                                         @r("customTaskSendId") String customTaskSendId, @r("imgAnswer") String imgAnswer, @r("vote") String vote);


    /**
     * 上传视频播放情况
     */

    @m_2("student/api/recordStudentVideo")
    k_2<ResultModel> recordStudentVideo(@r("stu_num") String stu_num,
                                        @r("playTime") String playTime,
                                        @r("videoId") String videoId,
                                        @r("classId") String classId,
                                        @r("style") String style);

    /**
     * 获取课堂上的直播课程
     */

    @m_2("myClassroom/api/getClassRecord")
    k_2<ResultModel> getClassRecord(@r("studentId") String studentId,
                                    @r("classId") String classId,
                                    @r("subjectId") String subjectId,
                                    @r("startTime") String startTime,
                                    @r("endTime") String endTime,
                                    @r("pageNo") int pageNo,
                                    @r("rowCount") int rowCount, @h_2("encryptValue") String sign);


    /**
     * 我的好问题
     */

    @m_2("question/api/goodQstList")
    k_2<ResultModel> getGoodQuestionList(@r("studentId") String studentId,
                                         @r("subjectId") String subjectId,
                                         @r("startTime") String startTime,
                                         @r("endTime") String endTime,
                                         @r("pageNum") String pageNum,
                                         @r("pageSize") int pageSize, @h_2("encryptValue") String sign);





    /**
     * 课程回放
     */

    @e_2("myClassroom/api/getRoomRecordReview")
    k_2<ResultModel> getRoomRecordReview(@r("knowledgeId") String knowledgeId,
                                         @r("classId") String classId,
                                         @r("studentId") String studentId,
                                         @r("classLink") String classLink,
                                         @r("category") String category, @h_2("encryptValue") String sign);

    /**
     * 获取错题列表
     */

    @m_2("question/api/wrongQstList")
    k_2<ResultModel> getWrongQuestionList(@r("studentId") String studentId,
                                          @r("subjectId") String subjectId,
                                          @r("isConquer") String isConquer,
                                          @r("startTime") String startTime,
                                          @r("endTime") String endTime,
                                          @r("pageNum") String pageNum,
                                          @r("pageSize") int pageSize, @h_2("encryptValue") String sign);

    /**
     * 学生签到
     */

    @m_2("myClassroom/api/studentSign")
    k_2<ResultModel> studentSign(@r("classId") String classId,
                                 @r("subjectId") String subjectId,
                                 @r("knowledgeId") String knowledgeId,
                                 @r("liveTeachingRecordId") String liveTeachingRecordId,
                                 @r("teacherId") String teacherId,
                                 @r("studentId") String studentId,
                                 @r("registrationId") String registrationId, @h_2("encryptValue") String sign);



    /**
     * 更新学生信息
     */

    @m_2("student/api/updateStudentInfo")
    k_2<ResultModel> updateStudentInfo(@r("studentId") String studentId,
                                       @r("nickName") String nickName,
                                       @r("birthday") String birthday,
                                       @r("signature") String signature,
                                       @r("phone") String phone,
                                       @r("qq") String qq,
                                       @r("email") String email,
                                       @r("sex") String sex,
                                       @r("headImg") String headImg, @h_2("encryptValue") String sign);

    /**
     * 发送录音到服务器
     */

    @m_2("voiceTest/api/addLessionVoice")
    k_2<ResultModel> addLessionVoice(@a_2 b0 body, @h_2("encryptValue") String sign);




    /**
     * 匹配头像地址
     */

    @m_2("student/api/getStudentHeadImg")
    k_2<ResultModel> getStudentHeadImg();



    /**
     * 获取系统消息详细
     */

    @e_2("message/api/sysMsgDetail")
    k_2<ResultModel> getSysMsgDetail(@r("msgId") String msgId);



    /**
     * 获取用户的消息
     */

    @m_2("message/api/getStudentMsg")
    k_2<ResultModel> getStudentMsg(@r("studentId") String studentId, @r("isRead") int isRead, @r("pageNo") int pageNo, @h_2("encryptValue") String sign);




    /**
     * 通过学生ID和模块获取积分
     */

    @m_2("integral/api/everyModelIntegral")
    k_2<ResultModel> getEveryModelIntegral(@r("studentId") String studentId, @r("status") int status, @h_2("encryptValue") String sign);



    /**
     * 根据学生ID获取学生信息
     */

    @m_2("student/api/getStudentById")
    k_2<ResultModel> getStudentById(@r("studentId") String studentId, @h_2("encryptValue") String sign);




    /**
     * 获取教室的信息
     */

    @m_2("myClassroom/api/getClassRoom")
    k_2<ResultModel> getClassRoom(@r("studentId") String studentId, @r("classId") String classId, @h_2("encryptValue") String sign);



    /**
     * 获取学员的签到情况
     */

    @m_2("myClassroom/api/getStudentSignList")
    k_2<ResultModel> getStudentSignList(@r("classId") String classId, @r("subjectId") String subjectId
            , @r("liveTeachingRecordId") String liveTeachingRecordId, @h_2("encryptValue") String sign);



    /**
     * 获取音频任务
     */

    @m_2("course/api/getAudioTask")
    k_2<ResultModel> getAudioTask(@r("classId") String classId, @r("knowledgeId") String knowledgeId,
                                  @r("studentId") String studentId
            , @r("subjectId") String subjectId, @h_2("encryptValue") String sign);








    /**
     * 抢答接口
     */

    @m_2("classing/api/qiangda")
    k_2<ResultModel> grabClass(@r("studentId") String studentId, @r("subjectId") String subjectId
            , @r("classId") String classId, @r("batchId") String batchId
            , @r("teachingRecordId") String teachingRecordId
            , @r("qd_number") int qd_number, @h_2("encryptValue") String sign);




    /**
     * 获取录播课题接口
     */

    @m_2("course/api/getVideoTask")
    k_2<ResultModel> getVideoTask(@r("classId") String classId, @r("knowledgeId") String knowledgeId,
                                  @r("studentId") String studentId
            , @r("subjectId") String subjectId, @h_2("encryptValue") String sign);








    /**
     * 复习接口
     */

    @m_2("course/api/getReviewDetail")
    k_2<ResultModel> getReviewDetail(@r("knowledgeId") String knowledgeId,
                                     @r("classId") String classId,
                                     @r("studentId") String studentId,
                                     @r("classLink") String classLink,
                                     @r("category") String category, @h_2("encryptValue") String sign);



    /**
     * 获取未读消息数
     */

    @m_2("message/api/getNoReadNum")
    k_2<ResultModel> getNoReadNum(@r("studentId") String studentId, @h_2("encryptValue") String sign);



    /**
     * 课中自设任务交卷接口
     */

    @m_2("liveCustomTaskSend/saveCustomTaskClass")
    k_2<ResultModel> submitCustomTaskAnswer(@r("studentId") String studentId,
                                            @r("customTaskSendId") String customTaskSendId, @r("studentAnswer") String studentAnswer);


    /**
     * 修改密码
     */

    @m_2("student/api/updatePwd")
    k_2<ResultModel> updatePwd(@r("studentId") String studentId, @r("pwd") String pwd,
                               @r("newPwd") String newPwd
            , @h_2("encryptValue") String sign);




    /**
     * 课程回放
     */

    @e_2("myClassroom/api/getRoomRecord")
    k_2<ResultModel> getRoomRecord(@r("current_classRecord_id") String classId, @h_2("encryptValue") String sign);

    /**
     * 获取年级
     */

    @m_2("other/api/getGradeList")
    k_2<ResultModel> getGradeList(@r("subjectId") String subjectId,
                                  @r("textbookVersion") String textbookVersion, @h_2("encryptValue") String sign);

    /**
     * 获取activity因有的课程内容
     */
    @m_2("myClassroom/api/getClassContentNew")
    k_2<ResultModel> getClassContentNew(@r("classId") String classId, @r("studentId") String studentId
            , @r("liveTeachingRecordId") String liveTeachingRecordId
            , @r("knowledgeId") String knowledgeId, @h_2("encryptValue") String sign);

    /**
     * 获取token
     */

    @e_2("student/api/getRongYunToken")
    k_2<ResultModel> getRongYunToken(@r("userName") String userName, @h_2("encryptValue") String sign);



    /**
     * 删除学生消息
     */

    @m_2("message/api/delStudentMsg")
    k_2<ResultModel> delStudentMsg(@r("studentId") String studentId, @r("studentMsgId") String studentMsgId
            , @h_2("encryptValue") String sign);

    /**
     * 作业答题说明接口
     */
    @m_2("selfPractice/api/answerQuestionIntroduction")
    k_2<ResultModel> getAnswerQuestionIntroduction(@r("knowledge_id") String knowledge_id, @h_2("encryptValue") String sign);



    /**
     * 获取课程PPT的信息
     */

    @e_2("myClassroom/api/getCachePPTUrl")
    k_2<ResultModel> getCachePPTUrl(@r("current_classRecord_id") String current_classRecord_id
            , @r("teacherId") String teacherId);

    /**
     * 资源播放
     */

    @m_2("integral/api/resourcePlay")
    k_2<ResultModel> resourcePlay(@r("studentId") String studentId, @h_2("encryptValue") String sign);


    /**
     * 获取学生的科目列表
     */
    @m_2("other/api/getSubjectList")
    k_2<ResultModel> getSubjectList(@r("classId") String classId, @h_2("encryptValue") String sign);

    /**
     * 获取学生的投票结果
     */
    @e_2("myClassroom/api/getVoteResultByStudent")
    k_2<ResultModel> getVoteResultByStudent(@r("customTaskSendId") String customTaskSendId
            , @r("studentId") String studentId);


    /**
     * 复习
     */
    @m_2("course/api/review")
    k_2<ResultModel> review(@r("classId") String classId
            , @h_2("encryptValue") String encryptValue);
    /**
     * 获取投票结果
     */
    @e_2("myClassroom/api/getCustomVoteResult")
    k_2<ResultModel> getCustomVoteResult(@r("customTaskSendId") String customTaskSendId);

    /**
     * 获取班级排名
     */
    @m_2("integral/api/getClassRankingList")
    k_2<ResultModel> getClassRankingList(@r("classId") String classId
            , @r("pageNum") int pageNum
            , @r("pageSize") int pageSize
            , @h_2("encryptValue") String encryptValue);


    /**
     * 获取未提交的作业
     */
    @m_2("homework/api/findMyUnSubmitHomework")
    k_2<ResultModel> findMyUnSubmitHomework(@r("studentId") String studentId
            , @h_2("encryptValue") String encryptValue);


    /**
     * 标记学生消息
     */
    @m_2("message/api/markStudentMsg")
    k_2<ResultModel> markStudentMsg(@r("studentId") String studentId
            , @r("studentMsgId") String studentMsgId, @h_2("encryptValue") String encryptValue);


    /**
     * 获取预习详情
     */
    @m_2("course/api/getPreviewDetail")
    k_2<ResultModel> getPreviewDetail(@r("studentId") String studentId
            , @r("taskId") String taskId, @r("type") String classType, @h_2("encryptValue") String sign);

    /**
     * 获取复习导航
     */
    @m_2("course/api/getReviewNavigate")
    k_2<ResultModel> getReviewNavigate(@r("knowledgeId") String knowledgeId, @r("classId") String classId
            , @r("studentId") String studentId, @r("status") String status, @h_2("encryptValue") String sign);

    /**
     * 获取服务器的时间
     */
    @m_2("course/api/getServerTime")
    k_2<ResultModel> getServerTime();

    /**
     * 获取APK版本
     */
    @m_2("other/api/apkVersion")
    k_2<ResultModel> getApkVersion();

    /**
     * 获取知识点
     */
    @m_2("other/api/getKnowledge")
    k_2<ResultModel> getKnowledge(@r("subjectId") int subjectId, @r("gradeId") int gradeId,
                                  @r("textbookVersion") int textbookVersion, @h_2("encryptValue") String sign);

    /**
     * 获取复习教材列表
     */
    @m_2("course/api/getReviewTextBookList")
    k_2<ResultModel> getReviewTextBookList(@r("classId") int classId, @r("subjectId") int subjectId,
                                           @h_2("encryptValue") String sign);

    /**
     * 获取复习知识点列表
     */
    @m_2("course/api/getReviewKnowledgeList")
    k_2<ResultModel> getReviewKnowledgeList(@r("classId") int classId, @r("subjectId") int subjectId,
                                            @r("textbookKnowledgeId") String textbookKnowledgeId,
                                            @h_2("encryptValue") String sign);

}
