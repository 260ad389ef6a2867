package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// This file shows one slice of the StringsImpl class. This slice provides getters that
// look up localized UI text through the environment, some with formatted arguments.
actual class StringsImpl : Strings {
/**
 * Every property in this class uses a custom getter rather than an initializer. Each access
 * therefore calls EnvironmentImpl.getString again, and nothing is cached in this class. Each
 * member is an actual override, so its name, type and parameter list must stay in step with the
 * Strings declaration it implements. Apart from the two underscore cases, each property reads the
 * R.string key that has exactly the same name.
 */
actual override val no_available_space_on_your_icloud: String
    get() = EnvironmentImpl.getString(R.string.no_available_space_on_your_icloud)
actual override val require_to_log_in_first: String
    get() = EnvironmentImpl.getString(R.string.require_to_log_in_first)
actual override val sync_issue: String
    get() = EnvironmentImpl.getString(R.string.sync_issue)
actual override val sync_entries_too_large: String
    get() = EnvironmentImpl.getString(R.string.sync_entries_too_large)
actual override val sync_files_too_large: String
    get() = EnvironmentImpl.getString(R.string.sync_files_too_large)
actual override val sync_delete_oversized_files: String
    get() = EnvironmentImpl.getString(R.string.sync_delete_oversized_files)
actual override val error_no_file_created: String
    get() = EnvironmentImpl.getString(R.string.error_no_file_created)
actual override val error_google_missing_permissions: String
    get() = EnvironmentImpl.getString(R.string.error_google_missing_permissions)
actual override val error_please_log_in_again: String
    get() = EnvironmentImpl.getString(R.string.error_please_log_in_again)
actual override val error_drive_download_failed: String
    get() = EnvironmentImpl.getString(R.string.error_drive_download_failed)
/**
 * The count is passed to the format call unchanged. Zero, one and negative values get no special
 * handling here, so 0 and 5 use the same template and produce, for example, the text for "0" and
 * "5" in the same sentence.
 */
actual override fun files_need_to_sync_count(count: Int): String = EnvironmentImpl.getString(R.string.files_need_to_sync_count, count)
actual override val upload_on_wifi_only: String
    get() = EnvironmentImpl.getString(R.string.upload_on_wifi_only)
actual override val failed_to_connect_to_the_server: String
    get() = EnvironmentImpl.getString(R.string.failed_to_connect_to_the_server)
actual override val button_disable_wifi_upload_only_and_retry: String
    get() = EnvironmentImpl.getString(R.string.button_disable_wifi_upload_only_and_retry)
actual override val info_authentication_error: String
    get() = EnvironmentImpl.getString(R.string.info_authentication_error)
actual override val notify_successfully_deleted_account: String
    get() = EnvironmentImpl.getString(R.string.notify_successfully_deleted_account)
actual override val action_delete_account: String
    get() = EnvironmentImpl.getString(R.string.action_delete_account)
actual override val guide_before_account_deletion: String
    get() = EnvironmentImpl.getString(R.string.guide_before_account_deletion)
actual override val title_enter_your_account_email: String
    get() = EnvironmentImpl.getString(R.string.title_enter_your_account_email)
actual override val info_account_email_not_correct: String
    get() = EnvironmentImpl.getString(R.string.info_account_email_not_correct)
/**
 * The value is inserted into the message verbatim. This getter does no trimming or escaping, so
 * whatever the caller passes appears as-is in the text.
 */
actual override fun error_unable_to_sync_with_something(value: String): String = EnvironmentImpl.getString(R.string.error_unable_to_sync_with_something, value)
actual override val option_download_missing_photos_and_files: String
    get() = EnvironmentImpl.getString(R.string.option_download_missing_photos_and_files)
/**
 * The value fills the provider slot of the sign-in label. sign_in_option_apple below is a plain
 * text getter and is not combined with this one here, so callers must do that themselves.
 */
actual override fun sign_in_with_x(value: String): String = EnvironmentImpl.getString(R.string.sign_in_with_x, value)
actual override val sign_in_option_apple: String
    get() = EnvironmentImpl.getString(R.string.sign_in_option_apple)
actual override val notify_link_anonymous_not_support_web: String
    get() = EnvironmentImpl.getString(R.string.notify_link_anonymous_not_support_web)
actual override val confirm_before_log_out_anonymous: String
    get() = EnvironmentImpl.getString(R.string.confirm_before_log_out_anonymous)
actual override val insufficient_access_permission: String
    get() = EnvironmentImpl.getString(R.string.insufficient_access_permission)
actual override val guide_sign_in_google: String
    get() = EnvironmentImpl.getString(R.string.guide_sign_in_google)
actual override val guide_sign_in_apple: String
    get() = EnvironmentImpl.getString(R.string.guide_sign_in_apple)
actual override val auth_error_request_log_in: String
    get() = EnvironmentImpl.getString(R.string.auth_error_request_log_in)
actual override val notice_google_drive: String
    get() = EnvironmentImpl.getString(R.string.notice_google_drive)
actual override val drive_download_failed_notice: String
    get() = EnvironmentImpl.getString(R.string.drive_download_failed_notice)
/**
 * Both arguments go to the format call in the order given, first and then second. Swapping them at
 * a call site, or here, swaps the values in the localized text without any compile error, because
 * both are String.
 */
actual override fun media_download_network_error(first: String, second: String): String = EnvironmentImpl.getString(R.string.media_download_network_error, first, second)
/**
 * This has the same two-argument contract as the download variant above. Its order is fixed only
 * by the order of the parameters, so callers must match the placeholder order used in this
 * resource.
 */
actual override fun media_upload_network_error(first: String, second: String): String = EnvironmentImpl.getString(R.string.media_upload_network_error, first, second)
/**
 * The property name ends in an underscore, but the resource key has none: this getter reads
 * R.string.export. It is one of only two places in this slice where the Kotlin name and the
 * resource key differ, so renaming either side alone breaks the lookup or the override.
 */
actual override val export_: String
    get() = EnvironmentImpl.getString(R.string.export)
actual override val import_data: String
    get() = EnvironmentImpl.getString(R.string.import_data)
actual override val import_from_journey: String
    get() = EnvironmentImpl.getString(R.string.import_from_journey)
actual override val exporting: String
    get() = EnvironmentImpl.getString(R.string.exporting)
actual override val exported: String
    get() = EnvironmentImpl.getString(R.string.exported)
actual override val imported: String
    get() = EnvironmentImpl.getString(R.string.imported)
actual override val successfully_import_data: String
    get() = EnvironmentImpl.getString(R.string.successfully_import_data)
actual override val import_from_day_one: String
    get() = EnvironmentImpl.getString(R.string.import_from_day_one)
actual override val export_pdf: String
    get() = EnvironmentImpl.getString(R.string.export_pdf)
actual override val importing: String
    get() = EnvironmentImpl.getString(R.string.importing)
actual override val confirm_stop_exporting_pdf: String
    get() = EnvironmentImpl.getString(R.string.confirm_stop_exporting_pdf)
actual override val export_all: String
    get() = EnvironmentImpl.getString(R.string.export_all)
actual override val by_date_range: String
    get() = EnvironmentImpl.getString(R.string.by_date_range)
actual override val by_organizing_option: String
    get() = EnvironmentImpl.getString(R.string.by_organizing_option)
actual override val export_pdf_max_pages_count_per_file: String
    get() = EnvironmentImpl.getString(R.string.export_pdf_max_pages_count_per_file)
actual override val export_pdf_max_pages_count_per_file_explain: String
    get() = EnvironmentImpl.getString(R.string.export_pdf_max_pages_count_per_file_explain)
actual override val max_media_files_count_per_pdf_file: String
    get() = EnvironmentImpl.getString(R.string.max_media_files_count_per_pdf_file)
actual override val export_to_zip_description: String
    get() = EnvironmentImpl.getString(R.string.export_to_zip_description)
actual override val export_local_files_only: String
    get() = EnvironmentImpl.getString(R.string.export_local_files_only)
actual override val export_text_only: String
    get() = EnvironmentImpl.getString(R.string.export_text_only)
actual override val import_from_zip_description: String
    get() = EnvironmentImpl.getString(R.string.import_from_zip_description)
actual override val import_from_journey_app_description: String
    get() = EnvironmentImpl.getString(R.string.import_from_journey_app_description)
actual override val import_from_day_one_app_description: String
    get() = EnvironmentImpl.getString(R.string.import_from_day_one_app_description)
/**
 * The value goes into the export button label unchanged. An empty or null-free but blank string
 * still produces a label, only with nothing in the slot.
 */
actual override fun button_export_to_x(value: String): String = EnvironmentImpl.getString(R.string.button_export_to_x, value)
actual override val export_as_guidance: String
    get() = EnvironmentImpl.getString(R.string.export_as_guidance)
actual override val export_guidance_description: String
    get() = EnvironmentImpl.getString(R.string.export_guidance_description)
actual override val version_cannot_be_empty: String
    get() = EnvironmentImpl.getString(R.string.version_cannot_be_empty)
actual override val invalid_version_format: String
    get() = EnvironmentImpl.getString(R.string.invalid_version_format)
actual override val use_password: String
    get() = EnvironmentImpl.getString(R.string.use_password)
actual override val security: String
    get() = EnvironmentImpl.getString(R.string.security)
actual override val set_password: String
    get() = EnvironmentImpl.getString(R.string.set_password)
actual override val enter_password: String
    get() = EnvironmentImpl.getString(R.string.enter_password)
actual override val remove_password: String
    get() = EnvironmentImpl.getString(R.string.remove_password)
actual override val set_encryption_passphrase: String
    get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase)
