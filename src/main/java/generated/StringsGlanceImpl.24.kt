package generated

import android.content.Context
import org.torsavan.diary.R

// Implements the Strings interface by reading localized text from Android resources through a
// Context, covering in-app guide titles and descriptions, network and China mode labels,
// subscription and promo code texts, premium feature names, and FAQ entries.
class StringsGlanceImpl(private val context: Context) : Strings {

    /**
     * Every property here has a custom getter, so nothing is cached. Each read calls getString
     * again and returns whatever the held Context's resources give at that moment. The instance
     * also keeps a strong reference to that Context for as long as it lives.
     */
    override val in_app_guide_filter_search_title: String
        get() = context.getString(R.string.in_app_guide_filter_search_title)

    override val in_app_guide_expand_search_title: String
        get() = context.getString(R.string.in_app_guide_expand_search_title)

    override val in_app_guide_organize_entry_title: String
        get() = context.getString(R.string.in_app_guide_organize_entry_title)

    override val in_app_guide_add_top_photos_title: String
        get() = context.getString(R.string.in_app_guide_add_top_photos_title)

    override val in_app_guide_add_content_photos_title: String
        get() = context.getString(R.string.in_app_guide_add_content_photos_title)

    override val in_app_guide_entry_menu_title: String
        get() = context.getString(R.string.in_app_guide_entry_menu_title)

    override val in_app_guide_track_mood_title: String
        get() = context.getString(R.string.in_app_guide_track_mood_title)

    override val in_app_guide_add_places_title: String
        get() = context.getString(R.string.in_app_guide_add_places_title)

    override val in_app_guide_add_organizers_title: String
        get() = context.getString(R.string.in_app_guide_add_organizers_title)

    override val in_app_guide_filter_search_desc: String
        get() = context.getString(R.string.in_app_guide_filter_search_desc)

    override val in_app_guide_expand_search_desc: String
        get() = context.getString(R.string.in_app_guide_expand_search_desc)

    override val in_app_guide_entry_menu_desc: String
        get() = context.getString(R.string.in_app_guide_entry_menu_desc)

    override val in_app_guide_track_mood_desc: String
        get() = context.getString(R.string.in_app_guide_track_mood_desc)

    override val in_app_guide_add_places_desc: String
        get() = context.getString(R.string.in_app_guide_add_places_desc)

    override val china_network_mode: String
        get() = context.getString(R.string.china_network_mode)

    override val enable_china_mode: String
        get() = context.getString(R.string.enable_china_mode)

    override val reset_china_mode: String
        get() = context.getString(R.string.reset_china_mode)

    override val china_network_auto: String
        get() = context.getString(R.string.china_network_auto)

    override val china_network_manual: String
        get() = context.getString(R.string.china_network_manual)

    override val global_network_auto: String
        get() = context.getString(R.string.global_network_auto)

    override val global_network_manual: String
        get() = context.getString(R.string.global_network_manual)

    override val settings_hide_all_day_block_when_empty: String
        get() = context.getString(R.string.settings_hide_all_day_block_when_empty)

    override val settings_not_available_on_this_platform: String
        get() = context.getString(R.string.settings_not_available_on_this_platform)

    override val settings_only_for_today_and_past_days: String
        get() = context.getString(R.string.settings_only_for_today_and_past_days)

    /**
     * This reads its own resource id, separate from china_network_auto. The two properties can
     * hold different text even though their names look alike.
     */
    override val network_china_auto: String
        get() = context.getString(R.string.network_china_auto)

    override val network_china_manual: String
        get() = context.getString(R.string.network_china_manual)

    override val network_global_auto: String
        get() = context.getString(R.string.network_global_auto)

    override val network_global_manual: String
        get() = context.getString(R.string.network_global_manual)

    override val subscription_monthly: String
        get() = context.getString(R.string.subscription_monthly)

    override val subscription_yearly: String
        get() = context.getString(R.string.subscription_yearly)

    override val subscription_option_free: String
        get() = context.getString(R.string.subscription_option_free)

    override val upgrade_button: String
        get() = context.getString(R.string.upgrade_button)

