package generated

import android.content.Context
import org.torsavan.diary.R

// String lookups that read text from the app's resources through the context,
// with and without format arguments.
class StringsGlanceImpl(private val context: Context) : Strings {

    /**
     * vars is the only format argument. If the resource has no placeholder, String.format ignores
     * the extra argument. If it has a %d placeholder, the call throws
     * IllegalFormatConversionException.
     */
    override fun button_remove_something(vars: String): String {
        return context.getString(R.string.button_remove_something, vars)
    }

    /**
     * This uses getString, not getQuantityString, so the wording is the same for 0, 1 or 5. The
     * number is formatted by String.format with the context's locale, so the digits may be
     * localized.
     */
    override fun info_item_count(vard: Int): String {
        return context.getString(R.string.info_item_count, vard)
    }

    /**
     * This is a property with a getter, not a stored value, so each read returns the text for the
     * context's current configuration.
     */
    override val button_pick_a_year: String
        get() = context.getString(R.string.button_pick_a_year)
    override val button_remove_from_history: String
        get() = context.getString(R.string.button_remove_from_history)
    override val any_item_short: String
        get() = context.getString(R.string.any_item_short)
    /**
     * vars is inserted as given, not escaped. A '%' inside vars is safe because only the resource
     * text is parsed as the format.
     */
    override fun notify_unable_to_convert_to_something(vars: String): String {
        return context.getString(R.string.notify_unable_to_convert_to_something, vars)
    }

    /**
     * This is a plain getString with no plural selection, so the noun form does not change with
     * vard. Negative values are formatted as they are.
     */
    override fun days_count(vard: Int): String {
        return context.getString(R.string.days_count, vard)
    }

    override fun day_ordinal(vard: Int): String {
        return context.getString(R.string.day_ordinal, vard)
    }

    override fun streaks_count(vard: Int): String {
        return context.getString(R.string.streaks_count, vard)
    }

    override val action_convert: String
        get() = context.getString(R.string.action_convert)
    override val info_no_upcoming_items: String
        get() = context.getString(R.string.info_no_upcoming_items)
    override val info_no_items_from_history: String
        get() = context.getString(R.string.info_no_items_from_history)
    override val action_convert_to: String
        get() = context.getString(R.string.action_convert_to)
    override val action_pick_random_item: String
        get() = context.getString(R.string.action_pick_random_item)
    override val action_pick_color: String
        get() = context.getString(R.string.action_pick_color)
    /**
     * An empty vars still formats, leaving the surrounding resource text with nothing in the
     * placeholder.
     */
    override fun info_no_favorite_items_of_type(vars: String): String {
        return context.getString(R.string.info_no_favorite_items_of_type, vars)
    }

    override fun action_view_all_items_of_type(vars: String): String {
        return context.getString(R.string.action_view_all_items_of_type, vars)
    }

    override fun title_default_item_of_type(vars: String): String {
        return context.getString(R.string.title_default_item_of_type, vars)
    }

    /**
     * The resource text must have an integer placeholder for vard. A string placeholder such as %s
     * still accepts it, but %f throws when this is called.
     */
    override fun number_of_remaining_days(vard: Int): String {
        return context.getString(R.string.number_of_remaining_days, vard)
    }

    override fun info_count_of_something(vars: String): String {
        return context.getString(R.string.info_count_of_something, vars)
    }

    override fun info_streak_of_something(vars: String): String {
        return context.getString(R.string.info_streak_of_something, vars)
    }

    override val info_number_of_days: String
        get() = context.getString(R.string.info_number_of_days)
    override val list_of_item: String
        get() = context.getString(R.string.list_of_item)
    override val info_success: String
        get() = context.getString(R.string.info_success)
    /**
     * The arguments fill the placeholders in order: var1d goes to the first and var2d to the
     * second. For example, (3, 10) puts 3 before 10, unless the resource uses explicit positions
     * such as %2$d to reorder them for a language.
     */
    override fun info_completed_item_count_of_total(var1d: Int, var2d: Int): String {
        return context.getString(R.string.info_completed_item_count_of_total, var1d, var2d)
    }

