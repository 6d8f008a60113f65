package com.qualevia.future.biz.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelin.keyboard.EmotionKeyboardLayout;
import com.qualevia.future.R;
import com.qualevia.future.view.WaveView3;

/**
 * Binds LiveDetailActivity's @BindView fields and its @OnClick on the teacher-only switch.
 */
public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  private View cbViewTeacherView;

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.mMsgRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mMsgRecylerview'", RecyclerView.class);
    target.msgInputLayout = Utils.findRequiredViewAsType(source, R.id.msg_input_layout, "field 'msgInputLayout'", EmotionKeyboardLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.teacherRecylerView = Utils.findRequiredViewAsType(source, R.id.teacherRecylerView, "field 'teacherRecylerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_mic_time, "field 'tvTime'", TextView.class);
    target.layCourseIntro = Utils.findRequiredViewAsType(source, R.id.lay_course_intro, "field 'layCourseIntro'", LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.cbViewTeacher, "field 'cbViewTeacher' and method 'clickViewTeacher'");
    target.cbViewTeacher = Utils.castView(view, R.id.cbViewTeacher, "field 'cbViewTeacher'", CheckBox.class);
    cbViewTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewTeacher();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.mMsgRecylerview = null;
    target.msgInputLayout = null;
    target.tv_time = null;
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvNumber = null;
    target.tvCountdown = null;
    target.teacherRecylerView = null;
    target.tvTime = null;
    target.layCourseIntro = null;
    target.viewTop = null;
    target.cbViewTeacher = null;
    target.waveView = null;

    cbViewTeacherView.setOnClickListener(null);
    cbViewTeacherView = null;
  }
}
