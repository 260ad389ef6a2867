package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Supplies localized strings by reading them from an Android context.
 */
class StringsGlanceImpl(private val context: Context): Strings {
  /**
   * Every property here is a getter, not a stored value, so each read calls getString again and
   * uses the context's current configuration. A locale change shows up on the next read without
   * rebuilding this object. Each key is a compile-time R.string reference, so a removed resource
   * fails the build instead of failing at read time.
   */
  override val no_available_space_on_your_icloud: String get() =
      context.getString(R.string.no_available_space_on_your_icloud)

  override val require_to_log_in_first: String get() =
      context.getString(R.string.require_to_log_in_first)

  override val sync_issue: String get() =
      context.getString(R.string.sync_issue)

  override val sync_entries_too_large: String get() =
      context.getString(R.string.sync_entries_too_large)

  override val sync_files_too_large: String get() =
      context.getString(R.string.sync_files_too_large)

  override val sync_delete_oversized_files: String get() =
      context.getString(R.string.sync_delete_oversized_files)

  override val error_no_file_created: String get() =
      context.getString(R.string.error_no_file_created)

  override val error_google_missing_permissions: String get() =
      context.getString(R.string.error_google_missing_permissions)

  override val error_please_log_in_again: String get() =
      context.getString(R.string.error_please_log_in_again)

  override val error_drive_download_failed: String get() =
      context.getString(R.string.error_drive_download_failed)

  /**
   * This uses getString, not getQuantityString, so no plural form is chosen. A count of 1 and a
   * count of 5 go through the same text, with count substituted at the resource's placeholder.
   */
  override fun files_need_to_sync_count(count: Int): String =
      context.getString(R.string.files_need_to_sync_count, count)

  override val upload_on_wifi_only: String get() =
      context.getString(R.string.upload_on_wifi_only)

  override val failed_to_connect_to_the_server: String get() =
      context.getString(R.string.failed_to_connect_to_the_server)

  override val button_disable_wifi_upload_only_and_retry: String get() =
      context.getString(R.string.button_disable_wifi_upload_only_and_retry)

  override val info_authentication_error: String get() =
      context.getString(R.string.info_authentication_error)

  override val notify_successfully_deleted_account: String get() =
      context.getString(R.string.notify_successfully_deleted_account)

  override val action_delete_account: String get() =
      context.getString(R.string.action_delete_account)

  override val guide_before_account_deletion: String get() =
      context.getString(R.string.guide_before_account_deletion)

  override val title_enter_your_account_email: String get() =
      context.getString(R.string.title_enter_your_account_email)

  override val info_account_email_not_correct: String get() =
      context.getString(R.string.info_account_email_not_correct)

  /**
   * getString formats with String.format. A resource with more placeholders than supplied
   * arguments throws when the string is read, and surplus arguments are ignored.
   */
  override fun error_unable_to_sync_with_something(value: String): String =
      context.getString(R.string.error_unable_to_sync_with_something, value)

  override val option_download_missing_photos_and_files: String get() =
      context.getString(R.string.option_download_missing_photos_and_files)

  /**
   * value fills the resource's placeholder, with the same String.format rules as
   * error_unable_to_sync_with_something.
   */
  override fun sign_in_with_x(value: String): String =
      context.getString(R.string.sign_in_with_x, value)

  override val sign_in_option_apple: String get() =
      context.getString(R.string.sign_in_option_apple)

  override val notify_link_anonymous_not_support_web: String get() =
      context.getString(R.string.notify_link_anonymous_not_support_web)

  override val confirm_before_log_out_anonymous: String get() =
      context.getString(R.string.confirm_before_log_out_anonymous)

  override val insufficient_access_permission: String get() =
      context.getString(R.string.insufficient_access_permission)

  override val guide_sign_in_google: String get() =
      context.getString(R.string.guide_sign_in_google)

  override val guide_sign_in_apple: String get() =
      context.getString(R.string.guide_sign_in_apple)

  override val auth_error_request_log_in: String get() =
      context.getString(R.string.auth_error_request_log_in)

