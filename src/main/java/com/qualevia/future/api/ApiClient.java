/*
 * Turns calls to three remote HTTP services into RxJava Observables that emit parsed model
 * objects. Each method passes its arguments, often with ids read from UserSession or SpUtils, to a
 * Retrofit service, then uses flatMap to check the reply: a success emits the parsed value and
 * anything else becomes Observable.error carrying the server message. The oral service mostly
 * answers with QualeviaResultModel (isSuccess plus data), the other two with ResultModel (a code
 * of "1" plus items). Many calls also send a key string built by joining ids without separators.
 * Some methods write into shared stores (SubjectStore, StringCache) as a side effect, and a few
 * void methods subscribe by themselves on the io scheduler and ignore or toast the outcome.
 */
package com.qualevia.future.api;

import android.text.TextUtils;

import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.QualeviaResultModel;
import com.qualevia.future.model.CalendarModel;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.model.ContributeSubmitModel;
import com.qualevia.future.model.CourseModel;
import com.qualevia.future.model.GoodQstModel;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.model.HomeWorkModel;
import com.qualevia.future.model.IntegralModel;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.LiveCourseModel;
import com.qualevia.future.model.MsgModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OnlineCountModel;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExerciseDetailsModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralGradeModel;
import com.qualevia.future.model.OralMaterialModel;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.model.OralSimulationResultModel;
import com.qualevia.future.model.OralSimulationSortModel;
import com.qualevia.future.model.OralVersionModel;
import com.qualevia.future.model.OrderModel;
import com.qualevia.future.model.PatchSubjectModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.PreviewVideoModel;
import com.qualevia.future.model.PushCommandModel;
import com.qualevia.future.model.RankModel;
import com.qualevia.future.model.ResultModel;
import com.qualevia.future.model.ReviewModel;
import com.qualevia.future.model.ScoreRankModel;
import com.qualevia.future.model.SelfPracticeModel;
import com.qualevia.future.model.SignUserListModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.model.SystemMsgModel;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.model.TokenModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.model.VersionModel;
import com.qualevia.future.model.VoteResultModel;
import com.qualevia.future.model.WrongQstModel;
import com.qualevia.future.receiver.PushReceiver;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.StringCache;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Has only static members. Reading the session, building keys or assembling multipart parts
 * happens when a method is called, while the request itself runs only when the returned Observable
 * is subscribed. Exceptions thrown inside a flatMap function reach the subscriber's onError just
 * as the server errors do. Examples are a Gson parse failure, or a reply whose getCode() is null
 * when equals is called on it.
 */
public class ApiClient {
    /**
     * The three services are obtained once, when the class is first used, from RetrofitFactory
     * with a separate base URL from AppConfig. The fields are package-visible and shared by every
     * method here.
     */
    static ApiService mainApi = RetrofitFactory.create(AppConfig.apiBaseUrl, ApiService.class);
    static LiveService userApi = RetrofitFactory.create(AppConfig.adminBaseUrl, LiveService.class);
    static OralApiService oralApi = RetrofitFactory.create(AppConfig.jsApiBaseUrl, OralApiService.class);

