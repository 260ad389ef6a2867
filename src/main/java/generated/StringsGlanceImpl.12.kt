package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Holds the given Context for as long as this object lives, and every string is resolved through
 * it. The context passed in decides which resources and which locale apply.
 */
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Each property is a getter rather than a stored value, so every read calls getString again
     * and follows the context's configuration at that moment, such as a changed locale. Nothing is
     * cached, and repeated reads repeat the lookup. An initializer would resolve the text once at
     * construction and keep it.
     */
    override val habit_daily_goal: String
        get() {
            return context.getString(R.string.habit_daily_goal)
        }

    override val habit_daily_goal_help: String
        get() {
            return context.getString(R.string.habit_daily_goal_help)
        }

    override val habit_days_per_period: String
        get() {
            return context.getString(R.string.habit_days_per_period)
        }

    override val habit_different_per_weekday: String
        get() {
            return context.getString(R.string.habit_different_per_weekday)
        }

    override val habit_edit_details: String
        get() {
            return context.getString(R.string.habit_edit_details)
        }

    override val habit_every_day: String
        get() {
            return context.getString(R.string.habit_every_day)
        }

    override val habit_from_collection: String
        get() {
            return context.getString(R.string.habit_from_collection)
        }

    override val habit_from_schedulers: String
        get() {
            return context.getString(R.string.habit_from_schedulers)
        }

    override val habit_from_subtasks: String
        get() {
            return context.getString(R.string.habit_from_subtasks)
        }

    override val habit_go_to_year: String
        get() {
            return context.getString(R.string.habit_go_to_year)
        }

    override val habit_heatmap: String
        get() {
            return context.getString(R.string.habit_heatmap)
        }

    override val habit_hide_weekday_labels: String
        get() {
            return context.getString(R.string.habit_hide_weekday_labels)
        }

    /**
     * The argument goes through getString with format arguments, which follows java.util.Formatter
     * rules. An extra argument with no matching placeholder is ignored. A placeholder that expects
     * another type throws an IllegalFormatException when the string is read, not when it is
     * compiled.
     */
    override fun habit_in_collection_x(vars: String): String {
        return context.getString(R.string.habit_in_collection_x, vars)
    }

    override fun habit_in_note_x(vars: String): String {
        return context.getString(R.string.habit_in_note_x, vars)
    }

    override val habit_linked: String
        get() {
            return context.getString(R.string.habit_linked)
        }

    override val habit_linked_collections: String
        get() {
            return context.getString(R.string.habit_linked_collections)
        }

    override val habit_linked_collections_help: String
        get() {
            return context.getString(R.string.habit_linked_collections_help)
        }

    override val habit_linked_item_archived: String
        get() {
            return context.getString(R.string.habit_linked_item_archived)
        }

    override val habit_linked_subtask: String
        get() {
            return context.getString(R.string.habit_linked_subtask)
        }

    override fun habit_linked_to_task_x(vars: String): String {
        return context.getString(R.string.habit_linked_to_task_x, vars)
    }

    override fun habit_linked_x(vars: String): String {
        return context.getString(R.string.habit_linked_x, vars)
    }

    override val habit_next_subtask: String
        get() {
            return context.getString(R.string.habit_next_subtask)
        }

    override val habit_no_actions: String
        get() {
            return context.getString(R.string.habit_no_actions)
        }

    override val habit_no_available_subtasks: String
        get() {
            return context.getString(R.string.habit_no_available_subtasks)
        }

    override val habit_no_collections_found: String
        get() {
            return context.getString(R.string.habit_no_collections_found)
        }

    override val habit_no_linked_collections_notice: String
        get() {
            return context.getString(R.string.habit_no_linked_collections_notice)
        }

    override val habit_not_found: String
        get() {
            return context.getString(R.string.habit_not_found)
        }

    override val habit_not_selected: String
        get() {
            return context.getString(R.string.habit_not_selected)
        }

    override val habit_pick_a_collection: String
        get() {
            return context.getString(R.string.habit_pick_a_collection)
        }

    override val habit_pick_a_variant: String
        get() {
            return context.getString(R.string.habit_pick_a_variant)
        }

    override val habit_pick_at_completion: String
        get() {
            return context.getString(R.string.habit_pick_at_completion)
        }

    override val habit_pick_from_a_collection: String
        get() {
            return context.getString(R.string.habit_pick_from_a_collection)
        }

    override fun habit_pick_from_x(vars: String): String {
        return context.getString(R.string.habit_pick_from_x, vars)
    }

    override val habit_pick_items_from_this_collection: String
        get() {
            return context.getString(R.string.habit_pick_items_from_this_collection)
        }

    override val habit_pick_subtasks: String
        get() {
            return context.getString(R.string.habit_pick_subtasks)
        }

    override val habit_repeats: String
        get() {
            return context.getString(R.string.habit_repeats)
        }

    override val habit_same_every_day: String
        get() {
            return context.getString(R.string.habit_same_every_day)
        }

    override val habit_scheduler_needs_subtask: String
        get() {
            return context.getString(R.string.habit_scheduler_needs_subtask)
        }

    override val habit_schedulers_help: String
        get() {
            return context.getString(R.string.habit_schedulers_help)
        }

    override val habit_scope_to_section: String
        get() {
            return context.getString(R.string.habit_scope_to_section)
        }

    override val habit_select_via_edit_details: String
        get() {
            return context.getString(R.string.habit_select_via_edit_details)
        }

    override val habit_set_title: String
        get() {
            return context.getString(R.string.habit_set_title)
        }

    override val habit_show_weekday_labels: String
        get() {
            return context.getString(R.string.habit_show_weekday_labels)
        }

    /**
     * This uses getString rather than getQuantityString, so the wording does not change with the
     * count. A value of 1 and a value of 50 select the same resource text, and only the number
     * differs.
     */
    override fun habit_showing_first_x_records(vard: Int): String {
        return context.getString(R.string.habit_showing_first_x_records, vard)
    }

    override val habit_simple: String
        get() {
            return context.getString(R.string.habit_simple)
        }

    override val habit_simple_description: String
        get() {
            return context.getString(R.string.habit_simple_description)
        }

    override val habit_simple_examples: String
        get() {
            return context.getString(R.string.habit_simple_examples)
        }

    /**
     * The Int is formatted with the locale of the context's resources, so the digits shown can
     * differ from ASCII digits in some locales. For example, slot 3 is not always rendered with
     * the character '3'.
     */
    override fun habit_slot_x(vard: Int): String {
        return context.getString(R.string.habit_slot_x, vard)
    }

    override val habit_subtask_binding: String
        get() {
            return context.getString(R.string.habit_subtask_binding)
        }

    override val habit_subtask_in_scheduler_notice: String
        get() {
            return context.getString(R.string.habit_subtask_in_scheduler_notice)
        }

    override val habit_subtask_rotation: String
        get() {
            return context.getString(R.string.habit_subtask_rotation)
        }

    override val habit_subtasks_help: String
        get() {
            return context.getString(R.string.habit_subtasks_help)
        }

    override val habit_switch_to_this_next: String
        get() {
            return context.getString(R.string.habit_switch_to_this_next)
        }

    override val habit_tap_add_from_collection_hint: String
        get() {
            return context.getString(R.string.habit_tap_add_from_collection_hint)
        }

    override val habit_title_inherit_from_linked_subtask: String
        get() {
            return context.getString(R.string.habit_title_inherit_from_linked_subtask)
        }

    override val habit_title_inherit_from_linked_subtask_or_habit: String
        get() {
            return context.getString(R.string.habit_title_inherit_from_linked_subtask_or_habit)
        }

    override val habit_type_new_subtasks: String
        get() {
            return context.getString(R.string.habit_type_new_subtasks)
        }

    override val habit_unsupported_variant: String
        get() {
            return context.getString(R.string.habit_unsupported_variant)
        }

    override val habit_varies_by_day: String
        get() {
            return context.getString(R.string.habit_varies_by_day)
        }

    override val habit_what_type_of_habit: String
        get() {
            return context.getString(R.string.habit_what_type_of_habit)
        }

    override val habit_when_completed: String
        get() {
            return context.getString(R.string.habit_when_completed)
        }

    override val habit_with_subtasks: String
        get() {
            return context.getString(R.string.habit_with_subtasks)
        }

    override val habit_with_subtasks_description: String
        get() {
            return context.getString(R.string.habit_with_subtasks_description)
        }

    override val habit_with_subtasks_examples: String
        get() {
            return context.getString(R.string.habit_with_subtasks_examples)
        }

    override val title_reminder_scheduler: String
        get() {
            return context.getString(R.string.title_reminder_scheduler)
        }

    override val title_reminder_info: String
        get() {
            return context.getString(R.string.title_reminder_info)
        }

    override val notification_channel_reminder: String
        get() {
            return context.getString(R.string.notification_channel_reminder)
        }

    override val notification_channel_daily_reminder: String
        get() {
            return context.getString(R.string.notification_channel_daily_reminder)
        }

    override val reminder: String
        get() {
            return context.getString(R.string.reminder)
        }

    override val set_reminder: String
        get() {
            return context.getString(R.string.set_reminder)
        }

    override val reminders: String
        get() {
            return context.getString(R.string.reminders)
        }

    override fun reminder_is_set_to_xx(vars: String): String {
        return context.getString(R.string.reminder_is_set_to_xx, vars)
    }

    override val no_reminder: String
        get() {
            return context.getString(R.string.no_reminder)
        }

    /**
     * Minutes, hours and days each have their own resource, and the caller chooses the unit. For
     * 90 minutes, it can pass 90 to the minutes form or (1, 30) to
     * reminder_time_x_hours_y_minutes_before. This method does not convert between units.
     */
    override fun reminder_time_x_hours_before(vard: Int): String {
        return context.getString(R.string.reminder_time_x_hours_before, vard)
    }

    override fun reminder_time_x_minutes_before(vard: Int): String {
        return context.getString(R.string.reminder_time_x_minutes_before, vard)
    }

    override fun reminder_time_x_days_before(vard: Int): String {
        return context.getString(R.string.reminder_time_x_days_before, vard)
    }

    override val add_reminder: String
        get() {
            return context.getString(R.string.add_reminder)
        }

    override val set_reminder_days_before: String
        get() {
            return context.getString(R.string.set_reminder_days_before)
        }

    override val reminder_time_on_time: String
        get() {
            return context.getString(R.string.reminder_time_on_time)
        }

    /**
     * vars is embedded as an already-built String. Any number or unit formatting inside it is the
     * caller's job, and this call adds nothing beyond the resource's surrounding text.
     */
    override fun notification_content_x_until_start(vars: String): String {
        return context.getString(R.string.notification_content_x_until_start, vars)
    }

    override val daily_reminder_time: String
        get() {
            return context.getString(R.string.daily_reminder_time)
        }

    override val snooze: String
        get() {
            return context.getString(R.string.snooze)
        }

    override val clear_snooze: String
        get() {
            return context.getString(R.string.clear_snooze)
        }

    override val update_snooze: String
        get() {
            return context.getString(R.string.update_snooze)
        }

    /**
     * Arguments are passed by position: var1d fills the first format argument and var2d the
     * second, so for (2, 30) the resource receives 2 and then 30. Both are Int, so swapping them
     * at a call site compiles without complaint and only shows up in the displayed text.
     */
    override fun reminder_is_set_to_x_hours_x_minutes(var1d: Int, var2d: Int): String {
        return context.getString(R.string.reminder_is_set_to_x_hours_x_minutes, var1d, var2d)
    }

    /**
     * The same positional rule applies as in the hours-and-minutes form: var1d fills the first
     * argument and var2d the second. For (1, 6), the resource receives 1 and then 6.
     */
    override fun reminder_is_set_to_x_days_x_hours(var1d: Int, var2d: Int): String {
        return context.getString(R.string.reminder_is_set_to_x_days_x_hours, var1d, var2d)
    }

    override val one_day_before: String
        get() {
            return context.getString(R.string.one_day_before)
        }

    override val one_hour_before: String
        get() {
            return context.getString(R.string.one_hour_before)
        }

    /**
     * var1d fills the first argument and var2d the second. For (1, 30), the resource receives 1
     * and then 30. Values are inserted as given, so a minutes value of 75 is not carried into
     * hours.
     */
    override fun reminder_time_x_hours_y_minutes_before(var1d: Int, var2d: Int): String {
        return context.getString(R.string.reminder_time_x_hours_y_minutes_before, var1d, var2d)
    }

    override val before_due_time: String
        get() {
            return context.getString(R.string.before_due_time)
        }

    override val snoozed: String
        get() {
            return context.getString(R.string.snoozed)
        }

    override val title_reminder_times: String
        get() {
            return context.getString(R.string.title_reminder_times)
        }

    override val title_reminder_schedulers: String
        get() {
            return context.getString(R.string.title_reminder_schedulers)
        }

    override fun reminder_time_before_due_time(vars: String): String {
        return context.getString(R.string.reminder_time_before_due_time, vars)
    }

    override val config_reminder_completable: String
        get() {
            return context.getString(R.string.config_reminder_completable)
        }

    override val regular_reminder: String
        get() {
            return context.getString(R.string.regular_reminder)
        }

    override val hint_reminder_minutes_before: String
        get() {
            return context.getString(R.string.hint_reminder_minutes_before)
        }

    override val notification_channel_ongoing_timer: String
        get() {
            return context.getString(R.string.notification_channel_ongoing_timer)
        }

    override val paused: String
        get() {
            return context.getString(R.string.paused)
        }

}
