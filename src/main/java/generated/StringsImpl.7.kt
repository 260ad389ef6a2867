package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Implements Strings by mapping each member to the R.string entry with the same name, looked up
 * through EnvironmentImpl. The class holds no fields, so any instance gives the same results. A
 * member name and its resource name must stay paired. Renaming one side alone points the member at
 * a different entry, and a removed R.string field stops the build.
 */
class StringsImpl : Strings {
    /**
     * Each property uses a custom getter rather than an initializer, so the lookup runs on every
     * read and nothing is cached. A stored "= ..." value would be fixed when the instance is built
     * and keep returning that text.
     */
    override val title_unknown_date_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_unknown_date_calendar_sessions)
    override val guide_unknown_date_calendar_sessions get() = EnvironmentImpl.getString(R.string.guide_unknown_date_calendar_sessions)
    override val title_past_unfinished_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_past_unfinished_calendar_sessions)
    override val title_upcoming_session get() = EnvironmentImpl.getString(R.string.title_upcoming_session)
    override val title_upcoming_sessions get() = EnvironmentImpl.getString(R.string.title_upcoming_sessions)
    override val info_no_upcoming_calendar_sessions get() = EnvironmentImpl.getString(R.string.info_no_upcoming_calendar_sessions)
    override val button_add_another_calendar_session get() = EnvironmentImpl.getString(R.string.button_add_another_calendar_session)
    override val title_calendar_sessions_info get() = EnvironmentImpl.getString(R.string.title_calendar_sessions_info)
    /**
     * Function members pass their parameters after the resource id in declaration order. The
     * resource must have a matching number of placeholders in the same order.
     */
    override fun info_session_time_of_day_mismatch_block_not_available(block: String) = EnvironmentImpl.getString(R.string.info_session_time_of_day_mismatch_block_not_available, block)
    /**
     * The name goes first and the theme second. The placeholders in this resource must follow that
     * order.
     */
    override fun info_session_scheduling_date_mismatch_day_of_theme(name: String, theme: String) = EnvironmentImpl.getString(R.string.info_session_scheduling_date_mismatch_day_of_theme, name, theme)
    /**
     * The name goes first and the block second. This mirrors the day-of-theme message, so both
     * resources should keep the same placeholder layout.
     */
    override fun info_session_scheduling_date_mismatch_day_with_block(name: String, block: String) = EnvironmentImpl.getString(R.string.info_session_scheduling_date_mismatch_day_with_block, name, block)
    override val action_find_and_reschedule_to_the_next_valid_date get() = EnvironmentImpl.getString(R.string.action_find_and_reschedule_to_the_next_valid_date)
    override val action_automatically_schedule_to_appropriate_date_when_available get() = EnvironmentImpl.getString(R.string.action_automatically_schedule_to_appropriate_date_when_available)
    override val button_add_duration get() = EnvironmentImpl.getString(R.string.button_add_duration)
    override val duration_starts get() = EnvironmentImpl.getString(R.string.duration_starts)
    override val duration_ends get() = EnvironmentImpl.getString(R.string.duration_ends)
    override val duration_next_day_badge get() = EnvironmentImpl.getString(R.string.duration_next_day_badge)
    override val title_calendar_sessions_of_unknown_dates get() = EnvironmentImpl.getString(R.string.title_calendar_sessions_of_unknown_dates)
    override val guide_auto_add_calendar_session_to_timeline get() = EnvironmentImpl.getString(R.string.guide_auto_add_calendar_session_to_timeline)
    override val guide_anticipating_calendar_session get() = EnvironmentImpl.getString(R.string.guide_anticipating_calendar_session)
    override val title_with_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_with_calendar_sessions)
    override val title_add_from_existing_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_add_from_existing_calendar_sessions)
    override val button_add_from_selected_calendar_sessions get() = EnvironmentImpl.getString(R.string.button_add_from_selected_calendar_sessions)
    override val info_auto_mark_past_low_or_medium_calendar_session_done get() = EnvironmentImpl.getString(R.string.info_auto_mark_past_low_or_medium_calendar_session_done)
    override val feature_draft_calendar_session get() = EnvironmentImpl.getString(R.string.feature_draft_calendar_session)
    override val action_convert_to_a_draft_calendar_session get() = EnvironmentImpl.getString(R.string.action_convert_to_a_draft_calendar_session)
    override val guide_draft_calendar_session get() = EnvironmentImpl.getString(R.string.guide_draft_calendar_session)
    override val input_duration_in_hours get() = EnvironmentImpl.getString(R.string.input_duration_in_hours)
    /**
     * The argument is inserted as given, with no trimming or empty check. An empty string produces
     * the message with a blank where s goes.
     */
    override fun info_time_spent_on_x(s: String) = EnvironmentImpl.getString(R.string.info_time_spent_on_x, s)
    override val title_upcoming_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_upcoming_calendar_sessions)
    override val guide_calendar_session get() = EnvironmentImpl.getString(R.string.guide_calendar_session)
    override val title_new_calendar_session_for_task_or_goal get() = EnvironmentImpl.getString(R.string.title_new_calendar_session_for_task_or_goal)
    /**
     * The count is passed as an Int, so the resource needs an integer placeholder at this
     * position. Zero is passed through unchanged rather than being handled separately.
     */
    override fun info_past_unfinished_calendar_sessions(x: Int) = EnvironmentImpl.getString(R.string.info_past_unfinished_calendar_sessions, x)
    override val action_reschedule_all get() = EnvironmentImpl.getString(R.string.action_reschedule_all)
    override val guide_move_upcoming_calendar_session_to_this_block get() = EnvironmentImpl.getString(R.string.guide_move_upcoming_calendar_session_to_this_block)
    override val guide_select_past_calendar_sessions_to_duplicate get() = EnvironmentImpl.getString(R.string.guide_select_past_calendar_sessions_to_duplicate)
    override val feature_draft_calendar_sessions get() = EnvironmentImpl.getString(R.string.feature_draft_calendar_sessions)
    override val calendar_session_short get() = EnvironmentImpl.getString(R.string.calendar_session_short)
    override val calendar_session_info get() = EnvironmentImpl.getString(R.string.calendar_session_info)
    override val apply_changes_to_future_instances get() = EnvironmentImpl.getString(R.string.apply_changes_to_future_instances)
    override val does_not_repeat get() = EnvironmentImpl.getString(R.string.does_not_repeat)
    override val repeat_option_daily get() = EnvironmentImpl.getString(R.string.repeat_option_daily)
    override val repeat_option_weekly get() = EnvironmentImpl.getString(R.string.repeat_option_weekly)
    override val repeat_option_monthly get() = EnvironmentImpl.getString(R.string.repeat_option_monthly)
    override val update_schedule get() = EnvironmentImpl.getString(R.string.update_schedule)
    override val everyday get() = EnvironmentImpl.getString(R.string.everyday)
    override val every_week get() = EnvironmentImpl.getString(R.string.every_week)
    override val every_month get() = EnvironmentImpl.getString(R.string.every_month)
    override val set_repeat get() = EnvironmentImpl.getString(R.string.set_repeat)
    override val repeat get() = EnvironmentImpl.getString(R.string.repeat)
    override val schedule_type_days_of_the_week get() = EnvironmentImpl.getString(R.string.schedule_type_days_of_the_week)
    override val end_policy_no_ending get() = EnvironmentImpl.getString(R.string.end_policy_no_ending)
    override val end_policy_number_of_success get() = EnvironmentImpl.getString(R.string.end_policy_number_of_success)
    override val end_policy_by_end_date get() = EnvironmentImpl.getString(R.string.end_policy_by_end_date)
    /**
     * The interval goes in as an Int exactly as received. Zero or negative values are not rejected
     * here, so callers must only pass intervals they want shown.
     */
    override fun every_x_days(x: Int) = EnvironmentImpl.getString(R.string.every_x_days, x)
    override val schedule get() = EnvironmentImpl.getString(R.string.schedule)
    override fun every_x_weeks(x: Int) = EnvironmentImpl.getString(R.string.every_x_weeks, x)
    override fun every_x_months(x: Int) = EnvironmentImpl.getString(R.string.every_x_months, x)
    override val repeat_every_number_of_weeks get() = EnvironmentImpl.getString(R.string.repeat_every_number_of_weeks)
    override val repeat_every_number_of_months get() = EnvironmentImpl.getString(R.string.repeat_every_number_of_months)
    /**
     * This follows the same Int rule as every_x_days. The resource decides the "or more" wording
     * around the number.
     */
    override fun schedule_every_x_days_or_more(x: Int) = EnvironmentImpl.getString(R.string.schedule_every_x_days_or_more, x)
    override fun schedule_x_times_per_week(x: Int) = EnvironmentImpl.getString(R.string.schedule_x_times_per_week, x)
    override fun schedule_x_times_per_month(x: Int) = EnvironmentImpl.getString(R.string.schedule_x_times_per_month, x)
    override val repeating get() = EnvironmentImpl.getString(R.string.repeating)
    override val scheduler get() = EnvironmentImpl.getString(R.string.scheduler)
    override val action_set_or_edit_repeat get() = EnvironmentImpl.getString(R.string.action_set_or_edit_repeat)
    override val action_set_date_exclusions get() = EnvironmentImpl.getString(R.string.action_set_date_exclusions)
    override val button_view_schedulers get() = EnvironmentImpl.getString(R.string.button_view_schedulers)
    override val button_view_scheduler get() = EnvironmentImpl.getString(R.string.button_view_scheduler)
    override val info_scheduler_next_instance_date get() = EnvironmentImpl.getString(R.string.info_scheduler_next_instance_date)
    override val info_scheduler_next_instance_date_short get() = EnvironmentImpl.getString(R.string.info_scheduler_next_instance_date_short)
    /**
     * The theme text is inserted directly. The "xxx" in the name marks where it appears, and there
     * is no fallback when it is empty.
     */
    override fun scheduling_mode_day_of_theme_xxx(theme: String) = EnvironmentImpl.getString(R.string.scheduling_mode_day_of_theme_xxx, theme)
    override val scheduling_mode_days_of_theme get() = EnvironmentImpl.getString(R.string.scheduling_mode_days_of_theme)
    override fun scheduling_mode_day_with_block_xxx(block: String) = EnvironmentImpl.getString(R.string.scheduling_mode_day_with_block_xxx, block)
    override val scheduling_mode_days_with_block get() = EnvironmentImpl.getString(R.string.scheduling_mode_days_with_block)
    override val guide_scheduler_1 get() = EnvironmentImpl.getString(R.string.guide_scheduler_1)
    override val scheduling_date_type_exact_date get() = EnvironmentImpl.getString(R.string.scheduling_date_type_exact_date)
    override val scheduling_date_type_day_of_theme get() = EnvironmentImpl.getString(R.string.scheduling_date_type_day_of_theme)
    override val scheduling_date_type_day_with_block get() = EnvironmentImpl.getString(R.string.scheduling_date_type_day_with_block)
    override val title_schedulers get() = EnvironmentImpl.getString(R.string.title_schedulers)
    override val title_theme_schedulers get() = EnvironmentImpl.getString(R.string.title_theme_schedulers)
    override val info_no_scheduler_of_this_theme get() = EnvironmentImpl.getString(R.string.info_no_scheduler_of_this_theme)
    override fun info_scheduled_to_day_of_theme(name: String) = EnvironmentImpl.getString(R.string.info_scheduled_to_day_of_theme, name)
    override fun info_scheduled_to_day_with_block(block: String) = EnvironmentImpl.getString(R.string.info_scheduled_to_day_with_block, block)
    override val guide_date_scheduler_1 get() = EnvironmentImpl.getString(R.string.guide_date_scheduler_1)
    override val title_exclusions_exclude_days_of_week get() = EnvironmentImpl.getString(R.string.title_exclusions_exclude_days_of_week)
    override val title_exclusions_exclude_days_of_month get() = EnvironmentImpl.getString(R.string.title_exclusions_exclude_days_of_month)
    override val info_invalid_schedule get() = EnvironmentImpl.getString(R.string.info_invalid_schedule)
    override val title_repeating_item_info get() = EnvironmentImpl.getString(R.string.title_repeating_item_info)
    override val button_schedule_a_custom_instance get() = EnvironmentImpl.getString(R.string.button_schedule_a_custom_instance)
    override val guide_session_schedulers_for_task get() = EnvironmentImpl.getString(R.string.guide_session_schedulers_for_task)
    /**
     * The caller builds the item description, so this layer adds no quoting or formatting of its
     * own.
     */
    override fun info_next_instance_of_something(something: String) = EnvironmentImpl.getString(R.string.info_next_instance_of_something, something)
    override fun repeat_every_day_with_theme(theme: String) = EnvironmentImpl.getString(R.string.repeat_every_day_with_theme, theme)
    override fun repeat_every_day_with_block(block: String) = EnvironmentImpl.getString(R.string.repeat_every_day_with_block, block)
    /**
     * The date arrives as an already formatted String, and no date formatting happens here. The
     * caller's format is what the user sees.
     */
    override fun ask_to_move_date_scheduler_next_instance_date(date: String) = EnvironmentImpl.getString(R.string.ask_to_move_date_scheduler_next_instance_date, date)
    override val ask_stop_schedulers_after_finalization get() = EnvironmentImpl.getString(R.string.ask_stop_schedulers_after_finalization)
    /**
     * This takes the same single date argument as action_duplicate_and_schedule_to. Both resources
     * should keep one placeholder so callers can use them interchangeably.
     */
    override fun action_schedule_to(date: String) = EnvironmentImpl.getString(R.string.action_schedule_to, date)

    override fun action_duplicate_and_schedule_to(date: String) = EnvironmentImpl.getString(R.string.action_duplicate_and_schedule_to, date)
    override val action_reschedule get() = EnvironmentImpl.getString(R.string.action_reschedule)
    override val guide_date_scheduler_exclusions get() = EnvironmentImpl.getString(R.string.guide_date_scheduler_exclusions)
    override val item_type_repeatable get() = EnvironmentImpl.getString(R.string.item_type_repeatable)
    override val repeat_type_days_after_last_start get() = EnvironmentImpl.getString(R.string.repeat_type_days_after_last_start)
    override val repeat_type_days_after_last_end get() = EnvironmentImpl.getString(R.string.repeat_type_days_after_last_end)
    /**
     * The day count is passed as an Int with no range check, like the other x-day repeat messages
     * below.
     */
    override fun repeat_x_days_after_last_start(x: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_after_last_start, x)
    override fun repeat_x_days_after_last_end(x: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_after_last_end, x)
    override fun repeat_x_days_since_start(x: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_since_start, x)
    override val guide_add_more_advanced_scheduling_options_later get() = EnvironmentImpl.getString(R.string.guide_add_more_advanced_scheduling_options_later)
    override val title_day_of_month get() = EnvironmentImpl.getString(R.string.title_day_of_month)
    override val day_of_month_exact get() = EnvironmentImpl.getString(R.string.day_of_month_exact)
    override val day_of_month_last get() = EnvironmentImpl.getString(R.string.day_of_month_last)
    override val last_day get() = EnvironmentImpl.getString(R.string.last_day)
    override val day_of_month_offset get() = EnvironmentImpl.getString(R.string.day_of_month_offset)
    override val day_of_month_with_offset get() = EnvironmentImpl.getString(R.string.day_of_month_with_offset)
    /**
     * start is a caller-supplied label inserted unchanged. The resource supplies the surrounding
     * wording.
     */
    override fun schedule_number_of_days_since_start_of(start: String) = EnvironmentImpl.getString(R.string.schedule_number_of_days_since_start_of, start)

    override val pick_scheduler get() = EnvironmentImpl.getString(R.string.pick_scheduler)

    override val button_skip_date get() = EnvironmentImpl.getString(R.string.button_skip_date)

    override val schedule_option_until_done get() = EnvironmentImpl.getString(R.string.schedule_option_until_done)
    override val repeat_exclusions get() = EnvironmentImpl.getString(R.string.repeat_exclusions)
    override val repeat_option_manually get() = EnvironmentImpl.getString(R.string.repeat_option_manually)
    override val schedule_next_instance_start get() = EnvironmentImpl.getString(R.string.schedule_next_instance_start)
    override val schedule_next_instance_due get() = EnvironmentImpl.getString(R.string.schedule_next_instance_due)
    override val extend_schedule_to_today get() = EnvironmentImpl.getString(R.string.extend_schedule_to_today)
    override val notify_multiple_repeat_rules get() = EnvironmentImpl.getString(R.string.notify_multiple_repeat_rules)
    override val repeat_mode_days_of_month get() = EnvironmentImpl.getString(R.string.repeat_mode_days_of_month)
    /**
     * The arguments reach the resource as y first, then x. That is the reverse of the order in the
     * function name, so the resource's placeholders must expect the period text first and the
     * count second. Swapping them here puts the number where the period belongs. For example, y =
     * "week" and x = 3 sends ("week", 3).
     */
    override fun x_number_of_days_per_y_period(y: String, x: Int) = EnvironmentImpl.getString(R.string.x_number_of_days_per_y_period, y, x)
}
