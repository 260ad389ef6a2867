package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// String lookups that read localized text from the environment.
class StringsImpl : Strings {
    /**
     * Each member is a getter, not a stored value, so every read asks EnvironmentImpl.getString
     * again and nothing is cached here. Reading these in a loop repeats the lookup each time.
     */
    override val settings_dark_theme_for_widgets get() = EnvironmentImpl.getString(R.string.settings_dark_theme_for_widgets)

    override val panel_shortcuts get() = EnvironmentImpl.getString(R.string.panel_shortcuts)
    override val panel_child_organizers get() = EnvironmentImpl.getString(R.string.panel_child_organizers)
    override val side_panel get() = EnvironmentImpl.getString(R.string.side_panel)
    override val dashboard_panels get() = EnvironmentImpl.getString(R.string.dashboard_panels)
    override val no_dashboard_items get() = EnvironmentImpl.getString(R.string.no_dashboard_items)
    override val not_supported_in_widgets get() = EnvironmentImpl.getString(R.string.not_supported_in_widgets)


    override val search get() = EnvironmentImpl.getString(R.string.search)
    override val advanced_search get() = EnvironmentImpl.getString(R.string.advanced_search)
    override val command_center get() = EnvironmentImpl.getString(R.string.command_center)
    override val guide_command_center get() = EnvironmentImpl.getString(R.string.guide_command_center)
    /**
     * Members that take an argument pass it to getString after the id and do nothing else with it.
     * Whether and where p1 shows up depends on the resource text, not on this class.
     */
    override fun search_for_something(p1: String) = EnvironmentImpl.getString(R.string.search_for_something, p1)
    override val search_filters get() = EnvironmentImpl.getString(R.string.search_filters)
    override val title_quick_access get() = EnvironmentImpl.getString(R.string.title_quick_access)
    override fun search_in_st(p1: String) = EnvironmentImpl.getString(R.string.search_in_st, p1)
    override val quick_access get() = EnvironmentImpl.getString(R.string.quick_access)
    override val create_widget get() = EnvironmentImpl.getString(R.string.create_widget)
    override val app_widget_single_note get() = EnvironmentImpl.getString(R.string.app_widget_single_note)
    override val widget_setup_done get() = EnvironmentImpl.getString(R.string.widget_setup_done)
    override val widget_type_my_day_of_organizer get() = EnvironmentImpl.getString(R.string.widget_type_my_day_of_organizer)
    override val setup_widget get() = EnvironmentImpl.getString(R.string.setup_widget)
    override val add_home_screen_widgets get() = EnvironmentImpl.getString(R.string.add_home_screen_widgets)
    override val tabs get() = EnvironmentImpl.getString(R.string.tabs)
    override val panels get() = EnvironmentImpl.getString(R.string.panels)

    override val background_color get() = EnvironmentImpl.getString(R.string.background_color)
    override val transparency get() = EnvironmentImpl.getString(R.string.transparency)
    override val hide_blocks get() = EnvironmentImpl.getString(R.string.hide_blocks)
    override val hide_today get() = EnvironmentImpl.getString(R.string.hide_today)

    override val all_widget_types_unlocked get() = EnvironmentImpl.getString(R.string.all_widget_types_unlocked)
    override val custom_colors_and_themes get() = EnvironmentImpl.getString(R.string.custom_colors_and_themes)
    override val advanced_customization_options get() = EnvironmentImpl.getString(R.string.advanced_customization_options)
    override val background_color_customization get() = EnvironmentImpl.getString(R.string.background_color_customization)
    override val transparency_customization get() = EnvironmentImpl.getString(R.string.transparency_customization)
    override val advanced_myday_tabs get() = EnvironmentImpl.getString(R.string.advanced_myday_tabs)
    override val premium_dashboard_widget_description get() = EnvironmentImpl.getString(R.string.premium_dashboard_widget_description)
    override val premium_goals_widget_description get() = EnvironmentImpl.getString(R.string.premium_goals_widget_description)
    override val premium_notes_widget_description get() = EnvironmentImpl.getString(R.string.premium_notes_widget_description)

