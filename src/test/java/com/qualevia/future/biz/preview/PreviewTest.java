package com.qualevia.future.biz.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.player.CCPlayerActivity;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.PptPreviewLoadModel;
import com.qualevia.future.utils.ZipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Preview tasks, videos and audios from the hub, against the seed of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
public class PreviewTest {

    /** Lays the views out (RecyclerViews make their rows) and gives the shown texts of the views with the id. */
    private static List<String> texts(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 600);
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if ((id == View.NO_ID || view.getId() == id) && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    /** Waits for the text to show, then taps it (or the nearest clickable view around it). */
    private static void tap(View root, String text) throws Exception {
        TestServer.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view that ends with the text (a tree's nodes start with their icons). */
    private static View find(View view, String text) {
        texts(view, View.NO_ID);
        return at(view, text);
    }

    private static View at(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = at(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The hub's page of the button, shown in fl_main. */
    private static View page(MainActivity main, int button) {
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.fl_main);
    }

    /** Waits for the filter popup showing the text, then taps it. */
    private static void tapInPopup(String text) throws Exception {
        TestServer.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), text) != null;
        });
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** The server stand-in's answer to a GET of the path. */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("future.server") + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** What was reported for a task item (the teacher's console reads it). */
    private static JsonArray reports(String taskStudentId) throws Exception {
        return JsonParser.parseString(get("teacher/api/previewReports?taskStudentId=" + taskStudentId)).getAsJsonObject().getAsJsonArray("items");
    }

