/*
 * Declares a contract of named text values: read-only String properties come first, followed by
 * functions that take String or Int arguments and return a String. The interface holds no state
 * and no logic. An implementing class supplies every value, and callers either read a property or
 * pass arguments to a function to get finished text. No member has a default body, and none refers
 * to another, so callers need not make calls in any particular order.
 */
package generated

/**
 * Callers typed against Strings depend only on the member names and signatures below. Renaming,
 * removing or retyping a member breaks every caller that uses it and every implementation. Adding
 * a member leaves callers compiling, but each implementation fails until it overrides the new
 * member.
 */
interface Strings {
    /**
     * Each val is read-only to callers. An implementation may still override it with a var or with
     * a custom getter. So two reads of the same property are not guaranteed by this interface to
     * return the same String.
     */
    val about: String
    val about_formerly_journal_it: String
    val about_trash: String
    val account: String
    val account_exists_use_original_provider: String
    val account_settings: String
    val action_automatically_schedule_to_appropriate_date_when_available: String
    val action_clear_all: String
    val action_convert: String
    val action_convert_to: String
    val action_convert_to_a_draft_calendar_session: String
    val action_convert_to_a_task: String
    val action_delete_account: String
    val action_delete_time_entries: String
    val action_disable_completion: String
    val action_duplicate: String
    val action_edit_group: String
    val action_edit_label: String
    val action_enable_completion: String
    val action_finalize_now: String
    val action_find_and_reschedule_to_the_next_valid_date: String
    val action_group_by: String
    val action_open: String
    val action_pick_color: String
    val action_pick_random_item: String
    val action_pin_item: String
    val action_remove_completed_subtasks: String
    val action_reschedule: String
    val action_reschedule_all: String
    val action_select_task: String
    val action_set_date_exclusions: String
    val action_set_end_date: String
    val action_set_or_edit_repeat: String
    val action_set_parent: String
    val action_set_state: String
    val action_show_tasks: String
    val action_take_snapshot: String
    val action_undo_finalizing: String
    val action_unskip_dates: String
    val action_view_item_in_container: String
    val actions: String
    val actions_list: String
    val active: String
    val activities: String
    val activity: String
    val adaptive_colors: String
    val add: String
    val add_all: String
    val add_attachment_option_existing_files: String
    val add_attachment_option_local_file: String
    val add_chart_series: String
    val add_chart_series_short: String
    val add_child_node: String
    val add_comment: String
    val add_connected_tracker: String
    val add_element: String
    /**
     * add_element and add_element_2 are separate, unrelated members as far as the code goes, and
     * the same holds for advanced_2, custom_2 and the other _2 names. An implementation must
     * supply each one, and their values may be equal or different.
     */
    val add_element_2: String
    val add_entry: String
    val add_file_option_from_local: String
    val add_file_option_from_url: String
    val add_filter: String
    val add_home_screen_widgets: String
    val add_input_field: String
    val add_intensity: String
    val add_item: String
    val add_media: String
    val add_mindmap_node: String
    val add_new: String
    val add_new_record: String
    val add_new_tracker: String
    val add_nodes: String
    val add_note: String
    val add_organizers_to_content: String
    val add_photos: String
    val add_planner_item: String
    val add_private_outline_note: String
    val add_private_text_note: String
    val add_reminder: String
    val add_section: String
    val add_subtask: String
    val add_text: String
    val add_to_backlog: String
    val add_to_file_manager: String
    val add_to_inbox: String
    val add_to_item: String
    val add_top_level_node: String
    val add_tracking_record: String
    val add_writing_idea: String
    val added_photos_short: String
    val added_to_inbox: String
    val added_to_timeline: String
    val added_tracking_record: String
    val adding_video: String
    val address: String
    val advanced: String
    val advanced_2: String
    val advanced_customization_options: String
    val advanced_myday_tabs: String
    val advanced_search: String
    val align_center: String
    val align_left: String
    val align_right: String
    val all: String
    val all_day: String
    val all_done: String
    val all_goals: String
    val all_items_in_trash_will_be_deleted: String
    val all_notes: String
    val all_tasks: String
    val all_widget_types_unlocked: String
    val an_error_occurred: String
    val announcement_product_hunt_button: String
    val announcement_product_hunt_subtitle: String
    val announcement_product_hunt_title: String
    val announcement_video_series_subtitle: String
    val announcement_video_series_title: String
    val annually: String
    val anonymous: String
    val another_day: String
    val any_item_short: String
    val app_intro_suggest_activities_title: String
    val app_name: String
    val app_need_update: String
    val app_widget_single_note: String
    val apple_calendar: String
    val apply: String
    val apply_changes_to_future_instances: String
    val apply_template: String
    val archive: String
    val archive_filter_option_non_archived: String
    /**
     * A trailing underscore is part of the identifier, as in archived_, delete_, days_ and
     * export_. Callers must spell these names exactly. A name without the underscore would be a
     * different member.
     */
    val archived_: String
    val are_you_sure_log_out: String
    val ask_log_in_again_calendars: String
    val ask_stop_schedulers_after_finalization: String
    val ask_to_connect_with_google_calendar: String
    val attachment: String
    val attachments: String
    val auth_error_request_log_in: String
    val auto_add_location: String
    val auto_height: String
    val average: String
    val average_of_quantity_field: String
    val background_color: String
    val background_color_2: String
    val background_color_customization: String
    val backlog: String
    val balanced_layout: String
    val bar_chart: String
    val batch_operation_select_affected_items: String
    val before: String
    val before_due_time: String
    val block_title_study: String
    val border_radius: String
    val brief_name: String
    val bring_to_front: String
    val build_journaling_habit_challenge: String
    val build_journaling_habit_challenge_agree: String
    val build_journaling_habit_challenge_notification: String
    val build_journaling_habit_challenge_refuse: String
    val build_journaling_habit_congratulation: String
    val build_journaling_habit_detail: String
    val button_add_an_item_to_a_date: String
    val button_add_an_item_to_another_day: String
    val button_add_another_block: String
    val button_add_another_calendar_session: String
    val button_add_attachment: String
    val button_add_calendar_session: String
    val button_add_chart: String
    val button_add_child_node: String
    val button_add_custom_sticker: String
    val button_add_dashboard_panel: String
    val button_add_day_block: String
    val button_add_duration: String
    val button_add_existing_note_to_task: String
    val button_add_from_selected_calendar_sessions: String
    val button_add_from_template: String
    val button_add_habit_completions: String
    val button_add_habit_record: String
    val button_add_habit_slot: String
    val button_add_mirror: String
    val button_add_missing_day_block: String
    val button_add_next: String
    val button_add_option: String
    val button_add_other_days: String
    val button_add_range: String
    val button_add_sibling_node: String
    val button_add_subtasks_from_parent: String
    val button_add_theme: String
    val button_add_to_timeline: String
    val button_added: String
    val button_batch_organizing_add_organizers: String
    val button_batch_organizing_move: String
    val button_batch_organizing_remove_organizer: String
    val button_clear_done_up_to_date: String
    val button_config: String
    val button_config_dashboard: String
    val button_config_timer: String
    val button_connect_with_google_calendar: String
    val button_continue: String
    val button_convert_subtask_to_section: String
    val button_copy_from_history: String
    val button_create_default_note: String
    val button_delete_all: String
    val button_disable_wifi_upload_only_and_retry: String
    val button_dont_show_this_again: String
    val button_download: String
    val button_duplicate_item_to_multiple_days: String
    val button_edit_and_add: String
    val button_edit_block_info: String
    val button_edit_completions: String
    val button_edit_day_structure: String
    val button_edit_time_range: String
    val button_enable_notification: String
    val button_ending_date_as_until_done: String
    val button_enter_input: String
    val button_enter_value: String
    val button_export_to_google_calendar: String
    val button_fade: String
    val button_focus: String
    val button_gallery: String
    val button_go_to: String
    val button_go_to_date_or_month: String
    val button_hide: String
    val button_hide_archives: String
    val button_ignore: String
    val button_join_reddit_community: String
    val button_later: String
    val button_mark_completable_item_as_on_due: String
    val button_mark_done_up_to_date: String
    val button_mark_done_up_to_today: String
    val button_mirror_to: String
    val button_more: String
    val button_move: String
    val button_move_end_date_to_today: String
    val button_move_to: String
    val button_move_to_outline_root_node: String
    val button_new_habit: String
    val button_new_private_note_for_task: String
    val button_new_timeline_item_with_context: String
    val button_none: String
    val button_open: String
    val button_outline_note_add_node: String
    val button_pick_a_month: String
    val button_pick_a_week: String
    val button_pick_a_year: String
    val button_pick_day_block: String
    val button_pick_day_theme: String
    val button_pick_multiple_dates: String
    val button_recent: String
    val button_reconnect_with_google_calendar: String
    val button_reconnect_with_microsoft_calendar: String
    val button_reindex_all: String
    val button_remove_completed_items: String
    val button_remove_empty_day_blocks: String
    val button_remove_from_history: String
    val button_remove_mirror: String
    val button_remove_to_timeline: String
    val button_reorder_columns_of_table_view: String
    val button_replace: String
    val button_reset: String
    val button_reset_visibility: String
    val button_rotate: String
    val button_schedule_a_custom_instance: String
    val button_schedule_another_calendar_session: String
    val button_search_stickers_from_tenor: String
    val button_search_stickers_from_tenor_static_only: String
    val button_select_all: String
    val button_select_date: String
    val button_select_destination_to_move_to: String
    val button_set_target_time: String
    val button_set_task: String
    val button_show_archives: String
    val button_show_timer: String
    val button_signin: String
    val button_signin_webdav: String
    val button_skip: String
    val button_skip_date: String
    val button_sort: String
    val button_swap: String
    val button_sync_google_calendar: String
    val button_take_photo: String
    val button_tap_to_find: String
    val button_timer_break: String
    val button_timer_clear_break_time_limit: String
    val button_timer_clear_execution_time_limit: String
    val button_timer_close: String
    val button_timer_pause: String
    val button_timer_replace_target: String
    val button_timer_select_in_timer: String
    val button_timer_start: String
    val button_timer_start_medium: String
    val button_timer_stop: String
    val button_timer_switch_target: String
    val button_timer_switch_target_2: String
    val button_timer_take_break: String
    val button_today_habits_unfinished_only: String
    val button_tomorrow: String
    val button_undo_finish_on_task_or_event: String
    val button_unfade: String
    val button_view_data_on_table: String
    val button_view_date: String
    val button_view_item: String
    val button_view_on_calendar: String
    val button_view_on_google_calendar: String
    val button_view_scheduler: String
    val button_view_schedulers: String
    val button_view_tracking_records: String
    val button_watch_video: String
    val by_date_range: String
    val by_organizing_option: String
    val calculating: String
    val calculating_method_all: String
    val calculating_method_latest: String
    val calculating_method_most_selected: String
    val calendar: String
    val calendar_chart: String
    val calendar_not_found_on_the_server_it_may_have_been_deleted_or: String
    val calendar_session_info: String
    val calendar_session_short: String
    val calendar_sessions_short: String
    val can_not_connect_to_google_drive: String
    val can_not_save_empty_entry: String
    val can_not_save_empty_note: String
    val cancel: String
    val cannot_save_blank_item: String
    val cant_add_text_to_file_manager_added_to_inbox_instead: String
    val cant_connect_to_server: String
    val cant_drop_files_here: String
    val cant_drop_text_here: String
    val cant_move_while_selecting: String
    val canvas_size: String
    val card_color: String
    val change_avatar: String
    val change_button: String
    val changelog: String
    val check_user_guide: String
    val checkbox_state_checked: String
    val checkbox_state_not_checked: String
    val children_of_an_organizer: String
    val china_network_auto: String
    val china_network_manual: String
    val china_network_mode: String
    val choose_image: String
    val choose_property: String
    val choose_shape: String
    val choose_where_to_drop_your_files: String
    val clamped_to_max_supported_resolution: String
    val clean_up_local_files: String
    val clean_up_now: String
    val cleaned: String
    val cleaning_up: String
    val clear: String
    val clear_place: String
    val clear_range: String
    val clear_search: String
    val clear_snooze: String
    val clipboard_content_expired: String
    val close: String
    val close_drawing_tools: String
    val collection_item: String
    val collection_items: String
    val collection_settings: String
    val collection_view_collection: String
    val color: String
    val color_mode_adaptive: String
    val color_mode_fixed: String
    val color_mode_pick_a_color_first: String
    val color_picker_wheel: String
    val colors_type_favorites: String
    val colors_type_from_cover: String
    val coming_soon: String
    val command_center: String
    val comment: String
    val comments: String
    val comments_empty: String
    val companions_of_private_label: String
    val complete_subtasks: String
    val completed: String
    val completion_action_scoped: String
    val completion_unit: String
    val condition: String
    val config_per_habit_slot_completions_count: String
    val config_reminder_completable: String
    val confirm: String
    val confirm_before_delete: String
    val confirm_before_discard_changes: String
    val confirm_before_log_out_anonymous: String
    val confirm_deleting_folder: String
    val confirm_deleting_note_folder: String
    val confirm_removal: String
    val confirm_reverse_all_changes: String
    val confirm_saving_changes: String
    val confirm_stop_exporting_pdf: String
    val congratulation: String
    val connect_from_bottom: String
    val connect_from_left: String
    val connect_from_mindmap: String
    val connect_from_right: String
    val connect_from_top: String
    val connected_tracker: String
    val connector_color: String
    val connector_label: String
    val connector_menu: String
    val connector_width: String
    val content: String
    val content_of_organizer: String
    val convert_to_card: String
    val convert_to_frame: String
    val convert_to_shape: String
    val convert_to_text: String
    val copied: String
    val copy: String
    val copy_from: String
    val copy_text: String
    val copying_file: String
    val count_option_successful_days: String
    val create: String
    val create_and_add: String
    val create_new: String
    val create_new_item_plan_tab_title: String
    val create_new_item_record_tab_title: String
    val create_new_record: String
    val create_quick_entry: String
    val create_widget: String
    val crop_to_fill: String
    val cta_app_review: String
    val cta_join_community: String
    val current_period: String
    val current_position: String
    val current_task_instance_will_be_finalized: String
    val current_value_must_be_zero_or_greater: String
    val custom: String
    val custom_2: String
    val custom_button: String
    val custom_color: String
    val custom_colors_and_themes: String
    val custom_title: String
    val daily_reminder_time: String
    val dark: String
    val dark_theme: String
    val dashboard_panels: String
    val dashboard_tab: String
    val dashboard_widget: String
    val data_is_encrypted_cant_sync_without_a_correct_passphrase: String
    val date: String
    val date_added: String
    val date_and_time: String
    val date_cutoff: String
    val date_picker_from_calendar: String
    val date_range_custom_range: String
    val day_block_info_short: String
    val day_of_month_exact: String
    val day_of_month_last: String
    val day_of_month_offset: String
    val day_of_month_with_offset: String
    val day_range_all_time: String
    val day_theme: String
    val days_: String
    val days_range: String
    val days_remaining: String
    /**
     * Members are listed in alphabetical order of name, which puts default_activity_10 to
     * default_activity_12 before default_activity_2. Order inside an interface body has no effect
     * on behavior, because members are resolved by name, not by position.
     */
    val default_activity_1: String
    val default_activity_10: String
    val default_activity_11: String
    val default_activity_12: String
    val default_activity_2: String
    val default_activity_3: String
    val default_activity_4: String
    val default_activity_5: String
    val default_activity_6: String
    val default_activity_7: String
    val default_activity_8: String
    val default_activity_9: String
    val default_category_education: String
    val default_category_family: String
    val default_category_finance: String
    val default_category_friend: String
    val default_category_fun: String
    val default_category_growth: String
    val default_category_health: String
    val default_category_home: String
    val default_category_love: String
    val default_category_personal: String
    val default_category_relationships: String
    val default_category_work: String
    val default_day_theme_holiday: String
    val default_day_theme_off_work: String
    val default_day_theme_vacation: String
    val default_day_theme_weekend: String
    val default_entry_color: String
    val default_entry_color_dark_theme: String
    val default_feeling_admirable: String
    val default_feeling_angry: String
    val default_feeling_annoyed: String
    val default_feeling_bored: String
    val default_feeling_confident: String
    val default_feeling_confused: String
    val default_feeling_cool: String
    val default_feeling_crazy: String
    val default_feeling_crying: String
    val default_feeling_curious: String
    val default_feeling_disappointed: String
    val default_feeling_embarrassed: String
    val default_feeling_energized: String
    val default_feeling_excited: String
    val default_feeling_frustrated: String
    val default_feeling_grateful: String
    val default_feeling_guilty: String
    val default_feeling_happy: String
    val default_feeling_headache: String
    val default_feeling_hopeful: String
    val default_feeling_ill: String
    val default_feeling_in_love: String
    val default_feeling_inspired: String
    val default_feeling_lol: String
    val default_feeling_lonely: String
    val default_feeling_nervous: String
    val default_feeling_proud: String
    val default_feeling_relaxed: String
    val default_feeling_sad: String
    val default_feeling_scared: String
    val default_feeling_shocked: String
    val default_feeling_sleepy: String
    val default_feeling_stressed: String
    val default_feeling_strong: String
    val default_feeling_surprised: String
    val default_feeling_tired: String
    val default_feeling_unbelievable: String
    val default_feeling_weary: String
    val default_feeling_worry: String
    val default_journey_goal_1: String
    val default_journey_goal_2: String
    val default_journey_goal_3: String
    val default_journey_plan_1: String
    val default_journey_plan_2: String
    val default_journey_plan_3: String
    val default_journey_project_1: String
    val default_journey_project_2: String
    val default_journey_project_3: String
    val default_time_block_chores: String
    val default_time_block_self_care: String
    val default_value: String
    val delete_: String
    val delete_element: String
    val delete_failed: String
    val delete_oversized_files: String
    val delete_permanently: String
    val delete_permanently_question: String
    val deleted: String
    val deleted_items_kept_30_days: String
    val demo_data_temporary: String
    val demo_explore_description: String
    val demo_loading_failed: String
    val demo_user: String
    val description_lifetime_offer: String
    val description_title: String
    val deselect_group: String
    val detail: String
    val direction_to_location: String
    val discard: String
    val disconnect: String
    val disconnect_google_calendar_question: String
    val disconnect_instead: String
    val disconnected_calendars: String
    val dismiss: String
    val dismissed: String
    val does_not_repeat: String
    val done: String
    val dont_show_again: String
    val dot_spacing: String
    val double_tap_to_edit: String
    val download_and_move_to_trash: String
    val download_before_trash_notice: String
    val download_missing_photos: String
    val download_original_file: String
    val download_started: String
    val downloading: String
    val downloading_missing_photos: String
    val drag_drop_to_schedule_tip: String
    val drive_download_failed_notice: String
    val drop_files_anywhere_to_attach_them: String
    val drop_target_not_found: String
    val drop_target_unsupported: String
    val due_date: String
    val due_day: String
    val due_time: String
    val duplicate_to_task_goal: String
    val duration_ends: String
    val duration_in_minutes: String
    val duration_next_day_badge: String
    val duration_starts: String
    val edit: String
    val edit_date_and_time: String
    val edit_display_name: String
    val edit_group: String
    val edit_habit_at_least: String
    val edit_habit_at_least_after_number_of_days_from_the_last_day: String
    val edit_habit_at_least_after_number_of_days_from_the_last_day_explain: String
    val edit_habit_date_start: String
    val edit_habit_days_after_the_last_day: String
    val edit_habit_every_number_of_days: String
    val edit_habit_every_number_of_days_end: String
    val edit_habit_every_number_of_days_start: String
    val edit_habit_goal: String
    val edit_habit_number_of_days_per_period: String
    val edit_habit_number_of_days_per_period_day_start: String
    val edit_habit_number_of_days_per_period_explain: String
    val edit_habit_number_of_days_per_period_input_start: String
    val edit_habit_number_of_days_per_period_interval: String
    val edit_habit_on_some_days_of_the_week: String
    val edit_info: String
    val edit_label: String
    val edit_range: String
    val editor_blockquote: String
    val editor_code_block: String
    val editor_could_not_paste_image: String
    val editor_divider: String
    val editor_enter_a_url: String
    val editor_heading_1: String
    val editor_heading_2: String
    val editor_heading_3: String
    val editor_image_full_width: String
    val editor_image_limited_width: String
    val editor_indent: String
    val editor_mention_suggestions: String
    val editor_no_matching_commands: String
    val editor_no_matching_organizers: String
    val editor_no_selection: String
    val editor_outdent: String
    val editor_paragraph: String
    val editor_paste_image_too_large: String
    val editor_slash_command_menu: String
    val editor_table_add_column: String
    val editor_table_add_row: String
    val editor_table_column: String
    val editor_table_delete_column: String
    val editor_table_delete_row: String
    val editor_table_edit_table: String
    val editor_table_reorder_rows: String
    val editor_table_row: String
    val editor_table_save_failed: String
    val editor_table_table_not_found: String
    val editor_text_alignment: String
    val editor_text_style: String
    val editor_too_many_nodes_selected: String
    val editor_type_to_filter: String
    val editor_unknown_entity: String
    val email: String
    val email_template: String
    val emoji: String
    val empty_: String
    val empty_checklist: String
    val empty_trash: String
    val empty_trash_question: String
    val enable: String
    val enable_china_mode: String
    val encrypt_all: String
    val encryption__: String
    val encryption_change_passphrase: String
    val encryption_check_passphrase: String
    val encryption_how_does_it_work_explain: String
    val encryption_how_to_use: String
    val encryption_how_to_use_detail: String
    val encryption_passphrase: String
    val encryption_passphrase_correct: String
    val encryption_passphrase_incorrect: String
    val encryption_passphrase_is_set: String
    val encryption_please_enable_encryption_first: String
    val encryption_please_set_passphrase_first: String
    val encryption_reverse_and_disable: String
    val encryption_what_if_forgot_passphrase: String
    val encryption_what_if_forgot_passphrase_explain: String
    val encryption_what_will_be_encrypted: String
    val encryption_what_will_be_encrypted_explain: String
    val end: String
    val end_arrow: String
    val end_arrow_2: String
    val end_policy_by_end_date: String
    val end_policy_no_ending: String
    val end_policy_number_of_success: String
    val end_to_end_encryption: String
    val end_to_end_encryption_explain: String
    val ended: String
    val ending_date: String
    val enter_a_descriptive_name: String
    val enter_a_name: String
    val enter_file_name: String
    val enter_label: String
    val enter_live_mode: String
    val enter_password: String
    val enter_promo_code: String
    val enter_text: String
    val entries: String
    val entry: String
    val entry_content: String
    val entry_title: String
    val eraser_size: String
    val error: String
    val error_drive_download_failed: String
    val error_drop_target_not_found: String
    val error_file_not_found: String
    val error_google_missing_permissions: String
    val error_invalid_file_format: String
    val error_max_cant_be_equal_or_less_than_min: String
    val error_min_cant_be_equal_or_larger_than_max: String
    val error_need_starting_date: String
    val error_no_file_created: String
    val error_please_log_in_again: String
    val error_please_try_again: String
    val error_unsupported_drop_target: String
    val error_your_account_does_not_have_permission_to_make_payment: String
    val event_goal_creation: String
    val every_month: String
    val every_week: String
    val everyday: String
    val example_habit_unit: String
    val existing_item: String
    val exit_demo: String
    val exit_demo_mode: String
    val exit_selection: String
    val explain_activity: String
    val explain_area: String
    val explain_habit: String
    val explain_template: String
    val explain_tracker: String
    val explain_write_later: String
    val export_: String
    val export_all: String
    val export_as_csv: String
    val export_as_guidance: String
    val export_failed: String
    val export_guidance_description: String
    val export_local_files_only: String
    val export_pdf: String
    val export_pdf_max_pages_count_per_file: String
    val export_pdf_max_pages_count_per_file_explain: String
    val export_text_only: String
    val export_to_zip_description: String
    val exported: String
    val exporting: String
    val exporting_2: String
    val extend_schedule_to_today: String
    val external_calendar: String
    val external_calendar_apple_delete_note: String
    val external_calendar_delete_calendar_notice: String
    val external_calendar_disconnect_warning: String
    val external_calendar_empty_connect_hint: String
    val external_calendar_reconnect_notice: String
    val external_calendar_remove_calendar_notice: String
    val external_calendar_remove_integration_notice: String
    val external_calendar_sync_error: String
    val external_calendars: String
    val fail_to_connect_try_later: String
    val failed: String
    val failed_to_apply_template: String
    val failed_to_connect_to_the_server: String
    val failed_to_load_subscription_info: String
    val failed_to_save_template: String
    val failed_to_sync: String
    val failed_to_update_lock_state: String
    val fallback_not_found: String
    val faq: String
    /**
     * Each numbered question and answer, such as faq_1_question and faq_1_answer, is a separate
     * property with no link in code. A caller that shows them as pairs must match the numbers
     * itself, for example 1 with 1 up to 6 with 6.
     */
    val faq_1_answer: String
    val faq_1_question: String
    val faq_2_answer: String
    val faq_2_question: String
    val faq_3_answer: String
    val faq_3_question: String
    val faq_4_answer: String
    val faq_4_question: String
    val faq_5_answer: String
    val faq_5_question: String
    val faq_6_answer: String
    val faq_6_question: String
    val faq_long: String
    val faq_security: String
    val faq_security_answer: String
    val faq_storage_limit: String
    val faq_storage_limit_answer: String
    val favorite_: String
    val favorite_colors: String
    val feature_access_to_facebook_support_group: String
    val feature_add_additional_notes_to_task: String
    val feature_add_multiple_stickers: String
    val feature_add_photos_to_tracking_records: String
    val feature_calendar_session: String
    val feature_collection: String
    val feature_custom_day_blocks: String
    val feature_custom_day_themes: String
    val feature_dashboard: String
    val feature_draft_calendar_session: String
    val feature_draft_calendar_sessions: String
    val feature_google_calendar_integration: String
    val feature_guide: String
    val feature_include_photos_and_files: String
    val feature_inline_note: String
    val feature_insert_photos_between_text: String
    val feature_label: String
    val feature_mention: String
    val feature_no_ads: String
    val feature_objective: String
    val feature_objectives: String
    val feature_outline_note: String
    val feature_outline_note_mirroring: String
    val feature_outline_note_short: String
    val feature_private_label: String
    val feature_private_labels: String
    val feature_snapshot: String
    val feature_subtask_sections: String
    val feature_sync: String
    val feature_timer: String
    val feature_unlimited_attachments: String
    val feature_unlimited_collection_properties: String
    val feature_unlimited_dashboard_panel: String
    val feature_unlimited_items: String
    val feature_unlimited_kpis: String
    val feature_unlimited_private_notes: String
    val feature_unlimited_snapshots: String
    val feature_unlimited_snapshots_for_tasks_notes_goals: String
    val feature_unlimited_tracker_charts: String
    val feature_unlock_all_day_themes: String
    val feature_video_support: String
    val feature_web_access: String
    val feature_whiteboard: String
    val feedback_or_help: String
    val feedback_or_help_detail: String
    val feedback_sent: String
    val feeling: String
    val feelings: String
    val fewer_signin_options: String
    val file: String
    val file_could_not_read_file: String
    val file_drop_chunk_failed: String
    val file_drop_start_failed: String
    val file_extensions: String
    val file_file_is_too_large_to_preview: String
    val file_manager: String
    val file_name: String
    val file_received_without_name_description: String
    val file_size: String
    val file_thumbnail: String
    val file_types: String
    val file_types_hint: String
    val filename_cannot_contain_characters: String
    val files: String
    val files_eligible: String
    val files_only_in_cloud: String
    val files_uploaded_to_cloud_can_be_removed: String
    val filter_all_states: String
    val filter_all_task_stages: String
    val filter_option_types: String
    val finalize_this_task: String
    val finalize_this_task_instance: String
    val find_in_document: String
    val fingerprint_error_please_enter_pin_to_unlock: String
    val finished_: String
    val first_day_of_week: String
    val first_instance_start_per_occurrence: String
    val flashback: String
    val folder: String
    val follow_us_on_instagram: String
    val font: String
    val font_description_suitable_for_western_languages: String
    val font_description_support_for_all_languages: String
    val font_option_cjk: String
    val font_option_non_latin: String
    val font_option_text_direction: String
    val font_size: String
    val fountain_pen: String
    val free_up_space_by_removing_local_copies: String
    val freed: String
    val freehand_line: String
    val friday: String
    val from_date: String
    val full_screen: String
    val fullscreen: String
    val gallery: String
    val general: String
    val get_started_guide: String
    val get_started_guide_detail: String
    val get_the_most_out_of_journal_it: String
    val get_the_most_out_of_journal_it_detail: String
    val getting_files: String
    val getting_text_data: String
    val global_network_auto: String
    val global_network_manual: String
    val goal: String
    val goal_creation_guide: String
    val goal_type_one_time: String
    val goals: String
    val goals_and_tasks: String
    val goals_tab: String
    val goals_widget: String
    val google: String
    val google_calendar: String
    val got_it: String
    val grid_size: String
    val group_failed: String
    val group_selected: String
    val grouped_by_option_by_completion: String
    val guide_add_more_advanced_scheduling_options_later: String
    val guide_add_note_or_subtasks: String
    val guide_anticipating_calendar_session: String
    val guide_auto_add_calendar_session_to_timeline: String
    val guide_backlog: String
    val guide_before_account_deletion: String
    val guide_block_time_range: String
    val guide_calendar_session: String
    val guide_calendar_session_1: String
    val guide_calendar_session_2: String
    val guide_calendar_session_3: String
    val guide_calendar_session_4: String
    val guide_command_center: String
    val guide_companions_of_private_label: String
    val guide_connect_a_tracker_to_a_habit: String
    val guide_date_scheduler_1: String
    val guide_date_scheduler_exclusions: String
    val guide_day_block: String
    val guide_day_structure_1: String
    val guide_day_structure_2: String
    val guide_day_structure_3: String
    val guide_day_structure_4: String
    val guide_day_theme_1: String
    val guide_day_theme_2: String
    val guide_day_theme_3: String
    val guide_day_theme_4: String
    val guide_draft_calendar_session: String
    val guide_habit_slot_actions: String
    val guide_habit_slots: String
    val guide_intro_screen: String
    val guide_kpi_checkbox: String
    val guide_kpi_checkbox_count: String
    val guide_kpi_checklist: String
    val guide_kpi_checklist_option: String
    val guide_kpi_collection_item_completions: String
    val guide_kpi_collection_items: String
    val guide_kpi_count_habit_completions: String
    val guide_kpi_count_success_habit_records: String
    val guide_kpi_day_check: String
    val guide_kpi_elapsing_days_maintaining_a_value: String
    val guide_kpi_elapsing_days_since_start: String
    val guide_kpi_entry_count: String
    val guide_kpi_entry_streak: String
    val guide_kpi_habit_streak: String
    val guide_kpi_time_spent_on_blocks: String
    val guide_kpi_time_spent_on_objective: String
    val guide_kpi_time_spent_on_sessions_of_organizers: String
    val guide_kpi_tracking_value: String
    val guide_kpi_value_count: String
    val guide_kpis: String
    val guide_low_priority_planner_items: String
    val guide_move_upcoming_calendar_session_to_this_block: String
    val guide_next_day_of_theme: String
    val guide_next_day_with_block: String
    val guide_organizer_of_tracking_field: String
    val guide_organizing_button: String
    val guide_planner_6: String
    val guide_planner_7: String
    val guide_recurring_task_1: String
    val guide_recurring_task_2: String
    val guide_recurring_task_config_effect: String
    val guide_recurring_task_next_instance_start: String
    val guide_reindex_all: String
    val guide_scheduler_1: String
    val guide_select_past_calendar_sessions_to_duplicate: String
    val guide_session_schedulers_for_task: String
    val guide_setup_journeys: String
    val guide_setup_structure_of_your_days: String
    val guide_sign_in_apple: String
    val guide_sign_in_google: String
    val guide_subtask_snapshots: String
    val guide_table_view_for_tracker_data: String
    val guide_theme_priority: String
    val guide_time_sensitive_blocks: String
    val guide_timer_preferences: String
    val guide_unknown_date_calendar_sessions: String
    val guide_unknown_date_items: String
    val guide_use_on_other_devices_apple: String
    val guide_use_on_other_devices_google: String
    val guide_watch_overview_video: String
    val habit: String
    val habit_actions_on_completion: String
    val habit_add_collection: String
    val habit_add_from_collection: String
    val habit_add_goal: String
    val habit_add_more_from_collection: String
    val habit_add_one_or_more_subtasks: String
    val habit_add_subtask_before_saving: String
    val habit_add_subtask_before_schedule: String
    val habit_add_subtasks: String
    val habit_add_subtasks_or_section_headers: String
    val habit_all_subtasks_already_added: String
    val habit_all_subtasks_in_section_completed: String
    val habit_completed_in_linked_item: String
    val habit_connect_with_collection: String
    val habit_creation_guide: String
    val habit_custom_title_optional: String
    val habit_daily_goal: String
    val habit_daily_goal_help: String
    val habit_days_per_period: String
    val habit_different_per_weekday: String
    val habit_edit_details: String
    val habit_end_condition_all_kpis_disabled_hint: String
    val habit_end_condition_all_kpis_reached: String
    val habit_end_condition_manual: String
    val habit_end_condition_picker_title: String
    val habit_end_condition_section_title: String
    val habit_every_day: String
    val habit_from_collection: String
    val habit_from_schedulers: String
    val habit_from_subtasks: String
    val habit_go_to_year: String
    val habit_heatmap: String
    val habit_hide_weekday_labels: String
    val habit_linked: String
    val habit_linked_collections: String
    val habit_linked_collections_help: String
    val habit_linked_item_archived: String
    val habit_linked_subtask: String
    val habit_manual_end_switch_dialog_body: String
    val habit_manual_end_switch_dialog_cancel: String
    val habit_manual_end_switch_dialog_confirm: String
    val habit_manual_end_switch_dialog_title: String
    val habit_next_subtask: String
    val habit_no_actions: String
    val habit_no_available_subtasks: String
    val habit_no_collections_found: String
    val habit_no_linked_collections_notice: String
    val habit_not_found: String
    val habit_not_selected: String
    val habit_pick_a_collection: String
    val habit_pick_a_variant: String
    val habit_pick_at_completion: String
    val habit_pick_from_a_collection: String
    val habit_pick_items_from_this_collection: String
    val habit_pick_subtasks: String
    val habit_progress: String
    val habit_reminder: String
    val habit_reminder_info: String
    val habit_repeats: String
    val habit_same_every_day: String
    val habit_scheduler_needs_subtask: String
    val habit_schedulers_help: String
    val habit_scope_to_section: String
    val habit_select_via_edit_details: String
    val habit_set_title: String
    val habit_show_weekday_labels: String
    val habit_simple: String
    val habit_simple_description: String
    val habit_simple_examples: String
    val habit_slot_actions: String
    val habit_slot_short: String
    val habit_slots_short: String
    val habit_subtask_binding: String
    val habit_subtask_in_scheduler_notice: String
    val habit_subtask_rotation: String
    val habit_subtasks_help: String
    val habit_switch_to_this_next: String
    val habit_tap_add_from_collection_hint: String
    val habit_title_inherit_from_linked_subtask: String
    val habit_title_inherit_from_linked_subtask_or_habit: String
    val habit_type_new_subtasks: String
    val habit_unsupported_variant: String
    val habit_varies_by_day: String
    val habit_what_type_of_habit: String
    val habit_when_completed: String
    val habit_with_subtasks: String
    val habit_with_subtasks_description: String
    val habit_with_subtasks_examples: String
    val habits: String
    val have_a_promo_code: String
    val help: String
    val hex_color_hint: String
    val hide_blocks: String
    val hide_checkboxes: String
    val hide_empty_days: String
    val hide_from_main_screen: String
    val hide_password: String
    val hide_today: String
    val hint_body_text: String
    val hint_description: String
    val hint_enter_text: String
    val hint_name: String
    val hint_reminder_minutes_before: String
    val hint_title: String
    val hint_type_to_search: String
    val history: String
    val home: String
    val home_screen_tab_organizers: String
    val home_screen_tab_planner: String
    val hours: String
    val how_does_it_work: String
    val if_you_delete_an_event_in_apple_calendar_youll_need_to_delet: String
    val image_selected: String
    val images_videos_pdfs_max_250mb: String
    val import_data: String
    val import_from_day_one: String
    val import_from_day_one_app_description: String
    val import_from_journey: String
    val import_from_journey_app_description: String
    val import_from_zip_description: String
    val import_option_events_as_non_completable_reminders: String
    val important_task_request_stay_in_foreground: String
    val important_task_running: String
    val imported: String
    val importing: String
    val in_app_guide_add_content_photos_title: String
    val in_app_guide_add_organizers_title: String
    val in_app_guide_add_places_desc: String
    val in_app_guide_add_places_title: String
    val in_app_guide_add_top_photos_title: String
    val in_app_guide_entry_menu_desc: String
    val in_app_guide_entry_menu_title: String
    val in_app_guide_expand_search_desc: String
    val in_app_guide_expand_search_title: String
    val in_app_guide_filter_search_desc: String
    val in_app_guide_filter_search_title: String
    val in_app_guide_organize_entry_title: String
    val in_app_guide_reset_success: String
    val in_app_guide_track_mood_desc: String
    val in_app_guide_track_mood_title: String
    val inbox: String
    val inbox_item: String
    val included_in_premium: String
    val incomplete: String
    val info: String
    val info_account_email_not_correct: String
    val info_after_number_of_days_from_base_calendar_sessions: String
    val info_at_least_after_number_of_days_from_base_calendar_sessions: String
    val info_at_least_one_calendar_session_is_required: String
    val info_authentication_error: String
    val info_auto_mark_past_low_or_medium_calendar_session_done: String
    val info_backlog_targeted_this_month: String
    val info_backlog_targeted_this_week: String
    val info_calendar_session_no_parent: String
    val info_cant_connect_to_google_calendar: String
    val info_check_planner_user_guide: String
    val info_collection_configuration: String
    val info_completion_count: String
    val info_day_block_not_found: String
    val info_days_from_start: String
    val info_default_note: String
    val info_delete_tracker_tracking_field: String
    val info_disconnect_google_calendar_sync: String
    val info_finalize_result_before_due: String
    val info_grouped_by: String
    val info_invalid_schedule: String
    val info_invalid_setup: String
    val info_is_collection_item_completable: String
    val info_item_already_displayed_above: String
    val info_item_completable: String
    val info_item_not_found: String
    val info_low_priority: String
    val info_might_take_a_few_minutes: String
    val info_no_calendar_session: String
    val info_no_content: String
    val info_no_day_theme: String
    val info_no_due_date: String
    val info_no_filter: String
    val info_no_items_from_history: String
    val info_no_more_habits_scheduled_today: String
    val info_no_past_finished_items: String
    val info_no_past_items: String
    val info_no_scheduler_of_this_theme: String
    val info_no_target: String
    val info_no_target_time: String
    val info_no_upcoming_calendar_sessions: String
    val info_no_upcoming_items: String
    val info_no_valid_date: String
    val info_no_valid_input_field: String
    val info_not_supported: String
    val info_number_of_days: String
    val info_only_habits_with_schedulers_will_show_up_here: String
    val info_options_list_is_empty: String
    val info_outdated_subtask: String
    val info_preparing_data: String
    val info_primary_item: String
    val info_read_only_item: String
    val info_scheduler_next_instance_date: String
    val info_scheduler_next_instance_date_short: String
    val info_starting_time_of_day_on_planner: String
    val info_streak: String
    val info_success: String
    val info_target_time: String
    val info_task_finalized_at: String
    val info_the_current_finalizing_snapshot_will_be_deleted: String
    val info_this_objective: String
    val info_timer_preferences_execution_length_unlimited: String
    val info_unavailable: String
    val input: String
    val input_duration_in_hours: String
    val input_method: String
    val input_method_dropdown: String
    val input_method_keyboard: String
    val input_method_slider: String
    val input_type_checkbox: String
    val input_type_checkbox_description: String
    val input_type_checklist: String
    val input_type_checklist_description_2: String
    val input_type_media_description: String
    val input_type_quantity: String
    val input_type_quantity_description_2: String
    val input_type_selection: String
    val input_type_selection_description_2: String
    val input_type_text: String
    val input_type_text_description: String
    val insert: String
    val insert_horizontal_line: String
    val insert_new_line: String
    val insert_photos_between_text: String
    val insufficient_access_permission: String
    val intensity: String
    val intro_activities_description: String
    val intro_add_custom_activity: String
    val intro_add_custom_project: String
    val intro_choose_default_tab: String
    val intro_enter_title: String
    val intro_feature_build_habits: String
    val intro_feature_capture_thoughts: String
    val intro_feature_encryption: String
    val intro_feature_manage_files: String
    val intro_feature_plan_days: String
    val intro_feature_smart_notes: String
    val intro_feature_sync_everywhere: String
    val intro_feature_time_blocking: String
    val intro_feature_track_projects: String
    val intro_home_description: String
    val intro_planner_description: String
    val intro_profile_balanced_life: String
    val intro_profile_balanced_life_desc: String
    val intro_profile_creative: String
    val intro_profile_creative_desc: String
    val intro_profile_parent_caregiver: String
    val intro_profile_parent_caregiver_desc: String
    val intro_profile_professional: String
    val intro_profile_professional_desc: String
    val intro_profile_student: String
    val intro_profile_student_desc: String
    val intro_projects_description: String
    val intro_skip_hint: String
    val intro_subtitle: String
    val intro_tagline: String
    val invalid_version_format: String
    val invalid_video_link: String
    val item_info: String
    val item_properties: String
    val item_property: String
    val item_source: String
    val item_state_active: String
    val item_state_inactive: String
    val item_type_repeatable: String
    val item_types: String
    val join_button: String
    val join_facebook_group: String
    val join_facebook_vip_group: String
    val join_the_facebook_vip_group_content: String
    val join_the_facebook_vip_group_title: String
    val jump_to_date: String
    val keyboard_action_clear: String
    val keyboard_action_done: String
    val kpi: String
    val kpi_current_value: String
    val kpi_has_due_date: String
    val kpi_numeric_eq: String
    val kpi_numeric_gte: String
    val kpi_numeric_lte: String
    val kpi_starting_value: String
    val kpi_target_number_of_days: String
    val kpi_target_option: String
    val kpi_target_value: String
    val kpi_type_added_items: String
    val kpi_type_checkbox_field_value_count: String
    val kpi_type_checklist_item_value_count: String
    val kpi_type_day_check: String
    val kpi_type_elapsing_days: String
    val kpi_type_number_of_days_maintaining_checkbox_field_value: String
    val kpi_type_number_of_days_maintaining_checklist_option_value: String
    val kpi_type_number_of_days_maintaining_quantity_field_value: String
    val kpi_type_number_of_days_maintaining_selection_field_value: String
    val kpi_type_quantity_field_value: String
    val kpi_type_selection_field_value: String
    val kpi_type_valid_quantity_field_value_count: String
    val kpi_type_valid_selection_field_value_count: String
    val label: String
    val label_premium: String
    val label_private: String
    val language: String
    val last_day: String
    val last_month: String
    val last_sync: String
    val last_sync_is: String
    val last_week: String
    val last_year: String
    val launch_url: String
    val learn_more: String
    val library: String
    val lifetime: String
    val lifetime_pro_appsumo: String
    val light: String
    val line_chart: String
    val link_a_note_task_habit: String
    val link_color: String
    val link_target: String
    val list_note: String
    val list_of_item: String
    val load_device_s_recent_photos: String
    val loading: String
    val loading_2: String
    val loading_demo_data: String
    val local_only_explanation_body: String
    val local_only_explanation_title: String
    val lock_aspect_ratio: String
    val lock_screen_enter_pin_or_use_fingerprint_to_unlock: String
    val lock_screen_enter_pin_to_unlock: String
    val lock_screen_timeout: String
    /**
     * The lock-screen timeout members return only Strings and carry no duration value. Code that
     * turns a chosen timeout into an actual length of time, such as 30 seconds or 5 minutes, has
     * to keep that mapping outside this interface.
     */
    val lock_screen_timeout_10_minutes: String
    val lock_screen_timeout_1_minute: String
    val lock_screen_timeout_1_second: String
    val lock_screen_timeout_30_minutes: String
    val lock_screen_timeout_30_seconds: String
    val lock_screen_timeout_5_minutes: String
    val log_in: String
    val log_in_to_prevent_data_lost: String
    val log_in_with_google: String
    val log_out: String
    val logical_connection_and: String
    val logical_connection_not: String
    val logical_connection_or: String
    val look_and_feel: String
    val main_timeline: String
    val make_template: String
    val manage_subscription: String
    val manage_subscription_lifetime_description: String
    val map_could_not_be_loaded: String
    val mark_all_planner_items_dismissed: String
    val mark_all_planner_items_done: String
    val mark_as_dismissed: String
    val mark_as_done: String
    val mark_as_finished: String
    val marked_as_dismissed: String
    val marked_as_done: String
    val matching_property: String
    val matching_property_value: String
    val max: String
    val max_media_files_count_per_pdf_file: String
    val max_value: String
    val maximum_group_depth_reached: String
    val measure_unit: String
    /**
     * Most units have a full form and a _short form as separate members, for example
     * measure_unit_meter and measure_unit_meter_short. Some do not match up. measure_unit_percent,
     * measure_unit_dollar and measure_unit_euro have no _short member, and
     * measure_unit_count_time_short has no full counterpart. Code that picks the short form by
     * unit must handle those cases.
     */
    val measure_unit_centimeter: String
    val measure_unit_centimeter_short: String
    val measure_unit_count_dozen: String
    val measure_unit_count_dozen_short: String
    val measure_unit_count_time_short: String
    val measure_unit_count_times: String
    val measure_unit_count_times_short: String
    val measure_unit_currency_pound: String
    val measure_unit_currency_pound_short: String
    val measure_unit_day: String
    val measure_unit_day_short: String
    val measure_unit_dollar: String
    val measure_unit_euro: String
    val measure_unit_foot: String
    val measure_unit_foot_short: String
    val measure_unit_hour: String
    val measure_unit_hour_short: String
    val measure_unit_inch: String
    val measure_unit_inch_short: String
    val measure_unit_kilogram: String
    val measure_unit_kilogram_short: String
    val measure_unit_kilometer: String
    val measure_unit_kilometer_short: String
    val measure_unit_liter: String
    val measure_unit_liter_short: String
    val measure_unit_mass_pound: String
    val measure_unit_mass_pound_short: String
    val measure_unit_meter: String
    val measure_unit_meter_short: String
    val measure_unit_mile: String
    val measure_unit_mile_short: String
    val measure_unit_milligram: String
    val measure_unit_milligram_short: String
    val measure_unit_milliliter: String
    val measure_unit_milliliter_short: String
    val measure_unit_minute: String
    val measure_unit_minute_short: String
    val measure_unit_ounce: String
    val measure_unit_ounce_short: String
    val measure_unit_percent: String
    val measure_unit_second: String
    val measure_unit_second_short: String
    val measure_unit_unit: String
    val measure_unit_unit_short: String
    val measure_units: String
    val media: String
    val menu: String
    val message: String
    val method_of_calculating_value_for_a_range: String
    val microsoft_calendar: String
    val might_take_a_few_minutes: String
    val migrating_data: String
    val migration_failed_body_encryption_key_missing: String
    val migration_failed_body_existing_account: String
    val migration_failed_body_target_user_not_registered: String
    val migration_failed_body_unknown: String
    val migration_failed_retry: String
    val migration_failed_sign_out: String
    val migration_failed_title: String
    val migration_progress_title: String
    val migration_progress_warning: String
    val min: String
    val min_value: String
    val minimize: String
    val minutes: String
    val minutes_passed: String
    val minutes_remaining: String
    val missing_reference: String
    val missing_size: String
    val monday: String
    val month: String
    val monthly_statistics: String
    val monthly_statistics_notification_title: String
    val monthly_subscription_billed_rate: String
    val months: String
    val mood: String
    val mood_level: String
    /**
     * The interface offers no indexed access. Code that chooses among mood_level_1 to mood_level_5
     * from a number must branch on that number itself, for example with a when over 1 to 5. Any
     * value outside that range has no matching member.
     */
    val mood_level_1: String
    val mood_level_2: String
    val mood_level_3: String
    val mood_level_4: String
    val mood_level_5: String
    val mood_movement: String
    val mood_sharing: String
    val mood_tracker: String
    val more_actions: String
    val more_colors: String
    val more_options: String
    val more_signin_options: String
    val morning: String
    val move_content_to_another_organizer: String
    val move_to_root: String
    val move_to_task_goal: String
    val move_to_trash_files_lost: String
    val moved_to_trash: String
    val must_update_to_newest_app_version_in_all_device: String
    val my_day: String
    val name: String
    val navigate_to_a_frame_element_or_position: String
    val navigate_to_where_the_viewport_is_now: String
    val navigation_anchor_on_the_canvas: String
    val need_encryption_passphrase: String
    val need_setup: String
    val need_to_delete_the_comment_first_before_deleting_an_item: String
    val negative: String
    val network_china_auto: String
    val network_china_manual: String
    val network_error_message: String
    val network_global_auto: String
    val network_global_manual: String
    val neutral: String
    val new_activity: String
    val new_folder: String
    val new_item: String
    val new_note_item: String
    val new_place_from_map: String
    val new_task: String
    val next: String
    val next_day: String
    val next_match: String
    val next_month: String
    val next_week: String
    val next_year: String
    val no: String
    val no_active_goals: String
    val no_active_tasks: String
    val no_available_space_on_your_google_drive: String
    val no_available_space_on_your_icloud: String
    val no_dashboard_items: String
    val no_data: String
    val no_description: String
    val no_files_to_clean_up: String
    val no_goals_yet: String
    val no_intensity: String
    val no_internet_connection: String
    val no_item: String
    val no_items_this_week: String
    val no_journaling_content: String
    val no_matches: String
    val no_matching_goals: String
    val no_matching_tasks: String
    val no_more_scheduler_left: String
    val no_nodes_in_outline: String
    val no_pinned_items: String
    val no_place: String
    val no_range_set: String
    val no_reminder: String
    val no_result: String
    val no_subscription_description: String
    val no_tasks_yet: String
    val node_title: String
    val none: String
    val not_enough_data: String
    val not_now: String
    val not_supported_in_widgets: String
    val not_today: String
    val note: String
    val note_added: String
    val note_visibility_option_hide_from_recent_notes: String
    val note_visibility_option_show_in_recent_notes: String
    val notes: String
    val nothing_to_export: String
    val notice_google_drive: String
    val notification: String
    val notification_channel_daily_reminder: String
    val notification_channel_default: String
    val notification_channel_monthly_statistics: String
    val notification_channel_ongoing_timer: String
    val notification_channel_reminder: String
    val notification_channel_todos_of_the_day: String
    val notification_channel_weekly_statistics: String
    val notification_in_1_hour: String
    val notification_in_1_minute: String
    val notification_tap_to_open_expand_for_actions: String
    val notifications_disabled_windows_notice: String
    val notify_all_calendar_sessions_are_finished: String
    val notify_calendar_read_only: String
    val notify_cant_add_comment_to_an_empty_item: String
    val notify_cant_be_empty: String
    val notify_cant_delete_default_item: String
    val notify_cant_mix_pinned_and_unpinned_items: String
    val notify_cant_reorder_while_property_sorted: String
    val notify_day_must_have_at_least_one_theme: String
    val notify_delete_tracker_section: String
    val notify_discarded: String
    val notify_done_indexing: String
    val notify_emoji_is_too_long: String
    val notify_exported_to_google_calendar: String
    val notify_file_was_added_from_another_device: String
    val notify_invalid: String
    val notify_invalid_input: String
    val notify_link_anonymous_not_support_web: String
    val notify_multiple_repeat_rules: String
    val notify_need_to_delete_the_snapshots_first: String
    val notify_need_to_enable_google_calendar_integration_first: String
    val notify_no_connected_calendar: String
    val notify_only_empty_subtasks_can_be_converted: String
    val notify_operation_started: String
    val notify_paused_timer: String
    val notify_quantity_fields_must_have_the_same_base_unit: String
    val notify_repeating_subtasks_cant_be_converted: String
    val notify_resumed_timer: String
    val notify_saved: String
    val notify_saving_short: String
    val notify_started_timer: String
    val notify_started_timer_break: String
    val notify_stopped_timer: String
    val notify_successfully_deleted_account: String
    val notify_switched_to_edit_mode: String
    val notify_switched_to_view_mode: String
    val notify_updated: String
    val now: String
    val number_of_success_days: String
    val oauth_no_signed_in_account: String
    val objective: String
    val objective_organizer: String
    val objective_organizer_premium: String
    val ok: String
    val on_break: String
    val on_due: String
    val on_going: String
    val on_or_after: String
    val one_day_before: String
    val one_filter: String
    val one_hour_before: String
    val one_image_added: String
    val one_whiteboard_element: String
    val only_50_images_can_be_added_at_once: String
    val open_in_calendar: String
    val operation_failed: String
    val option_apply_changes_to_past_records: String
    val option_download_missing_photos_and_files: String
    val option_include_backlog: String
    val option_include_nested_items: String
    val option_instance_span_days: String
    val option_instance_span_months: String
    val option_instance_span_weeks: String
    val option_latest_value_only: String
    val option_save_changes_to_primary_theme: String
    val option_timeline_visibility: String
    val options: String
    val or_: String
    val or_from_templates: String
    val organize: String
    val organizer: String
    val organizer_add_journey: String
    val organizer_add_organizer: String
    val organizer_archived_and_inactive_items_are_hidden: String
    val organizer_area_of_life: String
    val organizer_areas_of_life: String
    val organizer_at_least_one_required: String
    val organizer_help_objectives: String
    val organizer_help_overview: String
    val organizer_help_structure: String
    val organizer_help_trackers: String
    val organizer_less: String
    val organizer_no_actions_yet: String
    val organizer_project: String
    val organizer_projects: String
    val organizer_show_subtasks_as_checkboxes: String
    val organizer_structure: String
    val organizer_tab: String
    val organizer_timeline_planner: String
    val organizer_trackers_references: String
    val organizer_type_areas_and_threads: String
    val organizer_type_descriptors: String
    val organizer_type_label: String
    val organizer_type_labels: String
    val organizer_type_thread: String
    val organizer_type_threads: String
    val organizer_view_all_items: String
    val organizing_parents: String
    val other_kpis: String
    val others: String
    val outline_node_feature_mirroring: String
    val outline_note_children_nodes: String
    val outline_note_node: String
    val outlook_calendar: String
    val overdue: String
    val overdue_delete_policy_warning: String
    val overdue_item_policy: String
    val panel_child_organizers: String
    val panel_not_found: String
    val panel_pinned_items: String
    val panel_shortcuts: String
    val panel_task_or_goal_calendar: String
    val panels: String
    val parent_connection: String
    val partner_discount_active: String
    val password: String
    val past_events_already_imported_to_journal_it_wont_be_deleted_f: String
    val past_events_already_imported_to_journal_it_wont_be_deleted_f_2: String
    val paste_option_as_markdown: String
    val paste_option_keep_formatting: String
    val paste_option_plain_text: String
    val paste_svg_code: String
    val paste_svg_code_2: String
    val pause: String
    val paused: String
    val pdf_viewer: String
    val pen_color: String
    val pen_size: String
    val pen_type_change_via_pen_picker: String
    val people: String
    val percentage: String
    val permanently_deleted: String
    val person: String
    val photos: String
    val photos_source_on_device: String
    val photos_source_recently_added: String
    val pick_date_and_time: String
    val pick_file: String
    val pick_folder: String
    val pick_scheduler: String
    val pick_svg_file: String
    val pick_tracker_input_field: String
    val pie_chart: String
    val pin_note: String
    val pin_to_calendar: String
    val pinned_item: String
    val pinned_label: String
    val place: String
    val place_from_map: String
    val place_my_location: String
    val place_picker_search_mode_from_existing_items: String
    val place_picker_search_mode_from_map: String
    val places: String
    val plan: String
    val planner_item: String
    val planner_item_source: String
    val planner_items: String
    val planner_mode_day: String
    val planner_mode_month: String
    val planner_mode_week: String
    val planner_not_scheduled_today: String
    val planner_view_task: String
    val planning: String
    val please_confirm: String
    val please_finish_setting_up: String
    val please_try_again: String
    val please_try_again_later: String
    val please_upgrade_from_mobile: String
    val please_wait: String
    val please_wait_until_sync_finish: String
    val position_bottom: String
    val position_top: String
    val positive: String
    val precise_time: String
    val premium: String
    val premium_black: String
    val premium_black_friday_subtitle: String
    val premium_black_friday_title: String
    val premium_buy_now: String
    val premium_checkout_opened_notice: String
    val premium_dashboard_widget_description: String
    val premium_deal: String
    val premium_feature: String
    val premium_features: String
    val premium_goals_widget_description: String
    val premium_manage_subscription_notice: String
    val premium_notes_widget_description: String
    val premium_sale: String
    val premium_widget_general_description: String
    val premium_your_account: String
    val preparing_data_notice: String
    val preset_times: String
    val previous: String
    val previous_match: String
    val primary_kpis: String
    val priorities: String
    val priority_high: String
    val priority_low: String
    val priority_medium: String
    val privacy_policy: String
    val privacy_policy_notice: String
    val private_labels: String
    val private_notes: String
    val pro_features: String
    val processing_files: String
    val progress: String
    val progressive_toggle_for_line_chart: String
    val promo_appsumo_success: String
    val promo_code_already_redeemed: String
    val promo_code_already_used: String
    val promo_code_expired: String
    val promo_code_invalid: String
    val promo_code_partner_unavailable: String
    val property_archived_at: String
    val property_mentions: String
    val property_rating: String
    val property_relation: String
    val property_rich_text: String
    val property_urls: String
    val provide_file_name: String
    val provider_box: String
    val provider_dropbox: String
    val provider_google_drive: String
    val provider_icloud: String
    val provider_microsoft: String
    val provider_onedrive: String
    val provider_pcloud: String
    val provider_webdav: String
    val purchase_options: String
    val quantity_ranges: String
    val quick_access: String
    val quick_entry: String
    val quick_feedback: String
    val range_exclusive: String
    val range_last_x_days: String
    val range_next_x_days: String
    val range_since_starting_date: String
    val range_this_and_next_week: String
    val range_to: String
    val rating_property_use_heart_shape: String
    val reach_targeted_average_value: String
    val read_blog_post: String
    val ready_to_start: String
    val recent_photo: String
    val recent_photos_short: String
    val recommend_to_log_in_detail: String
    val reconnect: String
    val reconnect_needed: String
    val reconnect_to_resume_syncing: String
    val record_of_habit: String
    val recurring_task_finalize_this_instance_and_pause: String
    val redeem: String
    val redo: String
    val reenter_encryption_passphrase: String
    val refresh: String
    val regular_reminder: String
    val related: String
    val reminder: String
    val reminder_time_on_time: String
    val reminders: String
    val remove: String
    val remove_all: String
    val remove_device: String
    val remove_organizers_from_content: String
    val remove_password: String
    val remove_pin: String
    val remove_text: String
    val rename: String
    val reorder: String
    val repeat: String
    val repeat_every_number_of_months: String
    val repeat_every_number_of_weeks: String
    val repeat_exclusions: String
    val repeat_mode_days_of_month: String
    val repeat_option_daily: String
    val repeat_option_manually: String
    val repeat_option_monthly: String
    val repeat_option_weekly: String
    val repeat_starting_day_offset: String
    val repeat_type_days_after_last_end: String
    val repeat_type_days_after_last_start: String
    val repeating: String
    val report: String
    val require_download: String
    val require_log_in_expired_token: String
    val require_to_log_in_first: String
    val reset_challenge: String
    val reset_china_mode: String
    val reset_curve: String
    val reset_curve_2: String
    val reset_in_app_guide: String
    val reset_in_app_guide_confirm: String
    val reset_zoom: String
    val resize_element: String
    val restore: String
    val restore_failed: String
    val restore_purchase: String
    val restored_from_trash: String
    val result: String
    val resume: String
    val retry: String
    val reupload: String
    val reverse_and_disable_encryption: String
    val reverse_and_disable_encryption_explain: String
    val right_only: String
    val root: String
    val rotate_element: String
    val saturday: String
    val save: String
    val save_as_image: String
    val save_as_template: String
    val save_to_gallery: String
    val schedule: String
    val schedule_next_instance_due: String
    val schedule_next_instance_start: String
    val schedule_next_start: String
    val schedule_option_until_done: String
    val schedule_type_days_of_the_week: String
    val scheduler: String
    val scheduler_actions: String
    val scheduler_all_subtasks: String
    val scheduler_completion_actions_help: String
    val scheduler_current: String
    val scheduler_edit_upcoming_item_info: String
    val scheduler_habit_completion: String
    val scheduler_habit_subtask: String
    val scheduler_is_inactive: String
    val scheduler_item_repeats_notice: String
    val scheduler_linked_to_habit_subtask_notice: String
    val scheduler_mark_done_move_next: String
    val scheduler_repeats_stopped: String
    val scheduler_scheduling_info: String
    val scheduler_stop_confirm: String
    val scheduler_tap_more_to_edit: String
    val scheduler_turn_off_all_reminders: String
    val scheduling_date_type_day_of_theme: String
    val scheduling_date_type_day_with_block: String
    val scheduling_date_type_exact_date: String
    val scheduling_mode_days_of_theme: String
    val scheduling_mode_days_with_block: String
    val scroll_left: String
    val scroll_right: String
    val search: String
    val search_elements: String
    val search_existing_place: String
    val search_filters: String
    val search_or_add_new_item: String
    val search_place: String
    val section_linked_items: String
    val section_title: String
    val section_title_overview: String
    val security: String
    val select: String
    val select_a_node: String
    val select_all: String
    val select_node_to_add: String
    val selection_any_of: String
    val semantic_version_hint: String
    val send_feedback: String
    val send_to_back: String
    val sending_feedback: String
    val set: String
    val set_avatar: String
    val set_color: String
    val set_cover: String
    val set_custom_range: String
    val set_date_and_place_from_photo: String
    val set_encryption_passphrase: String
    val set_encryption_passphrase_description: String
    val set_encryption_passphrase_hint: String
    val set_encryption_passphrase_short: String
    val set_lock_by_PIN: String
    val set_lock_screen_pin_not_match: String
    val set_lock_screen_please_enter_a_new_pin: String
    val set_lock_screen_please_reenter_pin: String
    val set_passphrase_must_have_8_or_more_characters: String
    val set_password: String
    val set_pin: String
    val set_place: String
    val set_reminder: String
    val set_reminder_days_before: String
    val set_repeat: String
    val set_time: String
    val setting_default_tab_on_main_screen: String
    val setting_up_your_data: String
    val settings: String
    val settings_auto: String
    val settings_dark_theme_for_widgets: String
    val settings_data: String
    val settings_hide_all_day_block_when_empty: String
    val settings_not_available_on_this_platform: String
    val settings_only_for_today_and_past_days: String
    val settings_use_24_hour_format: String
    val setup: String
    val setup_projects_activities: String
    val setup_widget: String
    val shape_fill: String
    val shape_type: String
    val share_could_not_read_file: String
    val share_to_journal_it: String
    val show_all: String
    val show_for_today_only: String
    val show_hidden: String
    val show_in_file_manager: String
    val show_less: String
    val show_more: String
    val show_passphrase: String
    val show_password: String
    val show_suggestion: String
    val side_panel: String
    val sidebar_active_goals: String
    val sidebar_active_habits: String
    val sidebar_active_tasks: String
    val sidebar_collapse: String
    val sidebar_low_priority_items_hidden: String
    val sidebar_toggle_theme: String
    val sign_in_anonymously_explain: String
    val sign_in_option_apple: String
    val sign_in_option_not_now: String
    val sign_in_with_apple_failed: String
    val sign_in_with_google_explain: String
    val sign_in_with_google_learn_more: String
    val sign_up_to_access_feature: String
    val sign_up_to_keep_data: String
    val signin_account_exists_this_email: String
    val signin_box_full_access_notice: String
    val signin_box_storage_notice: String
    val signin_could_not_open_page: String
    val signin_dropbox_app_folder_notice: String
    val signin_dropbox_storage_notice: String
    val signin_login_pitch: String
    val signin_microsoft_app_folder_notice: String
    val signin_onedrive_storage_notice: String
    val signin_pcloud_app_folder_notice: String
    val signin_pcloud_storage_notice: String
    val signin_try_without_login_notice: String
    val single_choice: String
    val slider_step_value: String
    val slot_info: String
    val snapshot_feature_description: String
    val snapshots: String
    val snooze: String
    val snoozed: String
    val some_files_too_large_to_sync: String
    val sort_latest_first: String
    val sort_oldest_first: String
    val sort_option_file_type: String
    val sort_option_finalizing_date: String
    val sort_option_modified_date: String
    val sort_option_order: String
    val sort_option_size: String
    val sort_option_starting_date: String
    val space_to_free: String
    val stack_trace: String
    val start: String
    val start_arrow: String
    val start_arrow_2: String
    val start_demo: String
    val starting_day: String
    val starting_value_must_be_zero_or_greater: String
    val starting_value_must_differ_from_target: String
    val state_is: String
    val statistic_type_average: String
    val statistic_type_latest: String
    val statistic_type_max: String
    val statistic_type_min: String
    val statistic_type_sum: String
    val statistics: String
    val sticker_search_klipy: String
    val stop: String
    val stop_all: String
    val stored_on_this_device_only: String
    val str: String
    val stroke_color: String
    val stroke_color_2: String
    val stroke_width: String
    val subscription_call_to_action: String
    val subscription_continue_free: String
    val subscription_current_plan: String
    val subscription_description: String
    val subscription_get_more: String
    val subscription_get_premium: String
    val subscription_monthly: String
    val subscription_option_free: String
    val subscription_promotion: String
    val subscription_start_free_trial: String
    val subscription_trial_days: String
    val subscription_upgrade: String
    val subscription_upgrade_experience: String
    val subscription_yearly: String
    val subscription_your_plan: String
    val subtask: String
    val subtask_n_a: String
    val subtask_show_as_bullets: String
    val subtask_show_as_checkboxes: String
    val subtasks: String
    val successfully_import_data: String
    val suggest_activity_balanced_exercise: String
    val suggest_activity_balanced_family_time: String
    val suggest_activity_balanced_weekly_review: String
    val suggest_activity_creative_business_admin: String
    val suggest_activity_creative_client_projects: String
    val suggest_activity_creative_skill_practice: String
    val suggest_activity_creative_work: String
    val suggest_activity_parent_family_meals: String
    val suggest_activity_parent_homework_help: String
    val suggest_activity_parent_school_activities: String
    val suggest_activity_parent_self_care: String
    val suggest_activity_pro_deep_work: String
    val suggest_activity_pro_networking: String
    val suggest_activity_pro_skill_learning: String
    val suggest_activity_pro_weekly_planning: String
    val suggest_activity_student_lectures_labs: String
    val suggest_activity_student_research_writing: String
    val suggest_activity_student_study_sessions: String
    val suggest_project_balanced_emergency_fund: String
    val suggest_project_balanced_family_trip: String
    val suggest_project_balanced_lose_weight: String
    val suggest_project_balanced_renovate: String
    val suggest_project_creative_exhibition: String
    val suggest_project_creative_novel: String
    val suggest_project_creative_portfolio: String
    val suggest_project_parent_bedtime_routine: String
    val suggest_project_parent_photo_album: String
    val suggest_project_parent_preschool: String
    val suggest_project_pro_certification: String
    val suggest_project_pro_consulting: String
    val suggest_project_pro_portfolio: String
    val suggest_project_pro_product_launch: String
    val suggest_project_student_grad_schools: String
    val suggest_project_student_internship: String
    val suggest_project_student_portfolio: String
    val suggest_project_student_thesis: String
    val sum: String
    val sum_of_property: String
    val summary: String
    val sunday: String
    val supported_item_types: String
    val svg_color: String
    val sync: String
    val sync_all: String
    val sync_all_now: String
    val sync_all_started: String
    val sync_delete_oversized_files: String
    val sync_entries_too_large: String
    val sync_error: String
    val sync_files_too_large: String
    val sync_issue: String
    val sync_not_available_in_demo: String
    val sync_started: String
    val sync_status: String
    val syncing: String
    val tab_name_journal: String
    val tab_name_organizers: String
    val table_column_width: String
    val table_view_config_title_column_width: String
    val tabs: String
    val tag: String
    val tags: String
    val tap_to_connect_google_calendar_or_microsoft_calendar: String
    val tap_to_open: String
    val tap_to_select: String
    val tap_to_setup_end_to_end_encryption: String
    val tap_to_view: String
    val target_anchor: String
    val target_must_be_zero_or_greater: String
    val target_must_differ_from_starting: String
    val task: String
    val task_creation_guide: String
    val task_due_this_week: String
    val task_due_within_30_days: String
    val task_instance_span: String
    val task_note_type_existing_note: String
    val task_sort_by_due_date: String
    val task_sort_by_order: String
    val task_stage_active: String
    val task_stage_finalized: String
    val task_stage_idea: String
    val task_stage_pending: String
    val task_stage_to_do: String
    val task_state_dismissed: String
    val task_state_done: String
    val task_state_due_soon: String
    val task_state_ongoing: String
    val task_type_recurring: String
    val task_with_due_date: String
    val tasks: String
    val template_: String
    val template_name: String
    val templates: String
    val term_not_in_glossary: String
    val text_action_copy: String
    val text_action_copy_as_markdown: String
    val text_action_cut: String
    val text_action_highlight: String
    val text_action_paste: String
    val text_color: String
    val text_copied_to_clipboard: String
    val text_direction_rtl: String
    val text_images_videos_files_max_250mb: String
    val text_input_hint_new_planning_item: String
    val text_note: String
    val text_style_bold: String
    val text_style_bullet_list: String
    val text_style_checklist: String
    val text_style_code: String
    val text_style_inline_code: String
    val text_style_italic: String
    val text_style_normal_text: String
    val text_style_numbered_list: String
    val text_style_quote: String
    val text_style_strikethrough: String
    val text_style_subscript: String
    val text_style_superscript: String
    val text_style_underline: String
    val text_toolbar_back: String
    val the_following_entries_too_large: String
    val this_google_calendar_read_only: String
    val this_item_repeats: String
    val this_month: String
    val this_video_can_t_be_played_here: String
    val this_week: String
    val this_year: String
    val threshold_label: String
    val thursday: String
    val time_exceeded: String
    val time_logged_invalid_dates: String
    val time_of_day: String
    val timeline: String
    val timeline_filter_none: String
    val timeline_insert_table: String
    val timeline_item: String
    val timeline_items: String
    val timeline_latest_dates: String
    val timeline_recent_timeline_items: String
    val timeline_settings: String
    val timeline_visibility_hide_from_main: String
    val timeline_visibility_hide_from_organizer: String
    val timer_edit_starting_time: String
    val timer_notify_break_time_arrival: String
    val timer_notify_break_time_over: String
    val timer_state_active: String
    val timer_state_break: String
    val timer_state_break_time: String
    val timer_state_executing: String
    val timer_state_paused: String
    val timer_state_ready: String
    val timer_state_running: String
    val tint_color: String
    val tint_only_applies_to_svg_images: String
    val title_add_from_existing_calendar_sessions: String
    val title_after_date: String
    val title_apply_changes_to: String
    val title_attachments: String
    val title_auto_add_organizers_to_content: String
    val title_automatically_derived_from_content: String
    val title_backlog_and_history_items: String
    val title_base_calendar_session: String
    val title_basic_info: String
    val title_blocks: String
    val title_build_journaling_habit: String
    val title_calendar_name: String
    val title_calendar_session_parent: String
    val title_calendar_session_scheduling_date: String
    val title_calendar_sessions: String
    val title_calendar_sessions_info: String
    val title_calendar_sessions_of_unknown_dates: String
    val title_cant_be_empty: String
    val title_chart: String
    val title_chart_series: String
    val title_charts: String
    val title_completions: String
    val title_connected_calendars: String
    val title_creation_time: String
    val title_day_block: String
    val title_day_block_no_block: String
    val title_day_blocks: String
    val title_day_completion_goal: String
    val title_day_of_month: String
    val title_day_planner: String
    val title_day_structure: String
    val title_day_theme: String
    val title_day_theme_short: String
    val title_day_themes: String
    val title_day_themes_2: String
    val title_day_type_weekday: String
    val title_default_value: String
    val title_enter_your_account_email: String
    val title_event_participants: String
    val title_exclusions_exclude_days_of_month: String
    val title_exclusions_exclude_days_of_week: String
    val title_featured_items: String
    val title_filter_by_archiving_states: String
    val title_filters: String
    val title_finished_items: String
    val title_import_events_as: String
    val title_is_empty: String
    val title_item_state: String
    val title_item_type: String
    val title_items_need_organizing: String
    val title_kpi_source: String
    val title_kpi_type: String
    val title_kpis: String
    val title_limit: String
    val title_map: String
    val title_memorable_photos: String
    val title_mood_and_feels: String
    val title_move_calendar_session: String
    val title_new_calendar_session: String
    val title_new_calendar_session_for_task_or_goal: String
    val title_new_task_or_goal: String
    val title_next_day_of_theme: String
    val title_next_day_with_block: String
    val title_notes_and_attachments: String
    val title_on_timeline_info: String
    val title_other_calendar_sessions: String
    val title_panel_configurations: String
    val title_past_items: String
    val title_past_unfinished_calendar_sessions: String
    val title_pie_chart_sections: String
    val title_priority: String
    val title_privacy_policy_updates: String
    val title_private_note_of_task: String
    val title_projects_and_goals: String
    val title_quick_access: String
    val title_recurring_task_instance_start: String
    val title_reminder_info: String
    val title_reminder_scheduler: String
    val title_reminder_schedulers: String
    val title_reminder_times: String
    val title_repeating_item_info: String
    val title_schedulers: String
    val title_section: String
    val title_statistics_summaries: String
    val title_statistics_summary: String
    val title_stickers: String
    val title_suggestions: String
    val title_target_item: String
    val title_target_time: String
    val title_task_info: String
    val title_task_stage: String
    val title_theme_info: String
    val title_theme_scheduler: String
    val title_theme_schedulers: String
    val title_themes: String
    val title_this_timeline: String
    val title_time_range_start_time: String
    val title_time_spent: String
    val title_timer_config_default_break_length: String
    val title_timer_config_default_execution_length: String
    val title_timer_preferences: String
    val title_timer_preferences_break_length: String
    val title_timer_preferences_execution_length: String
    val title_today_habits: String
    val title_tracker_input_fields: String
    val title_tracking_input_field: String
    val title_unknown_date_calendar_sessions: String
    val title_unknown_date_items: String
    val title_upcoming_calendar_sessions: String
    val title_upcoming_items: String
    val title_upcoming_session: String
    val title_upcoming_sessions: String
    val title_use_on_other_devices: String
    val title_with_calendar_sessions: String
    val to_date: String
    val to_restore_download_first: String
    val to_write: String
    val today: String
    val too_many_tries: String
    val tracker: String
    val tracker_chart_series_no_quantity_field: String
    val tracker_chart_series_set_field: String
    val tracker_chart_series_type_checklist_option: String
    val tracker_chart_series_type_single_quantity_or_selection_field: String
    val tracker_chart_series_type_sum_quantity_fields: String
    val tracker_checklist_option_list_empty: String
    val tracker_initial_item_count: String
    val tracker_input_field_list_empty: String
    val tracker_max_item_count: String
    val tracker_selection_field_list_empty: String
    val trackers: String
    val tracking_record: String
    val tracking_records: String
    val transparency: String
    val transparency_customization: String
    val trash: String
    val trash_emptied: String
    val trash_is_empty: String
    val trash_stored_on_device_only: String
    val try_again: String
    val try_demo: String
    val tuesday: String
    val type_comment_hint: String
    val type_filter_all_types: String
    val un_pin_note: String
    val unarchive: String
    val uncheck: String
    val uncheck_all: String
    val undo: String
    val ungroup_failed: String
    val unit_category_count: String
    val unit_category_currency: String
    val unit_category_duration: String
    val unit_category_length: String
    val unit_category_mass: String
    val unit_category_volume: String
    val universal_organizer: String
    val unknown: String
    val unlock_all_premium_features: String
    val unlock_aspect_ratio: String
    val unlock_element: String
    val unlock_element_to_delete: String
    val unlock_the_locked_element_to_delete: String
    val unlock_the_locked_element_to_duplicate: String
    val unpin: String
    val unscheduled_items: String
    val unsupported: String
    val unsupported_element: String
    val unsupported_file_format: String
    val untitled: String
    val untitled_frame: String
    val upcoming: String
    val upcoming_planner_items: String
    val update: String
    val update_schedule: String
    val update_snooze: String
    val upgrade: String
    val upgrade_button: String
    val upgrade_to_premium: String
    val upgrade_to_premium_message: String
    val upgrade_to_premium_to_have_unlimited_number_of_charts: String
    val upload: String
    val upload_on_wifi_only: String
    val uploading_files: String
    val url: String
    val url_hint_https: String
    val url_hint_youtube: String
    val url_link: String
    val use_app_on_other_devices: String
    val use_fingerprint_to_unlock: String
    val use_password: String
    val user_guide: String
    val username: String
    val version: String
    val version_cannot_be_empty: String
    val via_appsumo: String
    val video_not_found_or_removed: String
    val view: String
    val view_all: String
    val view_all_in_timeline: String
    val view_container: String
    val view_in_browser: String
    val view_info: String
    val view_item: String
    val view_legacy_photos: String
    val view_media: String
    val view_mentions: String
    val view_mode: String
    val view_mode_list: String
    val view_mode_table: String
    val view_more: String
    val view_on_app_store: String
    val view_on_map: String
    val view_on_microsoft_store: String
    val view_on_play_store: String
    val view_on_timeline: String
    val view_option_hide_empty_folder: String
    val view_option_show_empty_folder: String
    val view_option_show_folders: String
    val view_option_with_folders: String
    val view_option_without_folders: String
    val view_photos: String
    val view_statistics: String
    val view_statistics_for_this_month: String
    val view_statistics_for_this_week: String
    val view_this_month_on_timeline: String
    val view_this_week_on_timeline: String
    val view_your_objective_organizer_premium: String
    val view_your_tasks: String
    val view_your_week_overview: String
    val views: String
    val visibility: String
    val visibility_not_hidden: String
    val waiting_for_uploading: String
    val warning_label: String
    val web_browser_support_note: String
    val web_refresh_to_update_notice: String
    val web_version: String
    val webdav_login_intro: String
    val webdav_server_url: String
    val webdav_url_must_start_https: String
    val webdav_url_placeholder: String
    val webdav_use_https_hint: String
    val wednesday: String
    val week: String
    /**
     * The short weekday members appear alphabetically: fri, mon, sat, sun, thu, tue, wed. A caller
     * building a week row must put them in calendar order itself, starting from either
     * weekday_short_mon or weekday_short_sun.
     */
    val weekday_short_fri: String
    val weekday_short_mon: String
    val weekday_short_sat: String
    val weekday_short_sun: String
    val weekday_short_thu: String
    val weekday_short_tue: String
    val weekday_short_wed: String
    val weekly_statistics: String
    val weekly_statistics_notification_title: String
    val weeks: String
    val welcome: String
    val welcome_to_journal_it: String
    val were_live_on_product_hunt: String
    val what_describes_you: String
    val what_is_end_to_end_encryption: String
    val what_new: String
    val whats_new: String
    val whats_new_in_this_version: String
    val whats_new_multi_account_calendar: String
    val whiteboard_adaptive_colors_hint: String
    val whiteboard_angle: String
    val whiteboard_apply_template_failed: String
    val whiteboard_back: String
    val whiteboard_background: String
    val whiteboard_balanced: String
    val whiteboard_bg_dots: String
    val whiteboard_bg_grid: String
    val whiteboard_bg_plain: String
    val whiteboard_bookmark: String
    val whiteboard_bookmarks: String
    val whiteboard_calendar_session_title: String
    val whiteboard_calendar_subtitle: String
    val whiteboard_cannot_move_node_into_subtree: String
    val whiteboard_cannot_move_node_onto_itself: String
    val whiteboard_canvas: String
    val whiteboard_card: String
    val whiteboard_card_subtitle: String
    val whiteboard_clipboard_not_supported: String
    val whiteboard_connect: String
    val whiteboard_connector: String
    val whiteboard_connector_curved: String
    val whiteboard_connector_straight: String
    val whiteboard_convert_to: String
    val whiteboard_copied_image_to_clipboard: String
    val whiteboard_copy_as_image: String
    val whiteboard_copying: String
    val whiteboard_dashboard_panel_label: String
    val whiteboard_date_range_subtitle: String
    val whiteboard_day_planner_subtitle: String
    val whiteboard_day_planner_subtitle_label: String
    val whiteboard_double_tap_to_launch: String
    val whiteboard_drag_from_anchor_hint: String
    val whiteboard_drag_to_move: String
    val whiteboard_draw: String
    val whiteboard_elements: String
    val whiteboard_embed_unavailable: String
    val whiteboard_embedding: String
    val whiteboard_eraser: String
    val whiteboard_expand: String
    val whiteboard_failed_to_copy_image: String
    val whiteboard_failed_to_render_image: String
    val whiteboard_file_manager_subtitle: String
    val whiteboard_file_manager_title: String
    val whiteboard_fill_solid: String
    val whiteboard_filtered: String
    val whiteboard_forward: String
    val whiteboard_frame: String
    val whiteboard_frame_subtitle: String
    val whiteboard_frames: String
    val whiteboard_goals_subtitle: String
    val whiteboard_gradient: String
    val whiteboard_gradient_linear: String
    val whiteboard_gradient_radial: String
    val whiteboard_gradient_sweep: String
    val whiteboard_group: String
    val whiteboard_group_failed: String
    val whiteboard_height: String
    val whiteboard_here: String
    val whiteboard_image: String
    val whiteboard_image_fit_contain: String
    val whiteboard_image_fit_cover: String
    val whiteboard_image_fit_fill: String
    val whiteboard_image_subtitle: String
    val whiteboard_inbox_subtitle: String
    val whiteboard_item: String
    val whiteboard_journal_entry: String
    val whiteboard_just_this_node: String
    val whiteboard_large: String
    val whiteboard_layout: String
    val whiteboard_lock: String
    val whiteboard_lock_update_failed: String
    val whiteboard_map_subtitle: String
    val whiteboard_max_group_depth: String
    val whiteboard_medium: String
    val whiteboard_mindmap: String
    val whiteboard_mindmap_node: String
    val whiteboard_mindmap_subtitle: String
    val whiteboard_month_planner_label: String
    val whiteboard_month_planner_subtitle: String
    val whiteboard_mood_distribution: String
    val whiteboard_mood_level_title: String
    val whiteboard_navigate: String
    val whiteboard_navigator: String
    val whiteboard_node: String
    val whiteboard_nodes: String
    val whiteboard_nothing_to_copy: String
    val whiteboard_one_level_deep: String
    val whiteboard_opacity: String
    val whiteboard_open_in_browser: String
    val whiteboard_open_in_editor: String
    val whiteboard_open_in_youtube: String
    val whiteboard_open_node: String
    val whiteboard_open_page: String
    val whiteboard_open_player: String
    val whiteboard_padding: String
    val whiteboard_panel: String
    val whiteboard_panels_subtitle: String
    val whiteboard_pen_brush: String
    val whiteboard_pen_crayon: String
    val whiteboard_pen_highlighter: String
    val whiteboard_pen_marker: String
    val whiteboard_pen_pen: String
    val whiteboard_pen_pencil: String
    val whiteboard_pin_place_subtitle: String
    val whiteboard_planners_section: String
    val whiteboard_play: String
    val whiteboard_quality: String
    val whiteboard_resize: String
    val whiteboard_right: String
    val whiteboard_save_template_failed: String
    val whiteboard_select_destination_or_root: String
    val whiteboard_settings_title: String
    val whiteboard_shape: String
    val whiteboard_shape_subtitle: String
    val whiteboard_single_panel_subtitle: String
    val whiteboard_size: String
    val whiteboard_small: String
    val whiteboard_snapshot: String
    val whiteboard_snapshot_load_failed: String
    val whiteboard_snapshot_not_found: String
    val whiteboard_sticker: String
    val whiteboard_sticker_subtitle: String
    val whiteboard_svg: String
    val whiteboard_svg_subtitle: String
    val whiteboard_tap_choose_collection: String
    val whiteboard_tap_to_launch_view: String
    val whiteboard_tasks_subtitle: String
    val whiteboard_text_subtitle: String
    val whiteboard_timeline_subtitle: String
    val whiteboard_tracker_subtitle: String
    val whiteboard_tracking_record_title: String
    val whiteboard_ungroup: String
    val whiteboard_ungroup_failed: String
    val whiteboard_unlock: String
    val whiteboard_video_cannot_play_here: String
    val whiteboard_video_drag_hint: String
    val whiteboard_view_source_note: String
    val whiteboard_web_page: String
    val whiteboard_web_page_drag_hint: String
    val whiteboard_web_page_url: String
    val whiteboard_web_subtitle: String
    val whiteboard_webview2_required: String
    val whiteboard_week_planner_label: String
    val whiteboard_week_planner_subtitle: String
    val whiteboard_weekly_stats_subtitle: String
    val whiteboard_width: String
    val whiteboard_word_elements: String
    val whiteboard_word_selected: String
    val whiteboard_youtube_subtitle: String
    val widget_add_instructions_android: String
    val widget_add_instructions_generic: String
    val widget_add_instructions_ios: String
    val widget_setup_done: String
    val widget_too_many_items_note: String
    val widget_type_my_day_of_organizer: String
    val will_be_permanently_deleted: String
    val with_checkboxes: String
    val with_intensity: String
    val write_now: String
    val year: String
    val yearly_subscription_billed_rate: String
    val yes: String
    val yesterday: String
    val your_name: String
    val youtube: String
    val youtube_url: String
    val zoom_level: String

