package generated

import android.content.Context
import org.torsavan.diary.R

// Localized strings read from the Android resources of the given context.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Each getter calls getString on every use and caches nothing, so the text always follows the
     * configuration of the held context at call time. A locale change takes effect on the next
     * call. A context carrying another configuration yields that configuration's strings.
     */
    override fun getWidget_too_many_items_note(): String = context.getString(R.string.widget_too_many_items_note)
    /**
     * The count goes to getString as a format argument, not to getQuantityString, so no plural
     * form is selected from it. The resource must hold an integer specifier such as %d. For a
     * resource "%d elements" and count 3 the result is "3 elements". A mismatched specifier such
     * as %s formats the number as text, while a non-integer conversion like %f throws
     * IllegalFormatConversionException.
     */
    override fun n_whiteboard_elements(count: Int): String = context.getString(R.string.n_whiteboard_elements, count)
    /**
     * This is the singular text for the whiteboard elements count. It has its own resource because
     * the counted getter does not switch form by count, so callers choose between the two
     * themselves.
     */
    override fun getOne_whiteboard_element(): String = context.getString(R.string.one_whiteboard_element)
    override fun getWidget_add_instructions_android(): String = context.getString(R.string.widget_add_instructions_android)
    override fun getWidget_add_instructions_generic(): String = context.getString(R.string.widget_add_instructions_generic)
    override fun getWidget_add_instructions_ios(): String = context.getString(R.string.widget_add_instructions_ios)
    override fun getInbox(): String = context.getString(R.string.inbox)
    override fun getAdd_to_inbox(): String = context.getString(R.string.add_to_inbox)
    override fun getQuick_entry(): String = context.getString(R.string.quick_entry)
    override fun getInbox_item(): String = context.getString(R.string.inbox_item)
    override fun getAdded_to_inbox(): String = context.getString(R.string.added_to_inbox)
    override fun getCant_add_text_to_file_manager_added_to_inbox_instead(): String = context.getString(R.string.cant_add_text_to_file_manager_added_to_inbox_instead)
    override fun getCreate_quick_entry(): String = context.getString(R.string.create_quick_entry)
    override fun getChoose_where_to_drop_your_files(): String = context.getString(R.string.choose_where_to_drop_your_files)
    override fun getText_images_videos_files_max_250mb(): String = context.getString(R.string.text_images_videos_files_max_250mb)
    override fun getShare_to_journal_it(): String = context.getString(R.string.share_to_journal_it)
    override fun getShare_could_not_read_file(): String = context.getString(R.string.share_could_not_read_file)
    override fun getGoogle(): String = context.getString(R.string.google)
    override fun getNotify_exported_to_google_calendar(): String = context.getString(R.string.notify_exported_to_google_calendar)
    override fun getButton_export_to_google_calendar(): String = context.getString(R.string.button_export_to_google_calendar)
    override fun getButton_view_on_google_calendar(): String = context.getString(R.string.button_view_on_google_calendar)
    override fun getButton_connect_with_google_calendar(): String = context.getString(R.string.button_connect_with_google_calendar)
    override fun getButton_reconnect_with_google_calendar(): String = context.getString(R.string.button_reconnect_with_google_calendar)
    override fun getButton_reconnect_with_microsoft_calendar(): String = context.getString(R.string.button_reconnect_with_microsoft_calendar)
    override fun getMicrosoft_calendar(): String = context.getString(R.string.microsoft_calendar)
    override fun getTitle_connected_calendars(): String = context.getString(R.string.title_connected_calendars)
    override fun getButton_sync_google_calendar(): String = context.getString(R.string.button_sync_google_calendar)
    override fun getGuide_planner_6(): String = context.getString(R.string.guide_planner_6)
    override fun getGuide_planner_7(): String = context.getString(R.string.guide_planner_7)
    override fun getNotify_no_connected_calendar(): String = context.getString(R.string.notify_no_connected_calendar)
    override fun getInfo_cant_connect_to_google_calendar(): String = context.getString(R.string.info_cant_connect_to_google_calendar)
    override fun getAsk_to_connect_with_google_calendar(): String = context.getString(R.string.ask_to_connect_with_google_calendar)
    override fun getNotify_need_to_enable_google_calendar_integration_first(): String = context.getString(R.string.notify_need_to_enable_google_calendar_integration_first)
    override fun getTitle_calendar_name(): String = context.getString(R.string.title_calendar_name)
    override fun getNotify_calendar_read_only(): String = context.getString(R.string.notify_calendar_read_only)
    override fun getGoogle_calendar(): String = context.getString(R.string.google_calendar)
    override fun getInfo_disconnect_google_calendar_sync(): String = context.getString(R.string.info_disconnect_google_calendar_sync)
    override fun getThis_google_calendar_read_only(): String = context.getString(R.string.this_google_calendar_read_only)
    override fun getApple_calendar(): String = context.getString(R.string.apple_calendar)
    override fun getExternal_calendar(): String = context.getString(R.string.external_calendar)
    override fun getExternal_calendars(): String = context.getString(R.string.external_calendars)
    override fun getTitle_import_events_as(): String = context.getString(R.string.title_import_events_as)
    override fun getImport_option_events_as_non_completable_reminders(): String = context.getString(R.string.import_option_events_as_non_completable_reminders)
    override fun getDisconnected_calendars(): String = context.getString(R.string.disconnected_calendars)
    /**
     * The name fills the resource's first format specifier. If the localized text has no
     * specifier, the extra argument is ignored by the formatter and the name silently disappears
     * from the message. Every translation therefore needs the specifier too.
     */
    override fun disconnect_from_x(name: String): String = context.getString(R.string.disconnect_from_x, name)
    override fun getAsk_log_in_again_calendars(): String = context.getString(R.string.ask_log_in_again_calendars)
    override fun getExternal_calendar_sync_error(): String = context.getString(R.string.external_calendar_sync_error)
    override fun getCalendar_not_found_on_the_server_it_may_have_been_deleted_or(): String = context.getString(R.string.calendar_not_found_on_the_server_it_may_have_been_deleted_or)
    override fun getReconnect_needed(): String = context.getString(R.string.reconnect_needed)
    override fun getReconnect_to_resume_syncing(): String = context.getString(R.string.reconnect_to_resume_syncing)
    override fun getTap_to_connect_google_calendar_or_microsoft_calendar(): String = context.getString(R.string.tap_to_connect_google_calendar_or_microsoft_calendar)
    override fun getIf_you_delete_an_event_in_apple_calendar_youll_need_to_delet(): String = context.getString(R.string.if_you_delete_an_event_in_apple_calendar_youll_need_to_delet)
    override fun getOutlook_calendar(): String = context.getString(R.string.outlook_calendar)
    override fun getPast_events_already_imported_to_journal_it_wont_be_deleted_f(): String = context.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f)
    /**
     * This reads a separate resource from the getter above, so the two texts can differ per locale
     * even though their keys share a prefix.
     */
    override fun getPast_events_already_imported_to_journal_it_wont_be_deleted_f_2(): String = context.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f_2)
    /**
     * The name is substituted as with disconnect_from_x. Translations must keep one string
     * specifier, or the name is dropped without an error.
     */
    override fun external_calendar_access_blocked_by_org(name: String): String = context.getString(R.string.external_calendar_access_blocked_by_org, name)
    override fun getExternal_calendar_apple_delete_note(): String = context.getString(R.string.external_calendar_apple_delete_note)
    override fun getExternal_calendar_delete_calendar_notice(): String = context.getString(R.string.external_calendar_delete_calendar_notice)
    override fun getExternal_calendar_disconnect_warning(): String = context.getString(R.string.external_calendar_disconnect_warning)
    override fun getExternal_calendar_empty_connect_hint(): String = context.getString(R.string.external_calendar_empty_connect_hint)
    override fun getExternal_calendar_reconnect_notice(): String = context.getString(R.string.external_calendar_reconnect_notice)
    override fun getExternal_calendar_remove_calendar_notice(): String = context.getString(R.string.external_calendar_remove_calendar_notice)
    override fun getExternal_calendar_remove_integration_notice(): String = context.getString(R.string.external_calendar_remove_integration_notice)
    override fun getLog_out(): String = context.getString(R.string.log_out)
    override fun getSync(): String = context.getString(R.string.sync)
    override fun getSync_all(): String = context.getString(R.string.sync_all)
    override fun getSign_in_with_google_explain(): String = context.getString(R.string.sign_in_with_google_explain)
    override fun getLast_sync_is(): String = context.getString(R.string.last_sync_is)
    override fun getReupload(): String = context.getString(R.string.reupload)
    override fun getSync_status(): String = context.getString(R.string.sync_status)
    override fun getAccount(): String = context.getString(R.string.account)
    override fun getDownloading_missing_photos(): String = context.getString(R.string.downloading_missing_photos)
    override fun getDownload_missing_photos(): String = context.getString(R.string.download_missing_photos)
    override fun getSyncing(): String = context.getString(R.string.syncing)
    override fun getAnonymous(): String = context.getString(R.string.anonymous)
    override fun getSign_in_anonymously_explain(): String = context.getString(R.string.sign_in_anonymously_explain)
    override fun getSign_in_with_google_learn_more(): String = context.getString(R.string.sign_in_with_google_learn_more)
    override fun getSync_all_now(): String = context.getString(R.string.sync_all_now)
    override fun getSync_started(): String = context.getString(R.string.sync_started)
    override fun getAre_you_sure_log_out(): String = context.getString(R.string.are_you_sure_log_out)
    override fun getAccount_settings(): String = context.getString(R.string.account_settings)
    override fun getLog_in(): String = context.getString(R.string.log_in)
    /**
     * The name is passed as the single format argument. A translation that uses a positional
     * specifier like %1$s still gets it, since it is the first argument.
     */
    override fun ask_for_switch_to_existed_account_from_anonymous(name: String): String = context.getString(R.string.ask_for_switch_to_existed_account_from_anonymous, name)
    override fun getUpload(): String = context.getString(R.string.upload)
    override fun getSync_all_started(): String = context.getString(R.string.sync_all_started)
    override fun getCan_not_connect_to_google_drive(): String = context.getString(R.string.can_not_connect_to_google_drive)
    override fun getSync_error(): String = context.getString(R.string.sync_error)
    override fun getFailed_to_sync(): String = context.getString(R.string.failed_to_sync)
    override fun getCant_connect_to_server(): String = context.getString(R.string.cant_connect_to_server)
    override fun getNo_internet_connection(): String = context.getString(R.string.no_internet_connection)
    /**
     * As with the element count, the number is formatted directly and no plural rule is applied. A
     * count of 1 or 0 gets the same wording as any other value unless the resource itself avoids
     * count-dependent grammar.
     */
    override fun unsynced_entries_count(count: Int): String = context.getString(R.string.unsynced_entries_count, count)
    override fun getLast_sync(): String = context.getString(R.string.last_sync)
    override fun getRemove_device(): String = context.getString(R.string.remove_device)
    override fun getLog_in_with_google(): String = context.getString(R.string.log_in_with_google)
    override fun getLog_in_to_prevent_data_lost(): String = context.getString(R.string.log_in_to_prevent_data_lost)
    override fun getRecommend_to_log_in_detail(): String = context.getString(R.string.recommend_to_log_in_detail)
    override fun getRequire_log_in_expired_token(): String = context.getString(R.string.require_log_in_expired_token)
    override fun getPlease_wait_until_sync_finish(): String = context.getString(R.string.please_wait_until_sync_finish)
    /**
     * The name is inserted through the resource's format specifier. A literal percent sign in the
     * translated text must be written as %% or formatting throws.
     */
    override fun log_in_success(name: String): String = context.getString(R.string.log_in_success, name)
    override fun getNo_available_space_on_your_google_drive(): String = context.getString(R.string.no_available_space_on_your_google_drive)
}
