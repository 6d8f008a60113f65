/*
 * Binds NewPptModel items into R.layout.pptpreviewload_item rows showing an index icon and number,
 * a name, a status label and a delete button. Deleting is not done here: the button posts a
 * DELETE_CACHT_PPT MessageEvent carrying the row's item through EventBusUtils, to be handled by
 * whatever subscribes to it.
 */
package com.qualevia.future.ppt2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class PptLoadAdapter extends BaseRecyclerAdapter<NewPptModel> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.pptpreviewload_item;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, NewPptModel item) {
        holder.setText(R.id.tv_index, (position + 1) + "");
        ViewGroup mLayout = (ViewGroup) holder.getView(R.id.layout_plan);
        // Every row gets the same right and bottom margins, the same values as NewPptAdapter's
        // style 1.
        ViewUtils.setMargins(mLayout, 0, 0, (int) ResourceUtils.getDimension(R.dimen.d330), (int) ResourceUtils.getDimension(R.dimen.d16));
        TextView status = (TextView) holder.getView(R.id.tv_ppt_status);
        TextView delete = (TextView) holder.getView(R.id.tv_ppt_delete);
        // The position is stored on the view and read back at click time, so the listener picks
        // the item this row held at its last bind.
        delete.setTag(position);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.DELETE_CACHT_PPT, null, items.get(position)));
            }
        });
        // Status 1 shows the finished label in bg_user color with delete available; any other
        // status shows the download label in black and hides delete, which also resets reused
        // rows.
        if (item.status == 1) {
            status.setText("完成");
            status.setTextColor(AppContext.getContext().getResources().getColor(R.color.bg_user));
            delete.setVisibility(View.VISIBLE);
        } else {
            status.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
            status.setText("下载");
            delete.setVisibility(View.GONE);

        }
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(item.name);
        ImageView iv_index = (ImageView) holder.getView(R.id.iv_index);
        // The index icon cycles through five drawables by position % 5, so position 6 uses
        // ic_plan_index2.
        switch (position % 5) {
            case 0:
                iv_index.setImageResource(R.drawable.ic_plan_index1);
                break;
            case 1:
                iv_index.setImageResource(R.drawable.ic_plan_index2);
                break;
            case 2:
                iv_index.setImageResource(R.drawable.ic_plan_index3);
                break;
            case 3:
                iv_index.setImageResource(R.drawable.ic_plan_index4);
                break;
            case 4:
                iv_index.setImageResource(R.drawable.ic_plan_index5);
                break;
        }

    }
}
