/*
 * Holds a flat table of named int constants, one per dimension-style entry, which other code reads
 * by field name. It has no methods and no mutable state. Most fields have initializers, so they
 * are compile-time constants that javac copies into each class that reads them. The twelve blank
 * finals get their values in the static block at the end, so they are read from this class at run
 * time. Every value has the high half 0x7f07, and the low halves ascend in declaration order
 * without repeats.
 */
package g.b;

/**
 * Every member is static, so callers use DimenIds.name and never need an instance; final prevents
 * subclassing.
 */
public final class DimenIds {
  /**
   * Lowest value in the table. Each following field in this run is one higher, for example
   * 0x7f0702ff next and then 0x7f070300, where the third hex digit carries.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0702fe;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f0702ff;

  public static final int abc_action_bar_default_height_material = 0x7f070300;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070301;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070302;

  public static final int abc_action_bar_elevation_material = 0x7f070303;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070304;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070305;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070306;

  /**
   * Blank final that the static block sets to 0x7f070307, filling the gap between 0x7f070306 above
   * and 0x7f070309 below. With no initializer it is not a constant expression, so it cannot serve
   * as a switch case label, and javac does not inline it into other classes.
   */
  public static final int abc_action_bar_stacked_max_height;

  /**
   * Also set in the static block, to 0x7f070308, the second value of the same gap.
   */
  public static final int abc_action_bar_stacked_tab_max_width;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070309;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07030a;

  public static final int abc_action_button_min_height_material = 0x7f07030b;

  public static final int abc_action_button_min_width_material = 0x7f07030c;

  public static final int abc_action_button_min_width_overflow_material = 0x7f07030d;

  public static final int abc_alert_dialog_button_bar_height = 0x7f07030e;

  public static final int abc_alert_dialog_button_dimen = 0x7f07030f;

  public static final int abc_button_inset_horizontal_material = 0x7f070310;

  public static final int abc_button_inset_vertical_material = 0x7f070311;

  public static final int abc_button_padding_horizontal_material = 0x7f070312;

  public static final int abc_button_padding_vertical_material = 0x7f070313;

  /**
   * Blank final paired with the next field; the static block gives them 0x7f070314 and 0x7f070315,
   * the two values skipped between 0x7f070313 above and 0x7f070316 below.
   */
  public static final int abc_cascading_menus_min_smallest_width;

  public static final int abc_config_prefDialogWidth;

  public static final int abc_control_corner_material = 0x7f070316;

  public static final int abc_control_inset_material = 0x7f070317;

  public static final int abc_control_padding_material = 0x7f070318;

  public static final int abc_dialog_corner_radius_material = 0x7f070319;

  public static final int abc_dialog_fixed_height_major = 0x7f07031a;

  public static final int abc_dialog_fixed_height_minor = 0x7f07031b;

  public static final int abc_dialog_fixed_width_major = 0x7f07031c;

  public static final int abc_dialog_fixed_width_minor = 0x7f07031d;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07031e;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f07031f;

  public static final int abc_dialog_min_width_major = 0x7f070320;

  public static final int abc_dialog_min_width_minor = 0x7f070321;

  public static final int abc_dialog_padding_material = 0x7f070322;

  public static final int abc_dialog_padding_top_material = 0x7f070323;

  public static final int abc_dialog_title_divider_material = 0x7f070324;

  public static final int abc_disabled_alpha_material_dark = 0x7f070325;

  public static final int abc_disabled_alpha_material_light = 0x7f070326;

  /**
   * With the next field, takes 0x7f070327 and 0x7f070328 from the static block, the gap between
   * 0x7f070326 and 0x7f070329.
   */
  public static final int abc_dropdownitem_icon_width;

  public static final int abc_dropdownitem_text_padding_left;

  public static final int abc_dropdownitem_text_padding_right = 0x7f070329;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07032a;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f07032b;

  public static final int abc_edit_text_inset_top_material = 0x7f07032c;

  public static final int abc_floating_window_z = 0x7f07032d;

  public static final int abc_list_item_height_large_material = 0x7f07032e;

  public static final int abc_list_item_height_material = 0x7f07032f;

  public static final int abc_list_item_height_small_material = 0x7f070330;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070331;

  public static final int abc_panel_menu_list_width = 0x7f070332;

  public static final int abc_progress_bar_height_material = 0x7f070333;

  /**
   * Set in the static block to 0x7f070334, and the next field to 0x7f070335, the two values
   * between 0x7f070333 and 0x7f070336.
   */
  public static final int abc_search_view_preferred_height;

  public static final int abc_search_view_preferred_width;

  public static final int abc_seekbar_track_background_height_material = 0x7f070336;

  public static final int abc_seekbar_track_progress_height_material = 0x7f070337;

  public static final int abc_select_dialog_padding_start_material = 0x7f070338;

  public static final int abc_switch_padding = 0x7f070339;

  public static final int abc_text_size_body_1_material = 0x7f07033a;

  public static final int abc_text_size_body_2_material = 0x7f07033b;

  public static final int abc_text_size_button_material = 0x7f07033c;

  public static final int abc_text_size_caption_material = 0x7f07033d;

  public static final int abc_text_size_display_1_material = 0x7f07033e;

  public static final int abc_text_size_display_2_material = 0x7f07033f;

  public static final int abc_text_size_display_3_material = 0x7f070340;

