package com.qualevia.future.biz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.login.RealLoginActivity;
import com.qualevia.future.biz.task.TaskActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message list (hub button 消息) with the server stand-in's messages, and the notification a
 * homework push raises.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @After
    public void closeTheList() {
        // a page left open would take the next test's events too (EventBus keeps it registered)
        if (main != null) main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentById(R.id.fl_main)).commitNow();
    }

    private RecyclerView openMessages(MainActivity main) {
        this.main = main;
        main.findViewById(R.id.bt_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recylerView);
    }

    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListPagesAndMarkingAMessageReadOpensItAndLowersTheUnreadCount() throws Exception {
        MainActivity main = AppStart.login();
        RecyclerView list = openMessages(main);
        TextView noRead = main.findViewById(R.id.tv_no_read);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10 && noRead.length() > 0);
        // scrolling to the end loads the second (last) page
        list.scrollToPosition(9);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        int unread = Integer.parseInt(noRead.getText().toString().replace("未读消息：", ""));
        // the first message, a homework reminder (21), unread: 标为已读
        tap(list, 0, R.id.tv_remark);
        TestServer.waitFor(() -> noRead.getText().toString().equals("未读消息：" + (unread - 1)));
        assertEquals(TaskActivity.class.getName(), AppStart.next(main));
    }

    @Test
    public void deleteRemovesTheMessageOnTheServer() throws Exception {
        RealLoginActivity login = AppStart.typeLogin("lisi", "654321");
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView list = openMessages(main);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        tap(list, 0, R.id.tv_delete);
        // the list comes again from the server
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aHomeworkPushsNotificationOpensTheMainScreenWithItsMessage() throws Exception {
        MainActivity running = AppStart.login();
        JPushInterface.deliver(app, "{\"type\":21,\"data\":{\"title\":\"新作业\",\"msg\":\"数学：第四单元练习\"}}");
        // a later push's notification leaves the earlier one's message as it was
        JPushInterface.deliver(app, "{\"type\":21,\"data\":{\"title\":\"又一项作业\",\"msg\":\"语文：古诗两首\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("新作业".equals(n.extras.getString(Notification.EXTRA_TITLE))) notification = n;
        }
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("launchBundle").contains("数学：第四单元练习"));
        // the main screen opens the homework
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(TaskActivity.class.getName(), AppStart.next(main));
        // the main screen is singleTask: while it is open, the tap comes to it as a new intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, started);
        assertEquals(TaskActivity.class.getName(), AppStart.next(running));
    }
}
