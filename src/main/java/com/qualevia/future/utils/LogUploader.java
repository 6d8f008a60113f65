/*
 * Sends logs to the server in two ways: uploadFile posts a local file as a multipart form, and
 * uploadLog sends buffered text through ApiClient.logToMemcache. uploadFile reports every outcome
 * by toast and an UP_LOG_LOADING event with false. uploadLog clears the caller's buffer only after
 * a successful reply.
 */
package com.qualevia.future.utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.event.MessageEvent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LogUploader {

    /**
     * @param path
     *            输入本地路径
     */
    public void uploadFile(final String path) {

        final String postUrl = AppConfig.jpushUploadUrl;// url地址
        File file = new File(path);
        // A missing file ends the call here but still posts the same UP_LOG_LOADING event as the
        // network outcomes.
        if (!file.exists()) {
            ToastUtils.showToast("file no exist");
            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            return;
        }
        LogUtil.logError("sssssspath " + path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream,charset=utf-8"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part is named file, carries the file's own name and is sent as raw octet-stream.
        builder.addFormDataPart("file", file.getName(), fileBody);// 上传的文件，对应接口中的file

        MultipartBody multiBuild = builder.build();// 生成MultipartBody
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(postUrl);
        requestBuilder.post(multiBuild);
        Request request = requestBuilder.build();
        // 创建Call对象
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Each upload gets a new client that allows 20 s to connect and 30 s to read the reply.
        okHttpClientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        // enqueue returns immediately, and the callbacks run later on an OkHttp worker thread.
        okHttpClientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("UpLogUtils", "uploadMultiFile() e=" + e);
                ToastUtils.showToast("上传失败 ：" + e);
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the response body, so the body can be consumed only
                // once.
                Log.i("UpLogUtils", "uploadMultiFile() response=" + response.body().string());
                ToastUtils.showToast("上传成功");
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            }
        });
    }

    public void uploadLog(final String stuNum, final StringBuilder logBuffer) {
        String content = logBuffer.toString();
        // An empty buffer sends nothing.
        if (content != null && !content.equals("")) {
            // The request runs on the io scheduler, and its result is delivered on the Android
            // main thread.
            ApiClient.logToMemcache(stuNum, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
                @Override
                protected void handleError(ApiException e) {

                }

                @Override
                public void onNext(String s) {
                    // Clearing the caller's StringBuilder in place marks those entries as sent. On
                    // error handleError does nothing, so the buffer is kept and sent again by the
                    // next upload.
                    logBuffer.delete(0, logBuffer.length());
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
}
