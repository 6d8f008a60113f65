package com.calnelin.keyboard;

import com.qualevia.future.R;

/**
 * Dimension resource ids used by the keyboard views, taken from the app's R.
 */
public final class DimenIds {

	public static final int bar_height = R.dimen.bar_height;
	public static final int emoji_item_horizontal_padding = R.dimen.emoji_item_horizontal_padding;
	public static final int emoji_item_vertical_padding = R.dimen.emoji_item_vertical_padding;
	public static final int emoji_item_width = R.dimen.emoji_item_width;
	public static final int horizontalspit_view_height = R.dimen.horizontalspit_view_height;
	public static final int indicator_height = R.dimen.indicator_height;
	public static final int indicator_margin = R.dimen.indicator_margin;
	public static final int media_item_size = R.dimen.media_item_size;
}
