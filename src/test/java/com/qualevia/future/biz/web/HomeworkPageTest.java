package com.qualevia.future.biz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.task.Mp3AudioDialog;
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.utils.AppConfig;
import com.github.chrisbanes.photoview.PhotoView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import cn.hzw.doodle.DoodleActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A homework's page answering through the bridge "app": a photo from the album uploaded to the storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkPageTest {

    private NormalWebViewActivity page;

    /** Logs in and opens homework 5001's page; returns the page's bridge "app". */
    private BaseWebViewFragment.JavaScriptInterface openPage() throws Exception {
        MainActivity main = AppStart.login();
        HomeWorkListModel work = null;
        for (HomeWorkListModel w : ApiClient.getHomeWorkList(30, 1, null, null, "0", null, "79").blockingFirst()) {
            if ("5001".equals(w.getHomeworkSendId())) work = w;
        }
        NormalWebViewActivity.launch(main, work.getCurlNew(), work);
        page = Robolectric.buildActivity(NormalWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(work.getCurlNew(), shadowOf(webView()).getLastLoadedUrl());
        return (BaseWebViewFragment.JavaScriptInterface) shadowOf(webView()).getJavascriptInterface("app");
    }

    /** The next screen of the class that the activity started (screens started before it are passed over). */
    private static Intent started(Activity from, Class<?> screen) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent().getClassName().equals(screen.getName())) return next.intent;
        }
        return null;
    }

    private WebView webView() {
        return ((NormalWebviewFragment) page.getSupportFragmentManager().findFragmentByTag("NormalWebViewActivity")).mWebview;
    }

    /**
     * The page asks for a photo of question q1 and the student picks one from the album; offline,
     * every HTTP connection from then on goes through a proxy that is not there.
     */
    private void answerWithAPhoto(boolean offline) throws Exception {
        openPage().uploadAnswerImage("q1", 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, picker).setup().get();
        Uri picture = Uri.fromFile(new File("stubs/server/res/homework/question1.png"));
        if (offline) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
            System.setProperty("http.nonProxyHosts", "");
        }
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void aPhotoAnswerReachesThePageWithTheStoredFilesUrl() throws Exception {
        answerWithAPhoto(false);
        String prefix = "javascript:uploadPicCompleteCallBack('q1','";
        TestServer.waitFor(() -> shadowOf(webView()).getLastLoadedUrl().startsWith(prefix));
        String url = shadowOf(webView()).getLastLoadedUrl().substring(prefix.length()).replace("')", "");
        HttpURLConnection stored = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, stored.getResponseCode());
        try (InputStream in = stored.getInputStream()) {
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            assertEquals((byte) 0xFF, head[0]);  // the JPEG the app made of the picture
            assertEquals((byte) 0xD8, head[1]);
        }
    }

    @Test
    public void anUploadThatFailsTellsTheStudent() throws Exception {
        try {
            answerWithAPhoto(true);
            TestServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(shadowOf(webView()).getLastLoadedUrl().startsWith("http"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    @Test
    public void aPictureShownFullScreenTurnsAndItsDoodleReplacesItOnThePage() throws Exception {
        String picture = AppConfig.resourceBaseUrl + "homework/question1.png";
        openPage().showPic(picture);
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = started(page, ZoomImageActivity.class);
        // started in a new task, it would answer the page at once with a cancel, before any doodle
        assertEquals(0, shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class, shown).setup().get();
        PhotoView photo = zoom.findViewById(R.id.iv_pic);
        zoom.findViewById(R.id.iv_rotate).performClick();
        assertEquals(90f, photo.getRotation(), 0f);
        // the picture is fetched and kept on the device before it can be drawn on
        Intent[] edit = new Intent[1];
        TestServer.waitFor(() -> {
            zoom.findViewById(R.id.iv_edit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return (edit[0] = started(zoom, DoodleActivity.class)) != null;
        });
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, edit[0]).setup().get();
        ((ViewGroup) ((ViewGroup) doodle.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(zoom).receiveResult(edit[0], shadowOf(doodle).getResultCode(), shadowOf(doodle).getResultIntent());
        assertTrue(zoom.isFinishing());
        shadowOf(page).receiveResult(shown, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
        String prefix = "javascript:updateImg('" + picture + "','";
        TestServer.waitFor(() -> shadowOf(webView()).getLastLoadedUrl().startsWith(prefix));
    }

    @Test
    public void anAudioAnswerIsRecordedUploadedAndHandedToThePage() throws Exception {
        openPage().uploadAnswerAudio("q2");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("NormalWebViewActivity");
        Fragment audio = fragment.getChildFragmentManager().findFragmentByTag(Mp3AudioDialog.class.getName());
        View dialog = audio.getView();
        TextView start = dialog.findViewById(R.id.tv_audio_start);
        assertEquals("开始录音", start.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("播放录音", start.getText().toString());
        // the recorder hands its file over from its own thread once the file is written
        java.lang.reflect.Field path = Mp3AudioDialog.class.getDeclaredField("filePath");
        path.setAccessible(true);
        TestServer.waitFor(() -> !"".equals(path.get(audio)));
        dialog.findViewById(R.id.tv_audio_up).performClick();
        TestServer.waitFor(() -> shadowOf(webView()).getLastLoadedUrl().startsWith("javascript:uploadAudioCompleteCallBack('q2','http"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }
}
