package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// Supplies localized strings for the planner, day blocks, themes, and calendar sessions,
// read from the environment's string resources.
public class StringsImpl : Strings {
    /**
     * Nothing is cached here. Every member calls EnvironmentImpl.getString each time, so callers
     * get whatever the environment returns at the moment of the call. Each member refers to a
     * field of R.string by name, so renaming or removing a string resource stops this file from
     * compiling until the matching member is changed too.
     */
    public override fun getButton_add_an_item_to_another_day(): String =
        EnvironmentImpl.getString(R.string.button_add_an_item_to_another_day)

    public override fun getDay_theme(): String = EnvironmentImpl.getString(R.string.day_theme)

    public override fun getDefault_time_block_self_care(): String =
        EnvironmentImpl.getString(R.string.default_time_block_self_care)

    public override fun getDefault_time_block_chores(): String =
        EnvironmentImpl.getString(R.string.default_time_block_chores)

    public override fun getDefault_day_theme_weekend(): String =
        EnvironmentImpl.getString(R.string.default_day_theme_weekend)

    public override fun getDefault_day_theme_off_work(): String =
        EnvironmentImpl.getString(R.string.default_day_theme_off_work)

    public override fun getDefault_day_theme_holiday(): String =
        EnvironmentImpl.getString(R.string.default_day_theme_holiday)

    public override fun getDefault_day_theme_vacation(): String =
        EnvironmentImpl.getString(R.string.default_day_theme_vacation)

    public override fun getDay_block_info_short(): String =
        EnvironmentImpl.getString(R.string.day_block_info_short)

    public override fun getButton_add_another_block(): String =
        EnvironmentImpl.getString(R.string.button_add_another_block)

    public override fun getButton_edit_time_range(): String =
        EnvironmentImpl.getString(R.string.button_edit_time_range)

    public override fun getButton_view_on_calendar(): String =
        EnvironmentImpl.getString(R.string.button_view_on_calendar)

    public override fun getTitle_time_range_start_time(): String =
        EnvironmentImpl.getString(R.string.title_time_range_start_time)

    public override fun getButton_edit_day_structure(): String =
        EnvironmentImpl.getString(R.string.button_edit_day_structure)

    public override fun getButton_add_day_block(): String =
        EnvironmentImpl.getString(R.string.button_add_day_block)

    public override fun getHome_screen_tab_planner(): String =
        EnvironmentImpl.getString(R.string.home_screen_tab_planner)

    public override fun getTitle_day_block(): String = EnvironmentImpl.getString(R.string.title_day_block)

    public override fun getTitle_theme_scheduler(): String =
        EnvironmentImpl.getString(R.string.title_theme_scheduler)

    public override fun getTitle_theme_info(): String = EnvironmentImpl.getString(R.string.title_theme_info)

    public override fun getTitle_blocks(): String = EnvironmentImpl.getString(R.string.title_blocks)

    public override fun getButton_edit_block_info(): String =
        EnvironmentImpl.getString(R.string.button_edit_block_info)

    public override fun getTitle_day_structure(): String = EnvironmentImpl.getString(R.string.title_day_structure)

    public override fun getGuide_day_structure_1(): String =
        EnvironmentImpl.getString(R.string.guide_day_structure_1)

    public override fun getGuide_day_structure_2(): String =
        EnvironmentImpl.getString(R.string.guide_day_structure_2)

    public override fun getGuide_day_structure_3(): String =
        EnvironmentImpl.getString(R.string.guide_day_structure_3)

    public override fun getGuide_day_structure_4(): String =
        EnvironmentImpl.getString(R.string.guide_day_structure_4)

    public override fun getTitle_themes(): String = EnvironmentImpl.getString(R.string.title_themes)

    public override fun getInfo_primary_item(): String = EnvironmentImpl.getString(R.string.info_primary_item)

    public override fun getNotify_day_must_have_at_least_one_theme(): String =
        EnvironmentImpl.getString(R.string.notify_day_must_have_at_least_one_theme)

