/*
 * Connects a laid-out view tree to an OralOngoingActivity. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the activity. Six of those views also
 * get a debounced listener that forwards the clicked view to the activity's onClick. Those six
 * views are kept in fields here so unbind can detach their listeners later. The constructor must
 * run after the activity's layout exists, and unbind may run once; a second call throws because
 * the target has already been cleared.
 */
package com.qualevia.future.biz.evaluating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircleRecordSurfaceView;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public class OralOngoingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private OralOngoingActivity target;

  /**
   * This and the other five View fields hold the views that received click listeners, so unbind
   * can remove those listeners without looking the views up again.
   */
  private View svRecordClickView;

  private View ivBackClickView;

  private View ivPlaybackClickView;

  private View tvLookResultClickView;

  private View llCardClickView;

  private View ivOriginalClickView;

  public OralOngoingActivity_ViewBinding(OralOngoingActivity target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, the lookup throws and its message includes this
    // description, so a layout lacking the view fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.sv_record, "field 'sv_record' and method 'onClick'");
    // castView checks the found view against the declared class and throws, again with the
    // description, if the layout holds a different view type.
    target.sv_record = Utils.castView(view, R.id.sv_record, "field 'sv_record'", CircleRecordSurfaceView.class);
    svRecordClickView = view;
    // The listener captures the constructor parameter target rather than the field, so it keeps
    // the activity reachable until unbind removes it; the debouncing wrapper keeps a rapid double
    // tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound listener passes the clicked view through, so the activity's single onClick
        // must tell the six sources apart by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and fails the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_playback, "field 'ivPlayback' and method 'onClick'");
    target.ivPlayback = Utils.castView(view, R.id.iv_playback, "field 'ivPlayback'", GifImageView.class);
    ivPlaybackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlayback = Utils.findRequiredViewAsType(source, R.id.tv_playback, "field 'tvPlayback'", TextView.class);
    target.rlPlayback = Utils.findRequiredViewAsType(source, R.id.rl_playback, "field 'rlPlayback'", RelativeLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.rlOriginal = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_result, "field 'tvLookResult' and method 'onClick'");
    target.tvLookResult = Utils.castView(view, R.id.tv_look_result, "field 'tvLookResult'", ShapeTextView.class);
    tvLookResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.ivOral = Utils.findRequiredViewAsType(source, R.id.iv_oral, "field 'ivOral'", GifImageView.class);
    target.tvYinbiao = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao, "field 'tvYinbiao'", ShapeTextView.class);
    target.tvCompleteScore = Utils.findRequiredViewAsType(source, R.id.tv_complete_score, "field 'tvCompleteScore'", TextView.class);
    target.pbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
    target.tvSmoothScore = Utils.findRequiredViewAsType(source, R.id.tv_smooth_score, "field 'tvSmoothScore'", TextView.class);
    target.pbSmooth = Utils.findRequiredViewAsType(source, R.id.pb_smooth, "field 'pbSmooth'", ProgressBar.class);
    target.llScoreDetails = Utils.findRequiredViewAsType(source, R.id.ll_score_details, "field 'llScoreDetails'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", ShapeRelativeLayout.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onClick'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    llCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_original, "field 'iv_original' and method 'onClick'");
    target.iv_original = Utils.castView(view, R.id.iv_original, "field 'iv_original'", GifImageView.class);
    ivOriginalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first and still null out
    // the activity's fields afterwards.
    OralOngoingActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null click-view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree can be
    // released while the activity object lives on.
    target.sv_record = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvCard = null;
    target.viewpager2 = null;
    target.ivPlayback = null;
    target.tvPlayback = null;
    target.rlPlayback = null;
    target.tvRecord = null;
    target.rlRecord = null;
    target.tvOriginal = null;
    target.rlOriginal = null;
    target.tvLookResult = null;
    target.dengji = null;
    target.ivEmpty = null;
    target.progressView = null;
    target.ivOral = null;
    target.tvYinbiao = null;
    target.tvCompleteScore = null;
    target.pbComplete = null;
    target.tvSmoothScore = null;
    target.pbSmooth = null;
    target.llScoreDetails = null;
    target.rlBottom = null;
    target.tv_title_right = null;
    target.ll_card = null;
    target.iv_original = null;

    // Removing each listener breaks the reference that view holds back to the activity through the
    // captured target; the field is then cleared so this binding holds no views either.
    svRecordClickView.setOnClickListener(null);
    svRecordClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivPlaybackClickView.setOnClickListener(null);
    ivPlaybackClickView = null;
    tvLookResultClickView.setOnClickListener(null);
    tvLookResultClickView = null;
    llCardClickView.setOnClickListener(null);
    llCardClickView = null;
    ivOriginalClickView.setOnClickListener(null);
    ivOriginalClickView = null;
  }
}
