package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// String lookups for subscription, premium, feature, announcement, whiteboard and
// colour-related text, each one fetched from the environment by its resource id.
class StringsImpl : Strings {
  /**
   * Each member is a getter, not a stored value, so every read calls EnvironmentImpl.getString
   * again and never caches. A caller that keeps the returned text keeps that one result. Turning
   * these into initialised vals would fetch every string once, when StringsImpl is constructed.
   */
  override val error_your_account_does_not_have_permission_to_make_payment: String
    get() = EnvironmentImpl.getString(R.string.error_your_account_does_not_have_permission_to_make_payment)

  /**
   * x fills the first format slot and y the second. Swapping them at a call site swaps them in the
   * text, since both are plain Strings and the compiler cannot catch it.
   */
  override fun subscription_price_after_x_is_y(x: String, y: String): String =
      EnvironmentImpl.getString(R.string.subscription_price_after_x_is_y, x, y)

  /**
   * x is the only format argument. Passing an empty string still succeeds and leaves that slot
   * empty.
   */
  override fun auto_renew_unless_canceled_after_x(x: String): String =
      EnvironmentImpl.getString(R.string.auto_renew_unless_canceled_after_x, x)

  /**
   * Property-style members take no arguments, so their resources are read without format
   * arguments. Any placeholder in that text is not filled from here.
   */
  override val subscription_promotion: String
    get() = EnvironmentImpl.getString(R.string.subscription_promotion)

  /**
   * The backticks only quote the parameter name. The value is forwarded to the resource unchanged
   * as the single format argument.
   */
  override fun subscription_premium_until(`until`: String): String =
      EnvironmentImpl.getString(R.string.subscription_premium_until, `until`)

  override val feature_web_access: String
    get() = EnvironmentImpl.getString(R.string.feature_web_access)

  override val feature_insert_photos_between_text: String
    get() = EnvironmentImpl.getString(R.string.feature_insert_photos_between_text)

  override val feature_video_support: String
    get() = EnvironmentImpl.getString(R.string.feature_video_support)

  override val feature_add_photos_to_tracking_records: String
    get() = EnvironmentImpl.getString(R.string.feature_add_photos_to_tracking_records)

  override val feature_access_to_facebook_support_group: String
    get() = EnvironmentImpl.getString(R.string.feature_access_to_facebook_support_group)

  override val feature_timer: String
    get() = EnvironmentImpl.getString(R.string.feature_timer)

  override val feature_google_calendar_integration: String
    get() = EnvironmentImpl.getString(R.string.feature_google_calendar_integration)

  override val feature_custom_day_themes: String
    get() = EnvironmentImpl.getString(R.string.feature_custom_day_themes)

  override val feature_unlock_all_day_themes: String
    get() = EnvironmentImpl.getString(R.string.feature_unlock_all_day_themes)

  override val feature_custom_day_blocks: String
    get() = EnvironmentImpl.getString(R.string.feature_custom_day_blocks)

  /**
   * This and the next three description_ functions pass first and second in that order to
   * different resource ids. Each resource must expect the same two strings in the same order.
   */
  override fun description_monthly_subscription_with_trial(first: String, second: String): String
      = EnvironmentImpl.getString(R.string.description_monthly_subscription_with_trial, first,
      second)

  override fun description_monthly_subscription_no_trial(first: String, second: String): String =
      EnvironmentImpl.getString(R.string.description_monthly_subscription_no_trial, first, second)

  override fun description_yearly_subscription_with_trial(first: String, second: String): String =
      EnvironmentImpl.getString(R.string.description_yearly_subscription_with_trial, first, second)

  override fun description_yearly_subscription_no_trial(first: String, second: String): String =
      EnvironmentImpl.getString(R.string.description_yearly_subscription_no_trial, first, second)

  override val description_lifetime_offer: String
    get() = EnvironmentImpl.getString(R.string.description_lifetime_offer)

  override val subscription_start_free_trial: String
    get() = EnvironmentImpl.getString(R.string.subscription_start_free_trial)

  override val subscription_get_premium: String
    get() = EnvironmentImpl.getString(R.string.subscription_get_premium)

  override val subscription_continue_free: String
    get() = EnvironmentImpl.getString(R.string.subscription_continue_free)

  override val subscription_upgrade_experience: String
    get() = EnvironmentImpl.getString(R.string.subscription_upgrade_experience)

  override val subscription_call_to_action: String
    get() = EnvironmentImpl.getString(R.string.subscription_call_to_action)

