/*
 * Renders a live course's detail page as a RecyclerView with two row kinds: a course header bound
 * from a LiveCourseDetailModel and lecture rows bound from LectureModel. Each ItemModel supplies a
 * type, which getItemViewType hands to onCreateViewHolder to pick the holder, and a data object,
 * which onBindViewHolder passes with its position to the holder's bind. Taps do not navigate here;
 * they post MessageEvents through EventBusUtils carrying the bound model, so whatever subscribes
 * decides what to open. The whole content is swapped at once by replaceItems.
 */
package com.qualevia.future.biz.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LectureModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.LiveCourseTeacher;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 直播课--课程列表
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseBaseHolder> {

    /**
     * Backing rows; the list instance lives as long as the adapter and only its contents are
     * replaced, so positions index this list.
     */
    private ArrayList<ItemModel> items = new ArrayList<>();

    /**
     * A null or empty list clears the rows and notifies, so the view shows no rows.
     */
    public void replaceItems(ArrayList<ItemModel> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The count comes straight from items, so it matches what replaceItems last stored.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the row's ItemModel.type; 10020 and 10021 are the only values onCreateViewHolder
     * builds a holder for.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    @Override
    public CourseBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 10020: // header
                return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_header, parent, false));
            case 10021: // item
                return new LectureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_item, parent, false));
        }
        return null;
    }

    /**
     * Hands the holder the row's data plus its adapter position; LectureHolder uses that position
     * to choose its section label.
     */
    @Override
    public void onBindViewHolder(CourseBaseHolder holder, int position) {
        holder.bind(items.get(position).data, position);
    }

    /**
     * Common holder type so both row kinds bind through one call; the base bind does nothing, and
     * subclasses call it before their own work.
     */
    public class CourseBaseHolder extends RecyclerView.ViewHolder {

        public CourseBaseHolder(View itemView) {
            super(itemView);
        }

        void bind(Object model, int position) {

        }
    }

    /**
     * Lecture row: section label, time line, lesson name, and a status badge whose click behaviour
     * depends on the lecture's type.
     */
    private class LectureHolder extends CourseBaseHolder {
        private TextView positionView;
        private TextView timeView;
        private TextView lessonName;
        private TextView statusView;


        public LectureHolder(View itemView) {
            super(itemView);
            positionView = itemView.findViewById(R.id.tv_position);
            timeView = itemView.findViewById(R.id.tv_time);
            lessonName = itemView.findViewById(R.id.tv_kl);
            statusView = itemView.findViewById(R.id.tv_type);
        }

        /**
         * Null data or data that is not a LectureModel is ignored, leaving the views as last
         * bound.
         */
        @Override
        void bind(Object model, int position) {
            super.bind(model, position);
            if (model == null) {
                return;
            }
            if (model instanceof LectureModel) {
                final LectureModel data = (LectureModel) model;

                // The label is looked up by adapter position, not by lecture index, so a lecture
                // at position 3 shows 第三节; positions outside 1 to 30 find no entry.
                positionView.setText(sectionNames().get(position));
                // One line from START_TIME and END_TIME: start and end hour-minute joined by '-',
                // then after spaces the Chinese month and day of the start, then date field 0 of
                // the start.
                timeView.setText(DateUtils.formatHourMinuteOfDateTime(data.getSTART_TIME()) + "-" +
                        DateUtils.formatHourMinuteOfDateTime(data.getEND_TIME()) + "       " +
                        DateUtils.formatChineseMonthOfDateTime(data.getSTART_TIME()) +
                        DateUtils.extractDayOfMonthFromDateTime(data.getSTART_TIME()) + "    " +
                        DateUtils.splitDateFieldOfDateTime(data.getSTART_TIME(), 0));
                lessonName.setText(data.getNAME());
                //配置状态
                switch (data.getType()) {
                    // Type 1 shows a red 去上课 badge and a tap posts JOIN_LIVE_ROOM with this
                    // lecture. Every branch replaces itemView's listener because holders are
                    // recycled, so a listener capturing an earlier lecture does not survive a
                    // rebind.
                    case 1:
                        statusView.setText("去上课");
                        statusView.setBackgroundResource(R.drawable.bg_type_live_red);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.JOIN_LIVE_ROOM, null, data));
                            }
                        });
                        break;
                    case 2:
                        // PlayBackKey must be non-null here; only "1" makes replay available.
                        // Otherwise the row stays grey and its click listener is removed.
                        if (data.getPlayBackKey().equals("1")) {
                            // Replay uses the plain live background, and a tap posts
                            // PLAY_BACK_KEY_MY with this lecture.
                            statusView.setText("精彩回放");
                            statusView.setBackgroundResource(R.drawable.bg_type_live);
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.PLAY_BACK_KEY_MY, null, data));
                                }
                            });
                        } else {
                            statusView.setText("已结束");
                            statusView.setBackgroundResource(R.drawable.bg_type_live_grey);
                            itemView.setOnClickListener(null);
                        }
                        break;
                    // Type 3 installs an empty listener rather than null, so tapping a 准备中 row
                    // does nothing while the row stays clickable.
                    case 3:
                        statusView.setText("准备中...");
                        statusView.setBackgroundResource(R.drawable.bg_type_live_grey);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Maps section numbers 1 to 30 to Chinese labels, for example 5 to 第五节; a new map is built
         * on every call, so each lecture bind allocates one.
         */
        HashMap<Integer, String> sectionNames() {
            HashMap<Integer, String> numberToSection = new HashMap<>();
            numberToSection.put(1, "第一节");
            numberToSection.put(2, "第二节");
            numberToSection.put(3, "第三节");
            numberToSection.put(4, "第四节");
            numberToSection.put(5, "第五节");
            numberToSection.put(6, "第六节");
            numberToSection.put(7, "第七节");
            numberToSection.put(8, "第八节");
            numberToSection.put(9, "第九节");
            numberToSection.put(10, "第十节");
            numberToSection.put(11, "第十一节");
            numberToSection.put(12, "第十二节");
            numberToSection.put(13, "第十三节");
            numberToSection.put(14, "第十四节");
            numberToSection.put(15, "第十五节");
            numberToSection.put(16, "第十六节");
            numberToSection.put(17, "第十七节");
            numberToSection.put(18, "第十八节");
            numberToSection.put(19, "第十九节");
            numberToSection.put(20, "第二十节");
            numberToSection.put(21, "第二十一节");
            numberToSection.put(22, "第二十二节");
            numberToSection.put(23, "第二十三节");
            numberToSection.put(24, "第二十四节");
            numberToSection.put(25, "第二十五节");
            numberToSection.put(26, "第二十六节");
            numberToSection.put(27, "第二十七节");
            numberToSection.put(28, "第二十八节");
            numberToSection.put(29, "第二十九节");
            numberToSection.put(30, "第三十节");
            return numberToSection;
        }
    }

    /**
     * Header row for the course itself: cover, first teacher's avatar and name, title, time text,
     * intro, and a sign-up button.
     */
    private class CourseHolder extends CourseBaseHolder {
        private ImageView cover;
        private ImageView teacherAvatar;
        private TextView titleView;
        private TextView timeView;
        private TextView teacherName;
        private TextView introView;
        private TextView signButton;//报名按钮

        public CourseHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_course);
            teacherAvatar = itemView.findViewById(R.id.iv_teacher);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            teacherName = itemView.findViewById(R.id.tv_teacher_name);
            introView = itemView.findViewById(R.id.tv_intro);
            signButton = itemView.findViewById(R.id.tv_sign);
        }

        @Override
        void bind(Object model, int position) {
            super.bind(model, position);

            // The course must have at least one teacher, since both the avatar and the name read
            // element 0 of getListTeacher.
            if (model != null && model instanceof LiveCourseDetailModel) {
                final LiveCourseDetailModel data = (LiveCourseDetailModel) model;
                // The cover URL is resourceBaseUrl plus B_IMG; moren_course shows while Glide
                // loads and when the load fails, and into starts the request.
                DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext()).load(AppConfig.resourceBaseUrl + data.getB_IMG());
                drawableRequestBuilder.placeholder(R.drawable.moren_course);
                drawableRequestBuilder.error(R.drawable.moren_course);
                drawableRequestBuilder.into(cover);
                ImageLoader.getInstance().displayImageFade(teacherAvatar,
                        AppConfig.resourceBaseUrl + ((LiveCourseTeacher) data.getListTeacher().get(0)).getHEAD_IMG(), R.drawable.yyy_14);
                titleView.setText(data.getNAME());
                timeView.setText(data.getCourse_time());
                teacherName.setText(((LiveCourseTeacher) data.getListTeacher().get(0)).getNAME());
                introView.setText(data.getINTRO());
                // Sign_up 0 means not registered. A full course shows 已报满 and, like a registered
                // one, has no sign-up listener.
                signButton.setOnClickListener(null);
                if (data.getSign_up() == 0) {//未报名
                    signButton.setBackgroundResource(R.drawable.bg_signup);
                    if (data.getIs_full() == 1) { //已报满
                        signButton.setText("已报满");
                    } else {
                        // The price is shown to two decimals, so 99.5 becomes ￥99.50元; a tap posts
                        // KEY_LIVE_DETAIL with the whole course.
                        signButton.setText("￥" + String.format("%.2f", data.getPrice()) + "元");
                        signButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.KEY_LIVE_DETAIL, null, data));
                            }
                        });
                    }
                } else { //已报名
                    // Any Sign_up other than 0 counts as registered, whatever Is_full holds.
                    signButton.setText("已报名");
                    signButton.setBackgroundResource(R.drawable.bg_signup_over);
                }
            }
        }
    }
}