    public override fun getGuide_day_theme_1(): String = EnvironmentImpl.getString(R.string.guide_day_theme_1)

    public override fun getGuide_day_theme_2(): String = EnvironmentImpl.getString(R.string.guide_day_theme_2)

    public override fun getTitle_day_theme(): String = EnvironmentImpl.getString(R.string.title_day_theme)

    public override fun getTitle_day_theme_short(): String =
        EnvironmentImpl.getString(R.string.title_day_theme_short)

    public override fun getTitle_priority(): String = EnvironmentImpl.getString(R.string.title_priority)

    public override fun getPriority_low(): String = EnvironmentImpl.getString(R.string.priority_low)

    public override fun getPriority_medium(): String = EnvironmentImpl.getString(R.string.priority_medium)

    public override fun getPriority_high(): String = EnvironmentImpl.getString(R.string.priority_high)

    public override fun getGuide_theme_priority(): String =
        EnvironmentImpl.getString(R.string.guide_theme_priority)

    public override fun getButton_pick_day_block(): String =
        EnvironmentImpl.getString(R.string.button_pick_day_block)

    public override fun getButton_pick_day_theme(): String =
        EnvironmentImpl.getString(R.string.button_pick_day_theme)

    public override fun getTitle_day_themes(): String = EnvironmentImpl.getString(R.string.title_day_themes)

    public override fun getTitle_day_block_no_block(): String =
        EnvironmentImpl.getString(R.string.title_day_block_no_block)

    /**
     * This is a different resource from title_day_themes above, although the names overlap.
     * Changing one text leaves the other as it is.
     */
    public override fun getTitle_day_themes_2(): String = EnvironmentImpl.getString(R.string.title_day_themes_2)

    public override fun getTitle_day_blocks(): String = EnvironmentImpl.getString(R.string.title_day_blocks)

    public override fun getButton_add_missing_day_block(): String =
        EnvironmentImpl.getString(R.string.button_add_missing_day_block)

    public override fun getInfo_day_block_not_found(): String =
        EnvironmentImpl.getString(R.string.info_day_block_not_found)

    public override fun getButton_pick_a_month(): String = EnvironmentImpl.getString(R.string.button_pick_a_month)

    public override fun getButton_pick_a_week(): String = EnvironmentImpl.getString(R.string.button_pick_a_week)

    public override fun getGuide_backlog(): String = EnvironmentImpl.getString(R.string.guide_backlog)

    public override fun getGuide_day_theme_3(): String = EnvironmentImpl.getString(R.string.guide_day_theme_3)

    public override fun getGuide_day_theme_4(): String = EnvironmentImpl.getString(R.string.guide_day_theme_4)

    public override fun getInfo_check_planner_user_guide(): String =
        EnvironmentImpl.getString(R.string.info_check_planner_user_guide)

    public override fun getButton_go_to_date_or_month(): String =
        EnvironmentImpl.getString(R.string.button_go_to_date_or_month)

    public override fun getTitle_day_type_weekday(): String =
        EnvironmentImpl.getString(R.string.title_day_type_weekday)

    public override fun getGuide_setup_structure_of_your_days(): String =
        EnvironmentImpl.getString(R.string.guide_setup_structure_of_your_days)

    public override fun getTitle_next_day_of_theme(): String =
        EnvironmentImpl.getString(R.string.title_next_day_of_theme)

    public override fun getTitle_next_day_with_block(): String =
        EnvironmentImpl.getString(R.string.title_next_day_with_block)

    public override fun getGuide_next_day_of_theme(): String =
        EnvironmentImpl.getString(R.string.guide_next_day_of_theme)

    public override fun getGuide_next_day_with_block(): String =
        EnvironmentImpl.getString(R.string.guide_next_day_with_block)

