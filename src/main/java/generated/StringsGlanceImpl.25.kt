package generated

import android.content.Context
import org.torsavan.diary.R

// Implements the Strings interface by looking up subscription, premium, FAQ,
// whiteboard and general UI labels from the Android resources, and by formatting
// the ones that take arguments.
class StringsGlanceImpl(
  private val context: Context,
) : Strings {
  /**
   * Every member calls getString on each access and caches nothing, so text always follows the
   * current resources and configuration of the held context, including its locale. The context is
   * held for this object's whole lifetime. Arguments are passed by position, so getInit fills the
   * first placeholder and getPrice the second. Swapping them silently swaps the two values in the
   * output.
   */
  override fun description_yearly_subscription_with_trial(
    getInit: String,
    getPrice: String,
  ): String = context.getString(R.string.description_yearly_subscription_with_trial, getInit, getPrice)

  /**
   * Same argument order as the trial variant. A placeholder the resource expects but no argument
   * supplies makes formatting throw at call time rather than print a blank.
   */
  override fun description_yearly_subscription_no_trial(
    getInit: String,
    getPrice: String,
  ): String = context.getString(R.string.description_yearly_subscription_no_trial, getInit, getPrice)

  /**
   * Plain lookups like this one apply no formatting arguments. A resource containing placeholders
   * is returned as stored.
   */
  override val description_lifetime_offer: String
    get() = context.getString(R.string.description_lifetime_offer)

  override val subscription_start_free_trial: String
    get() = context.getString(R.string.subscription_start_free_trial)

  override val subscription_get_premium: String
    get() = context.getString(R.string.subscription_get_premium)

  override val subscription_continue_free: String
    get() = context.getString(R.string.subscription_continue_free)

  override val subscription_upgrade_experience: String
    get() = context.getString(R.string.subscription_upgrade_experience)

  override val subscription_call_to_action: String
    get() = context.getString(R.string.subscription_call_to_action)

  override val faq_long: String
    get() = context.getString(R.string.faq_long)

  override val faq_security: String
    get() = context.getString(R.string.faq_security)

  override val faq_security_answer: String
    get() = context.getString(R.string.faq_security_answer)

  override val faq_storage_limit: String
    get() = context.getString(R.string.faq_storage_limit)

  override val faq_storage_limit_answer: String
    get() = context.getString(R.string.faq_storage_limit_answer)

  override val cta_join_community: String
    get() = context.getString(R.string.cta_join_community)

  override val announcement_product_hunt_title: String
    get() = context.getString(R.string.announcement_product_hunt_title)

  override val announcement_product_hunt_subtitle: String
    get() = context.getString(R.string.announcement_product_hunt_subtitle)

  override val announcement_product_hunt_button: String
    get() = context.getString(R.string.announcement_product_hunt_button)

  override val announcement_video_series_title: String
    get() = context.getString(R.string.announcement_video_series_title)

  override val announcement_video_series_subtitle: String
    get() = context.getString(R.string.announcement_video_series_subtitle)

  override val please_upgrade_from_mobile: String
    get() = context.getString(R.string.please_upgrade_from_mobile)

  override val subscription_upgrade: String
    get() = context.getString(R.string.subscription_upgrade)

  /**
   * getPercentage is an Int, so the resource has to format it as an integer. With "%d", 30 and
   * "Friday" become "30" and "Friday" in their placeholders. A float or string specifier for that
   * slot throws when called. Any percent sign inside the resource text is handled by the format
   * string itself, not added here.
   */
  override fun subscription_sale_until(
    getPercentage: Int,
    getText: String,
  ): String = context.getString(R.string.subscription_sale_until, getPercentage, getText)

  override val subscription_get_more: String
    get() = context.getString(R.string.subscription_get_more)

  override val label_premium: String
    get() = context.getString(R.string.label_premium)

  override val feature_unlimited_items: String
    get() = context.getString(R.string.feature_unlimited_items)

  override val feature_sync: String
    get() = context.getString(R.string.feature_sync)

  override val feature_include_photos_and_files: String
    get() = context.getString(R.string.feature_include_photos_and_files)

  override val feature_no_ads: String
    get() = context.getString(R.string.feature_no_ads)

  override val feature_unlimited_private_notes: String
    get() = context.getString(R.string.feature_unlimited_private_notes)

  override val feature_outline_note_mirroring: String
    get() = context.getString(R.string.feature_outline_note_mirroring)

  override val premium_feature: String
    get() = context.getString(R.string.premium_feature)

  override val upgrade_to_premium: String
    get() = context.getString(R.string.upgrade_to_premium)

  override val included_in_premium: String
    get() = context.getString(R.string.included_in_premium)

  override val premium: String
    get() = context.getString(R.string.premium)

  override val pro_features: String
    get() = context.getString(R.string.pro_features)

  override val via_appsumo: String
    get() = context.getString(R.string.via_appsumo)

  override val lifetime_pro_appsumo: String
    get() = context.getString(R.string.lifetime_pro_appsumo)

  override val edit_display_name: String
    get() = context.getString(R.string.edit_display_name)

  override val your_name: String
    get() = context.getString(R.string.your_name)

  override val change_avatar: String
    get() = context.getString(R.string.change_avatar)

  override val premium_black: String
    get() = context.getString(R.string.premium_black)

  override val premium_black_friday_subtitle: String
    get() = context.getString(R.string.premium_black_friday_subtitle)

  override val premium_black_friday_title: String
    get() = context.getString(R.string.premium_black_friday_title)

  override val premium_buy_now: String
    get() = context.getString(R.string.premium_buy_now)

  override val premium_checkout_opened_notice: String
    get() = context.getString(R.string.premium_checkout_opened_notice)

  override val premium_deal: String
    get() = context.getString(R.string.premium_deal)

  override val premium_manage_subscription_notice: String
    get() = context.getString(R.string.premium_manage_subscription_notice)

  override val premium_sale: String
    get() = context.getString(R.string.premium_sale)

  override val premium_your_account: String
    get() = context.getString(R.string.premium_your_account)

  override val promo_appsumo_success: String
    get() = context.getString(R.string.promo_appsumo_success)

  override val promo_code_already_used: String
    get() = context.getString(R.string.promo_code_already_used)

  /**
   * The day count is passed as a number, not as pre-built text, so digits follow the context
   * locale's number formatting where the specifier allows it.
   */
  override fun promo_one_month_pro_activated(getDays: Int): String =
      context.getString(R.string.promo_one_month_pro_activated, getDays)

  override val whiteboard_card: String
    get() = context.getString(R.string.whiteboard_card)

  override val whiteboard_snapshot_load_failed: String
    get() = context.getString(R.string.whiteboard_snapshot_load_failed)

  override val whiteboard_file_manager_title: String
    get() = context.getString(R.string.whiteboard_file_manager_title)

  override val whiteboard_node: String
    get() = context.getString(R.string.whiteboard_node)

  override val whiteboard_snapshot_not_found: String
    get() = context.getString(R.string.whiteboard_snapshot_not_found)

  override val whiteboard_view_source_note: String
    get() = context.getString(R.string.whiteboard_view_source_note)

  override val hex_color_hint: String
    get() = context.getString(R.string.hex_color_hint)

  /**
   * getString applies no plural rules, so the same text pattern is used for every count. The
   * singular wording lives in one_filter, and the caller decides which of the two to show. With 3,
   * the count is inserted into the n_filters pattern as-is.
   */
  override fun n_filters(getFilters: Int): String =
      context.getString(R.string.n_filters, getFilters)

  /**
   * Same pattern as n_filters. The caller picks one_image_added for a single image, since this
   * member never switches wording by count.
   */
  override fun n_images_added(getImages: Int): String =
      context.getString(R.string.n_images_added, getImages)

  /**
   * getMore is inserted unchanged, including zero or a negative value. Any range check belongs to
   * the caller.
   */
  override fun and_n_more(getMore: Int): String =
      context.getString(R.string.and_n_more, getMore)

  /**
   * This is the counterpart to n_filters and takes no argument, so it is read whole and never
   * formatted.
   */
  override val one_filter: String
    get() = context.getString(R.string.one_filter)

  /**
   * This is the counterpart to n_images_added and is read the same way, with no count applied.
   */
  override val one_image_added: String
    get() = context.getString(R.string.one_image_added)

  override val adaptive_colors: String
    get() = context.getString(R.string.adaptive_colors)

  override val add_element: String
    get() = context.getString(R.string.add_element)

  override val add_child_node: String
    get() = context.getString(R.string.add_child_node)

  /**
   * This is a separate resource from add_element even where both show the same text. Editing one
   * does not change the other.
   */
  override val add_element_2: String
    get() = context.getString(R.string.add_element_2)

  override val add_mindmap_node: String
    get() = context.getString(R.string.add_mindmap_node)

  override val add_nodes: String
    get() = context.getString(R.string.add_nodes)

  override val add_text: String
    get() = context.getString(R.string.add_text)

  override val add_top_level_node: String
    get() = context.getString(R.string.add_top_level_node)

  /**
   * This resource name ends in a suffix that keeps it distinct from any similarly named entry. The
   * lookup is by this exact name only.
   */
  override val advanced_2: String
    get() = context.getString(R.string.advanced_2)

  override val align_center: String
    get() = context.getString(R.string.align_center)

  override val align_left: String
    get() = context.getString(R.string.align_left)

  override val align_right: String
    get() = context.getString(R.string.align_right)

  override val all_goals: String
    get() = context.getString(R.string.all_goals)

  override val all_tasks: String
    get() = context.getString(R.string.all_tasks)

  override val whiteboard_angle: String
    get() = context.getString(R.string.whiteboard_angle)

  override val auto_height: String
    get() = context.getString(R.string.auto_height)

  override val whiteboard_back: String
    get() = context.getString(R.string.whiteboard_back)

  /**
   * This is a different resource from whiteboard_back, so the two can be translated independently.
   */
  override val text_toolbar_back: String
    get() = context.getString(R.string.text_toolbar_back)

  override val whiteboard_background: String
    get() = context.getString(R.string.whiteboard_background)

  /**
   * background_color_2 is distinct from whiteboard_background, and each property reads only its
   * own entry.
   */
  override val background_color_2: String
    get() = context.getString(R.string.background_color_2)

  override val whiteboard_balanced: String
    get() = context.getString(R.string.whiteboard_balanced)

  override val balanced_layout: String
    get() = context.getString(R.string.balanced_layout)

  override val whiteboard_bookmark: String
    get() = context.getString(R.string.whiteboard_bookmark)

  override val whiteboard_bookmarks: String
    get() = context.getString(R.string.whiteboard_bookmarks)

  override val border_radius: String
    get() = context.getString(R.string.border_radius)

  override val bring_to_front: String
    get() = context.getString(R.string.bring_to_front)

  override val whiteboard_file_manager_subtitle: String
    get() = context.getString(R.string.whiteboard_file_manager_subtitle)

  override val whiteboard_pen_brush: String
    get() = context.getString(R.string.whiteboard_pen_brush)

  override val whiteboard_calendar_session_title: String
    get() = context.getString(R.string.whiteboard_calendar_session_title)

  override val whiteboard_canvas: String
    get() = context.getString(R.string.whiteboard_canvas)

  override val canvas_size: String
    get() = context.getString(R.string.canvas_size)

  override val card_color: String
    get() = context.getString(R.string.card_color)

  override val choose_image: String
    get() = context.getString(R.string.choose_image)

  override val choose_shape: String
    get() = context.getString(R.string.choose_shape)

  override val whiteboard_timeline_subtitle: String
    get() = context.getString(R.string.whiteboard_timeline_subtitle)

  override val clamped_to_max_supported_resolution: String
    get() = context.getString(R.string.clamped_to_max_supported_resolution)

  override val clear_place: String
    get() = context.getString(R.string.clear_place)

  override val clear_range: String
    get() = context.getString(R.string.clear_range)

  override val clear_search: String
    get() = context.getString(R.string.clear_search)

  override val close_drawing_tools: String
    get() = context.getString(R.string.close_drawing_tools)

  /**
   * This is the last plain lookup. Any member added to Strings needs a matching override here, or
   * this class no longer compiles.
   */
  override val color_mode_pick_a_color_first: String
    get() = context.getString(R.string.color_mode_pick_a_color_first)

}