    override val premium_widget_general_description get() = EnvironmentImpl.getString(R.string.premium_widget_general_description)
    override val goals_widget get() = EnvironmentImpl.getString(R.string.goals_widget)
    override val dashboard_widget get() = EnvironmentImpl.getString(R.string.dashboard_widget)
    override val goals_tab get() = EnvironmentImpl.getString(R.string.goals_tab)
    override val organizer_tab get() = EnvironmentImpl.getString(R.string.organizer_tab)
    override val dashboard_tab get() = EnvironmentImpl.getString(R.string.dashboard_tab)
    override val widget_too_many_items_note get() = EnvironmentImpl.getString(R.string.widget_too_many_items_note)
    /**
     * The count goes to getString unchanged, and this class never chooses between plural forms.
     * Callers showing a single element can use one_whiteboard_element instead.
     */
    override fun n_whiteboard_elements(p1: Int) = EnvironmentImpl.getString(R.string.n_whiteboard_elements, p1)
    /**
     * This is a separate resource from n_whiteboard_elements, so changing one text does not change
     * the other.
     */
    override val one_whiteboard_element get() = EnvironmentImpl.getString(R.string.one_whiteboard_element)

    /**
     * All three instruction texts can be read on any platform. This class does not check which
     * platform is running, so callers must pick the right one.
     */
    override val widget_add_instructions_android get() = EnvironmentImpl.getString(R.string.widget_add_instructions_android)
    override val widget_add_instructions_generic get() = EnvironmentImpl.getString(R.string.widget_add_instructions_generic)
    override val widget_add_instructions_ios get() = EnvironmentImpl.getString(R.string.widget_add_instructions_ios)

    override val inbox get() = EnvironmentImpl.getString(R.string.inbox)
    override val add_to_inbox get() = EnvironmentImpl.getString(R.string.add_to_inbox)
    override val quick_entry get() = EnvironmentImpl.getString(R.string.quick_entry)
    override val inbox_item get() = EnvironmentImpl.getString(R.string.inbox_item)
    override val added_to_inbox get() = EnvironmentImpl.getString(R.string.added_to_inbox)
    override val cant_add_text_to_file_manager_added_to_inbox_instead get() = EnvironmentImpl.getString(R.string.cant_add_text_to_file_manager_added_to_inbox_instead)
    override val create_quick_entry get() = EnvironmentImpl.getString(R.string.create_quick_entry)
    override val choose_where_to_drop_your_files get() = EnvironmentImpl.getString(R.string.choose_where_to_drop_your_files)


