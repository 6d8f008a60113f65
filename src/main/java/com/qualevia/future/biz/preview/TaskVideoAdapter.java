package com.qualevia.future.biz.preview;

import android.widget.ImageView;

import com.qualevia.future.R;
import com.qualevia.future.model.TaskVideoModel;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

/**
 * The preview videos of a knowledge point: cover, name and whether it was watched; the style picks
 * the side margins as NewPptAdapter's does (2: centred).
 */
public class TaskVideoAdapter extends BaseRecyclerAdapter<TaskVideoModel> {
    private final int style;

    public TaskVideoAdapter(int style) {
        this.style = style;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_task_video;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, TaskVideoModel item) {
        if (style == 2) {
            ViewUtils.setMargins(holder.getView(R.id.cardview), (int) ResourceUtils.getDimension(R.dimen.d250), 0, (int) ResourceUtils.getDimension(R.dimen.d250), (int) ResourceUtils.getDimension(R.dimen.d16));
        }
        ImageLoader.getInstance().displayImage((ImageView) holder.getView(R.id.iv_pic), item.imgurl, R.drawable.ppt_weike);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_status, item.status == 1 ? "已观看" : "未观看");
    }
}
