package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Implements the Strings interface by reading localized text from EnvironmentImpl, one
// resource lookup per property or function.
class StringsImpl : Strings {
  /**
   * Each property is a custom getter, so every read does a fresh lookup and nothing is cached. Two
   * reads can return different text if EnvironmentImpl's resources change in between, such as
   * after a locale switch. A caller that stores the returned String keeps the old text.
   */
  override val current_period: String
    get() = EnvironmentImpl.getString(R.string.current_period)

  override val whiteboard_connector_curved: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_connector_curved)

  override val custom_color: String
    get() = EnvironmentImpl.getString(R.string.custom_color)

  /**
   * custom_2 reads its own resource id, R.string.custom_2, which is separate from any other
   * custom_* entry. Pointing it at another id would change which translated text is shown.
   */
  override val custom_2: String
    get() = EnvironmentImpl.getString(R.string.custom_2)

  /**
   * This is a function because it takes an argument, the Int vard. The argument is passed along
   * with the resource id, so the resource text, not this code, decides where the number appears
   * and how it is written. Every locale's version of R.string.custom_value must accept an Int
   * here.
   */
  override fun custom_value(vard: Int): String = EnvironmentImpl.getString(R.string.custom_value, vard)

  override val whiteboard_dashboard_panel_label: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_dashboard_panel_label)

  override val whiteboard_date_range_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_date_range_subtitle)

  override val whiteboard_day_planner_subtitle_label: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_day_planner_subtitle_label)

  override val delete_element: String
    get() = EnvironmentImpl.getString(R.string.delete_element)

  override val delete_failed: String
    get() = EnvironmentImpl.getString(R.string.delete_failed)

  override val deselect_group: String
    get() = EnvironmentImpl.getString(R.string.deselect_group)

  override val dont_show_again: String
    get() = EnvironmentImpl.getString(R.string.dont_show_again)

  override val dot_spacing: String
    get() = EnvironmentImpl.getString(R.string.dot_spacing)

  override val whiteboard_bg_dots: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_bg_dots)

  override val double_tap_to_edit: String
    get() = EnvironmentImpl.getString(R.string.double_tap_to_edit)

  override val download_started: String
    get() = EnvironmentImpl.getString(R.string.download_started)

  override val whiteboard_drag_to_move: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_drag_to_move)

  override val whiteboard_draw: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_draw)

  override val edit_label: String
    get() = EnvironmentImpl.getString(R.string.edit_label)

  override val whiteboard_elements: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_elements)

  override val whiteboard_embedding: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_embedding)

  override val empty_checklist: String
    get() = EnvironmentImpl.getString(R.string.empty_checklist)

  override val end_arrow: String
    get() = EnvironmentImpl.getString(R.string.end_arrow)

  /**
   * end_arrow and end_arrow_2 look up two different resource ids, so each can be translated on its
   * own. Swapping or merging them changes what appears wherever each one is used.
   */
  override val end_arrow_2: String
    get() = EnvironmentImpl.getString(R.string.end_arrow_2)

  override val enter_a_name: String
    get() = EnvironmentImpl.getString(R.string.enter_a_name)

  override val enter_label: String
    get() = EnvironmentImpl.getString(R.string.enter_label)

  override val enter_live_mode: String
    get() = EnvironmentImpl.getString(R.string.enter_live_mode)

  override val enter_text: String
    get() = EnvironmentImpl.getString(R.string.enter_text)

  override val whiteboard_eraser: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_eraser)

  override val eraser_size: String
    get() = EnvironmentImpl.getString(R.string.eraser_size)

  override val existing_item: String
    get() = EnvironmentImpl.getString(R.string.existing_item)

  override val exit_selection: String
    get() = EnvironmentImpl.getString(R.string.exit_selection)

  override val whiteboard_expand: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_expand)

  override val export_failed: String
    get() = EnvironmentImpl.getString(R.string.export_failed)

  /**
   * exporting_2 is backed by R.string.exporting_2 and nothing else in this class. Keep the suffix
   * in line with the resource name, because the property and the id must match one to one.
   */
  override val exporting_2: String
    get() = EnvironmentImpl.getString(R.string.exporting_2)

  override val failed_to_apply_template: String
    get() = EnvironmentImpl.getString(R.string.failed_to_apply_template)

  override val failed_to_save_template: String
    get() = EnvironmentImpl.getString(R.string.failed_to_save_template)

  override val failed_to_update_lock_state: String
    get() = EnvironmentImpl.getString(R.string.failed_to_update_lock_state)

  override val whiteboard_image_fit_fill: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_fill)

  override val whiteboard_filtered: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_filtered)

  override val font_size: String
    get() = EnvironmentImpl.getString(R.string.font_size)

  override val whiteboard_forward: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_forward)

  override val fountain_pen: String
    get() = EnvironmentImpl.getString(R.string.fountain_pen)

  override val whiteboard_frame: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_frame)

  override val whiteboard_frames: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_frames)

  override val whiteboard_text_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_text_subtitle)

  override val full_screen: String
    get() = EnvironmentImpl.getString(R.string.full_screen)

  /**
   * full_screen and fullscreen are two properties backed by two distinct resources, full_screen
   * and fullscreen. Their texts can differ, so replacing one with the other is not a no-op.
   */
  override val fullscreen: String
    get() = EnvironmentImpl.getString(R.string.fullscreen)

  override val whiteboard_goals_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_goals_subtitle)

  override val whiteboard_gradient: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_gradient)

  override val whiteboard_bg_grid: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_bg_grid)

  override val grid_size: String
    get() = EnvironmentImpl.getString(R.string.grid_size)

  override val whiteboard_group: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_group)

  override val group_failed: String
    get() = EnvironmentImpl.getString(R.string.group_failed)

  override val group_selected: String
    get() = EnvironmentImpl.getString(R.string.group_selected)

  override val whiteboard_height: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_height)

  override val whiteboard_here: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_here)

  override val whiteboard_pen_highlighter: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_highlighter)

  override val whiteboard_image: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_image)

  override val image_selected: String
    get() = EnvironmentImpl.getString(R.string.image_selected)

  override val invalid_video_link: String
    get() = EnvironmentImpl.getString(R.string.invalid_video_link)

  override val whiteboard_item: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_item)

  override val whiteboard_journal_entry: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_journal_entry)

  override val whiteboard_large: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_large)

  override val whiteboard_gradient_linear: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_linear)

  override val link_color: String
    get() = EnvironmentImpl.getString(R.string.link_color)

  override val link_target: String
    get() = EnvironmentImpl.getString(R.string.link_target)

  override val link_a_note_task_habit: String
    get() = EnvironmentImpl.getString(R.string.link_a_note_task_habit)

  override val whiteboard_web_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_web_subtitle)

  override val whiteboard_map_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_map_subtitle)

  override val whiteboard_lock: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_lock)

  override val lock_aspect_ratio: String
    get() = EnvironmentImpl.getString(R.string.lock_aspect_ratio)

  override val whiteboard_pen_marker: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_marker)

  override val maximum_group_depth_reached: String
    get() = EnvironmentImpl.getString(R.string.maximum_group_depth_reached)

  override val whiteboard_mindmap: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap)

  override val whiteboard_mindmap_node: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap_node)

  override val minimize: String
    get() = EnvironmentImpl.getString(R.string.minimize)

  override val missing_reference: String
    get() = EnvironmentImpl.getString(R.string.missing_reference)

  override val whiteboard_month_planner_label: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_month_planner_label)

  override val whiteboard_calendar_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_calendar_subtitle)

  override val whiteboard_mood_distribution: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_mood_distribution)

  override val whiteboard_mood_level_title: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_mood_level_title)

  override val more_actions: String
    get() = EnvironmentImpl.getString(R.string.more_actions)

  override val more_colors: String
    get() = EnvironmentImpl.getString(R.string.more_colors)

  override val whiteboard_frame_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_frame_subtitle)

  override val whiteboard_navigate: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_navigate)

  override val navigate_to_a_frame_element_or_position: String
    get() = EnvironmentImpl.getString(R.string.navigate_to_a_frame_element_or_position)

  override val navigate_to_where_the_viewport_is_now: String
    get() = EnvironmentImpl.getString(R.string.navigate_to_where_the_viewport_is_now)

  override val navigation_anchor_on_the_canvas: String
    get() = EnvironmentImpl.getString(R.string.navigation_anchor_on_the_canvas)

  override val whiteboard_navigator: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_navigator)

  override val no_matches: String
    get() = EnvironmentImpl.getString(R.string.no_matches)

  override val no_place: String
    get() = EnvironmentImpl.getString(R.string.no_place)

  override val no_range_set: String
    get() = EnvironmentImpl.getString(R.string.no_range_set)

  override val node_title: String
    get() = EnvironmentImpl.getString(R.string.node_title)

  override val whiteboard_nodes: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_nodes)

  override val nothing_to_export: String
    get() = EnvironmentImpl.getString(R.string.nothing_to_export)

  /**
   * The number 50 appears only in the name and in the resource text. No argument is passed, so
   * this text cannot follow a different limit. Any change to the count has to be made in the
   * resource itself.
   */
  override val only_50_images_can_be_added_at_once: String
    get() = EnvironmentImpl.getString(R.string.only_50_images_can_be_added_at_once)

  override val whiteboard_opacity: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_opacity)

  override val whiteboard_open_in_youtube: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_youtube)

  override val whiteboard_open_in_browser: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_browser)

  override val whiteboard_open_node: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_open_node)

  override val whiteboard_open_page: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_open_page)

  override val whiteboard_open_player: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_open_player)

  override val operation_failed: String
    get() = EnvironmentImpl.getString(R.string.operation_failed)

  override val whiteboard_padding: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_padding)

  override val whiteboard_panel: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_panel)

  override val panel_not_found: String
    get() = EnvironmentImpl.getString(R.string.panel_not_found)

  override val whiteboard_panels_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_panels_subtitle)

  override val paste_svg_code: String
    get() = EnvironmentImpl.getString(R.string.paste_svg_code)

  /**
   * paste_svg_code_2 is a separate resource from paste_svg_code. Each is looked up by its own id,
   * so editing one translation leaves the other unchanged.
   */
  override val paste_svg_code_2: String
    get() = EnvironmentImpl.getString(R.string.paste_svg_code_2)

  override val whiteboard_pen_pen: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_pen)

  override val pen_color: String
    get() = EnvironmentImpl.getString(R.string.pen_color)

  override val pen_size: String
    get() = EnvironmentImpl.getString(R.string.pen_size)

  override val pen_type_change_via_pen_picker: String
    get() = EnvironmentImpl.getString(R.string.pen_type_change_via_pen_picker)

  override val whiteboard_pen_pencil: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_pencil)

  override val whiteboard_image_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_image_subtitle)

  override val pick_svg_file: String
    get() = EnvironmentImpl.getString(R.string.pick_svg_file)

  override val whiteboard_pin_place_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pin_place_subtitle)

  override val whiteboard_bg_plain: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_bg_plain)

  override val whiteboard_planners_section: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_planners_section)

  override val whiteboard_play: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_play)

  /**
   * This mirrors custom_value but passes a String, vars, with the id. The text of
   * R.string.whiteboard_play_title must take a String argument in every locale.
   */
  override fun whiteboard_play_title(vars: String): String = EnvironmentImpl.getString(R.string.whiteboard_play_title, vars)

  override val whiteboard_quality: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_quality)

  override val whiteboard_inbox_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_inbox_subtitle)

  override val whiteboard_gradient_radial: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_radial)

  override val whiteboard_shape_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_shape_subtitle)

  override val remove_text: String
    get() = EnvironmentImpl.getString(R.string.remove_text)

  override val reset_curve: String
    get() = EnvironmentImpl.getString(R.string.reset_curve)

  override val reset_zoom: String
    get() = EnvironmentImpl.getString(R.string.reset_zoom)

  /**
   * reset_curve_2 and reset_curve are separate resource ids, so the same rule applies as for the
   * other *_2 pairs. Each reads only the id that shares its name.
   */
  override val reset_curve_2: String
    get() = EnvironmentImpl.getString(R.string.reset_curve_2)

  override val whiteboard_resize: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_resize)

  override val resize_element: String
    get() = EnvironmentImpl.getString(R.string.resize_element)

  override val whiteboard_right: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_right)

  override val right_only: String
    get() = EnvironmentImpl.getString(R.string.right_only)

  override val rotate_element: String
    get() = EnvironmentImpl.getString(R.string.rotate_element)

  override val whiteboard_svg: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_svg)

  override val svg_color: String
    get() = EnvironmentImpl.getString(R.string.svg_color)

  override val save_as_image: String
    get() = EnvironmentImpl.getString(R.string.save_as_image)

  override val save_as_template: String
    get() = EnvironmentImpl.getString(R.string.save_as_template)

  override val search_elements: String
    get() = EnvironmentImpl.getString(R.string.search_elements)

  override val select_all: String
    get() = EnvironmentImpl.getString(R.string.select_all)

  override val send_to_back: String
    get() = EnvironmentImpl.getString(R.string.send_to_back)

  override val whiteboard_shape: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_shape)

  override val shape_fill: String
    get() = EnvironmentImpl.getString(R.string.shape_fill)

  override val shape_type: String
    get() = EnvironmentImpl.getString(R.string.shape_type)

  override val whiteboard_single_panel_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_single_panel_subtitle)

  override val whiteboard_small: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_small)

  override val whiteboard_fill_solid: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_fill_solid)

  override val start_arrow: String
    get() = EnvironmentImpl.getString(R.string.start_arrow)

  /**
   * start_arrow_2 is the counterpart of end_arrow_2. Both are distinct from start_arrow and
   * end_arrow and are resolved from their own ids.
   */
  override val start_arrow_2: String
    get() = EnvironmentImpl.getString(R.string.start_arrow_2)

  override val whiteboard_sticker: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_sticker)

  override val whiteboard_sticker_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_sticker_subtitle)

}
