package com.qualevia.future.biz.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.SubjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter popup's menu: the subjects (type 1) or the grades (type 2), one tab each; a tap hands
 * the type and the picked model to the listener.
 */
public class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private int type;
    private OnSubMenuClickListener listener;

    public interface OnSubMenuClickListener {
        void onItemClick(View v, int type, Object item);
    }

    public SubMenuAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnSubMenuClickListener listener) {
        this.listener = listener;
    }

    /** Shows the subjects when type is 1, the grades when it is 2. */
    public void setData(List<SubjectModel> subjects, List<GradeModel> grades, int type) {
        this.type = type;
        items.clear();
        items.addAll(type == 1 ? subjects : grades);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView name = (TextView) holder.itemView;
        name.setText(item instanceof SubjectModel ? ((SubjectModel) item).getNAME() : ((GradeModel) item).NAME);
        name.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, type, item);
            }
        });
    }
}
