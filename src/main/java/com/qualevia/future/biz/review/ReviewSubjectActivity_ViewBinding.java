/*
 * Connects ReviewSubjectActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id, stores it on the target, and sends taps on the calendar, setting and
 * back views to the target's single onClick through ButterKnife's debouncing listener, which
 * suppresses rapid repeat taps. unbind reverses all of this and may be called only once.
 */
package com.qualevia.future.biz.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.WaveView3;

public class ReviewSubjectActivity_ViewBinding implements Unbinder {
  private ReviewSubjectActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the back view has no field on
   * the target, so this is its only reference.
   */
  private View calendarView;

  private View settingView;

  private View backView;

  public ReviewSubjectActivity_ViewBinding(final ReviewSubjectActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or has the wrong type, so
    // the layout must contain every id used here.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onClick'");
    target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    calendarView = view;
    // All three listeners forward to the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewSubjectActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the target and its views.
    target.recylerView = null;
    target.tvTitle = null;
    target.ivCalendar = null;
    target.ivSetting = null;
    target.waveView = null;

    calendarView.setOnClickListener(null);
    calendarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
