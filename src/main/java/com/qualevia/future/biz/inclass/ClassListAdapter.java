/*
 * Backs a class-record list where each row carries its own view type: 30 builds a header with a
 * title, a hidden second spinner and a time-filter spinner, 31 a lesson row, 32 a title row and 33
 * a year row. The header's spinner reports a changed time range to the FilterListener given to the
 * constructor, unless setSkipCallback(true) has asked it to swallow the next change. The spinner
 * references exist only after the header holder has been created, so getTimeSpinner returns null
 * before then.
 */
package com.qualevia.future.biz.inclass;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.biz.exercise.FilterListener;
import com.qualevia.future.event.ClassEvent;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.SpinnerItemModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.OptionSpinnerAdapter;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * 上课记录
 */
public class ClassListAdapter extends BaseRecyclerAdapter<ClassModel> {

    /**
     * Both spinners are assigned when the type-30 header is inflated, and a later header inflation
     * replaces them.
     */
    private Spinner timeSpinner;
    private Spinner conquerSpinner;
    private FilterListener filterListener;

    private OptionSpinnerAdapter timeAdapter;

    /**
     * Index of the last time option acted on. It starts at 0, so the spinner's first selection of
     * position 0 is ignored.
     */
    private int lastTimePosition;

    /**
     * One-shot flag: while true, the next changed selection updates lastTimePosition without
     * calling the filter listener, then clears itself.
     */
    private boolean skipCallback;


    public ClassListAdapter(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Positions and option values match, 0 to 3, running from all records to the last year. A
     * fresh list is built on each call.
     */
    public static List<SpinnerItemModel> getTimeOptions() {
        List<SpinnerItemModel> options = new LinkedList<>();
        options.add(new SpinnerItemModel("全部", "0"));
        options.add(new SpinnerItemModel("最近7天", "1"));
        options.add(new SpinnerItemModel("最近30天", "2"));
        options.add(new SpinnerItemModel("最近一年", "3"));
        return options;
    }

    public Spinner getTimeSpinner() {
        return timeSpinner;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_class_item;
    }

    @Override
    public int getItemViewType(int position) {
        // Each model's type field chooses the holder in onCreateViewHolder; with no item list the
        // base adapter decides.
        if (items != null) {
            return items.get(position).type;
        }
        return super.getItemViewType(position);
    }

    public void setSkipCallback(boolean skip) {
        this.skipCallback = skip;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // header with the time filter
            case 30:
                View header = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_wrong_exercise, parent, false);
                ((TextView) header.findViewById(R.id.tv_title)).setText("上课记录");
                // The layout's conquer spinner is hidden so only the time filter is visible in
                // this header.
                conquerSpinner = header.findViewById(R.id.sp_conquer);
                conquerSpinner.setVisibility(View.GONE);
                timeSpinner = header.findViewById(R.id.sp_time);
                // Must follow the timeSpinner assignment, since initTimeSpinner dereferences it.
                initTimeSpinner(parent.getContext());
                header.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back posts a ClassEvent rather than finishing anything directly.
                        EventBusUtils.post(new ClassEvent());
                    }
                });
                return new ItemViewHolder(header);
            case 31:
                View contentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_class_item, parent, false);
                return new ItemViewHolder(contentView);
            case 32:
                View titleView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_class_title, parent, false);
                return new ItemViewHolder(titleView);
            case 33:
                View yearView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_class_year, parent, false);
                return new ItemViewHolder(yearView);
        }
        // Type values other than 30 to 33 fall back to the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int position, ClassModel item) {
        switch (item.type) {
            case 31:
                // A row shows its day and month only when showTime is non-empty. The else branch
                // clears them so a recycled holder keeps no date from an earlier row.
                if (!TextUtils.isEmpty(item.showTime)) {
                    holder.getView(R.id.vg_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_day, item.day);
                    holder.setText(R.id.tv_month, item.month);
                } else {
                    holder.getView(R.id.vg_time).setVisibility(View.GONE);
                    holder.setText(R.id.tv_day, "");
                    holder.setText(R.id.tv_month, "");
                }
                holder.setText(R.id.tv_class_time, DateUtils.formatHourMinute(item.startedTime) + "-" + DateUtils.formatHourMinute(item.endTime));
                holder.setText(R.id.tv_subject, item.subjectName);
                holder.setText(R.id.tv_knowledge, item.knowledgeName);
                holder.setText(R.id.tv_exercise_count, item.countQusetion + "题");
                String signInTime = item.sign_up_time;
                TextView tvSignInTime = (TextView) holder.getView(R.id.tv_sign_time);
                // Both branches set color and text because holders are reused; an empty sign-up
                // time shows the not-signed-in label instead.
                if (TextUtils.isEmpty(signInTime)) {
                    tvSignInTime.setTextColor(0xFFCF1A1A);
                    tvSignInTime.setText("未签到");
                } else {
                    tvSignInTime.setTextColor(0xFF4A4A4A);
                    tvSignInTime.setText(signInTime);
                }
                break;
            case 33:
                holder.setText(R.id.tv_year, item.year);
                break;
            // Header (30) and title (32) rows bind nothing from the model.
            default:
                break;
        }
    }

    private void initTimeSpinner(Context ctx) {
        timeAdapter = new OptionSpinnerAdapter(ctx, getTimeOptions());
        timeSpinner.setAdapter(timeAdapter);
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtil.logError("select time position:" + i);
                // Re-selecting the recorded position returns before the flag is reset, so a
                // pending skip survives until a real change.
                if (i == lastTimePosition) {
                    return;
                }
                lastTimePosition = i;
                // Example: after setSkipCallback(true) and a move from 0 to 2, lastTimePosition
                // becomes 2 with no filter call. A later pick of 1 then calls setTimeFilter with
                // option 1 and index 1.
                if (!skipCallback) {
                    filterListener.setTimeFilter(timeAdapter.getOption(lastTimePosition), i);
                }
                skipCallback = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
