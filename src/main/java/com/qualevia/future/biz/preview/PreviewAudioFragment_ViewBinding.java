/*
 * Connects PreviewAudioFragment's view fields to views found by id in the given root view. Clicks
 * on the three selector layouts go to onViewClicked, and clicks on the self-exercise text go to
 * clickSelfExercise. The constructor does every lookup at once. unbind reverses it by nulling the
 * fields and removing the click listeners, and it may run only once per instance.
 */
package com.qualevia.future.biz.preview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;

public class PreviewAudioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private PreviewAudioFragment target;

  /**
   * The clickable views are also kept here, because unbind nulls the target's fields before it
   * removes their listeners.
   */
  private View layoutSelectSubjectView;

  private View layoutSelectTypeView;

  private View layoutSelectKlView;

  private View selfExerciseView;

  public PreviewAudioFragment_ViewBinding(final PreviewAudioFragment target, View source) {
    this.target = target;

    // A required lookup throws with a message naming the field when the id is missing or the view
    // has another type, so a mismatched layout fails as soon as the fragment binds.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinnerSubject, "field 'spinnerSubject'", TextView.class);
    View view;
    // The message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.layout_selectSubject, "field 'layoutSelectSubject' and method 'onViewClicked'");
    target.layoutSelectSubject = Utils.castView(view, R.id.layout_selectSubject, "field 'layoutSelectSubject'", LinearLayout.class);
    layoutSelectSubjectView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_selectType, "field 'layoutSelectType' and method 'onViewClicked'");
    target.layoutSelectType = Utils.castView(view, R.id.layout_selectType, "field 'layoutSelectType'", LinearLayout.class);
    layoutSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerKl = Utils.findRequiredViewAsType(source, R.id.spinnerKl, "field 'spinnerKl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_selectKl, "field 'layoutSelectKl' and method 'onViewClicked'");
    target.layoutSelectKl = Utils.castView(view, R.id.layout_selectKl, "field 'layoutSelectKl'", LinearLayout.class);
    layoutSelectKlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_self_exercise, "field 'tv_self_exercise' and method 'clickSelfExercise'");
    target.tv_self_exercise = Utils.castView(view, R.id.tv_self_exercise, "field 'tv_self_exercise'", TextView.class);
    selfExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSelfExercise();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewAudioFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.swipeRefresh = null;
    target.spinnerSubject = null;
    target.layoutSelectSubject = null;
    target.spinner = null;
    target.layoutSelectType = null;
    target.spinnerKl = null;
    target.layoutSelectKl = null;
    target.tv_title = null;
    target.tv_self_exercise = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    layoutSelectSubjectView.setOnClickListener(null);
    layoutSelectSubjectView = null;
    layoutSelectTypeView.setOnClickListener(null);
    layoutSelectTypeView = null;
    layoutSelectKlView.setOnClickListener(null);
    layoutSelectKlView = null;
    selfExerciseView.setOnClickListener(null);
    selfExerciseView = null;
  }
}
