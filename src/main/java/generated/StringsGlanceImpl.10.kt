package generated

import android.content.Context
import org.torsavan.diary.R

// String lookups for scheduling, repeat rules, exclusions and parent connections.
class StringsGlanceImpl(private val context: Context): Strings {

    /**
     * This is a custom getter with no backing field, so each read calls getString again. A change
     * the Context reports, such as a new locale, shows up on the next read, with no cached value
     * to reset. Callers that need a stable value across a configuration change must keep their own
     * copy.
     */
    override val end_policy_number_of_success: String
        get() = context.getString(R.string.end_policy_number_of_success)

    override val end_policy_by_end_date: String
        get() = context.getString(R.string.end_policy_by_end_date)

    /**
     * This uses getString, not getQuantityString, so no plural form is chosen from count; the
     * number is only formatted into one resource string. count 1 and count 5 get the same
     * surrounding wording, so the resource text has to read correctly for every count it may
     * receive. The other count-taking lookups below follow the same rule.
     */
    override fun every_x_days(count: Int): String = context.getString(R.string.every_x_days, count)

    override val schedule: String
        get() = context.getString(R.string.schedule)

    override fun every_x_weeks(count: Int): String = context.getString(R.string.every_x_weeks, count)

    override fun every_x_months(count: Int): String = context.getString(R.string.every_x_months, count)

    override val repeat_every_number_of_weeks: String
        get() = context.getString(R.string.repeat_every_number_of_weeks)

    override val repeat_every_number_of_months: String
        get() = context.getString(R.string.repeat_every_number_of_months)

    override fun schedule_every_x_days_or_more(count: Int): String = context.getString(R.string.schedule_every_x_days_or_more, count)

    override fun schedule_x_times_per_week(count: Int): String = context.getString(R.string.schedule_x_times_per_week, count)

    override fun schedule_x_times_per_month(count: Int): String = context.getString(R.string.schedule_x_times_per_month, count)

    override val repeating: String
        get() = context.getString(R.string.repeating)

    override val scheduler: String
        get() = context.getString(R.string.scheduler)

    override val action_set_or_edit_repeat: String
        get() = context.getString(R.string.action_set_or_edit_repeat)

    override val action_set_date_exclusions: String
        get() = context.getString(R.string.action_set_date_exclusions)

    override val button_view_schedulers: String
        get() = context.getString(R.string.button_view_schedulers)

    override val button_view_scheduler: String
        get() = context.getString(R.string.button_view_scheduler)

    override val info_scheduler_next_instance_date: String
        get() = context.getString(R.string.info_scheduler_next_instance_date)

    override val info_scheduler_next_instance_date_short: String
        get() = context.getString(R.string.info_scheduler_next_instance_date_short)

    /**
     * The text argument is substituted as a value and never parsed as a format string. A percent
     * sign or other format characters inside it reach the output unchanged. Only the resource
     * string itself controls formatting.
     */
    override fun scheduling_mode_day_of_theme_xxx(text: String): String = context.getString(R.string.scheduling_mode_day_of_theme_xxx, text)

    override val scheduling_mode_days_of_theme: String
        get() = context.getString(R.string.scheduling_mode_days_of_theme)

    override fun scheduling_mode_day_with_block_xxx(text: String): String = context.getString(R.string.scheduling_mode_day_with_block_xxx, text)

    override val scheduling_mode_days_with_block: String
        get() = context.getString(R.string.scheduling_mode_days_with_block)

    override val guide_scheduler_1: String
        get() = context.getString(R.string.guide_scheduler_1)

    override val scheduling_date_type_exact_date: String
        get() = context.getString(R.string.scheduling_date_type_exact_date)

    override val scheduling_date_type_day_of_theme: String
        get() = context.getString(R.string.scheduling_date_type_day_of_theme)

    override val scheduling_date_type_day_with_block: String
        get() = context.getString(R.string.scheduling_date_type_day_with_block)

