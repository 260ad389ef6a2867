package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Accessors that look up localized text from resources through EnvironmentImpl.
actual object StringsImpl : Strings {

    /**
     * Because this uses get(), the property has no backing field and runs the lookup on every
     * read. Switching to an initialiser would fix the text at first use of the object.
     */
    actual override val view_item:String get() = EnvironmentImpl.getString(R.string.view_item)

    actual override val logical_connection_or:String get() = EnvironmentImpl.getString(R.string.logical_connection_or)

    actual override val logical_connection_and:String get() = EnvironmentImpl.getString(R.string.logical_connection_and)

    actual override val logical_connection_not:String get() = EnvironmentImpl.getString(R.string.logical_connection_not)

    /**
     * The argument is forwarded as the single format argument, so the resource must expect exactly
     * one String argument.
     */
    actual override fun convert_to_something(value: String):String = EnvironmentImpl.getString(R.string.convert_to_something, value)

    actual override val title_limit:String get() = EnvironmentImpl.getString(R.string.title_limit)

    actual override val copy_from:String get() = EnvironmentImpl.getString(R.string.copy_from)

    actual override val item_source:String get() = EnvironmentImpl.getString(R.string.item_source)

    actual override val actions:String get() = EnvironmentImpl.getString(R.string.actions)

    actual override val content:String get() = EnvironmentImpl.getString(R.string.content)

    actual override val text_copied_to_clipboard:String get() = EnvironmentImpl.getString(R.string.text_copied_to_clipboard)

    actual override val tap_to_select:String get() = EnvironmentImpl.getString(R.string.tap_to_select)

    actual override val add_all:String get() = EnvironmentImpl.getString(R.string.add_all)

    actual override val cant_drop_text_here:String get() = EnvironmentImpl.getString(R.string.cant_drop_text_here)

    actual override val cant_drop_files_here:String get() = EnvironmentImpl.getString(R.string.cant_drop_files_here)

    actual override val item_types:String get() = EnvironmentImpl.getString(R.string.item_types)

    actual override val root:String get() = EnvironmentImpl.getString(R.string.root)

    actual override val add_to_item:String get() = EnvironmentImpl.getString(R.string.add_to_item)

    actual override val cant_move_while_selecting:String get() = EnvironmentImpl.getString(R.string.cant_move_while_selecting)

    actual override val version:String get() = EnvironmentImpl.getString(R.string.version)

    actual override val changelog:String get() = EnvironmentImpl.getString(R.string.changelog)

    actual override val semantic_version_hint:String get() = EnvironmentImpl.getString(R.string.semantic_version_hint)

    actual override val whats_new_in_this_version:String get() = EnvironmentImpl.getString(R.string.whats_new_in_this_version)

    actual override val plan:String get() = EnvironmentImpl.getString(R.string.plan)

    actual override val active:String get() = EnvironmentImpl.getString(R.string.active)

    actual override val show_hidden:String get() = EnvironmentImpl.getString(R.string.show_hidden)

    actual override val welcome:String get() = EnvironmentImpl.getString(R.string.welcome)

    actual override val welcome_to_journal_it:String get() = EnvironmentImpl.getString(R.string.welcome_to_journal_it)

    actual override val web_browser_support_note:String get() = EnvironmentImpl.getString(R.string.web_browser_support_note)

    actual override val what_describes_you:String get() = EnvironmentImpl.getString(R.string.what_describes_you)

    actual override val setup_projects_activities:String get() = EnvironmentImpl.getString(R.string.setup_projects_activities)

    actual override val intro_tagline:String get() = EnvironmentImpl.getString(R.string.intro_tagline)

    actual override val intro_subtitle:String get() = EnvironmentImpl.getString(R.string.intro_subtitle)

    actual override val intro_feature_plan_days:String get() = EnvironmentImpl.getString(R.string.intro_feature_plan_days)

    actual override val intro_feature_smart_notes:String get() = EnvironmentImpl.getString(R.string.intro_feature_smart_notes)

    actual override val intro_feature_capture_thoughts:String get() = EnvironmentImpl.getString(R.string.intro_feature_capture_thoughts)

    actual override val intro_feature_track_projects:String get() = EnvironmentImpl.getString(R.string.intro_feature_track_projects)

    actual override val intro_feature_time_blocking:String get() = EnvironmentImpl.getString(R.string.intro_feature_time_blocking)

    actual override val intro_feature_build_habits:String get() = EnvironmentImpl.getString(R.string.intro_feature_build_habits)

    actual override val intro_feature_manage_files:String get() = EnvironmentImpl.getString(R.string.intro_feature_manage_files)

    actual override val intro_feature_sync_everywhere:String get() = EnvironmentImpl.getString(R.string.intro_feature_sync_everywhere)

    actual override val intro_feature_encryption:String get() = EnvironmentImpl.getString(R.string.intro_feature_encryption)

    actual override val intro_skip_hint:String get() = EnvironmentImpl.getString(R.string.intro_skip_hint)

    actual override val intro_profile_professional:String get() = EnvironmentImpl.getString(R.string.intro_profile_professional)

    actual override val intro_profile_professional_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_professional_desc)

    actual override val intro_profile_student:String get() = EnvironmentImpl.getString(R.string.intro_profile_student)

    actual override val intro_profile_student_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_student_desc)

    actual override val intro_profile_balanced_life:String get() = EnvironmentImpl.getString(R.string.intro_profile_balanced_life)

    actual override val intro_profile_balanced_life_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_balanced_life_desc)

    actual override val intro_profile_creative:String get() = EnvironmentImpl.getString(R.string.intro_profile_creative)

    actual override val intro_profile_creative_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_creative_desc)

    actual override val intro_profile_parent_caregiver:String get() = EnvironmentImpl.getString(R.string.intro_profile_parent_caregiver)

    actual override val intro_profile_parent_caregiver_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_parent_caregiver_desc)

    actual override val clipboard_content_expired:String get() = EnvironmentImpl.getString(R.string.clipboard_content_expired)

    /**
     * The count is passed as an Int, not a preformatted String, so the resource's placeholder must
     * accept an integer.
     */
    actual override fun x_selected(value: Int):String = EnvironmentImpl.getString(R.string.x_selected, value)

    /**
     * The one String argument is forwarded unchanged into the resource text.
     */
    actual override fun cannot_reorder_while_sorted(value: String):String = EnvironmentImpl.getString(R.string.cannot_reorder_while_sorted, value)

    actual override val an_error_occurred:String get() = EnvironmentImpl.getString(R.string.an_error_occurred)

    actual override val result:String get() = EnvironmentImpl.getString(R.string.result)

    actual override val related:String get() = EnvironmentImpl.getString(R.string.related)

    actual override val view_in_browser:String get() = EnvironmentImpl.getString(R.string.view_in_browser)

    actual override val redo:String get() = EnvironmentImpl.getString(R.string.redo)

    actual override val insert_new_line:String get() = EnvironmentImpl.getString(R.string.insert_new_line)

    actual override val insert_horizontal_line:String get() = EnvironmentImpl.getString(R.string.insert_horizontal_line)

    actual override val feature_guide:String get() = EnvironmentImpl.getString(R.string.feature_guide)

    actual override val term_not_in_glossary:String get() = EnvironmentImpl.getString(R.string.term_not_in_glossary)

    actual override val try_demo:String get() = EnvironmentImpl.getString(R.string.try_demo)

    actual override val start_demo:String get() = EnvironmentImpl.getString(R.string.start_demo)

    actual override val demo_user:String get() = EnvironmentImpl.getString(R.string.demo_user)

    actual override val demo_loading_failed:String get() = EnvironmentImpl.getString(R.string.demo_loading_failed)

    actual override val exit_demo:String get() = EnvironmentImpl.getString(R.string.exit_demo)

    actual override val exit_demo_mode:String get() = EnvironmentImpl.getString(R.string.exit_demo_mode)

    actual override val loading_demo_data:String get() = EnvironmentImpl.getString(R.string.loading_demo_data)

    actual override val sync_not_available_in_demo:String get() = EnvironmentImpl.getString(R.string.sync_not_available_in_demo)

    actual override val sign_up_to_access_feature:String get() = EnvironmentImpl.getString(R.string.sign_up_to_access_feature)

    actual override val sign_up_to_keep_data:String get() = EnvironmentImpl.getString(R.string.sign_up_to_keep_data)

    actual override val demo_explore_description:String get() = EnvironmentImpl.getString(R.string.demo_explore_description)

    actual override val demo_data_temporary:String get() = EnvironmentImpl.getString(R.string.demo_data_temporary)

    actual override val local_only_explanation_title:String get() = EnvironmentImpl.getString(R.string.local_only_explanation_title)

    actual override val local_only_explanation_body:String get() = EnvironmentImpl.getString(R.string.local_only_explanation_body)

    actual override val migration_progress_title:String get() = EnvironmentImpl.getString(R.string.migration_progress_title)

    actual override val migration_progress_warning:String get() = EnvironmentImpl.getString(R.string.migration_progress_warning)

    actual override val migration_failed_title:String get() = EnvironmentImpl.getString(R.string.migration_failed_title)

    actual override val migration_failed_retry:String get() = EnvironmentImpl.getString(R.string.migration_failed_retry)

    actual override val migration_failed_sign_out:String get() = EnvironmentImpl.getString(R.string.migration_failed_sign_out)

    actual override val migration_failed_body_encryption_key_missing:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_encryption_key_missing)

    actual override val migration_failed_body_target_user_not_registered:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_target_user_not_registered)

    actual override val migration_failed_body_existing_account:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_existing_account)

    actual override val migration_failed_body_unknown:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_unknown)

    /**
     * The three Strings are forwarded in parameter order, value then value2 then value3. The
     * placeholders in the resource must follow that order, or the values will land in the wrong
     * places.
     */
    actual override fun kpi_progress_collection_items(value: String, value2: String, value3: String):String = EnvironmentImpl.getString(R.string.kpi_progress_collection_items, value, value2, value3)

    /**
     * The argument types are mixed: value and value2 are Strings and value3 is an Int. The
     * resource's third placeholder must therefore accept an integer, and the first two must accept
     * text.
     */
    actual override fun kpi_progress_count_times(value: String, value2: String, value3: Int):String = EnvironmentImpl.getString(R.string.kpi_progress_count_times, value, value2, value3)

    actual override val disconnect_google_calendar_question:String get() = EnvironmentImpl.getString(R.string.disconnect_google_calendar_question)

    actual override val disconnect_instead:String get() = EnvironmentImpl.getString(R.string.disconnect_instead)

    /**
     * The arguments are passed as value, a String, then value2, an Int. Swapping them here without
     * changing the resource would put the number where the text is expected.
     */
    actual override fun confirm_stop_active_schedulers(value: String, value2: Int):String = EnvironmentImpl.getString(R.string.confirm_stop_active_schedulers, value, value2)

    actual override val loading_2:String get() = EnvironmentImpl.getString(R.string.loading_2)

    /**
     * Only the clock text is passed. Any wording around it comes from the resource.
     */
    actual override fun timer_paused_with_clock(value: String):String = EnvironmentImpl.getString(R.string.timer_paused_with_clock, value)

    actual override val setting_up_your_data:String get() = EnvironmentImpl.getString(R.string.setting_up_your_data)

    actual override val whiteboard_tap_choose_collection:String get() = EnvironmentImpl.getString(R.string.whiteboard_tap_choose_collection)

    actual override val were_live_on_product_hunt:String get() = EnvironmentImpl.getString(R.string.were_live_on_product_hunt)

    actual override val whats_new:String get() = EnvironmentImpl.getString(R.string.whats_new)

    actual override val feature_whiteboard:String get() = EnvironmentImpl.getString(R.string.feature_whiteboard)

    actual override val about_formerly_journal_it:String get() = EnvironmentImpl.getString(R.string.about_formerly_journal_it)

    /**
     * value is inserted as the single argument. An empty String is forwarded as is, with no check
     * here.
     */
    actual override fun cannot_launch_x(value: String):String = EnvironmentImpl.getString(R.string.cannot_launch_x, value)

    actual override fun color_x(value: String):String = EnvironmentImpl.getString(R.string.color_x, value)

    actual override val complete_subtasks:String get() = EnvironmentImpl.getString(R.string.complete_subtasks)

    actual override val completion_action_scoped:String get() = EnvironmentImpl.getString(R.string.completion_action_scoped)

    actual override val enter_a_descriptive_name:String get() = EnvironmentImpl.getString(R.string.enter_a_descriptive_name)

    /**
     * className comes first and message second. Callers that use positional arguments must keep
     * that order, because it fixes which value fills which placeholder.
     */
    actual override fun error_with_class_and_message(className: String, message: String):String = EnvironmentImpl.getString(R.string.error_with_class_and_message, className, message)

    /**
     * The message is forwarded without change. Any fallback for an empty message would have to
     * live in the resource or the caller.
     */
    actual override fun error_with_message(value: String):String = EnvironmentImpl.getString(R.string.error_with_message, value)

    actual override val export_as_csv:String get() = EnvironmentImpl.getString(R.string.export_as_csv)

    actual override val fallback_not_found:String get() = EnvironmentImpl.getString(R.string.fallback_not_found)

    actual override val find_in_document:String get() = EnvironmentImpl.getString(R.string.find_in_document)

    actual override val intro_enter_title:String get() = EnvironmentImpl.getString(R.string.intro_enter_title)

    actual override val message:String get() = EnvironmentImpl.getString(R.string.message)

    actual override val more_options:String get() = EnvironmentImpl.getString(R.string.more_options)

    actual override val next_match:String get() = EnvironmentImpl.getString(R.string.next_match)

    actual override val no_pinned_items:String get() = EnvironmentImpl.getString(R.string.no_pinned_items)

    actual override val notifications_disabled_windows_notice:String get() = EnvironmentImpl.getString(R.string.notifications_disabled_windows_notice)

    actual override val preset_times:String get() = EnvironmentImpl.getString(R.string.preset_times)

    actual override val previous_match:String get() = EnvironmentImpl.getString(R.string.previous_match)

    actual override val read_blog_post:String get() = EnvironmentImpl.getString(R.string.read_blog_post)

    actual override val scroll_left:String get() = EnvironmentImpl.getString(R.string.scroll_left)

    actual override val scroll_right:String get() = EnvironmentImpl.getString(R.string.scroll_right)

    actual override val sidebar_active_goals:String get() = EnvironmentImpl.getString(R.string.sidebar_active_goals)

    actual override val sidebar_active_habits:String get() = EnvironmentImpl.getString(R.string.sidebar_active_habits)

    actual override val sidebar_active_tasks:String get() = EnvironmentImpl.getString(R.string.sidebar_active_tasks)

    actual override val sidebar_collapse:String get() = EnvironmentImpl.getString(R.string.sidebar_collapse)

    actual override val sidebar_low_priority_items_hidden:String get() = EnvironmentImpl.getString(R.string.sidebar_low_priority_items_hidden)

    actual override val sidebar_toggle_theme:String get() = EnvironmentImpl.getString(R.string.sidebar_toggle_theme)

    actual override val stack_trace:String get() = EnvironmentImpl.getString(R.string.stack_trace)

    actual override val title_automatically_derived_from_content:String get() = EnvironmentImpl.getString(R.string.title_automatically_derived_from_content)

    actual override val view_more:String get() = EnvironmentImpl.getString(R.string.view_more)

    actual override val web_refresh_to_update_notice:String get() = EnvironmentImpl.getString(R.string.web_refresh_to_update_notice)

    actual override val weekday_short_fri:String get() = EnvironmentImpl.getString(R.string.weekday_short_fri)

    actual override val weekday_short_mon:String get() = EnvironmentImpl.getString(R.string.weekday_short_mon)

    actual override val weekday_short_sat:String get() = EnvironmentImpl.getString(R.string.weekday_short_sat)

    actual override val weekday_short_sun:String get() = EnvironmentImpl.getString(R.string.weekday_short_sun)

    actual override val weekday_short_thu:String get() = EnvironmentImpl.getString(R.string.weekday_short_thu)

    actual override val weekday_short_tue:String get() = EnvironmentImpl.getString(R.string.weekday_short_tue)

    actual override val weekday_short_wed:String get() = EnvironmentImpl.getString(R.string.weekday_short_wed)

    actual override val whats_new_multi_account_calendar:String get() = EnvironmentImpl.getString(R.string.whats_new_multi_account_calendar)

    /**
     * Like x_selected, this passes an Int rather than text, so the matching resource must take an
     * integer argument.
     */
    actual override fun x_actions(value: Int):String = EnvironmentImpl.getString(R.string.x_actions, value)

    /**
     * value fills the first placeholder and value2 the second. Both are Strings, so callers must
     * format any numbers before passing them in.
     */
    actual override fun x_of_y(value: String, value2: String):String = EnvironmentImpl.getString(R.string.x_of_y, value, value2)
}