    /**
     * vars is passed as the only argument after the resource id. The resource text alone decides
     * where, or whether, it appears.
     */
    public override fun option_apply_changes_to_theme(vars: String): String =
        EnvironmentImpl.getString(R.string.option_apply_changes_to_theme, vars)

    public override fun getButton_add_other_days(): String =
        EnvironmentImpl.getString(R.string.button_add_other_days)

    /**
     * The id is a plain string resource, not a plurals resource, so the same text is used whatever
     * vard is. Wording for 0 or 1 has to be handled within that text.
     */
    public override fun info_also_apply_changes_to_other_days(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_also_apply_changes_to_other_days, vard)

    public override fun getOption_save_changes_to_primary_theme(): String =
        EnvironmentImpl.getString(R.string.option_save_changes_to_primary_theme)

    public override fun getButton_add_theme(): String = EnvironmentImpl.getString(R.string.button_add_theme)

    public override fun getPlanner_mode_day(): String = EnvironmentImpl.getString(R.string.planner_mode_day)

    public override fun getPlanner_mode_week(): String = EnvironmentImpl.getString(R.string.planner_mode_week)

    public override fun getPlanner_mode_month(): String = EnvironmentImpl.getString(R.string.planner_mode_month)

    public override fun getInfo_backlog_targeted_this_week(): String =
        EnvironmentImpl.getString(R.string.info_backlog_targeted_this_week)

    public override fun getInfo_backlog_targeted_this_month(): String =
        EnvironmentImpl.getString(R.string.info_backlog_targeted_this_month)

    public override fun getInfo_no_day_theme(): String = EnvironmentImpl.getString(R.string.info_no_day_theme)

    public override fun getBlock_title_study(): String = EnvironmentImpl.getString(R.string.block_title_study)

    public override fun getGuide_day_block(): String = EnvironmentImpl.getString(R.string.guide_day_block)

    /**
     * vars is the only argument after the id. The resource text decides how it is shown in the
     * question.
     */
    public override fun message_ask_to_remove_an_empty_block(vars: String): String =
        EnvironmentImpl.getString(R.string.message_ask_to_remove_an_empty_block, vars)

    public override fun getButton_remove_empty_day_blocks(): String =
        EnvironmentImpl.getString(R.string.button_remove_empty_day_blocks)

    public override fun getOption_include_backlog(): String =
        EnvironmentImpl.getString(R.string.option_include_backlog)

    public override fun getText_input_hint_new_planning_item(): String =
        EnvironmentImpl.getString(R.string.text_input_hint_new_planning_item)

    public override fun getGuide_block_time_range(): String =
        EnvironmentImpl.getString(R.string.guide_block_time_range)

    public override fun getTitle_day_planner(): String = EnvironmentImpl.getString(R.string.title_day_planner)

    public override fun getButton_pick_multiple_dates(): String =
        EnvironmentImpl.getString(R.string.button_pick_multiple_dates)

    public override fun getInfo_starting_time_of_day_on_planner(): String =
        EnvironmentImpl.getString(R.string.info_starting_time_of_day_on_planner)

    public override fun getButton_duplicate_item_to_multiple_days(): String =
        EnvironmentImpl.getString(R.string.button_duplicate_item_to_multiple_days)

    public override fun getGuide_time_sensitive_blocks(): String =
        EnvironmentImpl.getString(R.string.guide_time_sensitive_blocks)

    public override fun getAction_disable_completion(): String =
        EnvironmentImpl.getString(R.string.action_disable_completion)

    public override fun getAction_enable_completion(): String =
        EnvironmentImpl.getString(R.string.action_enable_completion)

    public override fun getWarning_label(): String = EnvironmentImpl.getString(R.string.warning_label)

    public override fun getTime_logged_invalid_dates(): String =
        EnvironmentImpl.getString(R.string.time_logged_invalid_dates)

    public override fun getAction_unskip_dates(): String = EnvironmentImpl.getString(R.string.action_unskip_dates)

    public override fun getAction_delete_time_entries(): String =
        EnvironmentImpl.getString(R.string.action_delete_time_entries)