  override val notice_google_drive: String get() =
      context.getString(R.string.notice_google_drive)

  override val drive_download_failed_notice: String get() =
      context.getString(R.string.drive_download_failed_notice)

  /**
   * Arguments are passed in the order first, second. The resource's placeholders decide where each
   * one lands, so swapping them at a call site changes the message.
   */
  override fun media_download_network_error(first: String, second: String): String =
      context.getString(R.string.media_download_network_error, first, second)

  /**
   * Same ordering rule as media_download_network_error: first, then second, placed by the
   * resource's placeholders.
   */
  override fun media_upload_network_error(first: String, second: String): String =
      context.getString(R.string.media_upload_network_error, first, second)

  /**
   * The member is export_ but the resource key is export. Nothing ties the two together except
   * this line, so a rename on either side must keep this pairing.
   */
  override val export_: String get() =
      context.getString(R.string.export)

  override val import_data: String get() =
      context.getString(R.string.import_data)

  override val import_from_journey: String get() =
      context.getString(R.string.import_from_journey)

  override val exporting: String get() =
      context.getString(R.string.exporting)

  override val exported: String get() =
      context.getString(R.string.exported)

  override val imported: String get() =
      context.getString(R.string.imported)

  override val successfully_import_data: String get() =
      context.getString(R.string.successfully_import_data)

  override val import_from_day_one: String get() =
      context.getString(R.string.import_from_day_one)

  override val export_pdf: String get() =
      context.getString(R.string.export_pdf)

  override val importing: String get() =
      context.getString(R.string.importing)

  override val confirm_stop_exporting_pdf: String get() =
      context.getString(R.string.confirm_stop_exporting_pdf)

  override val export_all: String get() =
      context.getString(R.string.export_all)

  override val by_date_range: String get() =
      context.getString(R.string.by_date_range)

  override val by_organizing_option: String get() =
      context.getString(R.string.by_organizing_option)

  override val export_pdf_max_pages_count_per_file: String get() =
      context.getString(R.string.export_pdf_max_pages_count_per_file)

  override val export_pdf_max_pages_count_per_file_explain: String get() =
      context.getString(R.string.export_pdf_max_pages_count_per_file_explain)

  override val max_media_files_count_per_pdf_file: String get() =
      context.getString(R.string.max_media_files_count_per_pdf_file)

  override val export_to_zip_description: String get() =
      context.getString(R.string.export_to_zip_description)

  override val export_local_files_only: String get() =
      context.getString(R.string.export_local_files_only)

  override val export_text_only: String get() =
      context.getString(R.string.export_text_only)

  override val import_from_zip_description: String get() =
      context.getString(R.string.import_from_zip_description)

  override val import_from_journey_app_description: String get() =
      context.getString(R.string.import_from_journey_app_description)

  override val import_from_day_one_app_description: String get() =
      context.getString(R.string.import_from_day_one_app_description)

  /**
   * value fills the resource's placeholder. The resource text, not this call, decides where it
   * appears.
   */
  override fun button_export_to_x(value: String): String =
      context.getString(R.string.button_export_to_x, value)

  override val export_as_guidance: String get() =
      context.getString(R.string.export_as_guidance)

  override val export_guidance_description: String get() =
      context.getString(R.string.export_guidance_description)

  /**
   * These getters only return messages. No version check happens here, and an empty or malformed
   * version is never inspected.
   */
  override val version_cannot_be_empty: String get() =
      context.getString(R.string.version_cannot_be_empty)

  override val invalid_version_format: String get() =
      context.getString(R.string.invalid_version_format)

  override val use_password: String get() =
      context.getString(R.string.use_password)

  override val security: String get() =
      context.getString(R.string.security)

  override val set_password: String get() =
      context.getString(R.string.set_password)

  override val enter_password: String get() =
      context.getString(R.string.enter_password)

  override val remove_password: String get() =
      context.getString(R.string.remove_password)

  override val set_encryption_passphrase: String get() =
      context.getString(R.string.set_encryption_passphrase)

  override val set_encryption_passphrase_description: String get() =
      context.getString(R.string.set_encryption_passphrase_description)

