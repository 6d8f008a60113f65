/*
 * Shows head image choices in a grid and keeps at most one of them marked as selected. Each image
 * is loaded by URL with Glide, using the same drawable as placeholder and error image. Each cell
 * is sized from the GridLayoutManager width so that it comes out square. Tapping a cell moves the
 * check mark to it, redraws the new and old selections, and posts a MODIFY_USERTOUXIANG event
 * carrying the chosen URL.
 */
package com.qualevia.future.biz.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.UserTouxiangModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ResourceUtils;
import com.qualevia.future.view.ChoiceItemLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class UserTouXiangAdapter extends RecyclerView.Adapter<UserTouXiangAdapter.TouXiangViewHolder> {
    /**
     * Replaced wholesale by setItems; the adapter changes the isIscheck flags of these models in
     * place.
     */
    private ArrayList<UserTouxiangModel> items = new ArrayList<>();
    private GridLayoutManager layoutManager;
    /**
     * Index of the last tapped cell, -1 until the first tap, used to redraw the old selection.
     */
    private int selectedPosition = -1;
    private String selectedUrl="";
    public UserTouXiangAdapter(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;


    }

    /**
     * @return 总数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public TouXiangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_touxiang_listitem, parent, false);


        return new TouXiangViewHolder(view);
    }
    public  void  setItems(ArrayList<UserTouxiangModel>  items){
        // A null or empty list is ignored, leaving the current items and display unchanged.
        if(items!=null&&items.size()>0){
            this.items=items;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(TouXiangViewHolder holder, int position) {


        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // Column width minus the left padding on both sides: a 1000 px grid with 5 spans and 5 px
        // padding gives 200 - 10 = 190.
        int  mWidth = layoutManager.getWidth() / layoutManager.getSpanCount()-holder.itemLayout.getPaddingLeft()*2;
        // This cast requires the item layout's params to be margin params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) holder.itemLayout.getLayoutParams();
        // Height and width subtract the same margins and d20 size from the same base, so each cell
        // is square: with 5 px margins and a 20 px d20, 190 becomes 190 - 10 - 20 = 160 for both.
        layoutParams.height = mWidth-marginLayoutParams.leftMargin*2-ResourceUtils.getDimensionPixelSize2(R.dimen.d20);
        layoutParams.width = layoutManager.getWidth() / layoutManager.getSpanCount()-holder.itemLayout.getPaddingLeft()*2-marginLayoutParams.leftMargin*2-ResourceUtils.getDimensionPixelSize2(R.dimen.d20);
        holder.itemLayout.setLayoutParams(layoutParams);
        DrawableTypeRequest<String> stringFDrawableTypeRequest = Glide.with(holder.imageView.getContext()).load(items.get(position).getUrl());
        stringFDrawableTypeRequest.error(R.drawable.head_16);
        stringFDrawableTypeRequest.placeholder(R.drawable.head_16);
        stringFDrawableTypeRequest.into(holder.imageView);
        // The listener reads the position back from this tag, which is refreshed on every bind.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setBg(items.get(position).isIscheck());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p= (int) v.getTag();
                selectedUrl=items.get(p).getUrl();
                items.get(p).setIscheck(true);
                // Clears every other flag so that only the tapped model stays checked.
                for (int i = 0; i < items.size(); i++) {
                    if(p==i){
                        items.get(i).setIscheck(true);
                    }else {
                        items.get(i).setIscheck(false);
                    }
                }
                // Only the tapped cell and the previously selected cell are redrawn, not the whole
                // list.
                notifyItemChanged(p);
                if(selectedPosition!=-1){
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition=p;

                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MODIFY_USERTOUXIANG, null,selectedUrl));
            }
        });


    }


    class TouXiangViewHolder extends RecyclerView.ViewHolder

    {
        private ImageView imageView;
        private ChoiceItemLayout itemLayout;

        public TouXiangViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_touxianglist);
            itemLayout=itemView.findViewById(R.id.ll_touxiang_border);
        }
    }



}