    override val lifetime: String
        get() = context.getString(R.string.lifetime)

    override val subscription_trial_days: String
        get() = context.getString(R.string.subscription_trial_days)

    override val upgrade_to_premium_message: String
        get() = context.getString(R.string.upgrade_to_premium_message)

    override val manage_subscription_lifetime_description: String
        get() = context.getString(R.string.manage_subscription_lifetime_description)

    override val manage_subscription: String
        get() = context.getString(R.string.manage_subscription)

    override val join_the_facebook_vip_group_title: String
        get() = context.getString(R.string.join_the_facebook_vip_group_title)

    override val join_the_facebook_vip_group_content: String
        get() = context.getString(R.string.join_the_facebook_vip_group_content)

    override val join_button: String
        get() = context.getString(R.string.join_button)

    /**
     * getString formats the resource with String.format, so the Int fills the resource's integer
     * placeholder. For example, 30 turns a "%d days" style text into "30 days". If the resource
     * uses a placeholder that cannot take an Int, String.format throws
     * IllegalFormatConversionException when this is read, not when the app is built.
     */
    override fun money_back_guarantee(value: Int): String = context.getString(R.string.money_back_guarantee, value)

    override val subscription_current_plan: String
        get() = context.getString(R.string.subscription_current_plan)

    override val join_facebook_vip_group: String
        get() = context.getString(R.string.join_facebook_vip_group)

    /**
     * The value is placed into the text unchanged. Any localization of the feature name has to
     * happen before it is passed in.
     */
    override fun this_feature_is_premium_only(value: String): String =
        context.getString(R.string.this_feature_is_premium_only, value)

    /**
     * The price arrives as a ready-made String and is inserted as it is. Currency symbol and
     * separators therefore come from the caller, not from any number formatting here.
     */
    override fun monthly_subscription_price(value: String): String =
        context.getString(R.string.monthly_subscription_price, value)

    override val monthly_subscription_billed_rate: String
        get() = context.getString(R.string.monthly_subscription_billed_rate)

    /**
     * Like the monthly price, this value is inserted verbatim. Only the surrounding text is
     * localized here.
     */
    override fun yearly_subscription_price(value: String): String =
        context.getString(R.string.yearly_subscription_price, value)

    override val yearly_subscription_billed_rate: String
        get() = context.getString(R.string.yearly_subscription_billed_rate)

    override val no_subscription_description: String
        get() = context.getString(R.string.no_subscription_description)

    override val subscription_description: String
        get() = context.getString(R.string.subscription_description)

    override val subscription_your_plan: String
        get() = context.getString(R.string.subscription_your_plan)

    override val failed_to_load_subscription_info: String
        get() = context.getString(R.string.failed_to_load_subscription_info)

    override val premium_features: String
        get() = context.getString(R.string.premium_features)

    override val upgrade: String
        get() = context.getString(R.string.upgrade)

    override val faq: String
        get() = context.getString(R.string.faq)

    override val faq_1_question: String
        get() = context.getString(R.string.faq_1_question)

    override val faq_1_answer: String
        get() = context.getString(R.string.faq_1_answer)

    override val faq_2_question: String
        get() = context.getString(R.string.faq_2_question)

    override val faq_2_answer: String
        get() = context.getString(R.string.faq_2_answer)

    override val faq_3_question: String
        get() = context.getString(R.string.faq_3_question)

    override val faq_3_answer: String
        get() = context.getString(R.string.faq_3_answer)

    override val faq_4_question: String
        get() = context.getString(R.string.faq_4_question)

    override val faq_4_answer: String
        get() = context.getString(R.string.faq_4_answer)

    override val faq_5_question: String
        get() = context.getString(R.string.faq_5_question)

    override val faq_5_answer: String
        get() = context.getString(R.string.faq_5_answer)

    override val faq_6_question: String
        get() = context.getString(R.string.faq_6_question)

    override val faq_6_answer: String
        get() = context.getString(R.string.faq_6_answer)

    override val annually: String
        get() = context.getString(R.string.annually)

    override val unlock_all_premium_features: String
        get() = context.getString(R.string.unlock_all_premium_features)

