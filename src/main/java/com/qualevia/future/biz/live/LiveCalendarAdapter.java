/*
 * Fills one row of a live-course calendar list for each LiveCourseModel. The row shows a time
 * range, a teacher avatar, a course image, several text fields and a status button. The base
 * adapter supplies the row layout id and calls bindItem for each row. Row taps and status-button
 * taps do not navigate here; each posts a MessageEvent through EventBusUtils with the course as
 * payload, and a subscriber elsewhere decides what happens. The label, background and action of
 * the status button depend on the course's type value.
 */
package com.qualevia.future.biz.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.LiveCourseModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class LiveCalendarAdapter extends BaseRecyclerAdapter<LiveCourseModel> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_live_calendar;
    }

    @Override
    protected void bindItem(ItemViewHolder viewHolder, int sourcePosition, final LiveCourseModel item) {
        // Both the start and end values go through the same time-part extraction and are joined
        // with a hyphen into one label.
        String startTime = DateUtils.extractTimePart(item.getSTART_TIME());
        String endTime = DateUtils.extractTimePart(item.getEND_TIME());
        viewHolder.setText(R.id.tv_time, startTime + "-" + endTime);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_course);
        ImageView teacherView = (ImageView) viewHolder.getView(R.id.iv_teacher);
        // The avatar URL is the configured resource base URL plus the teacher's relative image
        // path. R.drawable.yyy_07 is passed along with it to the loader.
        ImageLoader.getInstance().displayImageFade(teacherView, AppConfig.resourceBaseUrl + item.getHead_img(), R.drawable.yyy_07);
        // The placeholder and error images are set on the same Glide builder before into(). into()
        // starts the load, so any option set after it would not apply.
        DrawableRequestBuilder courseRequest = Glide.with(viewHolder.itemView.getContext())
                .load(AppConfig.resourceBaseUrl+item.getB_IMG());
        courseRequest.error(R.drawable.moren_course);
        courseRequest.placeholder(R.drawable.moren_course);
        courseRequest.into(imageView);
        viewHolder.setText(R.id.tv_title, item.getCourseName());
        viewHolder.setText(R.id.tv_kl,item.getNAME());
        viewHolder.setText(R.id.tv_teacher_name,item.getTeacher_name());
        // The listener is set on every bind, so a recycled row view posts MOVE_LIVECOURSE with the
        // item now bound to it, not an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVECOURSE, null,item));

            }
        });
        TextView status = (TextView) viewHolder.getView(R.id.tv_type);
        int type = item.getType();
        // Type 1 offers joining, type 2 offers a replay or an ended label, and type 3 is a
        // preparing state. Any other value leaves the status text, background and listener as the
        // recycled view last had them.
        switch (type) {
            case 1:
                status.setText("去上课");
                status.setBackgroundResource(R.drawable.bg_type_live_red);
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVE_TO_COURSE, null, item));

                    }
                });
                break;
            case 2:
                // Only a playback key equal to "1" shows the replay label and posts
                // PLAY_BACK_KEY_MY. Any other value falls through to the grey ended label.
                if (item.getPlayBackKey().equals("1")){
                    status.setText("精彩回放");
                    status.setBackgroundResource(R.drawable.bg_type_live);
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.PLAY_BACK_KEY_MY, null, item));
                        }
                    });
                }else{
                    status.setText("已结束");
                    status.setBackgroundResource(R.drawable.bg_type_live_grey);
                    // Clearing the listener matters because a recycled view may still carry a join
                    // or replay listener from a row it showed before.
                    status.setOnClickListener(null);
                }
                break;
            case 3:
                status.setText("准备中...");
                status.setBackgroundResource(R.drawable.bg_type_live_grey);
                // An empty listener still makes the status view clickable. A tap on it is
                // therefore taken by the status view, does nothing, and posts no event.
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
        }

    }
}
