/*
 * Binds LiveCourseDetailModel rows into adapter_my_calendar items through the app's
 * BaseRecyclerAdapter: title, start and end times, intro, first teacher, cover and a progress
 * badge, with a tap posting the course on the event bus.
 */
package com.qualevia.future.biz.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.qualevia.future.R;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.model.LiveCourseTeacher;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.ImageLoader;

public class MyCalendarAdapter extends com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter<LiveCourseDetailModel> {
    @Override
    protected void bindItem(com.qualevia.future.view.RecyclerView.ItemViewHolder holder, int position, final LiveCourseDetailModel course) {
        // Start and end are shown as stored, joined by '-', without the DateUtils formatting the
        // other live adapters use.
        holder.setText(R.id.tv_course_title, course.getNAME());
        holder.setText(R.id.tv_course_time, course.getStart_time() + "-" + course.getEnd_time());
        holder.setText(R.id.tv_course_intro, course.getINTRO());
        ImageView cover = (ImageView) holder.getView(R.id.iv_course);
        ImageView teacherAvatar = (ImageView) holder.getView(R.id.iv_teacher);
        // Teacher name and avatar are set only when the list has a non-null first teacher;
        // otherwise those two views are not touched.
        if (course.getListTeacher().size() > 0 && course.getListTeacher().get(0) != null) {
            holder.setText(R.id.tv_teacher_name, ((LiveCourseTeacher) course.getListTeacher().get(0)).getNAME());
            ImageLoader.getInstance().displayImageFade(teacherAvatar, AppConfig.resourceBaseUrl + ((LiveCourseTeacher) course.getListTeacher().get(0)).getHEAD_IMG(),
                    R.drawable.wodeketang_wuke_03);
        }
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(holder.itemView.getContext()).load(AppConfig.resourceBaseUrl + course.getB_IMG());
        drawableRequestBuilder.error(R.drawable.moren_course_middle);
        drawableRequestBuilder.placeholder(R.drawable.moren_course_middle);
        drawableRequestBuilder.into(cover);
        TextView statusView = (TextView) holder.getView(R.id.tv_type);
        // Complete is matched as an exact string: only 00.00% counts as not started and only
        // 100.0% as ended; any other text, such as 45.50% or 0.00%, shows 进行中.
        switch (course.getComplete()) {
            case "00.00%":
                statusView.setText("未开始");
                statusView.setBackgroundResource(R.drawable.bg_live_type);
                break;
            case "100.0%":
                statusView.setText("已结束");
                statusView.setBackgroundResource(R.drawable.bg_live_type3);
                break;
            default:
                statusView.setText("进行中");
                statusView.setBackgroundResource(R.drawable.bg_live_type2);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike LiveListAdapter, which posts an id with MOVE_LIVE_COURSE, this passes the
                // whole course model.
                EventBusUtils.post(new MessageEvent(MessageEvent.EventType.MOVE_LIVE_COURSE, null, course));
            }
        });
    }

    /**
     * The layout must contain every view id that bindItem looks up.
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_my_calendar;
    }
}