    /**
     * The members from here on are functions. Unlike the properties above, they need arguments on
     * every call, and none of their parameters has a default value. Kotlin callers may pass
     * arguments by name, so parameter names such as original_provider are part of the calling
     * contract, and renaming one breaks those calls.
     */
    fun account_email_exists_use_original_provider(original_provider: String): String

    /**
     * Several parameters share a name with a property above, for example date, content, result,
     * url, email, name, organizer, place, hours, minutes, months, weeks, task, note and error.
     * Inside an implementation body, the bare name refers to the parameter. The property of the
     * same name must then be read as this.date, this.content and so on.
     */
    fun action_duplicate_and_schedule_to(date: String): String

    fun action_edit_something(something: String): String

    fun action_schedule_to(date: String): String

    fun action_view_all_items_of_type(type: String): String

    fun added_to(organizer: String): String

    /**
     * The Int is passed raw, so the implementation decides how the number is written. Nothing here
     * restricts the value to positive numbers. Calls such as and_n_more(0) or and_n_more(-1)
     * compile, and what they return depends only on the implementation.
     */
    fun and_n_more(number: Int): String

    fun archived_something(something: String): String

    fun ask_for_switch_to_existed_account_from_anonymous(provider: String): String

    fun ask_to_move_date_scheduler_next_instance_date(next_instance_date: String): String

