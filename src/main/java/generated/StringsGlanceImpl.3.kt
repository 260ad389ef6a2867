package generated

import android.content.Context
import org.torsavan.diary.R

// Implements the Strings interface by reading each text from the Android resources.
class StringsGlanceImpl(private val context: Context) : Strings {

    override val section_title: String
        get() = context.getString(R.string.section_title)

    /**
     * vars is formatted into the resource with String.format. For example, a resource "Moved to
     * %s" with "Work" gives "Moved to Work". A resource with no placeholder drops the argument
     * without error. A resource with two placeholders throws MissingFormatArgumentException here.
     */
    override fun moved_to(vars: String): String {
        return context.getString(R.string.moved_to, vars)
    }

    /**
     * vard is formatted with the locale of the context's configuration, so digits follow that
     * locale. The resource's placeholder must accept an Int, such as %d or %s. A conversion like
     * %f throws IllegalFormatConversionException when this is called.
     */
    override fun last_x_days(vard: Int): String {
        return context.getString(R.string.last_x_days, vard)
    }

    override val action_open: String
        get() = context.getString(R.string.action_open)

    override val no_result: String
        get() = context.getString(R.string.no_result)

    override val name: String
        get() = context.getString(R.string.name)

    /**
     * The property name ends in an underscore but reads R.string.favorite. The two names differ,
     * so searching for one will not find the other.
     */
    override val favorite_: String
        get() = context.getString(R.string.favorite)

    override val button_open: String
        get() = context.getString(R.string.button_open)

    /**
     * The resource must hold a string-compatible placeholder. %d given a String throws
     * IllegalFormatConversionException at call time, not at build time.
     */
    override fun notify_added_something(vars: String): String {
        return context.getString(R.string.notify_added_something, vars)
    }

    override fun notify_saved_something(vars: String): String {
        return context.getString(R.string.notify_saved_something, vars)
    }

    override val all_done: String
        get() = context.getString(R.string.all_done)

    override val edit_date_and_time: String
        get() = context.getString(R.string.edit_date_and_time)

    override val upcoming: String
        get() = context.getString(R.string.upcoming)

    override val action_duplicate: String
        get() = context.getString(R.string.action_duplicate)

    override val action_edit_group: String
        get() = context.getString(R.string.action_edit_group)

    override val action_set_end_date: String
        get() = context.getString(R.string.action_set_end_date)

    override fun until_date_x(vars: String): String {
        return context.getString(R.string.until_date_x, vars)
    }

    override val notify_saved: String
        get() = context.getString(R.string.notify_saved)

    override val button_enter_input: String
        get() = context.getString(R.string.button_enter_input)

    override val button_tap_to_find: String
        get() = context.getString(R.string.button_tap_to_find)

    override val others: String
        get() = context.getString(R.string.others)

    override val button_config: String
        get() = context.getString(R.string.button_config)

    override val button_none: String
        get() = context.getString(R.string.button_none)

    override val button_move: String
        get() = context.getString(R.string.button_move)

    override val title_cant_be_empty: String
        get() = context.getString(R.string.title_cant_be_empty)

    override val button_move_to: String
        get() = context.getString(R.string.button_move_to)

    override val button_show_archives: String
        get() = context.getString(R.string.button_show_archives)

    override val button_hide_archives: String
        get() = context.getString(R.string.button_hide_archives)

    override val please_finish_setting_up: String
        get() = context.getString(R.string.please_finish_setting_up)

    override val need_setup: String
        get() = context.getString(R.string.need_setup)

    override val button_reset: String
        get() = context.getString(R.string.button_reset)

    override fun button_create_new_item_of(vars: String): String {
        return context.getString(R.string.button_create_new_item_of, vars)
    }

    override fun button_add_something(vars: String): String {
        return context.getString(R.string.button_add_something, vars)
    }

    override val button_select_all: String
        get() = context.getString(R.string.button_select_all)

    /**
     * For example, a resource "Done for %d items" with 5 gives "Done for 5 items". getString
     * applies no plural rules, so the same text is used for every count, including 0 and 1.
     */
    override fun notify_operation_done_for_number_of_items(vard: Int): String {
        return context.getString(R.string.notify_operation_done_for_number_of_items, vard)
    }

    override val button_replace: String
        get() = context.getString(R.string.button_replace)

    override fun no_item_of_type(vars: String): String {
        return context.getString(R.string.no_item_of_type, vars)
    }

    override val button_edit_and_add: String
        get() = context.getString(R.string.button_edit_and_add)

    override fun view_something(vars: String): String {
        return context.getString(R.string.view_something, vars)
    }

    override val button_copy_from_history: String
        get() = context.getString(R.string.button_copy_from_history)

    override val notify_updated: String
        get() = context.getString(R.string.notify_updated)

    override val button_hide: String
        get() = context.getString(R.string.button_hide)

    override val button_skip: String
        get() = context.getString(R.string.button_skip)

    override val button_ignore: String
        get() = context.getString(R.string.button_ignore)

    override val confirm_removal: String
        get() = context.getString(R.string.confirm_removal)

    override val create_new_item_record_tab_title: String
        get() = context.getString(R.string.create_new_item_record_tab_title)

    override val create_new_item_plan_tab_title: String
        get() = context.getString(R.string.create_new_item_plan_tab_title)

    override val title_basic_info: String
        get() = context.getString(R.string.title_basic_info)

    override val title_item_type: String
        get() = context.getString(R.string.title_item_type)

    override val info_item_not_found: String
        get() = context.getString(R.string.info_item_not_found)

    override val title_target_item: String
        get() = context.getString(R.string.title_target_item)

    override val title_target_time: String
        get() = context.getString(R.string.title_target_time)

