/*
 * Runs user-profile requests for UserInfoActivity and reports the results to a UserInfoView. Each
 * request is tied to the activity through bindToLifecycle, runs on the io scheduler and is
 * observed on the main thread. A failure shows only as a toast of the ApiException message. Every
 * request and hideLoading go through the activity reference, so they work only between
 * construction and detachView.
 */
package com.qualevia.future.biz.user;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

public class UserInfoPresenter implements UserInfoPresenter2 {

    /**
     * Cleared by detachView; requests and hideLoading dereference it, so they need it to still be
     * set.
     */
    private UserInfoActivity activity;
    private UserInfoView userInfoView;

    public UserInfoPresenter(UserInfoView userInfoView, UserInfoActivity mActivity) {
        this.userInfoView = userInfoView;
        this.activity = mActivity;
    }

    public void detachView() {
        activity = null;
    }

    public void hideLoading() {
        activity.dismissProgressView();
    }


    public void updateUser(String userId, String nickName, String birthday, String signature, String phone, String qq, String email, String sex, String headImgUrl) {
        // Sends every profile field except userId; on success a confirmation toast appears before
        // modifySucc notifies the view.
        ApiClient.submitForm(nickName, birthday, signature, phone, qq, email, sex, headImgUrl).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException apiException) {
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onNext(String s) {
                ToastUtils.showToast("修改成功");
                userInfoView.modifySucc();

            }

            @Override
            public void onComplete() {

            }

        });
    }


    public void refreshUser(String userId) {
        // Fetches the user by id through loginQuick. The returned model goes to the view first and
        // is then stored in UserSession, so later readers of the session see the refreshed user.
        ApiClient.loginQuick(userId).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<UserModel>() {
            @Override
            protected void handleError(ApiException apiException) {
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserModel model) {
                userInfoView.getUserInfoSucc(model);
                //初始化UserSession
                UserSession.getInstance().saveUser(model);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadUserHead() {
        // Loads the student head image URL list and passes it unchanged to getUserHeadSucc.
        ApiClient.getStudentHeadImages().compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<String>>() {
            @Override
            protected void handleError(ApiException apiException) {
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<String> list) {
                userInfoView.getUserHeadSucc(list);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