    /** Opens the preview task of that name from the hub's preview page. */
    private static ActivityController<PreviewDetailActivity> openTask(MainActivity main, String name) throws Exception {
        tap(page(main, R.id.bt_preview_task), name);
        return Robolectric.buildActivity(PreviewDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void theSubjectFilterListsOnlyThatSubjectsTasks() throws Exception {
        MainActivity main = AppStart.login();
        View page = page(main, R.id.bt_preview_task);
        TestServer.waitFor(() -> texts(page, R.id.tv_name).contains("预习秒的认识"));
        assertEquals(Arrays.asList("预习秒的认识", "预习古诗两首", "预习花的学校"), texts(page, R.id.tv_name));
        tap(page, "全部学科 ▼");
        tapInPopup("数学");
        TestServer.waitFor(() -> texts(page, R.id.tv_name).equals(Arrays.asList("预习秒的认识")));
        assertEquals(Arrays.asList("数学"), texts(page, R.id.tv_subject));
        assertEquals("数学", ((TextView) page.findViewById(R.id.spinnerSubject)).getText().toString());
    }

    @Test
    public void anItemOpensOnlyOnceTheTaskHasStartedAndReportsItsCompletion() throws Exception {
        MainActivity main = AppStart.login();
        PreviewDetailActivity early = openTask(main, "预习花的学校").get();
        tap(early.getWindow().getDecorView(), "花的学校预习课件");
        TestServer.waitFor(() -> "预习时间还未开始，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(early).getNextStartedActivity());

        PreviewDetailActivity started = openTask(main, "预习古诗两首").get();
        View window = started.getWindow().getDecorView();
        TestServer.waitFor(() -> texts(window, View.NO_ID).containsAll(Arrays.asList("课件(1)", "课件下载", "音频(1)", "视频(1)")));
        tap(window, "古诗两首预习课件");
        TestServer.waitFor(() -> shadowOf(started).peekNextStartedActivity() != null);
        Intent web = shadowOf(started).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
        TestServer.waitFor(() -> reports("21-1001").size() == 1);
        // a task's video is handed to the player as its CC video id
        tap(window, "视频(1)");
        tap(window, "古诗两首讲解视频");
        TestServer.waitFor(() -> shadowOf(started).peekNextStartedActivity() != null);
        assertEquals("cc-1101-2", shadowOf(started).getNextStartedActivity().getStringExtra("videoId"));
    }

    @Test
    public void aVideoPickedThroughTheFiltersIsPlayedAndItsWatchingReported() throws Exception {
        MainActivity main = AppStart.login();
        View page = page(main, R.id.bt_preview_video);
        // the class's newest preview videos come first: 数学's 秒的认识
        TestServer.waitFor(() -> texts(page, R.id.tv_name).equals(Arrays.asList("认识秒针")));
        tap(page, "数学");
        tapInPopup("语文");
        tapInPopup("三年级");
        tapInPopup("第1课 古诗三首");
        tapInPopup("古诗两首");
        TestServer.waitFor(() -> texts(page, R.id.tv_name).equals(Arrays.asList("古诗两首朗读示范")));
        assertEquals(Arrays.asList("语文", "三年级", "古诗两首"), Arrays.asList(texts(page, R.id.spinnerSubject).get(0),
                texts(page, R.id.spinner).get(0), texts(page, R.id.spinnerKl).get(0)));
        tap(page, "自主练习");
        TestServer.waitFor(() -> "该知识点暂无自主练习".equals(ShadowToast.getTextOfLatestToast()));

        tap(page, "古诗两首朗读示范");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("cc-1101-1", intent.getStringExtra("videoId"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("cc-1101-1"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<CCPlayerActivity> player = Robolectric.buildActivity(CCPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.waitFor(() -> reports("videocc-1101-1-1001").size() == 1);
        assertEquals(5, reports("videocc-1101-1-1001").get(0).getAsJsonObject().get("playTime").getAsInt());
        player.pause().stop().destroy();
        // the watch time is recorded: the video is listed as watched
        assertTrue(get("course/api/getVideoTask?classId=301&knowledgeId=1101&studentId=1001").contains("\"status\":1"));
    }

    @Test
    public void aFinishedAudioReportsItsCompletionOnce() throws Exception {
        MainActivity main = AppStart.login();
        // Robolectric binds no real service: the list gets the app's PlayMusicService; its MediaPlayer plays 3 s
        ServiceController<PlayMusicService> player = Robolectric.buildService(PlayMusicService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayMusicService.class), player.get().onBind(null));
        String url = System.getProperty("future.server") + "res/preview/poem.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<PreviewDetailActivity> detail = openTask(main, "预习古诗两首");
        View window = detail.get().getWindow().getDecorView();
        tap(window, "音频(1)");
        TestServer.waitFor(() -> texts(window, R.id.tv_name).contains("古诗两首朗读"));
        window.findViewById(R.id.iv_audio_start).performClick();
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return reports("22-1001").size() == 1;
        });
        assertEquals(3, reports("22-1001").get(0).getAsJsonObject().get("playTime").getAsInt());
        // leaving the task unbinds the player, and the player ends: nothing more is reported
        detail.pause().stop().destroy();
        player.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, reports("22-1001").size());
    }

    @Test
    public void aDownloadedPptIsUnpackedRecordedAndDeleted() throws Exception {
        // the storage has room for the download (Robolectric's has none)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        MainActivity main = AppStart.login();
        PreviewDetailActivity task = openTask(main, "预习古诗两首").get();
        View window = task.getWindow().getDecorView();
        tap(window, "课件下载");
        tap(window, "古诗两首预习课件");
        String url = System.getProperty("future.server") + "res/c0f1a7e2-32a1/index.html";
        File page = new File(Environment.getExternalStorageDirectory(), "future/.ppt/c0f1a7e2-32a1/c0f1a7e2-32a1/index.html");
        TestServer.waitFor(() -> texts(window, R.id.tv_ppt_status).equals(Arrays.asList("完成")));
        assertTrue(page.isFile());
        assertTrue(LitePal.isExist(PptPreviewLoadModel.class, "url=?", url));
        // the courseware now opens from the downloaded copy
        tap(window, "课件(1)");
        tap(window, "古诗两首预习课件");
        TestServer.waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        NormalWebViewActivity web = Robolectric.buildActivity(NormalWebViewActivity.class, shadowOf(task).getNextStartedActivity()).setup().get();
        assertEquals("file://" + page.getAbsolutePath(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        tap(window, "课件下载");
        tap(window, "删除");
        TestServer.waitFor(() -> texts(window, R.id.tv_ppt_status).equals(Arrays.asList("下载")));
        assertFalse(page.exists());
        assertFalse(LitePal.isExist(PptPreviewLoadModel.class, "url=?", url));
    }

    @Test
    public void anArchiveWhoseFirstEntryIsAFileIsUnpackedWhole() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "future/.ppt/flat");
        dir.mkdirs();
        File zip = new File(dir, "flat.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"index.html", "img/1.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        ZipUtils.unzip(zip.getPath(), dir.getPath());
        assertTrue(new File(dir, "index.html").isFile());
        assertTrue(new File(dir, "img/1.png").isFile());
    }
}
