package com.qualevia.future.biz.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.manager.UserSession;

import janus.JanusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The teacher's call: pushes through JPush's receiver open it, join the class's Janus room and end it. */
@RunWith(RobolectricTestRunner.class)
public class WebrtcActivityTest {

    @Test
    public void push26JoinsTheRoomASecondWithin2sIsIgnoredAndPush28EndsIt() throws Exception {
        JanusServer janus = JanusServer.launch(0);
        AppStart.login();
        UserSession.getInstance().getUser().setWebscoket_ip("wss://localhost:" + janus.getPort());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Thread.sleep(2100); // clear of any earlier test's push
        push(app, 26);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(WebrtcActivity.class.getName(), call.getComponent().getClassName());
        push(app, 26);
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityController<WebrtcActivity> controller = Robolectric.buildActivity(WebrtcActivity.class, call).setup();
        RecyclerView tiles = controller.get().findViewById(R.id.video_container);
        // joined the class's room (301): its publisher, the teacher, shows in a tile
        TestServer.waitFor(() -> tiles.getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((VideoAdapter) tiles.getAdapter()).items.get(0).getName());

        push(app, 28);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        janus.stop();
    }

    private static void push(Application app, int type) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":" + type + ",\"data\":{\"listObj\":[{\"id\":\"1001\"}]}}"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
