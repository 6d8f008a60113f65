/*
 * Loads the lists for the grade, version and material pickers and passes each one to the
 * GradeView. Every request uses the token read from AppConfig.oralToken when the presenter is
 * built and is composed with the activity's lifecycle transformer. It runs on the io scheduler and
 * reports on the main thread. A failed request reaches the view as null through the same callback
 * as a success, with no toast, so the view has to treat null as failure.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralGradeModel;
import com.qualevia.future.model.OralMaterialModel;
import com.qualevia.future.model.OralVersionModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.LogUtil;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GradePresenterImpl implements GradePresenter {

    private GradeView view;
    private BaseActivity activity;
    /**
     * Captured once in the constructor, so later requests still send this value even if
     * AppConfig.oralToken has changed since.
     */
    private String token;

    public GradePresenterImpl(GradeView view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
        this.token = AppConfig.oralToken;
    }

    /**
     * Results arrive in selectLiveVersionsSucc, where null means the request failed.
     */
    public void loadVersions(Integer typeId) {
        ApiClient.getOralVersions(1,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralVersionModel>>() {
            @Override
            protected void handleError(ApiException e) {
                view.selectLiveVersionsSucc(null);
            }

            @Override
            public void onSuccess(ArrayList<OralVersionModel> o) {
                view.selectLiveVersionsSucc(o);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadGrades(Integer subjectId) {
        ApiClient.getOralGrades(1,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralGradeModel>>() {
            @Override
            protected void handleError(ApiException e) {
                view.selectLiveGradesSucc(null);
            }

            @Override
            public void onSuccess(ArrayList<OralGradeModel> list) {
                LogUtil.logError("fdsfa 1212 "+list);
                view.selectLiveGradesSucc(list);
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
     * typeId, gradeId and versionId are passed through to the request unchanged, so the returned
     * materials depend on all three, and a null id is sent on as it is.
     */
    public void loadTeachings(Integer subjectId, Integer typeId, Integer gradeId, Integer versionId) {
        ApiClient.getOralMaterials(1,typeId,gradeId,versionId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralMaterialModel>>() {
            @Override
            protected void handleError(ApiException e) {
                view.selectLiveTeachingsSucc(null);
            }

            @Override
            public void onSuccess(ArrayList<OralMaterialModel> list) {
                view.selectLiveTeachingsSucc(list);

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