  override val set_encryption_passphrase_hint: String get() =
      context.getString(R.string.set_encryption_passphrase_hint)

  /**
   * The 8-character minimum exists only in the message text; this getter checks no length.
   */
  override val set_passphrase_must_have_8_or_more_characters: String get() =
      context.getString(R.string.set_passphrase_must_have_8_or_more_characters)

  override val encryption_passphrase: String get() =
      context.getString(R.string.encryption_passphrase)

  override val encrypt_all: String get() =
      context.getString(R.string.encrypt_all)

  override val what_is_end_to_end_encryption: String get() =
      context.getString(R.string.what_is_end_to_end_encryption)

  override val end_to_end_encryption_explain: String get() =
      context.getString(R.string.end_to_end_encryption_explain)

  override val encryption_passphrase_is_set: String get() =
      context.getString(R.string.encryption_passphrase_is_set)

  /**
   * count is substituted as given, with no clamping here. For example, 42 yields the text with 42,
   * and values below 0 or above 100 pass through unchanged.
   */
  override fun encryption_percentage(count: Int): String =
      context.getString(R.string.encryption_percentage, count)

  override val encryption_check_passphrase: String get() =
      context.getString(R.string.encryption_check_passphrase)

  override val encryption_change_passphrase: String get() =
      context.getString(R.string.encryption_change_passphrase)

  override val encryption_please_set_passphrase_first: String get() =
      context.getString(R.string.encryption_please_set_passphrase_first)

  /**
   * The member ends in two underscores while the resource key is plain encryption. Keep this
   * pairing when renaming either side.
   */
  override val encryption__: String get() =
      context.getString(R.string.encryption)

  override val tap_to_setup_end_to_end_encryption: String get() =
      context.getString(R.string.tap_to_setup_end_to_end_encryption)

  override val encryption_please_enable_encryption_first: String get() =
      context.getString(R.string.encryption_please_enable_encryption_first)

  override val reverse_and_disable_encryption: String get() =
      context.getString(R.string.reverse_and_disable_encryption)

  override val encryption_reverse_and_disable: String get() =
      context.getString(R.string.encryption_reverse_and_disable)

  override val encryption_passphrase_incorrect: String get() =
      context.getString(R.string.encryption_passphrase_incorrect)

  override val encryption_passphrase_correct: String get() =
      context.getString(R.string.encryption_passphrase_correct)

  override val must_update_to_newest_app_version_in_all_device: String get() =
      context.getString(R.string.must_update_to_newest_app_version_in_all_device)

  /**
   * value is substituted into the resource text. A resource with more placeholders than this one
   * argument throws when the string is read.
   */
  override fun encryption_must_update_to_newest_app_version_in_all_device_information(value: String): String =
      context.getString(R.string.encryption_must_update_to_newest_app_version_in_all_device_information, value)

  override val how_does_it_work: String get() =
      context.getString(R.string.how_does_it_work)

  override val encryption_how_does_it_work_explain: String get() =
      context.getString(R.string.encryption_how_does_it_work_explain)

  override val encryption_what_will_be_encrypted: String get() =
      context.getString(R.string.encryption_what_will_be_encrypted)

  override val encryption_what_will_be_encrypted_explain: String get() =
      context.getString(R.string.encryption_what_will_be_encrypted_explain)

  override val encryption_what_if_forgot_passphrase: String get() =
      context.getString(R.string.encryption_what_if_forgot_passphrase)

  override val encryption_what_if_forgot_passphrase_explain: String get() =
      context.getString(R.string.encryption_what_if_forgot_passphrase_explain)

  override val encryption_how_to_use: String get() =
      context.getString(R.string.encryption_how_to_use)

  override val encryption_how_to_use_detail: String get() =
      context.getString(R.string.encryption_how_to_use_detail)

  override val reverse_and_disable_encryption_explain: String get() =
      context.getString(R.string.reverse_and_disable_encryption_explain)

  override val data_is_encrypted_cant_sync_without_a_correct_passphrase: String get() =
      context.getString(R.string.data_is_encrypted_cant_sync_without_a_correct_passphrase)
}
