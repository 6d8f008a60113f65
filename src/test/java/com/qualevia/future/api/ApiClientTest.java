package com.qualevia.future.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualevia.future.TestServer;
import com.qualevia.future.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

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

    @Test
    public void passwordsGoInTheFormBodyNotTheUrl() throws Exception {
        List<Request> sent = new ArrayList<>();
        ApiService api = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                .callFactory(request -> {
                    sent.add(request);
                    throw new UnsupportedOperationException("not sent");
                })
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
                        return body -> null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        api.login("zhangsan", "123456", "1", "1", "mac", "zhangsan").test();
        api.updatePwd("1001", "123456", "654321", "1001").test();
        assertEquals(2, sent.size());
        for (Request request : sent) {
            assertFalse(request.url().toString(), request.url().toString().contains("123456"));
            Buffer body = new Buffer();
            request.body().writeTo(body);
            assertTrue(body.readUtf8().contains("pwd=123456"));
        }
    }
}
