package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// String accessors and formatters that look up their text through EnvironmentImpl.
class StringsImpl : Strings {
    /**
     * Every property here has a custom getter and no backing field, so each read performs a fresh
     * lookup through EnvironmentImpl. The class holds no state, so any instance behaves the same.
     * A caller that stores the returned String keeps the text from the moment of that read.
     */
    override val not_now: String
        get() = EnvironmentImpl.getString(R.string.not_now)
    override val error_please_try_again: String
        get() = EnvironmentImpl.getString(R.string.error_please_try_again)
    /**
     * The caller's text is passed on unchanged as the single extra argument to
     * EnvironmentImpl.getString. An empty string is passed on too; nothing here checks or trims
     * it.
     */
    override fun something_was_added(vars: String): String =
        EnvironmentImpl.getString(R.string.something_was_added, vars)

    override fun auto_completed_via_linked_habit_subtask(vars: String): String =
        EnvironmentImpl.getString(R.string.auto_completed_via_linked_habit_subtask, vars)

    override val important_task_running: String
        get() = EnvironmentImpl.getString(R.string.important_task_running)
    override val important_task_request_stay_in_foreground: String
        get() = EnvironmentImpl.getString(R.string.important_task_request_stay_in_foreground)
    override val info: String
        get() = EnvironmentImpl.getString(R.string.info)
    override val loading: String
        get() = EnvironmentImpl.getString(R.string.loading)
    override val view_container: String
        get() = EnvironmentImpl.getString(R.string.view_container)
    override val date: String
        get() = EnvironmentImpl.getString(R.string.date)
    override val another_day: String
        get() = EnvironmentImpl.getString(R.string.another_day)
    override val need_to_delete_the_comment_first_before_deleting_an_item: String
        get() = EnvironmentImpl.getString(R.string.need_to_delete_the_comment_first_before_deleting_an_item)
    /**
     * The count goes to EnvironmentImpl.getString as it is. Zero, negative or very large values
     * are not clamped or rejected in this class.
     */
    override fun x_more_items(vard: Int): String =
        EnvironmentImpl.getString(R.string.x_more_items, vard)

    override val color: String
        get() = EnvironmentImpl.getString(R.string.color)
    override fun week_start_with(vars: String): String =
        EnvironmentImpl.getString(R.string.week_start_with, vars)

    override val morning: String
        get() = EnvironmentImpl.getString(R.string.morning)
    override val hours: String
        get() = EnvironmentImpl.getString(R.string.hours)
    override val minutes: String
        get() = EnvironmentImpl.getString(R.string.minutes)
    override val date_and_time: String
        get() = EnvironmentImpl.getString(R.string.date_and_time)
    override val copy_text: String
        get() = EnvironmentImpl.getString(R.string.copy_text)
    override val copied: String
        get() = EnvironmentImpl.getString(R.string.copied)
    override val ended: String
        get() = EnvironmentImpl.getString(R.string.ended)
    override val all: String
        get() = EnvironmentImpl.getString(R.string.all)
    /**
     * The day count is passed through without a range check, so any sign handling depends only on
     * the resource text.
     */
    override fun plus_days_brief(vard: Int): String =
        EnvironmentImpl.getString(R.string.plus_days_brief, vard)

    override fun added_to(vars: String): String =
        EnvironmentImpl.getString(R.string.added_to, vars)

    override fun unarchived_something(vars: String): String =
        EnvironmentImpl.getString(R.string.unarchived_something, vars)

    override fun archived_something(vars: String): String =
        EnvironmentImpl.getString(R.string.archived_something, vars)

    override fun pinned_something(vars: String): String =
        EnvironmentImpl.getString(R.string.pinned_something, vars)

    override fun unpinned_something(vars: String): String =
        EnvironmentImpl.getString(R.string.unpinned_something, vars)