actual override val set_encryption_passphrase_description: String
    get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_description)
actual override val set_encryption_passphrase_hint: String
    get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_hint)
/**
 * The minimum of eight appears only in the resource name and its text. No length is checked here.
 */
actual override val set_passphrase_must_have_8_or_more_characters: String
    get() = EnvironmentImpl.getString(R.string.set_passphrase_must_have_8_or_more_characters)
actual override val encryption_passphrase: String
    get() = EnvironmentImpl.getString(R.string.encryption_passphrase)
actual override val encrypt_all: String
    get() = EnvironmentImpl.getString(R.string.encrypt_all)
actual override val what_is_end_to_end_encryption: String
    get() = EnvironmentImpl.getString(R.string.what_is_end_to_end_encryption)
actual override val end_to_end_encryption_explain: String
    get() = EnvironmentImpl.getString(R.string.end_to_end_encryption_explain)
actual override val encryption_passphrase_is_set: String
    get() = EnvironmentImpl.getString(R.string.encryption_passphrase_is_set)
/**
 * The percentage is passed through with no range check. A caller that passes 42 gets the template
 * filled with 42, and a value outside 0..100 is formatted just the same, so clamping must happen
 * before this call.
 */
actual override fun encryption_percentage(percentage: Int): String = EnvironmentImpl.getString(R.string.encryption_percentage, percentage)
actual override val encryption_check_passphrase: String
    get() = EnvironmentImpl.getString(R.string.encryption_check_passphrase)