    fun auto_completed_via_linked_habit_subtask(task_title: String): String

    fun auto_renew_unless_canceled_after_x(trial_period: String): String

    fun average_of(content: String): String

    fun average_result(result: String): String

    /**
     * Both parameters are String, so passing them in swapped order by position still compiles.
     * Named arguments such as number_of_items = and move_to = prevent that mistake. The count here
     * is a String, while the related function just below takes number as an Int.
     */
    fun batch_organizing_confirm_moving_to_another_organizer(
        number_of_items: String,
        move_to: String
    ): String

    fun batch_organizing_notify_successfully_moved_to_another_organizer(number: Int): String

    fun button_add_missing_items_of(type: String): String

    fun button_add_something(something: String): String

    fun button_add_to_something(something: String): String

    fun button_connect_with_something(something: String): String

    fun button_create_new_item_of(type: String): String

    fun button_export_to_x(export_to: String): String

    fun button_hide_from_x(hide_from: String): String

    fun button_leave_a_review_on(platform: String): String

    fun button_move_end_date_to_x(date: String): String

    fun button_move_to_somewhere(somewhere: String): String

    fun button_remove_something(something: String): String

    fun button_save_something(something: String): String

    fun button_select_something(something: String): String

    fun button_timer_xxx_more_minutes(minutes: Int): String

