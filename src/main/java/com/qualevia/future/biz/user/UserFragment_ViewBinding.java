/*
 * Connects UserFragment's fields to the views of its inflated layout, routes clicks on six views
 * to its onClick, and undoes both in unbind. The constructor looks up each view by id and fails
 * with the given description if the view is missing or of the wrong type. The four period tabs are
 * both fields and click targets, while lay_analysis and lay_data are click targets only.
 * References to all six clickable views are kept here so unbind can remove their listeners after
 * clearing the fragment's fields.
 */
package com.qualevia.future.biz.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.HistogramView;
import com.qualevia.future.view.WaveView3;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a second unbind finds it null and
   * throws.
   */
  private UserFragment target;

  /**
   * Each viewLay* field holds one clickable view so unbind can remove its listener; for
   * lay_analysis and lay_data this is the only reference, since the fragment has no field for
   * them.
   */
  private View viewLayToday;

  private View viewLayWeekday;

  private View viewLayMonth;

  private View viewLayAll;

  private View viewLayAnalysis;

  private View viewLayData;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
    target.green = Utils.findRequiredViewAsType(source, R.id.green, "field 'green'", HistogramView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    // Looked up once as a plain View, then cast to LinearLayout for the field, so the same lookup
    // also serves the click listener set below.
    view = Utils.findRequiredView(source, R.id.lay_today, "field 'layToday' and method 'onClick'");
    target.layToday = Utils.castView(view, R.id.lay_today, "field 'layToday'", LinearLayout.class);
    viewLayToday = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has been posted, so a quick double tap reaches onClick once. The flag is shared by
    // all such listeners, so two tabs tapped at once also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weekday, "field 'layWeekday' and method 'onClick'");
    target.layWeekday = Utils.castView(view, R.id.lay_weekday, "field 'layWeekday'", LinearLayout.class);
    viewLayWeekday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_month, "field 'layMonth' and method 'onClick'");
    target.layMonth = Utils.castView(view, R.id.lay_month, "field 'layMonth'", LinearLayout.class);
    viewLayMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onClick'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    viewLayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_mine_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_tip, "field 'tv_mine_tip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvClassRank = Utils.findRequiredViewAsType(source, R.id.tv_class_rank, "field 'tvClassRank'", TextView.class);
    target.tvGradeRank = Utils.findRequiredViewAsType(source, R.id.tv_grade_rank, "field 'tvGradeRank'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    // No field is assigned here; the view only gets the click listener.
    view = Utils.findRequiredView(source, R.id.lay_analysis, "method 'onClick'");
    viewLayAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_data, "method 'onClick'");
    viewLayData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.green = null;
    target.ivUser = null;
    target.layToday = null;
    target.layWeekday = null;
    target.layMonth = null;
    target.layAll = null;
    target.tv_mine_tip = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvMark = null;
    target.tvClassRank = null;
    target.tvGradeRank = null;
    target.tvToday = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    viewLayToday.setOnClickListener(null);
    viewLayToday = null;
    viewLayWeekday.setOnClickListener(null);
    viewLayWeekday = null;
    viewLayMonth.setOnClickListener(null);
    viewLayMonth = null;
    viewLayAll.setOnClickListener(null);
    viewLayAll = null;
    viewLayAnalysis.setOnClickListener(null);
    viewLayAnalysis = null;
    viewLayData.setOnClickListener(null);
    viewLayData = null;
  }
}
