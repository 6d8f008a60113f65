/*
 * Sends a password change through ApiClient on the io scheduler and reports to the PasswordView on
 * the main thread. Errors pass their message to showError, and a successful response triggers
 * onPasswordChanged.
 */
package com.qualevia.future.biz.password;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;

public class PasswordPresenterImpl implements PasswordPresenter {

    private PasswordView view;

    public PasswordPresenterImpl(PasswordView view) {
        this.view = view;
    }


    @Override
    public void changePassword(Object tag, String oldPassword, String newPassword) {
        ApiClient.updatePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        view.onPasswordChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
