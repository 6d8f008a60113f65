package com.qualevia.future.biz.web.drawboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.base.BaseWebViewFragment;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.utils.AppConfig;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A handwritten answer: the page opens the board over its question; what the student writes reaches the page as a stored picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawBoardActivityTest {

    @Test
    public void theWritingIsUploadedAndHandedToThePage() throws Exception {
        NormalWebViewActivity.launchNewTask(RuntimeEnvironment.getApplication(), AppConfig.resourceBaseUrl + "homework/homework.html");
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // the page calls app.uploadAnswerImageWrite('q1', its question's picture)
        ((BaseWebViewFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("app"))
                .uploadAnswerImageWrite("q1", "res/homework/question1.png");
        DrawBoardActivity board = Robolectric.buildActivity(DrawBoardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(AppConfig.apiBaseUrl + "res/homework/question1.png", board.getIntent().getStringExtra("imgUrl"));

        View whiteBoard = ((ViewGroup) board.findViewById(R.id.fl_board)).getChildAt(1);
        whiteBoard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        for (int x = 60; x < 250; x += 10) {
            whiteBoard.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        whiteBoard.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 250, 100, 0));
        board.findViewById(R.id.tv_submit).performClick();

        String callback = "javascript:uploadPicCompleteCallBack('q1','";
        TestServer.waitFor(() -> board.isFinishing() && shadowOf(web).getLastLoadedUrl().startsWith(callback));
        String url = shadowOf(web).getLastLoadedUrl().substring(callback.length()).replace("')", "");
        try (InputStream in = new URL(url).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            int ink = stored.getPixel(150, 100);
            assertTrue(Color.red(ink) > 200 && Color.green(ink) < 100);
        }
    }
}