  public static final int abc_text_size_display_4_material = 0x7f070341;

  public static final int abc_text_size_headline_material = 0x7f070342;

  public static final int abc_text_size_large_material = 0x7f070343;

  public static final int abc_text_size_medium_material = 0x7f070344;

  public static final int abc_text_size_menu_header_material = 0x7f070345;

  public static final int abc_text_size_menu_material = 0x7f070346;

  public static final int abc_text_size_small_material = 0x7f070347;

  public static final int abc_text_size_subhead_material = 0x7f070348;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070349;

  public static final int abc_text_size_title_material = 0x7f07034a;

  public static final int abc_text_size_title_material_toolbar = 0x7f07034b;

  /**
   * The unbroken run ends at 0x7f07034b above, and values jump to 0x7f070357 here. Code must not
   * assume consecutive numbering across such jumps.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070357;

  public static final int compat_button_inset_vertical_material = 0x7f070358;

  public static final int compat_button_padding_horizontal_material = 0x7f070359;

  public static final int compat_button_padding_vertical_material = 0x7f07035a;

  public static final int compat_control_corner_material = 0x7f07035b;

  public static final int compat_notification_large_icon_max_height = 0x7f07035c;

  public static final int compat_notification_large_icon_max_width = 0x7f07035d;

  /**
   * Another jump, from 0x7f07035d to 0x7f07038f; the two fields here are consecutive.
   */
  public static final int disabled_alpha_material_dark = 0x7f07038f;

  public static final int disabled_alpha_material_light = 0x7f070390;

  public static final int highlight_alpha_material_colored = 0x7f070399;

  public static final int highlight_alpha_material_dark = 0x7f07039a;

  public static final int highlight_alpha_material_light = 0x7f07039b;

  public static final int hint_alpha_material_dark = 0x7f07039c;

  public static final int hint_alpha_material_light = 0x7f07039d;

  public static final int hint_pressed_alpha_material_dark = 0x7f07039e;

  public static final int hint_pressed_alpha_material_light = 0x7f07039f;

  /**
   * Jump from 0x7f07039f to 0x7f07047e; the fifteen fields from here through
   * notification_top_pad_large_text run without gaps up to 0x7f07048c.
   */
  public static final int notification_action_icon_size = 0x7f07047e;

  public static final int notification_action_text_size = 0x7f07047f;

  public static final int notification_big_circle_margin = 0x7f070480;

  public static final int notification_content_margin_start = 0x7f070481;

  public static final int notification_large_icon_height = 0x7f070482;

  public static final int notification_large_icon_width = 0x7f070483;

  public static final int notification_main_column_padding_top = 0x7f070484;

  public static final int notification_media_narrow_margin = 0x7f070485;

  public static final int notification_right_icon_size = 0x7f070486;

  public static final int notification_right_side_padding_top = 0x7f070487;

  public static final int notification_small_icon_background_padding = 0x7f070488;

  public static final int notification_small_icon_size_as_large = 0x7f070489;

  public static final int notification_subtext_size = 0x7f07048a;

  public static final int notification_top_pad = 0x7f07048b;

  public static final int notification_top_pad_large_text = 0x7f07048c;

  /**
   * The final run starts at 0x7f0704a1. It mixes initialized fields with four blank finals, and
   * together they cover 0x7f0704a1 through 0x7f0704a8 with no gap.
   */
  public static final int tooltip_corner_radius = 0x7f0704a1;

  public static final int tooltip_horizontal_padding = 0x7f0704a2;

  public static final int tooltip_margin = 0x7f0704a3;

  /**
   * Blank final set in the static block to 0x7f0704a4, with the next field at 0x7f0704a5, between
   * tooltip_margin and tooltip_vertical_padding.
   */
  public static final int tooltip_precise_anchor_extra_offset;

  public static final int tooltip_precise_anchor_threshold;

  public static final int tooltip_vertical_padding = 0x7f0704a6;

  /**
   * The last two fields, both blank finals, take 0x7f0704a7 and 0x7f0704a8, the highest values in
   * the table.
   */
  public static final int tooltip_y_offset_non_touch;

  public static final int tooltip_y_offset_touch;

  static {
    // Runs once during class initialization, and reading any blank final from another class
    // triggers it first. Each blank final above must be assigned here exactly once or the class
    // does not compile. Assignments follow declaration order, so their values ascend like the gaps
    // they fill.
    abc_action_bar_stacked_max_height = 0x7f070307;
    abc_action_bar_stacked_tab_max_width = 0x7f070308;
    abc_cascading_menus_min_smallest_width = 0x7f070314;
    abc_config_prefDialogWidth = 0x7f070315;
    abc_dropdownitem_icon_width = 0x7f070327;
    abc_dropdownitem_text_padding_left = 0x7f070328;
    abc_search_view_preferred_height = 0x7f070334;
    abc_search_view_preferred_width = 0x7f070335;
    // The tooltip assignments follow a jump from 0x7f070335 to 0x7f0704a4, matching the jump in
    // the field list above.
    tooltip_precise_anchor_extra_offset = 0x7f0704a4;
    tooltip_precise_anchor_threshold = 0x7f0704a5;
    tooltip_y_offset_non_touch = 0x7f0704a7;
    tooltip_y_offset_touch = 0x7f0704a8;
  }
}
