/*
 * Shows a RecyclerView of homework entries built from ItemModel rows, each carrying a view type
 * and a data object. getItemViewType reads the row's type, onCreateViewHolder picks the year
 * holder or the time-row holder from it, and onBindViewHolder hands the row's data to that
 * holder's bind. Year rows show one HomeWorkListModel's end time. Time rows show up to three
 * HomeWorkListModel cards side by side, each styled by completion state and subject id, and a
 * click on a card posts a MOVE_WEB event carrying that card's model. Holders read the adapter's
 * shared items list, which changes only through setItems and addItems.
 */
package com.qualevia.future.biz.task;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ViewUtils;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {
    /**
     * The adapter's own list: setItems and addItems copy the caller's element references into it
     * rather than keeping the caller's list, so later edits to the caller's list do not reach the
     * adapter until one of them is called again. TimeTaskViewHolder.bind also reads its size to
     * decide whether the connecting line shows.
     */
    private ArrayList<ItemModel> items = new ArrayList<>();

    /**
     * Replaces every row. Clearing comes first, so a null argument leaves the adapter empty and
     * still triggers a full redraw.
     */
    public void setItems(ArrayList<ItemModel> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // A full refresh is used because both the row count and the contents of every position may
        // have changed.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type is the key onCreateViewHolder switches on, so every ItemModel.type put
        // in the list has to be one of the two values handled there.
        return items.get(position).type;
    }

    /**
     * Appends rows after the current ones. A null or empty argument is ignored and sends no
     * notification.
     */
    public void addItems(ArrayList<ItemModel> newItems) {
        if (items != null && newItems != null && newItems.size() > 0) {
            // The old size is the adapter position of the first appended row. For example, with 5
            // rows and 3 new ones, the new rows land at positions 5, 6 and 7.
            int i = items.size();
            items.addAll(newItems);
            notifyDataSetChanged();
            notifyItemRangeInserted(i, items.size());
        }
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes straight from ItemModel.type and selects both the layout to inflate
        // and the holder class that will cast the row's data.
        switch (viewType) {
            // This value gets the year header layout, bound by YearViewHolder.
            case 10019:
                return new YearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_year, parent, false));
            // This value gets the card-row layout, bound by TimeTaskViewHolder.
            case 10016:
                return new TimeTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_time, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // Passes the raw data object. Each holder casts it to the type it expects: a single
        // HomeWorkListModel for year rows and a list of them for time rows. A row whose type and
        // data disagree therefore throws ClassCastException inside bind.
        holder.bind(items.get(position).data);
    }

    /**
     * Common base type, so onBindViewHolder can call bind without knowing the row kind. The base
     * bind does nothing, and both subclasses call it first.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TaskViewHolder(View v) {
            super(v);
        }

        void bind(Object obj) {

        }
    }


    //    年份视图holder
    private class YearViewHolder extends TaskViewHolder {
        private TextView yearView;

        public YearViewHolder(View v) {
            super(v);
            // The TextView is looked up once per holder, because findViewById walks the view tree
            // and holders are reused across many rows.
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
        }

        @Override
        void bind(Object obj) {
            super.bind(obj);
            // Year rows carry one HomeWorkListModel. Its end time goes to DateUtils with field
            // index 0, and the resulting piece is the only text shown.
            HomeWorkListModel subject = (HomeWorkListModel) obj;
            yearView.setText(DateUtils.splitDateFieldOfDateTime(subject.getEndTime(), 0));
        }
    }

    private class TimeTaskViewHolder extends TaskViewHolder {
        /**
         * timeLayout, lineView, dayView and monthView belong to the whole row and are looked up
         * once in the constructor.
         */
        private LinearLayout timeLayout;
        private View lineView;
        private TextView dayView;
        private TextView monthView;
        /**
         * The fields from here down are not fixed to one card. bindItemViews re-points them at
         * whichever slot is being filled, so at any moment they refer to the slot bound last.
         */
        private TextView titleView;
        private TextView nameView;
        private TextView contentTimeView;
        private TextView contentCountView;
        private TextView contentTypeView;
        private TextView contentView;
        private CountdownView countdownView;
        private ImageView typeIcon;
        private ImageView typesIcon;
        private FrameLayout cardView;
        private ImageView bgIcon;

        public TimeTaskViewHolder(View v) {
            super(v);

            dayView = (TextView) itemView.findViewById(R.id.tv_day);
            monthView = (TextView) itemView.findViewById(R.id.tv_month);
            lineView = itemView.findViewById(R.id.view_line);
            // Only the row-level views are cached here. The card views are looked up per slot in
            // bindItemViews, because the same ids occur inside each slot.
            timeLayout = (LinearLayout) itemView.findViewById(R.id.layout_time);

        }

        @Override
        void bind(Object obj) {
            super.bind(obj);
            // The connecting line is hidden when the adapter holds a single row and shown when it
            // holds more. This reads the adapter-wide count, not the size of this row's card list.
            if (items.size() == 1) {
                lineView.setVisibility(View.INVISIBLE);
            } else if (items.size() > 1) {
                lineView.setVisibility(View.VISIBLE);
            }

            // Time rows carry a list of models. The cast is unchecked, so a list with other
            // element types only fails when an element is read as HomeWorkListModel.
            ArrayList<HomeWorkListModel> list = (ArrayList<HomeWorkListModel>) obj;

            // An empty list collapses all three slots with GONE, so the row takes no card space;
            // the date block is left as it was. The one- and two-card branches use INVISIBLE for
            // unused slots instead, which keeps their space in the layout so the filled cards are
            // laid out as in a full row.
            if (list.size() == 0) {
                itemView.findViewById(R.id.layout1).setVisibility(View.GONE);
                itemView.findViewById(R.id.layout2).setVisibility(View.GONE);
                itemView.findViewById(R.id.layout3).setVisibility(View.GONE);
            } else if (list.size() == 1) {

                itemView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout2).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.layout3).setVisibility(View.INVISIBLE);

                // The click listener below captures this model. It is assigned once, so it is
                // effectively final.
                HomeWorkListModel model = list.get(0);

                // Order matters here: bindItemViews must run before bindModel, because bindModel
                // writes into whichever slot's views bindItemViews looked up last.
                bindItemViews(itemView.findViewById(R.id.layout1));
                bindModel(model);

                // The listener is set on every bind and replaces the one left from the row this
                // holder showed before, so a click always posts the model bound now.
                itemView.findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries null in its second argument and the clicked card's
                        // model in its third; whatever is subscribed through EventBusUtils
                        // receives it.
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model));

                    }
                });


                // The date block comes from the first model's issue time. An empty issue time
                // hides the whole block with GONE rather than showing blank labels.
                if (!StringUtils.isEmpty(model.getIssueTime())) {
                    timeLayout.setVisibility(View.VISIBLE);
                    dayView.setText(DateUtils.formatChineseDayOfMonth(model.getIssueTime()));
                    monthView.setText(DateUtils.formatChineseMonth(model.getIssueTime()));
                } else {
                    timeLayout.setVisibility(View.GONE);
                }


            } else if (list.size() == 2) {
                itemView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout3).setVisibility(View.INVISIBLE);
                // Two cards: the third slot stays INVISIBLE, and each of the other two gets its
                // own lookup-then-fill pair.
                HomeWorkListModel model = list.get(0);

                bindItemViews(itemView.findViewById(R.id.layout1));
                bindModel(model);

                HomeWorkListModel model2 = list.get(1);

                // Re-pointing the card fields at the second slot before the second bindModel keeps
                // the first slot's views untouched.
                bindItemViews(itemView.findViewById(R.id.layout2));
                bindModel(model2);

                itemView.findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model));
                    }
                });

                // Each listener captures its own model, so the two cards post different models
                // even though they share one holder.
                itemView.findViewById(R.id.layout2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model2));
                    }
                });

                // The row's date is its first model's: later models of the same day have it blanked.
                if (!StringUtils.isEmpty(model.getIssueTime())) {
                    timeLayout.setVisibility(View.VISIBLE);
                    dayView.setText(DateUtils.formatChineseDayOfMonth(model.getIssueTime()));
                    monthView.setText(DateUtils.formatChineseMonth(model.getIssueTime()));
                } else {
                    timeLayout.setVisibility(View.GONE);
                }

            } else if (list.size() == 3) {
                // Three cards: every slot is visible and filled in turn.
                itemView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);

                // Each card uses the same lookup-then-fill pair. Swapping the two calls would
                // write this model into the previous slot's views.
                HomeWorkListModel model = list.get(0);
                bindItemViews(itemView.findViewById(R.id.layout1));
                bindModel(model);
                HomeWorkListModel model2 = list.get(1);
                bindItemViews(itemView.findViewById(R.id.layout2));
                bindModel(model2);
                HomeWorkListModel model3 = list.get(2);
                bindItemViews(itemView.findViewById(R.id.layout3));
                bindModel(model3);

                itemView.findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model));
                    }
                });

                itemView.findViewById(R.id.layout2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model2));
                    }
                });

                itemView.findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB, null, model3));
                    }
                });

                // As in the other branches, only list.get(0) decides the date shown for the whole
                // row, whatever the issue times of the other cards.
                if (!StringUtils.isEmpty(model.getIssueTime())) {
                    timeLayout.setVisibility(View.VISIBLE);
                    dayView.setText(DateUtils.formatChineseDayOfMonth(model.getIssueTime()));
                    monthView.setText(DateUtils.formatChineseMonth(model.getIssueTime()));
                } else {
                    timeLayout.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Re-points the card fields at the views inside one slot (layout1, layout2 or layout3).
         * Every slot contains the same child ids, so the same lookups work for each of them.
         */
        private void bindItemViews(View itemView1) {
            titleView = (TextView) itemView1.findViewById(R.id.tv_title);
            nameView = (TextView) itemView1.findViewById(R.id.tv_name);
            contentTimeView = (TextView) itemView1.findViewById(R.id.tv_content_time);
            contentCountView = (TextView) itemView1.findViewById(R.id.tv_content_count);
            contentTypeView = (TextView) itemView1.findViewById(R.id.tv_content_type);
            contentView = (TextView) itemView1.findViewById(R.id.tv_content);
            typeIcon = (ImageView) itemView1.findViewById(R.id.iv_type);
            typesIcon = (ImageView) itemView1.findViewById(R.id.iv_types);
            countdownView = (CountdownView) itemView1.findViewById(R.id.countdown);
            cardView = (FrameLayout) itemView1.findViewById(R.id.cardview);
            bgIcon = (ImageView) itemView1.findViewById(R.id.iv_bg);
        }


        /**
         * Fills the card that bindItemViews chose last. A null model leaves that card's views
         * showing whatever they held from an earlier bind.
         */
        private void bindModel(HomeWorkListModel model) {
            if (model != null) {
                nameView.setText(model.getTitle());
                // Builds the deadline text from the end time: the label, the month-day part, a
                // space, then the hour-minute part, each taken by DateUtils from the same string.
                contentTimeView.setText("时限:" + DateUtils.extractMonthDay(model.getEndTime()) + " " + DateUtils.extractHourMinute(model.getEndTime()));
                // String concatenation turns the count into text; for example, a count of 12 shows
                // 题数:12.
                contentCountView.setText("题数:" + model.getQuestionCount());
                contentTypeView.setText("已交:" + model.getSubmittedCont());
                titleView.setText(model.getSubjectName());
                // Completion state: 0 branches on the countdown, while 1 and 2 each show a fixed
                // label, icon and grey text. Any other value leaves the status views as the
                // previous bind set them.
                switch (model.getIsComplete()) {
                    case 0:
//                        未做
                        if (model.getCountdownTime() > 0) {
//                            显示时间
                            typeIcon.setVisibility(View.VISIBLE);
                            typesIcon.setVisibility(View.GONE);
                            // Only a positive countdown value reaches this branch. Here the
                            // countdown view and typeIcon are shown and the fixed status icon is
                            // hidden.
                            contentView.setText("倒计时");
                            countdownView.setVisibility(View.VISIBLE);
                            // The margin values are passed to ViewUtils in its own argument order;
                            // only one of the four is non-zero.
                            ViewUtils.setMargins(typeIcon, 0, 0, 6, 0);
                            typeIcon.setImageResource(R.drawable.zuoyeben_10);
                            // Starts ticking from the model's countdown value. Because this runs
                            // on every bind, a recycled holder restarts from the newly bound
                            // model's value.
                            countdownView.start(model.getCountdownTime());
                            // When the countdown ends, the view is stopped explicitly. The card's
                            // status text and icon stay as they are until the row is bound again.
                            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    cv.stop();
                                }
                            });
                        } else {
//                            没有时间,是否过期
                            typeIcon.setVisibility(View.GONE);
                            // A countdown of zero or less lands here. The status icon replaces the
                            // countdown, and grey text is set before the expiry check, so both
                            // expiry outcomes share that color.
                            typesIcon.setVisibility(View.VISIBLE);
                            countdownView.setVisibility(View.GONE);
                            contentView.setTextColor(Color.parseColor("#ababab"));
                            // An isExpired value other than 0 or 1 sets neither text nor icon, so
                            // the card keeps those from its previous bind.
                            if (model.getIsExpired() == 0) {
//                        未过期
                                contentView.setText("未完成");
                                typesIcon.setImageResource(R.drawable.zuoyeben_weiwancheng);

                            } else if (model.getIsExpired() == 1) {
//                        已过期
                                contentView.setText("已过期");
                                typesIcon.setImageResource(R.drawable.guoqi_03);
                            }
                        }

                        break;
                    // The completed and reviewed states make the same visibility and color changes
                    // and differ only in label and icon.
                    case 1:
//                        已完成
                        typeIcon.setVisibility(View.GONE);
                        typesIcon.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.GONE);
                        contentView.setText("已完成");
                        contentView.setTextColor(Color.parseColor("#757575"));
                        typesIcon.setImageResource(R.drawable.zuoyeben_wancheng);
                        break;
                    case 2:
