/*
 * Holds named int constants, each identifying one string entry by a fixed value. Most are
 * compile-time constants with their value on the declaration. Three of them (`recording_cancel`,
 * `recording_end` and `recording_start`) are blank finals that get their values in the static
 * initializer. Those three are fixed when the class loads rather than at compile time. As a
 * result, they cannot be used as `case` labels in a `switch`, and their values are not copied into
 * code that reads them.
 */
package com.calnelin.keyboard;

/**
 * Suppresses every compiler and tool warning for the class.
 */
@SuppressWarnings("ALL")
public final class StringIds {

	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	public static final int abc_toolbar_collapse_description = 2131820570;
	public static final int app_name = 2131820574;
	public static final int appbar_scrolling_view_behavior = 2131820576;
	public static final int bottom_sheet_behavior = 2131820578;
	public static final int btn_text_send = 2131820583;
	public static final int character_counter_content_description = 2131820585;
	public static final int character_counter_pattern = 2131820587;
	public static final int fab_transformation_scrim_behavior = 2131820627;
	public static final int fab_transformation_sheet_behavior = 2131820628;
	public static final int hide_bottom_view_on_scroll_behavior = 2131820635;
	public static final int mtrl_chip_close_icon_content_description = 2131820667;
	public static final int multi_state_empty = 2131820701;
	public static final int multi_state_error = 2131820702;
	public static final int password_toggle_content_description = 2131820714;
	public static final int path_password_eye = 2131820715;
	public static final int path_password_eye_mask_strike_through = 2131820716;
	public static final int path_password_eye_mask_visible = 2131820717;
	public static final int path_password_strike_through = 2131820718;
	/**
	 * Declared without a value, so Java requires it to be assigned exactly once in the static
	 * initializer below; leaving that assignment out fails compilation.
	 */
	public static final int recording_cancel;
	public static final int recording_cancel_notice = 2131820747;
	/**
	 * Like `recording_cancel`, it must be set in the static block before any use, because a blank
	 * static final has no value until the class is initialised.
	 */
	public static final int recording_end;
	public static final int recording_start;
	public static final int search_menu_title = 2131820758;
	public static final int status_bar_notification_info_overflow = 2131820782;

	static {
		// These assignments run once, when the class is first initialised. Any code reading the
		// three fields picks up these values at run time rather than having them inlined when it
		// is compiled.
		recording_cancel = 2131820746;
		recording_end = 2131820748;
		recording_start = 2131820749;
	}

}
