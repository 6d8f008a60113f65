/*
 * Downloads a file whose URL arrives in the start intent's "DOWNLOAD_URL" extra, shows its
 * progress in a notification, and installs it if it is an APK. onCreate fixes the target directory
 * and builds the notification builder that the download callbacks later reuse. onStartCommand
 * starts one download into a ".temp" file. Its callbacks record the path and size, update the
 * notification, and on finish rename the file and pass it to installApk. The service stops itself
 * after success or failure, and onDestroy stops any download tied to the recorded path.
 */
package com.qualevia.future.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.qualevia.future.R;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.ToastUtils;

import downloader.library.core.callback.DownloadCallback;
import downloader.library.core.manager.DownloadManager;

import java.io.File;

public class DownLoadService extends Service {

    /**
     * Set by the first accepted start command and never cleared, so later commands to the same
     * instance start no second download.
     */
    private boolean downloading;
    private String downloadDir = "";
    /**
     * Full path reported by onStart; it stays empty until then and is the key used to stop or
     * cancel the download.
     */
    private String downloadPath = "";
    /**
     * Total size from onStart, used as the progress bar maximum.
     */
    private int progressMax = 0;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();

        DownloadManager.getInstance(getApplicationContext()).setThreadCount(1);
        // Resolved once here; onStartCommand refuses to start a download if this is empty.
        downloadDir = getDownloadDir().getAbsolutePath();

        LogUtil.logError("dirPath:" + downloadDir);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder = builder;
    }

    @Override
    public void onDestroy() {
        stopSelf();
        // If onStart never ran, this passes the empty path.
        DownloadManager.getInstance(this).stop(downloadPath);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!downloading && intent != null && intent.getExtras() != null && downloadDir != null && downloadDir.length() > 0) {

            downloading = true;

            String downUrl = intent.getExtras().getString("DOWNLOAD_URL", "");
            if (downUrl != null && downUrl.length() > 0) {

                int start = downUrl.lastIndexOf("/") + 1;

                // Needs at least two characters after the last slash, so a URL ending in "/"
                // (start equal to length) is skipped.
                if (start > -1 && start < downUrl.length() - 1) {
                    String fileName = downUrl.substring(start);

                    if (fileName.length() > 0) {
                        File file = new File(downloadDir, fileName);
                        // Removes an older finished copy with the same name; the partial ".temp"
                        // file is left so a resumable download can continue.
                        if (file.exists()) {
                            file.delete();
                        }

                        // Writes to name + ".temp" so an incomplete file never carries the final
                        // name.
                        DownloadManager.getInstance(getApplicationContext()).setResumable(true).setThreadCount(1).download(downUrl, downloadDir, fileName + ".temp", new DownloadCallback() {
                            @Override
                            public void onStart(String title, String pathFileName, int max) {
                                downloadPath = pathFileName;
                                progressMax = max;
                                notificationBuilder.setContentTitle(title);
                                notificationManager.notify(0, notificationBuilder.build());
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                DownloadManager.getInstance(getApplicationContext()).cancel(downloadPath);
                                ToastUtils.showToast("下载失败，请重试");
                                stopSelf();
                                super.onError(errorCode, message);
                            }

                            @Override
                            public void onProgress(int progress) {
                                notificationBuilder.setProgress(progressMax, progress, false);
                                notificationManager.notify(0, notificationBuilder.build());
                            }

                            @Override
                            public void onFinish(File file) {
                                // Clears the progress notification, which shares id 0 with onStart
                                // and onProgress.
                                notificationManager.cancel(0);
                                // Stripping ".temp" from "app.apk.temp" gives "app.apk"; any file
                                // already there is deleted so the rename can take its place.
                                File targetFile = new File(file.getAbsolutePath().replace(".temp", ""));
                                if (targetFile.exists())
                                    targetFile.delete();
                                if (file.exists()) {
                                    String pathFileName = file.getAbsolutePath().replace(".temp", "");
                                    file.renameTo(new File(pathFileName));
                                    installApk(pathFileName);
                                }

                                stopSelf();
                            }
                        });
                    }
                }

            }

        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * Uses the public Downloads folder when external storage is mounted, else an "update" folder
     * in the app cache, creating it if missing.
     */
    private File getDownloadDir() {
        File dirFile;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            dirFile = new File(this.getCacheDir(), "update");
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile;
    }

    private void installApk(String pathFileName) {
        if (pathFileName != null && pathFileName.length() > 0) {
            int dotIndex = pathFileName.lastIndexOf(".");
            if (dotIndex < 0) {
                return;
            }
            // The suffix runs from the last dot and is lowercased, so "App.APK" matches ".apk";
            // files with other suffixes are downloaded but not installed.
            String suffix = pathFileName.substring(dotIndex).toLowerCase();

            switch (suffix) {
                case ".apk":
                    LogUtil.logError("install apk:" + pathFileName);
                    PermissionUtils.getInstance().installApk(pathFileName, this);
                    break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
