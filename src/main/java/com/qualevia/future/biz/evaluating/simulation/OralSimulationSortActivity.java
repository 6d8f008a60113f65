package com.qualevia.future.biz.evaluating.simulation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationModel;
import com.qualevia.future.model.OralSimulationSortModel;

import java.util.ArrayList;

/**
 * 模拟考试题型: the question types of one knowledge point's simulated exam and how far the latest
 * attempt got (state 0 none, 1 unfinished, 2 finished); the button starts or continues the exam,
 * or shows the finished one's result.
 */
public class OralSimulationSortActivity extends BaseActivity implements OralSimulationView {
    private static final String[] STATES = {"未开始", "未完成", "已完成"};
    private static final String[] ACTIONS = {"开始测试", "继续测试", "查看成绩"};
    private OralSimulationPresenterImpl presenter;
    private OralSimulationAdapter adapter;
    private OralSimulationSortModel sort;
    private TextView tvStart;
    private TextView tvTitleRight;
    private String knowledgeId;
    private String knowledgeName;

    public static void launch(Context context, String knowledgeId, String knowledgeName) {
        Intent intent = new Intent(context, OralSimulationSortActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_simulation_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        ((TextView) findViewById(R.id.tv_title)).setText(knowledgeName);
        tvTitleRight = findViewById(R.id.tv_title_right);
        tvStart = findViewById(R.id.tv_start);
        RecyclerView list = findViewById(R.id.rv_sort_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OralSimulationAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvStart.setOnClickListener(this::onStart);
        presenter = new OralSimulationPresenterImpl(this, this);
        showLoadingView("");
        presenter.loadUserVoiceSort(knowledgeId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the exam or its result: the latest attempt has changed
        presenter.loadUserVoiceSort(knowledgeId);
    }

    private void onStart(View view) {
        if (sort == null) {
            return;
        }
        OralSimulationSortModel.EvaluationBean evaluation = sort.getEvaluation();
        if (sort.getState() == 2) {
            OralSimulationResultActivity.launch(this, evaluation.getId(), knowledgeId, knowledgeName);
        } else {
            OralSimulationDetailsActivity.launch(this, evaluation.getId(), knowledgeId, 1, knowledgeName);
        }
    }

    @Override
    public void getUserVoiceListenEvaluationByKnowledgeIdSucc(OralSimulationSortModel model) {
        dismissProgressView();
        if (model == null || model.getEvaluation() == null) {
            return;
        }
        sort = model;
        ArrayList<OralSimulationModel> types = new ArrayList<>();
        for (String type : model.getEvaluation().getQuestionsTypes().split(",")) {
            OralSimulationModel row = new OralSimulationModel();
            row.setQuestionsType(type);
            row.setScore(STATES[model.getState()]);
            types.add(row);
        }
        adapter.setList(types);
        tvTitleRight.setVisibility(model.getState() == 2 ? View.VISIBLE : View.INVISIBLE);
        tvTitleRight.setText("最近成绩：" + model.getEvaluation().getScore() + "/" + model.getEvaluation().getTotalScore() + "分");
        tvStart.setText(ACTIONS[model.getState()]);
    }

    @Override
    public void getQuestionsByKnowledgeIdSucc(OralSimulationDetailsModel model) {
    }

    @Override
    public void simpleUploadSucc(String url) {
    }

    @Override
    public void selectEvaluationInfoByIdSucc(OralSimulationAllResultModel model) {
    }
}
