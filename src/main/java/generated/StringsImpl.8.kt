package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Overrides that return localized strings, each looked up from EnvironmentImpl by its resource id,
// with formatting arguments where needed.
class StringsImpl : Strings {
    /**
     * Declared with a getter rather than an initializer, so every read calls
     * EnvironmentImpl.getString again and nothing is cached in this object. A string read after
     * the environment's resources change reflects the new lookup, and reading this before
     * EnvironmentImpl can resolve resources fails at the read, not at construction. The other
     * `get()` properties below behave the same way.
     */
    override val repeat_starting_day_offset: String get() = EnvironmentImpl.getString(R.string.repeat_starting_day_offset)
    override val starting_day: String get() = EnvironmentImpl.getString(R.string.starting_day)
    override val schedule_next_start: String get() = EnvironmentImpl.getString(R.string.schedule_next_start)
    override val no_more_scheduler_left: String get() = EnvironmentImpl.getString(R.string.no_more_scheduler_left)
    override val first_instance_start_per_occurrence: String get() = EnvironmentImpl.getString(R.string.first_instance_start_per_occurrence)
    override val parent_connection: String get() = EnvironmentImpl.getString(R.string.parent_connection)
    /**
     * The caller's text is passed unchanged as the only formatting argument, so the resource has
     * to expect exactly one text argument. The same holds for the other single `text` overrides.
     */
    override fun scheduler_synced_with_parent(text: String): String = EnvironmentImpl.getString(R.string.scheduler_synced_with_parent, text)
    override fun remove_parent_connection_confirm(text: String): String = EnvironmentImpl.getString(R.string.remove_parent_connection_confirm, text)
    override val this_item_repeats: String get() = EnvironmentImpl.getString(R.string.this_item_repeats)
    override val scheduler_actions: String get() = EnvironmentImpl.getString(R.string.scheduler_actions)
    override val scheduler_all_subtasks: String get() = EnvironmentImpl.getString(R.string.scheduler_all_subtasks)
    override val scheduler_completion_actions_help: String get() = EnvironmentImpl.getString(R.string.scheduler_completion_actions_help)
    override val scheduler_current: String get() = EnvironmentImpl.getString(R.string.scheduler_current)
    override val scheduler_edit_upcoming_item_info: String get() = EnvironmentImpl.getString(R.string.scheduler_edit_upcoming_item_info)
    override val scheduler_habit_completion: String get() = EnvironmentImpl.getString(R.string.scheduler_habit_completion)
    override val scheduler_habit_subtask: String get() = EnvironmentImpl.getString(R.string.scheduler_habit_subtask)
    override val scheduler_is_inactive: String get() = EnvironmentImpl.getString(R.string.scheduler_is_inactive)
    override val scheduler_linked_to_habit_subtask_notice: String get() = EnvironmentImpl.getString(R.string.scheduler_linked_to_habit_subtask_notice)
    override val scheduler_mark_done_move_next: String get() = EnvironmentImpl.getString(R.string.scheduler_mark_done_move_next)
    override fun scheduler_reminder_at_x(text: String): String = EnvironmentImpl.getString(R.string.scheduler_reminder_at_x, text)
    override val scheduler_scheduling_info: String get() = EnvironmentImpl.getString(R.string.scheduler_scheduling_info)
    override val scheduler_stop_confirm: String get() = EnvironmentImpl.getString(R.string.scheduler_stop_confirm)
    override val scheduler_turn_off_all_reminders: String get() = EnvironmentImpl.getString(R.string.scheduler_turn_off_all_reminders)
    override val scheduler_item_repeats_notice: String get() = EnvironmentImpl.getString(R.string.scheduler_item_repeats_notice)
    override val scheduler_repeats_stopped: String get() = EnvironmentImpl.getString(R.string.scheduler_repeats_stopped)
    /**
     * Arguments go to getString as text first and count second. The resource's placeholders must
     * take them in that order and accept an Int in the second position, or formatting can throw or
     * put the values in the wrong slots. Swapping the parameters here without editing the resource
     * breaks every translation.
     */
    override fun scheduler_stop_x_active_confirm(text: String, count: Int): String = EnvironmentImpl.getString(R.string.scheduler_stop_x_active_confirm, text, count)
    override val scheduler_tap_more_to_edit: String get() = EnvironmentImpl.getString(R.string.scheduler_tap_more_to_edit)
    override val reset_challenge: String get() = EnvironmentImpl.getString(R.string.reset_challenge)
    override val build_journaling_habit_challenge: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_challenge)
    override val build_journaling_habit_challenge_agree: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_challenge_agree)
    override val build_journaling_habit_challenge_refuse: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_challenge_refuse)
    override val build_journaling_habit_congratulation: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_congratulation)
    override val build_journaling_habit_challenge_notification: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_challenge_notification)
    override val habit: String get() = EnvironmentImpl.getString(R.string.habit)
    override val edit_habit_every_number_of_days: String get() = EnvironmentImpl.getString(R.string.edit_habit_every_number_of_days)
    override val edit_habit_every_number_of_days_start: String get() = EnvironmentImpl.getString(R.string.edit_habit_every_number_of_days_start)
    override val edit_habit_every_number_of_days_end: String get() = EnvironmentImpl.getString(R.string.edit_habit_every_number_of_days_end)
    override val edit_habit_on_some_days_of_the_week: String get() = EnvironmentImpl.getString(R.string.edit_habit_on_some_days_of_the_week)
    override val edit_habit_number_of_days_per_period: String get() = EnvironmentImpl.getString(R.string.edit_habit_number_of_days_per_period)
    override val edit_habit_number_of_days_per_period_input_start: String get() = EnvironmentImpl.getString(R.string.edit_habit_number_of_days_per_period_input_start)
    override val edit_habit_at_least_after_number_of_days_from_the_last_day: String get() = EnvironmentImpl.getString(R.string.edit_habit_at_least_after_number_of_days_from_the_last_day)
    override val edit_habit_at_least: String get() = EnvironmentImpl.getString(R.string.edit_habit_at_least)
    override val edit_habit_days_after_the_last_day: String get() = EnvironmentImpl.getString(R.string.edit_habit_days_after_the_last_day)
    override val edit_habit_goal: String get() = EnvironmentImpl.getString(R.string.edit_habit_goal)
    override val habit_end_condition_section_title: String get() = EnvironmentImpl.getString(R.string.habit_end_condition_section_title)
    override val habit_end_condition_picker_title: String get() = EnvironmentImpl.getString(R.string.habit_end_condition_picker_title)
    override val habit_end_condition_manual: String get() = EnvironmentImpl.getString(R.string.habit_end_condition_manual)
    /**
     * The count is forwarded as an Int with no range check, so zero or a negative value reaches
     * the resource as it is. Picking a singular or plural wording is left entirely to the resource
     * text.
     */
    override fun habit_end_condition_by_success_days(count: Int): String = EnvironmentImpl.getString(R.string.habit_end_condition_by_success_days, count)
    /**
     * The parameter is a String, so the caller has already turned the value into text before it
     * gets here. Any number or date formatting happens before this call, not in the resource.
     */
    override fun habit_end_condition_by_completions(at: String): String = EnvironmentImpl.getString(R.string.habit_end_condition_by_completions, at)
    /**
     * Same contract as the override above: the value arrives as ready-made text and is placed into
     * the resource without further formatting.
     */
    override fun habit_end_condition_by_date(at: String): String = EnvironmentImpl.getString(R.string.habit_end_condition_by_date, at)
    override val habit_end_condition_all_kpis_reached: String get() = EnvironmentImpl.getString(R.string.habit_end_condition_all_kpis_reached)
    override val habit_manual_end_switch_dialog_title: String get() = EnvironmentImpl.getString(R.string.habit_manual_end_switch_dialog_title)
    override val habit_manual_end_switch_dialog_body: String get() = EnvironmentImpl.getString(R.string.habit_manual_end_switch_dialog_body)
    override val habit_manual_end_switch_dialog_confirm: String get() = EnvironmentImpl.getString(R.string.habit_manual_end_switch_dialog_confirm)
    override val habit_manual_end_switch_dialog_cancel: String get() = EnvironmentImpl.getString(R.string.habit_manual_end_switch_dialog_cancel)
    override val habit_end_condition_all_kpis_disabled_hint: String get() = EnvironmentImpl.getString(R.string.habit_end_condition_all_kpis_disabled_hint)
    override val edit_habit_date_start: String get() = EnvironmentImpl.getString(R.string.edit_habit_date_start)
    override val edit_habit_at_least_after_number_of_days_from_the_last_day_explain: String get() = EnvironmentImpl.getString(R.string.edit_habit_at_least_after_number_of_days_from_the_last_day_explain)
    override val habits: String get() = EnvironmentImpl.getString(R.string.habits)
    override val edit_habit_number_of_days_per_period_day_start: String get() = EnvironmentImpl.getString(R.string.edit_habit_number_of_days_per_period_day_start)
    override val edit_habit_number_of_days_per_period_interval: String get() = EnvironmentImpl.getString(R.string.edit_habit_number_of_days_per_period_interval)
    override val edit_habit_number_of_days_per_period_explain: String get() = EnvironmentImpl.getString(R.string.edit_habit_number_of_days_per_period_explain)
    /**
     * Two Int arguments are passed in the order startDay, currentDay. The resource must consume
     * them in that order, because both have the same type and a mismatch would go unnoticed at
     * compile time. For example, startDay = 3 and currentDay = 10 reach the resource exactly as 3
     * and 10.
     */
    override fun habit_status_1(startDay: Int, currentDay: Int): String = EnvironmentImpl.getString(R.string.habit_status_1, startDay, currentDay)
    /**
     * Only currentDay is passed here, so this resource must not reference a second argument the
     * way the two-argument status string above does.
     */
    override fun habit_status_without_percentage_1(currentDay: Int): String = EnvironmentImpl.getString(R.string.habit_status_without_percentage_1, currentDay)
    override val habit_progress: String get() = EnvironmentImpl.getString(R.string.habit_progress)
    override val build_journaling_habit_detail: String get() = EnvironmentImpl.getString(R.string.build_journaling_habit_detail)
    override val button_new_habit: String get() = EnvironmentImpl.getString(R.string.button_new_habit)
    override val explain_habit: String get() = EnvironmentImpl.getString(R.string.explain_habit)
    override val title_today_habits: String get() = EnvironmentImpl.getString(R.string.title_today_habits)
    override val button_today_habits_unfinished_only: String get() = EnvironmentImpl.getString(R.string.button_today_habits_unfinished_only)
    override val habit_slots_short: String get() = EnvironmentImpl.getString(R.string.habit_slots_short)
    override val habit_slot_short: String get() = EnvironmentImpl.getString(R.string.habit_slot_short)
    override val button_add_habit_slot: String get() = EnvironmentImpl.getString(R.string.button_add_habit_slot)
    override val guide_connect_a_tracker_to_a_habit: String get() = EnvironmentImpl.getString(R.string.guide_connect_a_tracker_to_a_habit)
    override val button_add_habit_record: String get() = EnvironmentImpl.getString(R.string.button_add_habit_record)
    override val guide_habit_slots: String get() = EnvironmentImpl.getString(R.string.guide_habit_slots)
    override val info_no_more_habits_scheduled_today: String get() = EnvironmentImpl.getString(R.string.info_no_more_habits_scheduled_today)
    override val record_of_habit: String get() = EnvironmentImpl.getString(R.string.record_of_habit)
    override val info_streak: String get() = EnvironmentImpl.getString(R.string.info_streak)
    override val info_completion_count: String get() = EnvironmentImpl.getString(R.string.info_completion_count)
    override val button_add_habit_completions: String get() = EnvironmentImpl.getString(R.string.button_add_habit_completions)
    /**
     * The count is passed without bounds or pluralization handling, so a count of 0 or 1 produces
     * whatever wording the resource gives for that number.
     */
    override fun completions_count(count: Int): String = EnvironmentImpl.getString(R.string.completions_count, count)
    override val title_build_journaling_habit: String get() = EnvironmentImpl.getString(R.string.title_build_journaling_habit)
    override val example_habit_unit: String get() = EnvironmentImpl.getString(R.string.example_habit_unit)
    override val config_per_habit_slot_completions_count: String get() = EnvironmentImpl.getString(R.string.config_per_habit_slot_completions_count)
    override val info_only_habits_with_schedulers_will_show_up_here: String get() = EnvironmentImpl.getString(R.string.info_only_habits_with_schedulers_will_show_up_here)
    override val button_mark_done_up_to_today: String get() = EnvironmentImpl.getString(R.string.button_mark_done_up_to_today)
    override val button_mark_done_up_to_date: String get() = EnvironmentImpl.getString(R.string.button_mark_done_up_to_date)
    override val button_clear_done_up_to_date: String get() = EnvironmentImpl.getString(R.string.button_clear_done_up_to_date)
    override val option_apply_changes_to_past_records: String get() = EnvironmentImpl.getString(R.string.option_apply_changes_to_past_records)
    override val habit_reminder_info: String get() = EnvironmentImpl.getString(R.string.habit_reminder_info)
    override val habit_reminder: String get() = EnvironmentImpl.getString(R.string.habit_reminder)
    override val title_day_completion_goal: String get() = EnvironmentImpl.getString(R.string.title_day_completion_goal)
    override val count_option_successful_days: String get() = EnvironmentImpl.getString(R.string.count_option_successful_days)
    /**
     * Like completions_count, this forwards the Int unchanged, and the resource alone decides how
     * the number appears in the text.
     */
    override fun count_x_successful_days(count: Int): String = EnvironmentImpl.getString(R.string.count_x_successful_days, count)
    override val button_edit_completions: String get() = EnvironmentImpl.getString(R.string.button_edit_completions)
    override val title_completions: String get() = EnvironmentImpl.getString(R.string.title_completions)
    override val completion_unit: String get() = EnvironmentImpl.getString(R.string.completion_unit)
    override val habit_slot_actions: String get() = EnvironmentImpl.getString(R.string.habit_slot_actions)
    override val guide_habit_slot_actions: String get() = EnvironmentImpl.getString(R.string.guide_habit_slot_actions)
    override val habit_creation_guide: String get() = EnvironmentImpl.getString(R.string.habit_creation_guide)
    override val habit_actions_on_completion: String get() = EnvironmentImpl.getString(R.string.habit_actions_on_completion)
    override val habit_add_collection: String get() = EnvironmentImpl.getString(R.string.habit_add_collection)
    override val habit_add_from_collection: String get() = EnvironmentImpl.getString(R.string.habit_add_from_collection)
    override val habit_add_goal: String get() = EnvironmentImpl.getString(R.string.habit_add_goal)
    override val habit_add_more_from_collection: String get() = EnvironmentImpl.getString(R.string.habit_add_more_from_collection)
    override val habit_add_one_or_more_subtasks: String get() = EnvironmentImpl.getString(R.string.habit_add_one_or_more_subtasks)
    override val habit_add_subtask_before_saving: String get() = EnvironmentImpl.getString(R.string.habit_add_subtask_before_saving)
    override val habit_add_subtask_before_schedule: String get() = EnvironmentImpl.getString(R.string.habit_add_subtask_before_schedule)
    override val habit_add_subtasks: String get() = EnvironmentImpl.getString(R.string.habit_add_subtasks)
    override val habit_add_subtasks_or_section_headers: String get() = EnvironmentImpl.getString(R.string.habit_add_subtasks_or_section_headers)
    override val habit_all_subtasks_already_added: String get() = EnvironmentImpl.getString(R.string.habit_all_subtasks_already_added)
    override val habit_all_subtasks_in_section_completed: String get() = EnvironmentImpl.getString(R.string.habit_all_subtasks_in_section_completed)
    /**
     * The slot text is taken as given, and an empty string is forwarded as an empty argument
     * rather than being rejected.
     */
    override fun habit_bound_to_slot_x(text: String): String = EnvironmentImpl.getString(R.string.habit_bound_to_slot_x, text)
    override val habit_completed_in_linked_item: String get() = EnvironmentImpl.getString(R.string.habit_completed_in_linked_item)
    override val habit_connect_with_collection: String get() = EnvironmentImpl.getString(R.string.habit_connect_with_collection)
    override val habit_custom_title_optional: String get() = EnvironmentImpl.getString(R.string.habit_custom_title_optional)
    override val habit_daily_goal: String get() = EnvironmentImpl.getString(R.string.habit_daily_goal)
    override val habit_daily_goal_help: String get() = EnvironmentImpl.getString(R.string.habit_daily_goal_help)
    override val habit_days_per_period: String get() = EnvironmentImpl.getString(R.string.habit_days_per_period)
    override val habit_different_per_weekday: String get() = EnvironmentImpl.getString(R.string.habit_different_per_weekday)
    override val habit_edit_details: String get() = EnvironmentImpl.getString(R.string.habit_edit_details)
    override val habit_every_day: String get() = EnvironmentImpl.getString(R.string.habit_every_day)
    override val habit_from_collection: String get() = EnvironmentImpl.getString(R.string.habit_from_collection)
    override val habit_from_schedulers: String get() = EnvironmentImpl.getString(R.string.habit_from_schedulers)
    override val habit_from_subtasks: String get() = EnvironmentImpl.getString(R.string.habit_from_subtasks)
    override val habit_go_to_year: String get() = EnvironmentImpl.getString(R.string.habit_go_to_year)
    override val habit_heatmap: String get() = EnvironmentImpl.getString(R.string.habit_heatmap)
    override val habit_hide_weekday_labels: String get() = EnvironmentImpl.getString(R.string.habit_hide_weekday_labels)
    /**
     * Same single text-argument contract as the other `_x` overrides. The collection text is
     * inserted exactly as the caller supplies it.
     */
    override fun habit_in_collection_x(text: String): String = EnvironmentImpl.getString(R.string.habit_in_collection_x, text)
    /**
     * Same single text-argument contract. The note text is not trimmed or checked here.
     */
    override fun habit_in_note_x(text: String): String = EnvironmentImpl.getString(R.string.habit_in_note_x, text)
    override val habit_linked: String get() = EnvironmentImpl.getString(R.string.habit_linked)
    override val habit_linked_collections: String get() = EnvironmentImpl.getString(R.string.habit_linked_collections)
}
