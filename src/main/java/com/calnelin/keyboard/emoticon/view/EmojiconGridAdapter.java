package com.calnelin.keyboard.emoticon.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;
import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.util.AssetDrawableLoader;

import java.util.List;

/**
 * The cells of one emoticon page: each shows its emoticon's icon, or its text when the icon does
 * not load, and hands the emoticon to the item listener when clicked.
 */
public class EmojiconGridAdapter extends RecyclerView.Adapter<EmojiconGridAdapter.EmoticonHolder> {

    private final List<Emoticon> emoticons;
    private EmoticonItemListener itemListener;

    public EmojiconGridAdapter(List<Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    public void setOnItemListener(EmoticonItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public EmoticonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmoticonHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.emoticon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EmoticonHolder holder, int position) {
        final Emoticon emoticon = emoticons.get(position);
        Drawable icon = AssetDrawableLoader.getInstance(holder.itemView.getContext()).loadDrawable(emoticon.getIconUri());
        holder.image.setImageDrawable(icon);
        holder.text.setText(icon == null ? emoticon.getText() : null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onEmoticonSelected(emoticon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }

    static class EmoticonHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        EmoticonHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(ViewIds.emoticon_item_image);
            text = (TextView) itemView.findViewById(ViewIds.emoticon_item_text);
        }
    }
}
