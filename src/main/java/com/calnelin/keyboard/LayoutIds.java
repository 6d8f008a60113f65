package com.calnelin.keyboard;

import com.qualevia.future.R;

/**
 * Layout resource ids inflated by the keyboard views, taken from the app's R.
 */
public final class LayoutIds {

	public static final int emojicon_grid = R.layout.emojicon_grid;
	public static final int emoticon_item = R.layout.emoticon_item;
	public static final int emotions_keyboard_panel = R.layout.emotions_keyboard_panel;
	public static final int had_recording_view = R.layout.had_recording_view;
	public static final int keyboard_bottom_emoticons = R.layout.keyboard_bottom_emoticons;
	public static final int keyboard_bottom_emoticons_branch = R.layout.keyboard_bottom_emoticons_branch;
	public static final int keyboard_bottom_media = R.layout.keyboard_bottom_media;
	public static final int media_item = R.layout.media_item;
	public static final int media_page = R.layout.media_page;
}
