/*
 * Binds NewPptModel items into R.layout.adapter_new_ppt rows for a recycler list. The style given
 * at construction picks the card margins. Each row gets a 1-based index badge whose background
 * cycles through five drawables, and a picture loaded through ImageLoader with ppt_weike as
 * placeholder. Items with status 1 also show a trailing status icon beside the name.
 */
package com.qualevia.future.ppt2;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.utils.ViewUtils;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class NewPptAdapter extends BaseRecyclerAdapter<NewPptModel> {
    /**
     * Set once in the constructor. bindItem applies a margin set for 1 or 2; any other value
     * leaves the card's margins as the layout gives them.
     */
    private int style;

    public NewPptAdapter(int style) {
        this.style = style;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_new_ppt;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, final int position, NewPptModel item) {
        ViewGroup cardView = (ViewGroup) holder.getView(R.id.cardview);

        // Style 1 sets only right and bottom margins, while style 2 sets equal left and right
        // margins plus the same bottom margin.
        if (style == 1) {
            ViewUtils.setMargins(cardView, 0, 0, (int) ResourceUtils.getDimension(R.dimen.d330), (int) ResourceUtils.getDimension(R.dimen.d16));
        } else if (style == 2) {
            ViewUtils.setMargins(cardView, (int) ResourceUtils.getDimension(R.dimen.d250), 0, (int) ResourceUtils.getDimension(R.dimen.d250), (int) ResourceUtils.getDimension(R.dimen.d16));
        }

        TextView tv_index = (TextView) holder.getView(R.id.tv_index);
        tv_index.setText((position + 1) + "");
        // The badge background cycles every five rows: position 7 shows "8" and, since 7 % 5 = 2,
        // uses ic_video_index3.
        switch (position % 5) {
            case 0:
                tv_index.setBackgroundResource(R.drawable.ic_video_index1);
                break;
            case 1:
                tv_index.setBackgroundResource(R.drawable.ic_video_index2);
                break;
            case 2:
                tv_index.setBackgroundResource(R.drawable.ic_video_index3);
                break;
            case 3:
                tv_index.setBackgroundResource(R.drawable.ic_video_index4);
                break;
            case 4:

                tv_index.setBackgroundResource(R.drawable.ic_video_index5);
                break;
        }

        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        ImageLoader.getInstance().displayImage(iv_pic, item.imgPath, R.drawable.ppt_weike);
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        textView.setText(item.name);
        if (item.status == 1) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // its minimum size first; the padding value is in pixels.
            Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.ic_status_comp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(8);
        } else {
            // The icon is cleared explicitly because row views are reused and may still carry it
            // from an earlier completed item.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }


}
