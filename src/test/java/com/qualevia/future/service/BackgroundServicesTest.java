package com.qualevia.future.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.qualevia.future.AppStart;
import com.qualevia.future.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The services that work in the background: the JPush log and its upload, downloads. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void theJPushLogIsUploadedWhenJPushConnectsAgainAndTheServerKeepsIt() throws Exception {
        AppStart.login();
        Application app = RuntimeEnvironment.getApplication();
        // the login screen started the log service (Robolectric only records that: it runs it here)
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(LogService.class.getName()));
        Robolectric.buildService(LogService.class, start).create().startCommand(0, 1);
        File[] logs = {new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/newjpushlog"),
                new File(app.getFilesDir(), "log")};
        File[] found = new File[1];
        TestServer.waitFor(() -> {
            for (File dir : logs) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0 && files[0].length() > 0) found[0] = files[0];
            }
            return found[0] != null;
        });

        app.sendBroadcast(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        TestServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Request kept = new Request.Builder().url(System.getProperty("future.server") + "upload/jpush/" + found[0].getName()).build();
        assertArrayEquals(Files.readAllBytes(found[0].toPath()), new OkHttpClient().newCall(kept).execute().body().bytes());
    }

    @Test
    public void aFailedDownloadReachesTheCallbackWhichStopsTheService() throws Exception {
        Intent intent = new Intent().putExtra("DOWNLOAD_URL", System.getProperty("future.server") + "res/apk/missing.apk");
        DownLoadService service = Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1).get();
        TestServer.waitFor(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
