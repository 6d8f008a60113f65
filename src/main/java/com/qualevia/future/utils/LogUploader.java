package com.qualevia.future.utils;

import android.util.Log;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.event.MessageEvent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Uploads a local log file as multipart and sends a status buffer to the API; every outcome of a
 * file upload posts the same UP_LOG_LOADING event so a waiting screen can clear.
 */
public class LogUploader {

    /**
     * @param path
     *            输入本地路径
     */
    public void uploadFile(final String path) {

        final String postUrl = UrlConstants.jpushUploadUrl;// url地址
        File file = new File(path);
        // A missing file still posts the UP_LOG_LOADING event, so listeners see the upload end the
        // same way as after a failure or success.
        if (!file.exists()) {
            ToastUtils.showToast("file no exist");
            EventBusUtils.register(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            return;
        }
        LogUtil.logError("sssssspath " + path);
        k.b0 fileBody = k.b0.a(k.v.a("application/octet-stream,charset=utf-8"), file);
        k.w.a_2 builder = new k.w.a_2();
        builder.a(k.w.f);
        // The part name "file" must match the field the server reads; the file's own name goes
        // along as the part's filename.
        builder.a("file", file.getName(), fileBody);// 上传的文件，对应接口中的file

        k.w multiBuild = builder.a();// 生成MultipartBody
        k.a0.a_2 requestBuilder = new k.a0.a_2();
        requestBuilder.b(postUrl);
        requestBuilder.a(multiBuild);
        k.a0 request = requestBuilder.a();
        // 创建Call对象
        k.x.b_2 okHttpClientBuilder = new k.x.b_2();
        // Sets 20 s for one timeout and 30 s for another on a client built per call, so these
        // limits apply only to this upload.
        okHttpClientBuilder.a(20L, TimeUnit.SECONDS);
        okHttpClientBuilder.c(30L, TimeUnit.SECONDS);
        // The callback runs off the calling thread; success and failure both end by posting the
        // same event.
        okHttpClientBuilder.a().a(request).a(new k.f_2() {
            @Override
            public void a(k.e_2 call, IOException e) {
                Log.e("UpLogUtils", "uploadMultiFile() e=" + e);
                ToastUtils.showToast("上传失败 ：" + e);
                EventBusUtils.register(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            }

            @Override
            public void a(k.e_2 call, k.c0 response) throws IOException {
                // Reading the body here consumes the response, so it cannot be read again later in
                // this callback.
                Log.i("UpLogUtils", "uploadMultiFile() response=" + response.a().o());
                ToastUtils.showToast("上传成功");
                EventBusUtils.register(new MessageEvent(MessageEvent.EventType.UP_LOG_LOADING, null, false));
            }
        });
    }

    /**
     * Sends the buffered log text and empties the buffer only once the send succeeds; on error the
     * text stays and goes out with the next call.
     */
    public void uploadLog(final String stuNum, final StringBuilder logBuffer) {
        String content = logBuffer.toString();
        // An empty buffer makes no request at all.
        if (content != null && !content.equals("")) {
            ApiClient.getStatusMessage(stuNum, content).b(g.a.c0.b_2.a()).a(g.a.u.c.a_2.a()).a(new ApiObserver<String>() {
                @Override
                protected void handleError(ApiException e) {

                }

                @Override
                public void a(String s) {
                    // Deletes everything now in the shared buffer, including lines appended while
                    // the request was in flight.
                    logBuffer.delete(0, logBuffer.length());
                }

                @Override
                public void a(g.a.v.b_2 disposable) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }
}