actual override val encryption_change_passphrase: String
    get() = EnvironmentImpl.getString(R.string.encryption_change_passphrase)
actual override val encryption_please_set_passphrase_first: String
    get() = EnvironmentImpl.getString(R.string.encryption_please_set_passphrase_first)
/**
 * The property name ends in two underscores, but it reads R.string.encryption. That key is
 * separate from every other encryption_* key here, so the mapping has to be kept by hand when
 * either name changes.
 */
actual override val encryption__: String
    get() = EnvironmentImpl.getString(R.string.encryption)
actual override val tap_to_setup_end_to_end_encryption: String
    get() = EnvironmentImpl.getString(R.string.tap_to_setup_end_to_end_encryption)
actual override val encryption_please_enable_encryption_first: String
    get() = EnvironmentImpl.getString(R.string.encryption_please_enable_encryption_first)
actual override val reverse_and_disable_encryption: String
    get() = EnvironmentImpl.getString(R.string.reverse_and_disable_encryption)
actual override val encryption_reverse_and_disable: String
    get() = EnvironmentImpl.getString(R.string.encryption_reverse_and_disable)
actual override val encryption_passphrase_incorrect: String
    get() = EnvironmentImpl.getString(R.string.encryption_passphrase_incorrect)
actual override val encryption_passphrase_correct: String
    get() = EnvironmentImpl.getString(R.string.encryption_passphrase_correct)
