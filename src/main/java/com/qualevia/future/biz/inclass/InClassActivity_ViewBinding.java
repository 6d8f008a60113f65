/*
 * Connects an InClassActivity to its layout. The constructor fills the activity's fields with the
 * required views in layout order and gives six views debounced click listeners that call
 * clickClassList, clickRefresh, onClick, onClickPPT, clickSign and clickBack. Five of those six
 * views are also stored as activity fields, while the back view is bound only for its click. Each
 * clickable view is kept in a private field so that unbind can null the activity's fields, remove
 * every listener and drop its own references; because the target is cleared first, a second unbind
 * throws.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.CircleImageView;

public class InClassActivity_ViewBinding implements Unbinder {
  private InClassActivity target;

  /**
   * Each of the six view references exists only so unbind can detach the listener on that view.
   */
  private View classListView;

  private View refreshView;

  private View clearView;

  private View clearPptView;

  private View signView;

  private View backView;

  public InClassActivity_ViewBinding(final InClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is not in the layout or the view's type does
    // not match.
    target.tv_sign_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tv_sign_count'", TextView.class);
    target.tv_sign_user_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_user_count, "field 'tv_sign_user_count'", TextView.class);
    target.vg_sign_up = Utils.findRequiredViewAsType(source, R.id.vg_sign_up, "field 'vg_sign_up'", ViewGroup.class);
    target.vg_no_class = Utils.findRequiredViewAsType(source, R.id.vg_no_class, "field 'vg_no_class'", ViewGroup.class);
    target.vg_class_in = Utils.findRequiredViewAsType(source, R.id.vg_class_in, "field 'vg_class_in'", ViewGroup.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tv_class_title_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_class_title_sign_up, "field 'tv_class_title_sign_up'", TextView.class);
    target.tv_class_subject_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_class_subject_sign_up, "field 'tv_class_subject_sign_up'", TextView.class);
    target.tv_class_title_class_in = Utils.findRequiredViewAsType(source, R.id.tv_class_title_class_in, "field 'tv_class_title_class_in'", TextView.class);
    target.tv_class_subject_class_in = Utils.findRequiredViewAsType(source, R.id.tv_class_subject_class_in, "field 'tv_class_subject_class_in'", TextView.class);
    // The avatar is bound as the app's CircleImageView type rather than a plain ImageView.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_no_class_tip = Utils.findRequiredViewAsType(source, R.id.iv_no_class_tip, "field 'iv_no_class_tip'", ImageView.class);
    // Views that are both fields and click sources are found once by id and then cast, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_class_list, "field 'tv_class_list' and method 'clickClassList'");
    target.tv_class_list = Utils.castView(view, R.id.tv_class_list, "field 'tv_class_list'", TextView.class);
    classListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassList();
      }
    });
    target.tv_class_state = Utils.findRequiredViewAsType(source, R.id.tv_class_state, "field 'tv_class_state'", TextView.class);
    target.tv_class_ing = Utils.findRequiredViewAsType(source, R.id.tv_class_ing, "field 'tv_class_ing'", TextView.class);
    target.ll_title_touxiang = Utils.findRequiredViewAsType(source, R.id.ll_title_touxiang, "field 'll_title_touxiang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'clickRefresh'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh();
      }
    });
    // The clear button calls the activity's onClick with no arguments, so that handler does not
    // receive the clicked view.
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'bt_clear' and method 'onClick'");
    target.bt_clear = Utils.castView(view, R.id.bt_clear, "field 'bt_clear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The PPT clear button has its own handler, onClickPPT, separate from the clear button's.
    view = Utils.findRequiredView(source, R.id.bt_clear_ppt, "field 'bt_clear_ppt' and method 'onClickPPT'");
    target.bt_clear_ppt = Utils.castView(view, R.id.bt_clear_ppt, "field 'bt_clear_ppt'", Button.class);
    clearPptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPPT();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'clickSign'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSign();
      }
    });
    target.tv_jpush = Utils.findRequiredViewAsType(source, R.id.tv_jpush, "field 'tv_jpush'", TextView.class);
    target.rv_sign_user = Utils.findRequiredViewAsType(source, R.id.rv_sign_user, "field 'rv_sign_user'", RecyclerView.class);
    target.ll_send_record = Utils.findRequiredViewAsType(source, R.id.ll_send_record, "field 'll_send_record'", LinearLayout.class);
    // The back view is bound only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    InClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes a repeated unbind throw instead of clearing
    // twice.
    this.target = null;

    // Every field set by the constructor is nulled, so the activity holds none of these views
    // after unbinding.
    target.tv_sign_count = null;
    target.tv_sign_user_count = null;
    target.vg_sign_up = null;
    target.vg_no_class = null;
    target.vg_class_in = null;
    target.tv_class_time = null;
    target.tv_class_title_sign_up = null;
    target.tv_class_subject_sign_up = null;
    target.tv_class_title_class_in = null;
    target.tv_class_subject_class_in = null;
    target.iv_avatar = null;
    target.tv_teacher_name = null;
    target.iv_no_class_tip = null;
    target.tv_class_list = null;
    target.tv_class_state = null;
    target.tv_class_ing = null;
    target.ll_title_touxiang = null;
    target.tv_refresh = null;
    target.bt_clear = null;
    target.fl_content = null;
    target.bt_clear_ppt = null;
    target.tv_sign = null;
    target.tv_jpush = null;
    target.rv_sign_user = null;
    target.ll_send_record = null;

    // Removing each listener releases its anonymous handler, which holds a reference to the
    // activity.
    classListView.setOnClickListener(null);
    classListView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    clearPptView.setOnClickListener(null);
    clearPptView = null;
    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
