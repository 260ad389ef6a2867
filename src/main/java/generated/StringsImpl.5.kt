package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Looks up localized texts through EnvironmentImpl.
object StringsImpl : Strings{
    /**
     * Arguments go to getString in the order x, y, unit. Swapping them changes which value lands
     * in which slot of the resource text, while every call still compiles.
     */
    override fun x_of_y_unit(x: String, y: String, unit: String): String {
        return EnvironmentImpl.getString(R.string.x_of_y_unit, x, y, unit)
    }

    /**
     * The day count arrives as a String, so the caller formats the number. Nothing here turns it
     * into a number or picks a plural form.
     */
    override fun due_in_x_days(days: String): String {
        return EnvironmentImpl.getString(R.string.due_in_x_days, days)
    }

    /**
     * Like every text here, this is a getter, not a stored field. Each read calls
     * EnvironmentImpl.getString again, and this object keeps no copy of the result.
     */
    override val dismissed: String
        get() = EnvironmentImpl.getString(R.string.dismissed)

    /**
     * Unlike due_in_x_days, the count is passed as an Int rather than as preformatted text. The
     * R.string.info_number_of_past_finished_items text must take a numeric argument in that slot.
     */
    override fun info_number_of_past_finished_items(count: Int): String {
        return EnvironmentImpl.getString(R.string.info_number_of_past_finished_items, count)
    }

    /**
     * The stage name is passed in as text. Callers can pass one of the task_stage_* labels below,
     * so stage names and this message come from the same lookup.
     */
    override fun info_no_task_of_stage(stage: String): String {
        return EnvironmentImpl.getString(R.string.info_no_task_of_stage, stage)
    }

    /**
     * Takes a single text argument, the type label, and passes it as the only format argument.
     */
    override fun type_of_goal_empty(type: String): String {
        return EnvironmentImpl.getString(R.string.type_of_goal_empty, type)
    }

    /**
     * Also takes an Int count, so the same numeric-argument rule as
     * info_number_of_past_finished_items applies to R.string.subtask_x_archived.
     */
    override fun subtask_x_archived(count: Int): String {
        return EnvironmentImpl.getString(R.string.subtask_x_archived, count)
    }

    /**
     * The date is passed as finished text, so its formatting is up to the caller.
     * button_move_end_date_to_today is a separate fixed text with no argument.
     */
    override fun button_move_end_date_to_x(date: String): String {
        return EnvironmentImpl.getString(R.string.button_move_end_date_to_x, date)
    }

