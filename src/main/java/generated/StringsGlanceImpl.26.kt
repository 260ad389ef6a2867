package generated

import android.content.Context
import org.torsavan.diary.R

// Reads the strings from the Android resource table using the provided Context.
class StringsGlanceImpl(private val context: Context) : Strings {

  /**
   * Every property is a custom getter, so each read looks the text up again and follows the
   * context's current locale and configuration. Storing the results in fields would fix them at
   * the values seen at construction. Each R.string field must exist at compile time, so removing
   * one of these resources breaks the build rather than failing at run time.
   */
  override val color_mode_adaptive: String get() = context.getString(R.string.color_mode_adaptive)

  override val color_mode_fixed: String get() = context.getString(R.string.color_mode_fixed)

  override val whiteboard_connect: String get() = context.getString(R.string.whiteboard_connect)

  override val connect_from_bottom: String get() =
      context.getString(R.string.connect_from_bottom)

  override val connect_from_left: String get() = context.getString(R.string.connect_from_left)

  override val connect_from_mindmap: String get() =
      context.getString(R.string.connect_from_mindmap)

  override val connect_from_right: String get() = context.getString(R.string.connect_from_right)

  override val connect_from_top: String get() = context.getString(R.string.connect_from_top)

  override val connector_label: String get() = context.getString(R.string.connector_label)

  override val connector_width: String get() = context.getString(R.string.connector_width)

  override val connector_color: String get() = context.getString(R.string.connector_color)

  override val connector_menu: String get() = context.getString(R.string.connector_menu)

  override val whiteboard_image_fit_contain: String get() =
      context.getString(R.string.whiteboard_image_fit_contain)

  override val convert_to_card: String get() = context.getString(R.string.convert_to_card)

  override val convert_to_frame: String get() = context.getString(R.string.convert_to_frame)

  override val convert_to_shape: String get() = context.getString(R.string.convert_to_shape)

  override val convert_to_text: String get() = context.getString(R.string.convert_to_text)

  override val whiteboard_image_fit_cover: String get() =
      context.getString(R.string.whiteboard_image_fit_cover)

  override val whiteboard_pen_crayon: String get() =
      context.getString(R.string.whiteboard_pen_crayon)

  override val crop_to_fill: String get() = context.getString(R.string.crop_to_fill)

  override val current_position: String get() = context.getString(R.string.current_position)

  override val current_period: String get() = context.getString(R.string.current_period)

  override val whiteboard_connector_curved: String get() =
      context.getString(R.string.whiteboard_connector_curved)

  override val custom_color: String get() = context.getString(R.string.custom_color)

  /**
   * This reads its own resource id, separate from custom_color and custom_value, so the three
   * texts can differ.
   */
  override val custom_2: String get() = context.getString(R.string.custom_2)

  /**
   * The value is passed as a format argument, so the text behind R.string.custom_value must hold a
   * placeholder that accepts an Int. The platform formats it with the context's locale; with a
   * "%d" placeholder, 12 would appear as "12". A text without a matching placeholder leaves the
   * value out.
   */
  override fun custom_value(value: Int): String = context.getString(R.string.custom_value, value)

  override val whiteboard_dashboard_panel_label: String get() =
      context.getString(R.string.whiteboard_dashboard_panel_label)

  override val whiteboard_date_range_subtitle: String get() =
      context.getString(R.string.whiteboard_date_range_subtitle)

  override val whiteboard_day_planner_subtitle_label: String get() =
      context.getString(R.string.whiteboard_day_planner_subtitle_label)

  override val delete_element: String get() = context.getString(R.string.delete_element)

  override val delete_failed: String get() = context.getString(R.string.delete_failed)

  override val deselect_group: String get() = context.getString(R.string.deselect_group)

  override val dont_show_again: String get() = context.getString(R.string.dont_show_again)

  override val dot_spacing: String get() = context.getString(R.string.dot_spacing)

  override val whiteboard_bg_dots: String get() = context.getString(R.string.whiteboard_bg_dots)

  override val double_tap_to_edit: String get() = context.getString(R.string.double_tap_to_edit)

  override val download_started: String get() = context.getString(R.string.download_started)

  override val whiteboard_drag_to_move: String get() =
      context.getString(R.string.whiteboard_drag_to_move)

  override val whiteboard_draw: String get() = context.getString(R.string.whiteboard_draw)

  override val edit_label: String get() = context.getString(R.string.edit_label)

  override val whiteboard_elements: String get() = context.getString(R.string.whiteboard_elements)

  override val whiteboard_embedding: String get() =
      context.getString(R.string.whiteboard_embedding)

  override val empty_checklist: String get() = context.getString(R.string.empty_checklist)

  /**
   * end_arrow and end_arrow_2 read two different resource ids. Pointing one property at the
   * other's id would change what callers show wherever the two texts differ.
   */
  override val end_arrow: String get() = context.getString(R.string.end_arrow)

  override val end_arrow_2: String get() = context.getString(R.string.end_arrow_2)

  override val enter_a_name: String get() = context.getString(R.string.enter_a_name)

  override val enter_label: String get() = context.getString(R.string.enter_label)

  override val enter_live_mode: String get() = context.getString(R.string.enter_live_mode)

  override val enter_text: String get() = context.getString(R.string.enter_text)

  override val whiteboard_eraser: String get() = context.getString(R.string.whiteboard_eraser)