    override val info_no_target: String
        get() = context.getString(R.string.info_no_target)

    override val button_swap: String
        get() = context.getString(R.string.button_swap)

    override val notify_cant_delete_default_item: String
        get() = context.getString(R.string.notify_cant_delete_default_item)

    override val button_enter_value: String
        get() = context.getString(R.string.button_enter_value)

    override val emoji: String
        get() = context.getString(R.string.emoji)

    override val notify_emoji_is_too_long: String
        get() = context.getString(R.string.notify_emoji_is_too_long)

    override val info_no_valid_date: String
        get() = context.getString(R.string.info_no_valid_date)

    override val notify_invalid: String
        get() = context.getString(R.string.notify_invalid)

    override val notify_invalid_input: String
        get() = context.getString(R.string.notify_invalid_input)

    override val info_preparing_data: String
        get() = context.getString(R.string.info_preparing_data)

    override val info_might_take_a_few_minutes: String
        get() = context.getString(R.string.info_might_take_a_few_minutes)

    override val notify_cant_be_empty: String
        get() = context.getString(R.string.notify_cant_be_empty)

    override fun info_after_a_specific_time(vars: String): String {
        return context.getString(R.string.info_after_a_specific_time, vars)
    }

    override val button_set_target_time: String
        get() = context.getString(R.string.button_set_target_time)

    override val info_target_time: String
        get() = context.getString(R.string.info_target_time)

    override val info_no_target_time: String
        get() = context.getString(R.string.info_no_target_time)

    /**
     * The Int is inserted as given. A negative value prints with its minus sign, because nothing
     * here checks the range.
     */
    override fun date_range_next_x_days(vard: Int): String {
        return context.getString(R.string.date_range_next_x_days, vard)
    }

    override val date_range_custom_range: String
        get() = context.getString(R.string.date_range_custom_range)

    override val title_upcoming_items: String
        get() = context.getString(R.string.title_upcoming_items)

    override val title_unknown_date_items: String
        get() = context.getString(R.string.title_unknown_date_items)

    override val guide_unknown_date_items: String
        get() = context.getString(R.string.guide_unknown_date_items)

    /**
     * The limit is passed through to the text unchanged. Which limit is enforced is decided by the
     * caller, not here.
     */
    override fun notify_max_items_count_limit(vard: Int): String {
        return context.getString(R.string.notify_max_items_count_limit, vard)
    }

    override val title_default_value: String
        get() = context.getString(R.string.title_default_value)

    override fun notify_something_cant_be_empty(vars: String): String {
        return context.getString(R.string.notify_something_cant_be_empty, vars)
    }

    override val info_no_filter: String
        get() = context.getString(R.string.info_no_filter)

    override val info_invalid_setup: String
        get() = context.getString(R.string.info_invalid_setup)

    override val info_low_priority: String
        get() = context.getString(R.string.info_low_priority)

    override val info_unavailable: String
        get() = context.getString(R.string.info_unavailable)

    override val button_view_date: String
        get() = context.getString(R.string.button_view_date)

    override val title_creation_time: String
        get() = context.getString(R.string.title_creation_time)

    override val info_no_content: String
        get() = context.getString(R.string.info_no_content)

    /**
     * Past and future offsets use separate resources, so the caller picks the direction and passes
     * a count such as 2. This method does not flip the sign.
     */
    override fun info_x_months_before(vard: Int): String {
        return context.getString(R.string.info_x_months_before, vard)
    }

    /**
     * Together with info_x_months_before, one of the pair is chosen by the caller. Both take the
     * same Int argument form.
     */
    override fun info_x_months_from_now(vard: Int): String {
        return context.getString(R.string.info_x_months_from_now, vard)
    }

    override fun info_x_weeks_before(vard: Int): String {
        return context.getString(R.string.info_x_weeks_before, vard)
    }

    override fun info_x_weeks_from_now(vard: Int): String {
        return context.getString(R.string.info_x_weeks_from_now, vard)
    }

    override fun info_x_days_from_now(vard: Int): String {
        return context.getString(R.string.info_x_days_from_now, vard)
    }

    override val confirm_reverse_all_changes: String
        get() = context.getString(R.string.confirm_reverse_all_changes)

    override val notify_switched_to_view_mode: String
        get() = context.getString(R.string.notify_switched_to_view_mode)

    override val notify_switched_to_edit_mode: String
        get() = context.getString(R.string.notify_switched_to_edit_mode)

    override val notify_saving_short: String
        get() = context.getString(R.string.notify_saving_short)

    override val title_suggestions: String
        get() = context.getString(R.string.title_suggestions)

    override val info_read_only_item: String
        get() = context.getString(R.string.info_read_only_item)

    override val notify_cant_add_comment_to_an_empty_item: String
        get() = context.getString(R.string.notify_cant_add_comment_to_an_empty_item)

    override val button_go_to: String
        get() = context.getString(R.string.button_go_to)

    override val button_rotate: String
        get() = context.getString(R.string.button_rotate)

    override val title_featured_items: String
        get() = context.getString(R.string.title_featured_items)

    override fun button_add_to_something(vars: String): String {
        return context.getString(R.string.button_add_to_something, vars)
    }

    override fun button_select_something(vars: String): String {
        return context.getString(R.string.button_select_something, vars)
    }

    override fun button_move_to_somewhere(vars: String): String {
        return context.getString(R.string.button_move_to_somewhere, vars)
    }

    override val title_filters: String
        get() = context.getString(R.string.title_filters)

    /**
     * vars is placed verbatim into the message. Any % characters inside vars are not treated as
     * format specifiers, because only the resource itself is the format string.
     */
    override fun message_ask_to_remove_something(vars: String): String {
        return context.getString(R.string.message_ask_to_remove_something, vars)
    }
}
