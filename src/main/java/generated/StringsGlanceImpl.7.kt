package generated

import android.content.Context
import org.torsavan.diary.R

// String lookups that read localized text from the app's resources through a Context.
class StringsGlanceImpl(private val context: Context): Strings {
    /**
     * Each property has a custom getter, so every read calls getString again. The text follows the
     * Context's current configuration, such as its locale, and is not a copy taken at
     * construction. The held Context stays reachable for as long as this object does.
     */
    override val info_task_finalized_at get() = context.getString(R.string.info_task_finalized_at)
    override val button_undo_finish_on_task_or_event get() = context.getString(R.string.button_undo_finish_on_task_or_event)
    override val guide_setup_journeys get() = context.getString(R.string.guide_setup_journeys)
    override val button_set_task get() = context.getString(R.string.button_set_task)
    override val title_private_note_of_task get() = context.getString(R.string.title_private_note_of_task)
    override val feature_add_additional_notes_to_task get() = context.getString(R.string.feature_add_additional_notes_to_task)
    override val task_note_type_existing_note get() = context.getString(R.string.task_note_type_existing_note)
    override val title_task_stage get() = context.getString(R.string.title_task_stage)
    override val task_stage_idea get() = context.getString(R.string.task_stage_idea)
    override val task_stage_to_do get() = context.getString(R.string.task_stage_to_do)
    override val task_stage_active get() = context.getString(R.string.task_stage_active)
    override val task_stage_pending get() = context.getString(R.string.task_stage_pending)
    override val task_stage_finalized get() = context.getString(R.string.task_stage_finalized)
    /**
     * vars is formatted into the resource text through the String.format rules that
     * Context.getString(int, Object...) applies. Arguments beyond the resource's placeholders are
     * ignored. A placeholder that cannot take a String, such as %d, throws
     * IllegalFormatConversionException when read, not at build time.
     */
    override fun info_no_task_of_stage(vars: String) = context.getString(R.string.info_no_task_of_stage, vars)
    override val button_new_private_note_for_task get() = context.getString(R.string.button_new_private_note_for_task)
    override val button_add_existing_note_to_task get() = context.getString(R.string.button_add_existing_note_to_task)
    override val action_show_tasks get() = context.getString(R.string.action_show_tasks)
    override val action_convert_to_a_task get() = context.getString(R.string.action_convert_to_a_task)
    override val action_select_task get() = context.getString(R.string.action_select_task)
    override val goal get() = context.getString(R.string.goal)
    override val goals get() = context.getString(R.string.goals)
    override val title_new_task_or_goal get() = context.getString(R.string.title_new_task_or_goal)
    override val action_set_state get() = context.getString(R.string.action_set_state)
    override val due_date get() = context.getString(R.string.due_date)
    override val info_finalize_result_before_due get() = context.getString(R.string.info_finalize_result_before_due)
    override val action_finalize_now get() = context.getString(R.string.action_finalize_now)
    override val action_undo_finalizing get() = context.getString(R.string.action_undo_finalizing)
    override val info_this_objective get() = context.getString(R.string.info_this_objective)
    override val info_days_from_start get() = context.getString(R.string.info_days_from_start)
    override val goals_and_tasks get() = context.getString(R.string.goals_and_tasks)
    override val error_need_starting_date get() = context.getString(R.string.error_need_starting_date)
    override val event_goal_creation get() = context.getString(R.string.event_goal_creation)
    override val ending_date get() = context.getString(R.string.ending_date)
    override val info_no_due_date get() = context.getString(R.string.info_no_due_date)
    override val guide_add_note_or_subtasks get() = context.getString(R.string.guide_add_note_or_subtasks)
    override val action_remove_completed_subtasks get() = context.getString(R.string.action_remove_completed_subtasks)
    override val goal_type_one_time get() = context.getString(R.string.goal_type_one_time)
    override val info_outdated_subtask get() = context.getString(R.string.info_outdated_subtask)
    override val button_convert_subtask_to_section get() = context.getString(R.string.button_convert_subtask_to_section)
    override val button_add_subtasks_from_parent get() = context.getString(R.string.button_add_subtasks_from_parent)
    override val guide_subtask_snapshots get() = context.getString(R.string.guide_subtask_snapshots)
    override val feature_subtask_sections get() = context.getString(R.string.feature_subtask_sections)
    override val notify_only_empty_subtasks_can_be_converted get() = context.getString(R.string.notify_only_empty_subtasks_can_be_converted)
    override val notify_repeating_subtasks_cant_be_converted get() = context.getString(R.string.notify_repeating_subtasks_cant_be_converted)
    override val task_state_due_soon get() = context.getString(R.string.task_state_due_soon)
    override val feature_objective get() = context.getString(R.string.feature_objective)
    override val feature_objectives get() = context.getString(R.string.feature_objectives)
    /**
     * Formatted like the other String-argument lookups. An empty vars is substituted as is, so the
     * text appears with nothing in that spot.
     */
    override fun type_of_goal_empty(vars: String) = context.getString(R.string.type_of_goal_empty, vars)
    override val filter_all_task_stages get() = context.getString(R.string.filter_all_task_stages)
    override val sort_option_starting_date get() = context.getString(R.string.sort_option_starting_date)
    override val sort_option_finalizing_date get() = context.getString(R.string.sort_option_finalizing_date)
    override val guide_recurring_task_config_effect get() = context.getString(R.string.guide_recurring_task_config_effect)
    override val title_recurring_task_instance_start get() = context.getString(R.string.title_recurring_task_instance_start)
    override val recurring_task_finalize_this_instance_and_pause get() = context.getString(R.string.recurring_task_finalize_this_instance_and_pause)
    override val overdue_item_policy get() = context.getString(R.string.overdue_item_policy)
    override val button_move_end_date_to_today get() = context.getString(R.string.button_move_end_date_to_today)
    override val button_ending_date_as_until_done get() = context.getString(R.string.button_ending_date_as_until_done)
    override val task_type_recurring get() = context.getString(R.string.task_type_recurring)
    override val task_instance_span get() = context.getString(R.string.task_instance_span)
    override val option_instance_span_days get() = context.getString(R.string.option_instance_span_days)
    override val option_instance_span_weeks get() = context.getString(R.string.option_instance_span_weeks)
    override val option_instance_span_months get() = context.getString(R.string.option_instance_span_months)
    override val guide_recurring_task_next_instance_start get() = context.getString(R.string.guide_recurring_task_next_instance_start)
    override val finalize_this_task get() = context.getString(R.string.finalize_this_task)
    override val finalize_this_task_instance get() = context.getString(R.string.finalize_this_task_instance)
    override val current_task_instance_will_be_finalized get() = context.getString(R.string.current_task_instance_will_be_finalized)
    /**
     * vars is inserted verbatim, so any date formatting has to happen before this call.
     */
    override fun button_move_end_date_to_x(vars: String) = context.getString(R.string.button_move_end_date_to_x, vars)
    override val guide_recurring_task_1 get() = context.getString(R.string.guide_recurring_task_1)
    override val guide_recurring_task_2 get() = context.getString(R.string.guide_recurring_task_2)
    override val objective get() = context.getString(R.string.objective)
    override val overdue_delete_policy_warning get() = context.getString(R.string.overdue_delete_policy_warning)
    override val no_goals_yet get() = context.getString(R.string.no_goals_yet)
    override val no_tasks_yet get() = context.getString(R.string.no_tasks_yet)
    override val view_your_tasks get() = context.getString(R.string.view_your_tasks)
    override val objective_organizer_premium get() = context.getString(R.string.objective_organizer_premium)
    override val view_your_objective_organizer_premium get() = context.getString(R.string.view_your_objective_organizer_premium)
    override val join_facebook_group get() = context.getString(R.string.join_facebook_group)
    override val number_of_success_days get() = context.getString(R.string.number_of_success_days)
    override val average_of_quantity_field get() = context.getString(R.string.average_of_quantity_field)
    override val reach_targeted_average_value get() = context.getString(R.string.reach_targeted_average_value)
    override val goal_creation_guide get() = context.getString(R.string.goal_creation_guide)
    override val task_creation_guide get() = context.getString(R.string.task_creation_guide)
    override val no_matching_tasks get() = context.getString(R.string.no_matching_tasks)
    override val no_matching_goals get() = context.getString(R.string.no_matching_goals)
    override val no_active_tasks get() = context.getString(R.string.no_active_tasks)
    override val no_active_goals get() = context.getString(R.string.no_active_goals)
    override val duplicate_to_task_goal get() = context.getString(R.string.duplicate_to_task_goal)
    override val move_to_task_goal get() = context.getString(R.string.move_to_task_goal)
    override val subtask_n_a get() = context.getString(R.string.subtask_n_a)
    override val subtask_show_as_bullets get() = context.getString(R.string.subtask_show_as_bullets)
    override val subtask_show_as_checkboxes get() = context.getString(R.string.subtask_show_as_checkboxes)
    /**
     * count is boxed to Integer and formatted into the resource's placeholder, so a %d placeholder
     * with count 3 yields "3". The same resource entry is used for every count, and only the
     * number inside it changes. Negative and zero values are formatted like any other Int.
     */
    override fun subtask_x_archived(count: Int) = context.getString(R.string.subtask_x_archived, count)
    override val task_due_this_week get() = context.getString(R.string.task_due_this_week)
    override val task_due_within_30_days get() = context.getString(R.string.task_due_within_30_days)
    override val task_sort_by_due_date get() = context.getString(R.string.task_sort_by_due_date)
    override val task_sort_by_order get() = context.getString(R.string.task_sort_by_order)
    override val task_with_due_date get() = context.getString(R.string.task_with_due_date)
    override val calendar get() = context.getString(R.string.calendar)
    override val planning get() = context.getString(R.string.planning)
    override val open_in_calendar get() = context.getString(R.string.open_in_calendar)
    override val jump_to_date get() = context.getString(R.string.jump_to_date)
    override val default_journey_plan_1 get() = context.getString(R.string.default_journey_plan_1)
    override val default_journey_plan_2 get() = context.getString(R.string.default_journey_plan_2)
    override val default_journey_plan_3 get() = context.getString(R.string.default_journey_plan_3)
}
