/*
 * Renders wrong-question rows whose type field picks the layout: a header with a conquer-state
 * spinner, a time spinner and an iv_back view, year rows, question rows with a date, difficulty
 * stars and a conquer state, and a static type 32 row. Changed spinner selections go to the
 * FilterListener as the option value and position. Event-bus messages keep the list in step: a
 * UrlEvent removes the row with the matching id, and a TextEvent sets its isConquer to the 已攻克
 * label. Callers reach the spinners through the getters and can silence the next changed selection
 * through the ignore setters.
 */
package com.qualevia.future.biz.exercise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.event.ClassEvent;
import com.qualevia.future.event.TextEvent;
import com.qualevia.future.event.UrlEvent;
import com.qualevia.future.model.SpinnerItemModel;
import com.qualevia.future.model.WrongQstModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.OptionSpinnerAdapter;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

import java.util.LinkedList;
import java.util.List;

public class WrongExerciseAdapter extends BaseRecyclerAdapter<WrongQstModel> {

    private Spinner conquerSpinner;
    private Spinner timeSpinner;
    private FilterListener listener;
    /**
     * Last positions reported by each spinner; both start at 0, so an initial selection at
     * position 0 is dropped.
     */
    private int selectedConquerIndex;
    private int selectedTimeIndex;
    private OptionSpinnerAdapter conquerAdapter, timeAdapter;
    /**
     * Each flag makes the next changed selection of its spinner update the stored index without
     * calling the listener. A flag is cleared only by a selection that differs from the stored
     * index, so selecting the current position leaves it set for the following change.
     */
    private boolean ignoreConquerSelection;
    private boolean ignoreTimeSelection;
    public WrongExerciseAdapter(FilterListener listener) {
        this.listener=listener;
        // Registration is what routes UrlEvent and TextEvent posts to the onEventMainThread
        // handlers.
        EventBusUtils.register(this);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_wrong_exercise;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type is its model's type, so the header must be an element of items with
        // type 30.
        if(items!=null){
            WrongQstModel wrongQstModel=items.get(position);
            return wrongQstModel.type;
        }
        return super.getItemViewType(position);
    }
    /**
     * Removes the first row whose id, concatenated into a string, equals the event value, then
     * redraws the whole list.
     */
    public void onEventMainThread(UrlEvent urlEvent) {
        if (items==null)return;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i).id+"").equals(urlEvent.value)) {
                // hand the date label over to the next item of the same day
                if (!TextUtils.isEmpty(items.get(i).showTime) && i + 1 < items.size()){
                    if (TextUtils.isEmpty(items.get(i+1).showTime)){
                        items.get(i+1).showTime=items.get(i).showTime;
                    }
                }
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        ItemViewHolder holder=null;
        View view;
        switch (viewType){
            // header with the conquer and time filters
            case 30:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_wrong_exercise, parent, false);
                // Each spinner is found before its init method, which reads the field; building
                // another header holder replaces the spinner and adapter fields.
                conquerSpinner=view.findViewById(R.id.sp_conquer);
                initConquerSpinner(parent.getContext());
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
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wrong_exercise, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case 32:
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.adapter_wrong_exercise_title, parent, false);
                holder = new ItemViewHolder(view);
                break;
            // year label
            case 33:
                view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.adapter_wrong_exercise_year, parent, false);
                holder = new ItemViewHolder(view);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
    /**
     * Sets the matching row's isConquer to the 已攻克 label, which bindItem compares against to pick
     * the teal color and icon; the row stays in the list.
     */
    public void onEventMainThread(TextEvent textEvent) {
        if (items==null)return;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i).id+"").equals(textEvent.value)) {
                items.get(i).isConquer = "已攻克";
                notifyDataSetChanged();
                break;
            }
        }
    }
    @Override
    protected void bindItem(ItemViewHolder holder, int position, WrongQstModel item) {
        // Year rows bind only their year text, question rows bind fully, and header and type 32
        // rows keep their inflated layout.
        switch (item.type){
            case 33:
                holder.setText(R.id.tv_year, item.year);
                break;
            case 31:
                // Both branches are needed because holders are reused: without showTime the date
                // group is hidden with GONE and its texts cleared.
                if (!TextUtils.isEmpty(item.showTime)){
                    holder.getView(R.id.vg_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_day, item.day);
                    holder.setText(R.id.tv_month, item.month);
                }else{
                    holder.getView(R.id.vg_time).setVisibility(View.GONE);
                    holder.setText(R.id.tv_day, "");
                    holder.setText(R.id.tv_month, "");
                }
                holder.setText(R.id.tv_title, StringUtils.toDisplayText(item.questionTitle));
                holder.setText(R.id.tv_knowledge, item.knowledgeName);
                holder.setText(R.id.tv_difficulty, item.difficulty);
                holder.setText(R.id.tv_count, item.exerciseNum);
                TextView tvStatus = (TextView) holder.getView(R.id.tv_state);
                holder.setText(R.id.tv_state, item.isConquer);
                ImageView iv_star1= (ImageView) holder.getView(R.id.iv_star1);
                ImageView iv_star2= (ImageView) holder.getView(R.id.iv_star2);
                ImageView iv_star3= (ImageView) holder.getView(R.id.iv_star3);
                // All stars are reset to grey first so a reused holder does not keep lit stars
                // from a previous row.
                iv_star1.setImageResource(R.drawable.ic_star_grey);
                iv_star2.setImageResource(R.drawable.ic_star_grey);
                iv_star3.setImageResource(R.drawable.ic_star_grey);
                // Difficulty "1", "2" and "3" map to 0, 1 and 2; any other string keeps -1 and
                // leaves all stars grey. difficulty must be non-null here, since a switch on a
                // null String throws NullPointerException.
                int l = -1;
                switch (item.difficulty) {
                    case "1":
                        l = 0;
                        break;
                    case "2":
                        l = 1;
                        break;
                    case "3":
                        l = 2;
                        break;
                }
                // Stars light from the first: level 2 lights three, 1 lights two, 0 lights one;
                // for example difficulty "2" lights the first two.
                switch (l) {
                    case 2:
                        iv_star1.setImageResource(R.drawable.ic_star_light);
                        iv_star2.setImageResource(R.drawable.ic_star_light);
                        iv_star3.setImageResource(R.drawable.ic_star_light);
                        break;
                    case 1:
                        iv_star1.setImageResource(R.drawable.ic_star_light);
                        iv_star2.setImageResource(R.drawable.ic_star_light);
                        break;
                    case 0:
                        iv_star1.setImageResource(R.drawable.ic_star_light);
                        break;

                }

                ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
                // Each of the two labels sets both the text color and the icon; a value matching
                // neither leaves them as the reused holder last had them.
                if ("未攻克".equals(item.isConquer)) {
                    Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.cuotiben_03);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvStatus.setTextColor(0xFFEF2626);
                    ivState.setImageResource(R.drawable.cuotiben_03);
                } else if ("已攻克".equals(item.isConquer)) {
                    Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.cuotiben_10);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvStatus.setTextColor(0xFF0CC0B6);
                    ivState.setImageResource(R.drawable.cuotiben_10);
                }

                break;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

    }

    private void initConquerSpinner(Context context) {
        conquerAdapter = new OptionSpinnerAdapter(context, getConquerOptions());
        conquerSpinner.setAdapter(conquerAdapter);
        conquerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.logError("select conquer position:" + position);

                // Repeat selections are dropped. Example: stored index 0, the user picks position
                // 1, so the index becomes 1 and the listener gets getValue(1) with position 1.
                if (position == selectedConquerIndex) return;

                selectedConquerIndex = position;
                if (! ignoreConquerSelection)
                    listener.setConquerFilter(conquerAdapter.getValue(selectedConquerIndex), position);

                ignoreConquerSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    private void initTimeSpinner(Context context) {
        timeAdapter = new OptionSpinnerAdapter(context, getTimeOptions());
        timeSpinner.setAdapter(timeAdapter);
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.logError("select time position:" + position);

                if (position == selectedTimeIndex) return;

                selectedTimeIndex = position;
                if (! ignoreTimeSelection)
                    listener.setTimeFilter(timeAdapter.getValue(selectedTimeIndex), position);

                ignoreTimeSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Three options in list order; the labels at positions 1 and 2 are the same strings bindItem
     * compares isConquer against.
     */
    public static List<SpinnerItemModel> getConquerOptions(){
        List<SpinnerItemModel> conquerOptions = new LinkedList<>();
        conquerOptions.add(new SpinnerItemModel("全部状态", ""));
        conquerOptions.add(new SpinnerItemModel("未攻克", "0"));
        conquerOptions.add(new SpinnerItemModel("已攻克", "1"));
        return conquerOptions;
    }
    /**
     * Same four options as the good-question adapter, so position 0 holds value "0" up to position
     * 3 with value "3".
     */
    public static List<SpinnerItemModel> getTimeOptions(){
        List<SpinnerItemModel> conquerOptions = new LinkedList<>();
        conquerOptions.add(new SpinnerItemModel("全部", "0"));
        conquerOptions.add(new SpinnerItemModel("最近7天", "1"));
        conquerOptions.add(new SpinnerItemModel("最近30天", "2"));
        conquerOptions.add(new SpinnerItemModel("最近一年", "3"));
        return conquerOptions;
    }

    /**
     * Setting this true before changing the conquer spinner through getConquerSpinner keeps that
     * change from reaching the listener, provided it moves to a new position.
     */
    public void setIgnoreConquerSelection(boolean ignoreConquerSelection) {
        this.ignoreConquerSelection = ignoreConquerSelection;
    }

    public void setIgnoreTimeSelection(boolean ignoreTimeSelection) {
        this.ignoreTimeSelection = ignoreTimeSelection;
    }

    /**
     * Both spinners are null until a header holder has been created in onCreateViewHolder.
     */
    public Spinner getConquerSpinner(){
        return conquerSpinner;
    }
    public Spinner getTimeSpinner(){
        return timeSpinner;
    }
}