    /**
     * Sends readId and token unchanged and emits data read as a boolean. Only isSuccess() is
     * checked, so on success data must be a JSON value Gson can read as a boolean. A JSON string
     * there is read with Boolean.parseBoolean, so "yes" gives false.
     */
    public static Observable<Boolean> getOralFlag(Long readId, String token) {
        return oralApi.getFlag(readId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getData().getAsBoolean());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Posts a caller-built RequestBody and emits data as a string. A numeric data value comes back
     * as its text, for example 5 as "5". An object in data makes getAsString throw, which arrives
     * as onError.
     */
    public static Observable<String> getOralText(RequestBody body, String token) {
        return oralApi.getOralText(body, token).flatMap(new Function<QualeviaResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getData().getAsString());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Uploads one file as a multipart form and, on success, emits data read as a string. The form
     * has two parts: a fixed businessType of "6", and the file under the field name multipartFile
     * with the file's own name, so a file named a.wav is sent with filename a.wav. OkHttp reads a
     * file-backed body when the request is written, so the file must still exist when the
     * Observable is subscribed.
     */
    public static Observable<String> uploadFile(File file, String token) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("businessType", "6");
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("multipartFile", file.getName(), requestFile);
        // Only the part list of the built body is passed on, so the service receives two separate
        // parts rather than one finished body.
        List<MultipartBody.Part> parts = builder.build().parts();
        return oralApi.uploadFiles(parts, token).flatMap(new Function<QualeviaResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getData().getAsString());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Requires both isSuccess() and a JSON array in data. A success whose data is an object or
     * null still becomes an error, carrying whatever message came with it. An empty array yields
     * an empty list.
     */
    public static Observable<ArrayList<OralGradeModel>> getOralGrades(Integer subjectId, String token) {
        return oralApi.getGrades(subjectId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralGradeModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralGradeModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    // The array is turned back into text and parsed with a TypeToken so Gson keeps
                    // the element type; with a raw list type the elements would come back as
                    // generic maps. Each response gets a fresh Gson instance.
                    ArrayList<OralGradeModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralGradeModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Passes the four filters in the order subject, type, grade, version. Parsing follows the same
     * array-only rule as getOralGrades.
     */
    public static Observable<ArrayList<OralMaterialModel>> getOralMaterials(Integer subjectId, Integer typeId, Integer gradeId, Integer versionId, String token) {
        return oralApi.getMaterials(subjectId, typeId, gradeId, versionId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralMaterialModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralMaterialModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OralMaterialModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralMaterialModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Unlike the list calls, this requires data to be a JSON object; an array in data counts as
     * failure. The three lookup arguments are passed unchanged.
     */
    public static Observable<OralSimulationDetailsModel> getQuestionsByKnowledgeId(String knowledgeId, Integer operate, Long evaluationId, String token) {
        return oralApi.getSimulationDetails(knowledgeId, operate, evaluationId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationDetailsModel>>() {
            @Override
            public ObservableSource<OralSimulationDetailsModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationDetailsModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationDetailsModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Emits data read as a long. A numeric string such as "42" is parsed to 42. A non-numeric
     * string makes getAsLong throw NumberFormatException, which is delivered through onError.
     */
    public static Observable<Long> getOralTimestamp(String knowledgeId, String token) {
        return oralApi.getTimestamp(knowledgeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getData().getAsLong());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the whole id list in one request and emits data as a string. An empty list is still
     * sent, since nothing here checks its size.
     */
    public static Observable<String> submitOralList(List<String> knowledgeIds, String token) {
        return oralApi.submitList(knowledgeIds, token).flatMap(new Function<QualeviaResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getData().getAsString());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Fetches knowledge items for one unit through the getPolling endpoint and parses them with
     * the array-only rule.
     */
    public static Observable<ArrayList<OralSimulationKnowledgeModel>> getOralKnowledgeList(String unitId, String token) {
        return oralApi.getPolling(unitId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralSimulationKnowledgeModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralSimulationKnowledgeModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OralSimulationKnowledgeModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralSimulationKnowledgeModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Takes the ids as one string and passes it through unchanged. The result holds
     * OralBasisModel.LateyDataEntity items, the type nested in OralBasisModel.
     */
    public static Observable<ArrayList<OralBasisModel.LateyDataEntity>> getLateData(String knowledgeIds, String token) {
        return oralApi.getLatelyData(knowledgeIds, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralBasisModel.LateyDataEntity>>>() {
            @Override
            public ObservableSource<ArrayList<OralBasisModel.LateyDataEntity>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OralBasisModel.LateyDataEntity> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralBasisModel.LateyDataEntity>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Reads data as a single object through getSimulationSort. Non-object data, including a
     * success with an empty array, becomes an error.
     */
    public static Observable<OralSimulationSortModel> getUserVoiceListenEvaluationByKnowledgeId(String knowledgeId, String token) {
        return oralApi.getSimulationSort(knowledgeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationSortModel>>() {
            @Override
            public ObservableSource<OralSimulationSortModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationSortModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationSortModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends only typeId and token and parses data with the array-only rule.
     */
    public static Observable<ArrayList<OralVersionModel>> getOralVersions(Integer typeId, String token) {
        return oralApi.getVersions(typeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralVersionModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralVersionModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OralVersionModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralVersionModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Decides success by getCode() being equal to "200" instead of by isSuccess(), and emits the
     * message rather than data. A reply with a null code throws inside the function and reaches
     * onError.
     */
    public static Observable<String> checkOralStatus(String token) {
        String.valueOf(token);
        return oralApi.checkStatus(token).flatMap(new Function<QualeviaResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("200")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Lists ongoing entries for one knowledge id. getOngoingRecords parses the same model from a
     * different endpoint, looked up by its id argument.
     */
    public static Observable<ArrayList<OngoingModel>> getOngoingList(String knowledgeId, String token) {
        return oralApi.getOngoingList(knowledgeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OngoingModel>>>() {
            @Override
            public ObservableSource<ArrayList<OngoingModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OngoingModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OngoingModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    public static Observable<ArrayList<OngoingModel>> getOngoingRecords(String id, String token) {
        return oralApi.getOngoingRecords(id, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OngoingModel>>>() {
            @Override
            public ObservableSource<ArrayList<OngoingModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OngoingModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OngoingModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Posts the caller's body and requires success plus object data. After the main parse, the
     * same Gson parses the model's voiceAnalysisDetail value again into VoiceAnalysisDetailBean
     * and stores it on the model. Callers can then read the typed bean without parsing it
     * themselves.
     */
    public static Observable<OralSimulationResultModel> getOralResultDetail(RequestBody body, String token) {
        return oralApi.getOralResultDetail(body, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationResultModel>>() {
            @Override
            public ObservableSource<OralSimulationResultModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    Gson gson = new Gson();
                    OralSimulationResultModel pptModel = gson.fromJson(jsonArray.toString(), new TypeToken<OralSimulationResultModel>() {
                    }.getType());
                    pptModel.setVoiceAnalysisDetailBean(gson.fromJson(pptModel.getVoiceAnalysisDetail(), OralSimulationResultModel.VoiceAnalysisDetailBean.class));
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * Has the same envelope rule and result type as getOralResultDetail but uses the evaluation
     * endpoint. It skips the second parse, so this method does not fill in the typed voice
     * analysis bean.
     */
    public static Observable<OralSimulationResultModel> getOralEvaluation(RequestBody body, String token) {
        return oralApi.getOralEvaluation(body, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationResultModel>>() {
            @Override
            public ObservableSource<OralSimulationResultModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationResultModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationResultModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * Parses the evaluation list, then for each item parses its analysisDetail value into
     * AnalysisDetailBean with the same Gson and stores it on that item. An empty array skips the
     * loop and emits an empty list.
     */
    public static Observable<ArrayList<OngoingModel.EvaluationBean>> getEvaluations(Long readId, String knowledgeId, String token) {
        return oralApi.getEvaluations(readId, knowledgeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OngoingModel.EvaluationBean>>>() {
            @Override
            public ObservableSource<ArrayList<OngoingModel.EvaluationBean>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<OngoingModel.EvaluationBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<OngoingModel.EvaluationBean>>() {
                    }.getType());
                    for (OngoingModel.EvaluationBean bean : list) {
                        bean.setAnalysisDetailBean(gson.fromJson(bean.getAnalysisDetail(), OngoingModel.EvaluationBean.AnalysisDetailBean.class));
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The data field is read as a string, giving an empty string when it is missing or JSON null.
     * Every "/" in it is removed, and the remaining text is parsed as AnalysisDetailBean. For
     * example, the text {"a":"x/y"} becomes {"a":"xy"} before parsing. data must be a JSON
     * primitive: an object there makes getAsString throw, which reaches onError.
     */
    public static Observable<OngoingModel.EvaluationBean.AnalysisDetailBean> getAnalysisDetail(String id, String detailId, String token) {
        return oralApi.getAnalysisDetail(id, detailId, token).flatMap(new Function<JsonObject, ObservableSource<OngoingModel.EvaluationBean.AnalysisDetailBean>>() {
            @Override
            public ObservableSource<OngoingModel.EvaluationBean.AnalysisDetailBean> apply(JsonObject resultModel) throws Exception {
                // This endpoint is read as a raw JsonObject, not as QualeviaResultModel. A
                // missing or JSON-null "success" counts as failure.
                if (getBooleanField(resultModel, "success")) {
                    String json = getStringField(resultModel, "data");
                    json = json.replace("/", "");
                    LogUtil.logError("sfdasfasdf  " + json);
                    OngoingModel.EvaluationBean.AnalysisDetailBean pptModel = new Gson().fromJson(json, new TypeToken<OngoingModel.EvaluationBean.AnalysisDetailBean>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                // The error message is also taken from the raw object; a missing message gives an
                // empty string.
                return Observable.error(new Throwable(getStringField(resultModel, "message")));
            }
        });
    }

    /**
     * Posts the audio body with classRankingId to the main service. On a code of "1" the server
     * message is emitted, not any data.
     */
    public static Observable<String> uploadAudio(String classRankingId, int type, RequestBody body) {
        return mainApi.addLessionVoice(body, classRankingId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Emits the message rather than data when isSuccess() holds, so callers get a text and not a
     * result object.
     */
    public static Observable<String> checkOralResult(String klQstId, String token) {
        return oralApi.checkOralResult(klQstId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess()) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * pageSize is sent before pageNo, matching the parameter order. Parsing follows the array-only
     * rule.
     */
    public static Observable<ArrayList<OralExpandModel>> getOralExpands(Integer pageSize, Integer pageNo, String token) {
        return oralApi.getExpands(pageSize, pageNo, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralExpandModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralExpandModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    ArrayList<OralExpandModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralExpandModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Parses the page of basics, then fills each item's ItemDataBean list by parsing its
     * klQstCount value as a JSON array with a TypeToken. The same Gson instance is reused for both
     * passes.
     */
    public static Observable<ArrayList<OralBasisModel>> getOralBasics(Integer pageSize, Integer pageNo, String knowledgeId, String token) {
        return oralApi.getBasics(pageSize, pageNo, knowledgeId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<ArrayList<OralBasisModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralBasisModel>> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<OralBasisModel> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralBasisModel>>() {
                    }.getType());
                    for (OralBasisModel basis : list) {
                        basis.setItemDataBeans(gson.fromJson(basis.getKlQstCount(), new TypeToken<ArrayList<OralBasisModel.ItemDataBean>>() {
                        }.getType()));
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Posts the body to the simulation result endpoint and requires object data.
     */
    public static Observable<OralSimulationResultModel> getOralResult(RequestBody body, String token) {
        return oralApi.getSimulationResult(body, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationResultModel>>() {
            @Override
            public ObservableSource<OralSimulationResultModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationResultModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationResultModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * Fetches the combined result for one evaluation id and requires object data.
     */
    public static Observable<OralSimulationAllResultModel> selectEvaluationInfoById(Long evaluationId, String token) {
        return oralApi.getAllResult(evaluationId, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationAllResultModel>>() {
            @Override
            public ObservableSource<OralSimulationAllResultModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationAllResultModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationAllResultModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * Has the same shape as getOralEvaluation, against the record detail endpoint.
     */
    public static Observable<OralSimulationResultModel> getOralRecord(RequestBody body, String token) {
        return oralApi.getOralRecordDetail(body, token).flatMap(new Function<QualeviaResultModel, ObservableSource<OralSimulationResultModel>>() {
            @Override
            public ObservableSource<OralSimulationResultModel> apply(QualeviaResultModel resultModel) throws Exception {
                if (resultModel.isSuccess() && resultModel.isSuccess() && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getData().getAsJsonObject();
                    OralSimulationResultModel pptModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<OralSimulationResultModel>() {
                    }.getType());
                    return Observable.just(pptModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * Asks the live service to create an order and builds OrderModel by hand from the items
     * object. Missing or JSON-null fields fall back through the helpers: strings become "",
     * total_fee becomes 0, and timestamp reaches the formatter as 0. Items that are not an object
     * turn into an error even when the code is "1".
     */
    public static Observable<OrderModel> getOrder(int cid, String promote, String studentId) {
        return userApi.buyCourse(cid, promote, studentId).flatMap(new Function<ResultModel, ObservableSource<OrderModel>>() {
            @Override
            public ObservableSource<OrderModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject objNode = resultModel.getItems().getAsJsonObject();
                    OrderModel model = new OrderModel();
                    model.timestamp = DateUtils.formatDateTimeMillis(getLongField(objNode, "timestamp"), null);
                    model.total_fee = getDoubleField(objNode, "total_fee");
                    model.out_trade_no = getStringField(objNode, "out_trade_no");
                    model.notify_url_zfb = getStringField(objNode, "notify_url_zfb");
                    return Observable.just(model);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Loads one page of 20 class records for a subject and date window, then inserts year rows
     * between them. gd picks the window through DateUtils: "1" uses fillLastWeekRange, "2"
     * fillLastMonthRange and "3" fillLastYearRange. Any other value leaves both buffers empty, so
     * empty start and end times are sent. A null gd throws NullPointerException at the switch,
     * when the method is called. The session class id is both the class argument and the key.
     */
    public static Observable<ArrayList<ClassModel>> getClassList(String subjectId, String gd, int pageNum) {
        String currentId = UserSession.getInstance().getClassIdString();
        String studentId = UserSession.getInstance().getStudentId();
        StringBuffer startTime = new StringBuffer("");
        StringBuffer endTime = new StringBuffer("");
        switch (gd) {
            case "1":
                DateUtils.fillLastWeekRange(startTime, endTime);
                break;
            case "2":
                DateUtils.fillLastMonthRange(startTime, endTime);
                break;
            case "3":
                DateUtils.fillLastYearRange(startTime, endTime);
                break;
        }
        LogUtil.logError("dddd startTime:" + startTime + " endTime:" + endTime);
        // String.valueOf keeps a null class id as the text "null" instead of throwing.
        String key = String.valueOf(currentId);
        return mainApi.getClassRecord(studentId, currentId, subjectId, startTime.toString(), endTime.toString(), pageNum, 20, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<ClassModel>>>() {
            @Override
            public ObservableSource<ArrayList<ClassModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {

                    // No type check comes before this call, so with a code of "1" items must be a
                    // JSON array; anything else throws and arrives through onError. An empty array
                    // gives an empty list.
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<ClassModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        ClassModel preModel = null;
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement obj = jsonArray.get(k).getAsJsonObject();
                            ClassModel model = new Gson().fromJson(obj.toString(), new TypeToken<ClassModel>() {
                            }.getType());
                            // Every parsed record gets type 31 and each inserted year row gets
                            // type 33, so a consumer can tell records from year rows.
                            model.type = 31;
                            model.year = DateUtils.formatChineseYear(model.startedTime);
                            model.month = DateUtils.formatChineseMonth(model.startedTime);
                            model.day = DateUtils.extractDayOfMonth(model.startedTime);
                            // showTime starts as the record's own start time and is cleared below
                            // for repeats.
                            model.showTime = model.startedTime;
                            if (preModel != null) {
                                // Only the previous record is compared, so repeats that are not
                                // adjacent keep their times. For example, records A and B on the
                                // same day, then C in a later year, give A (time shown), B (time
                                // blank), a type 33 row holding C's year, then C. No year row
                                // comes before the first record, and a change of month or day
                                // alone adds none.
                                if (preModel.year.equals(model.year) && preModel.month.equals(model.month) && preModel.day.equals(model.day)) {
                                    model.showTime = "";
                                } else {
                                    if (!preModel.year.equals(model.year)) {
                                        ClassModel temp = new ClassModel();
                                        temp.type = 33;
                                        temp.year = model.year;
                                        list.add(temp);
                                    }
                                }
                            }


                            list.add(model);
                            preModel = model;
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }


    /**
     * Uses the same window and year-row logic as getClassList, here for wrong questions. grade
     * selects the window, isConquer is passed through, and the page size is fixed at 20. Each
     * record's date field drives the grouping, and the student id comes from UserSession.
     */
    public static Observable<ArrayList<WrongQstModel>> getWrongQuestions(String subjectId, String isConquer, String grade, String pageNum) {
        String studentId = UserSession.getInstance().getStudentId();
        StringBuffer startTime = new StringBuffer("");
        StringBuffer endTime = new StringBuffer("");
        switch (grade) {
            case "1":
                DateUtils.fillLastWeekRange(startTime, endTime);
                break;
            case "2":
                DateUtils.fillLastMonthRange(startTime, endTime);
                break;
            case "3":
                DateUtils.fillLastYearRange(startTime, endTime);
                break;
        }
        LogUtil.logError("dddd startTime:" + startTime + " endTime:" + endTime);
        // This concatenates student id and subject id. For example, "100" and "7" give "1007".
        String key = String.valueOf(studentId + subjectId);
        return mainApi.getWrongQuestionList(studentId, subjectId, isConquer, startTime.toString(), endTime.toString(), pageNum, 20, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<WrongQstModel>>>() {
            @Override
            public ObservableSource<ArrayList<WrongQstModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {

                    // Here items must be an object whose dataList member is an array. A missing
                    // dataList makes get return null and the chained call throws, which reaches
                    // onError.
                    JsonArray jsonArray = resultModel.getItems().getAsJsonObject().get("dataList").getAsJsonArray();
                    ArrayList<WrongQstModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        WrongQstModel preModel = null;
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement obj = jsonArray.get(k).getAsJsonObject();
                            WrongQstModel model = new Gson().fromJson(obj.toString(), new TypeToken<WrongQstModel>() {
                            }.getType());
                            model.type = 31;
                            model.year = DateUtils.formatChineseYear(model.date);
                            model.month = DateUtils.formatChineseMonth(model.date);
                            model.day = DateUtils.extractDayOfMonth(model.date);
                            model.showTime = model.date;
                            if (preModel != null) {
                                if (preModel.year.equals(model.year) && preModel.month.equals(model.month) && preModel.day.equals(model.day)) {
                                    model.showTime = "";
                                } else {
                                    if (!preModel.year.equals(model.year)) {
                                        WrongQstModel temp = new WrongQstModel();
                                        temp.type = 33;
                                        temp.year = model.year;
                                        list.add(temp);
                                    }
                                }
                            }
                            list.add(model);

                            preModel = model;
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Uses the same window selection and key as getWrongQuestions but does no grouping. Every
     * record is marked type 31, showTime and the date parts stay as parsed, and no year rows are
     * added.
     */
    public static Observable<ArrayList<GoodQstModel>> getGoodQuestions(String subjectId, String grade, String pageNum) {
        String studentId = UserSession.getInstance().getStudentId();
        StringBuffer startTime = new StringBuffer("");
        StringBuffer endTime = new StringBuffer("");
        switch (grade) {
            case "1":
                DateUtils.fillLastWeekRange(startTime, endTime);
                break;
            case "2":
                DateUtils.fillLastMonthRange(startTime, endTime);
                break;
            case "3":
                DateUtils.fillLastYearRange(startTime, endTime);
                break;
        }
        LogUtil.logError("dddd startTime:" + startTime + " endTime:" + endTime);
        String key = String.valueOf(studentId + subjectId);
        return mainApi.getGoodQuestionList(studentId, subjectId, startTime.toString(), endTime.toString(), pageNum, 20, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<GoodQstModel>>>() {
            @Override
            public ObservableSource<ArrayList<GoodQstModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {

                    JsonArray jsonArray = resultModel.getItems().getAsJsonObject().get("dataList").getAsJsonArray();
                    ArrayList<GoodQstModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement obj = jsonArray.get(k).getAsJsonObject();
                            GoodQstModel model = new Gson().fromJson(obj.toString(), new TypeToken<GoodQstModel>() {
                            }.getType());
                            model.type = 31;


                            list.add(model);
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Fetches a page of homework with a caller-chosen size and number. grade chooses the start of
     * the window as in the other list calls, and the start buffer itself, not its string, is
     * passed to the service. The student id is sent twice, as the first and the last argument.
     */
    public static Observable<ArrayList<HomeWorkListModel>> getHomeWorkList(int pageSize, int pageNum, String isToday, String isFuture, String grade, String isComplete, String subjectId) {
        StringBuffer startTime = new StringBuffer("");
        StringBuffer endTime = new StringBuffer("");
        switch (grade) {
            case "1":
                DateUtils.fillLastWeekRange(startTime, endTime);
                break;
            case "2":
                DateUtils.fillLastMonthRange(startTime, endTime);
                break;
            case "3":
                DateUtils.fillLastYearRange(startTime, endTime);
                break;
        }
        LogUtil.logError("eeee startTime:" + startTime + " endTime:" + endTime);
        String studentId = UserSession.getInstance().getStudentId();
        // the end time is sent as an empty buffer
        return mainApi.getHomeworkList(studentId, pageSize, pageNum, isToday, isFuture, startTime, new StringBuffer(), isComplete, subjectId, studentId).flatMap(new Function<ResultModel, ObservableSource<ArrayList<HomeWorkListModel>>>() {
            @Override
            public ObservableSource<ArrayList<HomeWorkListModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    // items must be a JSON array here, since no type check comes first.
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<HomeWorkListModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<HomeWorkListModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }


    public static Observable<ArrayList<CompleteModel>> getCompletedList(String knowledgeId, String status) {
        //用户当前班级
        UserModel user = UserSession.getInstance().getUser();
        // This concatenates knowledge id and status. For example, "15" and "2" give "152".
        String key = knowledgeId + status;
        // Class id and user id come from the session's UserModel, each converted with
        // String.valueOf. Items must be an array.
        return mainApi.getReviewNavigate(knowledgeId, String.valueOf(user.getClassId()), String.valueOf(user.getId()), status, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<CompleteModel>>>() {
            @Override
            public ObservableSource<ArrayList<CompleteModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<CompleteModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CompleteModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Unlike most list calls, a code of "1" with items that are not an array yields an empty list
     * instead of an error, so callers receive a list either way. The class id serves as both
     * argument and key.
     */
    public static Observable<ArrayList<ReviewModel>> getReviews() {
        String id = UserSession.getInstance().getClassIdString();
        String key = String.valueOf(id);
        return mainApi.review(id, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<ReviewModel>>>() {
            @Override
            public ObservableSource<ArrayList<ReviewModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {

                    if (resultModel.getItems() instanceof JsonArray) {
                        JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                        ArrayList<ReviewModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ReviewModel>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                    return Observable.just(new ArrayList<>());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Copies each field of the items object through the helpers, so a missing string becomes ""
     * and a missing number becomes 0; an absent FORCED, for example, reads as 0. No arguments or
     * key are sent.
     */
    public static Observable<VersionModel> getVersion() {

        return mainApi.getApkVersion().flatMap(new Function<ResultModel, ObservableSource<VersionModel>>() {
            @Override
            public ObservableSource<VersionModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject objNode = resultModel.getItems().getAsJsonObject();
                    VersionModel model = new VersionModel();
                    model.setNAME(getStringField(objNode, "NAME"));
                    model.setDIR(getStringField(objNode, "DIR"));
                    model.setDRSC(getStringField(objNode, "DRSC"));
                    model.setPLAT_TYPE(getIntField(objNode, "PLAT_TYPE"));
                    model.setSTATUS(getIntField(objNode, "STATUS"));
                    model.setFORCED(getIntField(objNode, "FORCED"));
                    model.setSYS_TYPE(getIntField(objNode, "SYS_TYPE"));
                    model.setVERSION_CODE(getStringField(objNode, "VERSION_CODE"));

                    return Observable.just(model);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the old and new passwords as given. On success it emits the fixed string "1" rather
     * than the server message.
     */
    public static Observable<String> updatePassword(String oldPassword, String newPassword) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId);
        return mainApi.updatePwd(studentId, oldPassword, newPassword, key).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Student, class and grade ids all come from UserSession. The ranking arrives as one object
     * and is parsed into ScoreRankModel.
     */
    public static Observable<ScoreRankModel> getScoreRank(int status) {
        String studentId = UserSession.getInstance().getStudentId();
        String classId = UserSession.getInstance().getClassIdString();
        String gradeId = UserSession.getInstance().getGradeIdString();
        // This concatenates student, class, grade and status. For example, "12", "3", "4"
        // and 1 give "12341".
        String key = studentId + classId + gradeId + status;
        return mainApi.getIntegralRankingByGrade(studentId, classId, gradeId, status, key).flatMap(new Function<ResultModel, ObservableSource<ScoreRankModel>>() {
            @Override
            public ObservableSource<ScoreRankModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    ScoreRankModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<ScoreRankModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Reads the time member as a long. If it is missing or JSON null, the helper gives 0, and that
     * 0 is emitted as a normal value rather than an error.
     */
    public static Observable<Long> getServerTime() {
        return mainApi.getServerTime().flatMap(new Function<ResultModel, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Long time = getLongField(jsonObject, "time");
                    return Observable.just(time);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Loads subjects for the session's class id, held in a variable named gradeId, which is also
     * the key. When the array has elements, the shared SubjectStore list is first cleared and then
     * refilled in result order, so repeated calls do not stack duplicates, and the raw items are
     * cached in StringCache under the student id. An empty array returns an empty list and leaves
     * both the store and the cache as they were.
     */
    public static Observable<ArrayList<SubjectModel>> getSubjects() {
        String gradeId = UserSession.getInstance().getClassIdString();
        String key = gradeId;
        return mainApi.getSubjectList(gradeId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<SubjectModel>>>() {
            @Override
            public ObservableSource<ArrayList<SubjectModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<SubjectModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        SubjectStore.getSubjectList().clear();
                        for (int k = 0; k < jsonArray.size(); k++) {
                            SubjectModel model = new SubjectModel();
                            JsonObject jsonObject = jsonArray.get(k).getAsJsonObject();
                            // ID and versionId are read as ints, 0 when missing.
                            model.setID(getIntField(jsonObject, "ID"));
                            model.setNAME(getStringField(jsonObject, "NAME"));
                            model.setVersionId(getIntField(jsonObject, "versionId"));
                            list.add(model);
                            SubjectStore.getSubjectList().add(model);
                        }
                        StringCache.getInstance().put(UserSession.getInstance().getStudentId(), resultModel.getItems().toString());
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the session class id twice and builds each CourseModel by hand. Start and end times
     * are read as ints from startTimeL and endTimeL, separately from the display strings
     * startTimeStr and endTimeStr. Any missing number becomes 0 and any missing string becomes "".
     */
    public static Observable<ArrayList<CourseModel>> getCourses() {
        String classId = UserSession.getInstance().getClassIdString();
        return mainApi.getClassSchedule(classId, classId).flatMap(new Function<ResultModel, ObservableSource<ArrayList<CourseModel>>>() {
            @Override
            public ObservableSource<ArrayList<CourseModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<CourseModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonObject jsonObject = jsonArray.get(k).getAsJsonObject();
                            CourseModel model = new CourseModel();
                            model.setClassId(getIntField(jsonObject, "classId"));
                            model.setEndTime(getIntField(jsonObject, "endTimeL"));
                            model.setGradeId(getIntField(jsonObject, "gradeId"));
                            model.setId(getIntField(jsonObject, "id"));
                            model.setSchoolId(getIntField(jsonObject, "schoolId"));
                            model.setSortId(getIntField(jsonObject, "sortId"));
                            model.setStartTime(getIntField(jsonObject, "startTimeL"));
                            model.setSubjectId(getIntField(jsonObject, "subjectId"));
                            model.setSubjectName(getStringField(jsonObject, "subjectName"));
                            model.setWeekDay(getIntField(jsonObject, "weekDay"));
                            model.setStartTimeStr(getStringField(jsonObject, "startTimeStr"));
                            model.setEndTimeStr(getStringField(jsonObject, "endTimeStr"));
                            list.add(model);
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    public static Observable<ArrayList<GradeModel>> getGrades(String subjectId, String textbookVersion) {
        // The request key joins subjectId and textbookVersion with no separator, so "4" and "2"
        // give "42", while the cache key below adds "_".
        String key = subjectId + textbookVersion;
        return mainApi.getGradeList(subjectId, textbookVersion, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<GradeModel>>>() {
            @Override
            public ObservableSource<ArrayList<GradeModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<GradeModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<GradeModel>>() {
                    }.getType());
                    // The raw items are cached under subjectId and textbookVersion joined by "_",
                    // for example "4_2", so no other selection's key can match it.
                    StringCache.getInstance().put(subjectId + "_" + textbookVersion, resultModel.getItems().toString());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Passes studentId and roomId to the live service and emits the server message on a code of
     * "1".
     */
    public static Observable<String> addGroupMember(String studentId, String roomId) {
        return userApi.addGroupMember(studentId, roomId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * userName is sent twice, as the first and the last argument, with info between them. The
     * server message is emitted on success.
     */
    public static Observable<String> logToMemcache(String userName, String info) {
        return userApi.logToMemcache(userName, info, userName).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Asks for the student's unsubmitted homework and parses the whole items object into
     * HomeWorkModel.
     */
    public static Observable<HomeWorkModel> getHomeWork() {
        String stuId = UserSession.getInstance().getStudentId();
        String key = stuId;
        return mainApi.findMyUnSubmitHomework(stuId, key).flatMap(new Function<ResultModel, ObservableSource<HomeWorkModel>>() {
            @Override
            public ObservableSource<HomeWorkModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    HomeWorkModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<HomeWorkModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Parses only the navigate member of the items object into PreviewModel.
     */
    public static Observable<PreviewModel> getPreview(String taskId, String classType) {
        String studentId = UserSession.getInstance().getStudentId();
        // This is the task id followed by the student id. getPreviewPpts builds the identical key
        // for the same endpoint.
        String key = taskId + studentId;
        return mainApi.getPreviewDetail(studentId, taskId, classType, key).flatMap(new Function<ResultModel, ObservableSource<PreviewModel>>() {
            @Override
            public ObservableSource<PreviewModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    JsonElement jsonArray = jsonObject.get("navigate");
                    // A missing navigate member makes get return null. A JSON null is a JsonNull
                    // whose toString is "null", which the next check catches. Both cases give the
                    // same fixed error message instead of a null model.
                    if (jsonArray == null) {
                        return Observable.error(new Throwable("数据为空"));
                    }
                    if ("null".equals(jsonArray.toString())) {
                        return Observable.error(new Throwable("数据为空"));
                    }
                    PreviewModel models = new Gson().fromJson(jsonArray.toString(), new TypeToken<PreviewModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Uses the same endpoint and key as getPreview but reads the datas array instead of navigate.
     * items must be an object, since no type check comes first. A missing datas member makes
     * getAsJsonArray return null, and the result is an empty list.
     */
    public static Observable<ArrayList<NewPptModel>> getPptList(String taskId, String classType) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = taskId + studentId;
        return mainApi.getPreviewDetail(studentId, taskId, classType, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<NewPptModel>>>() {
            @Override
            public ObservableSource<ArrayList<NewPptModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonObject().getAsJsonArray("datas");
                    ArrayList<NewPptModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement pptObj = jsonArray.get(k).getAsJsonObject();
                            NewPptModel models = new Gson().fromJson(pptObj.toString(), new TypeToken<NewPptModel>() {
                            }.getType());
                            list.add(models);
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Loads 20 previews per page. The key appends pageNum to the student id as text, so "12" and
     * page 3 give "123". Date parts come from createTime through the DateUtils OfDateTime
     * variants, and showTime is blanked when a preview falls on the same day as the one before it.
     * Unlike getClassList, no year rows are inserted and no type is set.
     */
    public static Observable<ArrayList<PreviewModel>> getPreviewList(int pageNum, Long subjectId) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId + pageNum);
        return mainApi.getPreviewList(studentId, pageNum, 20, subjectId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<PreviewModel>>>() {
            @Override
            public ObservableSource<ArrayList<PreviewModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PreviewModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        PreviewModel preModel = null;
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement obj = jsonArray.get(k).getAsJsonObject();
                            PreviewModel model = new Gson().fromJson(obj.toString(), new TypeToken<PreviewModel>() {
                            }.getType());
                            model.showTime = model.createTime;
                            // year is computed from showTime, which at this point still equals
                            // createTime, so all three parts come from the same value.
                            model.year = DateUtils.formatChineseYearOfDateTime(model.showTime);
                            model.month = DateUtils.formatChineseMonthOfDateTime(model.createTime);
                            model.day = DateUtils.extractDayOfMonthFromDateTime(model.createTime);

                            if (preModel != null) {
                                if (preModel.year.equals(model.year) && preModel.month.equals(model.month) && preModel.day.equals(model.day)) {
                                    model.showTime = "";
                                }
                            }
                            list.add(model);
                            preModel = model;
                        }
                    }
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The session user's id is sent as the user argument, and the key is the class id followed by
     * it. knowledgeId and subjectId pass through unchanged.
     */
    public static Observable<ArrayList<PreviewVideoModel>> getPreviewVideos(String classId, String knowledgeId, String subjectId) {
        String currentId = UserSession.getInstance().getUser().getId();
        // This is the class id followed by the session user id.
        String key = classId + currentId;
        return mainApi.getVideoTask(classId, knowledgeId, currentId, subjectId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<PreviewVideoModel>>>() {
            @Override
            public ObservableSource<ArrayList<PreviewVideoModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PreviewVideoModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<PreviewVideoModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Takes the same arguments and builds the same key as getPreviewVideos, but calls the audio
     * task endpoint. The result type is still PreviewVideoModel.
     */
    public static Observable<ArrayList<PreviewVideoModel>> getPreviewVideosByTime(String classId, String knowledgeId, String subjectId) {
        String currentId = UserSession.getInstance().getUser().getId();
        String key = classId + currentId;
        return mainApi.getAudioTask(classId, knowledgeId, currentId, subjectId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<PreviewVideoModel>>>() {
            @Override
            public ObservableSource<ArrayList<PreviewVideoModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PreviewVideoModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<PreviewVideoModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Passes the student id and date string to the live service's schedule endpoint; the key is
     * the student id alone.
     */
    public static Observable<ArrayList<CalendarModel>> getCalendars(String studentId, String date) {
        String key = String.valueOf(studentId);
        return userApi.getLiveSchedule(studentId, date, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<CalendarModel>>>() {
            @Override
            public ObservableSource<ArrayList<CalendarModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<CalendarModel> calendarList = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CalendarModel>>() {
                    }.getType());
                    return Observable.just(calendarList);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Only the message id is sent, with no key. The items object is parsed whole into
     * SystemMsgModel.
     */
    public static Observable<SystemMsgModel> getSystemMsg(String msgId) {
        return mainApi.getSysMsgDetail(msgId).flatMap(new Function<ResultModel, ObservableSource<SystemMsgModel>>() {
            @Override
            public ObservableSource<SystemMsgModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    SystemMsgModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<SystemMsgModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the session user's id and no key. The reply must be an array.
     */
    public static Observable<ArrayList<SystemMsgModel>> getSystemMsgs() {
        UserModel user = UserSession.getInstance().getUser();
        return mainApi.autoPopMsg(user.getId()).flatMap(new Function<ResultModel, ObservableSource<ArrayList<SystemMsgModel>>>() {
            @Override
            public ObservableSource<ArrayList<SystemMsgModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<SystemMsgModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<SystemMsgModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The unread totals arrive as one object and are parsed into MsgModel.
     */
    public static Observable<MsgModel> getUnreadCount() {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId);
        return mainApi.getNoReadNum(studentId, key).flatMap(new Function<ResultModel, ObservableSource<MsgModel>>() {
            @Override
            public ObservableSource<MsgModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    MsgModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<MsgModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends every profile field as given, with the session student id first and again last.
     * Success emits "1".
     */
    public static Observable<String> submitForm(String nickName, String birthday, String signature, String phone, String qq, String email, String sex, String headImg) {
        String stuId = UserSession.getInstance().getStudentId();
        return mainApi.updateStudentInfo(stuId, nickName, birthday, signature, phone, qq, email, sex, headImg, stuId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Parses a plain array of strings; no arguments are sent.
     */
    public static Observable<ArrayList<String>> getStudentHeadImages() {
        return mainApi.getStudentHeadImg().flatMap(new Function<ResultModel, ObservableSource<ArrayList<String>>>() {
            @Override
            public ObservableSource<ArrayList<String>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<String> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * userId is sent twice, first and last, with homeworkSendId and the long startTime between
     * them. The server message is emitted on success.
     */
    public static Observable<String> submitTimedRecord(String userId, String homeworkSendId, long startTime) {
        return mainApi.setHomeworkStartTime(userId, homeworkSendId, startTime, userId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Requests a token for userName, which is sent twice. A code of "1" with items that are not an
     * object falls through to the error path, so that error carries the message of a reply the
     * server marked successful.
     */
    public static Observable<TokenModel> getRongToken(String userName) {
        return mainApi.getRongYunToken(userName, userName).flatMap(new Function<ResultModel, ObservableSource<TokenModel>>() {
            @Override
            public ObservableSource<TokenModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    LogUtil.logError("aaaaaaaaa  ");
                    if (resultModel.getItems() instanceof JsonObject) {
                        JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                        LogUtil.logError("aaaaaaaaajsonObject  ");
                        TokenModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<TokenModel>() {
                        }.getType());
                        return Observable.just(models);
                    }
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * lectureId is sent twice, first and last, with courseId between them. A missing url member
     * gives an empty string, which is emitted as a normal value.
     */
    public static Observable<String> getPlaybackUrl(String lectureId, String courseId) {
        return userApi.getPlayBackUrl(lectureId, courseId, lectureId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    String url = getStringField(jsonObject, "url");
                    return Observable.just(url);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends a report without returning anything. It subscribes on the io scheduler, observes on
     * the main thread, ignores errors and completion, and only logs the emitted value. The
     * Disposable is not kept, so the call cannot be cancelled. Arguments map by position onto
     * submitReport, so classId arrives there as fileName and agoraUserId as msg.
     */
    public static void submitAndLog(String rankingFilePath, String type, String classId, String agoraUserId) {
        submitReport(rankingFilePath, type, classId, agoraUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException ex) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String o) {
                LogUtil.logError("sadfss" + o);
            }
        });
    }

    /**
     * Private; its one caller is submitAndLog. Sends the session user's student number from
     * getSTU_NUM first and again last, with the four report values between them, and emits "1" on
     * success.
     */
    private static Observable<String> submitReport(String url, String type, String fileName, String msg) {
        String studentId = UserSession.getInstance().getUser().getSTU_NUM();

        return userApi.addLiveScreencap(studentId, url, type, fileName, msg, studentId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Reads the room id from the stored "classid" preference rather than from UserSession, falling
     * back to an empty string, and uses it as the key. The sign list arrives as one object.
     */
    public static Observable<SignUserListModel> getSignUserList(String subjectId, String liveTeachingRecordId) {
        String chatRoomId = SpUtils.getString("classid", "");
        String key = String.valueOf(chatRoomId);
        return mainApi.getStudentSignList(chatRoomId, subjectId, liveTeachingRecordId, key).flatMap(new Function<ResultModel, ObservableSource<SignUserListModel>>() {
            @Override
            public ObservableSource<SignUserListModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    SignUserListModel models = new Gson().fromJson(jsonObject.toString(), new TypeToken<SignUserListModel>() {
                    }.getType());
                    return Observable.just(models);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the student id and message id; success emits "1".
     */
    public static Observable<String> markStudentMessage(String studentMsgId) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId);
        return mainApi.markStudentMsg(studentId, studentMsgId, key).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Builds a sign-in from the stored "classid" preference, the session student id and the push
     * registration id. Success here only means the code is not null. Whatever code the server
     * returns, "1" or any other, is emitted for the caller to interpret, and only a null code
     * becomes an error.
     */
    public static Observable<String> studentSign(String subjectId, String knowledgeId, String liveTeachingRecordId, String teacherId) {
        String groupNo = SpUtils.getString("classid", "");
        String userId = UserSession.getInstance().getStudentId();
        String registrationId = PushReceiver.getRegistrationId();
        String key = String.valueOf(groupNo);
        return mainApi.studentSign(groupNo, subjectId, knowledgeId, liveTeachingRecordId, teacherId, userId, registrationId, key).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (!(resultModel.getCode() == null)) {
                    return Observable.just(resultModel.getCode());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Reads the settings saved under the key_rush_ preferences, using empty strings as defaults
     * and 1 for the count, so a missing count sends 1. The student id is sent first and last, and
     * the server message is emitted on a code of "1".
     */
    public static Observable<String> submitRush() {
        String stuId = UserSession.getInstance().getStudentId();
        String currentId = UserSession.getInstance().getClassIdString();
        String subjectId = SpUtils.getString("key_rush_subject_id", "");
        String versionId = SpUtils.getString("key_rush_batch_id", "");
        String classCategoryId = SpUtils.getString("key_rush_class_record_id", "");
        int qdRate = SpUtils.getInt("key_rush_qd_count", 1);
        return mainApi.grabClass(stuId, subjectId, currentId, versionId, classCategoryId, qdRate, stuId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {

                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Reads the class id from the stored "classid" preference and uses it as the key. Each array
     * element is parsed on its own into ClassRecordModel.
     */
    public static Observable<ArrayList<ClassRecordModel>> getClassRecords(String liveTeachingRecordId, String knowledgeId) {
        String classId = SpUtils.getString("classid", "");
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(classId);
        return mainApi.getClassContentNew(classId, studentId, liveTeachingRecordId, knowledgeId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<ClassRecordModel>>>() {
            @Override
            public ObservableSource<ArrayList<ClassRecordModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<ClassRecordModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement pptObj = jsonArray.get(k).getAsJsonObject();
                            ClassRecordModel models = new Gson().fromJson(pptObj.toString(), new TypeToken<ClassRecordModel>() {
                            }.getType());
                            list.add(models);
                        }
                    }
                    return Observable.just(list);

                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }


    /**
     * isRead and pageIndex pass through unchanged, and the key is the student id. Elements are
     * parsed one at a time, and an empty array gives an empty list.
     */
    public static Observable<ArrayList<PushCommandModel>> getStudentMessages(int isRead, int pageIndex) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId);
        return mainApi.getStudentMsg(studentId, isRead, pageIndex, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<PushCommandModel>>>() {
            @Override
            public ObservableSource<ArrayList<PushCommandModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PushCommandModel> list = new ArrayList<>();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement pptObj = jsonArray.get(k).getAsJsonObject();
                            PushCommandModel models = new Gson().fromJson(pptObj.toString(), new TypeToken<PushCommandModel>() {
                            }.getType());
                            list.add(models);
                        }
                    }
                    return Observable.just(list);

                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The arguments go to the service in reverse order: record id first, teacher id second. items
     * must be an object, and its pushdata member is emitted as a string, empty when missing.
     */
    public static Observable<String> getCachedPptUrl(String teacherId, String current_classRecord_id) {
        return mainApi.getCachePPTUrl(current_classRecord_id, teacherId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    String content = getStringField(jsonObject, "pushdata");
                    return Observable.just(content);

                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Has the same shape as markStudentMessage, against the delete endpoint.
     */
    public static Observable<String> deleteStudentMessage(String studentMsgId) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = String.valueOf(studentId);
        return mainApi.delStudentMsg(studentId, studentMsgId, key).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The key puts the class id before the student id, so "3" and "12" give "312". On success,
     * items itself is read with getAsString, so an object there throws and reaches onError.
     */
    public static Observable<String> sendGreetings() {
        String studentId = UserSession.getInstance().getStudentId();
        String chatRoomId = UserSession.getInstance().getClassIdString();
        String key = chatRoomId + studentId;
        return mainApi.greetings(chatRoomId, studentId, key).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getItems().getAsString());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Lists live lectures for a student on one date string; the key is the student id.
     */
    public static Observable<ArrayList<LiveCourseModel>> getLiveCourses(String studentId, String date) {
        String key = String.valueOf(studentId);
        return userApi.getLiveLectureByDate(studentId, date, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<LiveCourseModel>>>() {
            @Override
            public ObservableSource<ArrayList<LiveCourseModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<LiveCourseModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<LiveCourseModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * As in getReviews, a code of "1" with non-array items gives an empty list.
     */
    public static Observable<ArrayList<LiveCourseDetailModel>> getLiveCourseDetailList(int gradeId, String subjectId, int pageNo) {
        String key = String.valueOf(gradeId);
        // The page size is fixed at 20, and the key is the grade id alone.
        return userApi.getLiveReview(gradeId, subjectId, pageNo, 20, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<LiveCourseDetailModel>>>() {
            @Override
            public ObservableSource<ArrayList<LiveCourseDetailModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonArray) {
                        JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                        ArrayList<LiveCourseDetailModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<LiveCourseDetailModel>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                    return Observable.just(new ArrayList<>());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The key is the course id as text, so 7 gives "7", while the student id goes only as the
     * first argument.
     */
    public static Observable<LiveCourseDetailModel> getLiveCourseDetail(String studentId, int courseId) {
        String key = String.valueOf(courseId);
        return userApi.getCourseByIdNew(studentId, courseId, key).flatMap(new Function<ResultModel, ObservableSource<LiveCourseDetailModel>>() {
            @Override
            public ObservableSource<LiveCourseDetailModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    LiveCourseDetailModel detailModel = new Gson().fromJson(jsonObject.toString(), new TypeToken<LiveCourseDetailModel>() {
                    }.getType());
                    return Observable.just(detailModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Lists registered live courses for a student. As in getLiveCourseDetailList, non-array items
     * under a code of "1" give an empty list.
     */
    public static Observable<ArrayList<LiveCourseDetailModel>> getLiveCourseDetails(String studentId) {
        String key = String.valueOf(studentId);
        return userApi.liveRegCourse(studentId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<LiveCourseDetailModel>>>() {
            @Override
            public ObservableSource<ArrayList<LiveCourseDetailModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonArray) {
                        JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                        ArrayList<LiveCourseDetailModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<LiveCourseDetailModel>>() {
                        }.getType());
                        return Observable.just(list);
                    }
                    return Observable.just(new ArrayList<>());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the five values unchanged and no key. Only onlineCount is copied into a fresh
     * OnlineCountModel, 0 when missing.
     */
    public static Observable<OnlineCountModel> getOnlineCount(String studentId, String roomId, int flag, int source, String version) {
        return userApi.dealLectureRoomSize(studentId, roomId, flag, source, version).flatMap(new Function<ResultModel, ObservableSource<OnlineCountModel>>() {
            @Override
            public ObservableSource<OnlineCountModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    OnlineCountModel countModel = new OnlineCountModel();
                    countModel.setOnlineCount(getIntField(jsonObject, "onlineCount"));
                    return Observable.just(countModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * A code of "1" with items that are not an object emits a fresh LiveCourseModel with default
     * fields instead of an error, so a caller receives a model either way.
     */
    public static Observable<LiveCourseModel> getLiveCourse(String studentId, int gradeId) {
        String key = String.valueOf(studentId);
        return userApi.getMyLatelyLive(studentId, gradeId, key).flatMap(new Function<ResultModel, ObservableSource<LiveCourseModel>>() {
            @Override
            public ObservableSource<LiveCourseModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonObject) {
                        JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                        LiveCourseModel courseModel = new Gson().fromJson(jsonObject.toString(), new TypeToken<LiveCourseModel>() {
                        }.getType());
                        return Observable.just(courseModel);
                    }
                    return Observable.just(new LiveCourseModel());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The user id comes from the session and the room id from the stored "classid" preference,
     * which is also the key.
     */
    public static Observable<ClassRoomModel> getClassRoom() {
        String userId = UserSession.getInstance().getStudentId();
        String chatRoomId = SpUtils.getString("classid", "");
        String key = String.valueOf(chatRoomId);

        return mainApi.getClassRoom(userId, chatRoomId, key).flatMap(new Function<ResultModel, ObservableSource<ClassRoomModel>>() {
            @Override
            public ObservableSource<ClassRoomModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    ClassRoomModel model = new Gson().fromJson(jsonObject.toString(), new TypeToken<ClassRoomModel>() {
                    }.getType());
                    return Observable.just(model);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Builds no new user. On a code of "1" it takes the UserModel returned by
     * UserSession.getUser(), sets its userSig from the sig member when items is an object, and
     * emits that same object; a missing sig gives an empty string. Without an object, the user is
     * emitted with its sig unchanged.
     */
    public static Observable<UserModel> getUserWithSig(String studentId) {
        String key = String.valueOf(studentId);
        return userApi.getSignByStudentId(studentId, key).flatMap(new Function<ResultModel, ObservableSource<UserModel>>() {
            @Override
            public ObservableSource<UserModel> apply(ResultModel resultModel) throws Exception {

                if (resultModel.getCode().equals("1")) {
                    UserModel user = UserSession.getInstance().getUser();
                    if (resultModel.getItems() instanceof JsonObject) {
                        user.setUserSig(getStringField((JsonObject) resultModel.getItems(), "sig"));
                    }

                    return Observable.just(user);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Saves the push registration id to preferences only when it is not null, but sends it either
     * way, so a null id still reaches the request. nickName is sent first and last, and on success
     * the items object is parsed into a new UserModel.
     */
    public static Observable<UserModel> login(String nickName, String password, String versionId, String mac_addr) {
        String registrationId = PushReceiver.getRegistrationId();
        if (registrationId != null) {
            SpUtils.putString("registrationId", registrationId);
        }
        return mainApi.login(nickName, password, registrationId, versionId, mac_addr, nickName).flatMap(new Function<ResultModel, ObservableSource<UserModel>>() {
            @Override
            public ObservableSource<UserModel> apply(ResultModel resultModel) throws Exception {
                LogUtil.logError("dafafa a ");
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    UserModel userModel = new Gson().fromJson(jsonObject.toString(), new TypeToken<UserModel>() {
                    }.getType());
                    return Observable.just(userModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Loads a user by id. String.valueOf leaves a non-null id unchanged and turns null into
     * "null".
     */
    public static Observable<UserModel> loginQuick(String userId) {
        String key = String.valueOf(userId);
        return mainApi.getStudentById(String.valueOf(userId), key).flatMap(new Function<ResultModel, ObservableSource<UserModel>>() {
            @Override
            public ObservableSource<UserModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    UserModel userModel = new Gson().fromJson(jsonObject.toString(), new TypeToken<UserModel>() {
                    }.getType());
                    return Observable.just(userModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    public static Observable<ArrayList<NewPptModel>> getNewPpts(String knowledgeId, String classLink, String category) {
        UserModel user = UserSession.getInstance().getUser();
        // This concatenates knowledge id, class link and category without separators.
        String key = knowledgeId + classLink + category;
        // Class id and user id come from the session's UserModel, and the review detail must be an
        // array.
        return mainApi.getReviewDetail(knowledgeId, String.valueOf(user.getClassId()), String.valueOf(user.getId()), classLink, category, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<NewPptModel>>>() {
            @Override
            public ObservableSource<ArrayList<NewPptModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<NewPptModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<NewPptModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    public static Observable<ArrayList<PptPlaybackModel>> getPptPlayback(String classId, String knowledgeId, String classLink, String category, String videoClass) {
        UserModel user = UserSession.getInstance().getUser();
        // This concatenates the ids with no separator. For example, knowledgeId "5", classLink "8"
        // and category "2" give "582".
        String key = knowledgeId + classLink + category;
        Observable<ResultModel> observable;
        // Only videoClass "1" uses the review endpoint with knowledgeId, classLink, category and the
        // derived key. Any other value queries by classId alone, and those other arguments are not
        // sent.
        if (videoClass.equals("1")) {
            observable = mainApi.getRoomRecordReview(knowledgeId, String.valueOf(user.getClassId()), String.valueOf(user.getId()), classLink, category, key);
        } else {
            observable = mainApi.getRoomRecord(classId, classId);
        }
        return observable.flatMap(new Function<ResultModel, ObservableSource<ArrayList<PptPlaybackModel>>>() {
            @Override
            public ObservableSource<ArrayList<PptPlaybackModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PptPlaybackModel> pptModels = new ArrayList<>();
                    PptPlaybackModel preModel = null;
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // flag ends true only when there are at least two items and some item's
                        // formatted start time differs from the first item's. Traces: one item
                        // gives false; times X, X, X give false; X, X, Y give true, because the
                        // loop breaks at the first difference before flag is overwritten; X, Y
                        // gives true at once.
                        boolean flag = true;
                        String timeStr = "";
                        // only taken over when every item has been checked
                        boolean hasDaysFlag = true;

                        // The loop has no condition and leaves only through one of its breaks.
                        for (int k = 0; ; k++) {
                            if (k >= jsonArray.size()) {
                                flag = hasDaysFlag;
                                break;
                            }
                            JsonElement pptObj = jsonArray.get(k).getAsJsonObject();
                            PptPlaybackModel ppt = new Gson().fromJson(pptObj.toString(), new TypeToken<PptPlaybackModel>() {
                            }.getType());

                            LogUtil.logError("fasfaf  " + DateUtils.formatChineseDateTime(ppt.getStartTime()));
                            // A single item sets flag to false without any comparison.
                            if (jsonArray.size() == 1) {
                                flag = false;
                                break;
                            }
                            if (k == 0) {
                                timeStr = DateUtils.formatChineseDateTime(ppt.getStartTime());
                            } else {
                                if (timeStr.equals(DateUtils.formatChineseDateTime(ppt.getStartTime()))) {
                                    hasDaysFlag = false;
                                } else {
                                    break;
                                }
                            }
                        }
                        LogUtil.logError("Fdasfa  " + flag);
                        // The array is parsed a second time to build the output, so the first pass
                        // only computes flag.
                        for (int k = 0; k < jsonArray.size(); k++) {
                            JsonElement pptObj = jsonArray.get(k).getAsJsonObject();
                            PptPlaybackModel ppt = new Gson().fromJson(pptObj.toString(), new TypeToken<PptPlaybackModel>() {
                            }.getType());
                            ppt.setShowTime(ppt.getStartTime());
                            ppt.setYear(DateUtils.formatChineseYearOfDateTime(ppt.getStartTime()));
                            ppt.setMonth(DateUtils.formatChineseMonthOfDateTime(ppt.getStartTime()));
                            ppt.setDay(DateUtils.extractDayOfMonthFromDateTime(ppt.getStartTime()));
                            if (preModel != null) {
                                // Compares with the previous output item only, as in
                                // getPreviewList. The year, month and day strings come from the
                                // OfDateTime formatters.
                                if (preModel.getYear().equals(ppt.getYear()) && preModel.getMonth().equals(ppt.getMonth()) && preModel.getDay().equals(ppt.getDay())) {
                                    ppt.setShowTime("");
                                }
                            }
                            // Every item receives the same flag value.
                            ppt.setIshasDays(flag);
                            pptModels.add(ppt);
                            preModel = ppt;
                        }
                    }
                    // An empty array skips both passes and emits an empty list.
                    return Observable.just(pptModels);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends only the task id, with no key, and parses the vote results as an array.
     */
    public static Observable<ArrayList<ContributeModel>> getContributes(String customTaskSendId) {
        return mainApi.getCustomVoteResult(customTaskSendId).flatMap(new Function<ResultModel, ObservableSource<ArrayList<ContributeModel>>>() {
            @Override
            public ObservableSource<ArrayList<ContributeModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement pptObj = resultModel.getItems().getAsJsonArray();

                    ArrayList<ContributeModel> bean = new Gson().fromJson(pptObj.toString(), new TypeToken<ArrayList<ContributeModel>>() {
                    }.getType());
                    return Observable.just(bean);

                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Page number and size are both chosen by the caller here, and the key is the session class
     * id.
     */
    public static Observable<ArrayList<RankModel>> getRankList(int pageNum, int pageSize) {
        String chatRoomId = UserSession.getInstance().getClassIdString();
        String key = String.valueOf(chatRoomId);
        return mainApi.getClassRankingList(chatRoomId, pageNum, pageSize, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<RankModel>>>() {
            @Override
            public ObservableSource<ArrayList<RankModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")&&resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<RankModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<RankModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Unlike getScoreRank, class and grade come from the caller as ints, and only the student id
     * comes from the session.
     */
    public static Observable<IntegralModel> getIntegral(int classId, int gradeId, int status) {
        String studentId = UserSession.getInstance().getStudentId();
        // This concatenates the four values. For example, "12", class 1, grade 2 and status 20 give
        // "121220".
        String key = studentId + String.valueOf(classId) + String.valueOf(gradeId) + String.valueOf(status);
        return mainApi.getIntegralRanking(studentId, classId, gradeId, status, key).flatMap(new Function<ResultModel, ObservableSource<IntegralModel>>() {
            @Override
            public ObservableSource<IntegralModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getItems().getAsJsonObject();
                    IntegralModel model = new Gson().fromJson(jsonObject.toString(), new TypeToken<IntegralModel>() {
                    }.getType());
                    return Observable.just(model);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The key appends status to the student id, so "12" and status 1 give "121".
     */
    public static Observable<ArrayList<IntegralModel>> getIntegralList(int status) {
        String studentId = UserSession.getInstance().getStudentId();
        String key = studentId + String.valueOf(status);
        return mainApi.getEveryModelIntegral(studentId, status, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<IntegralModel>>>() {
            @Override
            public ObservableSource<ArrayList<IntegralModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<IntegralModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<IntegralModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The session student id is sent first and last, with the caller's int classId between them.
     */
    public static Observable<ArrayList<PatchSubjectModel>> getPatchSubjects(int classId) {
        String studentId = UserSession.getInstance().getStudentId();
        return mainApi.getSubjectHomeworkList(studentId, classId, studentId).flatMap(new Function<ResultModel, ObservableSource<ArrayList<PatchSubjectModel>>>() {
            @Override
            public ObservableSource<ArrayList<PatchSubjectModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<PatchSubjectModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<PatchSubjectModel>>() {
                    }.getType());
                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Builds a four-level Knowledge tree by hand from nested chlidList arrays: root, children,
     * grandchildren and leaves. Levels below the leaves are not read, and leaves get no chlidList
     * of their own. Every built level above the leaves gets a new list even when its source array
     * is missing or empty, so those chlidList values are empty rather than null. The key is the
     * subject id alone.
     */
    public static Observable<Knowledge> getKnowledgeTree(int subjectId, int gradeId, int textbookVersion) {
        String key = String.valueOf(subjectId);
        return mainApi.getKnowledge(subjectId, gradeId, textbookVersion, key).flatMap(new Function<ResultModel, ObservableSource<Knowledge>>() {
            @Override
            public ObservableSource<Knowledge> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonObject) {
                        JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                        Knowledge knowledge = new Knowledge();
                        knowledge.kl_id = getStringField(jsonObject, "kl_id");
                        knowledge.kl_name = getStringField(jsonObject, "kl_name");
                        JsonArray children = jsonObject.getAsJsonArray("chlidList");
                        List<Knowledge> childList = new ArrayList<>();
                        if (children != null && children.size() > 0) {
                            for (int k = 0; k < children.size(); k++) {
                                JsonObject childObj = children.get(k).getAsJsonObject();
                                Knowledge child = new Knowledge();
                                child.kl_id = getStringField(childObj, "kl_id");
                                child.kl_name = getStringField(childObj, "kl_name");
                                JsonArray grandChildren = childObj.getAsJsonArray("chlidList");
                                List<Knowledge> grandChildList = new ArrayList<>();
                                if (grandChildren != null && grandChildren.size() > 0) {
                                    for (int m = 0; m < grandChildren.size(); m++) {
                                        JsonObject grandChildObj = grandChildren.get(m).getAsJsonObject();
                                        Knowledge grandChild = new Knowledge();
                                        grandChild.kl_id = getStringField(grandChildObj, "kl_id");
                                        grandChild.kl_name = getStringField(grandChildObj, "kl_name");
                                        JsonArray leaves = grandChildObj.getAsJsonArray("chlidList");
                                        List<Knowledge> leafList = new ArrayList<>();
                                        if (leaves != null && leaves.size() > 0) {
                                            for (int n = 0; n < leaves.size(); n++) {
                                                JsonObject leafObj = leaves.get(n).getAsJsonObject();
                                                Knowledge leaf = new Knowledge();
                                                leaf.kl_name = getStringField(leafObj, "kl_name");
                                                leaf.kl_id = getStringField(leafObj, "kl_id");
                                                leafList.add(leaf);
                                            }
                                        }
                                        grandChild.chlidList = leafList;
                                        grandChildList.add(grandChild);
                                    }
                                }
                                child.chlidList = grandChildList;
                                childList.add(child);
                            }
                        }
                        knowledge.chlidList = childList;
                        String content = resultModel.getItems().toString();
                        // The cache key joins the three ids with "_". For example, subject 7,
                        // grade 2 and textbook version 15 give "7_2_15". The raw items, not the
                        // built tree, are stored.
                        StringCache.getInstance().put(subjectId + "_" + gradeId + "_" + textbookVersion, content);
                        return Observable.just(knowledge);
                    }
                    // A code of "1" whose items is not an object is reported with a fixed message
                    // rather than the server's.
                    return Observable.error(new Throwable("知识树数据为空"));
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Uses the same four-level construction as getKnowledgeTree, but children come from
     * reviewKnowledgeList. Leaves also carry isStudied, 0 when missing.
     */
    public static Observable<Knowledge> getReviewKnowledgeTree(int classId, int subjectId, String textbookKnowledgeId) {
        // This concatenates class id, subject id and textbook knowledge id. For example, 3, 2 and "9"
        // give "329".
        String key = String.valueOf(classId) + String.valueOf(subjectId) + textbookKnowledgeId;
        return mainApi.getReviewKnowledgeList(classId, subjectId, textbookKnowledgeId, key).flatMap(new Function<ResultModel, ObservableSource<Knowledge>>() {
            @Override
            public ObservableSource<Knowledge> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonObject) {
                        JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                        Knowledge knowledge = new Knowledge();
                        knowledge.kl_id = getStringField(jsonObject, "kl_id");
                        knowledge.kl_name = getStringField(jsonObject, "kl_name");
                        JsonArray children = jsonObject.getAsJsonArray("reviewKnowledgeList");
                        List<Knowledge> childList = new ArrayList<>();
                        if (children != null && children.size() > 0) {
                            for (int k = 0; k < children.size(); k++) {
                                JsonObject childObj = children.get(k).getAsJsonObject();
                                Knowledge child = new Knowledge();
                                child.kl_id = getStringField(childObj, "kl_id");
                                child.kl_name = getStringField(childObj, "kl_name");
                                JsonArray grandChildren = childObj.getAsJsonArray("reviewKnowledgeList");
                                List<Knowledge> grandChildList = new ArrayList<>();
                                if (grandChildren != null && grandChildren.size() > 0) {
                                    for (int m = 0; m < grandChildren.size(); m++) {
                                        JsonObject grandChildObj = grandChildren.get(m).getAsJsonObject();
                                        Knowledge grandChild = new Knowledge();
                                        grandChild.kl_id = getStringField(grandChildObj, "kl_id");
                                        grandChild.kl_name = getStringField(grandChildObj, "kl_name");
                                        JsonArray leaves = grandChildObj.getAsJsonArray("reviewKnowledgeList");
                                        List<Knowledge> leafList = new ArrayList<>();
                                        if (leaves != null && leaves.size() > 0) {
                                            for (int n = 0; n < leaves.size(); n++) {
                                                JsonObject leafObj = leaves.get(n).getAsJsonObject();
                                                Knowledge leaf = new Knowledge();
                                                leaf.kl_name = getStringField(leafObj, "kl_name");
                                                leaf.kl_id = getStringField(leafObj, "kl_id");
                                                leaf.isStudied = getIntField(leafObj, "isStudied");
                                                leafList.add(leaf);
                                            }
                                        }
                                        grandChild.chlidList = leafList;
                                        grandChildList.add(grandChild);
                                    }
                                }
                                child.chlidList = grandChildList;
                                childList.add(child);
                            }
                        }
                        knowledge.chlidList = childList;
                        String content = resultModel.getItems().toString();
                        // The cache key depends only on subjectId, through
                        // SubjectStore.getSubjectKey. A later tree for another class or textbook
                        // with the same subject therefore replaces this entry.
                        StringCache.getInstance().put(SubjectStore.getSubjectKey(subjectId), content);
                        return Observable.just(knowledge);
                    }
                    return Observable.error(new Throwable("知识树数据为空"));
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the answer text with the student id and task id and no key. The server message is
     * emitted on a code of "1".
     */
    public static Observable<String> submitComment(String studentAnswer, String customTaskSendId) {
        String studentId = UserSession.getInstance().getStudentId();
        return mainApi.submitCustomTaskAnswer(studentId, customTaskSendId, studentAnswer).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Unlike the other ResultModel calls, this reads getData() rather than getItems() and requires
     * it to be an object.
     */
    public static Observable<ContributeSubmitModel> submitContribute(String imgAnswer, String customTaskSendId, String vote) {
        String studentId = UserSession.getInstance().getStudentId();
        return mainApi.saveCustomTaskClass(studentId, customTaskSendId, imgAnswer, vote).flatMap(new Function<ResultModel, ObservableSource<ContributeSubmitModel>>() {
            @Override
            public ObservableSource<ContributeSubmitModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getData() instanceof JsonObject) {
                    JsonElement jsonObject = resultModel.getData().getAsJsonObject();
                    ContributeSubmitModel model = new Gson().fromJson(jsonObject.toString(), new TypeToken<ContributeSubmitModel>() {
                    }.getType());
                    return Observable.just(model);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * items holds the class id directly and is read with getAsLong, so a numeric string also
     * parses.
     */
    public static Observable<Long> getCurrentClassId(long studentId) {
        return mainApi.getCurrentClassId(studentId).flatMap(new Function<ResultModel, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getItems().getAsLong());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * classRecordId is sent twice, second and last, with the int type between them.
     */
    public static Observable<String> postRecord(long studentId, String classRecordId, int type) {
        return mainApi.addStudentClassState(studentId, classRecordId, type, classRecordId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just(resultModel.getMessage());
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The key is the class id alone, although subjectId is also sent.
     */
    public static Observable<ArrayList<TextBookModel>> getTextBooks(int classId, int subjectId) {
        String key = String.valueOf(classId);
        return mainApi.getReviewTextBookList(classId, subjectId, key).flatMap(new Function<ResultModel, ObservableSource<ArrayList<TextBookModel>>>() {
            @Override
            public ObservableSource<ArrayList<TextBookModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<TextBookModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<TextBookModel>>() {
                    }.getType());

                    return Observable.just(list);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Private; its one caller, reportOnlineStatus, discards the result. Sends the session student
     * id twice.
     */
    private static Observable<String> fetchOnlineStatus() {
        String studentId = UserSession.getInstance().getStudentId();
        return mainApi.resourcePlay(studentId, studentId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Private; its one caller, startSelfPractice, passes a class room id as knowledge_id. The
     * value is sent twice.
     */
    private static Observable<SelfPracticeModel> getSelfPractice(String knowledge_id) {
        return mainApi.getAnswerQuestionIntroduction(knowledge_id, knowledge_id).flatMap(new Function<ResultModel, ObservableSource<SelfPracticeModel>>() {
            @Override
            public ObservableSource<SelfPracticeModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonObject();
                    return Observable.just(new Gson().fromJson(jsonArray.toString(), new TypeToken<SelfPracticeModel>() {
                    }.getType()));
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * The session student id is converted with Long.valueOf when the method is called. A null or
     * non-numeric id therefore throws NumberFormatException straight to the caller, before any
     * Observable exists. The record id is sent twice.
     */
    public static Observable<ArrayList<OralExerciseDetailsModel>> getExerciseDetails(String lessionOperatorRecordId) {
        String userId = UserSession.getInstance().getStudentId();
        long userIdLong = Long.valueOf(userId);
        return mainApi.getLessionVoiceAnswer(userIdLong, lessionOperatorRecordId, lessionOperatorRecordId).flatMap(new Function<ResultModel, ObservableSource<ArrayList<OralExerciseDetailsModel>>>() {
            @Override
            public ObservableSource<ArrayList<OralExerciseDetailsModel>> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonArray();
                    ArrayList<OralExerciseDetailsModel> detailsModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OralExerciseDetailsModel>>() {
                    }.getType());
                    return Observable.just(detailsModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));

            }
        });
    }

    /**
     * An empty or null taskStudentId returns Observable.empty(), so no request is made and the
     * subscriber only receives onComplete. The three values are logged first in either case.
     */
    private static Observable<String> submitPreviewComplete(String taskStudentId, int playTime, int totalTime) {
        LogUtil.logError("previewTaskComplete taskStudentId:" + taskStudentId + " playTime:" + playTime + " totalTime:" + totalTime);
        if (TextUtils.isEmpty(taskStudentId)) {
            return Observable.empty();
        }
        return mainApi.previewTaskComplete(taskStudentId, playTime, totalTime, taskStudentId).flatMap(new Function<ResultModel, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Loads the practice introduction for classRoomId and passes the model to callback on the main
     * thread. Errors show a toast with the exception message and never reach callback. callback
     * must not be null by the time a value arrives. The subscription is not kept, so it cannot be
     * cancelled.
     */
    public static void startSelfPractice(String classRoomId, final SelfPracticeCallback callback) {
        getSelfPractice(classRoomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SelfPracticeModel>() {
            @Override
            protected void handleError(ApiException ex) {
                ToastUtils.showToast(ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelfPracticeModel each) {
                callback.onSelfPracticeLoaded(each);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Subscribes on io, observes on main, and ignores every outcome.
     */
    public static void reportOnlineStatus() {
        fetchOnlineStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException ex) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String each) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps submitPreviewComplete and ignores its outcome. With an empty id nothing is sent and
     * only onComplete runs.
     */
    public static void submitPreviewTask(String taskStudentId, int playTime, int totalTime) {
        submitPreviewComplete(taskStudentId, playTime, totalTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {

            @Override
            protected void handleError(ApiException ex) {
            }

            @Override
            public void onNext(String o) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports watched time only when time is positive and id is non-empty; otherwise nothing
     * happens. The student number and class id come from the session UserModel, and the time is
     * turned into text, so 45 becomes "45". The style sent is the fixed "1", and outcomes are
     * ignored.
     */
    public static void submitScore(int time, String id) {
        if (time > 0 && !TextUtils.isEmpty(id)) {
            String studentId = UserSession.getInstance().getUser().getSTU_NUM();
            String classId = "" + UserSession.getInstance().getUser().getClassId();
            String studyTime = "" + time;
            reportVideoDuration(studentId, studyTime, id, classId, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<VersionModel>() {
                @Override
                protected void handleError(ApiException ex) {
                }

                @Override
                public void onNext(VersionModel model) {


                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }

            });
        }

    }

    /**
     * Applies the same guard and conversion as submitScore, but sends the caller's type as the
     * style.
     */
    public static void submitScoreWithType(int time, String id, String type) {
        if (time > 0 && !TextUtils.isEmpty(id)) {
            String studentId = UserSession.getInstance().getUser().getSTU_NUM();
            String classId = "" + UserSession.getInstance().getUser().getClassId();
            String studyTime = "" + time;
            reportVideoDuration(studentId, studyTime, id, classId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<VersionModel>() {
                @Override
                protected void handleError(ApiException ex) {
                }

                @Override
                public void onNext(VersionModel model) {


                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }

            });
        }

    }

    /**
     * Private; its two callers, submitScore and submitScoreWithType, ignore what it emits. It logs
     * the whole reply before checking for a code of "1".
     */
    private static Observable<VersionModel> reportVideoDuration(String stuNum, String studyTime, String videoId, String classId, String style) {
        return mainApi.recordStudentVideo(stuNum, studyTime, videoId, classId, style).flatMap(new Function<ResultModel, ObservableSource<VersionModel>>() {
            @Override
            public ObservableSource<VersionModel> apply(ResultModel resultModel) throws Exception {
                LogUtil.logError("staticsVideoDuration:" + resultModel.toString());
                if (resultModel.getCode().equals("1")) {
                    return Observable.just((VersionModel) null);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * Sends the task id and student id with no key. The vote result is parsed as one object.
     */
    public static Observable<VoteResultModel> getVoteResult(String customTaskSendId, String studentId) {
        return mainApi.getVoteResultByStudent(customTaskSendId, studentId).flatMap(new Function<ResultModel, ObservableSource<VoteResultModel>>() {
            @Override
            public ObservableSource<VoteResultModel> apply(ResultModel resultModel) throws Exception {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonElement jsonArray = resultModel.getItems().getAsJsonObject();
                    VoteResultModel videoModel = new Gson().fromJson(jsonArray.toString(), new TypeToken<VoteResultModel>() {
                    }.getType());
                    return Observable.just(videoModel);
                }
                return Observable.error(new Throwable(resultModel.getMessage()));
            }
        });
    }

    /**
     * startSelfPractice calls this on the Android main thread for each loaded model; errors are
     * handled there and never reach it.
     */
    public interface SelfPracticeCallback {
        void onSelfPracticeLoaded(SelfPracticeModel model);
    }

    /**
     * A missing member or JSON null gives false. A boolean is returned as is, and a JSON string is
     * read with Boolean.parseBoolean, so "TRUE" is true and "yes" is false.
     */
    private static boolean getBooleanField(JsonObject objNode, String key) {
        JsonElement jsonElement = objNode.get(key);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return false;
        }
        return jsonElement.getAsBoolean();
    }

    /**
     * A missing member or JSON null gives "". A number is returned as its text, so 12 becomes
     * "12", while an object makes getAsString throw.
     */
    private static String getStringField(JsonObject objNode, String key) {
        JsonElement jsonElement = objNode.get(key);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return "";
        }
        return jsonElement.getAsString();
    }

    /**
     * A missing member or JSON null gives 0. A numeric string such as "15" parses to 15, and other
     * strings throw NumberFormatException.
     */
    private static long getLongField(JsonObject objNode, String key) {
        JsonElement jsonElement = objNode.get(key);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return 0;
        }
        return jsonElement.getAsLong();
    }

    /**
     * A missing member or JSON null gives 0.0. Numbers and numeric strings are read with
     * getAsDouble.
     */
    private static double getDoubleField(JsonObject objNode, String key) {
        JsonElement jsonElement = objNode.get(key);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return 0;
        }
        return jsonElement.getAsDouble();
    }

    /**
     * A missing member or JSON null gives 0, which a caller cannot tell apart from a real 0.
     */
    private static int getIntField(JsonObject objNode, String key) {
        JsonElement jsonElement = objNode.get(key);
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return 0;
        }
        return jsonElement.getAsInt();
    }
}
