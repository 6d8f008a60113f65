package com.qualevia.future.biz.inclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.evaluating.OralEvaluationTest;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.biz.rush.RushAnswerCompDialog;
import com.qualevia.future.biz.rush.RushAnswerDialog;
import com.qualevia.future.biz.rush.RushAnswerDialog2;
import com.qualevia.future.biz.rush.RushAnswerPraiseDialog;
import com.qualevia.future.biz.rush.RushVoteDialog;
import com.qualevia.future.biz.web.WebFlagFragment;
import com.qualevia.future.dialog.NoticeDialog;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The teacher's classroom activities as they reach zhangsan: pushes through the JPush stand-in, answers to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<InClassActivity> classroom;

    @After
    public void leave() {
        // the classroom's sign-in polling stops with it, not in a later test
        if (classroom != null) classroom.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        ShadowChoreographer.setPaused(false);
    }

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
        classroom = Robolectric.buildActivity(InClassActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        InClassActivity room = classroom.get();
        TestServer.waitFor(() -> ((TextView) room.findViewById(R.id.tv_sign_user_count)).getText().toString().startsWith("已签到"));
        return room;
    }

    @Test
    public void theFirstRushAnswerWinsTheNextGetsTheServersMessageAndTheWinnerIsPraised() throws Exception {
        MainActivity main = AppStart.login();
        jpush(push(-1, ",\"subjectId\":\"80\",\"batchId\":\"b1\",\"classRecordUuid\":\"5001\",\"qd_number\":1"));
        View answer = dialog(main, RushAnswerDialog.class).getView().findViewById(R.id.vg_rush_answer);
        assertEquals(View.INVISIBLE, answer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(answer.findViewById(R.id.tv_rush_answer));
        TestServer.waitFor(() -> "抢答成功".equals(ShadowToast.getTextOfLatestToast()));
        // lisi's tablet asks second
        assertTrue(server("POST", "classing/api/qiangda?studentId=1002&subjectId=80&classId=301&batchId=b1&teachingRecordId=5001&qd_number=1").contains("很遗憾，没有抢到"));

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
        server("POST", "classing/api/qiangda?studentId=1002&subjectId=80&classId=301&batchId=b2&teachingRecordId=5001&qd_number=1");
        jpush(push(-1, ",\"subjectId\":\"80\",\"batchId\":\"b2\",\"classRecordUuid\":\"5001\",\"qd_number\":1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(dialog(main, RushAnswerDialog.class).getView().findViewById(R.id.tv_rush_answer));
        TestServer.waitFor(() -> "很遗憾，没有抢到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyThePickedStudentIsToldToAnswerUntilTheNextCommand() throws Exception {
        MainActivity main = AppStart.login();
        jpush(push(-4, ",\"listObj\":[{\"id\":\"1002\",\"name\":\"李四\"}]"));
        assertTrue(dialog(main, RushAnswerDialog2.class) == null);
        jpush(push(-4, ",\"listObj\":[{\"id\":\"1001\",\"name\":\"张三\"}]"));
        RushAnswerDialog2 turn = dialog(main, RushAnswerDialog2.class);
        assertTrue(turn.getDialog().isShowing());
        jpush(push(5, ""));
        assertFalse(turn.isAdded());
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aContributedPhotoIsUploadedAndStoredAndAnEndedContributionShowsTheOthersPhotos() throws Exception {
        InClassActivity room = enterClass();
        TestServer.waitFor(() -> tile(room, "竖式作品展示") != null);
        click(tile(room, "竖式作品展示"));
        ActivityController<ContributeActivity> endedScreen = Robolectric.buildActivity(ContributeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ContributeActivity ended = endedScreen.get();
        RecyclerView endedPhotos = ended.findViewById(R.id.rv_photo_list);
        TestServer.waitFor(() -> endedPhotos.getAdapter().getItemCount() == 1);
        assertEquals("投稿结束", ((TextView) ended.findViewById(R.id.tv_contribute_submit)).getText().toString());
        click(ended.findViewById(R.id.iv_back));
        endedScreen.pause().stop().destroy();

        jpush(push(-14, ",\"customTaskSendId\":\"702\",\"anim\":\"0\",\"title\":\"作品投稿\""));
        ContributeActivity screen = Robolectric.buildActivity(ContributeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(screen.findViewById(R.id.tv_contribute_submit));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Uri picture = Uri.fromFile(new File("stubs/server/res/homework/question1.png"));
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
        TestServer.waitFor(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount());
        String stored = server("GET", "myClassroom/api/getCustomVoteResult?customTaskSendId=702");
        assertTrue(stored.contains("张三") && stored.contains("/res/image"));
    }

    /** The teacher's push of an oral exercise (type -17) with three of the oral service's questions, as zhangsan's classroom receives it. */
    private OralExerciseFragment oralExercise(InClassActivity room, String recordId) throws Exception {
        OralEvaluationTest.playerService();
        String trigger = "[{\"prelessionQuestionId\":\"11\",\"questionId\":\"q1101\",\"sortId\":1},"
                + "{\"prelessionQuestionId\":\"12\",\"questionId\":\"q1102\",\"sortId\":2},"
                + "{\"prelessionQuestionId\":\"13\",\"questionId\":\"q1103\",\"sortId\":3}]";
        jpush(push(-17, ",\"lessionOperatorRecordId\":\"" + recordId + "\",\"classType\":\"1\",\"title\":\"问候\",\"trigger\":\""
                + trigger.replace("\"", "\\\"") + "\""));
        classroom.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        OralExerciseFragment oral = null;
        for (Fragment page : room.getSupportFragmentManager().getFragments()) {
            if (page instanceof OralExerciseFragment) oral = (OralExerciseFragment) page;
        }
        OralExerciseFragment shown = oral;
        until(() -> shown.viewpager2.getAdapter().getItemCount() == 3);
        assertEquals("(共3题)", shown.tv_title_right.getText().toString());
        return shown;
    }

    /** Like TestServer.waitFor, with the choreographer paused: the clock moves 10 ms a round, so frames and the record button's timer advance. */
    private static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A second passes, on the clock and on the microphone (its thread reads in real time). */
    private static void aSecond() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Presses 录音 (the screen takes one press a second), speaks a second, presses again and waits for
     * the score; once the recording has stopped, and before its score, 提交 is refused.
     */
    private static void record(OralExerciseFragment oral) throws Exception {
        aSecond();
        click(oral.sv_record);
        until(() -> oral.sv_record.getRecord());
        aSecond();
        oral.sv_record.performClick();
        while (!"录音".contentEquals(oral.tvRecord.getText())) shadowOf(Looper.getMainLooper()).runOneTask();
        oral.tvLookResult.performClick();
        until(() -> "评测未完成，暂时不能提交".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> oral.progressView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOralExerciseIsRecordedFiveTimesAQuestionScoredAndSubmitted() throws Exception {
        OralEvaluationTest.speak();
        InClassActivity room = enterClass();
        ShadowChoreographer.setPaused(true);
        OralExerciseFragment oral = oralExercise(room, "9001");
        for (int i = 0; i < 5; i++) {
            record(oral);
        }
        // the word's letters, coloured by their scores
        assertEquals("hello", oral.tvYinbiao.getText().toString());
        aSecond();
        click(oral.sv_record);
        until(() -> "此题答题次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(oral.sv_record.getRecord());
        ShadowChoreographer.setPaused(false);

        // the answer card: the first question answered; a tap on the second goes there
        click(oral.ll_card);
        Intent card = shadowOf(room).getNextStartedActivity();
        OralExerciseCardActivity cards = Robolectric.buildActivity(OralExerciseCardActivity.class, card).setup().get();
        assertEquals("共3道题", ((TextView) cards.findViewById(R.id.more)).getText().toString());
        RecyclerView grid = cards.findViewById(R.id.rv_card_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(room).receiveResult(card, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        until(() -> oral.viewpager2.getCurrentItem() == 1);

        click(oral.tvLookResult);
        click(dialog(room, NoticeDialog.class).getView().findViewById(R.id.tv_confirm));
        TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String stored = server("GET", "voiceTest/api/getLessionVoiceAnswer?studentId=1001&lessionOperatorRecordId=9001");
        assertTrue(stored.contains("\"qstId\":\"q1101\"") && stored.contains("oral/record/"));
    }

    @Test
    public void theTeachersEndOfTheOralExerciseSubmitsIt() throws Exception {
        InClassActivity room = enterClass();
        OralExerciseFragment oral = oralExercise(room, "9002");
        jpush(push(-18, ""));
        TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server("GET", "voiceTest/api/getLessionVoiceAnswer?studentId=1001&lessionOperatorRecordId=9002").split("preLessionQuestionId").length - 1);
        click(oral.sv_record);
        assertEquals("您已提交答案，不能使用录音功能", ShadowToast.getTextOfLatestToast());
    }

    /** The record tile showing the name. */
    private static View tile(InClassActivity room, String name) {
        ArrayList<View> found = new ArrayList<>();
        room.findViewById(R.id.ll_send_record).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }
}