    override val text_images_videos_files_max_250mb get() = EnvironmentImpl.getString(R.string.text_images_videos_files_max_250mb)
    override val share_to_journal_it get() = EnvironmentImpl.getString(R.string.share_to_journal_it)
    override val share_could_not_read_file get() = EnvironmentImpl.getString(R.string.share_could_not_read_file)
    override val google get() = EnvironmentImpl.getString(R.string.google)
    override val notify_exported_to_google_calendar get() = EnvironmentImpl.getString(R.string.notify_exported_to_google_calendar)
    override val button_export_to_google_calendar get() = EnvironmentImpl.getString(R.string.button_export_to_google_calendar)
    override val button_view_on_google_calendar get() = EnvironmentImpl.getString(R.string.button_view_on_google_calendar)
    override val button_connect_with_google_calendar get() = EnvironmentImpl.getString(R.string.button_connect_with_google_calendar)
    override val button_reconnect_with_google_calendar get() = EnvironmentImpl.getString(R.string.button_reconnect_with_google_calendar)
    override val button_reconnect_with_microsoft_calendar get() = EnvironmentImpl.getString(R.string.button_reconnect_with_microsoft_calendar)
    override val microsoft_calendar get() = EnvironmentImpl.getString(R.string.microsoft_calendar)
    override val title_connected_calendars get() = EnvironmentImpl.getString(R.string.title_connected_calendars)
    override val button_sync_google_calendar get() = EnvironmentImpl.getString(R.string.button_sync_google_calendar)
    override val guide_planner_6 get() = EnvironmentImpl.getString(R.string.guide_planner_6)
    override val guide_planner_7 get() = EnvironmentImpl.getString(R.string.guide_planner_7)
    override val notify_no_connected_calendar get() = EnvironmentImpl.getString(R.string.notify_no_connected_calendar)
    override val info_cant_connect_to_google_calendar get() = EnvironmentImpl.getString(R.string.info_cant_connect_to_google_calendar)
    override val ask_to_connect_with_google_calendar get() = EnvironmentImpl.getString(R.string.ask_to_connect_with_google_calendar)
    override val notify_need_to_enable_google_calendar_integration_first get() = EnvironmentImpl.getString(R.string.notify_need_to_enable_google_calendar_integration_first)
    override val title_calendar_name get() = EnvironmentImpl.getString(R.string.title_calendar_name)
    override val notify_calendar_read_only get() = EnvironmentImpl.getString(R.string.notify_calendar_read_only)
    override val google_calendar get() = EnvironmentImpl.getString(R.string.google_calendar)
    override val info_disconnect_google_calendar_sync get() = EnvironmentImpl.getString(R.string.info_disconnect_google_calendar_sync)
    override val this_google_calendar_read_only get() = EnvironmentImpl.getString(R.string.this_google_calendar_read_only)
    override val apple_calendar get() = EnvironmentImpl.getString(R.string.apple_calendar)
    override val external_calendar get() = EnvironmentImpl.getString(R.string.external_calendar)
    override val external_calendars get() = EnvironmentImpl.getString(R.string.external_calendars)
    override val title_import_events_as get() = EnvironmentImpl.getString(R.string.title_import_events_as)
    override val import_option_events_as_non_completable_reminders get() = EnvironmentImpl.getString(R.string.import_option_events_as_non_completable_reminders)
    override val disconnected_calendars get() = EnvironmentImpl.getString(R.string.disconnected_calendars)
    override fun disconnect_from_x(p1: String) = EnvironmentImpl.getString(R.string.disconnect_from_x, p1)
    override val ask_log_in_again_calendars get() = EnvironmentImpl.getString(R.string.ask_log_in_again_calendars)
    override val external_calendar_sync_error get() = EnvironmentImpl.getString(R.string.external_calendar_sync_error)
    override val calendar_not_found_on_the_server_it_may_have_been_deleted_or get() = EnvironmentImpl.getString(R.string.calendar_not_found_on_the_server_it_may_have_been_deleted_or)

