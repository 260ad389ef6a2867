package generated

import android.content.Context
import org.torsavan.diary.R

// Strings implementation that reads whiteboard and navigation text from the app resources.
class StringsGlanceImpl(
  private val context: Context
) : Strings {
  /**
   * Every property here is a getter that calls getString on each read, and nothing is cached. The
   * text therefore always reflects the resources of the context held by this instance at the
   * moment of the read. Storing the result elsewhere freezes it. The context is kept for this
   * object's lifetime, so passing an Activity keeps that Activity reachable for as long as this
   * object is.
   */
  override val navigate_to_a_frame_element_or_position: String
    get() = context.getString(R.string.navigate_to_a_frame_element_or_position)

  override val navigate_to_where_the_viewport_is_now: String
    get() = context.getString(R.string.navigate_to_where_the_viewport_is_now)

  override val navigation_anchor_on_the_canvas: String
    get() = context.getString(R.string.navigation_anchor_on_the_canvas)

  override val whiteboard_navigator: String
    get() = context.getString(R.string.whiteboard_navigator)

  override val no_matches: String
    get() = context.getString(R.string.no_matches)

  override val no_place: String
    get() = context.getString(R.string.no_place)

  override val no_range_set: String
    get() = context.getString(R.string.no_range_set)

  override val node_title: String
    get() = context.getString(R.string.node_title)

  override val whiteboard_nodes: String
    get() = context.getString(R.string.whiteboard_nodes)

  override val nothing_to_export: String
    get() = context.getString(R.string.nothing_to_export)

  override val only_50_images_can_be_added_at_once: String
    get() = context.getString(R.string.only_50_images_can_be_added_at_once)

  override val whiteboard_opacity: String
    get() = context.getString(R.string.whiteboard_opacity)

  override val whiteboard_open_in_youtube: String
    get() = context.getString(R.string.whiteboard_open_in_youtube)

  override val whiteboard_open_in_browser: String
    get() = context.getString(R.string.whiteboard_open_in_browser)

  override val whiteboard_open_node: String
    get() = context.getString(R.string.whiteboard_open_node)

  override val whiteboard_open_page: String
    get() = context.getString(R.string.whiteboard_open_page)

  override val whiteboard_open_player: String
    get() = context.getString(R.string.whiteboard_open_player)

  override val operation_failed: String
    get() = context.getString(R.string.operation_failed)

  override val whiteboard_padding: String
    get() = context.getString(R.string.whiteboard_padding)

  override val whiteboard_panel: String
    get() = context.getString(R.string.whiteboard_panel)

  override val panel_not_found: String
    get() = context.getString(R.string.panel_not_found)

  override val whiteboard_panels_subtitle: String
    get() = context.getString(R.string.whiteboard_panels_subtitle)

  override val paste_svg_code: String
    get() = context.getString(R.string.paste_svg_code)

  override val paste_svg_code_2: String
    get() = context.getString(R.string.paste_svg_code_2)

  override val whiteboard_pen_pen: String
    get() = context.getString(R.string.whiteboard_pen_pen)

  override val pen_color: String
    get() = context.getString(R.string.pen_color)

  override val pen_size: String
    get() = context.getString(R.string.pen_size)

  override val pen_type_change_via_pen_picker: String
    get() = context.getString(R.string.pen_type_change_via_pen_picker)

  override val whiteboard_pen_pencil: String
    get() = context.getString(R.string.whiteboard_pen_pencil)

  override val whiteboard_image_subtitle: String
    get() = context.getString(R.string.whiteboard_image_subtitle)

  override val pick_svg_file: String
    get() = context.getString(R.string.pick_svg_file)

  override val whiteboard_pin_place_subtitle: String
    get() = context.getString(R.string.whiteboard_pin_place_subtitle)

  override val whiteboard_bg_plain: String
    get() = context.getString(R.string.whiteboard_bg_plain)

  override val whiteboard_planners_section: String
    get() = context.getString(R.string.whiteboard_planners_section)

  override val whiteboard_play: String
    get() = context.getString(R.string.whiteboard_play)

  /**
   * The string is passed as the single format argument, so any %s-style placeholder in the
   * resource takes it as-is. A numeric placeholder there throws IllegalFormatConversionException
   * when this is called.
   */
  override fun whiteboard_play_title(vars: String): String =
    context.getString(R.string.whiteboard_play_title, vars)

  override val whiteboard_quality: String
    get() = context.getString(R.string.whiteboard_quality)

  override val whiteboard_inbox_subtitle: String
    get() = context.getString(R.string.whiteboard_inbox_subtitle)

  override val whiteboard_gradient_radial: String
    get() = context.getString(R.string.whiteboard_gradient_radial)

  override val whiteboard_shape_subtitle: String
    get() = context.getString(R.string.whiteboard_shape_subtitle)

  override val remove_text: String
    get() = context.getString(R.string.remove_text)

  override val reset_curve: String
    get() = context.getString(R.string.reset_curve)

  override val reset_zoom: String
    get() = context.getString(R.string.reset_zoom)

  override val reset_curve_2: String
    get() = context.getString(R.string.reset_curve_2)

  override val whiteboard_resize: String
    get() = context.getString(R.string.whiteboard_resize)

  override val resize_element: String
    get() = context.getString(R.string.resize_element)

  override val whiteboard_right: String
    get() = context.getString(R.string.whiteboard_right)

  override val right_only: String
    get() = context.getString(R.string.right_only)

  override val rotate_element: String
    get() = context.getString(R.string.rotate_element)

  override val whiteboard_svg: String
    get() = context.getString(R.string.whiteboard_svg)

  override val svg_color: String
    get() = context.getString(R.string.svg_color)

  override val save_as_image: String
    get() = context.getString(R.string.save_as_image)

  override val save_as_template: String
    get() = context.getString(R.string.save_as_template)

  override val search_elements: String
    get() = context.getString(R.string.search_elements)

  override val select_all: String
    get() = context.getString(R.string.select_all)

  override val send_to_back: String
    get() = context.getString(R.string.send_to_back)

  override val whiteboard_shape: String
    get() = context.getString(R.string.whiteboard_shape)

  override val shape_fill: String
    get() = context.getString(R.string.shape_fill)

  override val shape_type: String
    get() = context.getString(R.string.shape_type)

  override val whiteboard_single_panel_subtitle: String
    get() = context.getString(R.string.whiteboard_single_panel_subtitle)

  override val whiteboard_small: String
    get() = context.getString(R.string.whiteboard_small)

  override val whiteboard_fill_solid: String
    get() = context.getString(R.string.whiteboard_fill_solid)

  override val start_arrow: String
    get() = context.getString(R.string.start_arrow)

  override val start_arrow_2: String
    get() = context.getString(R.string.start_arrow_2)

  override val whiteboard_sticker: String
    get() = context.getString(R.string.whiteboard_sticker)

  override val whiteboard_sticker_subtitle: String
    get() = context.getString(R.string.whiteboard_sticker_subtitle)

  override val whiteboard_connector_straight: String
    get() = context.getString(R.string.whiteboard_connector_straight)

  override val stroke_color: String
    get() = context.getString(R.string.stroke_color)

  override val stroke_color_2: String
    get() = context.getString(R.string.stroke_color_2)

  override val stroke_width: String
    get() = context.getString(R.string.stroke_width)

  override val whiteboard_gradient_sweep: String
    get() = context.getString(R.string.whiteboard_gradient_sweep)

  override val whiteboard_tap_to_launch_view: String
    get() = context.getString(R.string.whiteboard_tap_to_launch_view)

  override val target_anchor: String
    get() = context.getString(R.string.target_anchor)

  override val whiteboard_tasks_subtitle: String
    get() = context.getString(R.string.whiteboard_tasks_subtitle)

  override val template_name: String
    get() = context.getString(R.string.template_name)

  override val whiteboard_card_subtitle: String
    get() = context.getString(R.string.whiteboard_card_subtitle)

  override val text_color: String
    get() = context.getString(R.string.text_color)

  override val whiteboard_month_planner_subtitle: String
    get() = context.getString(R.string.whiteboard_month_planner_subtitle)

  override val this_video_can_t_be_played_here: String
    get() = context.getString(R.string.this_video_can_t_be_played_here)

  override val whiteboard_week_planner_subtitle: String
    get() = context.getString(R.string.whiteboard_week_planner_subtitle)

  /**
   * The count is the only format argument, so the resource's first placeholder must accept an Int,
   * such as %d. A conversion that does not fit an Int, like %f, throws
   * IllegalFormatConversionException when this is called, not at build time.
   */
  override fun whiteboard_pro_limit_reached(vard: Int): String =
    context.getString(R.string.whiteboard_pro_limit_reached, vard)

  override val tint_color: String
    get() = context.getString(R.string.tint_color)

  override val tint_only_applies_to_svg_images: String
    get() = context.getString(R.string.tint_only_applies_to_svg_images)

  override val whiteboard_day_planner_subtitle: String
    get() = context.getString(R.string.whiteboard_day_planner_subtitle)

  override val whiteboard_tracker_subtitle: String
    get() = context.getString(R.string.whiteboard_tracker_subtitle)

  override val whiteboard_tracking_record_title: String
    get() = context.getString(R.string.whiteboard_tracking_record_title)

  override val whiteboard_ungroup: String
    get() = context.getString(R.string.whiteboard_ungroup)

  override val ungroup_failed: String
    get() = context.getString(R.string.ungroup_failed)

  override val whiteboard_unlock: String
    get() = context.getString(R.string.whiteboard_unlock)

  /**
   * Same rule as the pro-limit text. The Int fills the resource's placeholder, so a count of 3
   * yields the text with 3 in place of it. A placeholder that does not fit an Int throws at call
   * time.
   */
  override fun whiteboard_unlock_n_to_delete(vard: Int): String =
    context.getString(R.string.whiteboard_unlock_n_to_delete, vard)

  /**
   * Shares the placeholder rule of the delete variant. Keep both resources using the same kind of
   * integer placeholder so one count suits either message.
   */
  override fun whiteboard_unlock_n_to_duplicate(vard: Int): String =
    context.getString(R.string.whiteboard_unlock_n_to_duplicate, vard)

  override val unlock_aspect_ratio: String
    get() = context.getString(R.string.unlock_aspect_ratio)

  override val unlock_element: String
    get() = context.getString(R.string.unlock_element)

  override val unlock_element_to_delete: String
    get() = context.getString(R.string.unlock_element_to_delete)

  override val unlock_the_locked_element_to_delete: String
    get() = context.getString(R.string.unlock_the_locked_element_to_delete)

  override val unlock_the_locked_element_to_duplicate: String
    get() = context.getString(R.string.unlock_the_locked_element_to_duplicate)

  override val unscheduled_items: String
    get() = context.getString(R.string.unscheduled_items)

  override val unsupported: String
    get() = context.getString(R.string.unsupported)

  override val untitled_frame: String
    get() = context.getString(R.string.untitled_frame)

  override val whiteboard_svg_subtitle: String
    get() = context.getString(R.string.whiteboard_svg_subtitle)

  override val whiteboard_youtube_subtitle: String
    get() = context.getString(R.string.whiteboard_youtube_subtitle)

  override val video_not_found_or_removed: String
    get() = context.getString(R.string.video_not_found_or_removed)

  override val whiteboard_video_drag_hint: String
    get() = context.getString(R.string.whiteboard_video_drag_hint)

  override val views: String
    get() = context.getString(R.string.views)
}
