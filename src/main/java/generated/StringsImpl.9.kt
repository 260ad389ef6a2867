package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Localized text for habits, reminders, timers and trackers, read from string resources.
class StringsImpl : Strings {
    /**
     * Each property is a getter with no backing field, so every read calls
     * EnvironmentImpl.getString again and nothing is cached in this class. A value read once and
     * kept by a caller will not follow later changes to what EnvironmentImpl returns. Each
     * R.string reference must exist as a resource, or the file does not compile.
     */
    override val habit_linked_collections_help: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_collections_help)
    override val habit_linked_item_archived: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_item_archived)
    override val habit_linked_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_subtask)
    /**
     * The caller builds the text that goes into the resource, and it is passed on unchanged. This
     * class never checks, trims or formats it, so an empty string goes in as empty text.
     */
    override fun habit_linked_to_task_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.habit_linked_to_task_x, vars)
    }
    /**
     * Same contract as habit_linked_to_task_x: one ready-made String is passed as the single
     * argument, with no check that the resource has a slot for it.
     */
    override fun habit_linked_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.habit_linked_x, vars)
    }
    override val habit_next_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_next_subtask)
    override val habit_no_actions: String
        get() = EnvironmentImpl.getString(R.string.habit_no_actions)
    override val habit_no_available_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_no_available_subtasks)
    override val habit_no_collections_found: String
        get() = EnvironmentImpl.getString(R.string.habit_no_collections_found)
    override val habit_no_linked_collections_notice: String
        get() = EnvironmentImpl.getString(R.string.habit_no_linked_collections_notice)
    override val habit_not_found: String
        get() = EnvironmentImpl.getString(R.string.habit_not_found)
    override val habit_not_selected: String
        get() = EnvironmentImpl.getString(R.string.habit_not_selected)
    override val habit_pick_a_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_a_collection)
    override val habit_pick_a_variant: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_a_variant)
    override val habit_pick_at_completion: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_at_completion)
    override val habit_pick_from_a_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_from_a_collection)
    /**
     * The caller supplies the text for the "x" in the key name. No lookup or escaping happens here
     * before it is handed to getString.
     */
    override fun habit_pick_from_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.habit_pick_from_x, vars)
    }
    override val habit_pick_items_from_this_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_items_from_this_collection)
    override val habit_pick_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_subtasks)
    override val habit_repeats: String
        get() = EnvironmentImpl.getString(R.string.habit_repeats)
    override val habit_same_every_day: String
        get() = EnvironmentImpl.getString(R.string.habit_same_every_day)
    override val habit_scheduler_needs_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_scheduler_needs_subtask)
    override val habit_schedulers_help: String
        get() = EnvironmentImpl.getString(R.string.habit_schedulers_help)
    override val habit_scope_to_section: String
        get() = EnvironmentImpl.getString(R.string.habit_scope_to_section)
    override val habit_select_via_edit_details: String
        get() = EnvironmentImpl.getString(R.string.habit_select_via_edit_details)
    override val habit_set_title: String
        get() = EnvironmentImpl.getString(R.string.habit_set_title)
    override val habit_show_weekday_labels: String
        get() = EnvironmentImpl.getString(R.string.habit_show_weekday_labels)
    /**
     * The count is passed as an Int and goes through getString, not a plural lookup, so 1 and 50
     * are placed into the same resource text. Any singular or plural wording has to come from the
     * resource itself.
     */
    override fun habit_showing_first_x_records(count: Int): String {
        return EnvironmentImpl.getString(R.string.habit_showing_first_x_records, count)
    }
    override val habit_simple: String
        get() = EnvironmentImpl.getString(R.string.habit_simple)
    override val habit_simple_description: String
        get() = EnvironmentImpl.getString(R.string.habit_simple_description)
    override val habit_simple_examples: String
        get() = EnvironmentImpl.getString(R.string.habit_simple_examples)
    /**
     * The slot number is handed over as given. No range check or offset is applied here, so 0 or a
     * negative value reaches the text unchanged.
     */
    override fun habit_slot_x(slot: Int): String {
        return EnvironmentImpl.getString(R.string.habit_slot_x, slot)
    }
    override val habit_subtask_binding: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_binding)
    override val habit_subtask_in_scheduler_notice: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_in_scheduler_notice)
    override val habit_subtask_rotation: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_rotation)
    override val habit_subtasks_help: String
        get() = EnvironmentImpl.getString(R.string.habit_subtasks_help)
    override val habit_switch_to_this_next: String
        get() = EnvironmentImpl.getString(R.string.habit_switch_to_this_next)
    override val habit_tap_add_from_collection_hint: String
        get() = EnvironmentImpl.getString(R.string.habit_tap_add_from_collection_hint)
    override val habit_title_inherit_from_linked_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_title_inherit_from_linked_subtask)
    override val habit_title_inherit_from_linked_subtask_or_habit: String
        get() = EnvironmentImpl.getString(R.string.habit_title_inherit_from_linked_subtask_or_habit)
    override val habit_type_new_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_type_new_subtasks)
    override val habit_unsupported_variant: String
        get() = EnvironmentImpl.getString(R.string.habit_unsupported_variant)
    override val habit_varies_by_day: String
        get() = EnvironmentImpl.getString(R.string.habit_varies_by_day)
    override val habit_what_type_of_habit: String
        get() = EnvironmentImpl.getString(R.string.habit_what_type_of_habit)
    override val habit_when_completed: String
        get() = EnvironmentImpl.getString(R.string.habit_when_completed)
    override val habit_with_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks)
    override val habit_with_subtasks_description: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks_description)
    override val habit_with_subtasks_examples: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks_examples)
    override val title_reminder_scheduler: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_scheduler)
    override val title_reminder_info: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_info)
    override val notification_channel_reminder: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_reminder)
    override val notification_channel_daily_reminder: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_daily_reminder)
    override val reminder: String
        get() = EnvironmentImpl.getString(R.string.reminder)
    override val set_reminder: String
        get() = EnvironmentImpl.getString(R.string.set_reminder)
    override val reminders: String
        get() = EnvironmentImpl.getString(R.string.reminders)
    /**
     * Unlike the numeric reminder functions, this one takes the time already rendered as a String.
     * Units and rounding are decided by the caller.
     */
    override fun reminder_is_set_to_xx(vars: String): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_xx, vars)
    }
    override val no_reminder: String
        get() = EnvironmentImpl.getString(R.string.no_reminder)
    /**
     * Hours are passed straight through with no clamping or conversion. A value of 0 or a negative
     * number ends up in the text as it is.
     */
    override fun reminder_time_x_hours_before(hours: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_hours_before, hours)
    }
    /**
     * Minutes are not normalised into hours here. 90 is passed as 90 and not as 1 and 30; the
     * two-unit forms below are separate functions.
     */
    override fun reminder_time_x_minutes_before(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_minutes_before, minutes)
    }
    /**
     * Days go through getString with no plural choice, so 1 and 3 share one resource text.
     */
    override fun reminder_time_x_days_before(days: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_days_before, days)
    }
    override val add_reminder: String
        get() = EnvironmentImpl.getString(R.string.add_reminder)
    override val set_reminder_days_before: String
        get() = EnvironmentImpl.getString(R.string.set_reminder_days_before)
    override val reminder_time_on_time: String
        get() = EnvironmentImpl.getString(R.string.reminder_time_on_time)
    /**
     * The remaining time comes in as one preformatted String, so this function has no say in the
     * unit or precision shown.
     */
    override fun notification_content_x_until_start(vars: String): String {
        return EnvironmentImpl.getString(R.string.notification_content_x_until_start, vars)
    }
    override val daily_reminder_time: String
        get() = EnvironmentImpl.getString(R.string.daily_reminder_time)
    override val snooze: String
        get() = EnvironmentImpl.getString(R.string.snooze)
    override val clear_snooze: String
        get() = EnvironmentImpl.getString(R.string.clear_snooze)
    override val update_snooze: String
        get() = EnvironmentImpl.getString(R.string.update_snooze)
    /**
     * Arguments are passed in parameter order, hours first, then minutes. The first format
     * argument of the resource therefore receives the hours. Swapping the call order would put 30
     * where 2 belongs for 2 h 30 min.
     */
    override fun reminder_is_set_to_x_hours_x_minutes(hours: Int, minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_x_hours_x_minutes, hours, minutes)
    }
    /**
     * Days are the first argument and hours the second. For 1 day and 6 hours, the call is (1, 6).
     */
    override fun reminder_is_set_to_x_days_x_hours(days: Int, hours: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_x_days_x_hours, days, hours)
    }
    override val one_day_before: String
        get() = EnvironmentImpl.getString(R.string.one_day_before)
    override val one_hour_before: String
        get() = EnvironmentImpl.getString(R.string.one_hour_before)
    /**
     * The argument order matches reminder_is_set_to_x_hours_x_minutes, hours before minutes. For 1
     * h 15 min before, the call is (1, 15).
     */
    override fun reminder_time_x_hours_y_minutes_before(hours: Int, minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_hours_y_minutes_before, hours, minutes)
    }
    override val before_due_time: String
        get() = EnvironmentImpl.getString(R.string.before_due_time)
    override val snoozed: String
        get() = EnvironmentImpl.getString(R.string.snoozed)
    override val title_reminder_times: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_times)
    override val title_reminder_schedulers: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_schedulers)
    /**
     * The caller passes the offset as text. This class adds no unit and does not check that it is
     * non-empty.
     */
    override fun reminder_time_before_due_time(vars: String): String {
        return EnvironmentImpl.getString(R.string.reminder_time_before_due_time, vars)
    }
    override val config_reminder_completable: String
        get() = EnvironmentImpl.getString(R.string.config_reminder_completable)
    override val regular_reminder: String
        get() = EnvironmentImpl.getString(R.string.regular_reminder)
    override val hint_reminder_minutes_before: String
        get() = EnvironmentImpl.getString(R.string.hint_reminder_minutes_before)
    override val notification_channel_ongoing_timer: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_ongoing_timer)
    override val paused: String
        get() = EnvironmentImpl.getString(R.string.paused)
    override val stop: String
        get() = EnvironmentImpl.getString(R.string.stop)
    override val stop_all: String
        get() = EnvironmentImpl.getString(R.string.stop_all)
    override val pause: String
        get() = EnvironmentImpl.getString(R.string.pause)
    override val resume: String
        get() = EnvironmentImpl.getString(R.string.resume)
    /**
     * The session length in minutes is inserted as given. A 25-minute session passes 25, and no
     * conversion to hours happens even for large values.
     */
    override fun xxx_minutes_timer_session_done(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.xxx_minutes_timer_session_done, minutes)
    }
    override val timer_notify_break_time_arrival: String
        get() = EnvironmentImpl.getString(R.string.timer_notify_break_time_arrival)
    override val timer_notify_break_time_over: String
        get() = EnvironmentImpl.getString(R.string.timer_notify_break_time_over)
    override val button_timer_break: String
        get() = EnvironmentImpl.getString(R.string.button_timer_break)
    override val button_timer_start: String
        get() = EnvironmentImpl.getString(R.string.button_timer_start)
    override val button_timer_start_medium: String
        get() = EnvironmentImpl.getString(R.string.button_timer_start_medium)
    override val button_timer_stop: String
        get() = EnvironmentImpl.getString(R.string.button_timer_stop)
    override val button_timer_pause: String
        get() = EnvironmentImpl.getString(R.string.button_timer_pause)
    /**
     * The extra minutes are passed unchanged with no plural handling, so 1 and 5 share one
     * resource text.
     */
    override fun button_timer_xxx_more_minutes(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.button_timer_xxx_more_minutes, minutes)
    }
    override val button_timer_select_in_timer: String
        get() = EnvironmentImpl.getString(R.string.button_timer_select_in_timer)
    override val button_show_timer: String
        get() = EnvironmentImpl.getString(R.string.button_show_timer)
    override val title_timer_preferences: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences)
    override val title_timer_preferences_execution_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences_execution_length)
    override val info_timer_preferences_execution_length_unlimited: String
        get() = EnvironmentImpl.getString(R.string.info_timer_preferences_execution_length_unlimited)
    override val title_timer_preferences_break_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences_break_length)
    override val button_config_timer: String
        get() = EnvironmentImpl.getString(R.string.button_config_timer)
    override val title_timer_config_default_execution_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_config_default_execution_length)
    override val title_timer_config_default_break_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_config_default_break_length)
    override val guide_timer_preferences: String
        get() = EnvironmentImpl.getString(R.string.guide_timer_preferences)
    override val timer_state_break: String
        get() = EnvironmentImpl.getString(R.string.timer_state_break)
    override val button_timer_switch_target: String
        get() = EnvironmentImpl.getString(R.string.button_timer_switch_target)
    override val button_timer_switch_target_2: String
        get() = EnvironmentImpl.getString(R.string.button_timer_switch_target_2)
    override val button_timer_replace_target: String
        get() = EnvironmentImpl.getString(R.string.button_timer_replace_target)
    override val button_timer_take_break: String
        get() = EnvironmentImpl.getString(R.string.button_timer_take_break)
    override val button_timer_clear_break_time_limit: String
        get() = EnvironmentImpl.getString(R.string.button_timer_clear_break_time_limit)
    override val button_timer_clear_execution_time_limit: String
        get() = EnvironmentImpl.getString(R.string.button_timer_clear_execution_time_limit)
    override val button_timer_close: String
        get() = EnvironmentImpl.getString(R.string.button_timer_close)
    override val notify_started_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_started_timer)
    override val notify_paused_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_paused_timer)
    override val notify_resumed_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_resumed_timer)
    override val notify_stopped_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_stopped_timer)
    override val timer_state_break_time: String
        get() = EnvironmentImpl.getString(R.string.timer_state_break_time)
    override val notify_started_timer_break: String
        get() = EnvironmentImpl.getString(R.string.notify_started_timer_break)
    override val timer_state_executing: String
        get() = EnvironmentImpl.getString(R.string.timer_state_executing)
    /**
     * The remaining time arrives as a ready String. Negative or overrun durations are handled, if
     * at all, by whoever builds it.
     */
    override fun info_remaining_time(vars: String): String {
        return EnvironmentImpl.getString(R.string.info_remaining_time, vars)
    }
    override val timer_edit_starting_time: String
        get() = EnvironmentImpl.getString(R.string.timer_edit_starting_time)
    override val ready_to_start: String
        get() = EnvironmentImpl.getString(R.string.ready_to_start)
    override val minutes_passed: String
        get() = EnvironmentImpl.getString(R.string.minutes_passed)
    override val minutes_remaining: String
        get() = EnvironmentImpl.getString(R.string.minutes_remaining)
    override val timer_state_running: String
        get() = EnvironmentImpl.getString(R.string.timer_state_running)
    override val timer_state_ready: String
        get() = EnvironmentImpl.getString(R.string.timer_state_ready)
    override val timer_state_active: String
        get() = EnvironmentImpl.getString(R.string.timer_state_active)
    override val timer_state_paused: String
        get() = EnvironmentImpl.getString(R.string.timer_state_paused)
    override val time_exceeded: String
        get() = EnvironmentImpl.getString(R.string.time_exceeded)
    override val on_break: String
        get() = EnvironmentImpl.getString(R.string.on_break)
    override val tracker: String
        get() = EnvironmentImpl.getString(R.string.tracker)
    override val connected_tracker: String
        get() = EnvironmentImpl.getString(R.string.connected_tracker)
    override val add_connected_tracker: String
        get() = EnvironmentImpl.getString(R.string.add_connected_tracker)
    override val trackers: String
        get() = EnvironmentImpl.getString(R.string.trackers)
    override val add_new_record: String
        get() = EnvironmentImpl.getString(R.string.add_new_record)
    override val added_tracking_record: String
        get() = EnvironmentImpl.getString(R.string.added_tracking_record)
    override val add_new_tracker: String
        get() = EnvironmentImpl.getString(R.string.add_new_tracker)
    override val add_input_field: String
        get() = EnvironmentImpl.getString(R.string.add_input_field)
    override val input_method_keyboard: String
        get() = EnvironmentImpl.getString(R.string.input_method_keyboard)
}
