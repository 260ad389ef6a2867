package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Provides the localized string lookups for settings, in-app guide, network,
// subscription, FAQ and promo code texts, each read through EnvironmentImpl.getString.
class StringsImpl : Strings {
    /**
     * Each member is a getter or function with no backing field, so every access calls
     * EnvironmentImpl.getString again and this class keeps nothing between reads. Every key has to
     * exist in R.string, so renaming or deleting a resource makes this file fail to compile rather
     * than fail at runtime. Every name also has to match a member of Strings, because each one
     * overrides it.
     */
    override val dark_theme: String
        get() = EnvironmentImpl.getString(R.string.dark_theme)
    override val first_day_of_week: String
        get() = EnvironmentImpl.getString(R.string.first_day_of_week)
    override val notification_channel_default: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_default)
    override val default_entry_color_dark_theme: String
        get() = EnvironmentImpl.getString(R.string.default_entry_color_dark_theme)
    override val auto_add_location: String
        get() = EnvironmentImpl.getString(R.string.auto_add_location)
    override val notification: String
        get() = EnvironmentImpl.getString(R.string.notification)
    override val set_lock_by_PIN: String
        get() = EnvironmentImpl.getString(R.string.set_lock_by_PIN)
    override val remove_pin: String
        get() = EnvironmentImpl.getString(R.string.remove_pin)
    override val language: String
        get() = EnvironmentImpl.getString(R.string.language)
    override val favorite_colors: String
        get() = EnvironmentImpl.getString(R.string.favorite_colors)
    override val lock_screen_enter_pin_or_use_fingerprint_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_enter_pin_or_use_fingerprint_to_unlock)
    override val lock_screen_enter_pin_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_enter_pin_to_unlock)
    override val privacy_policy_notice: String
        get() = EnvironmentImpl.getString(R.string.privacy_policy_notice)
    override val set_pin: String
        get() = EnvironmentImpl.getString(R.string.set_pin)
    override val set_lock_screen_please_enter_a_new_pin: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_please_enter_a_new_pin)
    override val set_lock_screen_please_reenter_pin: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_please_reenter_pin)
    override val set_lock_screen_pin_not_match: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_pin_not_match)
    override val check_user_guide: String
        get() = EnvironmentImpl.getString(R.string.check_user_guide)
    override val get_the_most_out_of_journal_it: String
        get() = EnvironmentImpl.getString(R.string.get_the_most_out_of_journal_it)
    override val get_the_most_out_of_journal_it_detail: String
        get() = EnvironmentImpl.getString(R.string.get_the_most_out_of_journal_it_detail)
    override val help: String
        get() = EnvironmentImpl.getString(R.string.help)
    override val feedback_or_help: String
        get() = EnvironmentImpl.getString(R.string.feedback_or_help)
    override val feedback_or_help_detail: String
        get() = EnvironmentImpl.getString(R.string.feedback_or_help_detail)
    override val feedback_sent: String
        get() = EnvironmentImpl.getString(R.string.feedback_sent)
    override val user_guide: String
        get() = EnvironmentImpl.getString(R.string.user_guide)
    /**
     * This is a function rather than a val because the text takes a value. vars is passed to
     * EnvironmentImpl.getString as the single format argument, so any placeholder in
     * fingerprint_error_x is filled from it.
     */
    override fun fingerprint_error_x(vars: String): String =
        EnvironmentImpl.getString(R.string.fingerprint_error_x, vars)
    override val fingerprint_error_please_enter_pin_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.fingerprint_error_please_enter_pin_to_unlock)
    override val view_on_app_store: String
        get() = EnvironmentImpl.getString(R.string.view_on_app_store)
    override val view_on_microsoft_store: String
        get() = EnvironmentImpl.getString(R.string.view_on_microsoft_store)
    override val web_version: String
        get() = EnvironmentImpl.getString(R.string.web_version)
    override val font_option_cjk: String
        get() = EnvironmentImpl.getString(R.string.font_option_cjk)
    override val font_option_non_latin: String
        get() = EnvironmentImpl.getString(R.string.font_option_non_latin)
    override val font_option_text_direction: String
        get() = EnvironmentImpl.getString(R.string.font_option_text_direction)
    override val text_direction_rtl: String
        get() = EnvironmentImpl.getString(R.string.text_direction_rtl)
    override val font: String
        get() = EnvironmentImpl.getString(R.string.font)
    override val font_description_suitable_for_western_languages: String
        get() = EnvironmentImpl.getString(R.string.font_description_suitable_for_western_languages)
    override val font_description_support_for_all_languages: String
        get() = EnvironmentImpl.getString(R.string.font_description_support_for_all_languages)
    override val require_download: String
        get() = EnvironmentImpl.getString(R.string.require_download)
    override val button_enable_notification: String
        get() = EnvironmentImpl.getString(R.string.button_enable_notification)
    override val button_watch_video: String
        get() = EnvironmentImpl.getString(R.string.button_watch_video)
    override val guide_intro_screen: String
        get() = EnvironmentImpl.getString(R.string.guide_intro_screen)
    override val title_privacy_policy_updates: String
        get() = EnvironmentImpl.getString(R.string.title_privacy_policy_updates)
    /**
     * Only the body text takes a value here; title_privacy_policy_updates above stays a fixed val.
     */
    override fun notify_privacy_policy_changes(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_privacy_policy_changes, vars)
    override val guide_watch_overview_video: String
        get() = EnvironmentImpl.getString(R.string.guide_watch_overview_video)
    override val setting_default_tab_on_main_screen: String
        get() = EnvironmentImpl.getString(R.string.setting_default_tab_on_main_screen)
    override val settings_use_24_hour_format: String
        get() = EnvironmentImpl.getString(R.string.settings_use_24_hour_format)
    override val settings_auto: String
        get() = EnvironmentImpl.getString(R.string.settings_auto)
    override val cta_app_review: String
        get() = EnvironmentImpl.getString(R.string.cta_app_review)
    /**
     * Unlike view_on_app_store and view_on_microsoft_store, this text takes the target as vars.
     * One resource therefore serves every destination, and the name goes into the placeholder.
     */
    override fun button_leave_a_review_on(vars: String): String =
        EnvironmentImpl.getString(R.string.button_leave_a_review_on, vars)
    override val title_use_on_other_devices: String
        get() = EnvironmentImpl.getString(R.string.title_use_on_other_devices)
    override val guide_use_on_other_devices_google: String
        get() = EnvironmentImpl.getString(R.string.guide_use_on_other_devices_google)
    override val guide_use_on_other_devices_apple: String
        get() = EnvironmentImpl.getString(R.string.guide_use_on_other_devices_apple)
    override val get_started_guide: String
        get() = EnvironmentImpl.getString(R.string.get_started_guide)
    override val get_started_guide_detail: String
        get() = EnvironmentImpl.getString(R.string.get_started_guide_detail)
    override val use_app_on_other_devices: String
        get() = EnvironmentImpl.getString(R.string.use_app_on_other_devices)
    override val button_join_reddit_community: String
        get() = EnvironmentImpl.getString(R.string.button_join_reddit_community)
    override val app_need_update: String
        get() = EnvironmentImpl.getString(R.string.app_need_update)
    override val light: String
        get() = EnvironmentImpl.getString(R.string.light)
    override val dark: String
        get() = EnvironmentImpl.getString(R.string.dark)
    override val reset_in_app_guide: String
        get() = EnvironmentImpl.getString(R.string.reset_in_app_guide)
    override val reset_in_app_guide_confirm: String
        get() = EnvironmentImpl.getString(R.string.reset_in_app_guide_confirm)
    override val in_app_guide_reset_success: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_reset_success)
    override val in_app_guide_filter_search_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_filter_search_title)
    override val in_app_guide_expand_search_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_expand_search_title)
    override val in_app_guide_organize_entry_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_organize_entry_title)
    override val in_app_guide_add_top_photos_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_top_photos_title)
    override val in_app_guide_add_content_photos_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_content_photos_title)
    override val in_app_guide_entry_menu_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_entry_menu_title)
    override val in_app_guide_track_mood_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_track_mood_title)
    override val in_app_guide_add_places_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_places_title)
    override val in_app_guide_add_organizers_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_organizers_title)
    override val in_app_guide_filter_search_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_filter_search_desc)
    override val in_app_guide_expand_search_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_expand_search_desc)
    override val in_app_guide_entry_menu_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_entry_menu_desc)
    override val in_app_guide_track_mood_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_track_mood_desc)
    override val in_app_guide_add_places_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_places_desc)
    /**
     * The china_network_* keys and the network_china_* keys further down are separate resource
     * entries. Editing one group's text leaves the other unchanged.
     */
    override val china_network_mode: String
        get() = EnvironmentImpl.getString(R.string.china_network_mode)
    override val enable_china_mode: String
        get() = EnvironmentImpl.getString(R.string.enable_china_mode)
    override val reset_china_mode: String
        get() = EnvironmentImpl.getString(R.string.reset_china_mode)
    override val china_network_auto: String
        get() = EnvironmentImpl.getString(R.string.china_network_auto)
    override val china_network_manual: String
        get() = EnvironmentImpl.getString(R.string.china_network_manual)
    override val global_network_auto: String
        get() = EnvironmentImpl.getString(R.string.global_network_auto)
    override val global_network_manual: String
        get() = EnvironmentImpl.getString(R.string.global_network_manual)
    override val settings_hide_all_day_block_when_empty: String
        get() = EnvironmentImpl.getString(R.string.settings_hide_all_day_block_when_empty)
    override val settings_not_available_on_this_platform: String
        get() = EnvironmentImpl.getString(R.string.settings_not_available_on_this_platform)
    override val settings_only_for_today_and_past_days: String
        get() = EnvironmentImpl.getString(R.string.settings_only_for_today_and_past_days)
    /**
     * These four mirror the china_network_* and global_network_* entries but read different
     * R.string keys, so the two sets are not interchangeable.
     */
    override val network_china_auto: String
        get() = EnvironmentImpl.getString(R.string.network_china_auto)
    override val network_china_manual: String
        get() = EnvironmentImpl.getString(R.string.network_china_manual)
    override val network_global_auto: String
        get() = EnvironmentImpl.getString(R.string.network_global_auto)
    override val network_global_manual: String
        get() = EnvironmentImpl.getString(R.string.network_global_manual)
    override val subscription_monthly: String
        get() = EnvironmentImpl.getString(R.string.subscription_monthly)
    override val subscription_yearly: String
        get() = EnvironmentImpl.getString(R.string.subscription_yearly)
    override val subscription_option_free: String
        get() = EnvironmentImpl.getString(R.string.subscription_option_free)
    override val upgrade_button: String
        get() = EnvironmentImpl.getString(R.string.upgrade_button)
    override val lifetime: String
        get() = EnvironmentImpl.getString(R.string.lifetime)
    /**
     * This takes no argument, unlike money_back_guarantee, so any day count it shows is fixed in
     * each translation of the resource.
     */
    override val subscription_trial_days: String
        get() = EnvironmentImpl.getString(R.string.subscription_trial_days)
    override val upgrade_to_premium_message: String
        get() = EnvironmentImpl.getString(R.string.upgrade_to_premium_message)
    override val manage_subscription_lifetime_description: String
        get() = EnvironmentImpl.getString(R.string.manage_subscription_lifetime_description)
    override val manage_subscription: String
        get() = EnvironmentImpl.getString(R.string.manage_subscription)
    override val join_the_facebook_vip_group_title: String
        get() = EnvironmentImpl.getString(R.string.join_the_facebook_vip_group_title)
    override val join_the_facebook_vip_group_content: String
        get() = EnvironmentImpl.getString(R.string.join_the_facebook_vip_group_content)
    override val join_button: String
        get() = EnvironmentImpl.getString(R.string.join_button)
    /**
     * vard is passed as an Int, not as text, so it can fill an integer placeholder such as %d. A
     * %s placeholder would also accept it, but a text argument would not fit %d.
     */
    override fun money_back_guarantee(vard: Int): String =
        EnvironmentImpl.getString(R.string.money_back_guarantee, vard)
    override val subscription_current_plan: String
        get() = EnvironmentImpl.getString(R.string.subscription_current_plan)
    override val join_facebook_vip_group: String
        get() = EnvironmentImpl.getString(R.string.join_facebook_vip_group)
    override fun this_feature_is_premium_only(vars: String): String =
        EnvironmentImpl.getString(R.string.this_feature_is_premium_only, vars)
    /**
     * The price arrives as an already formatted String in vars. Currency and number formatting
     * happen before this call, and the resource only decides where the price goes.
     */
    override fun monthly_subscription_price(vars: String): String =
        EnvironmentImpl.getString(R.string.monthly_subscription_price, vars)
    /**
     * This billed-rate text takes no value. It is shown next to monthly_subscription_price, which
     * is the entry that carries the amount.
     */
    override val monthly_subscription_billed_rate: String
        get() = EnvironmentImpl.getString(R.string.monthly_subscription_billed_rate)
    /**
     * Same contract as monthly_subscription_price: vars is the formatted yearly price, placed as
     * given.
     */
    override fun yearly_subscription_price(vars: String): String =
        EnvironmentImpl.getString(R.string.yearly_subscription_price, vars)
    override val yearly_subscription_billed_rate: String
        get() = EnvironmentImpl.getString(R.string.yearly_subscription_billed_rate)
    override val no_subscription_description: String
        get() = EnvironmentImpl.getString(R.string.no_subscription_description)
    override val subscription_description: String
        get() = EnvironmentImpl.getString(R.string.subscription_description)
    override val subscription_your_plan: String
        get() = EnvironmentImpl.getString(R.string.subscription_your_plan)
    override val failed_to_load_subscription_info: String
        get() = EnvironmentImpl.getString(R.string.failed_to_load_subscription_info)
    override val premium_features: String
        get() = EnvironmentImpl.getString(R.string.premium_features)
    override val upgrade: String
        get() = EnvironmentImpl.getString(R.string.upgrade)
    override val faq: String
        get() = EnvironmentImpl.getString(R.string.faq)
    /**
     * FAQ entries come in numbered question and answer pairs, 1 through 6. Adding one takes both
     * keys in R.string and both members in Strings.
     */
    override val faq_1_question: String
        get() = EnvironmentImpl.getString(R.string.faq_1_question)
    override val faq_1_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_1_answer)
    override val faq_2_question: String
        get() = EnvironmentImpl.getString(R.string.faq_2_question)
    override val faq_2_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_2_answer)
    override val faq_3_question: String
        get() = EnvironmentImpl.getString(R.string.faq_3_question)
    override val faq_3_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_3_answer)
    override val faq_4_question: String
        get() = EnvironmentImpl.getString(R.string.faq_4_question)
    override val faq_4_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_4_answer)
    override val faq_5_question: String
        get() = EnvironmentImpl.getString(R.string.faq_5_question)
    override val faq_5_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_5_answer)
    override val faq_6_question: String
        get() = EnvironmentImpl.getString(R.string.faq_6_question)
    override val faq_6_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_6_answer)
    override val annually: String
        get() = EnvironmentImpl.getString(R.string.annually)
    override val unlock_all_premium_features: String
        get() = EnvironmentImpl.getString(R.string.unlock_all_premium_features)
    override val purchase_options: String
        get() = EnvironmentImpl.getString(R.string.purchase_options)
    override val restore_purchase: String
        get() = EnvironmentImpl.getString(R.string.restore_purchase)
    override val have_a_promo_code: String
        get() = EnvironmentImpl.getString(R.string.have_a_promo_code)
    override val enter_promo_code: String
        get() = EnvironmentImpl.getString(R.string.enter_promo_code)
    override val redeem: String
        get() = EnvironmentImpl.getString(R.string.redeem)
    /**
     * The promo code failure texts are fixed and take no argument, so none of them can show the
     * code that was entered.
     */
    override val promo_code_invalid: String
        get() = EnvironmentImpl.getString(R.string.promo_code_invalid)
    override val promo_code_expired: String
        get() = EnvironmentImpl.getString(R.string.promo_code_expired)
    override val promo_code_partner_unavailable: String
        get() = EnvironmentImpl.getString(R.string.promo_code_partner_unavailable)
    override val promo_code_already_redeemed: String
        get() = EnvironmentImpl.getString(R.string.promo_code_already_redeemed)
    override val partner_discount_active: String
        get() = EnvironmentImpl.getString(R.string.partner_discount_active)
    /**
     * vars is the discounted lifetime price as text, so it is formatted before it gets here.
     */
    override fun partner_discount_lifetime_price(vars: String): String =
        EnvironmentImpl.getString(R.string.partner_discount_lifetime_price, vars)
    /**
     * The expiry is passed as text in vars, so its format is decided by the caller and not by the
     * resource.
     */
    override fun partner_discount_expires(vars: String): String =
        EnvironmentImpl.getString(R.string.partner_discount_expires, vars)
    /**
     * Like money_back_guarantee, this passes vard as an Int, so the resource's placeholder has to
     * accept an integer.
     */
    override fun promo_month_activated(vard: Int): String =
        EnvironmentImpl.getString(R.string.promo_month_activated, vard)
}
