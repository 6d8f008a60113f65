/*
 * Connects ExerciseActivity to its layout. The constructor looks up the subject container and the
 * back button, both of which must exist, and routes back-button clicks to onClick through a
 * listener that drops rapid repeat clicks. unbind reverses this once, and a second call throws.
 */
package com.qualevia.future.biz.exercise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View backView;

  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.vg_subject = Utils.findRequiredViewAsType(source, R.id.vg_subject, "field 'vg_subject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vg_subject = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