    /**
     * This reads a different resource ID from info_preparing_data further down, so the two texts
     * are stored and translated separately. Editing one leaves the other unchanged.
     */
    override val preparing_data_notice: String
        get() = EnvironmentImpl.getString(R.string.preparing_data_notice)
    /**
     * This is separate from info_might_take_a_few_minutes. Each has its own resource ID, so their
     * wording can drift apart.
     */
    override val might_take_a_few_minutes: String
        get() = EnvironmentImpl.getString(R.string.might_take_a_few_minutes)
    override val network_error_message: String
        get() = EnvironmentImpl.getString(R.string.network_error_message)
    override val uncheck: String
        get() = EnvironmentImpl.getString(R.string.uncheck)
    override val last_week: String
        get() = EnvironmentImpl.getString(R.string.last_week)
    override val last_month: String
        get() = EnvironmentImpl.getString(R.string.last_month)
    override val day_range_all_time: String
        get() = EnvironmentImpl.getString(R.string.day_range_all_time)
    override val disconnect: String
        get() = EnvironmentImpl.getString(R.string.disconnect)
    override val reconnect: String
        get() = EnvironmentImpl.getString(R.string.reconnect)
    override val unpin: String
        get() = EnvironmentImpl.getString(R.string.unpin)
    override val show_more: String
        get() = EnvironmentImpl.getString(R.string.show_more)
    override val show_for_today_only: String
        get() = EnvironmentImpl.getString(R.string.show_for_today_only)
    override val next_day: String
        get() = EnvironmentImpl.getString(R.string.next_day)
    override val add_new: String
        get() = EnvironmentImpl.getString(R.string.add_new)
    override val brief_name: String
        get() = EnvironmentImpl.getString(R.string.brief_name)
    override val options: String
        get() = EnvironmentImpl.getString(R.string.options)
    override val single_choice: String
        get() = EnvironmentImpl.getString(R.string.single_choice)
    /**
     * This is a different resource from action_edit_group, so menu actions and titles can be
     * reworded independently.
     */
    override val edit_group: String
        get() = EnvironmentImpl.getString(R.string.edit_group)
    override val history: String
        get() = EnvironmentImpl.getString(R.string.history)
    override val copy: String
        get() = EnvironmentImpl.getString(R.string.copy)
    override val untitled: String
        get() = EnvironmentImpl.getString(R.string.untitled)
    override val create_new: String
        get() = EnvironmentImpl.getString(R.string.create_new)
    override val or_from_templates: String
        get() = EnvironmentImpl.getString(R.string.or_from_templates)
    override val view_info: String
        get() = EnvironmentImpl.getString(R.string.view_info)
    override val edit_info: String
        get() = EnvironmentImpl.getString(R.string.edit_info)

    override fun notify_x_created(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_x_created, vars)

    override fun notify_x_saved(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_x_saved, vars)

    override val add_section: String
        get() = EnvironmentImpl.getString(R.string.add_section)
    override val days_range: String
        get() = EnvironmentImpl.getString(R.string.days_range)
    override val section_title: String
        get() = EnvironmentImpl.getString(R.string.section_title)
    override fun moved_to(vars: String): String =
        EnvironmentImpl.getString(R.string.moved_to, vars)

    /**
     * Unlike date_range_next_x_days, this names the past direction. The direction comes from which
     * accessor is called, not from the sign of the value.
     */
    override fun last_x_days(vard: Int): String =
        EnvironmentImpl.getString(R.string.last_x_days, vard)

    /**
     * action_open and button_open read separate resource IDs. Changing one leaves the other
     * unchanged.
     */
    override val action_open: String
        get() = EnvironmentImpl.getString(R.string.action_open)
    override val no_result: String
        get() = EnvironmentImpl.getString(R.string.no_result)
    override val name: String
        get() = EnvironmentImpl.getString(R.string.name)
    /**
     * The property name ends in an underscore, but the resource it reads is R.string.favorite.
     * Nothing else here ties the two names together, so renaming either side must keep this
     * mapping by hand.
     */
    override val favorite_: String
        get() = EnvironmentImpl.getString(R.string.favorite)
    override val button_open: String
        get() = EnvironmentImpl.getString(R.string.button_open)

    /**
     * This is separate from notify_x_created and something_was_added. Each resolves its own
     * resource ID even where the wording may match.
     */
    override fun notify_added_something(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_added_something, vars)

    override fun notify_saved_something(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_saved_something, vars)

    override val all_done: String
        get() = EnvironmentImpl.getString(R.string.all_done)
    override val edit_date_and_time: String
        get() = EnvironmentImpl.getString(R.string.edit_date_and_time)
    override val upcoming: String
        get() = EnvironmentImpl.getString(R.string.upcoming)
    override val action_duplicate: String
        get() = EnvironmentImpl.getString(R.string.action_duplicate)
    override val action_edit_group: String
        get() = EnvironmentImpl.getString(R.string.action_edit_group)
    override val action_set_end_date: String
        get() = EnvironmentImpl.getString(R.string.action_set_end_date)

    /**
     * The date arrives as an already formatted String, so its display format is decided by the
     * caller, not by this class.
     */
    override fun until_date_x(vars: String): String =
        EnvironmentImpl.getString(R.string.until_date_x, vars)

