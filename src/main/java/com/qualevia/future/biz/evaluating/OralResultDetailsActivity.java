/*
 * Lists the questions of one knowledge point with their evaluation results as a five-column grid.
 * initData reads the ids and per-type counts and requests the questions.
 * selectQuestionByKnowledgeIdSucc stores them and only then requests the evaluation details, so
 * the details callback runs after questions is set. getVoiceEvaluationDetailsSucc attaches each
 * result to its question and builds a flat row list with a header before each run of same-type
 * questions. It also wires a click that reopens the practice screen at the tapped question.
 */
package com.qualevia.future.biz.evaluating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OralResultDetailsModel;
import com.qualevia.future.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class OralResultDetailsActivity extends BaseActivity implements VoiceEvaluationView {
    private EvaluationPresenterImpl resultPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_details_list)
    RecyclerView rvDetailsList;

    /**
     * Set by the questions callback; the details callback depends on it being non-null.
     */
    private ArrayList<OngoingModel> questions;

    /**
     * Question counts by type, with index 0 for subtype 1, 1 for subtype 2 and 2 for subtype 3,
     * used only in header text.
     */
    private ArrayList<Integer> numList;
    /**
     * Flat list backing the grid, mixing header rows and question rows; the span lookup and the
     * click handler both index into it by adapter position.
     */
    private ArrayList<OralResultDetailsModel> items = new ArrayList<>();

    /**
     * True right after a header is added, telling the build loop to emit the question itself on
     * the revisit instead of another header.
     */
    private boolean lastWasHeader=false;


    private ResultDetailsAdapter adapter;


    long evaluationId;
    String knowledgeId;

    public static void launch(Context context, String knowledgeId, Long evaluationId, ArrayList<Integer> numList) {
        Intent intent = new Intent(context, OralResultDetailsActivity.class);
        intent.putExtra("klId", knowledgeId);
        intent.putExtra("evaluationId", evaluationId);
        intent.putIntegerArrayListExtra("numList",numList);
        context.startActivity(intent);
    }


    @Override
    public void getVoiceEvaluationDetailsSucc(ArrayList<OngoingModel.EvaluationBean> evaluationBeans, String url) {
        if (evaluationBeans!=null&&evaluationBeans.size()>0){
      /**解析试题**/
            for (OngoingModel questionsBeans : questions) {
                for (OngoingModel.EvaluationBean bean : evaluationBeans ) {
                    if (questionsBeans.getQstId().equals(bean.getQuestionId())) {
                        questionsBeans.setEvaluationBean(bean);
                        break;
                    }
                }
            }
            // A header is needed at index 0 and wherever the subtype changes. addTypeHeader steps
            // the index back by one, so the loop's increment revisits the same question, now with
            // lastWasHeader set. Example: subtypes [1, 1, 2] give header, q0, q1, header, q2.
            for (int i=0;i<questions.size();i++){
                if (i-1<0){
                    if (!lastWasHeader){
                        i= addTypeHeader(i);
                    }else {
                        addQuestionItem(i);
                    }
                }else {
                    if (questions.get(i-1).getQstTypeSubId()==questions.get(i).getQstTypeSubId()) {
                        addQuestionItem(i);
                    }else if (!lastWasHeader){
                        i= addTypeHeader(i);
                    }else {
                        addQuestionItem(i);
                    }
                }

            }
            adapter = new ResultDetailsAdapter(items);
            adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    // Each row's width in the five-column grid comes from its model, so headers
                    // and question cells can take different widths.
                    return items.get(position).getSpanSize();
                }
            });
            rvDetailsList.setLayoutManager(new GridLayoutManager(this, 5));
            rvDetailsList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    OralResultDetailsModel oralResultDetailsModel = (OralResultDetailsModel) adapter.getData().get(position);
                    Intent intent = new Intent();
                    // Headers have field type 0 and cannot be clicked. For an item, the adapter
                    // position has the number of headers above it subtracted, counted from the
                    // rows before it, to get the question's index for the ongoing screen.
                    if (oralResultDetailsModel.getFielType() != 0) {
                        // Example: rows [header, q0, q1, header, q2]; tapping position 4 finds
                        // headers at 0 and 3, so position1 becomes 2, the third question.
                        int position1=position;
                        for (int k=0;k<position;k++){
                            if (items.get(k).getFielType()==0){
                                position1--;
                            }
                        }
                        OralOngoingActivity.launch(OralResultDetailsActivity.this,knowledgeId,evaluationId,position1);
                    }
                }
            });
        }else {
            ToastUtils.showToast("查看详情失败");
        }

    }

    private void addQuestionItem(int position){
        OralResultDetailsModel result =null;
        // Subtype 1 maps to 1 and every other subtype to 2 for the first two constructor values.
        // The matched result, or null when none matched, is attached, and the source question is
        // kept on the row.
        if (questions.get(position).getEvaluationBean()!=null){
            result =new OralResultDetailsModel(questions.get(position).getQstTypeSubId()==1?1:2,questions.get(position).getQstTypeSubId()==1?1:2,"","",questions.get(position).getEvaluationBean());
        }else {
            result =new OralResultDetailsModel(questions.get(position).getQstTypeSubId()==1?1:2,questions.get(position).getQstTypeSubId()==1?1:2,"","",null);
        }
        result.setOngoingModel(questions.get(position));
        items.add(result);
        // Clearing the flag lets the next subtype change produce a header.
        lastWasHeader=false;
    }

    private int addTypeHeader(int position){
        // Header text comes from numList by subtype, so numList needs an entry for every subtype
        // present. A subtype outside 1 to 3 adds no header and no step back, yet still sets
        // lastWasHeader, so the loop moves past that question without a row.
        if (questions.get(position).getQstTypeSubId()==1){
            OralResultDetailsModel result =new OralResultDetailsModel(0,5,"单词","共"+String.valueOf(numList.get(0))+"道题",null);
            items.add(result);
            position--;
        }else  if (questions.get(position).getQstTypeSubId()==2){
            OralResultDetailsModel result =new OralResultDetailsModel(0,5,"对话","共"+String.valueOf(numList.get(1))+"道题",null);
            items.add(result);
            position--;

        } else  if (questions.get(position).getQstTypeSubId()==3){
            OralResultDetailsModel result =new OralResultDetailsModel(0,5,"语篇","共"+String.valueOf(numList.get(2))+"道题",null);
            items.add(result);
            position--;

        }
        lastWasHeader=true;
        return position;

    }


    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void checkVoiceEvaluationTimeSucc(String result) {

    }

    @Override
    public void finEvaluationSucc(Boolean result) {

    }

    @Override
    public void newEvaluationSucc(Long evaluationListsBean, int type) {

    }

    @Override
    public void saveVoiceEvaluationDetailSucc(String result) {

    }

    @Override
    public void simpleUploadSucc(String url) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        evaluationId = getIntent().getLongExtra("evaluationId", 0);
        knowledgeId = getIntent().getStringExtra("klId");
        // These counts come from the result screen and feed the header totals.
        numList =getIntent().getIntegerArrayListExtra("numList");

        tvTitle.setText("答题结果");

        resultPresenter = new EvaluationPresenterImpl(this, this);
        showLoadingView("");
        // Starts the two-step load; the questions callback calls dismissProgressView.
        resultPresenter.loadQuestionsByKnowledgeId(knowledgeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_result_details;
    }


    @Override
    public void selectQuestionByKnowledgeIdSucc(ArrayList<OngoingModel> questions) {
        dismissProgressView();
        // With a null or empty list no details are requested, and the screen is left without rows.
        if (questions!=null&&questions.size()>0){
            this.questions = questions;
            resultPresenter.loadVoiceEvaluationDetails(evaluationId, "");

        }
    }
}
