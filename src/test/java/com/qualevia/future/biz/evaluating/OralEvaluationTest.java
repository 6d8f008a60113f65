package com.qualevia.future.biz.evaluating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.audio.PlayMusicService;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.model.OralResultDetailsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/** 同步拓展: from the hub to a new evaluation, recording answers, their scores and the result. */
@RunWith(RobolectricTestRunner.class)
public class OralEvaluationTest {

    /**
     * Robolectric binds no real service: hands the app's PlayMusicService to whoever binds it; its
     * media player takes every source as ten seconds of sound.
     */
    public static PlayMusicService playerService() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Application app = RuntimeEnvironment.getApplication();
        PlayMusicService player = Robolectric.setupService(PlayMusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayMusicService.class), player.onBind(null));
        return player;
    }

    /** The microphone: a loud tone for the first 0.3 s of each recording, then silence, in real time. */
    public static void speak() {
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> microphones = new WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> microphones.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            long bytes;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, bytes += 2) {
                    short sample = bytes < 9600 ? (short) (Math.sin(bytes / 2 * 0.2) * 12000) : 0;
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        }));
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    public static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Like TestServer.waitFor, with the choreographer paused: the clock moves 10 ms a round, so
     * frames (and the record button's timer) advance with it.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Records one answer on the current page: press, a second of the microphone, press again (the
     * screen ignores presses within a second of the last one). The record button's timer would
     * end a recording in one idle of a running choreographer: it is paused, and time is driven.
     */
    static void record(OralOngoingActivity ongoing) throws Exception {
        ShadowChoreographer.setPaused(true);
        View record = ongoing.findViewById(R.id.sv_record);
        Thread.sleep(1100);
        record.performClick();
        until(() -> ongoing.sv_record.getRecord());
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        record.performClick();
        until(() -> ongoing.progressView.getVisibility() == View.VISIBLE);
    }

    /** From the hub's 同步拓展, opens the unit at this place in the list (of two). */
    private static OralBasisActivity openUnit(int place) throws Exception {
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_oral_expand).performClick();
        OralExpandActivity expand = next(main, OralExpandActivity.class);
        RecyclerView units = expand.findViewById(R.id.rv_expand_list);
        TestServer.waitFor(() -> units.getAdapter().getItemCount() == 2);
        clickItem(units, place);
        return next(expand, OralBasisActivity.class);
    }

    @Test
    public void aNewEvaluationIsRecordedScoredAndFinished() throws Exception {
        speak();
        playerService();
        OralBasisActivity basis = openUnit(0);
        RecyclerView lessons = basis.findViewById(R.id.rv_basis_list);
        TestServer.waitFor(() -> lessons.getAdapter().getItemCount() == 2);
        clickItem(lessons, 0);

        // a new evaluation: its id from the server, then its four questions, words first
        TestServer.waitFor(() -> shadowOf(basis).peekNextStartedActivity() != null);
        assertTrue(shadowOf(basis).peekNextStartedActivity().getLongExtra("evaluationId", -1) > 0);
        OralOngoingActivity ongoing = next(basis, OralOngoingActivity.class);
        TestServer.waitFor(() -> ongoing.viewpager2.getAdapter().getItemCount() == 4);
        assertEquals("(共4题)", ongoing.tv_title_right.getText().toString());
        assertEquals("还未开始评测", ongoing.tvYinbiao.getText().toString());

        // "hello" needs 0.5 s; 0.3 s of it was said without a pause: integrity 60, fluency 100
        record(ongoing);
        assertEquals(80.0, ((OngoingQuestionAdapter) ongoing.viewpager2.getAdapter()).getData().get(0).getEvaluationBean().getAnalysisDetailBean().getOverall(), 0.01);
        assertEquals(View.GONE, ongoing.tvLookResult.getVisibility());

        ViewPager2 pager = ongoing.viewpager2;
        for (int page = 1; page < 4; page++) {
            until(() -> !pager.isFakeDragging());
            pager.setCurrentItem(page, false);
            record(ongoing);
        }
        // the passage has seven words (2.8 s): integrity 10.7, shown rounded
        assertEquals("11分", ongoing.tvCompleteScore.getText().toString());
        assertEquals(View.VISIBLE, ongoing.tvLookResult.getVisibility());

        ongoing.tvLookResult.performClick();
        OralResultDetailsActivity details = next(ongoing, OralResultDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_details_list);
        until(() -> rows.getAdapter() != null);
        // a header for 单词, 对话 and 语篇 and a row for each question with its score
        assertEquals(7, rows.getAdapter().getItemCount());
        OralResultDetailsModel first = (OralResultDetailsModel) ((ResultDetailsAdapter) rows.getAdapter()).getData().get(1);
        assertEquals(80.0, first.getEvaluationBean().getScore(), 0.01);
    }

    @Test
    public void aFinishedLessonWithoutWordsOpensItsResultWithTheCountsByType() throws Exception {
        OralBasisActivity basis = openUnit(1);
        RecyclerView lessons = basis.findViewById(R.id.rv_basis_list);
        // e22 (a dialogue and a passage, no words) was finished before
        TestServer.waitFor(() -> lessons.getAdapter().getItemCount() == 2
                && ((OralBasisAdapter) lessons.getAdapter()).getData().get(1).getLateyDataEntity() != null);
        clickItem(lessons, 1);
        Intent result = shadowOf(basis).getNextStartedActivity();
        assertEquals(OralResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Arrays.asList(0, 1, 1), result.getIntegerArrayListExtra("numList"));
    }
}
