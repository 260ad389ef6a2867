package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

// String accessors that look up localized text through EnvironmentImpl.
object StringsImpl : Strings {

    /**
     * Each property is a custom getter with no backing field, so every read asks EnvironmentImpl
     * again and nothing is cached in this object. A reference held across a change in what
     * EnvironmentImpl returns keeps the old text, while a fresh read picks up the new one.
     */
    override val title_suggestions: String get() = EnvironmentImpl.getString(R.string.title_suggestions)

    override val info_read_only_item: String get() = EnvironmentImpl.getString(R.string.info_read_only_item)

    override val notify_cant_add_comment_to_an_empty_item: String get() = EnvironmentImpl.getString(R.string.notify_cant_add_comment_to_an_empty_item)

    override val button_go_to: String get() = EnvironmentImpl.getString(R.string.button_go_to)

    override val button_rotate: String get() = EnvironmentImpl.getString(R.string.button_rotate)

    override val title_featured_items: String get() = EnvironmentImpl.getString(R.string.title_featured_items)

    /**
     * Single-argument functions forward their String argument unchanged as the only extra argument
     * to EnvironmentImpl.getString. The resource behind each key is expected to take exactly one
     * String placeholder.
     */
    override fun button_add_to_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.button_add_to_something, varItem)

    override fun button_select_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.button_select_something, varItem)

    override fun button_move_to_somewhere(
        varLocation: String
      ): String  = EnvironmentImpl.getString(R.string.button_move_to_somewhere, varLocation)

    override val title_filters: String get() = EnvironmentImpl.getString(R.string.title_filters)

    override fun message_ask_to_remove_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.message_ask_to_remove_something, varItem)

    override fun button_remove_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.button_remove_something, varItem)

    /**
     * The count goes through as an Int rather than pre-formatted text. Any number formatting or
     * wording that depends on the count is left to the resource text and
     * EnvironmentImpl.getString, not decided here.
     */
    override fun info_item_count(varCount: Int): String  = EnvironmentImpl.getString(R.string.info_item_count, varCount)

    override val button_pick_a_year: String get() = EnvironmentImpl.getString(R.string.button_pick_a_year)

    override val button_remove_from_history: String get() = EnvironmentImpl.getString(R.string.button_remove_from_history)

    override val any_item_short: String get() = EnvironmentImpl.getString(R.string.any_item_short)

    /**
     * varType is forwarded unchanged. An empty string reaches the resource as is, since no check
     * or default is applied in this object.
     */
    override fun notify_unable_to_convert_to_something(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.notify_unable_to_convert_to_something, varType)

    override fun days_count(varCount: Int): String  = EnvironmentImpl.getString(R.string.days_count, varCount)

    override fun day_ordinal(varOrdinal: Int): String  = EnvironmentImpl.getString(R.string.day_ordinal, varOrdinal)

    override fun streaks_count(varCount: Int): String  = EnvironmentImpl.getString(R.string.streaks_count, varCount)

    override val action_convert: String get() = EnvironmentImpl.getString(R.string.action_convert)

    override val info_no_upcoming_items: String get() = EnvironmentImpl.getString(R.string.info_no_upcoming_items)

    override val info_no_items_from_history: String get() = EnvironmentImpl.getString(R.string.info_no_items_from_history)

    override val action_convert_to: String get() = EnvironmentImpl.getString(R.string.action_convert_to)

    override val action_pick_random_item: String get() = EnvironmentImpl.getString(R.string.action_pick_random_item)

    override val action_pick_color: String get() = EnvironmentImpl.getString(R.string.action_pick_color)

    override fun info_no_favorite_items_of_type(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.info_no_favorite_items_of_type, varType)

    override fun action_view_all_items_of_type(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.action_view_all_items_of_type, varType)

    override fun title_default_item_of_type(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.title_default_item_of_type, varType)

    /**
     * varNumDays is not range-checked here. Zero or negative values reach the resource text
     * exactly as given.
     */
    override fun number_of_remaining_days(varNumDays: Int): String  = EnvironmentImpl.getString(R.string.number_of_remaining_days, varNumDays)

    override fun info_count_of_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.info_count_of_something, varItem)

    override fun info_streak_of_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.info_streak_of_something, varItem)

    override val info_number_of_days: String get() = EnvironmentImpl.getString(R.string.info_number_of_days)

    override val list_of_item: String get() = EnvironmentImpl.getString(R.string.list_of_item)

    override val info_success: String get() = EnvironmentImpl.getString(R.string.info_success)

    /**
     * Arguments are passed in declaration order, count first and total second. Swapping the
     * parameters or the resource placeholders without changing the other side would show the
     * numbers reversed, for example "7 of 3" instead of "3 of 7".
     */
    override fun info_completed_item_count_of_total(
        varCount: Int,
        varTotal: Int
      ): String  = EnvironmentImpl.getString(R.string.info_completed_item_count_of_total, varCount, varTotal)

    /**
     * Same ordering rule as info_completed_item_count_of_total: count, then total. Nothing here
     * checks that the count does not exceed the total.
     */
    override fun info_day_count_of_total(
        varCount: Int,
        varTotal: Int
      ): String  = EnvironmentImpl.getString(R.string.info_day_count_of_total, varCount, varTotal)

    override val action_set_parent: String get() = EnvironmentImpl.getString(R.string.action_set_parent)

    override fun button_save_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.button_save_something, varItem)

    override val button_delete_all: String get() = EnvironmentImpl.getString(R.string.button_delete_all)

    override val range_next_x_days: String get() = EnvironmentImpl.getString(R.string.range_next_x_days)

    override val range_last_x_days: String get() = EnvironmentImpl.getString(R.string.range_last_x_days)

    override val range_this_and_next_week: String get() = EnvironmentImpl.getString(R.string.range_this_and_next_week)

    override val this_year: String get() = EnvironmentImpl.getString(R.string.this_year)

    override val next_year: String get() = EnvironmentImpl.getString(R.string.next_year)

    override val last_year: String get() = EnvironmentImpl.getString(R.string.last_year)

    override val range_since_starting_date: String get() = EnvironmentImpl.getString(R.string.range_since_starting_date)

    override fun notify_pinned_item_to_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.notify_pinned_item_to_something, varItem)

    override val action_group_by: String get() = EnvironmentImpl.getString(R.string.action_group_by)

    override fun action_edit_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.action_edit_something, varItem)

    override val action_pin_item: String get() = EnvironmentImpl.getString(R.string.action_pin_item)

    override val action_clear_all: String get() = EnvironmentImpl.getString(R.string.action_clear_all)

    override fun notify_also_added_items(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.notify_also_added_items, varItem)

    override val title_after_date: String get() = EnvironmentImpl.getString(R.string.title_after_date)

    override val action_view_item_in_container: String get() = EnvironmentImpl.getString(R.string.action_view_item_in_container)

    override fun title_all_items_of_type(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.title_all_items_of_type, varType)

    override fun notify_please_save_something_first(
        varAction: String
      ): String  = EnvironmentImpl.getString(R.string.notify_please_save_something_first, varAction)

    override val url_link: String get() = EnvironmentImpl.getString(R.string.url_link)

    override val hint_type_to_search: String get() = EnvironmentImpl.getString(R.string.hint_type_to_search)

    override val text_action_cut: String get() = EnvironmentImpl.getString(R.string.text_action_cut)

    override val text_action_copy: String get() = EnvironmentImpl.getString(R.string.text_action_copy)

    override val text_action_copy_as_markdown: String get() = EnvironmentImpl.getString(R.string.text_action_copy_as_markdown)

    override val text_action_paste: String get() = EnvironmentImpl.getString(R.string.text_action_paste)

    override val text_action_highlight: String get() = EnvironmentImpl.getString(R.string.text_action_highlight)

    override val text_style_bold: String get() = EnvironmentImpl.getString(R.string.text_style_bold)

    override val text_style_italic: String get() = EnvironmentImpl.getString(R.string.text_style_italic)

    override val text_style_underline: String get() = EnvironmentImpl.getString(R.string.text_style_underline)

    override val text_style_strikethrough: String get() = EnvironmentImpl.getString(R.string.text_style_strikethrough)

    /**
     * varLevel is forwarded without bounds checking. Keeping it within whatever heading levels the
     * editor supports is the caller's job.
     */
    override fun text_style_heading_level(
        varLevel: Int
      ): String  = EnvironmentImpl.getString(R.string.text_style_heading_level, varLevel)

    override val text_style_normal_text: String get() = EnvironmentImpl.getString(R.string.text_style_normal_text)

    override val text_style_quote: String get() = EnvironmentImpl.getString(R.string.text_style_quote)

    override val text_style_code: String get() = EnvironmentImpl.getString(R.string.text_style_code)

    override val text_style_bullet_list: String get() = EnvironmentImpl.getString(R.string.text_style_bullet_list)

    override val text_style_numbered_list: String get() = EnvironmentImpl.getString(R.string.text_style_numbered_list)

    override val text_style_checklist: String get() = EnvironmentImpl.getString(R.string.text_style_checklist)

    override val text_style_inline_code: String get() = EnvironmentImpl.getString(R.string.text_style_inline_code)

    override val text_style_subscript: String get() = EnvironmentImpl.getString(R.string.text_style_subscript)

    override val text_style_superscript: String get() = EnvironmentImpl.getString(R.string.text_style_superscript)

    override val option_include_nested_items: String get() = EnvironmentImpl.getString(R.string.option_include_nested_items)

    override val notify_discarded: String get() = EnvironmentImpl.getString(R.string.notify_discarded)

    override fun recent_item_of_type(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.recent_item_of_type, varType)

    override val button_sort: String get() = EnvironmentImpl.getString(R.string.button_sort)

    override val sort_option_order: String get() = EnvironmentImpl.getString(R.string.sort_option_order)

    override val title_filter_by_archiving_states: String get() = EnvironmentImpl.getString(R.string.title_filter_by_archiving_states)

    override val archive_filter_option_non_archived: String get() = EnvironmentImpl.getString(R.string.archive_filter_option_non_archived)

    override fun reorder_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.reorder_something, varItem)

    override fun confirm_remove_something_from_selected_items(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.confirm_remove_something_from_selected_items, varItem)

    override val title_section: String get() = EnvironmentImpl.getString(R.string.title_section)

    override val info_item_completable: String get() = EnvironmentImpl.getString(R.string.info_item_completable)

    override val button_select_destination_to_move_to: String get() = EnvironmentImpl.getString(R.string.button_select_destination_to_move_to)

    /**
     * The accessor name matches its resource key exactly, as with every other member here.
     * Renaming one without the other breaks the link to R.string.
     */
    override val str: String get() = EnvironmentImpl.getString(R.string.str)

    override val comments_empty: String get() = EnvironmentImpl.getString(R.string.comments_empty)

    override val button_add_next: String get() = EnvironmentImpl.getString(R.string.button_add_next)

    override val info_item_already_displayed_above: String get() = EnvironmentImpl.getString(R.string.info_item_already_displayed_above)

    override val notify_operation_started: String get() = EnvironmentImpl.getString(R.string.notify_operation_started)

    override val button_reindex_all: String get() = EnvironmentImpl.getString(R.string.button_reindex_all)

    override val guide_reindex_all: String get() = EnvironmentImpl.getString(R.string.guide_reindex_all)

    override val type_filter_all_types: String get() = EnvironmentImpl.getString(R.string.type_filter_all_types)

    override val sort_option_modified_date: String get() = EnvironmentImpl.getString(R.string.sort_option_modified_date)

    override val notify_cant_mix_pinned_and_unpinned_items: String get() = EnvironmentImpl.getString(R.string.notify_cant_mix_pinned_and_unpinned_items)

    override val filter_all_states: String get() = EnvironmentImpl.getString(R.string.filter_all_states)

    override val section_title_overview: String get() = EnvironmentImpl.getString(R.string.section_title_overview)

    override fun no_active_items_of_st(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.no_active_items_of_st, varType)

    override fun no_inactive_items_of_st(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.no_inactive_items_of_st, varType)

    override val filter_option_types: String get() = EnvironmentImpl.getString(R.string.filter_option_types)

    override val hint_enter_text: String get() = EnvironmentImpl.getString(R.string.hint_enter_text)

    override val pinned_item: String get() = EnvironmentImpl.getString(R.string.pinned_item)

    /**
     * varCount is forwarded as an Int. Zero is passed through like any other value, so the
     * resource text has to read correctly for it.
     */
    override fun notify_rescheduled_x_items(
        varCount: Int
      ): String  = EnvironmentImpl.getString(R.string.notify_rescheduled_x_items, varCount)

    override val notify_done_indexing: String get() = EnvironmentImpl.getString(R.string.notify_done_indexing)

    override val actions_list: String get() = EnvironmentImpl.getString(R.string.actions_list)

    /**
     * Ordinal first, total second. The two Int parameters share a type, so the compiler cannot
     * catch a swapped call site or a swapped placeholder order in the resource.
     */
    override fun ordinal_of_total(
        varOrdinal: Int,
        varTotal: Int
      ): String  = EnvironmentImpl.getString(R.string.ordinal_of_total, varOrdinal, varTotal)

    override val new_item: String get() = EnvironmentImpl.getString(R.string.new_item)

    /**
     * The first_, second_, third_, fourth_, last_ and second_last_ through fourth_last_ functions
     * each map to their own resource key. The position is fixed by which function is called, not
     * by an argument, so adding a new position needs a new key and a new override.
     */
    override fun first_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.first_item_of, varItem)

    override fun second_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.second_item_of, varItem)

    override fun third_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.third_item_of, varItem)

    override fun fourth_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.fourth_item_of, varItem)

    override fun last_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.last_item_of, varItem)

    override fun second_last_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.second_last_item_of, varItem)

    override fun third_last_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.third_last_item_of, varItem)

    override fun fourth_last_item_of(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.fourth_last_item_of, varItem)

    override fun button_add_missing_items_of(
        varType: String
      ): String  = EnvironmentImpl.getString(R.string.button_add_missing_items_of, varType)

    override fun button_connect_with_something(
        varItem: String
      ): String  = EnvironmentImpl.getString(R.string.button_connect_with_something, varItem)

    override val button_continue: String get() = EnvironmentImpl.getString(R.string.button_continue)

    override val button_view_item: String get() = EnvironmentImpl.getString(R.string.button_view_item)

    override val launch_url: String get() = EnvironmentImpl.getString(R.string.launch_url)

    override val button_select_date: String get() = EnvironmentImpl.getString(R.string.button_select_date)

    override val item_info: String get() = EnvironmentImpl.getString(R.string.item_info)

    override val info_not_supported: String get() = EnvironmentImpl.getString(R.string.info_not_supported)

    override val position_top: String get() = EnvironmentImpl.getString(R.string.position_top)

    override val position_bottom: String get() = EnvironmentImpl.getString(R.string.position_bottom)

    /**
     * The span_ functions pass the number unchanged. The very_short variants and the plain ones
     * differ only in which resource key they read, so 3 goes through as 3 in every case.
     */
    override fun span_very_short_x_days(varNum: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_days, varNum)

    override fun span_very_short_x_weeks(varNum: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_weeks, varNum)

    override fun span_very_short_x_months(varNum: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_months, varNum)

    override fun span_x_weeks(varNum: Int): String  = EnvironmentImpl.getString(R.string.span_x_weeks, varNum)

    /**
     * Every member overrides Strings, so a key added to that interface needs a matching override
     * here. Without it this object no longer compiles.
     */
    override fun span_x_months(varNum: Int): String  = EnvironmentImpl.getString(R.string.span_x_months, varNum)
}
