package generated

import android.content.Context
import org.torsavan.diary.R

// String lookups that read localized text from the app context and return it to callers.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Each property is a custom getter, not a stored value, so every read calls getString again
     * and resolves against this context's current configuration, such as its locale. Storing the
     * results would keep the text from the first read even after that configuration changes. The
     * class holds no state besides the context, and the strings depend on which context is passed
     * in.
     */
    override val backlog get() = context.getString(R.string.backlog)
    override val add_to_backlog get() = context.getString(R.string.add_to_backlog)
    override val my_day get() = context.getString(R.string.my_day)
    override val hide_empty_days get() = context.getString(R.string.hide_empty_days)
    override val pin_to_calendar get() = context.getString(R.string.pin_to_calendar)
    override val button_add_an_item_to_a_date get() = context.getString(R.string.button_add_an_item_to_a_date)
    override val button_add_an_item_to_another_day get() = context.getString(R.string.button_add_an_item_to_another_day)
    override val day_theme get() = context.getString(R.string.day_theme)
    override val default_time_block_self_care get() = context.getString(R.string.default_time_block_self_care)
    override val default_time_block_chores get() = context.getString(R.string.default_time_block_chores)
    override val default_day_theme_weekend get() = context.getString(R.string.default_day_theme_weekend)
    override val default_day_theme_off_work get() = context.getString(R.string.default_day_theme_off_work)
    override val default_day_theme_holiday get() = context.getString(R.string.default_day_theme_holiday)
    override val default_day_theme_vacation get() = context.getString(R.string.default_day_theme_vacation)

    override val day_block_info_short get() = context.getString(R.string.day_block_info_short)
    override val button_add_another_block get() = context.getString(R.string.button_add_another_block)
    override val button_edit_time_range get() = context.getString(R.string.button_edit_time_range)
    override val button_view_on_calendar get() = context.getString(R.string.button_view_on_calendar)
    override val title_time_range_start_time get() = context.getString(R.string.title_time_range_start_time)
    override val button_edit_day_structure get() = context.getString(R.string.button_edit_day_structure)
    override val button_add_day_block get() = context.getString(R.string.button_add_day_block)
    override val home_screen_tab_planner get() = context.getString(R.string.home_screen_tab_planner)
    override val title_day_block get() = context.getString(R.string.title_day_block)
    override val title_theme_scheduler get() = context.getString(R.string.title_theme_scheduler)
    override val title_theme_info get() = context.getString(R.string.title_theme_info)
    override val title_blocks get() = context.getString(R.string.title_blocks)
    override val button_edit_block_info get() = context.getString(R.string.button_edit_block_info)
    override val title_day_structure get() = context.getString(R.string.title_day_structure)
    override val guide_day_structure_1 get() = context.getString(R.string.guide_day_structure_1)
    override val guide_day_structure_2 get() = context.getString(R.string.guide_day_structure_2)
    override val guide_day_structure_3 get() = context.getString(R.string.guide_day_structure_3)
    override val guide_day_structure_4 get() = context.getString(R.string.guide_day_structure_4)
    override val title_themes get() = context.getString(R.string.title_themes)
    override val info_primary_item get() = context.getString(R.string.info_primary_item)
    override val notify_day_must_have_at_least_one_theme get() = context.getString(R.string.notify_day_must_have_at_least_one_theme)
    override val guide_day_theme_1 get() = context.getString(R.string.guide_day_theme_1)
    override val guide_day_theme_2 get() = context.getString(R.string.guide_day_theme_2)
    override val title_day_theme get() = context.getString(R.string.title_day_theme)
    override val title_day_theme_short get() = context.getString(R.string.title_day_theme_short)
    override val title_priority get() = context.getString(R.string.title_priority)
    override val priority_low get() = context.getString(R.string.priority_low)
    override val priority_medium get() = context.getString(R.string.priority_medium)
    override val priority_high get() = context.getString(R.string.priority_high)
    override val guide_theme_priority get() = context.getString(R.string.guide_theme_priority)
    override val button_pick_day_block get() = context.getString(R.string.button_pick_day_block)
    override val button_pick_day_theme get() = context.getString(R.string.button_pick_day_theme)
    override val title_day_themes get() = context.getString(R.string.title_day_themes)
    override val title_day_block_no_block get() = context.getString(R.string.title_day_block_no_block)
    override val title_day_themes_2 get() = context.getString(R.string.title_day_themes_2)
    override val title_day_blocks get() = context.getString(R.string.title_day_blocks)
    override val button_add_missing_day_block get() = context.getString(R.string.button_add_missing_day_block)
    override val info_day_block_not_found get() = context.getString(R.string.info_day_block_not_found)
    override val button_pick_a_month get() = context.getString(R.string.button_pick_a_month)
    override val button_pick_a_week get() = context.getString(R.string.button_pick_a_week)
    override val guide_backlog get() = context.getString(R.string.guide_backlog)
    override val guide_day_theme_3 get() = context.getString(R.string.guide_day_theme_3)
    override val guide_day_theme_4 get() = context.getString(R.string.guide_day_theme_4)
    override val info_check_planner_user_guide get() = context.getString(R.string.info_check_planner_user_guide)
    override val button_go_to_date_or_month get() = context.getString(R.string.button_go_to_date_or_month)
    override val title_day_type_weekday get() = context.getString(R.string.title_day_type_weekday)
    override val guide_setup_structure_of_your_days get() = context.getString(R.string.guide_setup_structure_of_your_days)
    override val title_next_day_of_theme get() = context.getString(R.string.title_next_day_of_theme)
    override val title_next_day_with_block get() = context.getString(R.string.title_next_day_with_block)
    override val guide_next_day_of_theme get() = context.getString(R.string.guide_next_day_of_theme)
    override val guide_next_day_with_block get() = context.getString(R.string.guide_next_day_with_block)
    /**
     * getString with arguments fills the resource's format placeholders with the values given. For
     * example, value "Work" is inserted as "Work", unchanged. The number and types of arguments
     * must match the placeholders in the resource text, otherwise formatting throws when this is
     * called rather than at build time.
     */
    override fun option_apply_changes_to_theme(value: String) = context.getString(R.string.option_apply_changes_to_theme, value)
    override val button_add_other_days get() = context.getString(R.string.button_add_other_days)
    /**
     * The count is passed as an Int into a plain string, not a quantity string, so the same
     * wording is used for every count. For example, days = 3 puts 3 into the placeholder. The
     * placeholder in the resource must accept an integer, or formatting fails at call time.
     */
    override fun info_also_apply_changes_to_other_days(days: Int) = context.getString(R.string.info_also_apply_changes_to_other_days, days)
    override val option_save_changes_to_primary_theme get() = context.getString(R.string.option_save_changes_to_primary_theme)
    override val button_add_theme get() = context.getString(R.string.button_add_theme)
    override val planner_mode_day get() = context.getString(R.string.planner_mode_day)
    override val planner_mode_week get() = context.getString(R.string.planner_mode_week)
    override val planner_mode_month get() = context.getString(R.string.planner_mode_month)
    override val info_backlog_targeted_this_week get() = context.getString(R.string.info_backlog_targeted_this_week)
    override val info_backlog_targeted_this_month get() = context.getString(R.string.info_backlog_targeted_this_month)
    override val info_no_day_theme get() = context.getString(R.string.info_no_day_theme)
    override val block_title_study get() = context.getString(R.string.block_title_study)
    override val guide_day_block get() = context.getString(R.string.guide_day_block)
    /**
     * The block description is inserted as given. An empty description still formats without error
     * and leaves that part of the message blank.
     */
    override fun message_ask_to_remove_an_empty_block(description: String) = context.getString(R.string.message_ask_to_remove_an_empty_block, description)
    override val button_remove_empty_day_blocks get() = context.getString(R.string.button_remove_empty_day_blocks)
    override val option_include_backlog get() = context.getString(R.string.option_include_backlog)
    override val text_input_hint_new_planning_item get() = context.getString(R.string.text_input_hint_new_planning_item)
    override val guide_block_time_range get() = context.getString(R.string.guide_block_time_range)
    override val title_day_planner get() = context.getString(R.string.title_day_planner)
    override val button_pick_multiple_dates get() = context.getString(R.string.button_pick_multiple_dates)
    override val info_starting_time_of_day_on_planner get() = context.getString(R.string.info_starting_time_of_day_on_planner)
    override val button_duplicate_item_to_multiple_days get() = context.getString(R.string.button_duplicate_item_to_multiple_days)
    override val guide_time_sensitive_blocks get() = context.getString(R.string.guide_time_sensitive_blocks)

    /**
     * Paired names such as disable and enable completion are separate resources, so each wording
     * must be kept in every translation.
     */
    override val action_disable_completion get() = context.getString(R.string.action_disable_completion)
    override val action_enable_completion get() = context.getString(R.string.action_enable_completion)
    override val warning_label get() = context.getString(R.string.warning_label)
    override val time_logged_invalid_dates get() = context.getString(R.string.time_logged_invalid_dates)
    override val action_unskip_dates get() = context.getString(R.string.action_unskip_dates)
    override val action_delete_time_entries get() = context.getString(R.string.action_delete_time_entries)
    /**
     * The days come in as one String, so callers must join or format the dates before the call. No
     * separators or date formatting are added here; the text is inserted exactly as passed.
     */
    override fun time_logged_skipped_or_outside_range(days: String) = context.getString(R.string.time_logged_skipped_or_outside_range, days)
    /**
     * This takes the same prebuilt days text as the function above, so callers choose the message
     * and format the list the same way for skipped dates.
     */
    override fun time_logged_on_skipped_dates(days: String) = context.getString(R.string.time_logged_on_skipped_dates, days)
    /**
     * This also takes the prebuilt days text. Only the message around the list differs from the
     * two functions above.
     */
    override fun time_logged_outside_range(days: String) = context.getString(R.string.time_logged_outside_range, days)
    override val guide_low_priority_planner_items get() = context.getString(R.string.guide_low_priority_planner_items)
    override val title_backlog_and_history_items get() = context.getString(R.string.title_backlog_and_history_items)
    override val date_picker_from_calendar get() = context.getString(R.string.date_picker_from_calendar)

    /**
     * These are plain getters like the rest, so adding a new string here also needs a matching
     * member in Strings and a matching entry in R.string, or the class does not compile.
     */
    override val add_planner_item get() = context.getString(R.string.add_planner_item)
    override val planner_items get() = context.getString(R.string.planner_items)
    override val planner_item get() = context.getString(R.string.planner_item)
}