//                        已批阅
                        typeIcon.setVisibility(View.GONE);
                        typesIcon.setVisibility(View.VISIBLE);
                        countdownView.setVisibility(View.GONE);
                        contentView.setText("已批阅");
                        contentView.setTextColor(Color.parseColor("#757575"));
                        typesIcon.setImageResource(R.drawable.zuoyeben_piyue);
                        break;
                }

                // The subject id selects the title color, the three left-hand icons for the
                // deadline, count and submitted lines, and the card's two background images. Ids
                // 79 and 84 share color, icons and card background and differ only in bgIcon; the
                // same holds for 80 and 86, for 81 and 87, and for 83 and 85.
                switch (model.getSubjectId()) {
                    case "79":
                        titleView.setTextColor(Color.parseColor("#f98070"));
                        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_31);
                        // setCompoundDrawables draws each drawable within its current bounds, and
                        // a freshly loaded drawable has empty bounds. Setting them to the
                        // drawable's minimum size first is what makes the icon appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // The three nulls clear the top, right and bottom positions, leaving a
                        // single icon on the left of the text.
                        contentTimeView.setCompoundDrawables(drawable, null, null, null);
                        Drawable drawable2 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_43);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable2, null, null, null);
                        Drawable drawable3 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_53);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable3, null, null, null);

                        // bgIcon and cardView take this subject's images, replacing those from any
                        // earlier bind of the holder.
                        bgIcon.setImageResource(R.drawable.zuoyeben_21);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_03);
                        break;
                    case "80":
                        titleView.setTextColor(Color.parseColor("#f8ba51"));
                        Drawable drawable1 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_34);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable1, null, null, null);
                        Drawable drawable4 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_44);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable4, null, null, null);
                        Drawable drawable5 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_54);
                        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable5, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_23);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_05);
                        break;
                    case "81":
                        titleView.setTextColor(Color.parseColor("#0cc0b5"));
                        Drawable drawable6 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_37);
                        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable6, null, null, null);
                        Drawable drawable7 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_45);
                        drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable7, null, null, null);
                        Drawable drawable8 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_55);
                        drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable8, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_25);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_07);
                        break;
                    // Id 84 reuses 79's title color, icons and card background; only the image set
                    // on bgIcon differs.
                    case "84":
                        titleView.setTextColor(Color.parseColor("#f98070"));
                        Drawable drawable10 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_31);
                        drawable10.setBounds(0, 0, drawable10.getMinimumWidth(), drawable10.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable10, null, null, null);
                        Drawable drawable11 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_43);
                        drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable11, null, null, null);
                        Drawable drawable12 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_53);
                        drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable12, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_841);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_03);
                        break;
                    // Id 86 matches 80 in everything but the bgIcon image.
                    case "86":
                        titleView.setTextColor(Color.parseColor("#f8ba51"));
                        Drawable drawable13 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_34);
                        drawable13.setBounds(0, 0, drawable13.getMinimumWidth(), drawable13.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable13, null, null, null);
                        Drawable drawable14 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_44);
                        drawable14.setBounds(0, 0, drawable14.getMinimumWidth(), drawable14.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable14, null, null, null);
                        Drawable drawable15 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_54);
                        drawable15.setBounds(0, 0, drawable15.getMinimumWidth(), drawable15.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable15, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_861);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_05);

                        break;
                    // Id 87 matches 81 in everything but the bgIcon image.
                    case "87":
                        titleView.setTextColor(Color.parseColor("#0cc0b5"));
                        Drawable drawable16 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_37);
                        drawable16.setBounds(0, 0, drawable16.getMinimumWidth(), drawable16.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable16, null, null, null);
                        Drawable drawable17 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_45);
                        drawable17.setBounds(0, 0, drawable17.getMinimumWidth(), drawable17.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable17, null, null, null);
                        Drawable drawable18 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_55);
                        drawable18.setBounds(0, 0, drawable18.getMinimumWidth(), drawable18.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable18, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_871);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_07);
                        break;
                    // Id 82 has a color and image set that no other id shares.
                    case "82":
                        titleView.setTextColor(Color.parseColor("#ef6498"));
                        Drawable drawable19 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_72);
                        drawable19.setBounds(0, 0, drawable19.getMinimumWidth(), drawable19.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable19, null, null, null);
                        Drawable drawable20 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_76);
                        drawable20.setBounds(0, 0, drawable20.getMinimumWidth(), drawable20.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable20, null, null, null);
                        Drawable drawable21 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_82);
                        drawable21.setBounds(0, 0, drawable21.getMinimumWidth(), drawable21.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable21, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_71);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_09);
                        break;
                    case "83":
                        titleView.setTextColor(Color.parseColor("#6560c1"));
                        Drawable drawable22 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_73);
                        drawable22.setBounds(0, 0, drawable22.getMinimumWidth(), drawable22.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable22, null, null, null);
                        Drawable drawable23 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_77);
                        drawable23.setBounds(0, 0, drawable23.getMinimumWidth(), drawable23.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable23, null, null, null);
                        Drawable drawable24 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_83);
                        drawable24.setBounds(0, 0, drawable24.getMinimumWidth(), drawable24.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable24, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_69);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_11);
                        break;
                    // Id 85 matches 83 in everything but the bgIcon image.
                    case "85":
                        titleView.setTextColor(Color.parseColor("#6560c1"));
                        Drawable drawable31 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_73);
                        drawable31.setBounds(0, 0, drawable31.getMinimumWidth(), drawable31.getMinimumHeight());
                        contentTimeView.setCompoundDrawables(drawable31, null, null, null);
                        Drawable drawable32 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_77);
                        drawable32.setBounds(0, 0, drawable32.getMinimumWidth(), drawable32.getMinimumHeight());
                        contentCountView.setCompoundDrawables(drawable32, null, null, null);
                        Drawable drawable33 = ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_83);
                        drawable33.setBounds(0, 0, drawable33.getMinimumWidth(), drawable33.getMinimumHeight());
                        contentTypeView.setCompoundDrawables(drawable33, null, null, null);
                        bgIcon.setImageResource(R.drawable.zuoyeben_851);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_11);
                        break;
                    // Any other id changes none of the title color, icons or backgrounds, so the
                    // card keeps the styling from whatever was bound into these views before.
                    default:
                        break;
                }

            }

        }
    }

}