    override val title_schedulers: String
        get() = context.getString(R.string.title_schedulers)

    override val title_theme_schedulers: String
        get() = context.getString(R.string.title_theme_schedulers)

    override val info_no_scheduler_of_this_theme: String
        get() = context.getString(R.string.info_no_scheduler_of_this_theme)

    override fun info_scheduled_to_day_of_theme(text: String): String = context.getString(R.string.info_scheduled_to_day_of_theme, text)

    override fun info_scheduled_to_day_with_block(text: String): String = context.getString(R.string.info_scheduled_to_day_with_block, text)

    override val guide_date_scheduler_1: String
        get() = context.getString(R.string.guide_date_scheduler_1)

    override val title_exclusions_exclude_days_of_week: String
        get() = context.getString(R.string.title_exclusions_exclude_days_of_week)

    override val title_exclusions_exclude_days_of_month: String
        get() = context.getString(R.string.title_exclusions_exclude_days_of_month)

    override val info_invalid_schedule: String
        get() = context.getString(R.string.info_invalid_schedule)

    override val title_repeating_item_info: String
        get() = context.getString(R.string.title_repeating_item_info)

    override val button_schedule_a_custom_instance: String
        get() = context.getString(R.string.button_schedule_a_custom_instance)

    override val guide_session_schedulers_for_task: String
        get() = context.getString(R.string.guide_session_schedulers_for_task)

    override fun info_next_instance_of_something(text: String): String = context.getString(R.string.info_next_instance_of_something, text)

    override fun repeat_every_day_with_theme(text: String): String = context.getString(R.string.repeat_every_day_with_theme, text)

    override fun repeat_every_day_with_block(text: String): String = context.getString(R.string.repeat_every_day_with_block, text)

    override fun ask_to_move_date_scheduler_next_instance_date(text: String): String = context.getString(R.string.ask_to_move_date_scheduler_next_instance_date, text)

    override val ask_stop_schedulers_after_finalization: String
        get() = context.getString(R.string.ask_stop_schedulers_after_finalization)

    override fun action_schedule_to(text: String): String = context.getString(R.string.action_schedule_to, text)

    override fun action_duplicate_and_schedule_to(text: String): String = context.getString(R.string.action_duplicate_and_schedule_to, text)

    override val action_reschedule: String
        get() = context.getString(R.string.action_reschedule)

    override val guide_date_scheduler_exclusions: String
        get() = context.getString(R.string.guide_date_scheduler_exclusions)

    override val item_type_repeatable: String
        get() = context.getString(R.string.item_type_repeatable)

    override val repeat_type_days_after_last_start: String
        get() = context.getString(R.string.repeat_type_days_after_last_start)

    override val repeat_type_days_after_last_end: String
        get() = context.getString(R.string.repeat_type_days_after_last_end)

    override fun repeat_x_days_after_last_start(count: Int): String = context.getString(R.string.repeat_x_days_after_last_start, count)

    override fun repeat_x_days_after_last_end(count: Int): String = context.getString(R.string.repeat_x_days_after_last_end, count)

    override fun repeat_x_days_since_start(count: Int): String = context.getString(R.string.repeat_x_days_since_start, count)

    override val guide_add_more_advanced_scheduling_options_later: String
        get() = context.getString(R.string.guide_add_more_advanced_scheduling_options_later)

    override val title_day_of_month: String
        get() = context.getString(R.string.title_day_of_month)

    override val day_of_month_exact: String
        get() = context.getString(R.string.day_of_month_exact)

    override val day_of_month_last: String
        get() = context.getString(R.string.day_of_month_last)

    override val last_day: String
        get() = context.getString(R.string.last_day)

    override val day_of_month_offset: String
        get() = context.getString(R.string.day_of_month_offset)

    override val day_of_month_with_offset: String
        get() = context.getString(R.string.day_of_month_with_offset)

