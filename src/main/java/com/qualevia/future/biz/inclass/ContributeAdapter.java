/*
 * Binds each ContributeModel into a contribute_list_item row. The row shows the submitted image
 * loaded with Glide and, for items that are not camera items, the student's name and submit time
 * in a bottom bar.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

/**
 * 投稿适配器
 *
 */
public class ContributeAdapter extends BaseRecyclerAdapter<ContributeModel> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.contribute_list_item;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, ContributeModel item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);

        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView time = (TextView) holder.getView(R.id.tv_time);

        // The same default drawable serves as the placeholder while loading and as the error image
        // if the load fails; into starts the request for this row's ImageView.
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(holder.itemView.getContext()).load(item.getImgAnswer());
        drawableRequestBuilder.error(R.drawable.moren_course_big);
        drawableRequestBuilder.placeholder(R.drawable.moren_course_big);
        drawableRequestBuilder.into(imageView);
        // Both branches set the bar's visibility. Rows are recycled, so without the VISIBLE branch
        // a row reused after a camera item would stay hidden.
        if (item.isCamera()){
            holder.getView(R.id.rl_bootom).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.rl_bootom).setVisibility(View.VISIBLE);
            // submitTime is converted to milliseconds by DateUtils.toMillis and then shown with
            // month, day, hour and minute only, with no year or seconds.
            String format = DateUtils.formatDateTimeMillis(DateUtils.toMillis(item.getSubmitTime()), "MM-dd HH:mm");
            name.setText(item.getStudentName());
            time.setText(format);
        }

    }


}