    /**
     * notify_saved, notify_x_saved and notify_saved_something are three distinct resource IDs.
     * Only the last two take a caller value, as the one extra argument.
     */
    override val notify_saved: String
        get() = EnvironmentImpl.getString(R.string.notify_saved)
    override val button_enter_input: String
        get() = EnvironmentImpl.getString(R.string.button_enter_input)
    override val button_tap_to_find: String
        get() = EnvironmentImpl.getString(R.string.button_tap_to_find)
    override val others: String
        get() = EnvironmentImpl.getString(R.string.others)
    override val button_config: String
        get() = EnvironmentImpl.getString(R.string.button_config)
    override val button_none: String
        get() = EnvironmentImpl.getString(R.string.button_none)
    override val button_move: String
        get() = EnvironmentImpl.getString(R.string.button_move)
    /**
     * title_cant_be_empty, notify_cant_be_empty and notify_something_cant_be_empty are separate
     * resources. Only the last receives the caller's text.
     */
    override val title_cant_be_empty: String
        get() = EnvironmentImpl.getString(R.string.title_cant_be_empty)
    override val button_move_to: String
        get() = EnvironmentImpl.getString(R.string.button_move_to)
    override val button_show_archives: String
        get() = EnvironmentImpl.getString(R.string.button_show_archives)
    override val button_hide_archives: String
        get() = EnvironmentImpl.getString(R.string.button_hide_archives)
    override val please_finish_setting_up: String
        get() = EnvironmentImpl.getString(R.string.please_finish_setting_up)
    override val need_setup: String
        get() = EnvironmentImpl.getString(R.string.need_setup)
    override val button_reset: String
        get() = EnvironmentImpl.getString(R.string.button_reset)

    /**
     * The item type name is supplied by the caller and substituted as is, with no case change.
     */
    override fun button_create_new_item_of(vars: String): String =
        EnvironmentImpl.getString(R.string.button_create_new_item_of, vars)

    override fun button_add_something(vars: String): String =
        EnvironmentImpl.getString(R.string.button_add_something, vars)

    override val button_select_all: String
        get() = EnvironmentImpl.getString(R.string.button_select_all)

    /**
     * The number shown is whatever the caller counted; this class does not check it against the
     * items actually processed.
     */
    override fun notify_operation_done_for_number_of_items(vard: Int): String =
        EnvironmentImpl.getString(R.string.notify_operation_done_for_number_of_items, vard)

    override val button_replace: String
        get() = EnvironmentImpl.getString(R.string.button_replace)

    override fun no_item_of_type(vars: String): String =
        EnvironmentImpl.getString(R.string.no_item_of_type, vars)

    override val button_edit_and_add: String
        get() = EnvironmentImpl.getString(R.string.button_edit_and_add)

    override fun view_something(vars: String): String =
        EnvironmentImpl.getString(R.string.view_something, vars)

    override val button_copy_from_history: String
        get() = EnvironmentImpl.getString(R.string.button_copy_from_history)
    override val notify_updated: String
        get() = EnvironmentImpl.getString(R.string.notify_updated)
    override val button_hide: String
        get() = EnvironmentImpl.getString(R.string.button_hide)
    override val button_skip: String
        get() = EnvironmentImpl.getString(R.string.button_skip)
    override val button_ignore: String
        get() = EnvironmentImpl.getString(R.string.button_ignore)
    override val confirm_removal: String
        get() = EnvironmentImpl.getString(R.string.confirm_removal)
    override val create_new_item_record_tab_title: String
        get() = EnvironmentImpl.getString(R.string.create_new_item_record_tab_title)
    override val create_new_item_plan_tab_title: String
        get() = EnvironmentImpl.getString(R.string.create_new_item_plan_tab_title)
    override val title_basic_info: String
        get() = EnvironmentImpl.getString(R.string.title_basic_info)
    override val title_item_type: String
        get() = EnvironmentImpl.getString(R.string.title_item_type)
    override val info_item_not_found: String
        get() = EnvironmentImpl.getString(R.string.info_item_not_found)
    override val title_target_item: String
        get() = EnvironmentImpl.getString(R.string.title_target_item)
    override val title_target_time: String
        get() = EnvironmentImpl.getString(R.string.title_target_time)
    override val info_no_target: String
        get() = EnvironmentImpl.getString(R.string.info_no_target)
    override val button_swap: String
        get() = EnvironmentImpl.getString(R.string.button_swap)
    override val notify_cant_delete_default_item: String
        get() = EnvironmentImpl.getString(R.string.notify_cant_delete_default_item)
    override val button_enter_value: String
        get() = EnvironmentImpl.getString(R.string.button_enter_value)
    override val emoji: String
        get() = EnvironmentImpl.getString(R.string.emoji)
    override val notify_emoji_is_too_long: String
        get() = EnvironmentImpl.getString(R.string.notify_emoji_is_too_long)
    override val info_no_valid_date: String
        get() = EnvironmentImpl.getString(R.string.info_no_valid_date)
    override val notify_invalid: String
        get() = EnvironmentImpl.getString(R.string.notify_invalid)
    override val notify_invalid_input: String
        get() = EnvironmentImpl.getString(R.string.notify_invalid_input)
    override val info_preparing_data: String
        get() = EnvironmentImpl.getString(R.string.info_preparing_data)
    override val info_might_take_a_few_minutes: String
        get() = EnvironmentImpl.getString(R.string.info_might_take_a_few_minutes)
    override val notify_cant_be_empty: String
        get() = EnvironmentImpl.getString(R.string.notify_cant_be_empty)