    /**
     * From here on, each label is a one-line getter that reads one R.string entry with no
     * arguments. A new entry needs both an abstract member in Strings and a matching resource, or
     * the build fails.
     */
    override val title_recurring_task_instance_start: String get() = EnvironmentImpl.getString(R.string.title_recurring_task_instance_start)
    override val task: String get() = EnvironmentImpl.getString(R.string.task)
    override val tasks: String get() = EnvironmentImpl.getString(R.string.tasks)
    override val overdue: String get() = EnvironmentImpl.getString(R.string.overdue)
    override val on_due: String get() = EnvironmentImpl.getString(R.string.on_due)
    override val completed: String get() = EnvironmentImpl.getString(R.string.completed)
    override val new_task: String get() = EnvironmentImpl.getString(R.string.new_task)
    override val subtask: String get() = EnvironmentImpl.getString(R.string.subtask)
    override val subtasks: String get() = EnvironmentImpl.getString(R.string.subtasks)
    override val add_subtask: String get() = EnvironmentImpl.getString(R.string.add_subtask)
    override val due_day: String get() = EnvironmentImpl.getString(R.string.due_day)
    override val button_mark_completable_item_as_on_due: String get() = EnvironmentImpl.getString(R.string.button_mark_completable_item_as_on_due)
    override val title_finished_items: String get() = EnvironmentImpl.getString(R.string.title_finished_items)
    override val info_no_past_finished_items: String get() = EnvironmentImpl.getString(R.string.info_no_past_finished_items)
    override val title_past_items: String get() = EnvironmentImpl.getString(R.string.title_past_items)
    override val info_no_past_items: String get() = EnvironmentImpl.getString(R.string.info_no_past_items)
    override val title_item_state: String get() = EnvironmentImpl.getString(R.string.title_item_state)
    override val item_state_active: String get() = EnvironmentImpl.getString(R.string.item_state_active)
    override val item_state_inactive: String get() = EnvironmentImpl.getString(R.string.item_state_inactive)
    override val title_task_info: String get() = EnvironmentImpl.getString(R.string.title_task_info)
    override val task_state_ongoing: String get() = EnvironmentImpl.getString(R.string.task_state_ongoing)
    /**
     * The property name ends in an underscore but reads R.string.finished, without one. This is
     * the only place in this object where the two names differ, so a rename must keep the pair in
     * step by hand.
     */
    override val finished_: String get() = EnvironmentImpl.getString(R.string.finished)
    /**
     * on_going and task_state_ongoing are separate resources despite similar names. Each getter
     * reads only its own entry.
     */
    override val on_going: String get() = EnvironmentImpl.getString(R.string.on_going)
    override val task_state_done: String get() = EnvironmentImpl.getString(R.string.task_state_done)
    override val task_state_dismissed: String get() = EnvironmentImpl.getString(R.string.task_state_dismissed)
    override val mark_as_dismissed: String get() = EnvironmentImpl.getString(R.string.mark_as_dismissed)
    override val mark_as_finished: String get() = EnvironmentImpl.getString(R.string.mark_as_finished)
    override val due_time: String get() = EnvironmentImpl.getString(R.string.due_time)
    override val mark_as_done: String get() = EnvironmentImpl.getString(R.string.mark_as_done)
    override val info_task_finalized_at: String get() = EnvironmentImpl.getString(R.string.info_task_finalized_at)
    override val button_undo_finish_on_task_or_event: String get() = EnvironmentImpl.getString(R.string.button_undo_finish_on_task_or_event)
    override val guide_setup_journeys: String get() = EnvironmentImpl.getString(R.string.guide_setup_journeys)
    override val notification_channel_todos_of_the_day: String get() = EnvironmentImpl.getString(R.string.notification_channel_todos_of_the_day)
    override val button_set_task: String get() = EnvironmentImpl.getString(R.string.button_set_task)
    override val title_private_note_of_task: String get() = EnvironmentImpl.getString(R.string.title_private_note_of_task)
    override val feature_add_additional_notes_to_task: String get() = EnvironmentImpl.getString(R.string.feature_add_additional_notes_to_task)
    override val task_note_type_existing_note: String get() = EnvironmentImpl.getString(R.string.task_note_type_existing_note)
    override val title_task_stage: String get() = EnvironmentImpl.getString(R.string.title_task_stage)
    override val task_stage_idea: String get() = EnvironmentImpl.getString(R.string.task_stage_idea)
    override val task_stage_to_do: String get() = EnvironmentImpl.getString(R.string.task_stage_to_do)
    override val task_stage_active: String get() = EnvironmentImpl.getString(R.string.task_stage_active)
    override val task_stage_pending: String get() = EnvironmentImpl.getString(R.string.task_stage_pending)
    override val task_stage_finalized: String get() = EnvironmentImpl.getString(R.string.task_stage_finalized)
    override val marked_as_dismissed: String get() = EnvironmentImpl.getString(R.string.marked_as_dismissed)
    override val marked_as_done: String get() = EnvironmentImpl.getString(R.string.marked_as_done)
    /**
     * The three default journey goals are three separate resources, not one indexed list. Adding a
     * fourth means a new resource and a new member, not a parameter.
     */
    override val default_journey_goal_1: String get() = EnvironmentImpl.getString(R.string.default_journey_goal_1)
    override val default_journey_goal_2: String get() = EnvironmentImpl.getString(R.string.default_journey_goal_2)
    override val default_journey_goal_3: String get() = EnvironmentImpl.getString(R.string.default_journey_goal_3)
    override val button_new_private_note_for_task: String get() = EnvironmentImpl.getString(R.string.button_new_private_note_for_task)
    override val button_add_existing_note_to_task: String get() = EnvironmentImpl.getString(R.string.button_add_existing_note_to_task)
    override val action_show_tasks: String get() = EnvironmentImpl.getString(R.string.action_show_tasks)
    override val action_convert_to_a_task: String get() = EnvironmentImpl.getString(R.string.action_convert_to_a_task)
    override val action_select_task: String get() = EnvironmentImpl.getString(R.string.action_select_task)
    override val goal: String get() = EnvironmentImpl.getString(R.string.goal)
    override val goals: String get() = EnvironmentImpl.getString(R.string.goals)
    override val title_new_task_or_goal: String get() = EnvironmentImpl.getString(R.string.title_new_task_or_goal)
    override val action_set_state: String get() = EnvironmentImpl.getString(R.string.action_set_state)
    override val due_date: String get() = EnvironmentImpl.getString(R.string.due_date)
    override val info_finalize_result_before_due: String get() = EnvironmentImpl.getString(R.string.info_finalize_result_before_due)
    override val action_finalize_now: String get() = EnvironmentImpl.getString(R.string.action_finalize_now)
    override val action_undo_finalizing: String get() = EnvironmentImpl.getString(R.string.action_undo_finalizing)
    override val info_this_objective: String get() = EnvironmentImpl.getString(R.string.info_this_objective)
    override val info_days_from_start: String get() = EnvironmentImpl.getString(R.string.info_days_from_start)
    override val goals_and_tasks: String get() = EnvironmentImpl.getString(R.string.goals_and_tasks)
    override val error_need_starting_date: String get() = EnvironmentImpl.getString(R.string.error_need_starting_date)
    override val event_goal_creation: String get() = EnvironmentImpl.getString(R.string.event_goal_creation)
    override val ending_date: String get() = EnvironmentImpl.getString(R.string.ending_date)
    override val info_no_due_date: String get() = EnvironmentImpl.getString(R.string.info_no_due_date)
    override val guide_add_note_or_subtasks: String get() = EnvironmentImpl.getString(R.string.guide_add_note_or_subtasks)
    override val action_remove_completed_subtasks: String get() = EnvironmentImpl.getString(R.string.action_remove_completed_subtasks)
    /**
     * goal_type_one_time and task_type_recurring (below) are labels only. No logic in this object
     * ties them to any type value.
     */
    override val goal_type_one_time: String get() = EnvironmentImpl.getString(R.string.goal_type_one_time)
    override val info_outdated_subtask: String get() = EnvironmentImpl.getString(R.string.info_outdated_subtask)
    override val button_convert_subtask_to_section: String get() = EnvironmentImpl.getString(R.string.button_convert_subtask_to_section)
    override val button_add_subtasks_from_parent: String get() = EnvironmentImpl.getString(R.string.button_add_subtasks_from_parent)
    override val guide_subtask_snapshots: String get() = EnvironmentImpl.getString(R.string.guide_subtask_snapshots)
    override val feature_subtask_sections: String get() = EnvironmentImpl.getString(R.string.feature_subtask_sections)
    override val notify_only_empty_subtasks_can_be_converted: String get() = EnvironmentImpl.getString(R.string.notify_only_empty_subtasks_can_be_converted)
    override val notify_repeating_subtasks_cant_be_converted: String get() = EnvironmentImpl.getString(R.string.notify_repeating_subtasks_cant_be_converted)
    override val task_state_due_soon: String get() = EnvironmentImpl.getString(R.string.task_state_due_soon)
    override val feature_objective: String get() = EnvironmentImpl.getString(R.string.feature_objective)
    override val feature_objectives: String get() = EnvironmentImpl.getString(R.string.feature_objectives)
    override val filter_all_task_stages: String get() = EnvironmentImpl.getString(R.string.filter_all_task_stages)
    override val sort_option_starting_date: String get() = EnvironmentImpl.getString(R.string.sort_option_starting_date)
    override val sort_option_finalizing_date: String get() = EnvironmentImpl.getString(R.string.sort_option_finalizing_date)
    override val guide_recurring_task_config_effect: String get() = EnvironmentImpl.getString(R.string.guide_recurring_task_config_effect)
    override val recurring_task_finalize_this_instance_and_pause: String get() = EnvironmentImpl.getString(R.string.recurring_task_finalize_this_instance_and_pause)
    override val overdue_item_policy: String get() = EnvironmentImpl.getString(R.string.overdue_item_policy)
    /**
     * This text takes no argument. For a move to a specific day, button_move_end_date_to_x is the
     * form that accepts a date.
     */
    override val button_move_end_date_to_today: String get() = EnvironmentImpl.getString(R.string.button_move_end_date_to_today)
    override val button_ending_date_as_until_done: String get() = EnvironmentImpl.getString(R.string.button_ending_date_as_until_done)
    override val task_type_recurring: String get() = EnvironmentImpl.getString(R.string.task_type_recurring)
    override val task_instance_span: String get() = EnvironmentImpl.getString(R.string.task_instance_span)
    /**
     * The three instance-span options, days, weeks and months, are read one by one. Their order in
     * any menu comes from the caller, not from here.
     */
    override val option_instance_span_days: String get() = EnvironmentImpl.getString(R.string.option_instance_span_days)
    override val option_instance_span_weeks: String get() = EnvironmentImpl.getString(R.string.option_instance_span_weeks)
    override val option_instance_span_months: String get() = EnvironmentImpl.getString(R.string.option_instance_span_months)
    override val guide_recurring_task_next_instance_start: String get() = EnvironmentImpl.getString(R.string.guide_recurring_task_next_instance_start)
    override val finalize_this_task: String get() = EnvironmentImpl.getString(R.string.finalize_this_task)
    override val finalize_this_task_instance: String get() = EnvironmentImpl.getString(R.string.finalize_this_task_instance)
    override val current_task_instance_will_be_finalized: String get() = EnvironmentImpl.getString(R.string.current_task_instance_will_be_finalized)
    override val guide_recurring_task_1: String get() = EnvironmentImpl.getString(R.string.guide_recurring_task_1)
    override val guide_recurring_task_2: String get() = EnvironmentImpl.getString(R.string.guide_recurring_task_2)
    override val objective: String get() = EnvironmentImpl.getString(R.string.objective)
    override val overdue_delete_policy_warning: String get() = EnvironmentImpl.getString(R.string.overdue_delete_policy_warning)
    override val no_goals_yet: String get() = EnvironmentImpl.getString(R.string.no_goals_yet)
    override val no_tasks_yet: String get() = EnvironmentImpl.getString(R.string.no_tasks_yet)
    override val view_your_tasks: String get() = EnvironmentImpl.getString(R.string.view_your_tasks)
    override val objective_organizer_premium: String get() = EnvironmentImpl.getString(R.string.objective_organizer_premium)
    override val view_your_objective_organizer_premium: String get() = EnvironmentImpl.getString(R.string.view_your_objective_organizer_premium)
    override val join_facebook_group: String get() = EnvironmentImpl.getString(R.string.join_facebook_group)
    override val number_of_success_days: String get() = EnvironmentImpl.getString(R.string.number_of_success_days)
    override val average_of_quantity_field: String get() = EnvironmentImpl.getString(R.string.average_of_quantity_field)
    override val reach_targeted_average_value: String get() = EnvironmentImpl.getString(R.string.reach_targeted_average_value)
    override val goal_creation_guide: String get() = EnvironmentImpl.getString(R.string.goal_creation_guide)
    override val task_creation_guide: String get() = EnvironmentImpl.getString(R.string.task_creation_guide)
    override val no_matching_tasks: String get() = EnvironmentImpl.getString(R.string.no_matching_tasks)
    override val no_matching_goals: String get() = EnvironmentImpl.getString(R.string.no_matching_goals)
    override val no_active_tasks: String get() = EnvironmentImpl.getString(R.string.no_active_tasks)
    override val no_active_goals: String get() = EnvironmentImpl.getString(R.string.no_active_goals)
    override val duplicate_to_task_goal: String get() = EnvironmentImpl.getString(R.string.duplicate_to_task_goal)
    override val move_to_task_goal: String get() = EnvironmentImpl.getString(R.string.move_to_task_goal)
    override val subtask_n_a: String get() = EnvironmentImpl.getString(R.string.subtask_n_a)
    override val subtask_show_as_bullets: String get() = EnvironmentImpl.getString(R.string.subtask_show_as_bullets)
    override val subtask_show_as_checkboxes: String get() = EnvironmentImpl.getString(R.string.subtask_show_as_checkboxes)
    override val task_due_this_week: String get() = EnvironmentImpl.getString(R.string.task_due_this_week)
    /**
     * The 30 in the name belongs to the resource key only. No value of 30 is used or checked in
     * this object.
     */
    override val task_due_within_30_days: String get() = EnvironmentImpl.getString(R.string.task_due_within_30_days)
    override val task_sort_by_due_date: String get() = EnvironmentImpl.getString(R.string.task_sort_by_due_date)
    override val task_sort_by_order: String get() = EnvironmentImpl.getString(R.string.task_sort_by_order)
    override val task_with_due_date: String get() = EnvironmentImpl.getString(R.string.task_with_due_date)
    override val calendar: String get() = EnvironmentImpl.getString(R.string.calendar)
    override val planning: String get() = EnvironmentImpl.getString(R.string.planning)
    override val open_in_calendar: String get() = EnvironmentImpl.getString(R.string.open_in_calendar)
    override val jump_to_date: String get() = EnvironmentImpl.getString(R.string.jump_to_date)
    /**
     * Like the goals above, the three default journey plans are separate resources read by index
     * in the name. The numbering carries no meaning in this object.
     */
    override val default_journey_plan_1: String get() = EnvironmentImpl.getString(R.string.default_journey_plan_1)
    override val default_journey_plan_2: String get() = EnvironmentImpl.getString(R.string.default_journey_plan_2)
    override val default_journey_plan_3: String get() = EnvironmentImpl.getString(R.string.default_journey_plan_3)
    override val backlog: String get() = EnvironmentImpl.getString(R.string.backlog)
    override val add_to_backlog: String get() = EnvironmentImpl.getString(R.string.add_to_backlog)
    override val my_day: String get() = EnvironmentImpl.getString(R.string.my_day)
    override val hide_empty_days: String get() = EnvironmentImpl.getString(R.string.hide_empty_days)
    override val pin_to_calendar: String get() = EnvironmentImpl.getString(R.string.pin_to_calendar)
    override val button_add_an_item_to_a_date: String get() = EnvironmentImpl.getString(R.string.button_add_an_item_to_a_date)
}
