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

/**
 * ButterKnife's binding of PreviewVideoFragment (its @BindView fields, the three filter clicks and
 * the self-practice click), as the annotation processor writes it.
 */
public class PreviewVideoFragment_ViewBinding implements Unbinder {
  private PreviewVideoFragment target;

  private View layoutSelectKlView;

  private View layoutSelectSubjectView;

  private View layoutSelectTypeView;

  private View selfExerciseView;

  public PreviewVideoFragment_ViewBinding(final PreviewVideoFragment target, View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinnerSubject, "field 'spinnerSubject'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", TextView.class);
    target.spinnerKl = Utils.findRequiredViewAsType(source, R.id.spinnerKl, "field 'spinnerKl'", TextView.class);
    DebouncingOnClickListener filterClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.layout_selectKl, "field 'layoutSelectKl' and method 'onViewClicked'");
    target.layoutSelectKl = Utils.castView(view, R.id.layout_selectKl, "field 'layoutSelectKl'", LinearLayout.class);
    layoutSelectKlView = view;
    view.setOnClickListener(filterClick);
    view = Utils.findRequiredView(source, R.id.layout_selectSubject, "field 'layoutSelectSubject' and method 'onViewClicked'");
    target.layoutSelectSubject = Utils.castView(view, R.id.layout_selectSubject, "field 'layoutSelectSubject'", LinearLayout.class);
    layoutSelectSubjectView = view;
    view.setOnClickListener(filterClick);
    view = Utils.findRequiredView(source, R.id.layout_selectType, "field 'layoutSelectType' and method 'onViewClicked'");
    target.layoutSelectType = Utils.castView(view, R.id.layout_selectType, "field 'layoutSelectType'", LinearLayout.class);
    layoutSelectTypeView = view;
    view.setOnClickListener(filterClick);
    view = Utils.findRequiredView(source, R.id.bt_selfExercise, "method 'clickSelfExercise'");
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
    PreviewVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.swipeRefresh = null;
    target.spinnerSubject = null;
    target.spinner = null;
    target.spinnerKl = null;
    target.layoutSelectKl = null;
    target.layoutSelectSubject = null;
    target.layoutSelectType = null;

    layoutSelectKlView.setOnClickListener(null);
    layoutSelectKlView = null;
    layoutSelectSubjectView.setOnClickListener(null);
    layoutSelectSubjectView = null;
    layoutSelectTypeView.setOnClickListener(null);
    layoutSelectTypeView = null;
    selfExerciseView.setOnClickListener(null);
    selfExerciseView = null;
  }
}