    override val purchase_options: String
        get() = context.getString(R.string.purchase_options)

    override val restore_purchase: String
        get() = context.getString(R.string.restore_purchase)

    override val have_a_promo_code: String
        get() = context.getString(R.string.have_a_promo_code)

    override val enter_promo_code: String
        get() = context.getString(R.string.enter_promo_code)

    override val redeem: String
        get() = context.getString(R.string.redeem)

    override val promo_code_invalid: String
        get() = context.getString(R.string.promo_code_invalid)

    override val promo_code_expired: String
        get() = context.getString(R.string.promo_code_expired)

    override val promo_code_partner_unavailable: String
        get() = context.getString(R.string.promo_code_partner_unavailable)

    override val promo_code_already_redeemed: String
        get() = context.getString(R.string.promo_code_already_redeemed)

    override val partner_discount_active: String
        get() = context.getString(R.string.partner_discount_active)

    /**
     * The lifetime price is a preformatted String that goes into the resource's single
     * placeholder.
     */
    override fun partner_discount_lifetime_price(value: String): String =
        context.getString(R.string.partner_discount_lifetime_price, value)

    override fun partner_discount_expires(value: String): String =
        context.getString(R.string.partner_discount_expires, value)

    /**
     * The Int goes into the resource text through String.format, the same way as in
     * money_back_guarantee. The resource must use an integer placeholder, or this throws
     * IllegalFormatConversionException at call time.
     */
    override fun promo_month_activated(value: Int): String = context.getString(R.string.promo_month_activated, value)

    override val error_your_account_does_not_have_permission_to_make_payment: String
        get() = context.getString(R.string.error_your_account_does_not_have_permission_to_make_payment)

    /**
     * The two arguments are passed in order, so first fills the first placeholder and second fills
     * the second. Swapping them still compiles but puts the values in the wrong places in the
     * text. If the resource had more placeholders than arguments, String.format would throw
     * MissingFormatArgumentException.
     */
    override fun subscription_price_after_x_is_y(first: String, second: String): String =
        context.getString(R.string.subscription_price_after_x_is_y, first, second)

    override fun auto_renew_unless_canceled_after_x(value: String): String =
        context.getString(R.string.auto_renew_unless_canceled_after_x, value)

    override val subscription_promotion: String
        get() = context.getString(R.string.subscription_promotion)

    /**
     * The date arrives as already formatted text. The resource only decides the wording around it,
     * not the date format.
     */
    override fun subscription_premium_until(value: String): String =
        context.getString(R.string.subscription_premium_until, value)

    override val feature_web_access: String
        get() = context.getString(R.string.feature_web_access)

    override val feature_insert_photos_between_text: String
        get() = context.getString(R.string.feature_insert_photos_between_text)

    override val feature_video_support: String
        get() = context.getString(R.string.feature_video_support)

    override val feature_add_photos_to_tracking_records: String
        get() = context.getString(R.string.feature_add_photos_to_tracking_records)

    override val feature_access_to_facebook_support_group: String
        get() = context.getString(R.string.feature_access_to_facebook_support_group)

    override val feature_timer: String
        get() = context.getString(R.string.feature_timer)

    override val feature_google_calendar_integration: String
        get() = context.getString(R.string.feature_google_calendar_integration)

    override val feature_custom_day_themes: String
        get() = context.getString(R.string.feature_custom_day_themes)

    override val feature_unlock_all_day_themes: String
        get() = context.getString(R.string.feature_unlock_all_day_themes)

    override val feature_custom_day_blocks: String
        get() = context.getString(R.string.feature_custom_day_blocks)

    /**
     * first and second are passed positionally to the resource text, so the caller's order must
     * match the order of the resource's placeholders.
     */
    override fun description_monthly_subscription_with_trial(first: String, second: String): String =
        context.getString(R.string.description_monthly_subscription_with_trial, first, second)

    /**
     * This keeps the same argument order as the trial variant, so callers can pass the same two
     * values to either one.
     */
    override fun description_monthly_subscription_no_trial(first: String, second: String): String =
        context.getString(R.string.description_monthly_subscription_no_trial, first, second)
}
