/*
 * Loads a live course's detail for the current user and places an order with a pay type, reporting
 * each outcome to a CourseSignUpView. The detail request is bound to the activity lifecycle and
 * reshaped into a flat item list. The order request has no lifecycle binding and reports success
 * or failure directly. Both read the current user's id from UserSession, so a user must be present
 * there.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.live.LiveCourseActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.OrderModel;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CourseSignUpPresenter implements ICourseSignUpPresenter {


    private CourseSignUpView view;
    private LiveCourseActivity activity;

    public CourseSignUpPresenter(CourseSignUpView view, LiveCourseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Clears only the activity. loadCourseDetail cannot run after this because it calls
     * bindToLifecycle on the activity; signUpCourse does not use the activity.
     */
    public void detachView() {
        this.activity = null;
    }


    /**
     * On error the exception's detail text is shown as a toast, and the view gets no call.
     */
    public void loadCourseDetail(int id) {
        ApiClient.getLiveCourseDetail(
                UserSession.getInstance().getUser().getId(), id)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LiveCourseDetailModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onSuccess(LiveCourseDetailModel data) {
                        // The detail's sign_up value is stored as the last subject id before the
                        // list is built.
                        if (data != null) {
                            SubjectStore.setLastSubjectId(data.getSign_up());
                        }
                        if (data != null) {
                            // The list starts with the detail itself, tagged 10020, followed by
                            // one entry tagged 10021 for each lecture, in order. For example,
                            // three lectures give four items. getListLecture must not return null.
                            // A null detail gives the view null rather than an empty list.
                            ArrayList<ItemModel> response = new ArrayList();
                            response.add(new ItemModel(10020, data));
                            if (data.getListLecture().size() > 0) {
                                for (int i = 0; i < data.getListLecture().size(); i++) {
                                    response.add(new ItemModel(10021, data.getListLecture().get(i)));
                                }

                            }
                            view.getCourseByIdSucc(response);
                        } else {
                            view.getCourseByIdSucc(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The user id is sent as a string. A failure calls signUpFail and then shows a toast with the
     * exception message, using getMessage rather than getDetail as loadCourseDetail does. A
     * success hands the OrderModel to signUpSucc.
     */
    public void signUpCourse(int id, String payType) {
        ApiClient.getOrder(id, payType, String.valueOf(UserSession.getInstance().getUser().getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OrderModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.signUpFail();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderModel data) {
                        view.signUpSucc(data);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
