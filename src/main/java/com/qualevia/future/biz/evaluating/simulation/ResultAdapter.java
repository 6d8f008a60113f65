/*
 * Lists result rows of two kinds from OralSimulationReultItemModel: header rows showing a title,
 * and score rows showing a number and a score. The item's view type selects the layout.
 * resultType, fixed at construction, selects where a score row reads its score.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.qualevia.future.R;
import com.qualevia.future.model.OralSimulationReultItemModel;
import com.qualevia.future.utils.AppContext;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class ResultAdapter extends BaseMultiItemQuickAdapter<OralSimulationReultItemModel, BaseViewHolder> {
   /**
    * "1" and "4" take the first entry of the bean's answer list, and "2" takes getAnswerListBean.
    * Any other value leaves the score at 0, which is shown in red.
    */
   private  String  resultType;

    public ResultAdapter(List<OralSimulationReultItemModel> data,String resultType) {
        super(data);
        this.resultType = resultType;
        // 0: header item, 1: score item
        addItemType(0, R.layout.oral_simulatin_allresult_head_item);
        addItemType(1, R.layout.oral_simulation_allresult_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, OralSimulationReultItemModel item) {
        int itemType = helper.getItemViewType();
        // View types other than 0 and 1 bind nothing.
        switch (itemType) {
            case 0:
                helper.setText(R.id.tv_head,item.getBean().getHead());
                break;
            case 1:
                double score = 0;
                switch (resultType) {
                    case "1":
                    case "4":
                        // A null or empty answer list keeps the score at 0.
                        if(item.getBean().getAnswerList()!=null && !item.getBean().getAnswerList().isEmpty()) {
                            score = item.getBean().getAnswerList().get(0).getAnswerScore();
                        }
                        break;
                    case "2":
                        // Unlike the other types, this reads a single answer bean held on the item
                        // itself, not the bean's list.
                        score = item.getAnswerListBean().getAnswerScore();
                      break;
                }
                // Zero scores get red colours; other scores get the layout's colours back, so a
                // recycled row does not stay red.
                if(score == 0){
                   ((CardView)helper.getView(R.id.cardview)).setCardBackgroundColor(AppContext.getContext().getResources().getColor(R.color.red11));
                   ((TextView)helper.getView(R.id.tv_fen)).setTextColor(AppContext.getContext().getResources().getColor(R.color.red12));
                   ((TextView)helper.getView(R.id.score)).setTextColor(AppContext.getContext().getResources().getColor(R.color.red12));
                }else{
                   ((CardView)helper.getView(R.id.cardview)).setCardBackgroundColor(AppContext.getContext().getResources().getColor(R.color.white));
                   ((TextView)helper.getView(R.id.tv_fen)).setTextColor(AppContext.getContext().getResources().getColor(R.color.green));
                   ((TextView)helper.getView(R.id.score)).setTextColor(AppContext.getContext().getResources().getColor(R.color.green));
                }
                // Concatenating a double gives Java's double text, so a score of 5 shows as "5.0"
                // and 0 as "0.0".
                helper.setText(R.id.score, score + "");
                helper.setText(R.id.number, item.getNum() + "");
                break;

        }

    }


}
