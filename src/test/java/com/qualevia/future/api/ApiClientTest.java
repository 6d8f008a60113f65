package com.qualevia.future.api;

import static org.junit.Assert.assertEquals;

import com.qualevia.future.TestServer;
import com.qualevia.future.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Logging in through ApiClient, as LoginPresenterImpl does, against the school's server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final Object[] answer = new Object[1];

    private Object login(String password) throws Exception {
        answer[0] = null;
        ApiClient.login("zhangsan", password, "1", "mac").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        answer[0] = e.getDetail();
                    }

                    @Override
                    public void onNext(UserModel user) {
                        answer[0] = user;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        TestServer.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void loginGivesTheUserOrTheServersMessage() throws Exception {
        assertEquals("张三", ((UserModel) login("123456")).getName());
        assertEquals("密码错误", login("111111"));
    }
}
