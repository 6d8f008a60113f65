package com.qualevia.future.biz.inclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.lock.LockActivity;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.web.WebFlagFragment;
import com.qualevia.future.service.PushService;
import com.qualevia.future.utils.SpUtils;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.ddpush.im.v1.client.appuser.UDPClientBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The classroom as the teacher drives it: pushes arrive through the three channels' stand-ins
 * (JPush broadcast, RongCloud message, the app's own push socket) and end in PushDispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<InClassActivity> classroom;

    @After
    public void leaveTheClassroom() {
        // ButterKnife enables clicks again from the main looper
        shadowOf(Looper.getMainLooper()).idle();
        if (classroom != null) classroom.pause().stop().destroy();
    }

    /** The teacher's console begins (a new lesson) or ends class 301. */
    private static void teacher(int isClass) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("future.server")
                + "teacher/api/classState?classId=301&is_class=" + isClass).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static String push(int type, int classId, String more) {
        return "{\"type\":" + type + ",\"data\":{\"classId\":" + classId + ",\"teacherId\":\"201\"" + more + "}}";
    }

    private void jpush(String json) {
        JPushInterface.deliver(app, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(InClassActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private static MainActivity login(String name, String password) throws Exception {
        RealLoginActivity login = AppStart.typeLogin(name, password);
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** zhangsan on the main screen; class 301 begins and its type-1 push brings him in, signed in. */
    private InClassActivity enterClass() throws Exception {
        teacher(1);
        AppStart.login();
        jpush(push(1, 301, ""));
        classroom = Robolectric.buildActivity(InClassActivity.class, started()).setup();
        InClassActivity room = classroom.get();
        TestServer.waitFor(() -> text(room, R.id.tv_sign_user_count).startsWith("已签到1人/全班"));
        return room;
    }

    @Test
    public void aTypeOnePushForTheClassOpensTheClassroomAndSignsInOneForAnotherClassIsDropped() throws Exception {
        teacher(1);
        AppStart.login();
        jpush(push(1, 302, ""));
        assertNull(started());
        jpush(push(1, 301, ""));
        classroom = Robolectric.buildActivity(InClassActivity.class, started()).setup();
        InClassActivity room = classroom.get();
        TestServer.waitFor(() -> ((ViewGroup) room.findViewById(R.id.ll_send_record)).getChildCount() == 2);
        assertEquals(View.VISIBLE, room.findViewById(R.id.vg_class_in).getVisibility());
        assertEquals("数学", text(room, R.id.tv_class_subject_class_in));
        // the sign-in list is polled: the first answer comes after a second
        TestServer.waitFor(() -> text(room, R.id.tv_sign_user_count).startsWith("已签到1人/全班"));
    }

    @Test
    public void joiningAnotherClassLetsItsPushesThrough() throws Exception {
        AppStart.login();
        jpush(push(23, 0, ",\"proClassId\":302,\"addStudentList\":[1001]"));
        jpush(push(41, 302, ""));
        assertEquals(InClassActivity.class.getName(), started().getComponent().getClassName());
        jpush(push(23, 0, ",\"proClassId\":302,\"rmStudentList\":[1001]"));
        jpush(push(41, 302, ""));
        assertNull(started());
    }

    @Test
    public void aPptPageTurnReachesThePageAndRefreshResumesTheCachedCourseware() throws Exception {
        InClassActivity room = enterClass();
        String url = System.getProperty("future.server") + "res/class/ppt.html";
        jpush(push(2, 301, ",\"url\":\"" + url + "\""));
        classroom.newIntent(started());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = room.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(page);
        assertEquals(url, web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(page, url);
        jpush(push(8, 301, ",\"url\":\"" + url + "\",\"page\":\"3\",\"anim\":\"0\",\"trigger\":\"1\""));
        assertEquals("javascript:ExecAnim(3, 0, 1)", web.getLastLoadedUrl());
        started();
        // 刷新 asks the server for the lesson's courseware push and follows it again
        room.findViewById(R.id.bt_refresh).performClick();
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(started().getStringExtra("message").contains("res/class/ppt.html?chat"));
    }

    @Test
    public void theTeachersPagesOpenOverTheClassAndActivityOverCollectsThem() throws Exception {
        InClassActivity room = enterClass();
        String url = System.getProperty("future.server") + "res/class/task.html";
        jpush(push(10, 301, ",\"url\":\"" + url + "\""));
        classroom.newIntent(started());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag(url) instanceof WebFlagFragment);
        jpush(push(11, 301, ""));
        assertEquals("javascript:forcedCommit()", shadowOf((WebView) room.findViewById(R.id.webview)).getLastLoadedUrl());
        jpush(push(-16, 301, ",\"mediaType\":1,\"listImg\":[\"" + url + "\"]"));
        assertEquals(PhotoListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void refreshWaitsFiveSecondsBetweenTaps() throws Exception {
        InClassActivity room = enterClass();
        room.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请过一会儿再刷新哦", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowToast.reset();
        room.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classOverStopsThePollingAndTheHistoryOfClassesOpens() throws Exception {
        InClassActivity room = enterClass();
        Field field = InClassActivity.class.getDeclaredField("scheduledExecutor");
        field.setAccessible(true);
        ScheduledExecutorService polling = (ScheduledExecutorService) field.get(room);
        teacher(0);
        jpush(push(5, 301, ""));
        TestServer.waitFor(() -> room.findViewById(R.id.vg_no_class).getVisibility() == View.VISIBLE);
        assertTrue(polling.isShutdown());
        room.findViewById(R.id.tv_class_list).performClick();
        ClassListActivity history = Robolectric.buildActivity(ClassListActivity.class, started()).setup().get();
        RecyclerView list = history.findViewById(R.id.recylerView);
        // header, titles, 2024's two classes, the year 2023, its class
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void aRongMessageOfType111JoinsTheClassChatRoomAndOpensTheClassroom() throws Exception {
        teacher(1);
        login("lisi", "654321");
        RongIMClient.deliver(new Message(new TextMessage(push(111, 301, ""))));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getBoolean("addChatRoom", false));
        classroom = Robolectric.buildActivity(InClassActivity.class, started()).setup();
        InClassActivity room = classroom.get();
        TestServer.waitFor(() -> text(room, R.id.tv_sign_user_count).startsWith("已签到1人/全班"));
    }

    @Test
    public void theTeacherLocksTheScreenThroughThePushSocketAndUnlocksIt() throws Exception {
        MainActivity main = login("lisi", "654321");
        shadowOf(main).getNextStartedService(); // the login screen's LogService
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        // its start command only: onCreate's heartbeat watchdog is a thread that never ends and would
        // post into later tests
        Robolectric.buildService(PushService.class, service).startCommand(0, 1);
        // the push server sends until the socket is up
        TestServer.waitFor(() -> {
            UDPClientBase.deliver(32, push(6, 301, ""));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, started()).setup().get();
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        UDPClientBase.deliver(32, push(7, 301, ""));
        assertTrue(lock.isFinishing());
    }
}