    /**
     * The three time_logged_* members below each take one String argument. They read three
     * separate resources, so changing the wording of one does not change the others.
     */
    public override fun time_logged_skipped_or_outside_range(vars: String): String =
        EnvironmentImpl.getString(R.string.time_logged_skipped_or_outside_range, vars)

    public override fun time_logged_on_skipped_dates(vars: String): String =
        EnvironmentImpl.getString(R.string.time_logged_on_skipped_dates, vars)

    public override fun time_logged_outside_range(vars: String): String =
        EnvironmentImpl.getString(R.string.time_logged_outside_range, vars)

    public override fun getGuide_low_priority_planner_items(): String =
        EnvironmentImpl.getString(R.string.guide_low_priority_planner_items)

    public override fun getTitle_backlog_and_history_items(): String =
        EnvironmentImpl.getString(R.string.title_backlog_and_history_items)

    public override fun getDate_picker_from_calendar(): String =
        EnvironmentImpl.getString(R.string.date_picker_from_calendar)

    public override fun getAdd_planner_item(): String = EnvironmentImpl.getString(R.string.add_planner_item)

    public override fun getPlanner_items(): String = EnvironmentImpl.getString(R.string.planner_items)

    public override fun getPlanner_item(): String = EnvironmentImpl.getString(R.string.planner_item)

    public override fun getPlanner_item_source(): String =
        EnvironmentImpl.getString(R.string.planner_item_source)

    public override fun getMark_all_planner_items_done(): String =
        EnvironmentImpl.getString(R.string.mark_all_planner_items_done)

    public override fun getMark_all_planner_items_dismissed(): String =
        EnvironmentImpl.getString(R.string.mark_all_planner_items_dismissed)

    public override fun getPriorities(): String = EnvironmentImpl.getString(R.string.priorities)

    public override fun getNo_items_this_week(): String = EnvironmentImpl.getString(R.string.no_items_this_week)

    public override fun getView_your_week_overview(): String =
        EnvironmentImpl.getString(R.string.view_your_week_overview)

    public override fun getSlot_info(): String = EnvironmentImpl.getString(R.string.slot_info)

    public override fun getPrecise_time(): String = EnvironmentImpl.getString(R.string.precise_time)

    public override fun getUpcoming_planner_items(): String =
        EnvironmentImpl.getString(R.string.upcoming_planner_items)

    /**
     * vard is a count passed to a plain string resource. The text does not switch forms for 0 or
     * 1, so the resource wording has to read correctly for any value.
     */
    public override fun overdue_planner_items_count(vard: Int): String =
        EnvironmentImpl.getString(R.string.overdue_planner_items_count, vard)

    public override fun getDrag_drop_to_schedule_tip(): String =
        EnvironmentImpl.getString(R.string.drag_drop_to_schedule_tip)

    public override fun getPlanner_not_scheduled_today(): String =
        EnvironmentImpl.getString(R.string.planner_not_scheduled_today)

    public override fun getPlanner_view_task(): String = EnvironmentImpl.getString(R.string.planner_view_task)

    public override fun getTitle_calendar_session_parent(): String =
        EnvironmentImpl.getString(R.string.title_calendar_session_parent)

    public override fun getInfo_calendar_session_no_parent(): String =
        EnvironmentImpl.getString(R.string.info_calendar_session_no_parent)

    public override fun getTitle_event_participants(): String =
        EnvironmentImpl.getString(R.string.title_event_participants)

    /**
     * As with the other Int members, vard goes to a plain string resource, so there is no separate
     * singular form for a count of 1.
     */
    public override fun you_have_x_todos_for_today(vard: Int): String =
        EnvironmentImpl.getString(R.string.you_have_x_todos_for_today, vard)

    public override fun getAll_day(): String = EnvironmentImpl.getString(R.string.all_day)

