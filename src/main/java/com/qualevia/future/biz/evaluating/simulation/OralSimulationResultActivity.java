/*
 * Shows the result of one oral simulation evaluation. launch puts the evaluation id, knowledge id
 * and knowledge name into the Intent; initData reads them back, sets up three five-column grid
 * lists and asks the presenter to load the evaluation. The presenter answers through
 * selectEvaluationInfoByIdSucc. That method hides all four question-type blocks, shows again the
 * block for each type name it finds, and then fills that block's score text and list. The overall
 * score also picks one of four badge images by percentage. The restart button opens the details
 * screen again and closes this one.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationReultItemModel;
import com.qualevia.future.model.OralSimulationSortModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

/**
 * Of the OralSimulationView callbacks, only selectEvaluationInfoByIdSucc does any work here; the
 * other three are empty.
 */
public class OralSimulationResultActivity extends BaseActivity implements
        OralSimulationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_tiSort_list)
    RecyclerView rvTiSortList;
    @BindView(R.id.question_num)
    RelativeLayout questionNum;
    @BindView(R.id.tv_ti_num)
    TextView tvTiNum;
    @BindView(R.id.tv_score)
    ShapeTextView tvScore;

    @BindView(R.id.ll_cnegji_title)
    LinearLayout llCnegjiTitle;
    @BindView(R.id.iv_all_score)
    ImageView ivAllScore;
    @BindView(R.id.tv_restart_exe)
    ImageView tvRestartExe;
    @BindView(R.id.ll_left_tile)
    LinearLayout llLeftTile;
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    @BindView(R.id.tv_chose_score)
    TextView tvChoseScore;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.rv_chose_list)
    RecyclerView rvChoseList;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_score)
    TextView tvAnswerScore;
    @BindView(R.id.rv_answer_list)
    RecyclerView rvAnswerList;
    @BindView(R.id.duihua)
    RelativeLayout duihua;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_record_score)
    TextView tvRecordScore;
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_read_score)
    TextView tvReadScore;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.fluencyName)
    TextView fluencyName;
    @BindView(R.id.fluency)
    TextView fluency;
    @BindView(R.id.integrityName)
    TextView integrityName;
    @BindView(R.id.integrity)
    TextView integrity;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.rl_bottom)
    ShapeRelativeLayout rlBottom;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    /**
     * Read from the Intent in initData; it is 0 when the extra is missing, because of the default
     * passed to getLongExtra.
     */
    private Long evaluationId;
    private String knowledgeId;
    private String knowledgeName;
    private ResultAdapter choseAdapter;

    /**
     * Created in initData with this activity as both context and view, so its results come back
     * through the OralSimulationView methods below.
     */
    private OralSimulationPresenterImpl presenter;
    private ResultAdapter answerAdapter;
    private ResultAdapter recordAdapter;


    /**
     * The Intent keys written here must match the ones initData reads back.
     */
    public static void launch(Context context, Long evaluationId,String knowledgeId,String knowledgeName) {
        Intent it = new Intent(context, OralSimulationResultActivity.class);
        it.putExtra("evaluationId", evaluationId);
        it.putExtra("knowledgeId", knowledgeId);
        it.putExtra("knowledgeName", knowledgeName);
        context.startActivity(it);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_simulation_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        evaluationId =getIntent().getLongExtra("evaluationId",0L);
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        presenter = new OralSimulationPresenterImpl(this, this);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        tvTitle.setText(knowledgeName);
        // The loading view stays up until selectEvaluationInfoByIdSucc calls dismissProgressView.
        showLoadingView("");
        LogUtil.logDebug("Fdsfafdaf "+evaluationId);
        // 根据评测id查询成绩结果
        presenter.loadEvaluationInfo(evaluationId);
        // 听后选择
        choseAdapter = new ResultAdapter(new ArrayList<>(),"1");
        // Each grid has five columns. Header rows use span 5 to fill a whole row, so five child
        // items fit on each row below a header.
        rvChoseList.setLayoutManager(new GridLayoutManager(this, 5));
        rvChoseList.setAdapter(choseAdapter);
        // 听后回答
        answerAdapter = new ResultAdapter(new ArrayList<>(),"4");
        rvAnswerList.setLayoutManager(new GridLayoutManager(this, 5));
        rvAnswerList.setAdapter(answerAdapter);
        // 听后记录
        recordAdapter = new ResultAdapter(new ArrayList<>(),"2");
        rvRecordList.setLayoutManager(new GridLayoutManager(this, 5));
        rvRecordList.setAdapter(recordAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_restart_exe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the details screen for the same evaluation and knowledge with the mode value
            // 2, then finishes this screen so it is not left on the back stack.
            case R.id.tv_restart_exe:
                OralSimulationDetailsActivity.launch(this, evaluationId, knowledgeId, 2,knowledgeName);
                finish();
                break;
        }
    }

    @Override
    public void selectEvaluationInfoByIdSucc(OralSimulationAllResultModel evaluation) {
        dismissProgressView();

        // All four blocks start hidden, so a type missing from the response stays hidden; the loop
        // below shows only the types it finds.
        llChose.setVisibility(View.GONE);
        llAnswer.setVisibility(View.GONE);
        llRecord.setVisibility(View.GONE);
        llRead.setVisibility(View.GONE);

        // 定义题型
        String[] tiName = new String[]{"听后选择", "听后记录", "朗读", "听后回答"};
        if(evaluation != null){

            // The first five characters form the label prefix. The red span and the size span
            // start at index 5 and end at the string length, so they cover the score number and
            // the trailing unit.
            SpannableString spannableString = new SpannableString("本次成绩：" + evaluation.getScore() + "分");
            ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.red));
            spannableString.setSpan(blue, 5, ("最近成绩：" + evaluation.getScore() + "分").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan textSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size4));
            spannableString.setSpan(textSizeSpan1, 5, ("最近成绩：" + evaluation.getScore() + "分").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spannableString);
            // Both values come from the evaluation: the score earned and the maximum possible
            // score.
            showAllScoreIcon(evaluation.getScore(),evaluation.getTotalScore());

            List<OralSimulationAllResultModel.QuestionListBean> questionList = evaluation.getQuestionList();

            // The total assumes 10 points per question type; for example, 3 types give
            // "共3个题型共计30分".
            tvTiNum.setText("全部题型（共" + questionList.size() + "个题型共计" + questionList.size() * 10 + "分）");
            int index = 0;
            int indexLis = 0;
            int indexAnser = 0;
            int indexRead = 0;
            //题型
            for (int i = 0; i < questionList.size(); i++) {
                String typeName = questionList.get(i).getTypeName();
                int type = -1;
                switch (typeName) {
                    case "听后选择":
                        type = 0;
                        break;
                    case "听后记录":
                        type = 1;
                        break;
                    case "朗读":
                        type = 2;
                        break;
                    case "听后回答":
                        type = 3;
                        break;

                }
                // The block's visibility is the flag the sections below test to decide whether to
                // fill that type.
                switch (type) {
                    case 0:
                        index = i;
                        llChose.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        indexLis = i;
                        llRecord.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        indexRead = i;
                        llRead.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        indexAnser = i;
                        llAnswer.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // 听后选择
            if (llChose.getVisibility() == View.VISIBLE) {//听后选择分数展示
                // 题型得分
                String content = questionList.get(index).getScore() + "/" + questionList.get(index).getTotalScore() + "分";
                // Only the earned-score digits are red: the span ends at the length of the score
                // written as a string. For example, "8.0/10.0分" colors "8.0".
                SpannableString composingStrForQuestionType = new SpannableString(content);
                ForegroundColorSpan blackForQuestionType = new ForegroundColorSpan(getResources().getColor(R.color.red));
                composingStrForQuestionType.setSpan(blackForQuestionType, 0, ("" + questionList.get(index).getScore()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvChoseScore.setText(composingStrForQuestionType);



                // 听后选择list
                List<OralSimulationReultItemModel> choseList = new ArrayList<>();
                // For each question k, adds a full-width header "第k+1题", then one single-span item
                // per child question, numbered from 1 within that question.
                for (int k = 0; k < questionList.get(index).getQuestionList().size(); k++) {

                    OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean head = new OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean();
                    head.setHead("第" + (k + 1) + "题");
                    choseList.add(new OralSimulationReultItemModel(0, head, -1, 5));
                    for (int i = 0; i < questionList.get(index).getQuestionList().get(k).getChildQuestionList().size(); i++) {
                        choseList.add(new OralSimulationReultItemModel(1, questionList.get(index).getQuestionList().get(k).getChildQuestionList().get(i), (i + 1), 1));
                    }

                }
                // The lookup reads spans from this call's choseList, so the lookup and the list
                // passed to setList must be the same one.
                choseAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                        return choseList.get(position).getSpanSize();
                    }
                });
                choseAdapter.setList(choseList);

            }

            //听后记录
            if (llRecord.getVisibility() == View.VISIBLE) {
                // 题型得分
                String content = questionList.get(indexLis).getScore() + "/" + questionList.get(indexLis).getTotalScore() + "分";
                // Same score formatting as the choice block, using the record type's position.
                SpannableString composingStrForQuestionType = new SpannableString(content);
                ForegroundColorSpan blackForQuestionType = new ForegroundColorSpan(getResources().getColor(R.color.red));
                composingStrForQuestionType.setSpan(blackForQuestionType, 0, ("" + questionList.get(indexLis).getScore()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRecordScore.setText(composingStrForQuestionType);

                // 听后记录list
                List<OralSimulationReultItemModel> recorderList = new ArrayList<>();
                // Only the first question of this type is read, and each of its answers becomes
                // one numbered item. This list sets no span lookup, so each item uses the grid's
                // default span.
                for (int i = 0; i < questionList.get(indexLis).getQuestionList().get(0).getAnswerList().size(); i++) {
                    recorderList.add(new OralSimulationReultItemModel(1,
                            questionList.get(indexLis).getQuestionList().get(0).getAnswerList().get(i), (i + 1)));
                }
                recordAdapter.setList(recorderList);
            }

            //听后回答
            if (llAnswer.getVisibility() == View.VISIBLE) {

                //听后回答 分数展示

                String content = questionList.get(indexAnser).getScore() + "/" + questionList.get(indexAnser).getTotalScore() + "分";
                // Same score formatting, using the answer type's position.
                SpannableString composingStrForQuestionType = new SpannableString(content);
                ForegroundColorSpan blackForQuestionType = new ForegroundColorSpan(getResources().getColor(R.color.red));
                composingStrForQuestionType.setSpan(blackForQuestionType, 0, ("" + questionList.get(indexAnser).getScore()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAnswerScore.setText(composingStrForQuestionType);

                //听后回答list
                List<OralSimulationReultItemModel> answerList = new ArrayList<>();
                // Built like the choice list: a five-span header per question, then one-span child
                // items, with span sizes served by the lookup below.
                for (int k = 0; k < questionList.get(indexAnser).getQuestionList().size(); k++) {
                    OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean head = new OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean();
                    head.setHead("第" + (k + 1) + "题");
                    answerList.add(new OralSimulationReultItemModel(0, head, -1, 5));
                    for (int i = 0; i < questionList.get(indexAnser).getQuestionList().get(k).getChildQuestionList().size(); i++) {
                        answerList.add(new OralSimulationReultItemModel(1, questionList.get(indexAnser).getQuestionList().get(k).getChildQuestionList().get(i), (i + 1), 1));
                    }

                }

                answerAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                        return answerList.get(position).getSpanSize();
                    }
                });
                answerAdapter.setList(answerList);
            }

            //朗读文章

            if (llRead.getVisibility() == View.VISIBLE) {

                // The reading block shows its type score in the same way, then detail figures from
                // a single answer.
                String content = questionList.get(indexRead).getScore() + "/" + questionList.get(indexRead).getTotalScore() + "分";
                SpannableString composingStrForQuestionType = new SpannableString(content);
                ForegroundColorSpan blackForQuestionType = new ForegroundColorSpan(getResources().getColor(R.color.red));
                composingStrForQuestionType.setSpan(blackForQuestionType, 0, ("" + questionList.get(indexRead).getScore()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReadScore.setText(composingStrForQuestionType);

                // Only the first answer of the first question is shown; the reading block expects
                // at least one of each.
                OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean read = questionList.get(indexRead).getQuestionList().get(0).getAnswerList().get(0);

                // Math.round on a double returns a long, so fluency and integrity are shown as
                // whole points; for example, 87.5 becomes "88分".
                Long fluencyScore = Math.round(read.getVoiceFluency());
                fluency.setText(String.format("%s分", fluencyScore.toString()));
                Long integrityScore = Math.round(read.getVoiceIntegrity());
                integrity.setText(String.format("%s分", integrityScore.toString()));
                // The %d format requires getAnswerNumber to return an integer type.
                number.setText(String.format("%d", read.getAnswerNumber()));
                double score1 = read.getAnswerScore();
                // The answer score is shown unrounded, as Java's default text form of a double,
                // such as "92.0".
                score.setText(score1 + "");
            }


        } else {
            // When evaluation is null, all four blocks stay hidden from the step above, and only
            // the toast is shown.
            ToastUtils.showToast("返回数据失败");
        }

    }

    @Override
    public void simpleUploadSucc(String url) {

    }

    @Override
    public void getQuestionsByKnowledgeIdSucc(OralSimulationDetailsModel models) {

    }

    @Override
    public void getUserVoiceListenEvaluationByKnowledgeIdSucc(OralSimulationSortModel model) {

    }

    /**
     * Rounds the ratio of earned to maximum score to two decimal places and maps it to a badge.
     * For example, 13/20 = 0.65 gives level 2, so all_core_02 is shown. A zero allScore gives an
     * infinite or NaN ratio, which the BigDecimal constructor rejects with NumberFormatException.
     */
    private void showAllScoreIcon(double yourScore, double allScore) {
        int currentScore = 0;
        BigDecimal bigDecimal = new BigDecimal(yourScore / allScore);
        double result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        currentScore = getScoreLevel(result);
        // getScoreLevel returns only 0 to 3, so every case sets an image.
        switch (currentScore) {
            case 0:
                ivAllScore.setImageDrawable(getResources().getDrawable(R.drawable.all_core_00));
                break;
            case 1:
                ivAllScore.setImageDrawable(getResources().getDrawable(R.drawable.all_core_01));
                break;
            case 2:
                ivAllScore.setImageDrawable(getResources().getDrawable(R.drawable.all_core_02));
                break;
            case 3:
                ivAllScore.setImageDrawable(getResources().getDrawable(R.drawable.all_core_03));
                break;
        }
    }

    /**
     * Turns a ratio into a whole percent and then into a level: below 30 gives 0, below 60 gives
     * 1, below 80 gives 2, and anything else gives 3. For example, 0.795 rounds to 80 and gives
     * level 3.
     */
    private int getScoreLevel(Double yourScore) {
        int scoreLevel = (int) Math.round(yourScore * 100);
        if (scoreLevel < 30) {
            return 0;
        } else if (scoreLevel < 60) {
            return 1;
        } else if (scoreLevel < 80) {
            return 2;
        } else {
            return 3;
        }
    }



}