actual override val must_update_to_newest_app_version_in_all_device: String
    get() = EnvironmentImpl.getString(R.string.must_update_to_newest_app_version_in_all_device)
/**
 * The single String argument fills the one format slot of this resource. An empty string is
 * forwarded unchanged, so the text then shows an empty gap where the value would be.
 */
actual override fun encryption_must_update_to_newest_app_version_in_all_device_information(value: String): String = EnvironmentImpl.getString(R.string.encryption_must_update_to_newest_app_version_in_all_device_information, value)
actual override val how_does_it_work: String
    get() = EnvironmentImpl.getString(R.string.how_does_it_work)
actual override val encryption_how_does_it_work_explain: String
    get() = EnvironmentImpl.getString(R.string.encryption_how_does_it_work_explain)
actual override val encryption_what_will_be_encrypted: String
    get() = EnvironmentImpl.getString(R.string.encryption_what_will_be_encrypted)
actual override val encryption_what_will_be_encrypted_explain: String
    get() = EnvironmentImpl.getString(R.string.encryption_what_will_be_encrypted_explain)
actual override val encryption_what_if_forgot_passphrase: String
    get() = EnvironmentImpl.getString(R.string.encryption_what_if_forgot_passphrase)
actual override val encryption_what_if_forgot_passphrase_explain: String
    get() = EnvironmentImpl.getString(R.string.encryption_what_if_forgot_passphrase_explain)
actual override val encryption_how_to_use: String
    get() = EnvironmentImpl.getString(R.string.encryption_how_to_use)
actual override val encryption_how_to_use_detail: String
    get() = EnvironmentImpl.getString(R.string.encryption_how_to_use_detail)
actual override val reverse_and_disable_encryption_explain: String
    get() = EnvironmentImpl.getString(R.string.reverse_and_disable_encryption_explain)
actual override val data_is_encrypted_cant_sync_without_a_correct_passphrase: String
    get() = EnvironmentImpl.getString(R.string.data_is_encrypted_cant_sync_without_a_correct_passphrase)
actual override val need_encryption_passphrase: String
    get() = EnvironmentImpl.getString(R.string.need_encryption_passphrase)
actual override val end_to_end_encryption: String
    get() = EnvironmentImpl.getString(R.string.end_to_end_encryption)
actual override val set_encryption_passphrase_short: String
    get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_short)
actual override val reenter_encryption_passphrase: String
    get() = EnvironmentImpl.getString(R.string.reenter_encryption_passphrase)
/**
 * The count is forwarded as-is into the validation message. Nothing here ties it to the minimum
 * length named in set_passphrase_must_have_8_or_more_characters, so the two texts can disagree
 * unless callers pass the matching number.
 */
actual override fun password_validation(count: Int): String = EnvironmentImpl.getString(R.string.password_validation, count)
actual override val show_password: String
    get() = EnvironmentImpl.getString(R.string.show_password)