    /**
     * Both counts are passed as given. Nothing here checks that var1d is at most var2d, so (12, 7)
     * formats as it is.
     */
    override fun info_day_count_of_total(var1d: Int, var2d: Int): String {
        return context.getString(R.string.info_day_count_of_total, var1d, var2d)
    }

    override val action_set_parent: String
        get() = context.getString(R.string.action_set_parent)
    /**
     * This is the same single-argument pattern as button_remove_something, so the resource's
     * placeholder must accept a String.
     */
    override fun button_save_something(vars: String): String {
        return context.getString(R.string.button_save_something, vars)
    }

    override val button_delete_all: String
        get() = context.getString(R.string.button_delete_all)
    override val range_next_x_days: String
        get() = context.getString(R.string.range_next_x_days)
    override val range_last_x_days: String
        get() = context.getString(R.string.range_last_x_days)
    override val range_this_and_next_week: String
        get() = context.getString(R.string.range_this_and_next_week)
    override val this_year: String
        get() = context.getString(R.string.this_year)
    override val next_year: String
        get() = context.getString(R.string.next_year)
    override val last_year: String
        get() = context.getString(R.string.last_year)
    override val range_since_starting_date: String
        get() = context.getString(R.string.range_since_starting_date)
    override fun notify_pinned_item_to_something(vars: String): String {
        return context.getString(R.string.notify_pinned_item_to_something, vars)
    }

    override val action_group_by: String
        get() = context.getString(R.string.action_group_by)
    override fun action_edit_something(vars: String): String {
        return context.getString(R.string.action_edit_something, vars)
    }

    override val action_pin_item: String
        get() = context.getString(R.string.action_pin_item)
    override val action_clear_all: String
        get() = context.getString(R.string.action_clear_all)
    override fun notify_also_added_items(vars: String): String {
        return context.getString(R.string.notify_also_added_items, vars)
    }

    override val title_after_date: String
        get() = context.getString(R.string.title_after_date)
    override val action_view_item_in_container: String
        get() = context.getString(R.string.action_view_item_in_container)
    override fun title_all_items_of_type(vars: String): String {
        return context.getString(R.string.title_all_items_of_type, vars)
    }

    override fun notify_please_save_something_first(vars: String): String {
        return context.getString(R.string.notify_please_save_something_first, vars)
    }

    override val url_link: String
        get() = context.getString(R.string.url_link)
    override val hint_type_to_search: String
        get() = context.getString(R.string.hint_type_to_search)
    override val text_action_cut: String
        get() = context.getString(R.string.text_action_cut)
    override val text_action_copy: String
        get() = context.getString(R.string.text_action_copy)
    override val text_action_copy_as_markdown: String
        get() = context.getString(R.string.text_action_copy_as_markdown)
    override val text_action_paste: String
        get() = context.getString(R.string.text_action_paste)
    override val text_action_highlight: String
        get() = context.getString(R.string.text_action_highlight)
    override val text_style_bold: String
        get() = context.getString(R.string.text_style_bold)
    override val text_style_italic: String
        get() = context.getString(R.string.text_style_italic)
    override val text_style_underline: String
        get() = context.getString(R.string.text_style_underline)
    override val text_style_strikethrough: String
        get() = context.getString(R.string.text_style_strikethrough)
    /**
     * The heading level is not range-checked here, so any Int, including 0 or 99, is formatted
     * into the text.
     */
    override fun text_style_heading_level(vard: Int): String {
        return context.getString(R.string.text_style_heading_level, vard)
    }

