/*
 * Binds PptPlaybackModel entries into R.layout.adapter_ppt_playback rows. One subject name set on
 * the adapter decides the text color and subject icon for every row. Each item supplies its name,
 * optional start and end times, a divider flag and an optional month/day header.
 * PptPlaybackFragment sets the subject name before adding items, so rows bind with it.
 */
package com.qualevia.future.ppt2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.RecyclerView.BaseRecyclerAdapter;
import com.qualevia.future.view.RecyclerView.ItemViewHolder;

public class PptPlaybackAdapter extends BaseRecyclerAdapter<PptPlaybackModel> {
    /**
     * Shared by all rows and read by bindItem for each one; it stays null until setSubjectName is
     * called.
     */
    private String subjectName;

    /**
     * Affects only rows bound afterwards; rows already on screen keep what they were bound with
     * until they are rebound.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_ppt_playback;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, final int position, PptPlaybackModel item) {
        TextView tv_subject_name = (TextView) holder.getView(R.id.tv_subject_name);
        tv_subject_name.setText(subjectName);
        ImageView iv_preview_subject = (ImageView) holder.getView(R.id.iv_subject);
        ImageView iv_preview_createtime = (ImageView) holder.getView(R.id.iv_preview_createtime);
        ImageView iv_preview_endtime = (ImageView) holder.getView(R.id.iv_preview_endtime);

        View v_line = holder.getView(R.id.v_line);
        // Nine subject names are mapped. The last four reuse the text color and time icons of
        // earlier subjects, each with its own subject icon. A name with no case leaves the color
        // and subject icon as the reused row view last had them.
        switch (subjectName) {
            case "语文":
                tv_subject_name.setTextColor(0xFFF76E69);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_yuwen);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_yuwen_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_yuwen_endtime);

                break;
            case "数学":
                tv_subject_name.setTextColor(0xFFF2C840);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_shuxue);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_shuxue_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_shuxue_endtime);

                break;
            case "英语":
                tv_subject_name.setTextColor(0xFF1EBDA8);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_yingyu);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_yingyu_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_yingyu_endtime);
                break;
            case "物理":
                tv_subject_name.setTextColor(0xFFF16CA3);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_wuli);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_wuli_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_wuli_endtime);
                break;
            case "化学":
                tv_subject_name.setTextColor(0xFF665EBF);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_huaxue);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_huaxue_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_huaxue_endtime);
                break;
            case "生物":
                tv_subject_name.setTextColor(0xFFF76E69);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_shengwu);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_yuwen_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_yuwen_endtime);
                break;
            case "历史":
                tv_subject_name.setTextColor(0xFFF2C840);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_lishi);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_shuxue_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_shuxue_endtime);
                break;
            case "地理":
                tv_subject_name.setTextColor(0xFF1EBDA8);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_dili);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_yingyu_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_yingyu_endtime);
                break;
            case "政治":
                tv_subject_name.setTextColor(0xFF665EBF);
                iv_preview_subject.setImageResource(R.drawable.ic_preview_zhengzhi);
                iv_preview_createtime.setImageResource(R.drawable.ic_preview_huaxue_createtime);
                iv_preview_endtime.setImageResource(R.drawable.ic_preview_huaxue_endtime);
                break;
        }
        holder.setText(R.id.tv_knowledge, item.getPptName());
        // These two calls replace whatever time icons the subject switch chose, so every row shows
        // the same pair and only the text color and subject icon vary by subject.
        iv_preview_createtime.setImageResource(R.drawable.ic_preview_shuxue_createtime);
        iv_preview_endtime.setImageResource(R.drawable.ic_preview_shuxue_endtime);
        // An empty or null time hides its icon and blanks its text, so a reused row never shows an
        // earlier item's time.
        if (!TextUtils.isEmpty(item.getStartTime())) {
            holder.setText(R.id.tv_create_time, "开始时间:" + DateUtils.formatShortDateTime(item.getStartTime()));
            iv_preview_createtime.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_create_time, "");
            iv_preview_createtime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getEndTime())) {
            holder.setText(R.id.tv_end_time, "结束时间:" + DateUtils.formatShortDateTime(item.getEndTime()));
            iv_preview_endtime.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_end_time, "");
            iv_preview_endtime.setVisibility(View.GONE);
        }
        LogUtil.logError("fdafdaf  "+item.isIshasDays());
        // The divider shows only when the item's ishasDays flag is true.
        v_line.setVisibility(item.isIshasDays() ? View.VISIBLE : View.GONE);


        // The month/day header appears only for items with a non-empty showTime; its text comes
        // from the item's getMonth and getDay.
        if (TextUtils.isEmpty(item.getShowTime())) {
            holder.getView(R.id.vg_time).setVisibility(View.GONE);

        } else {
            holder.setText(R.id.tv_month, item.getMonth());
            holder.setText(R.id.tv_day, item.getDay());

            holder.getView(R.id.vg_time).setVisibility(View.VISIBLE);

        }
    }


}
