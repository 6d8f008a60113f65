/*
 * Shows the outcome of a finished oral evaluation for one knowledge point. launch packs the
 * knowledge id, evaluation id, title and per-type question counts into the intent. initData reads
 * them back, writes the title with the total count and asks the knowledge presenter for the latest
 * evaluations, whose callback picks a score badge image. The buttons close the screen, open the
 * per-question details screen with the same ids and counts, or, after a confirmation dialog,
 * request a new evaluation and on success replace this screen with a fresh practice session; the
 * other view callbacks are left empty.
 */
package com.qualevia.future.biz.evaluating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.dialog.ConfirmDialog;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.utils.ToastUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public class OralResultActivity extends BaseActivity implements VoiceEvaluationView, KnowledgeView {
    /**
     * Used only for the retry request; its answer arrives in newEvaluationSucc.
     */
    private EvaluationPresenterImpl resultPresenter;

    private KnowledgePresenterImpl knowledgePresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_zong_title)
    LinearLayout llZongTitle;
    @BindView(R.id.iv_all_score)
    ImageView ivAllScore;
    @BindView(R.id.tv_look_details)
    TextView tvLookDetails;
    @BindView(R.id.iv_again)
    ImageView ivAgain;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    long evaluationId;
    String knowledgeId;
    private String title;

    /**
     * Question counts per question type, read from the intent; summed for the title and passed on
     * unchanged to the details screen.
     */
    private ArrayList<Integer> numList;

    /**
     * The extras written here use the same keys initData reads, so a key changed on one side must
     * change on the other.
     */
    public static void launch(Context context, String knowledgeId, Long evaluationId, String title, ArrayList<Integer> numList) {
        Intent intent = new Intent(context, OralResultActivity.class);
        intent.putExtra("klId", knowledgeId);
        intent.putExtra("evaluationId", evaluationId);
        intent.putExtra("title", title);
        intent.putIntegerArrayListExtra("numList", numList);
        context.startActivity(intent);
    }

    @Override
    public void getVoiceEvaluationDetailsSucc(ArrayList<OngoingModel.EvaluationBean> evaluationBeans, String result) {

    }

    @Override
    public void checkVoiceEvaluationTimeSucc(String result) {

    }

    @Override
    public void finEvaluationSucc(Boolean result) {

    }

    @Override
    public void newEvaluationSucc(Long evaluationListsBean, int type) {
        // An id of -1 means no new evaluation was created, and only a toast saying today's
        // practice chances for this chapter are used up is shown; any other id opens a practice
        // session on it, and this screen finishes so back does not return to the old results.
        dismissProgressView();
        if (evaluationListsBean != -1) {
            OralOngoingActivity.launch(this, knowledgeId, evaluationListsBean);
            finish();
        } else {
            ToastUtils.showToast("今天本章练习机会用完啦!");
        }
    }


    @OnClick({R.id.tv_look_details, R.id.iv_again, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_details:
                // The details screen gets the same counts, which it uses for the totals in its
                // section headers.
                OralResultDetailsActivity.launch(this, knowledgeId, evaluationId, numList);
                break;
            case R.id.iv_again:
                /**二次确认弹窗**/
                ConfirmDialog.newInstance(new DialogListener() {
                    @Override
                    public void onConfirm(String mBindJsonValue) {
                        // The result of this request comes back through newEvaluationSucc, which
                        // launches the new session.
                        resultPresenter.createEvaluation(knowledgeId, -1);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "提示", "再练一次，将清空之前的成绩。", true).show(getSupportFragmentManager());

                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing evaluationId extra yields 0.
        evaluationId = getIntent().getLongExtra("evaluationId", 0);
        knowledgeId = getIntent().getStringExtra("klId");
        title = getIntent().getStringExtra("title");
        numList = getIntent().getIntegerArrayListExtra("numList");
        resultPresenter = new EvaluationPresenterImpl(this, this);
        knowledgePresenter = new KnowledgePresenterImpl(this, this);
        int allNum=0;
        // Example: counts [5, 3, 2] add up to 10, so the header reads the title followed by
        // (共10题).
        for (Integer integer : numList) {
            allNum = allNum + integer;
        }
        tvTitle.setText(title+" (共"+allNum+"题)");
        // The latest-evaluations callback calls dismissProgressView when the answer arrives.
        showLoadingView("");
        knowledgePresenter.getLatelyEvaluationsByKnowledgeIds(knowledgeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_end;
    }


    @Override
    public void getLatelyEvaluationsByKnowledgeIdsSucc(ArrayList<OralBasisModel.LateyDataEntity> latelyEvaluations) {
        dismissProgressView();
        // Only the first entry's score is read, so the list must hold at least one entry. The
        // ranges are up to 70, above 70 to 80, above 80 to 90 and above 90, each with its own
        // badge; a score of 85 shows all_core_02 and exactly 80 shows all_core_01.
        if (latelyEvaluations.get(0).getScore() <= 70) {
            ivAllScore.setImageResource(R.drawable.all_core_00);
        } else if (70 < latelyEvaluations.get(0).getScore() && latelyEvaluations.get(0).getScore() <= 80) {
            ivAllScore.setImageResource(R.drawable.all_core_01);

        } else if (80 < latelyEvaluations.get(0).getScore() && latelyEvaluations.get(0).getScore() <= 90) {
            ivAllScore.setImageResource(R.drawable.all_core_02);
        } else if (90 < latelyEvaluations.get(0).getScore()) {
            ivAllScore.setImageResource(R.drawable.all_core_03);
        }
        InvocationHandler handler = new InvocationHandler() {
            //要执行的方法
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return null;
            }
        };
        Proxy.newProxyInstance(OralResultActivity.class.getClassLoader(), new Class[0], handler);



    }

    @Override
    public void selectChaptersByKnowledgeIdSucc(ArrayList<OralBasisModel> mList) {

    }

    @Override
    public void selectKnowledgesSucc(ArrayList<OralExpandModel> mList) {

    }

    @Override
    public void simpleUploadSucc(String url) {

    }

    @Override
    public void saveVoiceEvaluationDetailSucc(String result) {

    }

    @Override
    public void selectScoreByKnowledgeIdsSucc(String result) {

    }

    @Override
    public void selectByKnowledgeIdSucc(ArrayList<OralSimulationKnowledgeModel> simpleSpeedTestsBeans) {

    }

    @Override
    public void selectQuestionByKnowledgeIdSucc(ArrayList<OngoingModel> questions) {
    }
}
