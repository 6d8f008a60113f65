package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.live.LiveDetailActivity;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CurLiveInfo;
import com.qualevia.future.model.OnlineCountModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests the online count of the current live group and the user info for the live detail
 * screen.
 */
public class LiveDetailPresenter implements ILiveDetailPresenter {

    private LiveDetailView view;
    private LiveDetailActivity activity;

    public LiveDetailPresenter(LiveDetailView view, LiveDetailActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Uses the current user's id, the group id from CurLiveInfo, the caller's roomState and a fixed 1.
     * Errors are only shown as a toast.
     */
    public void loadOnlineCount(int roomState) {
        ApiClient.getOnlineCount(UserSession.getInstance().getUser().getId() + "", CurLiveInfo.getGroupId(), roomState, 1, AppUtils.getClientInfo())
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OnlineCountModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onSuccess(OnlineCountModel data) {
                        view.getGroupNumSucc(data);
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
     * Looks up the user by student id through loginQuick. The view gets no call on failure.
     */
    public void loadUserInfo(String studentId) {
        ApiClient.loginQuick(studentId)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onSuccess(UserModel data) {
                        view.getUserInfoSucc(data);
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
     * Tells the server that this student entered (1) or left (0) the room; it answers with the
     * room's online count.
     */
    public void setRoomState(int state) {
        loadOnlineCount(state);
    }

    /**
     * Shows who is on the mic: content is that student's id.
     */
    public void showMicMessage(String content) {
        loadUserInfo(content);
    }

    public void release() {
        detachView();
    }

    /**
     * After this call, either load method fails because it needs the activity.
     */
    public void detachView() {
        this.activity = null;
    }
}
