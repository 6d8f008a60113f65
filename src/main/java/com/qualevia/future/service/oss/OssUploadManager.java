package com.qualevia.future.service.oss;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qualevia.future.model.ResultModel;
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
 * recordings): a PUT of the file to folder/name under the resource base URL, answered with the
 * URL the stored file is read back from.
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
    public static String getAudioDir() {
        return "audio";
    }

    public void upload(String dir, String filePath, final OssUploadCallback callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            callback.onFailure("file not found: " + filePath);
            return;
        }
        String url = AppConfig.resourceBaseUrl + dir + "/" + System.currentTimeMillis() + "_" + file.getName();
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // the storage answers with the stored file's URL (items), or why it refused (message)
                ResultModel reply;
                try {
                    reply = new Gson().fromJson(response.body().string(), ResultModel.class);
                } catch (JsonParseException e) {
                    reply = null;
                }
                response.close();
                if (response.isSuccessful() && reply != null && "1".equals(reply.getCode())) {
                    callback.onProgress(100);
                    callback.onSuccess(reply.getItems().getAsString());
                } else {
                    callback.onFailure(reply == null ? "HTTP " + response.code() : reply.getMessage());
                }
            }
        });
    }
}
