package com.qualevia.future.biz.evaluating.simulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;
import com.qualevia.future.view.shape.view.ShapeTextView;

/**
 * ButterKnife binder for OralSimulationResultActivity: its view fields, and back and restart to
 * onClick.
 */
public class OralSimulationResultActivity_ViewBinding implements Unbinder {
  private OralSimulationResultActivity target;

  private View ivBackClickView;

  private View tvRestartExeClickView;

  public OralSimulationResultActivity_ViewBinding(final OralSimulationResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvTiSortList = Utils.findRequiredViewAsType(source, R.id.rv_tiSort_list, "field 'rvTiSortList'", RecyclerView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'questionNum'", RelativeLayout.class);
    target.tvTiNum = Utils.findRequiredViewAsType(source, R.id.tv_ti_num, "field 'tvTiNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", ShapeTextView.class);
    target.llCnegjiTitle = Utils.findRequiredViewAsType(source, R.id.ll_cnegji_title, "field 'llCnegjiTitle'", LinearLayout.class);
    target.ivAllScore = Utils.findRequiredViewAsType(source, R.id.iv_all_score, "field 'ivAllScore'", ImageView.class);
    target.llLeftTile = Utils.findRequiredViewAsType(source, R.id.ll_left_tile, "field 'llLeftTile'", LinearLayout.class);
    target.llChose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
    target.tvChoseScore = Utils.findRequiredViewAsType(source, R.id.tv_chose_score, "field 'tvChoseScore'", TextView.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    target.rvChoseList = Utils.findRequiredViewAsType(source, R.id.rv_chose_list, "field 'rvChoseList'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerScore = Utils.findRequiredViewAsType(source, R.id.tv_answer_score, "field 'tvAnswerScore'", TextView.class);
    target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", RecyclerView.class);
    target.duihua = Utils.findRequiredViewAsType(source, R.id.duihua, "field 'duihua'", RelativeLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvRecordScore = Utils.findRequiredViewAsType(source, R.id.tv_record_score, "field 'tvRecordScore'", TextView.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvReadScore = Utils.findRequiredViewAsType(source, R.id.tv_read_score, "field 'tvReadScore'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.fluencyName = Utils.findRequiredViewAsType(source, R.id.fluencyName, "field 'fluencyName'", TextView.class);
    target.fluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'fluency'", TextView.class);
    target.integrityName = Utils.findRequiredViewAsType(source, R.id.integrityName, "field 'integrityName'", TextView.class);
    target.integrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'integrity'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", ShapeRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_restart_exe, "field 'tvRestartExe' and method 'onClick'");
    target.tvRestartExe = Utils.castView(view, R.id.tv_restart_exe, "field 'tvRestartExe'", ImageView.class);
    tvRestartExeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralSimulationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
    target.tvTitleRight = null;
    target.rvTiSortList = null;
    target.questionNum = null;
    target.tvTiNum = null;
    target.tvScore = null;
    target.llCnegjiTitle = null;
    target.ivAllScore = null;
    target.tvRestartExe = null;
    target.llLeftTile = null;
    target.llChose = null;
    target.tvChoseScore = null;
    target.tvChose = null;
    target.rvChoseList = null;
    target.llAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerScore = null;
    target.rvAnswerList = null;
    target.duihua = null;
    target.llRecord = null;
    target.tvRecord = null;
    target.tvRecordScore = null;
    target.rvRecordList = null;
    target.llRead = null;
    target.tvRead = null;
    target.tvReadScore = null;
    target.llCard = null;
    target.tvCard = null;
    target.fluencyName = null;
    target.fluency = null;
    target.integrityName = null;
    target.integrity = null;
    target.number = null;
    target.score = null;
    target.rlBottom = null;
    target.ivBack = null;

    tvRestartExeClickView.setOnClickListener(null);
    tvRestartExeClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
