package com.calnelin.keyboard;

import com.qualevia.future.R;

/**
 * Drawable resource ids used by the keyboard views, taken from the app's R.
 */
public final class DrawableIds {

	public static final int indicator_point_normal = R.drawable.indicator_point_normal;
	public static final int indicator_point_select = R.drawable.indicator_point_select;
	public static final int indicator_point_selector = R.drawable.indicator_point_selector;
	public static final int recording_level_1 = R.drawable.recording_level_1;
	public static final int recording_level_2 = R.drawable.recording_level_2;
	public static final int recording_level_3 = R.drawable.recording_level_3;
	public static final int recording_level_4 = R.drawable.recording_level_4;
	public static final int recording_level_5 = R.drawable.recording_level_5;
	public static final int recording_level_6 = R.drawable.recording_level_6;
	public static final int recording_level_7 = R.drawable.recording_level_7;
}