    /**
     * The time text is built by the caller and inserted as given; no date parsing or formatting
     * happens here.
     */
    override fun info_after_a_specific_time(vars: String): String =
        EnvironmentImpl.getString(R.string.info_after_a_specific_time, vars)

    override val button_set_target_time: String
        get() = EnvironmentImpl.getString(R.string.button_set_target_time)
    override val info_target_time: String
        get() = EnvironmentImpl.getString(R.string.info_target_time)
    override val info_no_target_time: String
        get() = EnvironmentImpl.getString(R.string.info_no_target_time)

    override fun date_range_next_x_days(vard: Int): String =
        EnvironmentImpl.getString(R.string.date_range_next_x_days, vard)

    override val date_range_custom_range: String
        get() = EnvironmentImpl.getString(R.string.date_range_custom_range)
    override val title_upcoming_items: String
        get() = EnvironmentImpl.getString(R.string.title_upcoming_items)
    override val title_unknown_date_items: String
        get() = EnvironmentImpl.getString(R.string.title_unknown_date_items)
    override val guide_unknown_date_items: String
        get() = EnvironmentImpl.getString(R.string.guide_unknown_date_items)

    /**
     * Only the limit value is handed to the lookup. This class neither enforces the limit nor
     * compares it with a current count.
     */
    override fun notify_max_items_count_limit(vard: Int): String =
        EnvironmentImpl.getString(R.string.notify_max_items_count_limit, vard)

    override val title_default_value: String
        get() = EnvironmentImpl.getString(R.string.title_default_value)

    override fun notify_something_cant_be_empty(vars: String): String =
        EnvironmentImpl.getString(R.string.notify_something_cant_be_empty, vars)

    override val info_no_filter: String
        get() = EnvironmentImpl.getString(R.string.info_no_filter)
    override val info_invalid_setup: String
        get() = EnvironmentImpl.getString(R.string.info_invalid_setup)
    override val info_low_priority: String
        get() = EnvironmentImpl.getString(R.string.info_low_priority)
    override val info_unavailable: String
        get() = EnvironmentImpl.getString(R.string.info_unavailable)
    override val button_view_date: String
        get() = EnvironmentImpl.getString(R.string.button_view_date)
    override val title_creation_time: String
        get() = EnvironmentImpl.getString(R.string.title_creation_time)
    override val info_no_content: String
        get() = EnvironmentImpl.getString(R.string.info_no_content)

    /**
     * The accessor chosen fixes the direction: before or from now, months or weeks. A negative
     * value is still passed unchanged rather than flipped to the other direction.
     */
    override fun info_x_months_before(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_x_months_before, vard)

    override fun info_x_months_from_now(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_x_months_from_now, vard)

    override fun info_x_weeks_before(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_x_weeks_before, vard)

    override fun info_x_weeks_from_now(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_x_weeks_from_now, vard)

    /**
     * No matching days-before accessor exists in this class. Past day offsets here are covered
     * only by last_x_days.
     */
    override fun info_x_days_from_now(vard: Int): String =
        EnvironmentImpl.getString(R.string.info_x_days_from_now, vard)

    override val confirm_reverse_all_changes: String
        get() = EnvironmentImpl.getString(R.string.confirm_reverse_all_changes)
    override val notify_switched_to_view_mode: String
        get() = EnvironmentImpl.getString(R.string.notify_switched_to_view_mode)
    override val notify_switched_to_edit_mode: String
        get() = EnvironmentImpl.getString(R.string.notify_switched_to_edit_mode)
    override val notify_saving_short: String
        get() = EnvironmentImpl.getString(R.string.notify_saving_short)

}