    override val reconnect_needed get() = EnvironmentImpl.getString(R.string.reconnect_needed)
    override val reconnect_to_resume_syncing get() = EnvironmentImpl.getString(R.string.reconnect_to_resume_syncing)
    override val tap_to_connect_google_calendar_or_microsoft_calendar get() = EnvironmentImpl.getString(R.string.tap_to_connect_google_calendar_or_microsoft_calendar)
    override val if_you_delete_an_event_in_apple_calendar_youll_need_to_delet get() = EnvironmentImpl.getString(R.string.if_you_delete_an_event_in_apple_calendar_youll_need_to_delet)
    override val outlook_calendar get() = EnvironmentImpl.getString(R.string.outlook_calendar)
    /**
     * This member and the one ending in _2 read two different resource ids. They are kept apart
     * even though their names share the same truncated stem.
     */
    override val past_events_already_imported_to_journal_it_wont_be_deleted_f get() = EnvironmentImpl.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f)
    override val past_events_already_imported_to_journal_it_wont_be_deleted_f_2 get() = EnvironmentImpl.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f_2)
    override fun external_calendar_access_blocked_by_org(p1: String) = EnvironmentImpl.getString(R.string.external_calendar_access_blocked_by_org, p1)
    override val external_calendar_apple_delete_note get() = EnvironmentImpl.getString(R.string.external_calendar_apple_delete_note)
    override val external_calendar_delete_calendar_notice get() = EnvironmentImpl.getString(R.string.external_calendar_delete_calendar_notice)
    override val external_calendar_disconnect_warning get() = EnvironmentImpl.getString(R.string.external_calendar_disconnect_warning)
    override val external_calendar_empty_connect_hint get() = EnvironmentImpl.getString(R.string.external_calendar_empty_connect_hint)
    override val external_calendar_reconnect_notice get() = EnvironmentImpl.getString(R.string.external_calendar_reconnect_notice)
    override val external_calendar_remove_calendar_notice get() = EnvironmentImpl.getString(R.string.external_calendar_remove_calendar_notice)
    override val external_calendar_remove_integration_notice get() = EnvironmentImpl.getString(R.string.external_calendar_remove_integration_notice)

    override val log_out get() = EnvironmentImpl.getString(R.string.log_out)
    override val sync get() = EnvironmentImpl.getString(R.string.sync)
    override val sync_all get() = EnvironmentImpl.getString(R.string.sync_all)
    override val sign_in_with_google_explain get() = EnvironmentImpl.getString(R.string.sign_in_with_google_explain)
    override val last_sync_is get() = EnvironmentImpl.getString(R.string.last_sync_is)
    override val reupload get() = EnvironmentImpl.getString(R.string.reupload)
    override val sync_status get() = EnvironmentImpl.getString(R.string.sync_status)
    override val account get() = EnvironmentImpl.getString(R.string.account)
    override val downloading_missing_photos get() = EnvironmentImpl.getString(R.string.downloading_missing_photos)
    override val download_missing_photos get() = EnvironmentImpl.getString(R.string.download_missing_photos)
    override val syncing get() = EnvironmentImpl.getString(R.string.syncing)
    override val anonymous get() = EnvironmentImpl.getString(R.string.anonymous)
    override val sign_in_anonymously_explain get() = EnvironmentImpl.getString(R.string.sign_in_anonymously_explain)
    override val sign_in_with_google_learn_more get() = EnvironmentImpl.getString(R.string.sign_in_with_google_learn_more)
    override val sync_all_now get() = EnvironmentImpl.getString(R.string.sync_all_now)
    override val sync_started get() = EnvironmentImpl.getString(R.string.sync_started)
    override val are_you_sure_log_out get() = EnvironmentImpl.getString(R.string.are_you_sure_log_out)
    override val account_settings get() = EnvironmentImpl.getString(R.string.account_settings)
    override val log_in get() = EnvironmentImpl.getString(R.string.log_in)
    /**
     * The single String argument is passed straight to getString along with the id.
     */
    override fun ask_for_switch_to_existed_account_from_anonymous(p1: String) = EnvironmentImpl.getString(R.string.ask_for_switch_to_existed_account_from_anonymous, p1)
    override val upload get() = EnvironmentImpl.getString(R.string.upload)
    override val sync_all_started get() = EnvironmentImpl.getString(R.string.sync_all_started)
    override val can_not_connect_to_google_drive get() = EnvironmentImpl.getString(R.string.can_not_connect_to_google_drive)
    override val sync_error get() = EnvironmentImpl.getString(R.string.sync_error)
    override val failed_to_sync get() = EnvironmentImpl.getString(R.string.failed_to_sync)
    override val cant_connect_to_server get() = EnvironmentImpl.getString(R.string.cant_connect_to_server)
    override val no_internet_connection get() = EnvironmentImpl.getString(R.string.no_internet_connection)
    /**
     * The Int goes to getString as-is, with no plural handling or range check. Zero and negative
     * counts are passed through like any other value.
     */
    override fun unsynced_entries_count(p1: Int) = EnvironmentImpl.getString(R.string.unsynced_entries_count, p1)
    override val last_sync get() = EnvironmentImpl.getString(R.string.last_sync)
    override val remove_device get() = EnvironmentImpl.getString(R.string.remove_device)
    override val log_in_with_google get() = EnvironmentImpl.getString(R.string.log_in_with_google)
    override val log_in_to_prevent_data_lost get() = EnvironmentImpl.getString(R.string.log_in_to_prevent_data_lost)
    override val recommend_to_log_in_detail get() = EnvironmentImpl.getString(R.string.recommend_to_log_in_detail)
    override val require_log_in_expired_token get() = EnvironmentImpl.getString(R.string.require_log_in_expired_token)
    override val please_wait_until_sync_finish get() = EnvironmentImpl.getString(R.string.please_wait_until_sync_finish)
    /**
     * The single String argument is passed to getString unchanged. Nothing here checks it or
     * substitutes anything when it is empty.
     */
    override fun log_in_success(p1: String) = EnvironmentImpl.getString(R.string.log_in_success, p1)
    override val no_available_space_on_your_google_drive get() = EnvironmentImpl.getString(R.string.no_available_space_on_your_google_drive)
}
