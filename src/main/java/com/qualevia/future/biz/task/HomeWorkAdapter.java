/*
 * Displays homework entries as cards in a RecyclerView, each showing a title, deadline, question
 * count, submitted count and a status area. setData replaces the whole list and records a type
 * value, while addData appends a batch and announces only the new range. Each bind looks up the
 * card's child views, fills the text, picks the status area from the completion flag, styles icons
 * and backgrounds from the subject id, and installs a click handler. A click copies the adapter's
 * current type onto the model and posts the model on the event bus as a MOVE_WEB_CONTENT message.
 */
package com.qualevia.future.biz.task;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Both setData and addData change one shared list. The holder classes are inner (non-static)
 * classes so the click handler can read the adapter's type field.
 */
public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.BaseViewHolder2> {

    /**
     * This list is never reassigned, so the null test in addData always passes. Adapter positions
     * index straight into it.
     */
    private ArrayList<HomeWorkListModel> items = new ArrayList<>();
    /**
     * The type is copied into a model only when its row is clicked, not at bind time, so a later
     * setData also changes what rows bound earlier will send.
     */
    private int type;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all rows. A null list clears the items, and the view is refreshed either way.
     */
    public void setData(ArrayList<HomeWorkListModel> dataList,int type) {
        this.items.clear();
        if (dataList != null) {
            this.items.addAll(dataList);
        }
        // The refresh is requested before type is stored. Rebinding happens on a later layout pass
        // and type is read only inside click handlers, so this order does not change what a click
        // sends.
        notifyDataSetChanged();
        this.type=type;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and the same holder class, because getItemViewType is not
        // overridden and viewType is ignored.
        return new HomeWorkViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_patch_work, parent, false));
    }

    /**
     * Appends a batch after the current rows and does nothing for a null or empty list. Only the
     * inserted range is announced: with 10 rows and 5 added, positions 10 to 14 are inserted and
     * existing rows are not rebound.
     */
    public void addData(ArrayList<HomeWorkListModel> list) {
        if (items != null && list != null && list.size() > 0) {
            // The old size has to be read before addAll, because it is the first inserted
            // position.
            int count = items.size();
            items.addAll(list);
            notifyItemRangeInserted(count, list.size());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // Binding is left to the holder, which looks up its views and fills them again on every
        // call.
        holder.bind(items.get(position));
    }

    /**
     * Base holder whose bind does nothing. HomeWorkViewHolder overrides it to fill a card.
     */
    public class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        void bind(Object model) {
        }

    }
    /**
     * The view fields are assigned by initViews on every bind, not in the constructor, so they
     * stay null until the first bind.
     */
    public class HomeWorkViewHolder extends BaseViewHolder2 {

        private TextView subjectName, name, time, count, typeLabel, content;
        private ImageView typeIcon, statusIcon,bgImage;
        private CountdownView countdown;
        private  FrameLayout cardView;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(Object model) {
            super.bind(model);
            // Input that is not a HomeWorkListModel is ignored, and the card keeps whatever it
            // showed from its previous bind.
            if (model instanceof HomeWorkListModel) {
                final HomeWorkListModel model1 = (HomeWorkListModel) model;

                // initViews must run before bindData, because bindData writes to every field it
                // assigns.
                initViews();
                bindData(model1);
            }
        }

        private void initViews(){

            subjectName=(TextView)itemView.findViewById(R.id.tv_title);
            name=(TextView)itemView.findViewById(R.id.tv_name);
            time=(TextView)itemView.findViewById(R.id.tv_content_time);
            count=(TextView)itemView.findViewById(R.id.tv_content_count);
            typeLabel=(TextView)itemView.findViewById(R.id.tv_content_type);
            content=(TextView)itemView.findViewById(R.id.tv_content);
            typeIcon=(ImageView)itemView.findViewById(R.id.iv_type);
            statusIcon=(ImageView)itemView.findViewById(R.id.iv_types);
            bgImage=(ImageView)itemView.findViewById(R.id.iv_bg);
            countdown=(CountdownView)itemView.findViewById(R.id.countdown);
            cardView=(FrameLayout)itemView.findViewById(R.id.cardview);
        }

        /**
         * Fills a card in three steps: the text fields, then the status area from the completion
         * flag, then the subject styling. The click listener is installed outside the null check.
         */
        private void bindData(final HomeWorkListModel model){
            if(model!=null){
                name.setText(model.getTitle());
                // Both DateUtils calls read the same end time, giving a date part and a time part
                // joined by a space after the prefix. Their formats are defined in DateUtils.
                time.setText("时限: "+DateUtils.extractMonthDay(model.getEndTime())+" "+DateUtils.formatHourMinute(model.getEndTime()));
                count.setText("题数: "+model.getQuestionCount());
                typeLabel.setText("已交: "+model.getSubmittedCont());
                subjectName.setText(model.getSubjectName());

                // Completion flags 0, 1 and 2 each pick a status area. Any other value matches no
                // case and leaves typeIcon, statusIcon, countdown and content as a previous bind
                // of this recycled holder left them.
                switch (model.getIsComplete()){

                    case 0://未完成
                        // A positive countdown shows the running timer with typeIcon and blanks
                        // the status text. A zero or negative countdown falls through to the
                        // not-completed or expired label instead.
                        if(model.getCountdownTime()>0){
                            typeIcon.setVisibility(View.VISIBLE);
                            statusIcon.setVisibility(View.GONE);
                            content.setText("");
                            countdown.setVisibility(View.VISIBLE);
                            ViewUtils.setMargins(typeIcon,0,0,6,0);
                            typeIcon.setImageResource(R.drawable.zuoyeben_10);
                            // The timer restarts from the model's stored countdown value on every
                            // bind. Scrolling a row away and back starts it again from that same
                            // value rather than continuing where it stopped.
                            countdown.start(model.getCountdownTime());
                            // The end listener only stops the view. The status area does not
                            // switch to a label until the row is rebound with new data.
                            countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    cv.stop();
                                }
                            });

                        }else{
                            typeIcon.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.VISIBLE);
                            countdown.setVisibility(View.GONE);
                            // The same grey text colour applies to both labels set in this branch.
                            content.setTextColor(Color.parseColor("#ababab"));
                            // isExpired 0 labels the card not completed and 1 labels it expired.
                            // Any other value keeps the previous text and icon.
                            if(model.getIsExpired()==0){
                                content.setText("未完成");
                                statusIcon.setImageResource(R.drawable.zuoyeben_weiwancheng);
                            }else if(model.getIsExpired()==1){
                                content.setText("已过期");
                                statusIcon.setImageResource(R.drawable.guoqi_03);
                            }

                        }
                        break;
                    case 1://已完成
                        typeIcon.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        countdown.setVisibility(View.GONE);
                        content.setText("已完成");
                        // Completed and reviewed cards use the same darker grey and differ only in
                        // their label and icon.
                        content.setTextColor(Color.parseColor("#757575"));
                        statusIcon.setImageResource(R.drawable.zuoyeben_wancheng);
                        break;
                    case 2://已批阅
                        typeIcon.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        countdown.setVisibility(View.GONE);
                        content.setText("已批阅");
                        content.setTextColor(Color.parseColor("#757575"));
                        statusIcon.setImageResource(R.drawable.zuoyeben_piyue);
                        break;
                }

                // The subject id selects the title colour, the left icons of the time, count and
                // submitted labels, the background image and the card background. getSubjectId
                // must not be null, because a switch on a null String throws NullPointerException.
                // Any id not listed here keeps the styling from the previous bind.
                switch (model.getSubjectId()){
                    case "79":
                        subjectName.setTextColor(Color.parseColor("#f98070"));
                        Drawable drawable1=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_31);
                        // Bounds are set before setCompoundDrawables because that call draws with
                        // the drawable's existing bounds, not its intrinsic size. Here the bounds
                        // are set to the drawable's minimum width and height.
                        drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                        time.setCompoundDrawables(drawable1,null,null,null);
                        Drawable drawable11=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_43);
                        drawable11.setBounds(0,0,drawable11.getMinimumWidth(),drawable11.getMinimumHeight());
                        count.setCompoundDrawables(drawable11,null,null,null);
                        Drawable drawable111=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_53);
                        drawable111.setBounds(0,0,drawable111.getMinimumWidth(),drawable111.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable111,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_21);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_03);
                        break;
                    // Same colour, icons and card background as 79. Only bgImage differs.
                    case "84":
                        subjectName.setTextColor(Color.parseColor("#f98070"));
                        Drawable drawable2=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_31);
                        drawable2.setBounds(0,0,drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
                        time.setCompoundDrawables(drawable2,null,null,null);
                        Drawable drawable22=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_43);
                        drawable22.setBounds(0,0,drawable22.getMinimumWidth(),drawable22.getMinimumHeight());
                        count.setCompoundDrawables(drawable22,null,null,null);
                        Drawable drawable222=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_53);
                        drawable222.setBounds(0,0,drawable222.getMinimumWidth(),drawable222.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable222,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_841);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_03);
                        break;
                    // Ids 80 and 86 share a colour, icons and card background, with a different
                    // bgImage each.
                    case "80":
                        subjectName.setTextColor(Color.parseColor("#f8ba51"));
                        Drawable drawable3=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_34);
                        drawable3.setBounds(0,0,drawable3.getMinimumWidth(),drawable3.getMinimumHeight());
                        time.setCompoundDrawables(drawable3,null,null,null);
                        Drawable drawable33=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_44);
                        drawable33.setBounds(0,0,drawable33.getMinimumWidth(),drawable33.getMinimumHeight());
                        count.setCompoundDrawables(drawable33,null,null,null);
                        Drawable drawable333=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_54);
                        drawable333.setBounds(0,0,drawable333.getMinimumWidth(),drawable333.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable333,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_23);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_05);
                        break;
                    case "86":
                        subjectName.setTextColor(Color.parseColor("#f8ba51"));
                        Drawable drawable4=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_34);
                        drawable4.setBounds(0,0,drawable4.getMinimumWidth(),drawable4.getMinimumHeight());
                        time.setCompoundDrawables(drawable4,null,null,null);
                        Drawable drawable44=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_44);
                        drawable44.setBounds(0,0,drawable44.getMinimumWidth(),drawable44.getMinimumHeight());
                        count.setCompoundDrawables(drawable44,null,null,null);
                        Drawable drawable444=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_54);
                        drawable444.setBounds(0,0,drawable444.getMinimumWidth(),drawable444.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable444,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_861);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_05);
                        break;
                    // Ids 81 and 87 share a colour, icons and card background, with a different
                    // bgImage each.
                    case "81":
                        subjectName.setTextColor(Color.parseColor("#0cc0b5"));
                        Drawable drawable5=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_37);
                        drawable5.setBounds(0,0,drawable5.getMinimumWidth(),drawable5.getMinimumHeight());
                        time.setCompoundDrawables(drawable5,null,null,null);
                        Drawable drawable55=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_45);
                        drawable55.setBounds(0,0,drawable55.getMinimumWidth(),drawable55.getMinimumHeight());
                        count.setCompoundDrawables(drawable55,null,null,null);
                        Drawable drawable555=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_55);
                        drawable555.setBounds(0,0,drawable555.getMinimumWidth(),drawable555.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable555,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_25);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_07);
                        break;
                    case "87":
                        subjectName.setTextColor(Color.parseColor("#0cc0b5"));
                        Drawable drawable6=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_37);
                        drawable6.setBounds(0,0,drawable6.getMinimumWidth(),drawable6.getMinimumHeight());
                        time.setCompoundDrawables(drawable6,null,null,null);
                        Drawable drawable66=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_45);
                        drawable66.setBounds(0,0,drawable66.getMinimumWidth(),drawable66.getMinimumHeight());
                        count.setCompoundDrawables(drawable66,null,null,null);
                        Drawable drawable666=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_55);
                        drawable666.setBounds(0,0,drawable666.getMinimumWidth(),drawable666.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable666,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_871);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_07);
                        break;
                    // Id 82 is the only listed id with no partner sharing its styling.
                    case "82":
                        subjectName.setTextColor(Color.parseColor("#ef6498"));
                        Drawable drawable7=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_72);
                        drawable7.setBounds(0,0,drawable7.getMinimumWidth(),drawable7.getMinimumHeight());
                        time.setCompoundDrawables(drawable7,null,null,null);
                        Drawable drawable77=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_76);
                        drawable77.setBounds(0,0,drawable77.getMinimumWidth(),drawable77.getMinimumHeight());
                        count.setCompoundDrawables(drawable77,null,null,null);
                        Drawable drawable777=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_82);
                        drawable777.setBounds(0,0,drawable777.getMinimumWidth(),drawable777.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable777,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_71);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_09);
                        break;
                    // Ids 83 and 85 share a colour, icons and card background, with a different
                    // bgImage each.
                    case "83":
                        subjectName.setTextColor(Color.parseColor("#6560c1"));
                        Drawable drawable8=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_73);
                        drawable8.setBounds(0,0,drawable8.getMinimumWidth(),drawable8.getMinimumHeight());
                        time.setCompoundDrawables(drawable8,null,null,null);
                        Drawable drawable88=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_77);
                        drawable88.setBounds(0,0,drawable88.getMinimumWidth(),drawable88.getMinimumHeight());
                        count.setCompoundDrawables(drawable88,null,null,null);
                        Drawable drawable888=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_83);
                        drawable888.setBounds(0,0,drawable888.getMinimumWidth(),drawable888.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable888,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_69);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_11);
                        break;
                    case "85":
                        subjectName.setTextColor(Color.parseColor("#6560c1"));
                        Drawable drawable9=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_73);
                        drawable9.setBounds(0,0,drawable9.getMinimumWidth(),drawable9.getMinimumHeight());
                        time.setCompoundDrawables(drawable9,null,null,null);
                        Drawable drawable99=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_77);
                        drawable99.setBounds(0,0,drawable99.getMinimumWidth(),drawable99.getMinimumHeight());
                        count.setCompoundDrawables(drawable99,null,null,null);
                        Drawable drawable999=ContextCompat.getDrawable(itemView.getContext(), R.drawable.zuoyeben_83);
                        drawable999.setBounds(0,0,drawable999.getMinimumWidth(),drawable999.getMinimumHeight());
                        typeLabel.setCompoundDrawables(drawable999,null,null,null);
                        bgImage.setImageResource(R.drawable.zuoyeben_851);
                        cardView.setBackgroundResource(R.drawable.zuoyeben_11);
                        break;
                }

            }
            // The listener is replaced on every bind, so a recycled holder always reports the
            // model it last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is changed in place, taking the adapter's type at the moment of
                    // the click, before it is posted.
                    model.setType(type);
                    // The event carries MOVE_WEB_CONTENT, null as the middle argument, and the
                    // updated model as the payload.
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_WEB_CONTENT,null,model));
                }
            });
        }

    }

}
