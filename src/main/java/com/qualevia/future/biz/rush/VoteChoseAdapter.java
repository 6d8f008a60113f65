package com.qualevia.future.biz.rush;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualevia.future.R;
import com.qualevia.future.model.VoteChoseModel;

import java.util.List;

/**
 * The vote's option letters; the chosen one is marked.
 */
public class VoteChoseAdapter extends BaseQuickAdapter<VoteChoseModel, BaseViewHolder> {

    public VoteChoseAdapter(List<VoteChoseModel> options) {
        super(R.layout.item_vote_option, options);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoteChoseModel item) {
        holder.setText(R.id.tv_option, item.getName());
        holder.setBackgroundResource(R.id.tv_option, item.isChose() ? R.drawable.all_round_blue_7 : R.drawable.all_round_gray_7);
    }
}