    override val text_style_normal_text: String
        get() = context.getString(R.string.text_style_normal_text)
    override val text_style_quote: String
        get() = context.getString(R.string.text_style_quote)
    override val text_style_code: String
        get() = context.getString(R.string.text_style_code)
    override val text_style_bullet_list: String
        get() = context.getString(R.string.text_style_bullet_list)
    override val text_style_numbered_list: String
        get() = context.getString(R.string.text_style_numbered_list)
    override val text_style_checklist: String
        get() = context.getString(R.string.text_style_checklist)
    override val text_style_inline_code: String
        get() = context.getString(R.string.text_style_inline_code)
    override val text_style_subscript: String
        get() = context.getString(R.string.text_style_subscript)
    override val text_style_superscript: String
        get() = context.getString(R.string.text_style_superscript)
    override val option_include_nested_items: String
        get() = context.getString(R.string.option_include_nested_items)
    override val notify_discarded: String
        get() = context.getString(R.string.notify_discarded)
    override fun recent_item_of_type(vars: String): String {
        return context.getString(R.string.recent_item_of_type, vars)
    }

    override val button_sort: String
        get() = context.getString(R.string.button_sort)
    override val sort_option_order: String
        get() = context.getString(R.string.sort_option_order)
    override val title_filter_by_archiving_states: String
        get() = context.getString(R.string.title_filter_by_archiving_states)
    override val archive_filter_option_non_archived: String
        get() = context.getString(R.string.archive_filter_option_non_archived)
    override fun reorder_something(vars: String): String {
        return context.getString(R.string.reorder_something, vars)
    }

    override fun confirm_remove_something_from_selected_items(vars: String): String {
        return context.getString(R.string.confirm_remove_something_from_selected_items, vars)
    }

    override val title_section: String
        get() = context.getString(R.string.title_section)
    override val info_item_completable: String
        get() = context.getString(R.string.info_item_completable)
    override val button_select_destination_to_move_to: String
        get() = context.getString(R.string.button_select_destination_to_move_to)
    override val str: String
        get() = context.getString(R.string.str)
    override val comments_empty: String
        get() = context.getString(R.string.comments_empty)
    override val button_add_next: String
        get() = context.getString(R.string.button_add_next)
    override val info_item_already_displayed_above: String
        get() = context.getString(R.string.info_item_already_displayed_above)
    override val notify_operation_started: String
        get() = context.getString(R.string.notify_operation_started)
    override val button_reindex_all: String
        get() = context.getString(R.string.button_reindex_all)
    override val guide_reindex_all: String
        get() = context.getString(R.string.guide_reindex_all)
    override val type_filter_all_types: String
        get() = context.getString(R.string.type_filter_all_types)
    override val sort_option_modified_date: String
        get() = context.getString(R.string.sort_option_modified_date)
    override val notify_cant_mix_pinned_and_unpinned_items: String
        get() = context.getString(R.string.notify_cant_mix_pinned_and_unpinned_items)
    override val filter_all_states: String
        get() = context.getString(R.string.filter_all_states)
    override val section_title_overview: String
        get() = context.getString(R.string.section_title_overview)
    /**
     * The active and inactive variants take the same argument and differ only in which resource
     * they read.
     */
    override fun no_active_items_of_st(vars: String): String {
        return context.getString(R.string.no_active_items_of_st, vars)
    }

    override fun no_inactive_items_of_st(vars: String): String {
        return context.getString(R.string.no_inactive_items_of_st, vars)
    }

    override val filter_option_types: String
        get() = context.getString(R.string.filter_option_types)
    override val hint_enter_text: String
        get() = context.getString(R.string.hint_enter_text)
    override val pinned_item: String
        get() = context.getString(R.string.pinned_item)
    /**
     * The count of rescheduled items is inserted as given, and zero is not treated specially.
     */
    override fun notify_rescheduled_x_items(vard: Int): String {
        return context.getString(R.string.notify_rescheduled_x_items, vard)
    }

    override val notify_done_indexing: String
        get() = context.getString(R.string.notify_done_indexing)
    override val actions_list: String
        get() = context.getString(R.string.actions_list)
    /**
     * Argument order works as in info_completed_item_count_of_total: var1d fills the first
     * placeholder and var2d the second, unless the resource reorders them with explicit positions.
     */
    override fun ordinal_of_total(var1d: Int, var2d: Int): String {
        return context.getString(R.string.ordinal_of_total, var1d, var2d)
    }

}
