/*
 * Binds review entries to rows of a BaseRecyclerAdapter, which handles view creation and binding
 * and calls bindItem with each model. Each row shows the subject name and the point name, and its
 * subject text color and background image are chosen by subject id. A tap posts a
 * MOVE_REVIEW_DETAIL event that carries the model, and the event's subscriber decides where it
 * leads.
 */
package com.qualevia.future.biz.review;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ReviewModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class ReviewModelAdapter extends BaseRecyclerAdapter<ReviewModel> {

    @Override
    protected void bindItem(ItemViewHolder holder, int position, final ReviewModel model) {
        TextView textView = (TextView) holder.getView(R.id.tv_subject);
        textView.setText(model.getSubjectName());
        holder.setText(R.id.tv_kl_name, model.getKl_name());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_bg);
        // Ids are compared as strings. An id with no matching case sets neither color nor image,
        // so the row keeps whatever the layout or an earlier bind left there.
        switch (model.getSubjectId()) {
            case "79":
                textView.setTextColor(Color.parseColor("#f98070"));
                imageView.setImageResource(R.drawable.fuxi_yuwen_03);
                break;
            case "80":
                textView.setTextColor(Color.parseColor("#f8ba51"));
                imageView.setImageResource(R.drawable.fuxi_shuxue_03);
                break;
            case "81":
                textView.setTextColor(Color.parseColor("#0cc0b5"));
                imageView.setImageResource(R.drawable.fuxi_yingyu_03);
                break;
            case "82":
                textView.setTextColor(Color.parseColor("#ef6498"));
                imageView.setImageResource(R.drawable.fuxi_wuli_03);
                break;
            case "83":
                textView.setTextColor(Color.parseColor("#6560c1"));
                imageView.setImageResource(R.drawable.fuxi_huaxue_03);
                break;
            case "84":
                textView.setTextColor(Color.parseColor("#f98070"));
                imageView.setImageResource(R.drawable.fuxi_shengwu_03);
                break;
            case "86":
                textView.setTextColor(Color.parseColor("#f8ba51"));
                imageView.setImageResource(R.drawable.fuxi_lishi_03);
                break;
            case "87":
                textView.setTextColor(Color.parseColor("#0cc0b5"));
                imageView.setImageResource(R.drawable.fuxi_dili_03);
                break;
            case "85":
                textView.setTextColor(Color.parseColor("#6560c1"));
                imageView.setImageResource(R.drawable.fuxi_zhengzhi_03);
                break;
        }
        // Each bind sets a new listener that replaces the old one, so a recycled row always posts
        // its current model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model travels as the event's data, with null as the second argument.
                MessageEvent temp = new MessageEvent(MessageEvent.EventType.MOVE_REVIEW_DETAIL, null, model);
                EventBusUtils.post(temp);
            }
        });
    }

    /**
     * Both overrides only pass straight through to the base class.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getItemLayoutId() {
        // Layout the base adapter inflates for every row; bindItem looks up tv_subject, tv_kl_name
        // and iv_bg in it.
        return R.layout.adapter_newreview;
    }
}