    /**
     * vars is the only argument after the id. The resource decides where it is placed in the
     * notice.
     */
    public override fun notify_scheduled_to_a_specific_time(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_scheduled_to_a_specific_time, vars)

    public override fun getNotify_all_calendar_sessions_are_finished(): String =
        EnvironmentImpl.getString(R.string.notify_all_calendar_sessions_are_finished)

    /**
     * This is a different resource from getNotify_all_calendar_sessions_are_finished. It takes one
     * String argument, while that one takes none.
     */
    public override fun notify_all_calendar_sessions_are_finished_detailed(vars: String):
            String = EnvironmentImpl.getString(R.string.notify_all_calendar_sessions_are_finished_detailed, vars)

    public override fun getButton_schedule_another_calendar_session(): String =
        EnvironmentImpl.getString(R.string.button_schedule_another_calendar_session)

    public override fun getCalendar_sessions_short(): String =
        EnvironmentImpl.getString(R.string.calendar_sessions_short)

    public override fun getInfo_no_calendar_session(): String =
        EnvironmentImpl.getString(R.string.info_no_calendar_session)

    public override fun getButton_add_calendar_session(): String =
        EnvironmentImpl.getString(R.string.button_add_calendar_session)

    public override fun getDuration_in_minutes(): String = EnvironmentImpl.getString(R.string.duration_in_minutes)

    public override fun getFeature_calendar_session(): String =
        EnvironmentImpl.getString(R.string.feature_calendar_session)

    /**
     * This reads a different resource from info_calendar_sessions_count below, even though both
     * take one Int. Keep each call paired with its own id when editing either.
     */
    public override fun info_number_of_sessions(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_number_of_sessions, vard)

    public override fun info_calendar_sessions_count(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_calendar_sessions_count, vard)

    public override fun getTitle_calendar_sessions(): String =
        EnvironmentImpl.getString(R.string.title_calendar_sessions)

    public override fun getTitle_base_calendar_session(): String =
        EnvironmentImpl.getString(R.string.title_base_calendar_session)

    public override fun getTitle_other_calendar_sessions(): String =
        EnvironmentImpl.getString(R.string.title_other_calendar_sessions)

    public override fun getInfo_after_number_of_days_from_base_calendar_sessions(): String =
        EnvironmentImpl.getString(R.string.info_after_number_of_days_from_base_calendar_sessions)

    /**
     * This key differs from info_after_number_of_days_from_base_calendar_sessions only by the
     * "at_least" part. Each member is tied to its own resource, so check that the pairing holds
     * when editing either.
     */
    public override fun getInfo_at_least_after_number_of_days_from_base_calendar_sessions():
            String =
        EnvironmentImpl.getString(R.string.info_at_least_after_number_of_days_from_base_calendar_sessions)

    public override fun getInfo_at_least_one_calendar_session_is_required(): String =
        EnvironmentImpl.getString(R.string.info_at_least_one_calendar_session_is_required)

    public override fun getTitle_time_spent(): String = EnvironmentImpl.getString(R.string.title_time_spent)

    public override fun getGuide_calendar_session_1(): String =
        EnvironmentImpl.getString(R.string.guide_calendar_session_1)

    public override fun getGuide_calendar_session_2(): String =
        EnvironmentImpl.getString(R.string.guide_calendar_session_2)

    public override fun getGuide_calendar_session_3(): String =
        EnvironmentImpl.getString(R.string.guide_calendar_session_3)

    public override fun getGuide_calendar_session_4(): String =
        EnvironmentImpl.getString(R.string.guide_calendar_session_4)

    public override fun getTitle_move_calendar_session(): String =
        EnvironmentImpl.getString(R.string.title_move_calendar_session)

    public override fun getTitle_new_calendar_session(): String =
        EnvironmentImpl.getString(R.string.title_new_calendar_session)

    public override fun getTitle_calendar_session_scheduling_date(): String =
        EnvironmentImpl.getString(R.string.title_calendar_session_scheduling_date)
}
