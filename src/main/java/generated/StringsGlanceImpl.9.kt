package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Every property is a custom getter rather than a stored value, so each read calls
 * Context.getString again and resolves against the context's resources at that moment. A locale or
 * configuration change in that context shows up on the next read. The instance keeps this one
 * context for its whole lifetime, so the context passed in decides which locale is used.
 */
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Plain properties pass no format arguments, so any placeholder in these resources is returned
     * unformatted.
     */
    override val planner_item_source: String
        get() = context.getString(R.string.planner_item_source)
    
    override val mark_all_planner_items_done: String
        get() = context.getString(R.string.mark_all_planner_items_done)
    
    override val mark_all_planner_items_dismissed: String
        get() = context.getString(R.string.mark_all_planner_items_dismissed)
    
    override val priorities: String
        get() = context.getString(R.string.priorities)
    
    override val no_items_this_week: String
        get() = context.getString(R.string.no_items_this_week)
    
    override val view_your_week_overview: String
        get() = context.getString(R.string.view_your_week_overview)
    
    override val slot_info: String
        get() = context.getString(R.string.slot_info)
    
    override val precise_time: String
        get() = context.getString(R.string.precise_time)
    
    override val upcoming_planner_items: String
        get() = context.getString(R.string.upcoming_planner_items)
    
    /**
     * The count only fills a format placeholder through getString, not getQuantityString, so the
     * wording is not chosen by plural category. If the resource reads "%1$d overdue", then 1 gives
     * "1 overdue" and 3 gives "3 overdue".
     */
    override fun overdue_planner_items_count(overduePlannerItemCount: Int): String {
        return context.getString(R.string.overdue_planner_items_count, overduePlannerItemCount)
    }
    
    override val drag_drop_to_schedule_tip: String
        get() = context.getString(R.string.drag_drop_to_schedule_tip)
    
    override val planner_not_scheduled_today: String
        get() = context.getString(R.string.planner_not_scheduled_today)
    
    override val planner_view_task: String
        get() = context.getString(R.string.planner_view_task)
    
    override val title_calendar_session_parent: String
        get() = context.getString(R.string.title_calendar_session_parent)
    
    override val info_calendar_session_no_parent: String
        get() = context.getString(R.string.info_calendar_session_no_parent)
    
    override val title_event_participants: String
        get() = context.getString(R.string.title_event_participants)
    
    /**
     * getString formats with the current locale of the context's resources, so digit shaping
     * follows that locale. A resource with more placeholders than supplied arguments throws
     * MissingFormatArgumentException when called. Extra arguments with no placeholder are ignored.
     */
    override fun you_have_x_todos_for_today(youHaveXTodosForToday: Int): String {
        return context.getString(R.string.you_have_x_todos_for_today, youHaveXTodosForToday)
    }
    
    override val all_day: String
        get() = context.getString(R.string.all_day)
    
    /**
     * scheduledTime is inserted as given. Any time formatting or localisation of the value has to
     * happen before this call.
     */
    override fun notify_scheduled_to_a_specific_time(scheduledTime: String): String {
        return context.getString(R.string.notify_scheduled_to_a_specific_time, scheduledTime)
    }
    
    override val notify_all_calendar_sessions_are_finished: String
        get() = context.getString(R.string.notify_all_calendar_sessions_are_finished)
    
    /**
     * allSessionsFinishedDuration is passed through as text, so the caller decides the duration
     * format. For example, "1h 30m" appears verbatim in the message.
     */
    override fun notify_all_calendar_sessions_are_finished_detailed(allSessionsFinishedDuration: String): String {
        return context.getString(R.string.notify_all_calendar_sessions_are_finished_detailed, allSessionsFinishedDuration)
    }
    
    override val button_schedule_another_calendar_session: String
        get() = context.getString(R.string.button_schedule_another_calendar_session)
    
    override val calendar_sessions_short: String
        get() = context.getString(R.string.calendar_sessions_short)
    
    override val info_no_calendar_session: String
        get() = context.getString(R.string.info_no_calendar_session)
    
    override val button_add_calendar_session: String
        get() = context.getString(R.string.button_add_calendar_session)
    
    override val duration_in_minutes: String
        get() = context.getString(R.string.duration_in_minutes)
    
    override val feature_calendar_session: String
        get() = context.getString(R.string.feature_calendar_session)
    
    /**
     * The Int argument needs a placeholder that accepts an integer. A placeholder that does not,
     * such as %s versus %d mismatches the other way, throws IllegalFormatConversionException at
     * call time rather than at build time.
     */
    override fun info_number_of_sessions(numOfCalendarSessions: Int): String {
        return context.getString(R.string.info_number_of_sessions, numOfCalendarSessions)
    }
    
    /**
     * Same single-integer formatting as info_number_of_sessions. The two functions read different
     * resources and must be kept distinct.
     */
    override fun info_calendar_sessions_count(calendarSessionsCount: Int): String {
        return context.getString(R.string.info_calendar_sessions_count, calendarSessionsCount)
    }
    
    override val title_calendar_sessions: String
        get() = context.getString(R.string.title_calendar_sessions)
    
    override val title_base_calendar_session: String
        get() = context.getString(R.string.title_base_calendar_session)
    
    override val title_other_calendar_sessions: String
        get() = context.getString(R.string.title_other_calendar_sessions)
    
    override val info_after_number_of_days_from_base_calendar_sessions: String
        get() = context.getString(R.string.info_after_number_of_days_from_base_calendar_sessions)
    
    override val info_at_least_after_number_of_days_from_base_calendar_sessions: String
        get() = context.getString(R.string.info_at_least_after_number_of_days_from_base_calendar_sessions)
    
    override val info_at_least_one_calendar_session_is_required: String
        get() = context.getString(R.string.info_at_least_one_calendar_session_is_required)
    
    override val title_time_spent: String
        get() = context.getString(R.string.title_time_spent)
    
    override val guide_calendar_session_1: String
        get() = context.getString(R.string.guide_calendar_session_1)
    
    override val guide_calendar_session_2: String
        get() = context.getString(R.string.guide_calendar_session_2)
    
    override val guide_calendar_session_3: String
        get() = context.getString(R.string.guide_calendar_session_3)
    
    override val guide_calendar_session_4: String
        get() = context.getString(R.string.guide_calendar_session_4)
    
    override val title_move_calendar_session: String
        get() = context.getString(R.string.title_move_calendar_session)
    
    override val title_new_calendar_session: String
        get() = context.getString(R.string.title_new_calendar_session)
    
    override val title_calendar_session_scheduling_date: String
        get() = context.getString(R.string.title_calendar_session_scheduling_date)
    
    override val title_unknown_date_calendar_sessions: String
        get() = context.getString(R.string.title_unknown_date_calendar_sessions)
    
    override val guide_unknown_date_calendar_sessions: String
        get() = context.getString(R.string.guide_unknown_date_calendar_sessions)
    
    override val title_past_unfinished_calendar_sessions: String
        get() = context.getString(R.string.title_past_unfinished_calendar_sessions)
    
    override val title_upcoming_session: String
        get() = context.getString(R.string.title_upcoming_session)
    
    override val title_upcoming_sessions: String
        get() = context.getString(R.string.title_upcoming_sessions)
    
    override val info_no_upcoming_calendar_sessions: String
        get() = context.getString(R.string.info_no_upcoming_calendar_sessions)
    
    override val button_add_another_calendar_session: String
        get() = context.getString(R.string.button_add_another_calendar_session)
    
    override val title_calendar_sessions_info: String
        get() = context.getString(R.string.title_calendar_sessions_info)
    
    /**
     * blockName is the only format argument. An empty name still formats, leaving only the
     * surrounding text.
     */
    override fun info_session_time_of_day_mismatch_block_not_available(blockName: String): String {
        return context.getString(R.string.info_session_time_of_day_mismatch_block_not_available, blockName)
    }
    
    /**
     * Arguments are positional and bound in this order: schedulingDate fills the first placeholder
     * and dayOfTheme the second. Swapping them at the call site still formats without error,
     * because both are strings, but the two dates appear in each other's places.
     */
    override fun info_session_scheduling_date_mismatch_day_of_theme(schedulingDate: String, dayOfTheme: String): String {
        return context.getString(R.string.info_session_scheduling_date_mismatch_day_of_theme, schedulingDate, dayOfTheme)
    }
    
    /**
     * Same positional rule as the theme variant: schedulingDate is the first format argument and
     * blockDay the second. Each translation must keep placeholders that match both arguments.
     */
    override fun info_session_scheduling_date_mismatch_day_with_block(schedulingDate: String, blockDay: String): String {
        return context.getString(R.string.info_session_scheduling_date_mismatch_day_with_block, schedulingDate, blockDay)
    }
    
    override val action_find_and_reschedule_to_the_next_valid_date: String
        get() = context.getString(R.string.action_find_and_reschedule_to_the_next_valid_date)
    
    override val action_automatically_schedule_to_appropriate_date_when_available: String
        get() = context.getString(R.string.action_automatically_schedule_to_appropriate_date_when_available)
    
    override val button_add_duration: String
        get() = context.getString(R.string.button_add_duration)
    
    override val duration_starts: String
        get() = context.getString(R.string.duration_starts)
    
    override val duration_ends: String
        get() = context.getString(R.string.duration_ends)
    
    override val duration_next_day_badge: String
        get() = context.getString(R.string.duration_next_day_badge)
    
    override val title_calendar_sessions_of_unknown_dates: String
        get() = context.getString(R.string.title_calendar_sessions_of_unknown_dates)
    
    override val guide_auto_add_calendar_session_to_timeline: String
        get() = context.getString(R.string.guide_auto_add_calendar_session_to_timeline)
    
    override val guide_anticipating_calendar_session: String
        get() = context.getString(R.string.guide_anticipating_calendar_session)
    
    override val title_with_calendar_sessions: String
        get() = context.getString(R.string.title_with_calendar_sessions)
    
    override val title_add_from_existing_calendar_sessions: String
        get() = context.getString(R.string.title_add_from_existing_calendar_sessions)
    
    override val button_add_from_selected_calendar_sessions: String
        get() = context.getString(R.string.button_add_from_selected_calendar_sessions)
    
    override val info_auto_mark_past_low_or_medium_calendar_session_done: String
        get() = context.getString(R.string.info_auto_mark_past_low_or_medium_calendar_session_done)
    
    override val feature_draft_calendar_session: String
        get() = context.getString(R.string.feature_draft_calendar_session)
    
    override val action_convert_to_a_draft_calendar_session: String
        get() = context.getString(R.string.action_convert_to_a_draft_calendar_session)
    
    override val guide_draft_calendar_session: String
        get() = context.getString(R.string.guide_draft_calendar_session)
    
    override val input_duration_in_hours: String
        get() = context.getString(R.string.input_duration_in_hours)
    
    /**
     * itemName is inserted verbatim. Format characters inside it are not interpreted, because only
     * the resource string is treated as the pattern.
     */
    override fun info_time_spent_on_x(itemName: String): String {
        return context.getString(R.string.info_time_spent_on_x, itemName)
    }
    
    override val title_upcoming_calendar_sessions: String
        get() = context.getString(R.string.title_upcoming_calendar_sessions)
    
    override val guide_calendar_session: String
        get() = context.getString(R.string.guide_calendar_session)
    
    override val title_new_calendar_session_for_task_or_goal: String
        get() = context.getString(R.string.title_new_calendar_session_for_task_or_goal)
    
    /**
     * The count is formatted as-is. Zero and negative values are not filtered here, so a call with
     * 0 yields the resource text with 0 in it.
     */
    override fun info_past_unfinished_calendar_sessions(infoPastUnfinishedCalendarSessions: Int): String {
        return context.getString(R.string.info_past_unfinished_calendar_sessions, infoPastUnfinishedCalendarSessions)
    }
    
    override val action_reschedule_all: String
        get() = context.getString(R.string.action_reschedule_all)
    
    override val guide_move_upcoming_calendar_session_to_this_block: String
        get() = context.getString(R.string.guide_move_upcoming_calendar_session_to_this_block)
    
    override val guide_select_past_calendar_sessions_to_duplicate: String
        get() = context.getString(R.string.guide_select_past_calendar_sessions_to_duplicate)
    
    override val feature_draft_calendar_sessions: String
        get() = context.getString(R.string.feature_draft_calendar_sessions)
    
    override val calendar_session_short: String
        get() = context.getString(R.string.calendar_session_short)
    
    override val calendar_session_info: String
        get() = context.getString(R.string.calendar_session_info)
    
    override val apply_changes_to_future_instances: String
        get() = context.getString(R.string.apply_changes_to_future_instances)
    
    override val does_not_repeat: String
        get() = context.getString(R.string.does_not_repeat)
    
    override val repeat_option_daily: String
        get() = context.getString(R.string.repeat_option_daily)
    
    override val repeat_option_weekly: String
        get() = context.getString(R.string.repeat_option_weekly)
    
    override val repeat_option_monthly: String
        get() = context.getString(R.string.repeat_option_monthly)
    
    override val update_schedule: String
        get() = context.getString(R.string.update_schedule)
    
    override val everyday: String
        get() = context.getString(R.string.everyday)
    
    override val every_week: String
        get() = context.getString(R.string.every_week)
    
    override val every_month: String
        get() = context.getString(R.string.every_month)
    
    override val set_repeat: String
        get() = context.getString(R.string.set_repeat)
    
    override val repeat: String
        get() = context.getString(R.string.repeat)
    
    override val schedule_type_days_of_the_week: String
        get() = context.getString(R.string.schedule_type_days_of_the_week)
    
    override val end_policy_no_ending: String
        get() = context.getString(R.string.end_policy_no_ending)
    
}
