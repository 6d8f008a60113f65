package downloader.library.core.callback;

import java.io.File;

/**
 * Stands in for the downloader library's callback (no public library): what a download reports,
 * on the main thread. onStart gives the file's title, its path and its length in bytes; onProgress
 * the bytes written so far.
 */
public abstract class DownloadCallback {

    public abstract void onStart(String title, String pathFileName, int max);

    public abstract void onProgress(int progress);

    public abstract void onFinish(File file);

    /** errorCode is the HTTP status, or -1 when the connection or the file failed. */
    public void onError(int errorCode, String message) {
    }
}
