/*
 * Fills adapter_sign_user rows from SignUserModel. Each row shows the student's name and the
 * sign-in time, read from public fields and formatted with seconds by
 * DateUtils.formatTimeWithSeconds.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.R;
import com.qualevia.future.model.SignUserModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class SignUserAdapter extends BaseRecyclerAdapter<SignUserModel> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_sign_user;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, SignUserModel item) {
        holder.setText(R.id.tv_sign_time, DateUtils.formatTimeWithSeconds(item.signTime));
        holder.setText(R.id.tv_sign_name, (item.studentName));
    }
}
