package downloader.library.core.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import downloader.library.core.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the downloader library's manager (no public library): downloads a URL over HTTP
 * into dir/fileName on a thread of its own, one connection a file (the thread count is kept but
 * not used), continuing a partial file when resumable, and reports to the callback on the main
 * thread. stop ends a download and keeps its partial file; cancel also deletes it.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Thread> running = new ConcurrentHashMap<>();
    private boolean resumable;
    private int threadCount = 1;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadManager setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public void download(final String url, String dir, final String fileName, final DownloadCallback callback) {
        final File file = new File(dir, fileName);
        final boolean resume = resumable;
        Thread thread = new Thread("download " + fileName) {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    long done = resume && file.isFile() ? file.length() : 0;
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (done > 0) {
                        connection.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    final int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                        report(callback, code, "HTTP " + code);
                        return;
                    }
                    if (code == HttpURLConnection.HTTP_OK) {
                        done = 0;
                    }
                    final long total = done + connection.getContentLengthLong();
                    main.post(() -> callback.onStart(fileName, file.getAbsolutePath(), (int) total));
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, done > 0)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0 && !isInterrupted(); ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = (int) done;
                            main.post(() -> callback.onProgress(progress));
                        }
                    }
                    if (!isInterrupted()) {
                        main.post(() -> callback.onFinish(file));
                    }
                } catch (Exception e) {
                    if (!isInterrupted()) {
                        report(callback, -1, String.valueOf(e.getMessage()));
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    running.remove(file.getAbsolutePath(), this);
                }
            }
        };
        running.put(file.getAbsolutePath(), thread);
        thread.start();
    }

    private void report(final DownloadCallback callback, final int code, final String message) {
        main.post(() -> callback.onError(code, message));
    }

    public void stop(String pathFileName) {
        Thread thread = pathFileName == null ? null : running.remove(pathFileName);
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void cancel(String pathFileName) {
        stop(pathFileName);
        if (pathFileName != null) {
            new File(pathFileName).delete();
        }
    }
}
