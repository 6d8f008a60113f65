package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The school's side of entering a live room: the student's IM sign (userSig), and the student
 * added to the room's group.
 */
public class LoginPresenter {
    private final ImLoginView view;

    public LoginPresenter(ImLoginView view) {
        this.view = view;
    }

    /** Fetches the userSig onto the session's user. */
    public void loadUser() {
        ApiClient.getUserWithSig(UserSession.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.newLoginFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserModel data) {
                        view.newLoginSucc(data);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** Adds the student to the room's group (buyCourse/addGroupMember). */
    public void joinGroup(String roomId) {
        ApiClient.addGroupMember(UserSession.getInstance().getUser().getId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.newLoginFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.addGroupSucc();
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
