package com.qualevia.future.service.oss;

import com.qualevia.future.utils.AppConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the school's file storage under a folder per kind (images, videos, logs,
 * recordings); a file is stored as folder/name under the resource base URL, which is also where
 * it is read back from.
 */
public class OssUploadManager {
    private static final OssUploadManager instance = new OssUploadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OssUploadManager getInstance() {
        return instance;
    }

    public static String getImageDir() {
        return "image";
    }

    public static String getVideoDir() {
        return "video";
    }

    public static String getLogDir() {
        return "log";
    }

    /** The folder of recorded answers. */
    public static String getBucket() {
        return "audio";
    }

    public void upload(String dir, String filePath, final OssUploadCallback callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            callback.onFailure("file not found: " + filePath);
            return;
        }
        final String url = AppConfig.resourceBaseUrl + dir + "/" + System.currentTimeMillis() + "_" + file.getName();
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    callback.onProgress(100);
                    callback.onSuccess(url);
                } else {
                    callback.onFailure("HTTP " + response.code());
                }
            }
        });
    }
}
