package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Implements Strings by reading each text from Android string resources through the given context.
 * No value is cached, so the context's current configuration decides the language on every read.
 */
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * A getter rather than a stored value, so each access calls getString again and picks up a
     * locale or configuration change without rebuilding this object. A missing resource id throws
     * Resources.NotFoundException at the time of access, not at construction.
     */
    override val scheduler_stop_confirm: String get() = context.getString(R.string.scheduler_stop_confirm)

    override val scheduler_turn_off_all_reminders: String get() = context.getString(R.string.scheduler_turn_off_all_reminders)

    override val scheduler_item_repeats_notice: String get() = context.getString(R.string.scheduler_item_repeats_notice)

    override val scheduler_repeats_stopped: String get() = context.getString(R.string.scheduler_repeats_stopped)

    /**
     * The arguments are passed positionally, so name fills the first format specifier and count
     * the second. Reordering the parameters here without changing the resource would swap them in
     * the text. Formatting uses the locale of the context's resources, so count is rendered with
     * that locale's digits.
     */
    override fun scheduler_stop_x_active_confirm(
        name: String,
        count: Int,
    ): String = context.getString(R.string.scheduler_stop_x_active_confirm, name, count)

    override val scheduler_tap_more_to_edit: String get() = context.getString(R.string.scheduler_tap_more_to_edit)

    override val reset_challenge: String get() = context.getString(R.string.reset_challenge)

    override val build_journaling_habit_challenge: String get() = context.getString(R.string.build_journaling_habit_challenge)

    override val build_journaling_habit_challenge_agree: String
        get() = context.getString(R.string.build_journaling_habit_challenge_agree)

    override val build_journaling_habit_challenge_refuse: String
        get() = context.getString(R.string.build_journaling_habit_challenge_refuse)

    override val build_journaling_habit_congratulation: String
        get() = context.getString(R.string.build_journaling_habit_congratulation)

    override val build_journaling_habit_challenge_notification: String
        get() = context.getString(R.string.build_journaling_habit_challenge_notification)

    override val habit: String get() = context.getString(R.string.habit)

    override val edit_habit_every_number_of_days: String get() = context.getString(R.string.edit_habit_every_number_of_days)

    override val edit_habit_every_number_of_days_start: String
        get() = context.getString(R.string.edit_habit_every_number_of_days_start)

    override val edit_habit_every_number_of_days_end: String get() = context.getString(R.string.edit_habit_every_number_of_days_end)

    override val edit_habit_on_some_days_of_the_week: String
        get() = context.getString(R.string.edit_habit_on_some_days_of_the_week)

    override val edit_habit_number_of_days_per_period: String
        get() = context.getString(R.string.edit_habit_number_of_days_per_period)

    override val edit_habit_number_of_days_per_period_input_start: String
        get() = context.getString(R.string.edit_habit_number_of_days_per_period_input_start)

    override val edit_habit_at_least_after_number_of_days_from_the_last_day: String
        get() = context.getString(R.string.edit_habit_at_least_after_number_of_days_from_the_last_day)

    override val edit_habit_at_least: String get() = context.getString(R.string.edit_habit_at_least)

    override val edit_habit_days_after_the_last_day: String get() = context.getString(R.string.edit_habit_days_after_the_last_day)

    override val edit_habit_goal: String get() = context.getString(R.string.edit_habit_goal)

    override val habit_end_condition_section_title: String get() = context.getString(R.string.habit_end_condition_section_title)

    override val habit_end_condition_picker_title: String get() = context.getString(R.string.habit_end_condition_picker_title)

    override val habit_end_condition_manual: String get() = context.getString(R.string.habit_end_condition_manual)

    /**
     * This uses getString, not getQuantityString, so the same text is used for every count. For
     * example, count 1 and count 5 share one wording, and any singular or plural form has to live
     * inside the single resource string.
     */
    override fun habit_end_condition_by_success_days(count: Int): String =
        context.getString(R.string.habit_end_condition_by_success_days, count)

    /**
     * The label arrives already formatted by the caller and is inserted as-is. No date or number
     * formatting happens here.
     */
    override fun habit_end_condition_by_completions(label: String): String =
        context.getString(R.string.habit_end_condition_by_completions, label)

    /**
     * As with the other label overloads, the date text is built by the caller. This only
     * substitutes it into the resource.
     */
    override fun habit_end_condition_by_date(label: String): String = context.getString(R.string.habit_end_condition_by_date, label)

    override val habit_end_condition_all_kpis_reached: String get() = context.getString(R.string.habit_end_condition_all_kpis_reached)

    override val habit_manual_end_switch_dialog_title: String
        get() = context.getString(R.string.habit_manual_end_switch_dialog_title)

    override val habit_manual_end_switch_dialog_body: String get() = context.getString(R.string.habit_manual_end_switch_dialog_body)

    override val habit_manual_end_switch_dialog_confirm: String
        get() = context.getString(R.string.habit_manual_end_switch_dialog_confirm)

    override val habit_manual_end_switch_dialog_cancel: String
        get() = context.getString(R.string.habit_manual_end_switch_dialog_cancel)

    override val habit_end_condition_all_kpis_disabled_hint: String
        get() = context.getString(R.string.habit_end_condition_all_kpis_disabled_hint)

    override val edit_habit_date_start: String get() = context.getString(R.string.edit_habit_date_start)

    override val edit_habit_at_least_after_number_of_days_from_the_last_day_explain: String
        get() = context.getString(R.string.edit_habit_at_least_after_number_of_days_from_the_last_day_explain)

    override val habits: String get() = context.getString(R.string.habits)

    override val edit_habit_number_of_days_per_period_day_start: String
        get() = context.getString(R.string.edit_habit_number_of_days_per_period_day_start)

    override val edit_habit_number_of_days_per_period_interval: String
        get() = context.getString(R.string.edit_habit_number_of_days_per_period_interval)

    override val edit_habit_number_of_days_per_period_explain: String
        get() = context.getString(R.string.edit_habit_number_of_days_per_period_explain)

    /**
     * The order is done, then total. For example, 3 and 7 fill the resource's first and second
     * specifiers in that order. What is derived from them, such as a percentage, depends only on
     * the resource text, because nothing is computed here.
     */
    override fun habit_status_1(
        done: Int,
        total: Int,
    ): String = context.getString(R.string.habit_status_1, done, total)

    /**
     * The variant takes only the done count. A resource with a second specifier would throw a
     * MissingFormatArgumentException when formatted.
     */
    override fun habit_status_without_percentage_1(done: Int): String =
        context.getString(R.string.habit_status_without_percentage_1, done)

    override val habit_progress: String get() = context.getString(R.string.habit_progress)

    override val build_journaling_habit_detail: String get() = context.getString(R.string.build_journaling_habit_detail)

    override val button_new_habit: String get() = context.getString(R.string.button_new_habit)

    override val explain_habit: String get() = context.getString(R.string.explain_habit)

    override val title_today_habits: String get() = context.getString(R.string.title_today_habits)

    override val button_today_habits_unfinished_only: String
        get() = context.getString(R.string.button_today_habits_unfinished_only)

    override val habit_slots_short: String get() = context.getString(R.string.habit_slots_short)

    override val habit_slot_short: String get() = context.getString(R.string.habit_slot_short)

    override val button_add_habit_slot: String get() = context.getString(R.string.button_add_habit_slot)

    override val guide_connect_a_tracker_to_a_habit: String get() = context.getString(R.string.guide_connect_a_tracker_to_a_habit)

    override val button_add_habit_record: String get() = context.getString(R.string.button_add_habit_record)

    override val guide_habit_slots: String get() = context.getString(R.string.guide_habit_slots)

    override val info_no_more_habits_scheduled_today: String
        get() = context.getString(R.string.info_no_more_habits_scheduled_today)

    override val record_of_habit: String get() = context.getString(R.string.record_of_habit)

    override val info_streak: String get() = context.getString(R.string.info_streak)

    override val info_completion_count: String get() = context.getString(R.string.info_completion_count)

    override val button_add_habit_completions: String get() = context.getString(R.string.button_add_habit_completions)

    /**
     * Single-count formatting as with the others. A zero or negative count is passed through
     * unchanged, with no clamping.
     */
    override fun completions_count(count: Int): String = context.getString(R.string.completions_count, count)

    override val title_build_journaling_habit: String get() = context.getString(R.string.title_build_journaling_habit)

    override val example_habit_unit: String get() = context.getString(R.string.example_habit_unit)

    override val config_per_habit_slot_completions_count: String
        get() = context.getString(R.string.config_per_habit_slot_completions_count)

    override val info_only_habits_with_schedulers_will_show_up_here: String
        get() = context.getString(R.string.info_only_habits_with_schedulers_will_show_up_here)

    override val button_mark_done_up_to_today: String get() = context.getString(R.string.button_mark_done_up_to_today)

    override val button_mark_done_up_to_date: String get() = context.getString(R.string.button_mark_done_up_to_date)

    override val button_clear_done_up_to_date: String get() = context.getString(R.string.button_clear_done_up_to_date)

    override val option_apply_changes_to_past_records: String
        get() = context.getString(R.string.option_apply_changes_to_past_records)

    override val habit_reminder_info: String get() = context.getString(R.string.habit_reminder_info)

    override val habit_reminder: String get() = context.getString(R.string.habit_reminder)

    override val title_day_completion_goal: String get() = context.getString(R.string.title_day_completion_goal)

    override val count_option_successful_days: String get() = context.getString(R.string.count_option_successful_days)

    /**
     * Same positional formatting. The count is not pluralised, so the resource text must read
     * correctly for 1 as well as larger values.
     */
    override fun count_x_successful_days(count: Int): String = context.getString(R.string.count_x_successful_days, count)

    override val button_edit_completions: String get() = context.getString(R.string.button_edit_completions)

    override val title_completions: String get() = context.getString(R.string.title_completions)

    override val completion_unit: String get() = context.getString(R.string.completion_unit)

    override val habit_slot_actions: String get() = context.getString(R.string.habit_slot_actions)

    override val guide_habit_slot_actions: String get() = context.getString(R.string.guide_habit_slot_actions)

    override val habit_creation_guide: String get() = context.getString(R.string.habit_creation_guide)

    override val habit_actions_on_completion: String get() = context.getString(R.string.habit_actions_on_completion)

    override val habit_add_collection: String get() = context.getString(R.string.habit_add_collection)

    override val habit_add_from_collection: String get() = context.getString(R.string.habit_add_from_collection)

    override val habit_add_goal: String get() = context.getString(R.string.habit_add_goal)

    override val habit_add_more_from_collection: String get() = context.getString(R.string.habit_add_more_from_collection)

    override val habit_add_one_or_more_subtasks: String get() = context.getString(R.string.habit_add_one_or_more_subtasks)

    override val habit_add_subtask_before_saving: String get() = context.getString(R.string.habit_add_subtask_before_saving)

    override val habit_add_subtask_before_schedule: String get() = context.getString(R.string.habit_add_subtask_before_schedule)

    override val habit_add_subtasks: String get() = context.getString(R.string.habit_add_subtasks)

    override val habit_add_subtasks_or_section_headers: String
        get() = context.getString(R.string.habit_add_subtasks_or_section_headers)

    override val habit_all_subtasks_already_added: String get() = context.getString(R.string.habit_all_subtasks_already_added)

    override val habit_all_subtasks_in_section_completed: String
        get() = context.getString(R.string.habit_all_subtasks_in_section_completed)

    /**
     * The slot label is substituted verbatim. If it is an empty string, the surrounding resource
     * text is shown with nothing in its place.
     */
    override fun habit_bound_to_slot_x(label: String): String = context.getString(R.string.habit_bound_to_slot_x, label)

    override val habit_completed_in_linked_item: String get() = context.getString(R.string.habit_completed_in_linked_item)

    override val habit_connect_with_collection: String get() = context.getString(R.string.habit_connect_with_collection)

    override val habit_custom_title_optional: String get() = context.getString(R.string.habit_custom_title_optional)
}
