/*
 * Renders good-question rows in a RecyclerView, where each model's type field chooses the row
 * layout: a header with the time spinner and an iv_back view, question rows, and two static row
 * kinds. Choosing a different time option reports its value and position to the FilterListener.
 * The adapter registers itself on the event bus when built and removes a row whose id matches an
 * incoming StringEvent.
 */
package com.qualevia.future.biz.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.event.ClassEvent;
import com.qualevia.future.event.StringEvent;
import com.qualevia.future.model.GoodQstModel;
import com.qualevia.future.model.SpinnerItemModel;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.OptionSpinnerAdapter;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

import java.util.LinkedList;
import java.util.List;

public class GoodExerciseAdapter extends BaseRecyclerAdapter<GoodQstModel> {
    private Spinner timeSpinner;
    private OptionSpinnerAdapter timeAdapter;
    /**
     * Position last reported by the time spinner; it starts at 0, so a selection at position 0
     * before any change is ignored.
     */
    private int selectedTimeIndex;
    /**
     * When set, the next changed time selection only updates selectedTimeIndex without calling the
     * listener; any changed selection clears it.
     */
    private boolean suppressSelection;
    private FilterListener listener;
    public GoodExerciseAdapter(FilterListener listener) {
        this.listener=listener;
        // Registration is what lets onEventMainThread receive StringEvent posts.
        EventBusUtils.register(this);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_wrong_exercise;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type is its model's type, so a header row must be present in items as an
        // element with type 30.
        if(items!=null){
            GoodQstModel goodQstModel=items.get(position);
            return goodQstModel.type;
        }
        return super.getItemViewType(position);
    }
    /**
     * Removes the first row whose id, turned into a string by concatenation, equals the event
     * value; for example id 42 matches "42". Later rows with the same id stay, and the whole list
     * is redrawn.
     */
    public void onEventMainThread(StringEvent stringEvent) {
        if (items==null)return;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i).id+"").equals(stringEvent.value)) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        ItemViewHolder holder = null;
        View view;
        switch (viewType) {
            // header with the time filter
            case 30:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_good_exercise, parent, false);
                // The spinner field must be found before initTimeSpinner runs, since that method
                // reads it; creating another header holder replaces both the spinner and adapter
                // fields.
                timeSpinner=view.findViewById(R.id.sp_time);
                initTimeSpinner(parent.getContext());
                view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBusUtils.post(new ClassEvent());
                    }
                });
                holder = new ItemViewHolder(view);
                break;

            // question item
            case 31:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_exercise, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case 32:
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.adapter_good_exercise_title, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case 33:
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.adapter_good_exercise_year, parent, false);
                holder = new ItemViewHolder(view);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, GoodQstModel item) {
        // Only question rows are bound; header, type 32 and type 33 rows show their inflated
        // layout as is.
        switch (item.type) {
           case 31:
                holder.setText(R.id.tv_title, StringUtils.toDisplayText(item.questionTitle));
                holder.setText(R.id.tv_knowledge, item.chapterName);
                holder.setText(R.id.tv_like_count, item.collectionNum);
                holder.setText(R.id.tv_exercise_count, item.exerciseNum);
                TextView tvMyAnswer = (TextView) holder.getView(R.id.iv_my_answer);
                // Visibility is set on every bind because holders are reused across rows.
                tvMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setText(item.myAnswer);

                // A value of 1 shows the badge; any other value hides it with INVISIBLE, which
                // keeps its space in the layout.
                if (item.isTeacherSend==1){
                    holder.getView(R.id.iv_teacher_send).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_teacher_send).setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

    }


    private void initTimeSpinner(Context context) {
        timeAdapter = new OptionSpinnerAdapter(context, getTimeOptions());
        timeSpinner.setAdapter(timeAdapter);
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.logError("select time position:" + position);

                // Repeat selections are dropped. Example: stored index 0, the user picks position
                // 2, so the index becomes 2 and the listener gets getValue(2) with position 2;
                // picking 2 again then returns here.
                if (position == selectedTimeIndex) return;

                selectedTimeIndex = position;
                if (! suppressSelection)
                    listener.setTimeFilter(timeAdapter.getValue(selectedTimeIndex), position);

                suppressSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
    /**
     * The list order sets the spinner positions: position 0 holds value "0" up to position 3 with
     * value "3".
     */
    public static List<SpinnerItemModel> getTimeOptions() {
        List<SpinnerItemModel> timeOptions = new LinkedList<>();
        timeOptions.add(new SpinnerItemModel("全部", "0"));
        timeOptions.add(new SpinnerItemModel("最近7天", "1"));
        timeOptions.add(new SpinnerItemModel("最近30天", "2"));
        timeOptions.add(new SpinnerItemModel("最近一年", "3"));
        return timeOptions;
    }
}
