/*
 * Drives the live-course list: an optional header row for a featured live course (LiveCourseModel)
 * plus card rows for courses (LiveCourseDetailModel), with the holder chosen from ItemModel.type.
 * Rows arrive through replaceItems for a fresh list or appendItems for further pages, and each
 * row's data goes to its holder's bind. Every tap becomes a MessageEvent posted through
 * EventBusUtils, or a toast, so navigation happens in whatever subscribes. Card image height is
 * derived from LiveFragment.cardWidth when each card holder is created.
 */
package com.qualevia.future.biz.live;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.LiveCourseModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 直播课--列表适配器
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveBaseHolder> {

    /**
     * Backing rows; replaced or extended in place, never reassigned.
     */
    private ArrayList<ItemModel> items = new ArrayList<>();

    /**
     * Adds rows at the end and reports only the new range, so existing rows are not rebound: with
     * 5 rows and 3 appended, the insert starts at position 5 with count 3. A null or empty
     * argument changes nothing and sends no notification.
     */
    public void appendItems(ArrayList<ItemModel> items) {
        if (this.items != null && items != null && items.size() > 0) {
            int curSize = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(curSize, items.size());
        }
    }

    /**
     * Always clears the old rows and notifies, so a null or empty argument shows no rows.
     */
    public void replaceItems(ArrayList<ItemModel> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ItemModel.type picks the holder: 10020 builds the header, 10021 a course card.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public LiveBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 10020: // header
                return new LiveHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_header, parent, false));
            case 10021: // item
                return new LiveItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_item, parent, false));
        }
        return null;
    }

    /**
     * Only the row's data is passed; neither holder here needs the position.
     */
    @Override
    public void onBindViewHolder(LiveBaseHolder holder, int position) {
        holder.bind(items.get(position).data);
    }

    /**
     * Shared holder type so both row kinds bind through one call; the base bind does nothing.
     */
    public class LiveBaseHolder extends RecyclerView.ViewHolder {

        public LiveBaseHolder(View itemView) {
            super(itemView);
        }

        void bind(Object model) {

        }
    }

    /**
     * Featured header: cover, teacher image, title, start time and date, a live or upcoming badge,
     * plus two calendar entries.
     */
    private class LiveHeaderHolder extends LiveBaseHolder {
        private ImageView coverImage;
        private TextView liveTitle;
        private TextView liveTime;
        private TextView teacherName;
        private TextView liveDate;
        private ImageView teacherImage;
        private TextView courseType;
        private ImageView courseTypeIcon;
        private ViewGroup calendarCard;
        private ViewGroup myCalendar;

        public LiveHeaderHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.roundImageView);
            liveTitle = itemView.findViewById(R.id.tv_live_title);
            liveTime = itemView.findViewById(R.id.tv_live_time);
            teacherName = itemView.findViewById(R.id.tv_teacher_name);
            liveDate = itemView.findViewById(R.id.tv_live_date);
            teacherImage = itemView.findViewById(R.id.iv_teacher);
            courseType = itemView.findViewById(R.id.tv_course_type);
            courseTypeIcon = itemView.findViewById(R.id.iv_course_type);
            calendarCard = itemView.findViewById(R.id.card_calendar);
            myCalendar = itemView.findViewById(R.id.my_calendar);
            // These two listeners carry no row data, so they are set once here rather than on each
            // bind; they post MOVE_LIVE_CALENDAR and MOVE_MY_LIVE with no payload.
            calendarCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVE_CALENDAR, null, null));
                }
            });
            myCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_MY_LIVE, null, null));
                }
            });
        }

        @Override
        void bind(Object model) {
            super.bind(model);
            // Only a LiveCourseModel is bound; anything else leaves the header as it was.
            if (model instanceof LiveCourseModel) {
                final LiveCourseModel data = (LiveCourseModel) model;

                if (data != null) {
                    // Glide loads resourceBaseUrl plus B_IMG into the cover, showing
                    // moren_course_big while loading and on failure.
                    DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext()).load(AppConfig.resourceBaseUrl + data.getB_IMG());
                    drawableRequestBuilder.error(R.drawable.moren_course_big);
                    drawableRequestBuilder.placeholder(R.drawable.moren_course_big);
                    drawableRequestBuilder.into(coverImage);
                    ImageLoader.getInstance().displayImageFade(teacherImage, AppConfig.resourceBaseUrl + data.getHead_img(), R.drawable.yy_06);
                    liveTitle.setText(data.getNAME());
                    // The time view shows the time part of START_TIME; the date line is date field
                    // 1 followed by 月, field 2 followed by 日, then field 0.
                    liveTime.setText(DateUtils.extractTimePart(data.getSTART_TIME()));
                    liveDate.setText(DateUtils.splitDateFieldOfDateTime(data.getSTART_TIME(), 1) + "月" + DateUtils.splitDateFieldOfDateTime(data.getSTART_TIME(), 2)
                            + "日  " + DateUtils.splitDateFieldOfDateTime(data.getSTART_TIME(), 0));
                    teacherName.setText(data.getTeacher_name());
                    // Islive 1 means live now, and a cover tap posts JOIN_LIVE_ROOM_TWO with the
                    // whole model; any other value is treated as upcoming. The cover listener is
                    // replaced in both branches, so a recycled header never keeps one bound to an
                    // earlier course.
                    if (data.getIslive() == 1) {
                        courseTypeIcon.setImageResource(R.drawable.zhibo_zhengzaizhibo_31);
                        courseType.setText("正在直播");
                        coverImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.JOIN_LIVE_ROOM_TWO, null, data));
                            }
                        });
                    } else {
                        courseTypeIcon.setImageResource(R.drawable.zhibo_jijiangzhibo_33);
                        courseType.setText("即将直播");
                        coverImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An upcoming course opens only when its course id is positive,
                                // and that id is posted with MOVE_LIVE_COURSE; an id of 0 or less
                                // shows 课程努力制作中... instead.
                                if (data.getCourseId() > 0) {
                                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVE_COURSE, null, data.getCourseId()));
                                } else {
                                    ToastUtils.showToast("课程努力制作中...");
                                }
                            }
                        });
                    }

                }

            }
        }
    }

    /**
     * Course card: image, subject tag, title, time range and status badge; the whole card is
     * tappable.
     */
    private class LiveItemHolder extends LiveBaseHolder {
        private ImageView courseImage;
        private TextView subjectView;
        private TextView titleView;
        private TextView timeView;
        private TextView statusView;

        public LiveItemHolder(View itemView) {
            super(itemView);
            courseImage = itemView.findViewById(R.id.iv_course);
            subjectView = itemView.findViewById(R.id.tv_subject);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            TextView yearView = itemView.findViewById(R.id.tv_year);
            statusView = itemView.findViewById(R.id.tv_type);
            // The cast needs the image's parent to be a FrameLayout. Height is a quarter of
            // cardWidth scaled to 9/16 with integer division at each step: cardWidth 1080 gives
            // 270, then 270*9/16 = 151. The static value is read when the holder is created, so
            // cardWidth must already be set.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) courseImage.getLayoutParams();
            layoutParams.height = (LiveFragment.cardWidth / 4) * 9 / 16;
            courseImage.setLayoutParams(layoutParams);
        }

        @Override
        void bind(Object model) {
            super.bind(model);
            if (model instanceof LiveCourseDetailModel) {
                final LiveCourseDetailModel data = (LiveCourseDetailModel) model;

                if (data != null) {
                    DrawableRequestBuilder drawableRequestBuilder = Glide.with(itemView.getContext()).load(AppConfig.resourceBaseUrl + data.getB_IMG());
                    drawableRequestBuilder.error(R.drawable.moren_course);
                    drawableRequestBuilder.placeholder(R.drawable.moren_course);
                    drawableRequestBuilder.into(courseImage);
                    titleView.setText(data.getNAME());
                    // Start and end are each formatted as a Chinese date-time and joined by an em
                    // dash.
                    timeView.setText(DateUtils.formatChineseDateTime(data.getStart_time()) + "—" + DateUtils.formatChineseDateTime(data.getEnd_time()));
                    // Flag is a string code: "1" 未开始, "2" 进行中, "3" 已结束, each with its own badge
                    // background.
                    switch (data.getFlag()) {
                        case "1":
                            statusView.setText("未开始");
                            statusView.setBackgroundResource(R.drawable.bg_live_type);
                            break;
                        case "2":
                            statusView.setText("进行中");
                            statusView.setBackgroundResource(R.drawable.bg_live_type2);
                            break;
                        case "3":
                            statusView.setText("已结束");
                            statusView.setBackgroundResource(R.drawable.bg_live_type3);
                            break;
                    }
                    // SUBJECT_ID 79 to 83 each choose a fixed tag colour; the tag text itself
                    // comes from SUBJECT_NAME.
                    switch (data.getSUBJECT_ID()) {
                        case 79:
                            subjectView.setTextColor(Color.parseColor("#f98070"));
                            break;
                        case 80:
                            subjectView.setTextColor(Color.parseColor("#f8ba51"));
                            break;
                        case 81:
                            subjectView.setTextColor(Color.parseColor("#0cc0b5"));
                            break;
                        case 82:
                            subjectView.setTextColor(Color.parseColor("#ef6498"));
                            break;
                        case 83:
                            subjectView.setTextColor(Color.parseColor("#6560c1"));
                            break;
                    }
                    subjectView.setText(data.getSUBJECT_NAME());
                    // A tap posts MOVE_LIVE_COURSE with the course's ID; the header posts the same
                    // event type with its courseId, while MyCalendarAdapter posts the whole model.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVE_COURSE, null, data.getID()));
                        }
                    });
                }

            }
        }
    }
}
