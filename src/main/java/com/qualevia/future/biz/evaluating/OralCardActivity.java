/*
 * Builds an answer-sheet grid from the ongoing questions stored as JSON under "oralData" and
 * returns the chosen question to the caller. initData parses that list and walks it in order,
 * inserting a sub-type header card wherever the sub type starts or changes, followed by one
 * numbered card per question. The flag field carries state between a header and the question that
 * caused it. A tap on a question card finishes with result code 502 and that question's index
 * counted without headers; header totals come from the "numList" counts passed to launch.
 */
package com.qualevia.future.biz.evaluating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.QuestionNumModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OralCardActivity extends BaseActivity {

    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Flat list the adapter shows, with header and question cards in display order, so grid
     * positions index straight into it.
     */
    private ArrayList<QuestionNumModel> cards = new ArrayList<>();
    private ArrayList<OngoingModel> ongoingList;
    private QuestionNumAdapter cardAdapter;
    private ArrayList<Integer> typeCounts;
    /**
     * Set by addTypeHeader and cleared by addQuestionItem; while true, the entry at the current
     * index already has its header and must now be added as a question.
     */
    boolean flag = false;

    /**
     * numList must hold the counts for sub types 1, 2 and 3 in slots 0, 1 and 2, since
     * addTypeHeader reads them by those indexes; the answer returns under the given request code.
     */
    public static void launch(Activity context, ArrayList<Integer> totalCounts, int requestCode) {
        Intent intent = new Intent(context, OralCardActivity.class);
        intent.putIntegerArrayListExtra("numList", totalCounts);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        String data = SpUtils.getString("oralData", "");
        typeCounts = getIntent().getIntegerArrayListExtra("numList");
        tv_title.setText("答题卡");
        // The TypeToken keeps the generic element type, so Gson builds OngoingModel objects rather
        // than maps.
        ongoingList = new Gson().fromJson(data, new TypeToken<ArrayList<OngoingModel>>() {
        }.getType());
        // If parsing yields null, no adapter is set and the grid stays empty.
        if (ongoingList != null) {
            // Each new sub type visits its first index twice: the first visit adds a header and
            // steps i back, and the second finds flag set and adds the question. Example: sub
            // types 1, 1, 2 give header, q, q, header, q.
            for (int i = 0; i < ongoingList.size(); i++) {
                if (i - 1 < 0) {
                    if (!flag) {
                        i = addTypeHeader(i);
                    }else{
                        addQuestionItem(i);
                    }
                } else if (ongoingList.get(i - 1).getQstTypeSubId() == ongoingList.get(i).getQstTypeSubId()) {
                    addQuestionItem(i);
                } else {
                    if (!flag) {
                        i = addTypeHeader(i);
                    } else {
                        addQuestionItem(i);
                    }
                }
            }


            rv_card_list.setLayoutManager(new GridLayoutManager(this, 13));
            rv_card_list.addItemDecoration(new com.qualevia.future.view.RecyclerView.SectionDecoration(ViewUtils.dpToPx(OralCardActivity.this, 0.0F), getResources().getDimensionPixelSize(R.dimen.d20), 0.0F, ViewUtils.dpToPx(OralCardActivity.this, 10.0F)));
            cardAdapter = new QuestionNumAdapter(cards);
            rv_card_list.setAdapter(cardAdapter);
            cardAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    QuestionNumModel item = (QuestionNumModel) baseQuickAdapter.getData().get(i);
                    Intent intent = new Intent();
                    // Headers are not clickable. The returned index is the grid position minus the
                    // number of headers before it.
                    if (!item.isHeader()) {
                        switch (item.getQstTypeSubId()) {
                            case 1:
                                // Example: with cards header, q, q, header, q, a tap at position 4
                                // has two headers before it and returns 2.
                                int num = i - countHeadersBefore(i);
                                intent.putExtra("result", num);
                                LogUtil.logError("sssss========= 11   " + num);
                                break;
                            case 2:
                                int num1 = i - countHeadersBefore(i);
                                intent.putExtra("result", num1);
                                LogUtil.logError("sssss=========" + " " + " 222 " + " " + num1);
                                break;
                            case 3:
                                int num2 = i - countHeadersBefore(i);
                                LogUtil.logError("sssss=========" + " " + " 333  " + " " + num2);
                                intent.putExtra("result", num2);
                                break;
                        }
                        // The caller gets result code 502 and reads the zero-based question index
                        // from the "result" extra.
                        setResult(502, intent);
                        finish();
                    }
                }
            });
        }

    }

    /**
     * Counts the header cards in cards before position; the size bound keeps a position past the
     * end from reading out of range.
     */
    private int countHeadersBefore(int position) {
        int headers = 0;
        for (int j = 0; j < position && j < cards.size(); j++) {
            if (cards.get(j).isHeader()) {
                headers++;
            }
        }
        return headers;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_card;
    }

    // 加入题型标题后下标减一，使当前题目在下一轮作为题号再加入
    private int addTypeHeader(int i) {
        QuestionNumModel card;
        // The header's total comes from this sub type's slot in typeCounts, e.g. sub type 2 reads
        // slot 1. Returning i - 1 makes the loop's i++ land on the same question again.
        if (ongoingList.get(i).getQstTypeSubId() == 1) {
            card = new QuestionNumModel(true, "单词", "共" + String.valueOf(typeCounts.get(0)) + "道题", false, 1);
            cards.add(card);
            i -= 1;
        } else if (ongoingList.get(i).getQstTypeSubId() == 2) {

            card = new QuestionNumModel(true, "对话", "共" + String.valueOf(typeCounts.get(1)) + "道题", false, 2);
            cards.add(card);
            i -= 1;
        } else if (ongoingList.get(i).getQstTypeSubId() == 3) {

            card = new QuestionNumModel(true, "语篇", "共" + String.valueOf(typeCounts.get(2)) + "道题", false, 3);
            cards.add(card);
            i -= 1;
        }
        flag = true;
        return i;
    }

    /**
     * The card's answered flag is true only when the question has an evaluation bean, and its
     * label is the qstindex. Clearing flag lets the next sub-type change add a header again.
     */
    private void addQuestionItem(int i) {
        QuestionNumModel card;
        if (ongoingList.get(i).getEvaluationBean() != null) {
            card = new QuestionNumModel(false, ongoingList.get(i).getQstindex() + "", "", true, ongoingList.get(i).getQstTypeSubId());
        } else {
            card = new QuestionNumModel(false, ongoingList.get(i).getQstindex() + "", "", false, ongoingList.get(i).getQstTypeSubId());
        }

        cards.add(card);
        flag = false;
    }


}
