/*
 * Sends the login request through ApiClient on the IO scheduler and hands the result to the
 * LoginView on the main thread. On success it stores the password, the username, the user id under
 * "KEY_STU" and the user model in UserSession, then calls loginSuccess and sets push tags.
 * Failures arrive as ApiException, and their detail is passed to loginError.
 */
package com.qualevia.future.biz.login;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.LogUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * 登陆
 */
public class LoginPresenterImpl implements LoginPresenter {
    /**
     * In the shown code this is either LoginActivity or LoginFragment.
     */
    private LoginView mView;

    public LoginPresenterImpl(LoginView view) {
        mView = view;
    }

    @Override
    public void login(final String userName, final String pwd, String info, String deviceId) {
        // When the login fragment started the login, the request ends if that fragment is
        // destroyed.
        Observable<UserModel> request = ApiClient.login(userName, pwd,info,deviceId);
        // Requests from LoginActivity are not bound to any lifecycle.
        if (mView instanceof LoginFragment) {
            request = request.compose(((LoginFragment) mView).<UserModel>bindUntilEvent(FragmentEvent.DESTROY));
        }
        // Work runs on the IO scheduler, and results are observed on the main thread so the view
        // callbacks can update the UI.
        request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        mView.loginError(e.getDetail());
                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        LogUtil.logError("usermoel " + userModel.toString());
                        LogUtil.logError("ddd push qian  " + userModel.getKnowledgeId());
                        // Credentials are stored before loginSuccess, so the next screen and later
                        // auto-logins find them.
                        UserSession.getInstance().putSecureString("password", pwd);
                        UserSession.getInstance().putPreference("username", userName);
                        // Concatenating with "" turns the id into the string the preference
                        // expects.
                        UserSession.getInstance().setPreference("KEY_STU", userModel.getId() + "");
                        UserSession.getInstance().saveUser(userModel);
                        LogUtil.logError("ddd push "+UserSession.getInstance().getUser().getKnowledgeId());
                        mView.loginSuccess();
                        // Runs after the user model is saved and the view has been notified.
                        PushDispatcher.setClassTags();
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