    fun cannot_launch_x(url: String): String

    fun cannot_reorder_while_sorted(property_name: String): String

    /**
     * number is a String here, unlike the count-style functions that take an Int. A caller must
     * therefore format the value before passing it, and the implementation receives only text.
     */
    fun color_x(number: String): String

    fun completion_percentage(completion_percentage: Int): String

    fun completions_count(size: Int): String

    fun confirm_remove_something_from_selected_items(something: String): String

    /**
     * The parameters are of different types, String then Int. Passing them in the wrong order
     * therefore fails to compile instead of silently producing wrong text.
     */
    fun confirm_stop_active_schedulers(
        schedulers: String,
        scheduler_count: Int
    ): String

    fun convert_to_something(something: String): String

    fun count_x_successful_days(number: Int): String

    fun custom_value(value: Int): String

    fun date_range_next_x_days(days: Int): String

    fun day_count_short(day_count: String): String

    fun day_ordinal(number: Int): String

    fun days_count(days: Int): String

    fun days_count_to_current_time(days_count: String): String

    /**
     * The function name mentions files before space, but the parameters come space_to_free first
     * and file_count second. A positional call such as delete_x_local_files_free_x_space(space, 4)
     * must follow the declared order. Because the types differ, reversing the order is a compile
     * error.
     */
    fun delete_x_local_files_free_x_space(
        space_to_free: String,
        file_count: Int
    ): String

