/*
 * Holds view identifiers as compile-time int constants, so code can find child views by id, such
 * as the multi-state content, empty, error and progress views and the swipe layout. Because these
 * values are constants, javac copies them into the code that uses them.
 */
package com.mivibex.extendedrecyclerview;

public final class ViewIds
{
  public static final int content = 2131296443;
  public static final int empty = 2131296523;
  public static final int error = 2131296529;
  public static final int insideInset = 2131296601;
  public static final int insideOverlay = 2131296602;
  public static final int item_touch_helper_previous_elevation = 2131296611;
  public static final int multi_state_content = 2131296879;
  public static final int multi_state_empty = 2131296880;
  public static final int multi_state_error = 2131296881;
  public static final int multi_state_progress = 2131296882;
  public static final int outsideInset = 2131296910;
  public static final int outsideOverlay = 2131296911;
  public static final int progress = 2131296942;
  public static final int ptr_layout = 2131296948;
  public static final int swipe_layout = 2131297130;
}
