package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Every getter calls context.getString on each read and nothing is cached, so the text follows the
 * locale and configuration of this context at the moment of the read, not at construction. Two
 * reads from the same instance can differ if the context's configuration changes between them. An
 * instance built on a context with another locale yields that locale's text.
 */
internal class StringsGlanceImpl(
    private val context: Context,
) : Strings {
    /**
     * Each property here is a getter with no backing field, so every access performs a resource
     * lookup. A caller that needs one fixed value across a configuration change should hold on to
     * the returned string rather than re-reading the property.
     */
    override val need_encryption_passphrase: String
        get() = context.getString(R.string.need_encryption_passphrase)
    override val end_to_end_encryption: String
        get() = context.getString(R.string.end_to_end_encryption)
    override val set_encryption_passphrase_short: String
        get() = context.getString(R.string.set_encryption_passphrase_short)
    override val reenter_encryption_passphrase: String
        get() = context.getString(R.string.reenter_encryption_passphrase)
    /**
     * The Int goes to the resource as a format argument, so every translation's placeholder must
     * accept an integer. %d or %s both work. A float specifier such as %f throws
     * IllegalFormatConversionException when called, not at build time, so a single mistyped
     * translation fails only in that locale.
     */
    override fun password_validation(vard: Int): String = context.getString(R.string.password_validation, vard)
    override val show_password: String
        get() = context.getString(R.string.show_password)
    override val show_passphrase: String
        get() = context.getString(R.string.show_passphrase)
    override val statistics: String
        get() = context.getString(R.string.statistics)
    override val weekly_statistics: String
        get() = context.getString(R.string.weekly_statistics)
    override val monthly_statistics: String
        get() = context.getString(R.string.monthly_statistics)
    /**
     * The notification title and the channel name below are separate resources, so renaming one
     * does not change the other.
     */
    override val weekly_statistics_notification_title: String
        get() = context.getString(R.string.weekly_statistics_notification_title)
    override val monthly_statistics_notification_title: String
        get() = context.getString(R.string.monthly_statistics_notification_title)
    override val notification_channel_weekly_statistics: String
        get() = context.getString(R.string.notification_channel_weekly_statistics)
    override val notification_channel_monthly_statistics: String
        get() = context.getString(R.string.notification_channel_monthly_statistics)
    override val view_statistics_for_this_week: String
        get() = context.getString(R.string.view_statistics_for_this_week)
    override val view_statistics_for_this_month: String
        get() = context.getString(R.string.view_statistics_for_this_month)
    override val view_statistics: String
        get() = context.getString(R.string.view_statistics)
    override val title_statistics_summaries: String
        get() = context.getString(R.string.title_statistics_summaries)
    override val title_statistics_summary: String
        get() = context.getString(R.string.title_statistics_summary)
    override val send_feedback: String
        get() = context.getString(R.string.send_feedback)
    override val quick_feedback: String
        get() = context.getString(R.string.quick_feedback)
    override val use_fingerprint_to_unlock: String
        get() = context.getString(R.string.use_fingerprint_to_unlock)
    override val email_template: String
        get() = context.getString(R.string.email_template)
    override val about: String
        get() = context.getString(R.string.about)
    override val privacy_policy: String
        get() = context.getString(R.string.privacy_policy)
    override val what_new: String
        get() = context.getString(R.string.what_new)
    override val settings: String
        get() = context.getString(R.string.settings)
    override val settings_data: String
        get() = context.getString(R.string.settings_data)
    override val sending_feedback: String
        get() = context.getString(R.string.sending_feedback)
    override val view_on_play_store: String
        get() = context.getString(R.string.view_on_play_store)
    /**
     * These labels carry only display text and no durations. Adding a timeout option takes a new
     * string resource and a matching property on Strings, since every override here must
     * correspond to a member of that interface.
     */
    override val lock_screen_timeout_1_second: String
        get() = context.getString(R.string.lock_screen_timeout_1_second)
    override val lock_screen_timeout_30_seconds: String
        get() = context.getString(R.string.lock_screen_timeout_30_seconds)
    override val lock_screen_timeout_1_minute: String
        get() = context.getString(R.string.lock_screen_timeout_1_minute)
    override val lock_screen_timeout_5_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_5_minutes)
    override val lock_screen_timeout_10_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_10_minutes)
    override val lock_screen_timeout_30_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_30_minutes)
    override val lock_screen_timeout: String
        get() = context.getString(R.string.lock_screen_timeout)
    override val follow_us_on_instagram: String
        get() = context.getString(R.string.follow_us_on_instagram)
    override val look_and_feel: String
        get() = context.getString(R.string.look_and_feel)
    override val default_entry_color: String
        get() = context.getString(R.string.default_entry_color)
    override val colors_type_from_cover: String
        get() = context.getString(R.string.colors_type_from_cover)
    override val colors_type_favorites: String
        get() = context.getString(R.string.colors_type_favorites)
    override val dark_theme: String
        get() = context.getString(R.string.dark_theme)
    override val first_day_of_week: String
        get() = context.getString(R.string.first_day_of_week)
    override val notification_channel_default: String
        get() = context.getString(R.string.notification_channel_default)
    override val default_entry_color_dark_theme: String
        get() = context.getString(R.string.default_entry_color_dark_theme)
    override val auto_add_location: String
        get() = context.getString(R.string.auto_add_location)
    override val notification: String
        get() = context.getString(R.string.notification)
    override val set_lock_by_PIN: String
        get() = context.getString(R.string.set_lock_by_PIN)
    override val remove_pin: String
        get() = context.getString(R.string.remove_pin)
    override val language: String
        get() = context.getString(R.string.language)
    override val favorite_colors: String
        get() = context.getString(R.string.favorite_colors)
    /**
     * This prompt and the next cover the fingerprint and PIN-only cases. This class returns both
     * unconditionally and does not check whether fingerprint unlock is available.
     */
    override val lock_screen_enter_pin_or_use_fingerprint_to_unlock: String
        get() = context.getString(R.string.lock_screen_enter_pin_or_use_fingerprint_to_unlock)
    override val lock_screen_enter_pin_to_unlock: String
        get() = context.getString(R.string.lock_screen_enter_pin_to_unlock)
    override val privacy_policy_notice: String
        get() = context.getString(R.string.privacy_policy_notice)
    override val set_pin: String
        get() = context.getString(R.string.set_pin)
    override val set_lock_screen_please_enter_a_new_pin: String
        get() = context.getString(R.string.set_lock_screen_please_enter_a_new_pin)
    override val set_lock_screen_please_reenter_pin: String
        get() = context.getString(R.string.set_lock_screen_please_reenter_pin)
    override val set_lock_screen_pin_not_match: String
        get() = context.getString(R.string.set_lock_screen_pin_not_match)
    override val check_user_guide: String
        get() = context.getString(R.string.check_user_guide)
    override val get_the_most_out_of_journal_it: String
        get() = context.getString(R.string.get_the_most_out_of_journal_it)
    override val get_the_most_out_of_journal_it_detail: String
        get() = context.getString(R.string.get_the_most_out_of_journal_it_detail)
    override val help: String
        get() = context.getString(R.string.help)
    override val feedback_or_help: String
        get() = context.getString(R.string.feedback_or_help)
    override val feedback_or_help_detail: String
        get() = context.getString(R.string.feedback_or_help_detail)
    override val feedback_sent: String
        get() = context.getString(R.string.feedback_sent)
    override val user_guide: String
        get() = context.getString(R.string.user_guide)
    /**
     * vars fills the first placeholder of the resource text. If a translation has no placeholder,
     * the argument is silently dropped. If a translation asks for two arguments, the missing
     * second one throws MissingFormatArgumentException. Every locale must keep exactly one
     * string-compatible placeholder.
     */
    override fun fingerprint_error_x(vars: String): String = context.getString(R.string.fingerprint_error_x, vars)
    override val fingerprint_error_please_enter_pin_to_unlock: String
        get() = context.getString(R.string.fingerprint_error_please_enter_pin_to_unlock)
    override val view_on_app_store: String
        get() = context.getString(R.string.view_on_app_store)
    override val view_on_microsoft_store: String
        get() = context.getString(R.string.view_on_microsoft_store)
    override val web_version: String
        get() = context.getString(R.string.web_version)
    override val font: String
        get() = context.getString(R.string.font)
    override val font_description_suitable_for_western_languages: String
        get() = context.getString(R.string.font_description_suitable_for_western_languages)
    override val font_description_support_for_all_languages: String
        get() = context.getString(R.string.font_description_support_for_all_languages)
    override val require_download: String
        get() = context.getString(R.string.require_download)
    override val button_enable_notification: String
        get() = context.getString(R.string.button_enable_notification)
    override val button_watch_video: String
        get() = context.getString(R.string.button_watch_video)
    override val guide_intro_screen: String
        get() = context.getString(R.string.guide_intro_screen)
    override val title_privacy_policy_updates: String
        get() = context.getString(R.string.title_privacy_policy_updates)
    /**
     * The same one-argument rule applies here: each translation needs one placeholder that takes a
     * String. A translation without it shows the notice without the substituted text and raises no
     * error.
     */
    override fun notify_privacy_policy_changes(vars: String): String = context.getString(R.string.notify_privacy_policy_changes, vars)
    override val guide_watch_overview_video: String
        get() = context.getString(R.string.guide_watch_overview_video)
    override val setting_default_tab_on_main_screen: String
        get() = context.getString(R.string.setting_default_tab_on_main_screen)
    override val settings_use_24_hour_format: String
        get() = context.getString(R.string.settings_use_24_hour_format)
    override val settings_auto: String
        get() = context.getString(R.string.settings_auto)
    override val cta_app_review: String
        get() = context.getString(R.string.cta_app_review)
    /**
     * vars is formatted into the label, so the placeholder's position can differ per language.
     * Translations that reorder words should use a positional specifier such as %1$s rather than
     * plain %s.
     */
    override fun button_leave_a_review_on(vars: String): String = context.getString(R.string.button_leave_a_review_on, vars)
    override val title_use_on_other_devices: String
        get() = context.getString(R.string.title_use_on_other_devices)
    override val guide_use_on_other_devices_google: String
        get() = context.getString(R.string.guide_use_on_other_devices_google)
    override val guide_use_on_other_devices_apple: String
        get() = context.getString(R.string.guide_use_on_other_devices_apple)
    override val get_started_guide: String
        get() = context.getString(R.string.get_started_guide)
    override val get_started_guide_detail: String
        get() = context.getString(R.string.get_started_guide_detail)
    override val use_app_on_other_devices: String
        get() = context.getString(R.string.use_app_on_other_devices)
    override val button_join_reddit_community: String
        get() = context.getString(R.string.button_join_reddit_community)
    override val font_option_cjk: String
        get() = context.getString(R.string.font_option_cjk)
    override val font_option_non_latin: String
        get() = context.getString(R.string.font_option_non_latin)
    override val font_option_text_direction: String
        get() = context.getString(R.string.font_option_text_direction)
    override val text_direction_rtl: String
        get() = context.getString(R.string.text_direction_rtl)
    override val app_need_update: String
        get() = context.getString(R.string.app_need_update)
    override val light: String
        get() = context.getString(R.string.light)
    override val dark: String
        get() = context.getString(R.string.dark)
    override val reset_in_app_guide: String
        get() = context.getString(R.string.reset_in_app_guide)
    override val reset_in_app_guide_confirm: String
        get() = context.getString(R.string.reset_in_app_guide_confirm)
    override val in_app_guide_reset_success: String
        get() = context.getString(R.string.in_app_guide_reset_success)
}
