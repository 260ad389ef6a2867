package generated

import android.content.Context
import org.torsavan.diary.R

// Reads localized strings from resources through the context, each returned as a plain string.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Every getter calls getString on each read and nothing is cached, so the text follows the
     * context's current locale and configuration. A value copied out earlier keeps the language it
     * had when it was read.
     */
    override val migration_progress_warning: String
        get() = context.getString(R.string.migration_progress_warning)
    override val migration_failed_title: String
        get() = context.getString(R.string.migration_failed_title)
    override val migration_failed_retry: String
        get() = context.getString(R.string.migration_failed_retry)
    override val migration_failed_sign_out: String
        get() = context.getString(R.string.migration_failed_sign_out)
    override val migration_failed_body_encryption_key_missing: String
        get() = context.getString(R.string.migration_failed_body_encryption_key_missing)
    override val migration_failed_body_target_user_not_registered: String
        get() = context.getString(R.string.migration_failed_body_target_user_not_registered)
    override val migration_failed_body_existing_account: String
        get() = context.getString(R.string.migration_failed_body_existing_account)
    override val migration_failed_body_unknown: String
        get() = context.getString(R.string.migration_failed_body_unknown)
    /**
     * Arguments fill the placeholders in order, value1 into the first and so on. If the resource
     * uses positional specifiers such as %2$s, a translation may place them in any order without
     * touching this call.
     */
    override fun kpi_progress_collection_items(value1: String, value2: String, value3: String) = context.getString(R.string.kpi_progress_collection_items, value1, value2, value3)
    /**
     * The third argument is an Int while the first two are Strings. An integer specifier like %d
     * in the resource must line up with value3. A %d that receives one of the String arguments
     * throws IllegalFormatConversionException when the property is read, not at build time.
     */
    override fun kpi_progress_count_times(value1: String, value2: String, value3: Int) = context.getString(R.string.kpi_progress_count_times, value1, value2, value3)
    override val disconnect_google_calendar_question: String
        get() = context.getString(R.string.disconnect_google_calendar_question)
    override val disconnect_instead: String
        get() = context.getString(R.string.disconnect_instead)
    /**
     * value2 is an Int that is only substituted into the text. getString picks no plural form, so
     * the wording is the same for 1 and for 5. Any singular or plural difference has to be handled
     * inside the text or by the caller.
     */
    override fun confirm_stop_active_schedulers(value1: String, value2: Int) = context.getString(R.string.confirm_stop_active_schedulers, value1, value2)
    override val loading_2: String
        get() = context.getString(R.string.loading_2)
    override fun timer_paused_with_clock(value1: String) = context.getString(R.string.timer_paused_with_clock, value1)
    override val setting_up_your_data: String
        get() = context.getString(R.string.setting_up_your_data)
    override val whiteboard_tap_choose_collection: String
        get() = context.getString(R.string.whiteboard_tap_choose_collection)
    override val were_live_on_product_hunt: String
        get() = context.getString(R.string.were_live_on_product_hunt)
    override val whats_new: String
        get() = context.getString(R.string.whats_new)
    override val feature_whiteboard: String
        get() = context.getString(R.string.feature_whiteboard)
    override val about_formerly_journal_it: String
        get() = context.getString(R.string.about_formerly_journal_it)
    override fun cannot_launch_x(value1: String) = context.getString(R.string.cannot_launch_x, value1)
    override fun color_x(value1: String) = context.getString(R.string.color_x, value1)
    override val complete_subtasks: String
        get() = context.getString(R.string.complete_subtasks)
    override val completion_action_scoped: String
        get() = context.getString(R.string.completion_action_scoped)
    override val enter_a_descriptive_name: String
        get() = context.getString(R.string.enter_a_descriptive_name)
    /**
     * Too few arguments for the resource's placeholders throws MissingFormatArgumentException.
     * Extra arguments are silently ignored by the formatter, so dropping a placeholder from a
     * translation hides that value without any error.
     */
    override fun error_with_class_and_message(value1: String, value2: String) = context.getString(R.string.error_with_class_and_message, value1, value2)
    override fun error_with_message(value1: String) = context.getString(R.string.error_with_message, value1)
    override val export_as_csv: String
        get() = context.getString(R.string.export_as_csv)
    override val fallback_not_found: String
        get() = context.getString(R.string.fallback_not_found)
    override val find_in_document: String
        get() = context.getString(R.string.find_in_document)
    override val intro_enter_title: String
        get() = context.getString(R.string.intro_enter_title)
    override val message: String
        get() = context.getString(R.string.message)
    override val more_options: String
        get() = context.getString(R.string.more_options)
    override val next_match: String
        get() = context.getString(R.string.next_match)
    override val no_pinned_items: String
        get() = context.getString(R.string.no_pinned_items)
    override val notifications_disabled_windows_notice: String
        get() = context.getString(R.string.notifications_disabled_windows_notice)
    override val preset_times: String
        get() = context.getString(R.string.preset_times)
    override val previous_match: String
        get() = context.getString(R.string.previous_match)
    override val read_blog_post: String
        get() = context.getString(R.string.read_blog_post)
    override val scroll_left: String
        get() = context.getString(R.string.scroll_left)
    override val scroll_right: String
        get() = context.getString(R.string.scroll_right)
    override val sidebar_active_goals: String
        get() = context.getString(R.string.sidebar_active_goals)
    override val sidebar_active_habits: String
        get() = context.getString(R.string.sidebar_active_habits)
    override val sidebar_active_tasks: String
        get() = context.getString(R.string.sidebar_active_tasks)
    override val sidebar_collapse: String
        get() = context.getString(R.string.sidebar_collapse)
    override val sidebar_low_priority_items_hidden: String
        get() = context.getString(R.string.sidebar_low_priority_items_hidden)
    override val sidebar_toggle_theme: String
        get() = context.getString(R.string.sidebar_toggle_theme)
    override val stack_trace: String
        get() = context.getString(R.string.stack_trace)
    override val title_automatically_derived_from_content: String
        get() = context.getString(R.string.title_automatically_derived_from_content)
    override val view_more: String
        get() = context.getString(R.string.view_more)
    override val web_refresh_to_update_notice: String
        get() = context.getString(R.string.web_refresh_to_update_notice)
    override val weekday_short_fri: String
        get() = context.getString(R.string.weekday_short_fri)
    override val weekday_short_mon: String
        get() = context.getString(R.string.weekday_short_mon)
    override val weekday_short_sat: String
        get() = context.getString(R.string.weekday_short_sat)
    override val weekday_short_sun: String
        get() = context.getString(R.string.weekday_short_sun)
    override val weekday_short_thu: String
        get() = context.getString(R.string.weekday_short_thu)
    override val weekday_short_tue: String
        get() = context.getString(R.string.weekday_short_tue)
    override val weekday_short_wed: String
        get() = context.getString(R.string.weekday_short_wed)
    override val whats_new_multi_account_calendar: String
        get() = context.getString(R.string.whats_new_multi_account_calendar)
    /**
     * Same rule as above: value1 is formatted into the text as is. No quantity string is selected,
     * so a count of 1 gets the same surrounding words as a count of 3.
     */
    override fun x_actions(value1: Int) = context.getString(R.string.x_actions, value1)
    /**
     * Both values are Strings, so "3 of 10" needs the caller to turn the numbers into text first.
     * The resource alone decides the order and the words between them.
     */
    override fun x_of_y(value1: String, value2: String) = context.getString(R.string.x_of_y, value1, value2)
    /**
     * Three Strings are substituted in order unless the resource uses positional specifiers. The
     * unit is passed already formatted, so this call does no pluralizing of it.
     */
    override fun x_of_y_unit(value1: String, value2: String, value3: String) = context.getString(R.string.x_of_y_unit, value1, value2, value3)
    override val mark_as_dismissed: String
        get() = context.getString(R.string.mark_as_dismissed)
    override val mark_as_done: String
        get() = context.getString(R.string.mark_as_done)
    /**
     * The day count arrives as a String, so the caller decides how the number looks, including
     * sign and digits, before it reaches the resource.
     */
    override fun due_in_x_days(value1: String) = context.getString(R.string.due_in_x_days, value1)
    override val mark_as_finished: String
        get() = context.getString(R.string.mark_as_finished)
    override val due_time: String
        get() = context.getString(R.string.due_time)
    override val on_due: String
        get() = context.getString(R.string.on_due)
    override val completed: String
        get() = context.getString(R.string.completed)
    override val dismissed: String
        get() = context.getString(R.string.dismissed)
    override val notification_channel_todos_of_the_day: String
        get() = context.getString(R.string.notification_channel_todos_of_the_day)
    /**
     * The property name ends in an underscore, but it reads R.string.finished. Renaming the
     * property does not rename the resource or the reverse, so the two have to be kept in step by
     * hand.
     */
    override val finished_: String
        get() = context.getString(R.string.finished)
    override val on_going: String
        get() = context.getString(R.string.on_going)
    override val marked_as_dismissed: String
        get() = context.getString(R.string.marked_as_dismissed)
    override val marked_as_done: String
        get() = context.getString(R.string.marked_as_done)
    override val default_journey_goal_1: String
        get() = context.getString(R.string.default_journey_goal_1)
    override val default_journey_goal_2: String
        get() = context.getString(R.string.default_journey_goal_2)
    override val default_journey_goal_3: String
        get() = context.getString(R.string.default_journey_goal_3)
    override val task: String
        get() = context.getString(R.string.task)
    override val tasks: String
        get() = context.getString(R.string.tasks)
    override val overdue: String
        get() = context.getString(R.string.overdue)
    override val new_task: String
        get() = context.getString(R.string.new_task)
    override val subtask: String
        get() = context.getString(R.string.subtask)
    override val subtasks: String
        get() = context.getString(R.string.subtasks)
    override val add_subtask: String
        get() = context.getString(R.string.add_subtask)
    override val due_day: String
        get() = context.getString(R.string.due_day)
    override val button_mark_completable_item_as_on_due: String
        get() = context.getString(R.string.button_mark_completable_item_as_on_due)
    override val title_finished_items: String
        get() = context.getString(R.string.title_finished_items)
    override val info_no_past_finished_items: String
        get() = context.getString(R.string.info_no_past_finished_items)
    /**
     * The count is passed as an Int straight into the format. If the resource's placeholder is %s,
     * it is printed without locale digit grouping; with %d, it follows the formatter's locale
     * rules.
     */
    override fun info_number_of_past_finished_items(value1: Int) = context.getString(R.string.info_number_of_past_finished_items, value1)
    override val title_past_items: String
        get() = context.getString(R.string.title_past_items)
    override val info_no_past_items: String
        get() = context.getString(R.string.info_no_past_items)
    override val title_item_state: String
        get() = context.getString(R.string.title_item_state)
    override val item_state_active: String
        get() = context.getString(R.string.item_state_active)
    override val item_state_inactive: String
        get() = context.getString(R.string.item_state_inactive)
    override val title_task_info: String
        get() = context.getString(R.string.title_task_info)
    override val task_state_ongoing: String
        get() = context.getString(R.string.task_state_ongoing)
    override val task_state_done: String
        get() = context.getString(R.string.task_state_done)
    override val task_state_dismissed: String
        get() = context.getString(R.string.task_state_dismissed)
}