  override val faq_long: String
    get() = EnvironmentImpl.getString(R.string.faq_long)

  override val faq_security: String
    get() = EnvironmentImpl.getString(R.string.faq_security)

  override val faq_security_answer: String
    get() = EnvironmentImpl.getString(R.string.faq_security_answer)

  override val faq_storage_limit: String
    get() = EnvironmentImpl.getString(R.string.faq_storage_limit)

  override val faq_storage_limit_answer: String
    get() = EnvironmentImpl.getString(R.string.faq_storage_limit_answer)

  override val cta_join_community: String
    get() = EnvironmentImpl.getString(R.string.cta_join_community)

  override val announcement_product_hunt_title: String
    get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_title)

  override val announcement_product_hunt_subtitle: String
    get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_subtitle)

  override val announcement_product_hunt_button: String
    get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_button)

  override val announcement_video_series_title: String
    get() = EnvironmentImpl.getString(R.string.announcement_video_series_title)

  override val announcement_video_series_subtitle: String
    get() = EnvironmentImpl.getString(R.string.announcement_video_series_subtitle)

  override val please_upgrade_from_mobile: String
    get() = EnvironmentImpl.getString(R.string.please_upgrade_from_mobile)

  override val subscription_upgrade: String
    get() = EnvironmentImpl.getString(R.string.subscription_upgrade)

  /**
   * days goes in as an Int and until as a String, in that order. The subscription_sale_until
   * resource must expect an integer first and a string second. Reordering either the arguments or
   * the placeholders changes the output.
   */
  override fun subscription_sale_until(days: Int, `until`: String): String =
      EnvironmentImpl.getString(R.string.subscription_sale_until, days, `until`)

  override val subscription_get_more: String
    get() = EnvironmentImpl.getString(R.string.subscription_get_more)

  override val label_premium: String
    get() = EnvironmentImpl.getString(R.string.label_premium)

  override val feature_unlimited_items: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_items)

  override val feature_sync: String
    get() = EnvironmentImpl.getString(R.string.feature_sync)

  override val feature_include_photos_and_files: String
    get() = EnvironmentImpl.getString(R.string.feature_include_photos_and_files)

  override val feature_no_ads: String
    get() = EnvironmentImpl.getString(R.string.feature_no_ads)

  override val feature_unlimited_private_notes: String
    get() = EnvironmentImpl.getString(R.string.feature_unlimited_private_notes)

  override val feature_outline_note_mirroring: String
    get() = EnvironmentImpl.getString(R.string.feature_outline_note_mirroring)

  override val premium_feature: String
    get() = EnvironmentImpl.getString(R.string.premium_feature)

  override val upgrade_to_premium: String
    get() = EnvironmentImpl.getString(R.string.upgrade_to_premium)

  override val included_in_premium: String
    get() = EnvironmentImpl.getString(R.string.included_in_premium)

  /**
   * premium, label_premium and premium_feature are three distinct resource ids. Changing one
   * leaves the others as they are.
   */
  override val premium: String
    get() = EnvironmentImpl.getString(R.string.premium)

  override val pro_features: String
    get() = EnvironmentImpl.getString(R.string.pro_features)

  override val via_appsumo: String
    get() = EnvironmentImpl.getString(R.string.via_appsumo)

  override val lifetime_pro_appsumo: String
    get() = EnvironmentImpl.getString(R.string.lifetime_pro_appsumo)

  override val edit_display_name: String
    get() = EnvironmentImpl.getString(R.string.edit_display_name)

  override val your_name: String
    get() = EnvironmentImpl.getString(R.string.your_name)

  override val change_avatar: String
    get() = EnvironmentImpl.getString(R.string.change_avatar)

  override val premium_black: String
    get() = EnvironmentImpl.getString(R.string.premium_black)

  override val premium_black_friday_subtitle: String
    get() = EnvironmentImpl.getString(R.string.premium_black_friday_subtitle)

  override val premium_black_friday_title: String
    get() = EnvironmentImpl.getString(R.string.premium_black_friday_title)

  override val premium_buy_now: String
    get() = EnvironmentImpl.getString(R.string.premium_buy_now)

  override val premium_checkout_opened_notice: String
    get() = EnvironmentImpl.getString(R.string.premium_checkout_opened_notice)

  override val premium_deal: String
    get() = EnvironmentImpl.getString(R.string.premium_deal)

  override val premium_manage_subscription_notice: String
    get() = EnvironmentImpl.getString(R.string.premium_manage_subscription_notice)

  override val premium_sale: String
    get() = EnvironmentImpl.getString(R.string.premium_sale)

  override val premium_your_account: String
    get() = EnvironmentImpl.getString(R.string.premium_your_account)

  override val promo_appsumo_success: String
    get() = EnvironmentImpl.getString(R.string.promo_appsumo_success)

  override val promo_code_already_used: String
    get() = EnvironmentImpl.getString(R.string.promo_code_already_used)

  /**
   * totalYears is the only format argument passed, and it is an Int. The
   * promo_one_month_pro_activated resource receives no other value to fill.
   */
  override fun promo_one_month_pro_activated(totalYears: Int): String =
      EnvironmentImpl.getString(R.string.promo_one_month_pro_activated, totalYears)

  override val whiteboard_card: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_card)

  override val whiteboard_snapshot_load_failed: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot_load_failed)

  override val whiteboard_file_manager_title: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_file_manager_title)

  override val whiteboard_node: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_node)

  override val whiteboard_snapshot_not_found: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot_not_found)

  override val whiteboard_view_source_note: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_view_source_note)

  override val hex_color_hint: String
    get() = EnvironmentImpl.getString(R.string.hex_color_hint)

  /**
   * The count is forwarded unchanged, with no check for one or zero. Picking n_filters or
   * one_filter is left to the caller, so n_filters(1) returns whatever the n_filters text gives
   * for 1.
   */
  override fun n_filters(count: Int): String = EnvironmentImpl.getString(R.string.n_filters, count)

  /**
   * Like n_filters, this takes any Int as is, and one_image_added is a separate resource. A count
   * of 1 here does not switch to that text.
   */
  override fun n_images_added(count: Int): String =
      EnvironmentImpl.getString(R.string.n_images_added, count)

  /**
   * The count reaches and_n_more unchanged. Zero or a negative value is not filtered out here, so
   * a caller that wants no suffix must skip the call.
   */
  override fun and_n_more(count: Int): String = EnvironmentImpl.getString(R.string.and_n_more, count)

  override val one_filter: String
    get() = EnvironmentImpl.getString(R.string.one_filter)

  override val one_image_added: String
    get() = EnvironmentImpl.getString(R.string.one_image_added)

  override val adaptive_colors: String
    get() = EnvironmentImpl.getString(R.string.adaptive_colors)

  override val add_element: String
    get() = EnvironmentImpl.getString(R.string.add_element)

  override val add_child_node: String
    get() = EnvironmentImpl.getString(R.string.add_child_node)

  /**
   * add_element_2 has its own resource id, separate from add_element. Editing one resource's text
   * leaves the other unchanged.
   */
  override val add_element_2: String
    get() = EnvironmentImpl.getString(R.string.add_element_2)

  override val add_mindmap_node: String
    get() = EnvironmentImpl.getString(R.string.add_mindmap_node)

  override val add_nodes: String
    get() = EnvironmentImpl.getString(R.string.add_nodes)

  override val add_text: String
    get() = EnvironmentImpl.getString(R.string.add_text)

  override val add_top_level_node: String
    get() = EnvironmentImpl.getString(R.string.add_top_level_node)

  /**
   * advanced_2 reads its own resource id. It does not derive from any other entry in this class.
   */
  override val advanced_2: String
    get() = EnvironmentImpl.getString(R.string.advanced_2)

  override val align_center: String
    get() = EnvironmentImpl.getString(R.string.align_center)

  override val align_left: String
    get() = EnvironmentImpl.getString(R.string.align_left)

  override val align_right: String
    get() = EnvironmentImpl.getString(R.string.align_right)

  override val all_goals: String
    get() = EnvironmentImpl.getString(R.string.all_goals)

  override val all_tasks: String
    get() = EnvironmentImpl.getString(R.string.all_tasks)

  override val whiteboard_angle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_angle)

  override val auto_height: String
    get() = EnvironmentImpl.getString(R.string.auto_height)

  override val whiteboard_back: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_back)

  /**
   * text_toolbar_back and whiteboard_back use different resource ids. They can hold different text
   * even though both are labels for going back.
   */
  override val text_toolbar_back: String
    get() = EnvironmentImpl.getString(R.string.text_toolbar_back)

  override val whiteboard_background: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_background)

  /**
   * background_color_2 is separate from whiteboard_background and card_color. Each one resolves
   * its own id.
   */
  override val background_color_2: String
    get() = EnvironmentImpl.getString(R.string.background_color_2)

  override val whiteboard_balanced: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_balanced)

  /**
   * balanced_layout and whiteboard_balanced are two resource ids. Changing one does not change the
   * other.
   */
  override val balanced_layout: String
    get() = EnvironmentImpl.getString(R.string.balanced_layout)

  override val whiteboard_bookmark: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_bookmark)

  override val whiteboard_bookmarks: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_bookmarks)

  override val border_radius: String
    get() = EnvironmentImpl.getString(R.string.border_radius)

  override val bring_to_front: String
    get() = EnvironmentImpl.getString(R.string.bring_to_front)

  override val whiteboard_file_manager_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_file_manager_subtitle)

  override val whiteboard_pen_brush: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_brush)

  override val whiteboard_calendar_session_title: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_calendar_session_title)

  override val whiteboard_canvas: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_canvas)

  override val canvas_size: String
    get() = EnvironmentImpl.getString(R.string.canvas_size)

  override val card_color: String
    get() = EnvironmentImpl.getString(R.string.card_color)

  override val choose_image: String
    get() = EnvironmentImpl.getString(R.string.choose_image)

  override val choose_shape: String
    get() = EnvironmentImpl.getString(R.string.choose_shape)

  override val whiteboard_timeline_subtitle: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_timeline_subtitle)

  override val clamped_to_max_supported_resolution: String
    get() = EnvironmentImpl.getString(R.string.clamped_to_max_supported_resolution)

  override val clear_place: String
    get() = EnvironmentImpl.getString(R.string.clear_place)

  override val clear_range: String
    get() = EnvironmentImpl.getString(R.string.clear_range)

  override val clear_search: String
    get() = EnvironmentImpl.getString(R.string.clear_search)

  override val close_drawing_tools: String
    get() = EnvironmentImpl.getString(R.string.close_drawing_tools)

  /**
   * color_mode_pick_a_color_first sits beside color_mode_adaptive and color_mode_fixed but has no
   * link to them here. Each getter reads its own id.
   */
  override val color_mode_pick_a_color_first: String
    get() = EnvironmentImpl.getString(R.string.color_mode_pick_a_color_first)

  override val color_mode_adaptive: String
    get() = EnvironmentImpl.getString(R.string.color_mode_adaptive)

  override val color_mode_fixed: String
    get() = EnvironmentImpl.getString(R.string.color_mode_fixed)

  override val whiteboard_connect: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_connect)

  override val connect_from_bottom: String
    get() = EnvironmentImpl.getString(R.string.connect_from_bottom)

  override val connect_from_left: String
    get() = EnvironmentImpl.getString(R.string.connect_from_left)

  override val connect_from_mindmap: String
    get() = EnvironmentImpl.getString(R.string.connect_from_mindmap)

  override val connect_from_right: String
    get() = EnvironmentImpl.getString(R.string.connect_from_right)

  override val connect_from_top: String
    get() = EnvironmentImpl.getString(R.string.connect_from_top)

  override val connector_label: String
    get() = EnvironmentImpl.getString(R.string.connector_label)

  override val connector_width: String
    get() = EnvironmentImpl.getString(R.string.connector_width)

  override val connector_color: String
    get() = EnvironmentImpl.getString(R.string.connector_color)

  override val connector_menu: String
    get() = EnvironmentImpl.getString(R.string.connector_menu)

  /**
   * The two image fit labels, contain and cover, are separate resources. This one is unrelated to
   * crop_to_fill further down.
   */
  override val whiteboard_image_fit_contain: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_contain)

  override val convert_to_card: String
    get() = EnvironmentImpl.getString(R.string.convert_to_card)

  override val convert_to_frame: String
    get() = EnvironmentImpl.getString(R.string.convert_to_frame)

  override val convert_to_shape: String
    get() = EnvironmentImpl.getString(R.string.convert_to_shape)

  override val convert_to_text: String
    get() = EnvironmentImpl.getString(R.string.convert_to_text)

  override val whiteboard_image_fit_cover: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_cover)

  override val whiteboard_pen_crayon: String
    get() = EnvironmentImpl.getString(R.string.whiteboard_pen_crayon)

  override val crop_to_fill: String
    get() = EnvironmentImpl.getString(R.string.crop_to_fill)

  override val current_position: String
    get() = EnvironmentImpl.getString(R.string.current_position)
}
