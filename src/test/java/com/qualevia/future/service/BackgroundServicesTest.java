package com.qualevia.future.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.qualevia.future.AppStart;
import com.qualevia.future.TestServer;
import com.qualevia.future.service.oss.OssUploadManager;
import com.qualevia.future.utils.AppPathUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The services that work in the background: the JPush log and its upload, the screen recordings' upload, downloads. */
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
        assertEquals(new String(Files.readAllBytes(found[0].toPath()), "UTF-8"), get("upload/jpush/" + found[0].getName()));
    }

    @Test
    public void theTeacherAsksForTheScreenRecordingsAndEachGoesUpWithItsLogAndIsReported() throws Exception {
        AppStart.login();
        File videos = new File(AppPathUtils.getInstance().getDirPath(OssUploadManager.getVideoDir()));
        Files.write(new File(videos, "lesson3.mp4").toPath(), "recording".getBytes());
        Files.write(new File(videos, "lesson3.log").toPath(), "its log".getBytes());
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), "{\"type\":-100,\"data\":{\"classId\":0,\"msg\":\"第3节\"}}");

        JsonArray[] reported = new JsonArray[1];
        TestServer.waitFor(() -> (reported[0] = JsonParser.parseString(get("admin/liveScreencap/list?stuNum=20230101"))
                .getAsJsonObject().getAsJsonArray("items")).size() > 0);
        JsonObject row = reported[0].get(0).getAsJsonObject();
        assertEquals("lesson3.mp4", row.get("fileName").getAsString());
        assertEquals("第3节", row.get("type").getAsString());
        assertTrue(row.get("msg").getAsString().startsWith("成功:"));
        assertEquals("recording", get(row.get("url").getAsString().replace(System.getProperty("future.server"), "")));
        assertEquals("its log", get(row.get("msg").getAsString().substring(3).replace(System.getProperty("future.server"), "")));
    }

    private static String get(String path) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("future.server") + path).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void aFailedDownloadReachesTheCallbackWhichStopsTheService() throws Exception {
        Intent intent = new Intent().putExtra("DOWNLOAD_URL", System.getProperty("future.server") + "res/apk/missing.apk");
        DownLoadService service = Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1).get();
        TestServer.waitFor(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