    /**
     * max comes before min, and both are Int, so swapping them compiles. describe_intensity(5, 1)
     * binds max = 5 and min = 1, while describe_intensity(1, 5) binds them the other way round
     * without any error. Nothing here checks that max is at least min.
     */
    fun describe_intensity(max: Int, min: Int): String

    /**
     * The four subscription description functions all take two Strings with billed_rate second.
     * The variants without a trial take price first, and the trial variants take trial_days first.
     * So switching a call from one variant to another changes the meaning of the first argument,
     * not just the function name.
     */
    fun description_monthly_subscription_no_trial(
        price: String,
        billed_rate: String
    ): String

    fun description_monthly_subscription_with_trial(
        trial_days: String,
        billed_rate: String
    ): String

    fun description_yearly_subscription_no_trial(
        price: String,
        billed_rate: String
    ): String

    fun description_yearly_subscription_with_trial(
        trial_days: String,
        billed_rate: String
    ): String

    fun disconnect_from_x(platform: String): String

    fun downloaded_photos_count(current: Int): String

    /**
     * timeUntilDue is a String, so the caller formats the span before the call. Parameter names
     * mix camelCase and snake_case across this interface, for example timeUntilDue here and
     * number_of_items above. Named-argument calls must match each exact spelling.
     */
    fun due_in_x_days(timeUntilDue: String): String

