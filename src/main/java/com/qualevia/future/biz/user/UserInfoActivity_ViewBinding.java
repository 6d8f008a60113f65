/*
 * Connects UserInfoActivity's @BindView fields to the views found under source and sends clicks on
 * nine views to its onClick. Each click view goes through a DebouncingOnClickListener, and a
 * reference to it is kept so unbind can remove the listener later. unbind clears both the target's
 * fields and those references, and it works only once per binding.
 */
package com.qualevia.future.biz.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircleImageView;
import com.qualevia.future.view.WaveView3;

/**
 * Implements Unbinder, so the holder of this object can drop every view reference through a single
 * unbind call.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its only-once guard.
   */
  private UserInfoActivity target;

  /**
   * Each view* field holds a click view only so unbind can detach its listener; unlike the
   * target's fields, it is private to this binder.
   */
  private View viewIvPic;

  private View viewLayBirthday;

  private View viewLaySex;

  private View viewLayEmail;

  private View viewLayQq;

  private View viewLayNickName;

  private View viewLaySign;

  private View viewLayPhone;

  private View viewIvBack;

  /**
   * Views are looked up in source, not in target, so source must already hold the inflated layout.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails and reports this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    // castView checks that the view is a CircleImageView before assigning it to the field.
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    viewIvPic = view;
    // The debouncing listener drops clicks that come in quick succession, and the rest all go to
    // the one onClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in a single step and are not kept here.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvGradeClass = Utils.findRequiredViewAsType(source, R.id.tv_grade_class, "field 'tvGradeClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    // A view with both a field and a handler is looked up once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_nickName, "field 'layNickName' and method 'onClick'");
    target.layNickName = Utils.castView(view, R.id.lay_nickName, "field 'layNickName'", LinearLayout.class);
    viewLayNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_birthday, "field 'layBirthday' and method 'onClick'");
    target.layBirthday = Utils.castView(view, R.id.lay_birthday, "field 'layBirthday'", LinearLayout.class);
    viewLayBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sign, "field 'laySign' and method 'onClick'");
    target.laySign = Utils.castView(view, R.id.lay_sign, "field 'laySign'", LinearLayout.class);
    viewLaySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'onClick'");
    target.layPhone = Utils.castView(view, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    viewLayPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_QQ, "field 'layQQ' and method 'onClick'");
    target.layQQ = Utils.castView(view, R.id.lay_QQ, "field 'layQQ'", LinearLayout.class);
    viewLayQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_email, "field 'layEmail' and method 'onClick'");
    target.layEmail = Utils.castView(view, R.id.lay_email, "field 'layEmail'", LinearLayout.class);
    viewLayEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sexs, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sex, "field 'laySex' and method 'onClick'");
    target.laySex = Utils.castView(view, R.id.lay_sex, "field 'laySex'", LinearLayout.class);
    viewLaySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has a handler but no field, so only the reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the fields are nulled.
    UserInfoActivity target = this.target;
    // A second unbind call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ivPic = null;
    target.waveView = null;
    target.tvTitleName = null;
    target.tvGradeClass = null;
    target.tvName = null;
    target.tvId = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvNickName = null;
    target.layNickName = null;
    target.tvBirthday = null;
    target.layBirthday = null;
    target.tvSign = null;
    target.laySign = null;
    target.tvPhone = null;
    target.layPhone = null;
    target.tvQq = null;
    target.layQQ = null;
    target.tvEmail = null;
    target.layEmail = null;
    target.tvSex = null;
    target.laySex = null;

    // Listeners are removed before each reference is dropped, so later taps no longer reach
    // target.onClick.
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewLayNickName.setOnClickListener(null);
    viewLayNickName = null;
    viewLayBirthday.setOnClickListener(null);
    viewLayBirthday = null;
    viewLaySign.setOnClickListener(null);
    viewLaySign = null;
    viewLayPhone.setOnClickListener(null);
    viewLayPhone = null;
    viewLayQq.setOnClickListener(null);
    viewLayQq = null;
    viewLayEmail.setOnClickListener(null);
    viewLayEmail = null;
    viewLaySex.setOnClickListener(null);
    viewLaySex = null;
    // The back button is handled last; it has no field on the target to clear.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
