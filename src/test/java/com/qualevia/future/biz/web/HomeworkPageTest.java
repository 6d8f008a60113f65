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
import com.qualevia.future.AppStart;
import com.qualevia.future.TestServer;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.model.HomeWorkListModel;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A homework's page answering through the bridge "app": a photo from the album uploaded to the storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkPageTest {

    /**
     * Logs in, opens homework 5001's page and answers question q1 with a picture picked from the
     * album; offline, every HTTP connection from then on goes through a proxy that is not there.
     */
    private NormalWebviewFragment answerWithAPhoto(boolean offline) throws Exception {
        MainActivity main = AppStart.login();
        HomeWorkListModel work = null;
        for (HomeWorkListModel w : ApiClient.getHomeWorkList(30, 1, null, null, "0", null, "79").blockingFirst()) {
            if ("5001".equals(w.getHomeworkSendId())) work = w;
        }
        NormalWebViewActivity.launch(main, work.getCurlNew(), work);
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NormalWebviewFragment fragment = (NormalWebviewFragment) page.getSupportFragmentManager().findFragmentByTag("NormalWebViewActivity");
        assertEquals(work.getCurlNew(), shadowOf(fragment.mWebview).getLastLoadedUrl());
        // the page calls app.uploadAnswerImage('q1', 1); the student sends a picture from the album
        ((BaseWebViewFragment.JavaScriptInterface) shadowOf(fragment.mWebview).getJavascriptInterface("app")).uploadAnswerImage("q1", 1);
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
        return fragment;
    }

    @Test
    public void aPhotoAnswerReachesThePageWithTheStoredFilesUrl() throws Exception {
        NormalWebviewFragment fragment = answerWithAPhoto(false);
        String prefix = "javascript:uploadPicCompleteCallBack('q1','";
        TestServer.waitFor(() -> shadowOf(fragment.mWebview).getLastLoadedUrl().startsWith(prefix));
        String url = shadowOf(fragment.mWebview).getLastLoadedUrl().substring(prefix.length()).replace("')", "");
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
            NormalWebviewFragment fragment = answerWithAPhoto(true);
            TestServer.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(shadowOf(fragment.mWebview).getLastLoadedUrl().startsWith("http"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }
}