    /**
     * The parameter app_name has the same name as the app_name property. Inside an implementation
     * of this function, the bare name means the argument, and the property is reached only through
     * this.app_name.
     */
    fun encryption_must_update_to_newest_app_version_in_all_device_information(
        app_name: String
    ): String

    fun encryption_percentage(encryptionPercentage: Int): String

    fun entries_count(size: Int): String

    fun error_unable_to_sync_with_something(something: String): String

    /**
     * Both parameters are String, in the order main_class then message. message also hides the
     * message property inside an implementation. error_with_class_and_message(a, b) binds
     * main_class = a and message = b, and the reverse order compiles just as well.
     */
    fun error_with_class_and_message(
        main_class: String,
        message: String
    ): String

    fun error_with_message(message: String): String

    fun every_x_days(days: Int): String

    fun every_x_months(months: Int): String

    fun every_x_weeks(weeks: Int): String

    fun external_calendar_access_blocked_by_org(provider: String): String

    fun feeling_something(name: String): String

    fun file_size_limit(size: String): String

    fun files_need_to_sync_count(count: Int): String

    fun fingerprint_error_x(error: String): String

    fun first_item_of(content: String): String

    fun fourth_item_of(content: String): String

    fun fourth_last_item_of(content: String): String

    fun habit_bound_to_slot_x(slot: String): String

