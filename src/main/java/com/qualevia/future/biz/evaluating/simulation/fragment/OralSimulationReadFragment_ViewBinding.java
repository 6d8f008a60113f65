/*
 * Binds views from an inflated layout to the fields of an OralSimulationReadFragment and routes
 * clicks on two of them to the fragment. The constructor looks up each view by id, checks its type
 * and stores it in the matching field on the target. The record view and the original view get a
 * debounced listener that forwards to target.onClick. unbind() reverses this once: it nulls every
 * field and detaches both listeners. A second call throws.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircularProgressView;
import com.qualevia.future.view.CusSeekBar;
import com.qualevia.future.view.shape.layout.ShapeLinearLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public class OralSimulationReadFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks bindings as cleared and is what unbind
   * checks first.
   */
  private OralSimulationReadFragment target;

  /**
   * Kept only so unbind can remove the click listener from this exact view instance.
   */
  private View viewSvRecord;

  private View viewIvOriginal;

  public OralSimulationReadFragment_ViewBinding(final OralSimulationReadFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException when the id is missing or the
    // view has another type; the quoted string names the field in that message.
    target.tv_tigan = Utils.findRequiredViewAsType(source, R.id.tv_tigan, "field 'tv_tigan'", TextView.class);
    target.tv_ti_num = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tv_ti_num'", TextView.class);
    // The view is looked up once, then cast into the field and given the listener, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.sv_record, "field 'sv_record' and method 'onClick'");
    target.sv_record = Utils.castView(view, R.id.sv_record, "field 'sv_record'", CircleRecordView.class);
    viewSvRecord = view;
    // Debouncing drops a repeat click that arrives before the listener resets, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", CheckBox.class);
    target.cusSeekBar = Utils.findRequiredViewAsType(source, R.id.cus_seekbar, "field 'cusSeekBar'", CusSeekBar.class);
    target.llTile = Utils.findRequiredViewAsType(source, R.id.ll_tile, "field 'llTile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_original, "field 'ivOriginal' and method 'onClick'");
    target.ivOriginal = Utils.castView(view, R.id.iv_original, "field 'ivOriginal'", GifImageView.class);
    viewIvOriginal = view;
    // Both clickable views call the same target.onClick, so the fragment must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llCnegjiTitle = Utils.findRequiredViewAsType(source, R.id.ll_cnegji_title, "field 'llCnegjiTitle'", LinearLayout.class);
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvNoStart = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tvNoStart'", ShapeTextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.tvCompleteScore = Utils.findRequiredViewAsType(source, R.id.tv_complete_score, "field 'tvCompleteScore'", TextView.class);
    target.pbComplete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pbComplete'", ProgressBar.class);
    target.tvSmoothScore = Utils.findRequiredViewAsType(source, R.id.tv_smooth_score, "field 'tvSmoothScore'", TextView.class);
    target.pbSmooth = Utils.findRequiredViewAsType(source, R.id.pb_smooth, "field 'pbSmooth'", ProgressBar.class);
    target.llScoreDetails = Utils.findRequiredViewAsType(source, R.id.ll_score_details, "field 'llScoreDetails'", ShapeLinearLayout.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tvLeft1'", TextView.class);
    target.tvRightAnwer = Utils.findRequiredViewAsType(source, R.id.tv_right_anwer, "field 'tvRightAnwer'", TextView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    target.tvRightJiexi = Utils.findRequiredViewAsType(source, R.id.tv_right_jiexi, "field 'tvRightJiexi'", TextView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
    // The field name differs from its layout id spelling; the id is what the lookup uses.
    target.tv_right_answer_text = Utils.findRequiredViewAsType(source, R.id.tv_right_anwer_text, "field 'tv_right_answer_text'", TextView.class);
  }

  /**
   * Clears all bindings so the fragment no longer holds views after its view is destroyed.
   */
  @Override
  public void unbind() {
    OralSimulationReadFragment target = this.target;
    // Reading and nulling target first makes unbind single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tigan = null;
    target.tv_ti_num = null;
    target.sv_record = null;
    target.iv_player = null;
    target.cusSeekBar = null;
    target.llTile = null;
    target.ivOriginal = null;
    target.llBottom = null;
    target.llCnegjiTitle = null;
    target.dengji = null;
    target.ivEmpty = null;
    target.tvNoStart = null;
    target.rlEmpty = null;
    target.progressView = null;
    target.tvCompleteScore = null;
    target.pbComplete = null;
    target.tvSmoothScore = null;
    target.pbSmooth = null;
    target.llScoreDetails = null;
    target.tvLeft1 = null;
    target.tvRightAnwer = null;
    target.tvLeft2 = null;
    target.tvRightJiexi = null;
    target.nestScroll = null;
    target.tv_right_answer_text = null;

    // Listener removal uses the saved views, because the fragment fields were already nulled
    // above.
    viewSvRecord.setOnClickListener(null);
    viewSvRecord = null;
    viewIvOriginal.setOnClickListener(null);
    viewIvOriginal = null;
  }
}
