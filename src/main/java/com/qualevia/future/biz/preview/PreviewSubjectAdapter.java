package com.qualevia.future.biz.preview;

import com.qualevia.future.R;
import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.TaskItemModel;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

/**
 * A preview task a row: its day (blank under another task of the same day), subject, name,
 * knowledge point, time window and what it holds of each category.
 */
public class PreviewSubjectAdapter extends BaseRecyclerAdapter<PreviewModel> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_preview_task;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, PreviewModel item) {
        holder.setText(R.id.tv_day, StringUtils.isEmpty(item.showTime) ? "" : item.month + item.day + "日");
        holder.setText(R.id.tv_subject, item.subjectName);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_knowledge, item.knowledgeName);
        holder.setText(R.id.tv_time, item.startTimeStr + " 至 " + item.endTime);
        StringBuilder categories = new StringBuilder();
        if (item.taskItemRespList != null) {
            for (TaskItemModel category : item.taskItemRespList) {
                categories.append(category.categoryName).append(' ').append(category.totalNum).append("  ");
            }
        }
        holder.setText(R.id.tv_items, categories.toString().trim());
    }
}
