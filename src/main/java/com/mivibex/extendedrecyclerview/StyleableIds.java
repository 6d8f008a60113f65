/*
 * Maps styleable attribute sets to index constants for reading a TypedArray. Each int[] lists
 * attribute resource ids. Each companion constant is the position of one attribute in that array,
 * so ExtendedRecyclerView_recyclerPadding, which is 1, reads the second entry. The RecyclerView
 * array is filled inline and the other two arrays are filled in the static block.
 */
package com.mivibex.extendedrecyclerview;

public final class StyleableIds
{
  public static final int[] ExtendedRecyclerView;
  /**
   * These indices must match the order of the ids assigned to ExtendedRecyclerView in the static
   * block; if either side is reordered, every lookup through these constants reads the wrong
   * attribute.
   */
  public static final int ExtendedRecyclerView_recyclerClipToPadding = 0;
  public static final int ExtendedRecyclerView_recyclerPadding = 1;
  public static final int ExtendedRecyclerView_recyclerPaddingBottom = 2;
  public static final int ExtendedRecyclerView_recyclerPaddingLeft = 3;
  public static final int ExtendedRecyclerView_recyclerPaddingRight = 4;
  public static final int ExtendedRecyclerView_recyclerPaddingTop = 5;
  public static final int ExtendedRecyclerView_recyclerSwipe = 6;
  public static final int ExtendedRecyclerView_scrollbarStyle = 7;
  /**
   * Holds six ids, matching indices 0 through 5 below.
   */
  public static final int[] MultiStateLayout;
  public static final int MultiStateLayout_mainLayoutId = 0;
  public static final int MultiStateLayout_multi_state_content = 1;
  public static final int MultiStateLayout_multi_state_default = 2;
  public static final int MultiStateLayout_multi_state_empty = 3;
  public static final int MultiStateLayout_multi_state_error = 4;
  public static final int MultiStateLayout_multi_state_progress = 5;
  public static final int[] RecyclerView = { 16842948, 16842987, 16842993, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969007, 2130969273, 2130969397, 2130969478 };
  /**
   * These constants are not declared in index order: orientation is 0 and clipToPadding is 1,
   * matching where each id sits in the array above.
   */
  public static final int RecyclerView_android_clipToPadding = 1;
  public static final int RecyclerView_android_descendantFocusability = 2;
  public static final int RecyclerView_android_orientation = 0;
  public static final int RecyclerView_fastScrollEnabled = 3;
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  public static final int RecyclerView_layoutManager = 8;
  public static final int RecyclerView_reverseLayout = 9;
  public static final int RecyclerView_spanCount = 10;
  public static final int RecyclerView_stackFromEnd = 11;

  /**
   * Runs once when the class initializes, assigning each of the two blank final arrays exactly
   * once before any code can read them.
   */
  static
  {
    ExtendedRecyclerView = new int[] { 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969295 };
    MultiStateLayout = new int[] { 2130969093, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200 };
  }
}