    /**
     * Each end-condition function takes a different argument type. by_completions and by_date take
     * preformatted Strings, while by_success_days takes an Int count. A caller switching between
     * them must convert the argument to match.
     */
    fun habit_end_condition_by_completions(completions: String): String

    fun habit_end_condition_by_date(date: String): String

    fun habit_end_condition_by_success_days(days: Int): String

    fun habit_in_collection_x(collection: String): String

    fun habit_in_note_x(note: String): String

    fun habit_linked_to_task_x(task: String): String

    fun habit_linked_x(title: String): String

    fun habit_pick_from_x(source: String): String

    fun habit_records_for_x(title: String): String

    fun habit_showing_first_x_records(count: Int): String

    fun habit_slot_x(number: Int): String

    /**
     * Two Int parameters, current then total. habit_status_1(3, 5) binds current = 3 and total =
     * 5. Nothing here requires current to be at most total, or total to be above zero. An
     * implementation that derives a ratio from them must handle total = 0 on its own.
     */
    fun habit_status_1(
        current: Int,
        total: Int
    ): String

    fun habit_status_without_percentage_1(current: Int): String

    fun info_after_a_specific_time(time: String): String

    fun info_also_apply_changes_to_other_days(additional_days_count: Int): String

    fun info_calendar_sessions_count(size: Int): String

    /**
     * done_count comes before total_count, and both are Int, so a swap compiles.
     * info_completed_item_count_of_total(2, 7) binds done_count = 2 and total_count = 7.
     */
    fun info_completed_item_count_of_total(
        done_count: Int,
        total_count: Int
    ): String

    fun info_count_of_something(something: String): String

    /**
     * Same shape as the completed-count function above: day_count first, total_count second, both
     * Int, with no check on the range of either value.
     */
    fun info_day_count_of_total(
        day_count: Int,
        total_count: Int
    ): String

    fun info_item_count(size: Int): String

    fun info_next_instance_of_something(something: String): String

    fun info_no_favorite_items_of_type(type: String): String

    fun info_no_task_of_stage(stage: String): String

    fun info_number_of_past_finished_items(size: Int): String

    fun info_number_of_sessions(subtasks_count: Int): String

    fun info_past_unfinished_calendar_sessions(items_count: Int): String

