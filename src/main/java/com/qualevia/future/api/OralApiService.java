package com.qualevia.future.api;

import com.qualevia.future.model.QualeviaResultModel;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/*
 * 描述：口语测评接口 (base jsApiBaseUrl). The query names follow what the callers pass; "token" is
 * AppConfig.oralToken.
 */
public interface OralApiService {

    @GET("oral/api/getFlag")
    Observable<QualeviaResultModel> getFlag(@Query("readId") Long readId, @Header("token") String token);

    @POST("oral/api/getOralText")
    Observable<QualeviaResultModel> getOralText(@Body RequestBody body, @Header("token") String token);

    @Multipart
    @POST("oral/api/uploadFiles")
    Observable<QualeviaResultModel> uploadFiles(@Part List<MultipartBody.Part> parts, @Header("token") String token);

    @GET("oral/api/getGrades")
    Observable<QualeviaResultModel> getGrades(@Query("subjectId") Integer subjectId, @Header("token") String token);

    @GET("oral/api/getMaterials")
    Observable<QualeviaResultModel> getMaterials(@Query("subjectId") Integer subjectId, @Query("typeId") Integer typeId,
                                                 @Query("gradeId") Integer gradeId, @Query("versionId") Integer versionId, @Header("token") String token);

    @GET("oral/api/getSimulationDetails")
    Observable<QualeviaResultModel> getSimulationDetails(@Query("knowledgeId") String knowledgeId, @Query("operate") Integer operate,
                                                         @Query("evaluationId") Long evaluationId, @Header("token") String token);

    @GET("oral/api/getTimestamp")
    Observable<QualeviaResultModel> getTimestamp(@Query("knowledgeId") String knowledgeId, @Header("token") String token);

    @POST("oral/api/submitList")
    Observable<QualeviaResultModel> submitList(@Query("knowledgeIds") List<String> knowledgeIds, @Header("token") String token);

    @GET("oral/api/getPolling")
    Observable<QualeviaResultModel> getPolling(@Query("unitId") String unitId, @Header("token") String token);

    @GET("oral/api/getLatelyData")
    Observable<QualeviaResultModel> getLatelyData(@Query("knowledgeIds") String knowledgeIds, @Header("token") String token);

    @GET("oral/api/getSimulationSort")
    Observable<QualeviaResultModel> getSimulationSort(@Query("knowledgeId") String knowledgeId, @Header("token") String token);

    @GET("oral/api/getVersions")
    Observable<QualeviaResultModel> getVersions(@Query("typeId") Integer typeId, @Header("token") String token);

    @GET("oral/api/checkStatus")
    Observable<QualeviaResultModel> checkStatus(@Header("token") String token);

    @GET("oral/api/getOngoingList")
    Observable<QualeviaResultModel> getOngoingList(@Query("knowledgeId") String knowledgeId, @Header("token") String token);

    @GET("oral/api/getOngoingRecords")
    Observable<QualeviaResultModel> getOngoingRecords(@Query("id") String id, @Header("token") String token);

    @POST("oral/api/getOralResultDetail")
    Observable<QualeviaResultModel> getOralResultDetail(@Body RequestBody body, @Header("token") String token);

    @POST("oral/api/getOralEvaluation")
    Observable<QualeviaResultModel> getOralEvaluation(@Body RequestBody body, @Header("token") String token);

    @GET("oral/api/getEvaluations")
    Observable<QualeviaResultModel> getEvaluations(@Query("readId") Long readId, @Query("knowledgeId") String knowledgeId, @Header("token") String token);

    @GET("oral/api/getAnalysisDetail")
    Observable<JsonObject> getAnalysisDetail(@Query("id") String id, @Query("detailId") String detailId, @Header("token") String token);

    @GET("oral/api/checkOralResult")
    Observable<QualeviaResultModel> checkOralResult(@Query("qstId") String qstId, @Header("token") String token);

    @GET("oral/api/getExpands")
    Observable<QualeviaResultModel> getExpands(@Query("pageSize") Integer pageSize, @Query("pageNo") Integer pageNo, @Query("token") String token);

    @GET("oral/api/getBasics")
    Observable<QualeviaResultModel> getBasics(@Query("pageSize") Integer pageSize, @Query("pageNo") Integer pageNo,
                                              @Query("knowledgeId") String knowledgeId, @Query("token") String token);

    @POST("oral/api/getSimulationResult")
    Observable<QualeviaResultModel> getSimulationResult(@Body RequestBody body, @Header("token") String token);

    @GET("oral/api/getAllResult")
    Observable<QualeviaResultModel> getAllResult(@Query("evaluationId") Long evaluationId, @Header("token") String token);

    @POST("oral/api/getOralRecordDetail")
    Observable<QualeviaResultModel> getOralRecordDetail(@Body RequestBody body, @Header("token") String token);
}