actual override val show_passphrase: String
    get() = EnvironmentImpl.getString(R.string.show_passphrase)
actual override val statistics: String
    get() = EnvironmentImpl.getString(R.string.statistics)
actual override val weekly_statistics: String
    get() = EnvironmentImpl.getString(R.string.weekly_statistics)
actual override val monthly_statistics: String
    get() = EnvironmentImpl.getString(R.string.monthly_statistics)
actual override val weekly_statistics_notification_title: String
    get() = EnvironmentImpl.getString(R.string.weekly_statistics_notification_title)
actual override val monthly_statistics_notification_title: String
    get() = EnvironmentImpl.getString(R.string.monthly_statistics_notification_title)
actual override val notification_channel_weekly_statistics: String
    get() = EnvironmentImpl.getString(R.string.notification_channel_weekly_statistics)
actual override val notification_channel_monthly_statistics: String
    get() = EnvironmentImpl.getString(R.string.notification_channel_monthly_statistics)
actual override val view_statistics_for_this_week: String
    get() = EnvironmentImpl.getString(R.string.view_statistics_for_this_week)
actual override val view_statistics_for_this_month: String
    get() = EnvironmentImpl.getString(R.string.view_statistics_for_this_month)
actual override val view_statistics: String
    get() = EnvironmentImpl.getString(R.string.view_statistics)
actual override val title_statistics_summaries: String
    get() = EnvironmentImpl.getString(R.string.title_statistics_summaries)
actual override val title_statistics_summary: String
    get() = EnvironmentImpl.getString(R.string.title_statistics_summary)
actual override val send_feedback: String
    get() = EnvironmentImpl.getString(R.string.send_feedback)
actual override val quick_feedback: String
    get() = EnvironmentImpl.getString(R.string.quick_feedback)
actual override val use_fingerprint_to_unlock: String
    get() = EnvironmentImpl.getString(R.string.use_fingerprint_to_unlock)
actual override val email_template: String
    get() = EnvironmentImpl.getString(R.string.email_template)
actual override val about: String
    get() = EnvironmentImpl.getString(R.string.about)
actual override val privacy_policy: String
    get() = EnvironmentImpl.getString(R.string.privacy_policy)
actual override val what_new: String
    get() = EnvironmentImpl.getString(R.string.what_new)
actual override val settings: String
    get() = EnvironmentImpl.getString(R.string.settings)
actual override val settings_data: String
    get() = EnvironmentImpl.getString(R.string.settings_data)
actual override val sending_feedback: String
    get() = EnvironmentImpl.getString(R.string.sending_feedback)
actual override val view_on_play_store: String
    get() = EnvironmentImpl.getString(R.string.view_on_play_store)
/**
 * These timeout entries supply label text only. The durations that each label names are not
 * defined in this class, so changing a label here does not change any timeout.
 */
actual override val lock_screen_timeout_1_second: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_1_second)
actual override val lock_screen_timeout_30_seconds: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_30_seconds)
actual override val lock_screen_timeout_1_minute: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_1_minute)
actual override val lock_screen_timeout_5_minutes: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_5_minutes)
actual override val lock_screen_timeout_10_minutes: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_10_minutes)
actual override val lock_screen_timeout_30_minutes: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_30_minutes)
actual override val lock_screen_timeout: String
    get() = EnvironmentImpl.getString(R.string.lock_screen_timeout)
actual override val follow_us_on_instagram: String
    get() = EnvironmentImpl.getString(R.string.follow_us_on_instagram)
actual override val look_and_feel: String
    get() = EnvironmentImpl.getString(R.string.look_and_feel)
actual override val default_entry_color: String
    get() = EnvironmentImpl.getString(R.string.default_entry_color)
actual override val colors_type_from_cover: String
    get() = EnvironmentImpl.getString(R.string.colors_type_from_cover)
actual override val colors_type_favorites: String
    get() = EnvironmentImpl.getString(R.string.colors_type_favorites)
}