    fun info_remaining_time(remaining_time: String): String

    fun info_scheduled_to_day_of_theme(theme_name: String): String

    fun info_scheduled_to_day_with_block(block_name: String): String

    fun info_session_scheduling_date_mismatch_day_of_theme(
        scheduling_date: String,
        day_of_theme: String
    ): String

    fun info_session_scheduling_date_mismatch_day_with_block(
        scheduling_date: String,
        day_with_block: String
    ): String

    fun info_session_time_of_day_mismatch_block_not_available(
        time_of_day: String
    ): String

    fun info_streak_of_something(streak: String): String

    fun info_time_spent_on_x(timeSpent: String): String

    fun info_x_days_from_now(days: Int): String

    fun info_x_months_before(months: Int): String

    /**
     * The parameter of this months function is named days. So a named-argument call must be
     * written info_x_months_from_now(days = 2). What governs that spelling is the parameter name,
     * not the function name.
     */
    fun info_x_months_from_now(days: Int): String

    fun info_x_weeks_before(weeks: Int): String

    fun info_x_weeks_from_now(weeks: Int): String

    /**
     * is_checked and is_not_empty are properties, not functions, even though they sit among the
     * functions. They take no input and are read without parentheses. They are the only two vals
     * declared after the functions begin.
     */
    val is_checked: String

    val is_not_empty: String

    /**
     * All three parameters are String, in the order current_value, cutoff_date,
     * prepositional_phrase. A positional call that mixes up any two of them still compiles.
     */
    fun kpi_progress_collection_items(
        current_value: String,
        cutoff_date: String,
        prepositional_phrase: String
    ): String

    /**
     * The parameter names are the same as in kpi_progress_collection_items, but
     * prepositional_phrase is an Int here. A call copied from that function with a String third
     * argument does not compile against this one.
     */
    fun kpi_progress_count_times(
        current_value: String,
        cutoff_date: String,
        prepositional_phrase: Int
    ): String

    fun last_item_of(content: String): String

    fun last_x_days(days: Int): String

    fun latest_of_x(someBody: String): String

    fun latest_result(result: String): String

    fun log_in_success(identifiable: String): String

    fun max_of_x(content: String): String

    fun max_result(result: String): String

    fun measure_unit_conversion_rate(value: String): String

    /**
     * downloaded and total are Strings, so the caller formats both counts before the call. The
     * upload function below has the same shape, with uploaded in place of downloaded.
     */
    fun media_download_network_error(
        downloaded: String,
        total: String
    ): String

    fun media_upload_network_error(
        uploaded: String,
        total: String
    ): String

    fun mention_count(size: Int): String

    fun message_ask_to_remove_an_empty_block(name: String): String

    fun message_ask_to_remove_something(something: String): String

    fun min_of_x(content: String): String

    fun min_result(result: String): String

    fun money_back_guarantee(money_back_guarantee_days: Int): String

    fun monthly_subscription_price(price: String): String

    fun moved_to(organizer: String): String

    fun n_filters(current: Int): String

    fun n_images_added(size: Int): String

    fun n_whiteboard_elements(size: Int): String

    fun no_active_items_of_st(st: String): String

    fun no_inactive_items_of_st(st: String): String

    fun no_item_of_type(type: String): String

    fun no_items_in_organizer(organizer: String): String

    fun notification_content_x_until_start(startingPrepositionalPhrase: String): String

    fun notification_in_x_hours(hours: Int): String

    fun notification_in_x_minutes(minutes: Int): String

    fun notify_added_something(something: String): String

    fun notify_all_calendar_sessions_are_finished_detailed(finishing_content: String): String

    fun notify_also_added_items(suffix: String): String

    fun notify_item_archived(type: String): String

    fun notify_max_items_count_limit(limit: Int): String

    fun notify_number_of_files_added_to_file_manager(number: Int): String

    fun notify_operation_done_for_number_of_items(number: Int): String

    fun notify_pinned_item_to_something(place: String): String

    fun notify_please_save_something_first(something: String): String

    fun notify_privacy_policy_changes(changes: String): String

    fun notify_rescheduled_x_items(items_count: Int): String

    fun notify_saved_something(something: String): String

    fun notify_scheduled_to_a_specific_time(time: String): String

    fun notify_something_cant_be_empty(something: String): String

    fun notify_unable_to_convert_to_something(something: String): String

    fun notify_x_created(what: String): String

    fun notify_x_saved(x: String): String

    fun number_of_days_left(number: Int): String

    fun number_of_remaining_days(days: Int): String

    fun option_apply_changes_to_theme(theme: String): String

    fun options_list(list: String): String

    /**
     * Two Ints, current then total. ordinal_of_total(2, 10) binds current = 2 and total = 10.
     * Nothing here checks that current lies between 1 and total.
     */
    fun ordinal_of_total(
        current: Int,
        total: Int
    ): String

    fun overdue_planner_items_count(size: Int): String

    fun partner_discount_expires(timeRemaining: String): String

    fun partner_discount_lifetime_price(price: String): String

    fun password_validation(min_password_length: Int): String

    fun permission_denied_please_login_again(errorMessage: String): String

    fun photos_count(size: Int): String

    fun pinned_something(something: String): String

    fun plus_days_brief(daysBrief: Int): String

    fun preparing_photos(current: Int): String

    fun promo_month_activated(months: Int): String

    fun promo_one_month_pro_activated(months: Int): String

    fun recent_item_of_type(type: String): String

    /**
     * daysBrief comes before hoursBrief. A caller holding 50 hours splits it as 2 days and 2
     * hours, since 2 × 24 + 2 = 50, and passes (2, 2). Nothing here keeps hoursBrief below 24.
     */
    fun reminder_is_set_to_x_days_x_hours(
        daysBrief: Int,
        hoursBrief: Int
    ): String

    /**
     * hoursBrief comes before minutesBrief. A lead of 135 minutes becomes (2, 15), since 2 × 60 +
     * 15 = 135. The split is the caller's job, and a minutes value of 60 or more is not rejected
     * here.
     */
    fun reminder_is_set_to_x_hours_x_minutes(
        hoursBrief: Int,
        minutesBrief: Int
    ): String

    fun reminder_is_set_to_xx(timeDiff: String): String

    fun reminder_time_before_due_time(time: String): String

    fun reminder_time_x_days_before(days: Int): String

    fun reminder_time_x_hours_before(hours: Int): String

    /**
     * hours first, minutes second, both Int. A 90-minute lead is passed as (1, 30), since 60 + 30
     * = 90. Swapping the two compiles and would bind hours = 30.
     */
    fun reminder_time_x_hours_y_minutes_before(
        hours: Int,
        minutes: Int
    ): String

    fun reminder_time_x_minutes_before(minutes: Int): String

    fun remove_parent_connection_confirm(parent_title: String): String

    fun reorder_something(something: String): String

    fun repeat_every_day_with_block(name: String): String

    fun repeat_every_day_with_theme(name: String): String

    fun repeat_x_days_after_last_end(days: Int): String

    fun repeat_x_days_after_last_start(days: Int): String

    fun repeat_x_days_since_start(days: Int): String

    fun schedule_every_x_days_or_more(days: Int): String

    fun schedule_number_of_days_since_start_of(days: String): String

    fun schedule_x_times_per_month(times: Int): String

    fun schedule_x_times_per_week(times: Int): String

    fun scheduler_reminder_at_x(timeString: String): String

    /**
     * The parameters are a String type_name and then an Int active_schedulers_count. This is the
     * same mixed shape as confirm_stop_active_schedulers, so reversing the order fails to compile.
     */
    fun scheduler_stop_x_active_confirm(
        type_name: String,
        active_schedulers_count: Int
    ): String

    fun scheduler_synced_with_parent(parentType: String): String

    fun scheduling_mode_day_of_theme_xxx(day: String): String

    fun scheduling_mode_day_with_block_xxx(day: String): String

    fun search_for_something(something: String): String

    fun search_in_st(st: String): String

    fun second_item_of(content: String): String

    fun second_last_item_of(content: String): String

    /**
     * firstNumber and lastNumber are both String, so callers pass already-formatted numbers. Their
     * order is kept only by position or by name.
     */
    fun section_interval(
        firstNumber: String,
        lastNumber: String
    ): String

    fun sign_in_with_x(provider: String): String

    fun signin_account_exists_with_email(email: String): String

    fun signin_insufficient_permission_retry(provider: String): String

    fun signin_photos_files_stored_in_provider(provider: String): String

    fun something_was_added(something: String): String

    /**
     * The very-short span family has days, months and weeks variants. The span_x family below has
     * only months and weeks, with no span_x_days member. A caller choosing a function by unit must
     * handle days another way.
     */
    fun span_very_short_x_days(time: Int): String

    fun span_very_short_x_months(time: Int): String

    fun span_very_short_x_weeks(time: Int): String

    fun span_x_months(time: Int): String

    fun span_x_weeks(time: Int): String

    fun sticker_unimplemented_resource(uri: String): String

    fun streaks_count(size: Int): String

    fun subscription_premium_until(date: String): String

    /**
     * cycle comes before price, and both are String. subscription_price_after_x_is_y(price, cycle)
     * would compile and bind the values the other way round.
     */
    fun subscription_price_after_x_is_y(
        cycle: String,
        price: String
    ): String

    /**
     * discount is an Int and date is a String, so reversing their positions fails to compile.
     * Nothing here limits discount to a range such as 0 to 100.
     */
    fun subscription_sale_until(
        discount: Int,
        date: String
    ): String

    fun subtask_x_archived(number: Int): String

    fun sum_of(content: String): String

    fun sum_result(result: String): String

    fun text_style_heading_level(depth: Int): String

    fun third_item_of(content: String): String

    fun third_last_item_of(content: String): String

    fun this_feature_is_premium_only(feature: String): String

    /**
     * from and to are both Strings. to is an ordinary infix function in the standard library, not
     * a keyword, so it is a legal parameter name. Inside an implementation, the bare name to means
     * this argument, while an infix expression such as a to b still calls the function.
     */
    fun time_interval(
        from: String,
        to: String
    ): String

    fun time_logged_on_skipped_dates(time_logged: String): String

    fun time_logged_outside_range(time_logged: String): String

    fun time_logged_skipped_or_outside_range(time_logged: String): String

    fun timeline_now_editing_press_x_v_again(edit_icon: String): String

    fun timer_paused_with_clock(time: String): String

    fun title_all_items_of_type(type: String): String

    fun title_default_item_of_type(type: String): String

    fun tracker_chart_config_error(error: String): String

    fun type_of_goal_empty(type: String): String

    fun unarchived_something(something: String): String

    fun unpinned_something(something: String): String

    fun unsynced_entries_count(size: Int): String

    fun until_date_x(date: String): String

    /**
     * photoCount comes before letterCount, and both are Int, so swapping them compiles.
     * uploading_photo_detail(3, 120) binds photoCount = 3 and letterCount = 120.
     */
    fun uploading_photo_detail(
        photoCount: Int,
        letterCount: Int
    ): String

    fun videos_count(size: Int): String

    fun view_something(something: String): String

    fun visibility_hidden_from_st(screenName: String): String

    fun week_start_with(day: String): String

    /**
     * firstDay comes before lastDay, and both are preformatted Strings. Nothing here checks that
     * the first value comes before the second.
     */
    fun week_with_date_start(
        firstDay: String,
        lastDay: String
    ): String

    fun whiteboard_duplicated_n_elements(n: Int): String

    /**
     * used comes before limit, and both are Int. whiteboard_free_limit_reached_upgrade(10, 10)
     * binds used = 10 and limit = 10. Nothing here requires used to be at most limit.
     */
    fun whiteboard_free_limit_reached_upgrade(
        used: Int,
        limit: Int
    ): String

    fun whiteboard_n_levels_deep(levels: Int): String

    fun whiteboard_play_title(label: String): String

    fun whiteboard_pro_limit_reached(limit: Int): String

    fun whiteboard_unlock_n_locked_to_delete(size: Int): String

    fun whiteboard_unlock_n_locked_to_duplicate(size: Int): String

    fun whiteboard_unlock_n_to_delete(size: Int): String

    fun whiteboard_unlock_n_to_duplicate(size: Int): String

    fun x_actions(count: Int): String

    /**
     * x_days, x_hours and x_minutes each take one Int in a single unit. A caller showing 125
     * minutes this way splits it into x_hours(2) and x_minutes(5), since 120 + 5 = 125, and joins
     * the results itself.
     */
    fun x_days(daysCount: Int): String

    fun x_files_only_in_cloud(size: Int): String

    fun x_hours(hoursCount: Int): String

    fun x_minutes(minutesCount: Int): String

    fun x_months_ago(monthsCount: Int): String

    fun x_more_items(number: Int): String

    /**
     * parentTitle is a String and daysOfPeriod is an Int. The function name mentions x before y,
     * but the types, not the name, enforce the argument order.
     */
    fun x_number_of_days_per_y_period(
        parentTitle: String,
        daysOfPeriod: Int
    ): String

    /**
     * current and total are Strings here, unlike ordinal_of_total, which takes Ints. Callers
     * therefore format both values first, and swapping them compiles.
     */
    fun x_of_y(
        current: String,
        total: String
    ): String

    /**
     * All three parameters are String, in the order current, total, unit. x_of_y_unit(total,
     * current, unit) compiles and binds the first two the other way round. Named arguments keep
     * them apart.
     */
    fun x_of_y_unit(
        current: String,
        total: String,
        unit: String
    ): String

    fun x_selected(size: Int): String

    fun x_years_ago(number: Int): String

    fun xxx_minutes_timer_session_done(minutes: Int): String

    fun yearly_subscription_price(price: String): String

    fun you_have_x_todos_for_today(todoCount: Int): String
}
