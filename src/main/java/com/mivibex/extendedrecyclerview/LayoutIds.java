/*
 * Holds resource identifiers for the layouts this recycler library inflates: the content view, the
 * progress and load-more views, and the main, empty, error and progress layouts of the multi-state
 * view.
 */
package com.mivibex.extendedrecyclerview;

public final class LayoutIds
{
  public static final int layout_extendrecycler_content = 2131493091;
  public static final int layout_more_progress = 2131493095;
  public static final int layout_progress = 2131493098;
  public static final int layout_progress_recyclerview = 2131493099;
  public static final int widget_multi_state_empty_layout = 2131493249;
  public static final int widget_multi_state_error_layout = 2131493250;
  public static final int widget_multi_state_main_layout = 2131493251;
  public static final int widget_multi_state_progress_layout = 2131493252;
}
