package com.qualevia.future.biz.evaluating.simulation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.AppStart;
import com.qualevia.future.R;
import com.qualevia.future.TestServer;
import com.qualevia.future.biz.evaluating.OralEvaluationTest;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationDetailsActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationKnowledgeActivity;
import com.qualevia.future.biz.evaluating.simulation.OralSimulationSortActivity;
import com.qualevia.future.biz.evaluating.simulation.ResultAdapter;
import com.qualevia.future.biz.main.MainActivity;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationReultItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/** 模拟考试: from the hub to an exam's pages, where the server's key marks the choices; its result rows. */
@RunWith(RobolectricTestRunner.class)
public class OralSimulationTest {

    /** Picks the option on a small question's page of the 听后选择 fragment. */
    private static void choose(OralSimulationChoseFragment chose, int page, String option) {
        RecyclerView pages = (RecyclerView) chose.viewPager2.getChildAt(0);
        LinearLayout options = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.ll_options_below_contain);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
                options.getChildAt(i).performClick();
            }
        }
    }

    /** From the hub, starts the exam at this place in the list and waits for its pages. */
    private static OralSimulationDetailsActivity startExam(int place, int pages) throws Exception {
        OralEvaluationTest.playerService();
        MainActivity main = AppStart.login();
        main.findViewById(R.id.bt_oral_simulation).performClick();
        OralSimulationKnowledgeActivity knowledge = OralEvaluationTest.next(main, OralSimulationKnowledgeActivity.class);
        RecyclerView exams = knowledge.findViewById(R.id.rv_basis_list);
        TestServer.waitFor(() -> exams.getAdapter().getItemCount() == 2);
        OralEvaluationTest.clickItem(exams, place);
        OralSimulationSortActivity sort = OralEvaluationTest.next(knowledge, OralSimulationSortActivity.class);
        TextView start = sort.findViewById(R.id.tv_start);
        TestServer.waitFor(() -> "开始测试".equals(start.getText().toString()));
        start.performClick();
        OralSimulationDetailsActivity exam = OralEvaluationTest.next(sort, OralSimulationDetailsActivity.class);
        ViewPager pager = exam.findViewById(R.id.viewpager);
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == pages);
        shadowOf(Looper.getMainLooper()).idle();
        return exam;
    }

    @Test
    public void theChoiceQuestionIsMarkedByTheServersKey() throws Exception {
        OralSimulationDetailsActivity exam = startExam(0, 4);

        OralSimulationChoseFragment chose = (OralSimulationChoseFragment) ((OralRecordListener) exam.getSupportFragmentManager().getFragments().get(0));
        choose(chose, 0, "B");
        TestServer.waitFor(() -> chose.childQuestions.get(0).getAnswerList() != null);
        chose.viewPager2.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        choose(chose, 1, "A");
        TestServer.waitFor(() -> chose.childQuestions.get(1).getAnswerList() != null);

        // the key says B, then C: the first answer is right and earns its 5 points, the second none
        OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean right = chose.childQuestions.get(0).getAnswerList().get(0);
        OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean.AnswerListBean wrong = chose.childQuestions.get(1).getAnswerList().get(0);
        assertEquals(1, right.getListenRight());
        assertEquals(5.0, right.getAnswerScore(), 0.01);
        assertEquals(0, wrong.getListenRight());
        assertEquals(0.0, wrong.getAnswerScore(), 0.01);
        assertEquals("C", chose.tvRightAnwer.getText().toString());
    }

    @Test
    public void aResultRowShowsAZeroScoreInRedAndTheNextScoreInGreenAgain() {
        ArrayList<OralSimulationReultItemModel> rows = new ArrayList<>();
        for (double score : new double[]{0, 5}) {
            OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean answer = new OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean();
            answer.setAnswerScore(score);
            rows.add(new OralSimulationReultItemModel(1, answer, rows.size() + 1));
        }
        ResultAdapter adapter = new ResultAdapter(rows, "2");
        // one row view, bound to the zero score and then, recycled, to the 5
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1);
        adapter.bindViewHolder(row, 0);
        TextView score = row.getView(R.id.score);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.red12), score.getCurrentTextColor());
        adapter.bindViewHolder(row, 1);
        assertEquals("5.0", score.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.green), score.getCurrentTextColor());
    }

    @Test
    public void aRecordQuestionWithASmallQuestionOpensUnanswered() throws Exception {
        OralSimulationDetailsActivity exam = startExam(1, 3);
        ViewPager pager = exam.findViewById(R.id.viewpager);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        OralSimulationRecordFragment record = null;
        for (Fragment page : exam.getSupportFragmentManager().getFragments()) {
            if (page instanceof OralSimulationRecordFragment) record = (OralSimulationRecordFragment) page;
        }
        assertEquals(View.VISIBLE, record.getView().findViewById(R.id.tv_submit).getVisibility());
    }
}