    override fun schedule_number_of_days_since_start_of(text: String): String = context.getString(R.string.schedule_number_of_days_since_start_of, text)

    override val pick_scheduler: String
        get() = context.getString(R.string.pick_scheduler)

    override val button_skip_date: String
        get() = context.getString(R.string.button_skip_date)

    override val schedule_option_until_done: String
        get() = context.getString(R.string.schedule_option_until_done)

    override val repeat_exclusions: String
        get() = context.getString(R.string.repeat_exclusions)

    override val repeat_option_manually: String
        get() = context.getString(R.string.repeat_option_manually)

    override val schedule_next_instance_start: String
        get() = context.getString(R.string.schedule_next_instance_start)

    override val schedule_next_instance_due: String
        get() = context.getString(R.string.schedule_next_instance_due)

    override val extend_schedule_to_today: String
        get() = context.getString(R.string.extend_schedule_to_today)

    override val notify_multiple_repeat_rules: String
        get() = context.getString(R.string.notify_multiple_repeat_rules)

    override val repeat_mode_days_of_month: String
        get() = context.getString(R.string.repeat_mode_days_of_month)

    /**
     * Arguments go to the resource's format string in the order period, then days, so the
     * resource's first positional argument must sit where the period text belongs and its second
     * where the day count goes. For period "week" and days 3, "week" is argument 1 and 3 is
     * argument 2. Swapping the parameters here swaps them in the output, and the compiler would
     * not catch it, because both values are accepted by any placeholder that only prints them.
     */
    override fun x_number_of_days_per_y_period(period: String, days: Int): String = context.getString(R.string.x_number_of_days_per_y_period, period, days)

    override val repeat_starting_day_offset: String
        get() = context.getString(R.string.repeat_starting_day_offset)

    override val starting_day: String
        get() = context.getString(R.string.starting_day)

    override val schedule_next_start: String
        get() = context.getString(R.string.schedule_next_start)

    override val no_more_scheduler_left: String
        get() = context.getString(R.string.no_more_scheduler_left)

    override val first_instance_start_per_occurrence: String
        get() = context.getString(R.string.first_instance_start_per_occurrence)

    override val parent_connection: String
        get() = context.getString(R.string.parent_connection)

    override fun scheduler_synced_with_parent(text: String): String = context.getString(R.string.scheduler_synced_with_parent, text)

    override fun remove_parent_connection_confirm(text: String): String = context.getString(R.string.remove_parent_connection_confirm, text)

    override val this_item_repeats: String
        get() = context.getString(R.string.this_item_repeats)

    override val scheduler_actions: String
        get() = context.getString(R.string.scheduler_actions)

    override val scheduler_all_subtasks: String
        get() = context.getString(R.string.scheduler_all_subtasks)

    override val scheduler_completion_actions_help: String
        get() = context.getString(R.string.scheduler_completion_actions_help)

    override val scheduler_current: String
        get() = context.getString(R.string.scheduler_current)

    override val scheduler_edit_upcoming_item_info: String
        get() = context.getString(R.string.scheduler_edit_upcoming_item_info)

    override val scheduler_habit_completion: String
        get() = context.getString(R.string.scheduler_habit_completion)

    override val scheduler_habit_subtask: String
        get() = context.getString(R.string.scheduler_habit_subtask)

    override val scheduler_is_inactive: String
        get() = context.getString(R.string.scheduler_is_inactive)

    override val scheduler_linked_to_habit_subtask_notice: String
        get() = context.getString(R.string.scheduler_linked_to_habit_subtask_notice)

    override val scheduler_mark_done_move_next: String
        get() = context.getString(R.string.scheduler_mark_done_move_next)

    override fun scheduler_reminder_at_x(text: String): String = context.getString(R.string.scheduler_reminder_at_x, text)

    override val scheduler_scheduling_info: String
        get() = context.getString(R.string.scheduler_scheduling_info)
}
