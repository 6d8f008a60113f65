package com.qualevia.future.service.oss;

/**
 * Outcome of an upload to the file storage; onSuccess gets the uploaded file's URL.
 */
public interface OssUploadCallback {
    void onSuccess(String cdnUrl);

    void onFailure(String errorStr);

    void onProgress(int progress);
}