  override val eraser_size: String get() = context.getString(R.string.eraser_size)

  override val existing_item: String get() = context.getString(R.string.existing_item)

  override val exit_selection: String get() = context.getString(R.string.exit_selection)

  override val whiteboard_expand: String get() = context.getString(R.string.whiteboard_expand)

  override val export_failed: String get() = context.getString(R.string.export_failed)

  /**
   * exporting_2 has its own resource id, and its text need not match that of any other property.
   */
  override val exporting_2: String get() = context.getString(R.string.exporting_2)

  override val failed_to_apply_template: String get() =
      context.getString(R.string.failed_to_apply_template)

  override val failed_to_save_template: String get() =
      context.getString(R.string.failed_to_save_template)

  override val failed_to_update_lock_state: String get() =
      context.getString(R.string.failed_to_update_lock_state)

  override val whiteboard_image_fit_fill: String get() =
      context.getString(R.string.whiteboard_image_fit_fill)

  override val whiteboard_filtered: String get() = context.getString(R.string.whiteboard_filtered)

  override val font_size: String get() = context.getString(R.string.font_size)

  override val whiteboard_forward: String get() = context.getString(R.string.whiteboard_forward)

  override val fountain_pen: String get() = context.getString(R.string.fountain_pen)

  override val whiteboard_frame: String get() = context.getString(R.string.whiteboard_frame)

  override val whiteboard_frames: String get() = context.getString(R.string.whiteboard_frames)

  override val whiteboard_text_subtitle: String get() =
      context.getString(R.string.whiteboard_text_subtitle)

  /**
   * full_screen and fullscreen read separate resources and are kept apart for the same reason as
   * the end_arrow pair.
   */
  override val full_screen: String get() = context.getString(R.string.full_screen)

  override val fullscreen: String get() = context.getString(R.string.fullscreen)

  override val whiteboard_goals_subtitle: String get() =
      context.getString(R.string.whiteboard_goals_subtitle)

  override val whiteboard_gradient: String get() = context.getString(R.string.whiteboard_gradient)

  override val whiteboard_bg_grid: String get() = context.getString(R.string.whiteboard_bg_grid)

  override val grid_size: String get() = context.getString(R.string.grid_size)

  override val whiteboard_group: String get() = context.getString(R.string.whiteboard_group)

  override val group_failed: String get() = context.getString(R.string.group_failed)

  override val group_selected: String get() = context.getString(R.string.group_selected)

  override val whiteboard_height: String get() = context.getString(R.string.whiteboard_height)

  override val whiteboard_here: String get() = context.getString(R.string.whiteboard_here)

  override val whiteboard_pen_highlighter: String get() =
      context.getString(R.string.whiteboard_pen_highlighter)

  override val whiteboard_image: String get() = context.getString(R.string.whiteboard_image)

  override val image_selected: String get() = context.getString(R.string.image_selected)

  override val invalid_video_link: String get() = context.getString(R.string.invalid_video_link)

  override val whiteboard_item: String get() = context.getString(R.string.whiteboard_item)

  override val whiteboard_journal_entry: String get() =
      context.getString(R.string.whiteboard_journal_entry)

  override val whiteboard_large: String get() = context.getString(R.string.whiteboard_large)

  override val whiteboard_gradient_linear: String get() =
      context.getString(R.string.whiteboard_gradient_linear)

  override val link_color: String get() = context.getString(R.string.link_color)

  override val link_target: String get() = context.getString(R.string.link_target)

  override val link_a_note_task_habit: String get() =
      context.getString(R.string.link_a_note_task_habit)

  override val whiteboard_web_subtitle: String get() =
      context.getString(R.string.whiteboard_web_subtitle)

  override val whiteboard_map_subtitle: String get() =
      context.getString(R.string.whiteboard_map_subtitle)

  override val whiteboard_lock: String get() = context.getString(R.string.whiteboard_lock)

  override val lock_aspect_ratio: String get() = context.getString(R.string.lock_aspect_ratio)

  override val whiteboard_pen_marker: String get() =
      context.getString(R.string.whiteboard_pen_marker)

  override val maximum_group_depth_reached: String get() =
      context.getString(R.string.maximum_group_depth_reached)

  override val whiteboard_mindmap: String get() = context.getString(R.string.whiteboard_mindmap)

  override val whiteboard_mindmap_node: String get() =
      context.getString(R.string.whiteboard_mindmap_node)

  override val minimize: String get() = context.getString(R.string.minimize)

  override val missing_reference: String get() = context.getString(R.string.missing_reference)

  override val whiteboard_month_planner_label: String get() =
      context.getString(R.string.whiteboard_month_planner_label)

  override val whiteboard_calendar_subtitle: String get() =
      context.getString(R.string.whiteboard_calendar_subtitle)

  override val whiteboard_mood_distribution: String get() =
      context.getString(R.string.whiteboard_mood_distribution)

  override val whiteboard_mood_level_title: String get() =
      context.getString(R.string.whiteboard_mood_level_title)

  override val more_actions: String get() = context.getString(R.string.more_actions)

  override val more_colors: String get() = context.getString(R.string.more_colors)

  override val whiteboard_frame_subtitle: String get() =
      context.getString(R.string.whiteboard_frame_subtitle)

  override val whiteboard_navigate: String get() = context.getString(R.string.whiteboard_navigate)
}
