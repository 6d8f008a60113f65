package com.qualevia.future.biz.inclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.rush.RushAnswerCompDialog;
import com.qualevia.future.biz.rush.RushAnswerDialog;
import com.qualevia.future.biz.rush.RushAnswerPraiseDialog;
import com.qualevia.future.biz.rush.RushVoteDialog;
import com.qualevia.future.biz.web.WebFlagFragment;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

/** The teacher's classroom activities as they reach zhangsan: pushes through the JPush stand-in, answers to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String push(int type, String more) {
        return "{\"type\":" + type + ",\"data\":{\"classId\":301,\"teacherId\":\"201\"" + more + "}}";
    }

    private static void jpush(String json) {
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the server stand-in as another device (the teacher's console, another student's tablet) makes it. */
    private static String server(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("future.server") + path).openConnection();
        c.setRequestMethod(method);
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity screen, Class<T> type) {
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static void click(View view) {
        view.performClick();
        // ButterKnife enables clicks again from the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** zhangsan enters class 301 from the main screen's 课堂 button. */
    private InClassActivity enterClass() throws Exception {
        server("GET", "teacher/api/classState?classId=301&is_class=1");
        MainActivity main = AppStart.login();
        click(main.findViewById(R.id.bt_in_class));
        InClassActivity room = Robolectric.buildActivity(InClassActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> ((TextView) room.findViewById(R.id.tv_sign_user_count)).getText().toString().startsWith("已签到"));
        return room;
    }

    @Test
    public void theFirstRushAnswerWinsTheNextGetsTheServersMessageAndTheWinnerIsPraised() throws Exception {
        MainActivity main = AppStart.login();
        jpush(push(-1, ",\"subjectId\":\"2\",\"batchId\":\"b1\",\"classRecordUuid\":\"5001\",\"qd_number\":1"));
        View answer = dialog(main, RushAnswerDialog.class).getView().findViewById(R.id.vg_rush_answer);
        assertEquals(View.INVISIBLE, answer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(answer.findViewById(R.id.tv_rush_answer));
        TestServer.waitFor(() -> "抢答成功".equals(ShadowToast.getTextOfLatestToast()));
        // lisi's tablet asks second
        assertTrue(server("POST", "classing/api/qiangda?studentId=1002&subjectId=2&classId=301&batchId=b1&teachingRecordId=5001&qd_number=1").contains("很遗憾，没有抢到"));

        String winners = server("GET", "teacher/api/rushWinners?batchId=b1&teachingRecordId=5001");
        String list = winners.substring(winners.indexOf('['), winners.lastIndexOf(']') + 1);
        jpush(push(-2, ",\"listObj\":" + list));
        TextView first = dialog(main, RushAnswerCompDialog.class).getView().findViewById(R.id.tv_user_name1);
        assertEquals("张三", first.getText().toString());
        jpush(push(-3, ",\"integral\":2,\"listObj\":" + list));
        assertTrue(dialog(main, RushAnswerCompDialog.class) == null);
        RushAnswerPraiseDialog praise = dialog(main, RushAnswerPraiseDialog.class);
        assertEquals("积分 +2", ((TextView) praise.getView().findViewById(R.id.tv_praise_score)).getText().toString());
        jpush(push(5, ""));
        assertTrue(praise.isRemoving() || !praise.isAdded());

        // lisi is first in the next batch: zhangsan is told what the server says
        server("POST", "classing/api/qiangda?studentId=1002&subjectId=2&classId=301&batchId=b2&teachingRecordId=5001&qd_number=1");
        jpush(push(-1, ",\"subjectId\":\"2\",\"batchId\":\"b2\",\"classRecordUuid\":\"5001\",\"qd_number\":1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(dialog(main, RushAnswerDialog.class).getView().findViewById(R.id.tv_rush_answer));
        TestServer.waitFor(() -> "很遗憾，没有抢到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVoteFromTheClassTileIsStoredOnceThenTheTileShowsTheResult() throws Exception {
        InClassActivity room = enterClass();
        TestServer.waitFor(() -> tile(room, "最喜欢的算法") != null);
        click(tile(room, "最喜欢的算法"));
        TestServer.waitFor(() -> dialog(room, RushVoteDialog.class) != null);
        View vote = dialog(room, RushVoteDialog.class).getView();
        click(vote.findViewById(R.id.tv_vote_submit));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        RecyclerView options = vote.findViewById(R.id.recyc_options);
        assertEquals(3, options.getAdapter().getItemCount());
        click(options.findViewHolderForAdapterPosition(1).itemView);
        click(vote.findViewById(R.id.tv_vote_submit));
        TestServer.waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server("GET", "myClassroom/api/getVoteResultByStudent?customTaskSendId=701&studentId=1001").contains("\"studentAnswer\":\"B\""));

        // the teacher's push offers the same vote again: the server keeps the first
        jpush(push(-13, ",\"customTaskSendId\":\"701\",\"voteCotent\":\"[\\\"口算\\\",\\\"竖式\\\",\\\"估算\\\"]\""));
        View again = dialog(room, RushVoteDialog.class).getView();
        RecyclerView options2 = again.findViewById(R.id.recyc_options);
        click(options2.findViewHolderForAdapterPosition(0).itemView);
        click(again.findViewById(R.id.tv_vote_submit));
        TestServer.waitFor(() -> "你已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        click(tile(room, "最喜欢的算法"));
        TestServer.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(System.getProperty("future.server") + "res/class/vote.html?id=701") instanceof WebFlagFragment);
    }

    /** The record tile showing the name. */
    private static View tile(InClassActivity room, String name) {
        ArrayList<View> found = new ArrayList<>();
        room.findViewById(R.id.ll_send_record).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }
}
