package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Implements Strings by looking each text up in this context's resources. The context is held for
 * the life of the instance, so the lifetime of the context passed in bounds how long this object
 * should be kept. Every lookup uses that Context's resources, not the caller's, so strings follow
 * whatever configuration that Context carries.
 */
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Custom getters mean every read calls getString again. Nothing is cached, so each read
     * reflects the context's current configuration, such as its locale.
     */
    override val app_name: String get() = context.getString(R.string.app_name)
    override val ok: String get() = context.getString(R.string.ok)
    override val cancel: String get() = context.getString(R.string.cancel)
    override val no_item: String get() = context.getString(R.string.no_item)
    override val search_or_add_new_item: String
        get() = context.getString(R.string.search_or_add_new_item)

    override val email: String get() = context.getString(R.string.email)
    override val add: String get() = context.getString(R.string.add)
    override val button_added: String get() = context.getString(R.string.button_added)
    override val button_recent: String get() = context.getString(R.string.button_recent)
    override val now: String get() = context.getString(R.string.now)
    override val no_description: String get() = context.getString(R.string.no_description)
    override val coming_soon: String get() = context.getString(R.string.coming_soon)
    override val create_and_add: String get() = context.getString(R.string.create_and_add)
    override val keyboard_action_done: String
        get() = context.getString(R.string.keyboard_action_done)

    override val keyboard_action_clear: String
        get() = context.getString(R.string.keyboard_action_clear)

    override val date_added: String get() = context.getString(R.string.date_added)
    override val learn_more: String get() = context.getString(R.string.learn_more)
    /**
     * The property name ends in an underscore, but it reads R.string.empty; keep the two names in
     * step by hand when renaming.
     */
    override val empty_: String get() = context.getString(R.string.empty)
    override val custom_title: String get() = context.getString(R.string.custom_title)
    override val button_remove_completed_items: String
        get() = context.getString(R.string.button_remove_completed_items)

    override val title_apply_changes_to: String
        get() = context.getString(R.string.title_apply_changes_to)

    override val show_all: String get() = context.getString(R.string.show_all)
    override val confirm_before_delete: String
        get() = context.getString(R.string.confirm_before_delete)

    override val try_again: String get() = context.getString(R.string.try_again)
    override val description_title: String get() = context.getString(R.string.description_title)
    override val hint_title: String get() = context.getString(R.string.hint_title)
    override val hint_body_text: String get() = context.getString(R.string.hint_body_text)
    override val hint_description: String get() = context.getString(R.string.hint_description)
    override val hint_name: String get() = context.getString(R.string.hint_name)
    override val edit: String get() = context.getString(R.string.edit)
    /**
     * Reads R.string.delete, not a resource named with the trailing underscore.
     */
    override val delete_: String get() = context.getString(R.string.delete)
    override val too_many_tries: String get() = context.getString(R.string.too_many_tries)
    override val please_try_again_later: String
        get() = context.getString(R.string.please_try_again_later)

    override val general: String get() = context.getString(R.string.general)
    override val yes: String get() = context.getString(R.string.yes)
    override val no: String get() = context.getString(R.string.no)
    /**
     * Reads R.string.or; the property name alone carries the underscore.
     */
    override val or_: String get() = context.getString(R.string.or)
    override val sign_in_option_not_now: String
        get() = context.getString(R.string.sign_in_option_not_now)

    override val please_try_again: String get() = context.getString(R.string.please_try_again)
    override val show_suggestion: String get() = context.getString(R.string.show_suggestion)
    override val got_it: String get() = context.getString(R.string.got_it)
    override val create: String get() = context.getString(R.string.create)
    override val fail_to_connect_try_later: String
        get() = context.getString(R.string.fail_to_connect_try_later)

    override val detail: String get() = context.getString(R.string.detail)
    override val today: String get() = context.getString(R.string.today)
    override val yesterday: String get() = context.getString(R.string.yesterday)
    /**
     * count is passed as a String, so the resource's placeholder must accept a string argument. A
     * numeric conversion such as %d would throw when formatted.
     */
    override fun days_count_to_current_time(count: String): String = context.getString(
      R.string.days_count_to_current_time, count
    )

    override val cleaning_up: String get() = context.getString(R.string.cleaning_up)
    override val migrating_data: String get() = context.getString(R.string.migrating_data)
    override val color_picker_wheel: String
        get() = context.getString(R.string.color_picker_wheel)

    override val error_drop_target_not_found: String
        get() = context.getString(R.string.error_drop_target_not_found)

    override val error_unsupported_drop_target: String
        get() = context.getString(R.string.error_unsupported_drop_target)

    override val button_later: String get() = context.getString(R.string.button_later)
    override val button_dont_show_this_again: String
        get() = context.getString(R.string.button_dont_show_this_again)

    override val rename: String get() = context.getString(R.string.rename)
    /**
     * As with days_count_to_current_time, the count arrives already formatted as text, so digits
     * and separators come from the caller, not from this context's locale.
     */
    override fun day_count_short(count: String): String = context.getString(
      R.string.day_count_short, count
    )

    /**
     * start and end are passed in that order and fill the first and second format arguments. A
     * translation can reorder them only with positional placeholders.
     */
    override fun section_interval(start: String, end: String): String = context.getString(
      R.string.section_interval,
      start,
      end
    )

    override val dismiss: String get() = context.getString(R.string.dismiss)
    override val undo: String get() = context.getString(R.string.undo)
    /**
     * Same argument order as section_interval: start is the first format argument and end the
     * second.
     */
    override fun time_interval(start: String, end: String): String = context.getString(
      R.string.time_interval,
      start,
      end
    )

    override val cannot_save_blank_item: String
        get() = context.getString(R.string.cannot_save_blank_item)

    override val error: String get() = context.getString(R.string.error)
    override val discard: String get() = context.getString(R.string.discard)
    override val button_tomorrow: String get() = context.getString(R.string.button_tomorrow)
    override val button_more: String get() = context.getString(R.string.button_more)
    /**
     * days is an Int, so the resource's placeholder must take an integer. getString does no plural
     * selection, so one string serves every value, for example both 1 and 5.
     */
    override fun number_of_days_left(days: Int): String = context.getString(
      R.string.number_of_days_left,
      days
    )

    override val congratulation: String get() = context.getString(R.string.congratulation)
    override val tap_to_view: String get() = context.getString(R.string.tap_to_view)
    /**
     * months goes through getString, not a plural lookup, so the wording cannot change with the
     * number.
     */
    override fun x_months_ago(months: Int): String = context.getString(
      R.string.x_months_ago,
      months
    )

    /**
     * Same rule as x_months_ago: an integer placeholder is required, and no quantity-based form is
     * picked.
     */
    override fun x_years_ago(years: Int): String = context.getString(R.string.x_years_ago, years)
    override val advanced: String get() = context.getString(R.string.advanced)
    override val hide_from_main_screen: String
        get() = context.getString(R.string.hide_from_main_screen)

    override val none: String get() = context.getString(R.string.none)
    override val set_time: String get() = context.getString(R.string.set_time)
    override val pick_date_and_time: String get() = context.getString(R.string.pick_date_and_time)
    override val not_today: String get() = context.getString(R.string.not_today)
    override val apply: String get() = context.getString(R.string.apply)
    override val custom_button: String get() = context.getString(R.string.custom_button)
    /**
     * Reads R.string.days; the underscore exists only in the property name.
     */
    override val days_: String get() = context.getString(R.string.days)
    override val weeks: String get() = context.getString(R.string.weeks)
    override val months: String get() = context.getString(R.string.months)
    override val home: String get() = context.getString(R.string.home)
    override val set_cover: String get() = context.getString(R.string.set_cover)
    override val please_wait: String get() = context.getString(R.string.please_wait)
    override val custom: String get() = context.getString(R.string.custom)
    override val set_color: String get() = context.getString(R.string.set_color)
    override val from_date: String get() = context.getString(R.string.from_date)
    override val to_date: String get() = context.getString(R.string.to_date)
    override val retry: String get() = context.getString(R.string.retry)
    override val sunday: String get() = context.getString(R.string.sunday)
    override val monday: String get() = context.getString(R.string.monday)
    override val archive: String get() = context.getString(R.string.archive)
    override val unarchive: String get() = context.getString(R.string.unarchive)
    override val done: String get() = context.getString(R.string.done)
    override val this_month: String get() = context.getString(R.string.this_month)
    override val next_month: String get() = context.getString(R.string.next_month)
    override val add_item: String get() = context.getString(R.string.add_item)
    override val next_week: String get() = context.getString(R.string.next_week)
    override val comment: String get() = context.getString(R.string.comment)
    override val comments: String get() = context.getString(R.string.comments)
    override val add_comment: String get() = context.getString(R.string.add_comment)
    override val remove: String get() = context.getString(R.string.remove)
    override val view: String get() = context.getString(R.string.view)
    override val tap_to_open: String get() = context.getString(R.string.tap_to_open)
    override val set_avatar: String get() = context.getString(R.string.set_avatar)
    override val type_comment_hint: String get() = context.getString(R.string.type_comment_hint)
    override val tuesday: String get() = context.getString(R.string.tuesday)
    override val wednesday: String get() = context.getString(R.string.wednesday)
    override val thursday: String get() = context.getString(R.string.thursday)
    override val friday: String get() = context.getString(R.string.friday)
    override val saturday: String get() = context.getString(R.string.saturday)
    override val week: String get() = context.getString(R.string.week)
    override val month: String get() = context.getString(R.string.month)
    override val confirm_before_discard_changes: String
        get() = context.getString(R.string.confirm_before_discard_changes)

    // Strings overrides that look up localized text from the Android resources through the context.

    /**
     * Each getter reads the resource on every access and nothing is stored, so the text always
     * comes from the held context's resources at the moment of the read.
     */
    override val notification_tap_to_open_expand_for_actions: String
        get() = context.getString(R.string.notification_tap_to_open_expand_for_actions)

    /**
     * The one-minute case has its own resource because getString does no plural selection. Callers
     * must pick between this and notification_in_x_minutes themselves, since
     * notification_in_x_minutes(1) still uses the general text.
     */
    override val notification_in_1_minute: String get() = context.getString(R.string.notification_in_1_minute)

    /**
     * minutes fills the resource's format placeholders through String.format with the context's
     * locale, so digits follow that locale. A resource with more placeholders than arguments
     * throws when read, and extra arguments are ignored.
     */
    override fun notification_in_x_minutes(minutes: Int): String =
        context.getString(R.string.notification_in_x_minutes, minutes)

    override val notification_in_1_hour: String get() = context.getString(R.string.notification_in_1_hour)

    /**
     * Same split as the minute strings: one hour has its own resource, and x_hours-style text is
     * used whatever the count.
     */
    override fun notification_in_x_hours(hours: Int): String =
        context.getString(R.string.notification_in_x_hours, hours)

    override val set: String get() = context.getString(R.string.set)

    override val title_is_empty: String get() = context.getString(R.string.title_is_empty)

    override val this_week: String get() = context.getString(R.string.this_week)

    override val time_of_day: String get() = context.getString(R.string.time_of_day)

    override val start: String get() = context.getString(R.string.start)

    override val end: String get() = context.getString(R.string.end)

    override val unknown: String get() = context.getString(R.string.unknown)

    override val insert: String get() = context.getString(R.string.insert)

    /**
     * No plural selection here either: x_days(1) formats the same resource as any other count, so
     * 0, 1 and 20 all share one wording.
     */
    override fun x_days(days: Int): String = context.getString(R.string.x_days, days)

    override fun x_hours(hours: Int): String = context.getString(R.string.x_hours, hours)

    override fun x_minutes(minutes: Int): String = context.getString(R.string.x_minutes, minutes)

    /**
     * Arguments are passed by position, weekType first, then date. The resource's placeholders
     * must expect them in that order or use explicit indices, or the two values appear swapped.
     */
    override fun week_with_date_start(
        weekType: String,
        date: String,
    ): String = context.getString(R.string.week_with_date_start, weekType, date)

    override val clear: String get() = context.getString(R.string.clear)

    override val reorder: String get() = context.getString(R.string.reorder)

    override val summary: String get() = context.getString(R.string.summary)

    override val progress: String get() = context.getString(R.string.progress)

    override val refresh: String get() = context.getString(R.string.refresh)

    override val view_all: String get() = context.getString(R.string.view_all)

    override val no_data: String get() = context.getString(R.string.no_data)

    override val year: String get() = context.getString(R.string.year)

    override val default_value: String get() = context.getString(R.string.default_value)

    override val uncheck_all: String get() = context.getString(R.string.uncheck_all)

    override val please_confirm: String get() = context.getString(R.string.please_confirm)

    override val confirm: String get() = context.getString(R.string.confirm)

    override val calculating: String get() = context.getString(R.string.calculating)

    override val setup: String get() = context.getString(R.string.setup)

    override val enable: String get() = context.getString(R.string.enable)

    /**
     * percentage is formatted unchanged. No clamping to 0..100 happens here, so 150 or -5 show as
     * given.
     */
    override fun completion_percentage(percentage: Int): String =
        context.getString(R.string.completion_percentage, percentage)

    override val update: String get() = context.getString(R.string.update)

    override val report: String get() = context.getString(R.string.report)

    override val edit_range: String get() = context.getString(R.string.edit_range)

    override val sort_latest_first: String get() = context.getString(R.string.sort_latest_first)

    override val sort_oldest_first: String get() = context.getString(R.string.sort_oldest_first)

    override val show_less: String get() = context.getString(R.string.show_less)

    override val change_button: String get() = context.getString(R.string.change_button)

    override val save: String get() = context.getString(R.string.save)

    override val confirm_saving_changes: String get() = context.getString(R.string.confirm_saving_changes)

    override val add_filter: String get() = context.getString(R.string.add_filter)

    override val remove_all: String get() = context.getString(R.string.remove_all)

    override val select: String get() = context.getString(R.string.select)

    override val getting_text_data: String get() = context.getString(R.string.getting_text_data)

    /**
     * The property name ends in an underscore, but it reads the resource named archived, so
     * renaming one does not rename the other.
     */
    override val archived_: String get() = context.getString(R.string.archived)

    override val menu: String get() = context.getString(R.string.menu)

    /**
     * item is passed as an argument, not as part of the pattern, so a percent sign inside it is
     * printed as is rather than read as a format specifier.
     */
    override fun notify_item_archived(item: String): String =
        context.getString(R.string.notify_item_archived, item)

    override val close: String get() = context.getString(R.string.close)

    override val next: String get() = context.getString(R.string.next)

    override val previous: String get() = context.getString(R.string.previous)

    override val not_now: String get() = context.getString(R.string.not_now)

    override val error_please_try_again: String get() = context.getString(R.string.error_please_try_again)

    override fun something_was_added(text: String): String =
        context.getString(R.string.something_was_added, text)

    override fun auto_completed_via_linked_habit_subtask(text: String): String =
        context.getString(R.string.auto_completed_via_linked_habit_subtask, text)

    override val important_task_running: String
        get() = context.getString(R.string.important_task_running)

    override val important_task_request_stay_in_foreground: String
        get() = context.getString(R.string.important_task_request_stay_in_foreground)

    override val info: String get() = context.getString(R.string.info)

    override val loading: String get() = context.getString(R.string.loading)

    override val view_container: String get() = context.getString(R.string.view_container)

    override val date: String get() = context.getString(R.string.date)

    override val another_day: String get() = context.getString(R.string.another_day)

    override val need_to_delete_the_comment_first_before_deleting_an_item: String
        get() = context.getString(R.string.need_to_delete_the_comment_first_before_deleting_an_item)

    /**
     * count is formatted as given. x_more_items(0) and negative values still produce text, so
     * callers decide when this line should appear at all.
     */
    override fun x_more_items(count: Int): String = context.getString(R.string.x_more_items, count)

    override val color: String get() = context.getString(R.string.color)

    override fun week_start_with(day: String): String = context.getString(R.string.week_start_with, day)

    override val morning: String get() = context.getString(R.string.morning)

    override val hours: String get() = context.getString(R.string.hours)

    override val minutes: String get() = context.getString(R.string.minutes)

    override val date_and_time: String get() = context.getString(R.string.date_and_time)

    override val copy_text: String get() = context.getString(R.string.copy_text)

    override val copied: String get() = context.getString(R.string.copied)

    override val ended: String get() = context.getString(R.string.ended)

    override val all: String get() = context.getString(R.string.all)

    override fun plus_days_brief(count: Int): String =
        context.getString(R.string.plus_days_brief, count)

    override fun added_to(section: String): String =
        context.getString(R.string.added_to, section)

    override fun unarchived_something(text: String): String =
        context.getString(R.string.unarchived_something, text)

    override fun archived_something(text: String): String =
        context.getString(R.string.archived_something, text)

    override fun pinned_something(text: String): String =
        context.getString(R.string.pinned_something, text)

    override fun unpinned_something(text: String): String =
        context.getString(R.string.unpinned_something, text)

    override val preparing_data_notice: String get() = context.getString(R.string.preparing_data_notice)

    override val might_take_a_few_minutes: String get() = context.getString(R.string.might_take_a_few_minutes)

    override val network_error_message: String get() = context.getString(R.string.network_error_message)

    override val uncheck: String get() = context.getString(R.string.uncheck)

    override val last_week: String get() = context.getString(R.string.last_week)

    override val last_month: String get() = context.getString(R.string.last_month)

    override val day_range_all_time: String get() = context.getString(R.string.day_range_all_time)

    override val disconnect: String get() = context.getString(R.string.disconnect)

    override val reconnect: String get() = context.getString(R.string.reconnect)

    override val unpin: String get() = context.getString(R.string.unpin)

    override val show_more: String get() = context.getString(R.string.show_more)

    override val show_for_today_only: String get() = context.getString(R.string.show_for_today_only)

    override val next_day: String get() = context.getString(R.string.next_day)

    override val add_new: String get() = context.getString(R.string.add_new)

    override val brief_name: String get() = context.getString(R.string.brief_name)

    override val options: String get() = context.getString(R.string.options)

    override val single_choice: String get() = context.getString(R.string.single_choice)

    override val edit_group: String get() = context.getString(R.string.edit_group)

    override val history: String get() = context.getString(R.string.history)

    override val copy: String get() = context.getString(R.string.copy)

    override val untitled: String get() = context.getString(R.string.untitled)

    override val create_new: String get() = context.getString(R.string.create_new)

    override val or_from_templates: String get() = context.getString(R.string.or_from_templates)

    override val view_info: String get() = context.getString(R.string.view_info)

    override val edit_info: String get() = context.getString(R.string.edit_info)

    override fun notify_x_created(text: String): String =
        context.getString(R.string.notify_x_created, text)

    override fun notify_x_saved(text: String): String =
        context.getString(R.string.notify_x_saved, text)

    override val add_section: String get() = context.getString(R.string.add_section)

    override val days_range: String get() = context.getString(R.string.days_range)

    // Implements the Strings interface by reading each text from the Android resources.

    override val section_title: String
        get() = context.getString(R.string.section_title)

    /**
     * organizer is formatted into the resource with String.format. For example, a resource "Moved to
     * %s" with "Work" gives "Moved to Work". A resource with no placeholder drops the argument
     * without error. A resource with two placeholders throws MissingFormatArgumentException here.
     */
    override fun moved_to(organizer: String): String {
        return context.getString(R.string.moved_to, organizer)
    }

    /**
     * days is formatted with the locale of the context's configuration, so digits follow that
     * locale. The resource's placeholder must accept an Int, such as %d or %s. A conversion like
     * %f throws IllegalFormatConversionException when this is called.
     */
    override fun last_x_days(days: Int): String {
        return context.getString(R.string.last_x_days, days)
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
    override fun notify_added_something(something: String): String {
        return context.getString(R.string.notify_added_something, something)
    }

    override fun notify_saved_something(something: String): String {
        return context.getString(R.string.notify_saved_something, something)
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

    override fun until_date_x(date: String): String {
        return context.getString(R.string.until_date_x, date)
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

    override fun button_create_new_item_of(type: String): String {
        return context.getString(R.string.button_create_new_item_of, type)
    }

    override fun button_add_something(something: String): String {
        return context.getString(R.string.button_add_something, something)
    }

    override val button_select_all: String
        get() = context.getString(R.string.button_select_all)

    /**
     * For example, a resource "Done for %d items" with 5 gives "Done for 5 items". getString
     * applies no plural rules, so the same text is used for every count, including 0 and 1.
     */
    override fun notify_operation_done_for_number_of_items(number: Int): String {
        return context.getString(R.string.notify_operation_done_for_number_of_items, number)
    }

    override val button_replace: String
        get() = context.getString(R.string.button_replace)

    override fun no_item_of_type(type: String): String {
        return context.getString(R.string.no_item_of_type, type)
    }

    override val button_edit_and_add: String
        get() = context.getString(R.string.button_edit_and_add)

    override fun view_something(something: String): String {
        return context.getString(R.string.view_something, something)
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

    override fun info_after_a_specific_time(time: String): String {
        return context.getString(R.string.info_after_a_specific_time, time)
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
    override fun date_range_next_x_days(days: Int): String {
        return context.getString(R.string.date_range_next_x_days, days)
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
    override fun notify_max_items_count_limit(limit: Int): String {
        return context.getString(R.string.notify_max_items_count_limit, limit)
    }

    override val title_default_value: String
        get() = context.getString(R.string.title_default_value)

    override fun notify_something_cant_be_empty(something: String): String {
        return context.getString(R.string.notify_something_cant_be_empty, something)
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
    override fun info_x_months_before(months: Int): String {
        return context.getString(R.string.info_x_months_before, months)
    }

    /**
     * Together with info_x_months_before, one of the pair is chosen by the caller. Both take the
     * same Int argument form.
     */
    override fun info_x_months_from_now(days: Int): String {
        return context.getString(R.string.info_x_months_from_now, days)
    }

    override fun info_x_weeks_before(weeks: Int): String {
        return context.getString(R.string.info_x_weeks_before, weeks)
    }

    override fun info_x_weeks_from_now(weeks: Int): String {
        return context.getString(R.string.info_x_weeks_from_now, weeks)
    }

    override fun info_x_days_from_now(days: Int): String {
        return context.getString(R.string.info_x_days_from_now, days)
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

    override fun button_add_to_something(something: String): String {
        return context.getString(R.string.button_add_to_something, something)
    }

    override fun button_select_something(something: String): String {
        return context.getString(R.string.button_select_something, something)
    }

    override fun button_move_to_somewhere(somewhere: String): String {
        return context.getString(R.string.button_move_to_somewhere, somewhere)
    }

    override val title_filters: String
        get() = context.getString(R.string.title_filters)

    /**
     * something is placed verbatim into the message. Any % characters inside something are not treated as
     * format specifiers, because only the resource itself is the format string.
     */
    override fun message_ask_to_remove_something(something: String): String {
        return context.getString(R.string.message_ask_to_remove_something, something)
    }

    // String lookups that read text from the app's resources through the context,
    // with and without format arguments.

    /**
     * something is the only format argument. If the resource has no placeholder, String.format ignores
     * the extra argument. If it has a %d placeholder, the call throws
     * IllegalFormatConversionException.
     */
    override fun button_remove_something(something: String): String {
        return context.getString(R.string.button_remove_something, something)
    }

    /**
     * This uses getString, not getQuantityString, so the wording is the same for 0, 1 or 5. The
     * number is formatted by String.format with the context's locale, so the digits may be
     * localized.
     */
    override fun info_item_count(size: Int): String {
        return context.getString(R.string.info_item_count, size)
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
     * something is inserted as given, not escaped. A '%' inside something is safe because only the resource
     * text is parsed as the format.
     */
    override fun notify_unable_to_convert_to_something(something: String): String {
        return context.getString(R.string.notify_unable_to_convert_to_something, something)
    }

    /**
     * This is a plain getString with no plural selection, so the noun form does not change with
     * days. Negative values are formatted as they are.
     */
    override fun days_count(days: Int): String {
        return context.getString(R.string.days_count, days)
    }

    override fun day_ordinal(number: Int): String {
        return context.getString(R.string.day_ordinal, number)
    }

    override fun streaks_count(size: Int): String {
        return context.getString(R.string.streaks_count, size)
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
     * An empty type still formats, leaving the surrounding resource text with nothing in the
     * placeholder.
     */
    override fun info_no_favorite_items_of_type(type: String): String {
        return context.getString(R.string.info_no_favorite_items_of_type, type)
    }

    override fun action_view_all_items_of_type(type: String): String {
        return context.getString(R.string.action_view_all_items_of_type, type)
    }

    override fun title_default_item_of_type(type: String): String {
        return context.getString(R.string.title_default_item_of_type, type)
    }

    /**
     * The resource text must have an integer placeholder for days. A string placeholder such as %s
     * still accepts it, but %f throws when this is called.
     */
    override fun number_of_remaining_days(days: Int): String {
        return context.getString(R.string.number_of_remaining_days, days)
    }

    override fun info_count_of_something(something: String): String {
        return context.getString(R.string.info_count_of_something, something)
    }

    override fun info_streak_of_something(streak: String): String {
        return context.getString(R.string.info_streak_of_something, streak)
    }

    override val info_number_of_days: String
        get() = context.getString(R.string.info_number_of_days)

    override val list_of_item: String
        get() = context.getString(R.string.list_of_item)

    override val info_success: String
        get() = context.getString(R.string.info_success)

    /**
     * The arguments fill the placeholders in order: done_count goes to the first and total_count to the
     * second. For example, (3, 10) puts 3 before 10, unless the resource uses explicit positions
     * such as %2$d to reorder them for a language.
     */
    override fun info_completed_item_count_of_total(done_count: Int, total_count: Int): String {
        return context.getString(R.string.info_completed_item_count_of_total, done_count, total_count)
    }

    /**
     * Both counts are passed as given. Nothing here checks that day_count is at most total_count, so (12, 7)
     * formats as it is.
     */
    override fun info_day_count_of_total(day_count: Int, total_count: Int): String {
        return context.getString(R.string.info_day_count_of_total, day_count, total_count)
    }

    override val action_set_parent: String
        get() = context.getString(R.string.action_set_parent)

    /**
     * This is the same single-argument pattern as button_remove_something, so the resource's
     * placeholder must accept a String.
     */
    override fun button_save_something(something: String): String {
        return context.getString(R.string.button_save_something, something)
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

    override fun notify_pinned_item_to_something(place: String): String {
        return context.getString(R.string.notify_pinned_item_to_something, place)
    }

    override val action_group_by: String
        get() = context.getString(R.string.action_group_by)

    override fun action_edit_something(something: String): String {
        return context.getString(R.string.action_edit_something, something)
    }

    override val action_pin_item: String
        get() = context.getString(R.string.action_pin_item)

    override val action_clear_all: String
        get() = context.getString(R.string.action_clear_all)

    override fun notify_also_added_items(suffix: String): String {
        return context.getString(R.string.notify_also_added_items, suffix)
    }

    override val title_after_date: String
        get() = context.getString(R.string.title_after_date)

    override val action_view_item_in_container: String
        get() = context.getString(R.string.action_view_item_in_container)

    override fun title_all_items_of_type(type: String): String {
        return context.getString(R.string.title_all_items_of_type, type)
    }

    override fun notify_please_save_something_first(something: String): String {
        return context.getString(R.string.notify_please_save_something_first, something)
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
    override fun text_style_heading_level(depth: Int): String {
        return context.getString(R.string.text_style_heading_level, depth)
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

    override fun recent_item_of_type(type: String): String {
        return context.getString(R.string.recent_item_of_type, type)
    }

    override val button_sort: String
        get() = context.getString(R.string.button_sort)

    override val sort_option_order: String
        get() = context.getString(R.string.sort_option_order)

    override val title_filter_by_archiving_states: String
        get() = context.getString(R.string.title_filter_by_archiving_states)

    override val archive_filter_option_non_archived: String
        get() = context.getString(R.string.archive_filter_option_non_archived)

    override fun reorder_something(something: String): String {
        return context.getString(R.string.reorder_something, something)
    }

    override fun confirm_remove_something_from_selected_items(something: String): String {
        return context.getString(R.string.confirm_remove_something_from_selected_items, something)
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
    override fun no_active_items_of_st(st: String): String {
        return context.getString(R.string.no_active_items_of_st, st)
    }

    override fun no_inactive_items_of_st(st: String): String {
        return context.getString(R.string.no_inactive_items_of_st, st)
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
    override fun notify_rescheduled_x_items(items_count: Int): String {
        return context.getString(R.string.notify_rescheduled_x_items, items_count)
    }

    override val notify_done_indexing: String
        get() = context.getString(R.string.notify_done_indexing)

    override val actions_list: String
        get() = context.getString(R.string.actions_list)

    /**
     * Argument order works as in info_completed_item_count_of_total: current fills the first
     * placeholder and total the second, unless the resource reorders them with explicit positions.
     */
    override fun ordinal_of_total(current: Int, total: Int): String {
        return context.getString(R.string.ordinal_of_total, current, total)
    }

    // Looks up text from the app's string resources and returns it to callers.

    /**
     * Each property is a getter rather than a stored value, so every read calls getString again
     * and follows the locale and configuration of the held context at that moment. Nothing is
     * cached between reads, and repeated reads cost one resource lookup each.
     */
    override val new_item: String get() = context.getString(R.string.new_item)

    /**
     * The argument is passed to String.format with the resource text as the pattern. A "%" inside
     * value is inserted as written and not parsed as a specifier. The resource needs a string
     * placeholder such as %1$s; if a translation has none, value is dropped without an error.
     * Example: with the pattern "First of %1$s", first_item_of("List") returns "First of List".
     */
    override fun first_item_of(value: String): String = context.getString(R.string.first_item_of, value)

    override fun second_item_of(value: String): String = context.getString(R.string.second_item_of, value)

    override fun third_item_of(value: String): String = context.getString(R.string.third_item_of, value)

    override fun fourth_item_of(value: String): String = context.getString(R.string.fourth_item_of, value)

    /**
     * The ordinal helpers from first_item_of to fourth_last_item_of share one contract. Each takes
     * a single String argument and expects one placeholder in every translation.
     */
    override fun last_item_of(value: String): String = context.getString(R.string.last_item_of, value)

    override fun second_last_item_of(value: String): String = context.getString(R.string.second_last_item_of, value)

    override fun third_last_item_of(value: String): String = context.getString(R.string.third_last_item_of, value)

    override fun fourth_last_item_of(value: String): String = context.getString(R.string.fourth_last_item_of, value)

    /**
     * Button helpers with an argument follow the same rule: value fills the placeholder and never
     * changes which resource is chosen.
     */
    override fun button_add_missing_items_of(value: String): String = context.getString(R.string.button_add_missing_items_of, value)

    override fun button_connect_with_something(value: String): String = context.getString(R.string.button_connect_with_something, value)

    override val button_continue: String get() = context.getString(R.string.button_continue)

    override val button_view_item: String get() = context.getString(R.string.button_view_item)

    /**
     * The text is returned exactly as stored in resources. It is neither parsed nor checked as a
     * URL here, and it can differ per locale like any other entry.
     */
    override val launch_url: String get() = context.getString(R.string.launch_url)

    override val button_select_date: String get() = context.getString(R.string.button_select_date)

    override val item_info: String get() = context.getString(R.string.item_info)

    override val info_not_supported: String get() = context.getString(R.string.info_not_supported)

    override val position_top: String get() = context.getString(R.string.position_top)

    override val position_bottom: String get() = context.getString(R.string.position_bottom)

    /**
     * count is passed as an Int, so the pattern needs a specifier that accepts an integer, such as
     * %d or %s. A float specifier like %f throws IllegalFormatConversionException when called.
     * Digits are formatted with the locale of the context's configuration. Example: with "%dd",
     * span_very_short_x_days(3) returns "3d".
     */
    override fun span_very_short_x_days(count: Int): String= context.getString(R.string.span_very_short_x_days, count)

    override fun span_very_short_x_weeks(count: Int): String = context.getString(R.string.span_very_short_x_weeks, count)

    override fun span_very_short_x_months(count: Int): String = context.getString(R.string.span_very_short_x_months, count)

    /**
     * getString selects no plural form, so one pattern serves for both 1 and 12. Any singular or
     * plural wording has to fit inside that single pattern.
     */
    override fun span_x_weeks(count: Int): String = context.getString(R.string.span_x_weeks, count)

    override fun span_x_months(count: Int): String = context.getString(R.string.span_x_months, count)

    override val view_item: String get() = context.getString(R.string.view_item)

    override val logical_connection_or: String get() = context.getString(R.string.logical_connection_or)

    override val logical_connection_and: String get() = context.getString(R.string.logical_connection_and)

    override val logical_connection_not: String get() = context.getString(R.string.logical_connection_not)

    override fun convert_to_something(value: String): String = context.getString(R.string.convert_to_something, value)

    override val title_limit: String get() = context.getString(R.string.title_limit)

    override val copy_from: String get() = context.getString(R.string.copy_from)

    override val item_source: String get() = context.getString(R.string.item_source)

    override val actions: String get() = context.getString(R.string.actions)

    override val content: String get() = context.getString(R.string.content)

    override val text_copied_to_clipboard: String get() = context.getString(R.string.text_copied_to_clipboard)

    override val tap_to_select: String get() = context.getString(R.string.tap_to_select)

    override val add_all: String get() = context.getString(R.string.add_all)

    override val cant_drop_text_here: String get() = context.getString(R.string.cant_drop_text_here)

    override val cant_drop_files_here: String get() = context.getString(R.string.cant_drop_files_here)

    override val item_types: String get() = context.getString(R.string.item_types)

    override val root: String get() = context.getString(R.string.root)

    override val add_to_item: String get() = context.getString(R.string.add_to_item)

    override val cant_move_while_selecting: String get() = context.getString(R.string.cant_move_while_selecting)

    override val version: String get() = context.getString(R.string.version)

    override val changelog: String get() = context.getString(R.string.changelog)

    override val semantic_version_hint: String get() = context.getString(R.string.semantic_version_hint)

    override val whats_new_in_this_version: String get() = context.getString(R.string.whats_new_in_this_version)

    override val plan: String get() = context.getString(R.string.plan)

    override val active: String get() = context.getString(R.string.active)

    override val show_hidden: String get() = context.getString(R.string.show_hidden)

    override val welcome: String get() = context.getString(R.string.welcome)

    override val welcome_to_journal_it: String get() = context.getString(R.string.welcome_to_journal_it)

    override val web_browser_support_note: String get() = context.getString(R.string.web_browser_support_note)

    override val what_describes_you: String get() = context.getString(R.string.what_describes_you)

    override val setup_projects_activities: String get() = context.getString(R.string.setup_projects_activities)

    override val intro_tagline: String get() = context.getString(R.string.intro_tagline)

    override val intro_subtitle: String get() = context.getString(R.string.intro_subtitle)

    override val intro_feature_plan_days: String get() = context.getString(R.string.intro_feature_plan_days)

    override val intro_feature_smart_notes: String get() = context.getString(R.string.intro_feature_smart_notes)

    override val intro_feature_capture_thoughts: String get() = context.getString(R.string.intro_feature_capture_thoughts)

    override val intro_feature_track_projects: String get() = context.getString(R.string.intro_feature_track_projects)

    override val intro_feature_time_blocking: String get() = context.getString(R.string.intro_feature_time_blocking)

    override val intro_feature_build_habits: String get() = context.getString(R.string.intro_feature_build_habits)

    override val intro_feature_manage_files: String get() = context.getString(R.string.intro_feature_manage_files)

    override val intro_feature_sync_everywhere: String get() = context.getString(R.string.intro_feature_sync_everywhere)

    override val intro_feature_encryption: String get() = context.getString(R.string.intro_feature_encryption)

    override val intro_skip_hint: String get() = context.getString(R.string.intro_skip_hint)

    override val intro_profile_professional: String get() = context.getString(R.string.intro_profile_professional)

    override val intro_profile_professional_desc: String get() = context.getString(R.string.intro_profile_professional_desc)

    override val intro_profile_student: String get() = context.getString(R.string.intro_profile_student)

    override val intro_profile_student_desc: String get() = context.getString(R.string.intro_profile_student_desc)

    override val intro_profile_balanced_life: String get() = context.getString(R.string.intro_profile_balanced_life)

    override val intro_profile_balanced_life_desc: String get() = context.getString(R.string.intro_profile_balanced_life_desc)

    override val intro_profile_creative: String get() = context.getString(R.string.intro_profile_creative)

    override val intro_profile_creative_desc: String get() = context.getString(R.string.intro_profile_creative_desc)

    override val intro_profile_parent_caregiver: String get() = context.getString(R.string.intro_profile_parent_caregiver)

    override val intro_profile_parent_caregiver_desc: String get() = context.getString(R.string.intro_profile_parent_caregiver_desc)

    override val clipboard_content_expired: String get() = context.getString(R.string.clipboard_content_expired)

    /**
     * This uses the same Int formatting as the span helpers. A count of 0 is formatted like any
     * other number, and no separate text for an empty selection is chosen here.
     */
    override fun x_selected(count: Int): String = context.getString(R.string.x_selected, count)

    /**
     * value fills a placeholder in the message. The sort it names comes from the caller and is not
     * looked up here.
     */
    override fun cannot_reorder_while_sorted(value: String): String = context.getString(R.string.cannot_reorder_while_sorted, value)

    override val an_error_occurred: String get() = context.getString(R.string.an_error_occurred)

    override val result: String get() = context.getString(R.string.result)

    override val related: String get() = context.getString(R.string.related)

    override val view_in_browser: String get() = context.getString(R.string.view_in_browser)

    override val redo: String get() = context.getString(R.string.redo)

    override val insert_new_line: String get() = context.getString(R.string.insert_new_line)

    override val insert_horizontal_line: String get() = context.getString(R.string.insert_horizontal_line)

    override val feature_guide: String get() = context.getString(R.string.feature_guide)

    override val term_not_in_glossary: String get() = context.getString(R.string.term_not_in_glossary)

    override val try_demo: String get() = context.getString(R.string.try_demo)

    override val start_demo: String get() = context.getString(R.string.start_demo)

    override val demo_user: String get() = context.getString(R.string.demo_user)

    override val demo_loading_failed: String get() = context.getString(R.string.demo_loading_failed)

    override val exit_demo: String get() = context.getString(R.string.exit_demo)

    override val exit_demo_mode: String get() = context.getString(R.string.exit_demo_mode)

    override val loading_demo_data: String get() = context.getString(R.string.loading_demo_data)

    override val sync_not_available_in_demo: String get() = context.getString(R.string.sync_not_available_in_demo)

    override val sign_up_to_access_feature: String get() = context.getString(R.string.sign_up_to_access_feature)

    override val sign_up_to_keep_data: String get() = context.getString(R.string.sign_up_to_keep_data)

    override val demo_explore_description: String get() = context.getString(R.string.demo_explore_description)

    override val demo_data_temporary: String get() = context.getString(R.string.demo_data_temporary)

    override val local_only_explanation_title: String get() = context.getString(R.string.local_only_explanation_title)

    override val local_only_explanation_body: String get() = context.getString(R.string.local_only_explanation_body)

    override val migration_progress_title: String get() = context.getString(R.string.migration_progress_title)

    // Reads localized strings from resources through the context, each returned as a plain string.

    /**
     * Every getter calls getString on each read and nothing is cached, so the text follows the
     * context's current locale and configuration. A value copied out earlier keeps the language it
     * had when it was read.
     */
    override val migration_progress_warning: String
        get() = context.getString(R.string.migration_progress_warning)

    override val migration_failed_title: String
        get() = context.getString(R.string.migration_failed_title)

    override val migration_failed_retry: String
        get() = context.getString(R.string.migration_failed_retry)

    override val migration_failed_sign_out: String
        get() = context.getString(R.string.migration_failed_sign_out)

    override val migration_failed_body_encryption_key_missing: String
        get() = context.getString(R.string.migration_failed_body_encryption_key_missing)

    override val migration_failed_body_target_user_not_registered: String
        get() = context.getString(R.string.migration_failed_body_target_user_not_registered)

    override val migration_failed_body_existing_account: String
        get() = context.getString(R.string.migration_failed_body_existing_account)

    override val migration_failed_body_unknown: String
        get() = context.getString(R.string.migration_failed_body_unknown)

    /**
     * Arguments fill the placeholders in order, current_value into the first and so on. If the resource
     * uses positional specifiers such as %2$s, a translation may place them in any order without
     * touching this call.
     */
    override fun kpi_progress_collection_items(current_value: String, cutoff_date: String, prepositional_phrase: String) = context.getString(R.string.kpi_progress_collection_items, current_value, cutoff_date, prepositional_phrase)

    /**
     * The third argument is an Int while the first two are Strings. An integer specifier like %d
     * in the resource must line up with prepositional_phrase. A %d that receives one of the String arguments
     * throws IllegalFormatConversionException when the property is read, not at build time.
     */
    override fun kpi_progress_count_times(current_value: String, cutoff_date: String, prepositional_phrase: Int) = context.getString(R.string.kpi_progress_count_times, current_value, cutoff_date, prepositional_phrase)

    override val disconnect_google_calendar_question: String
        get() = context.getString(R.string.disconnect_google_calendar_question)

    override val disconnect_instead: String
        get() = context.getString(R.string.disconnect_instead)

    /**
     * scheduler_count is an Int that is only substituted into the text. getString picks no plural form, so
     * the wording is the same for 1 and for 5. Any singular or plural difference has to be handled
     * inside the text or by the caller.
     */
    override fun confirm_stop_active_schedulers(schedulers: String, scheduler_count: Int) = context.getString(R.string.confirm_stop_active_schedulers, schedulers, scheduler_count)

    override val loading_2: String
        get() = context.getString(R.string.loading_2)

    override fun timer_paused_with_clock(time: String) = context.getString(R.string.timer_paused_with_clock, time)

    override val setting_up_your_data: String
        get() = context.getString(R.string.setting_up_your_data)

    override val whiteboard_tap_choose_collection: String
        get() = context.getString(R.string.whiteboard_tap_choose_collection)

    override val were_live_on_product_hunt: String
        get() = context.getString(R.string.were_live_on_product_hunt)

    override val whats_new: String
        get() = context.getString(R.string.whats_new)

    override val feature_whiteboard: String
        get() = context.getString(R.string.feature_whiteboard)

    override val about_formerly_journal_it: String
        get() = context.getString(R.string.about_formerly_journal_it)

    override fun cannot_launch_x(url: String) = context.getString(R.string.cannot_launch_x, url)

    override fun color_x(number: String) = context.getString(R.string.color_x, number)

    override val complete_subtasks: String
        get() = context.getString(R.string.complete_subtasks)

    override val completion_action_scoped: String
        get() = context.getString(R.string.completion_action_scoped)

    override val enter_a_descriptive_name: String
        get() = context.getString(R.string.enter_a_descriptive_name)

    /**
     * Too few arguments for the resource's placeholders throws MissingFormatArgumentException.
     * Extra arguments are silently ignored by the formatter, so dropping a placeholder from a
     * translation hides that value without any error.
     */
    override fun error_with_class_and_message(main_class: String, message: String) = context.getString(R.string.error_with_class_and_message, main_class, message)

    override fun error_with_message(message: String) = context.getString(R.string.error_with_message, message)

    override val export_as_csv: String
        get() = context.getString(R.string.export_as_csv)

    override val fallback_not_found: String
        get() = context.getString(R.string.fallback_not_found)

    override val find_in_document: String
        get() = context.getString(R.string.find_in_document)

    override val intro_enter_title: String
        get() = context.getString(R.string.intro_enter_title)

    override val message: String
        get() = context.getString(R.string.message)

    override val more_options: String
        get() = context.getString(R.string.more_options)

    override val next_match: String
        get() = context.getString(R.string.next_match)

    override val no_pinned_items: String
        get() = context.getString(R.string.no_pinned_items)

    override val notifications_disabled_windows_notice: String
        get() = context.getString(R.string.notifications_disabled_windows_notice)

    override val preset_times: String
        get() = context.getString(R.string.preset_times)

    override val previous_match: String
        get() = context.getString(R.string.previous_match)

    override val read_blog_post: String
        get() = context.getString(R.string.read_blog_post)

    override val scroll_left: String
        get() = context.getString(R.string.scroll_left)

    override val scroll_right: String
        get() = context.getString(R.string.scroll_right)

    override val sidebar_active_goals: String
        get() = context.getString(R.string.sidebar_active_goals)

    override val sidebar_active_habits: String
        get() = context.getString(R.string.sidebar_active_habits)

    override val sidebar_active_tasks: String
        get() = context.getString(R.string.sidebar_active_tasks)

    override val sidebar_collapse: String
        get() = context.getString(R.string.sidebar_collapse)

    override val sidebar_low_priority_items_hidden: String
        get() = context.getString(R.string.sidebar_low_priority_items_hidden)

    override val sidebar_toggle_theme: String
        get() = context.getString(R.string.sidebar_toggle_theme)

    override val stack_trace: String
        get() = context.getString(R.string.stack_trace)

    override val title_automatically_derived_from_content: String
        get() = context.getString(R.string.title_automatically_derived_from_content)

    override val view_more: String
        get() = context.getString(R.string.view_more)

    override val web_refresh_to_update_notice: String
        get() = context.getString(R.string.web_refresh_to_update_notice)

    override val weekday_short_fri: String
        get() = context.getString(R.string.weekday_short_fri)

    override val weekday_short_mon: String
        get() = context.getString(R.string.weekday_short_mon)

    override val weekday_short_sat: String
        get() = context.getString(R.string.weekday_short_sat)

    override val weekday_short_sun: String
        get() = context.getString(R.string.weekday_short_sun)

    override val weekday_short_thu: String
        get() = context.getString(R.string.weekday_short_thu)

    override val weekday_short_tue: String
        get() = context.getString(R.string.weekday_short_tue)

    override val weekday_short_wed: String
        get() = context.getString(R.string.weekday_short_wed)

    override val whats_new_multi_account_calendar: String
        get() = context.getString(R.string.whats_new_multi_account_calendar)

    /**
     * Same rule as above: count is formatted into the text as is. No quantity string is selected,
     * so a count of 1 gets the same surrounding words as a count of 3.
     */
    override fun x_actions(count: Int) = context.getString(R.string.x_actions, count)

    /**
     * Both values are Strings, so "3 of 10" needs the caller to turn the numbers into text first.
     * The resource alone decides the order and the words between them.
     */
    override fun x_of_y(current: String, total: String) = context.getString(R.string.x_of_y, current, total)

    /**
     * Three Strings are substituted in order unless the resource uses positional specifiers. The
     * unit is passed already formatted, so this call does no pluralizing of it.
     */
    override fun x_of_y_unit(current: String, total: String, unit: String) = context.getString(R.string.x_of_y_unit, current, total, unit)

    override val mark_as_dismissed: String
        get() = context.getString(R.string.mark_as_dismissed)

    override val mark_as_done: String
        get() = context.getString(R.string.mark_as_done)

    /**
     * The day count arrives as a String, so the caller decides how the number looks, including
     * sign and digits, before it reaches the resource.
     */
    override fun due_in_x_days(timeUntilDue: String) = context.getString(R.string.due_in_x_days, timeUntilDue)

    override val mark_as_finished: String
        get() = context.getString(R.string.mark_as_finished)

    override val due_time: String
        get() = context.getString(R.string.due_time)

    override val on_due: String
        get() = context.getString(R.string.on_due)

    override val completed: String
        get() = context.getString(R.string.completed)

    override val dismissed: String
        get() = context.getString(R.string.dismissed)

    override val notification_channel_todos_of_the_day: String
        get() = context.getString(R.string.notification_channel_todos_of_the_day)

    /**
     * The property name ends in an underscore, but it reads R.string.finished. Renaming the
     * property does not rename the resource or the reverse, so the two have to be kept in step by
     * hand.
     */
    override val finished_: String
        get() = context.getString(R.string.finished)

    override val on_going: String
        get() = context.getString(R.string.on_going)

    override val marked_as_dismissed: String
        get() = context.getString(R.string.marked_as_dismissed)

    override val marked_as_done: String
        get() = context.getString(R.string.marked_as_done)

    override val default_journey_goal_1: String
        get() = context.getString(R.string.default_journey_goal_1)

    override val default_journey_goal_2: String
        get() = context.getString(R.string.default_journey_goal_2)

    override val default_journey_goal_3: String
        get() = context.getString(R.string.default_journey_goal_3)

    override val task: String
        get() = context.getString(R.string.task)

    override val tasks: String
        get() = context.getString(R.string.tasks)

    override val overdue: String
        get() = context.getString(R.string.overdue)

    override val new_task: String
        get() = context.getString(R.string.new_task)

    override val subtask: String
        get() = context.getString(R.string.subtask)

    override val subtasks: String
        get() = context.getString(R.string.subtasks)

    override val add_subtask: String
        get() = context.getString(R.string.add_subtask)

    override val due_day: String
        get() = context.getString(R.string.due_day)

    override val button_mark_completable_item_as_on_due: String
        get() = context.getString(R.string.button_mark_completable_item_as_on_due)

    override val title_finished_items: String
        get() = context.getString(R.string.title_finished_items)

    override val info_no_past_finished_items: String
        get() = context.getString(R.string.info_no_past_finished_items)

    /**
     * The count is passed as an Int straight into the format. If the resource's placeholder is %s,
     * it is printed without locale digit grouping; with %d, it follows the formatter's locale
     * rules.
     */
    override fun info_number_of_past_finished_items(size: Int) = context.getString(R.string.info_number_of_past_finished_items, size)

    override val title_past_items: String
        get() = context.getString(R.string.title_past_items)

    override val info_no_past_items: String
        get() = context.getString(R.string.info_no_past_items)

    override val title_item_state: String
        get() = context.getString(R.string.title_item_state)

    override val item_state_active: String
        get() = context.getString(R.string.item_state_active)

    override val item_state_inactive: String
        get() = context.getString(R.string.item_state_inactive)

    override val title_task_info: String
        get() = context.getString(R.string.title_task_info)

    override val task_state_ongoing: String
        get() = context.getString(R.string.task_state_ongoing)

    override val task_state_done: String
        get() = context.getString(R.string.task_state_done)

    override val task_state_dismissed: String
        get() = context.getString(R.string.task_state_dismissed)

    // String lookups that read localized text from the app's resources through a Context.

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
     * stage is formatted into the resource text through the String.format rules that
     * Context.getString(int, Object...) applies. Arguments beyond the resource's placeholders are
     * ignored. A placeholder that cannot take a String, such as %d, throws
     * IllegalFormatConversionException when read, not at build time.
     */
    override fun info_no_task_of_stage(stage: String) = context.getString(R.string.info_no_task_of_stage, stage)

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
     * Formatted like the other String-argument lookups. An empty type is substituted as is, so the
     * text appears with nothing in that spot.
     */
    override fun type_of_goal_empty(type: String) = context.getString(R.string.type_of_goal_empty, type)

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
     * date is inserted verbatim, so any date formatting has to happen before this call.
     */
    override fun button_move_end_date_to_x(date: String) = context.getString(R.string.button_move_end_date_to_x, date)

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

    // String lookups that read localized text from the app context and return it to callers.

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

    /**
     * Every property is a custom getter rather than a stored value, so each read calls
     * Context.getString again and resolves against the context's resources at that moment. A locale or
     * configuration change in that context shows up on the next read. The instance keeps this one
     * context for its whole lifetime, so the context passed in decides which locale is used.
     */

    /**
     * Plain properties pass no format arguments, so any placeholder in these resources is returned
     * unformatted.
     */
    override val planner_item_source: String
        get() = context.getString(R.string.planner_item_source)

    override val mark_all_planner_items_done: String
        get() = context.getString(R.string.mark_all_planner_items_done)

    override val mark_all_planner_items_dismissed: String
        get() = context.getString(R.string.mark_all_planner_items_dismissed)

    override val priorities: String
        get() = context.getString(R.string.priorities)

    override val no_items_this_week: String
        get() = context.getString(R.string.no_items_this_week)

    override val view_your_week_overview: String
        get() = context.getString(R.string.view_your_week_overview)

    override val slot_info: String
        get() = context.getString(R.string.slot_info)

    override val precise_time: String
        get() = context.getString(R.string.precise_time)

    override val upcoming_planner_items: String
        get() = context.getString(R.string.upcoming_planner_items)

    /**
     * The count only fills a format placeholder through getString, not getQuantityString, so the
     * wording is not chosen by plural category. If the resource reads "%1$d overdue", then 1 gives
     * "1 overdue" and 3 gives "3 overdue".
     */
    override fun overdue_planner_items_count(overduePlannerItemCount: Int): String {
        return context.getString(R.string.overdue_planner_items_count, overduePlannerItemCount)
    }

    override val drag_drop_to_schedule_tip: String
        get() = context.getString(R.string.drag_drop_to_schedule_tip)

    override val planner_not_scheduled_today: String
        get() = context.getString(R.string.planner_not_scheduled_today)

    override val planner_view_task: String
        get() = context.getString(R.string.planner_view_task)

    override val title_calendar_session_parent: String
        get() = context.getString(R.string.title_calendar_session_parent)

    override val info_calendar_session_no_parent: String
        get() = context.getString(R.string.info_calendar_session_no_parent)

    override val title_event_participants: String
        get() = context.getString(R.string.title_event_participants)

    /**
     * getString formats with the current locale of the context's resources, so digit shaping
     * follows that locale. A resource with more placeholders than supplied arguments throws
     * MissingFormatArgumentException when called. Extra arguments with no placeholder are ignored.
     */
    override fun you_have_x_todos_for_today(youHaveXTodosForToday: Int): String {
        return context.getString(R.string.you_have_x_todos_for_today, youHaveXTodosForToday)
    }

    override val all_day: String
        get() = context.getString(R.string.all_day)

    /**
     * scheduledTime is inserted as given. Any time formatting or localisation of the value has to
     * happen before this call.
     */
    override fun notify_scheduled_to_a_specific_time(scheduledTime: String): String {
        return context.getString(R.string.notify_scheduled_to_a_specific_time, scheduledTime)
    }

    override val notify_all_calendar_sessions_are_finished: String
        get() = context.getString(R.string.notify_all_calendar_sessions_are_finished)

    /**
     * allSessionsFinishedDuration is passed through as text, so the caller decides the duration
     * format. For example, "1h 30m" appears verbatim in the message.
     */
    override fun notify_all_calendar_sessions_are_finished_detailed(allSessionsFinishedDuration: String): String {
        return context.getString(R.string.notify_all_calendar_sessions_are_finished_detailed, allSessionsFinishedDuration)
    }

    override val button_schedule_another_calendar_session: String
        get() = context.getString(R.string.button_schedule_another_calendar_session)

    override val calendar_sessions_short: String
        get() = context.getString(R.string.calendar_sessions_short)

    override val info_no_calendar_session: String
        get() = context.getString(R.string.info_no_calendar_session)

    override val button_add_calendar_session: String
        get() = context.getString(R.string.button_add_calendar_session)

    override val duration_in_minutes: String
        get() = context.getString(R.string.duration_in_minutes)

    override val feature_calendar_session: String
        get() = context.getString(R.string.feature_calendar_session)

    /**
     * The Int argument needs a placeholder that accepts an integer. A placeholder that does not,
     * such as %s versus %d mismatches the other way, throws IllegalFormatConversionException at
     * call time rather than at build time.
     */
    override fun info_number_of_sessions(numOfCalendarSessions: Int): String {
        return context.getString(R.string.info_number_of_sessions, numOfCalendarSessions)
    }

    /**
     * Same single-integer formatting as info_number_of_sessions. The two functions read different
     * resources and must be kept distinct.
     */
    override fun info_calendar_sessions_count(calendarSessionsCount: Int): String {
        return context.getString(R.string.info_calendar_sessions_count, calendarSessionsCount)
    }

    override val title_calendar_sessions: String
        get() = context.getString(R.string.title_calendar_sessions)

    override val title_base_calendar_session: String
        get() = context.getString(R.string.title_base_calendar_session)

    override val title_other_calendar_sessions: String
        get() = context.getString(R.string.title_other_calendar_sessions)

    override val info_after_number_of_days_from_base_calendar_sessions: String
        get() = context.getString(R.string.info_after_number_of_days_from_base_calendar_sessions)

    override val info_at_least_after_number_of_days_from_base_calendar_sessions: String
        get() = context.getString(R.string.info_at_least_after_number_of_days_from_base_calendar_sessions)

    override val info_at_least_one_calendar_session_is_required: String
        get() = context.getString(R.string.info_at_least_one_calendar_session_is_required)

    override val title_time_spent: String
        get() = context.getString(R.string.title_time_spent)

    override val guide_calendar_session_1: String
        get() = context.getString(R.string.guide_calendar_session_1)

    override val guide_calendar_session_2: String
        get() = context.getString(R.string.guide_calendar_session_2)

    override val guide_calendar_session_3: String
        get() = context.getString(R.string.guide_calendar_session_3)

    override val guide_calendar_session_4: String
        get() = context.getString(R.string.guide_calendar_session_4)

    override val title_move_calendar_session: String
        get() = context.getString(R.string.title_move_calendar_session)

    override val title_new_calendar_session: String
        get() = context.getString(R.string.title_new_calendar_session)

    override val title_calendar_session_scheduling_date: String
        get() = context.getString(R.string.title_calendar_session_scheduling_date)

    override val title_unknown_date_calendar_sessions: String
        get() = context.getString(R.string.title_unknown_date_calendar_sessions)

    override val guide_unknown_date_calendar_sessions: String
        get() = context.getString(R.string.guide_unknown_date_calendar_sessions)

    override val title_past_unfinished_calendar_sessions: String
        get() = context.getString(R.string.title_past_unfinished_calendar_sessions)

    override val title_upcoming_session: String
        get() = context.getString(R.string.title_upcoming_session)

    override val title_upcoming_sessions: String
        get() = context.getString(R.string.title_upcoming_sessions)

    override val info_no_upcoming_calendar_sessions: String
        get() = context.getString(R.string.info_no_upcoming_calendar_sessions)

    override val button_add_another_calendar_session: String
        get() = context.getString(R.string.button_add_another_calendar_session)

    override val title_calendar_sessions_info: String
        get() = context.getString(R.string.title_calendar_sessions_info)

    /**
     * blockName is the only format argument. An empty name still formats, leaving only the
     * surrounding text.
     */
    override fun info_session_time_of_day_mismatch_block_not_available(blockName: String): String {
        return context.getString(R.string.info_session_time_of_day_mismatch_block_not_available, blockName)
    }

    /**
     * Arguments are positional and bound in this order: schedulingDate fills the first placeholder
     * and dayOfTheme the second. Swapping them at the call site still formats without error,
     * because both are strings, but the two dates appear in each other's places.
     */
    override fun info_session_scheduling_date_mismatch_day_of_theme(schedulingDate: String, dayOfTheme: String): String {
        return context.getString(R.string.info_session_scheduling_date_mismatch_day_of_theme, schedulingDate, dayOfTheme)
    }

    /**
     * Same positional rule as the theme variant: schedulingDate is the first format argument and
     * blockDay the second. Each translation must keep placeholders that match both arguments.
     */
    override fun info_session_scheduling_date_mismatch_day_with_block(schedulingDate: String, blockDay: String): String {
        return context.getString(R.string.info_session_scheduling_date_mismatch_day_with_block, schedulingDate, blockDay)
    }

    override val action_find_and_reschedule_to_the_next_valid_date: String
        get() = context.getString(R.string.action_find_and_reschedule_to_the_next_valid_date)

    override val action_automatically_schedule_to_appropriate_date_when_available: String
        get() = context.getString(R.string.action_automatically_schedule_to_appropriate_date_when_available)

    override val button_add_duration: String
        get() = context.getString(R.string.button_add_duration)

    override val duration_starts: String
        get() = context.getString(R.string.duration_starts)

    override val duration_ends: String
        get() = context.getString(R.string.duration_ends)

    override val duration_next_day_badge: String
        get() = context.getString(R.string.duration_next_day_badge)

    override val title_calendar_sessions_of_unknown_dates: String
        get() = context.getString(R.string.title_calendar_sessions_of_unknown_dates)

    override val guide_auto_add_calendar_session_to_timeline: String
        get() = context.getString(R.string.guide_auto_add_calendar_session_to_timeline)

    override val guide_anticipating_calendar_session: String
        get() = context.getString(R.string.guide_anticipating_calendar_session)

    override val title_with_calendar_sessions: String
        get() = context.getString(R.string.title_with_calendar_sessions)

    override val title_add_from_existing_calendar_sessions: String
        get() = context.getString(R.string.title_add_from_existing_calendar_sessions)

    override val button_add_from_selected_calendar_sessions: String
        get() = context.getString(R.string.button_add_from_selected_calendar_sessions)

    override val info_auto_mark_past_low_or_medium_calendar_session_done: String
        get() = context.getString(R.string.info_auto_mark_past_low_or_medium_calendar_session_done)

    override val feature_draft_calendar_session: String
        get() = context.getString(R.string.feature_draft_calendar_session)

    override val action_convert_to_a_draft_calendar_session: String
        get() = context.getString(R.string.action_convert_to_a_draft_calendar_session)

    override val guide_draft_calendar_session: String
        get() = context.getString(R.string.guide_draft_calendar_session)

    override val input_duration_in_hours: String
        get() = context.getString(R.string.input_duration_in_hours)

    /**
     * itemName is inserted verbatim. Format characters inside it are not interpreted, because only
     * the resource string is treated as the pattern.
     */
    override fun info_time_spent_on_x(itemName: String): String {
        return context.getString(R.string.info_time_spent_on_x, itemName)
    }

    override val title_upcoming_calendar_sessions: String
        get() = context.getString(R.string.title_upcoming_calendar_sessions)

    override val guide_calendar_session: String
        get() = context.getString(R.string.guide_calendar_session)

    override val title_new_calendar_session_for_task_or_goal: String
        get() = context.getString(R.string.title_new_calendar_session_for_task_or_goal)

    /**
     * The count is formatted as-is. Zero and negative values are not filtered here, so a call with
     * 0 yields the resource text with 0 in it.
     */
    override fun info_past_unfinished_calendar_sessions(infoPastUnfinishedCalendarSessions: Int): String {
        return context.getString(R.string.info_past_unfinished_calendar_sessions, infoPastUnfinishedCalendarSessions)
    }

    override val action_reschedule_all: String
        get() = context.getString(R.string.action_reschedule_all)

    override val guide_move_upcoming_calendar_session_to_this_block: String
        get() = context.getString(R.string.guide_move_upcoming_calendar_session_to_this_block)

    override val guide_select_past_calendar_sessions_to_duplicate: String
        get() = context.getString(R.string.guide_select_past_calendar_sessions_to_duplicate)

    override val feature_draft_calendar_sessions: String
        get() = context.getString(R.string.feature_draft_calendar_sessions)

    override val calendar_session_short: String
        get() = context.getString(R.string.calendar_session_short)

    override val calendar_session_info: String
        get() = context.getString(R.string.calendar_session_info)

    override val apply_changes_to_future_instances: String
        get() = context.getString(R.string.apply_changes_to_future_instances)

    override val does_not_repeat: String
        get() = context.getString(R.string.does_not_repeat)

    override val repeat_option_daily: String
        get() = context.getString(R.string.repeat_option_daily)

    override val repeat_option_weekly: String
        get() = context.getString(R.string.repeat_option_weekly)

    override val repeat_option_monthly: String
        get() = context.getString(R.string.repeat_option_monthly)

    override val update_schedule: String
        get() = context.getString(R.string.update_schedule)

    override val everyday: String
        get() = context.getString(R.string.everyday)

    override val every_week: String
        get() = context.getString(R.string.every_week)

    override val every_month: String
        get() = context.getString(R.string.every_month)

    override val set_repeat: String
        get() = context.getString(R.string.set_repeat)

    override val repeat: String
        get() = context.getString(R.string.repeat)

    override val schedule_type_days_of_the_week: String
        get() = context.getString(R.string.schedule_type_days_of_the_week)

    override val end_policy_no_ending: String
        get() = context.getString(R.string.end_policy_no_ending)

    // String lookups for scheduling, repeat rules, exclusions and parent connections.

    /**
     * This is a custom getter with no backing field, so each read calls getString again. A change
     * the Context reports, such as a new locale, shows up on the next read, with no cached value
     * to reset. Callers that need a stable value across a configuration change must keep their own
     * copy.
     */
    override val end_policy_number_of_success: String
        get() = context.getString(R.string.end_policy_number_of_success)

    override val end_policy_by_end_date: String
        get() = context.getString(R.string.end_policy_by_end_date)

    /**
     * This uses getString, not getQuantityString, so no plural form is chosen from count; the
     * number is only formatted into one resource string. count 1 and count 5 get the same
     * surrounding wording, so the resource text has to read correctly for every count it may
     * receive. The other count-taking lookups below follow the same rule.
     */
    override fun every_x_days(count: Int): String = context.getString(R.string.every_x_days, count)

    override val schedule: String
        get() = context.getString(R.string.schedule)

    override fun every_x_weeks(count: Int): String = context.getString(R.string.every_x_weeks, count)

    override fun every_x_months(count: Int): String = context.getString(R.string.every_x_months, count)

    override val repeat_every_number_of_weeks: String
        get() = context.getString(R.string.repeat_every_number_of_weeks)

    override val repeat_every_number_of_months: String
        get() = context.getString(R.string.repeat_every_number_of_months)

    override fun schedule_every_x_days_or_more(count: Int): String = context.getString(R.string.schedule_every_x_days_or_more, count)

    override fun schedule_x_times_per_week(count: Int): String = context.getString(R.string.schedule_x_times_per_week, count)

    override fun schedule_x_times_per_month(count: Int): String = context.getString(R.string.schedule_x_times_per_month, count)

    override val repeating: String
        get() = context.getString(R.string.repeating)

    override val scheduler: String
        get() = context.getString(R.string.scheduler)

    override val action_set_or_edit_repeat: String
        get() = context.getString(R.string.action_set_or_edit_repeat)

    override val action_set_date_exclusions: String
        get() = context.getString(R.string.action_set_date_exclusions)

    override val button_view_schedulers: String
        get() = context.getString(R.string.button_view_schedulers)

    override val button_view_scheduler: String
        get() = context.getString(R.string.button_view_scheduler)

    override val info_scheduler_next_instance_date: String
        get() = context.getString(R.string.info_scheduler_next_instance_date)

    override val info_scheduler_next_instance_date_short: String
        get() = context.getString(R.string.info_scheduler_next_instance_date_short)

    /**
     * The text argument is substituted as a value and never parsed as a format string. A percent
     * sign or other format characters inside it reach the output unchanged. Only the resource
     * string itself controls formatting.
     */
    override fun scheduling_mode_day_of_theme_xxx(text: String): String = context.getString(R.string.scheduling_mode_day_of_theme_xxx, text)

    override val scheduling_mode_days_of_theme: String
        get() = context.getString(R.string.scheduling_mode_days_of_theme)

    override fun scheduling_mode_day_with_block_xxx(text: String): String = context.getString(R.string.scheduling_mode_day_with_block_xxx, text)

    override val scheduling_mode_days_with_block: String
        get() = context.getString(R.string.scheduling_mode_days_with_block)

    override val guide_scheduler_1: String
        get() = context.getString(R.string.guide_scheduler_1)

    override val scheduling_date_type_exact_date: String
        get() = context.getString(R.string.scheduling_date_type_exact_date)

    override val scheduling_date_type_day_of_theme: String
        get() = context.getString(R.string.scheduling_date_type_day_of_theme)

    override val scheduling_date_type_day_with_block: String
        get() = context.getString(R.string.scheduling_date_type_day_with_block)

    override val title_schedulers: String
        get() = context.getString(R.string.title_schedulers)

    override val title_theme_schedulers: String
        get() = context.getString(R.string.title_theme_schedulers)

    override val info_no_scheduler_of_this_theme: String
        get() = context.getString(R.string.info_no_scheduler_of_this_theme)

    override fun info_scheduled_to_day_of_theme(text: String): String = context.getString(R.string.info_scheduled_to_day_of_theme, text)

    override fun info_scheduled_to_day_with_block(text: String): String = context.getString(R.string.info_scheduled_to_day_with_block, text)

    override val guide_date_scheduler_1: String
        get() = context.getString(R.string.guide_date_scheduler_1)

    override val title_exclusions_exclude_days_of_week: String
        get() = context.getString(R.string.title_exclusions_exclude_days_of_week)

    override val title_exclusions_exclude_days_of_month: String
        get() = context.getString(R.string.title_exclusions_exclude_days_of_month)

    override val info_invalid_schedule: String
        get() = context.getString(R.string.info_invalid_schedule)

    override val title_repeating_item_info: String
        get() = context.getString(R.string.title_repeating_item_info)

    override val button_schedule_a_custom_instance: String
        get() = context.getString(R.string.button_schedule_a_custom_instance)

    override val guide_session_schedulers_for_task: String
        get() = context.getString(R.string.guide_session_schedulers_for_task)

    override fun info_next_instance_of_something(text: String): String = context.getString(R.string.info_next_instance_of_something, text)

    override fun repeat_every_day_with_theme(text: String): String = context.getString(R.string.repeat_every_day_with_theme, text)

    override fun repeat_every_day_with_block(text: String): String = context.getString(R.string.repeat_every_day_with_block, text)

    override fun ask_to_move_date_scheduler_next_instance_date(text: String): String = context.getString(R.string.ask_to_move_date_scheduler_next_instance_date, text)

    override val ask_stop_schedulers_after_finalization: String
        get() = context.getString(R.string.ask_stop_schedulers_after_finalization)

    override fun action_schedule_to(text: String): String = context.getString(R.string.action_schedule_to, text)

    override fun action_duplicate_and_schedule_to(text: String): String = context.getString(R.string.action_duplicate_and_schedule_to, text)

    override val action_reschedule: String
        get() = context.getString(R.string.action_reschedule)

    override val guide_date_scheduler_exclusions: String
        get() = context.getString(R.string.guide_date_scheduler_exclusions)

    override val item_type_repeatable: String
        get() = context.getString(R.string.item_type_repeatable)

    override val repeat_type_days_after_last_start: String
        get() = context.getString(R.string.repeat_type_days_after_last_start)

    override val repeat_type_days_after_last_end: String
        get() = context.getString(R.string.repeat_type_days_after_last_end)

    override fun repeat_x_days_after_last_start(count: Int): String = context.getString(R.string.repeat_x_days_after_last_start, count)

    override fun repeat_x_days_after_last_end(count: Int): String = context.getString(R.string.repeat_x_days_after_last_end, count)

    override fun repeat_x_days_since_start(count: Int): String = context.getString(R.string.repeat_x_days_since_start, count)

    override val guide_add_more_advanced_scheduling_options_later: String
        get() = context.getString(R.string.guide_add_more_advanced_scheduling_options_later)

    override val title_day_of_month: String
        get() = context.getString(R.string.title_day_of_month)

    override val day_of_month_exact: String
        get() = context.getString(R.string.day_of_month_exact)

    override val day_of_month_last: String
        get() = context.getString(R.string.day_of_month_last)

    override val last_day: String
        get() = context.getString(R.string.last_day)

    override val day_of_month_offset: String
        get() = context.getString(R.string.day_of_month_offset)

    override val day_of_month_with_offset: String
        get() = context.getString(R.string.day_of_month_with_offset)

    override fun schedule_number_of_days_since_start_of(text: String): String = context.getString(R.string.schedule_number_of_days_since_start_of, text)

    override val pick_scheduler: String
        get() = context.getString(R.string.pick_scheduler)

    override val button_skip_date: String
        get() = context.getString(R.string.button_skip_date)

    override val schedule_option_until_done: String
        get() = context.getString(R.string.schedule_option_until_done)

    override val repeat_exclusions: String
        get() = context.getString(R.string.repeat_exclusions)

    override val repeat_option_manually: String
        get() = context.getString(R.string.repeat_option_manually)

    override val schedule_next_instance_start: String
        get() = context.getString(R.string.schedule_next_instance_start)

    override val schedule_next_instance_due: String
        get() = context.getString(R.string.schedule_next_instance_due)

    override val extend_schedule_to_today: String
        get() = context.getString(R.string.extend_schedule_to_today)

    override val notify_multiple_repeat_rules: String
        get() = context.getString(R.string.notify_multiple_repeat_rules)

    override val repeat_mode_days_of_month: String
        get() = context.getString(R.string.repeat_mode_days_of_month)

    /**
     * Arguments go to the resource's format string in the order period, then days, so the
     * resource's first positional argument must sit where the period text belongs and its second
     * where the day count goes. For period "week" and days 3, "week" is argument 1 and 3 is
     * argument 2. Swapping the parameters here swaps them in the output, and the compiler would
     * not catch it, because both values are accepted by any placeholder that only prints them.
     */
    override fun x_number_of_days_per_y_period(period: String, days: Int): String = context.getString(R.string.x_number_of_days_per_y_period, period, days)

    override val repeat_starting_day_offset: String
        get() = context.getString(R.string.repeat_starting_day_offset)

    override val starting_day: String
        get() = context.getString(R.string.starting_day)

    override val schedule_next_start: String
        get() = context.getString(R.string.schedule_next_start)

    override val no_more_scheduler_left: String
        get() = context.getString(R.string.no_more_scheduler_left)

    override val first_instance_start_per_occurrence: String
        get() = context.getString(R.string.first_instance_start_per_occurrence)

    override val parent_connection: String
        get() = context.getString(R.string.parent_connection)

    override fun scheduler_synced_with_parent(text: String): String = context.getString(R.string.scheduler_synced_with_parent, text)

    override fun remove_parent_connection_confirm(text: String): String = context.getString(R.string.remove_parent_connection_confirm, text)

    override val this_item_repeats: String
        get() = context.getString(R.string.this_item_repeats)

    override val scheduler_actions: String
        get() = context.getString(R.string.scheduler_actions)

    override val scheduler_all_subtasks: String
        get() = context.getString(R.string.scheduler_all_subtasks)

    override val scheduler_completion_actions_help: String
        get() = context.getString(R.string.scheduler_completion_actions_help)

    override val scheduler_current: String
        get() = context.getString(R.string.scheduler_current)

    override val scheduler_edit_upcoming_item_info: String
        get() = context.getString(R.string.scheduler_edit_upcoming_item_info)

    override val scheduler_habit_completion: String
        get() = context.getString(R.string.scheduler_habit_completion)

    override val scheduler_habit_subtask: String
        get() = context.getString(R.string.scheduler_habit_subtask)

    override val scheduler_is_inactive: String
        get() = context.getString(R.string.scheduler_is_inactive)

    override val scheduler_linked_to_habit_subtask_notice: String
        get() = context.getString(R.string.scheduler_linked_to_habit_subtask_notice)

    override val scheduler_mark_done_move_next: String
        get() = context.getString(R.string.scheduler_mark_done_move_next)

    override fun scheduler_reminder_at_x(text: String): String = context.getString(R.string.scheduler_reminder_at_x, text)

    override val scheduler_scheduling_info: String
        get() = context.getString(R.string.scheduler_scheduling_info)

    /**
     * Implements Strings by reading each text from Android string resources through the given context.
     * No value is cached, so the context's current configuration decides the language on every read.
     */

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

    /**
     * Holds the given Context for as long as this object lives, and every string is resolved through
     * it. The context passed in decides which resources and which locale apply.
     */

    /**
     * Each property is a getter rather than a stored value, so every read calls getString again
     * and follows the context's configuration at that moment, such as a changed locale. Nothing is
     * cached, and repeated reads repeat the lookup. An initializer would resolve the text once at
     * construction and keep it.
     */
    override val habit_daily_goal: String
        get() {
            return context.getString(R.string.habit_daily_goal)
        }

    override val habit_daily_goal_help: String
        get() {
            return context.getString(R.string.habit_daily_goal_help)
        }

    override val habit_days_per_period: String
        get() {
            return context.getString(R.string.habit_days_per_period)
        }

    override val habit_different_per_weekday: String
        get() {
            return context.getString(R.string.habit_different_per_weekday)
        }

    override val habit_edit_details: String
        get() {
            return context.getString(R.string.habit_edit_details)
        }

    override val habit_every_day: String
        get() {
            return context.getString(R.string.habit_every_day)
        }

    override val habit_from_collection: String
        get() {
            return context.getString(R.string.habit_from_collection)
        }

    override val habit_from_schedulers: String
        get() {
            return context.getString(R.string.habit_from_schedulers)
        }

    override val habit_from_subtasks: String
        get() {
            return context.getString(R.string.habit_from_subtasks)
        }

    override val habit_go_to_year: String
        get() {
            return context.getString(R.string.habit_go_to_year)
        }

    override val habit_heatmap: String
        get() {
            return context.getString(R.string.habit_heatmap)
        }

    override val habit_hide_weekday_labels: String
        get() {
            return context.getString(R.string.habit_hide_weekday_labels)
        }

    /**
     * The argument goes through getString with format arguments, which follows java.util.Formatter
     * rules. An extra argument with no matching placeholder is ignored. A placeholder that expects
     * another type throws an IllegalFormatException when the string is read, not when it is
     * compiled.
     */
    override fun habit_in_collection_x(collection: String): String {
        return context.getString(R.string.habit_in_collection_x, collection)
    }

    override fun habit_in_note_x(note: String): String {
        return context.getString(R.string.habit_in_note_x, note)
    }

    override val habit_linked: String
        get() {
            return context.getString(R.string.habit_linked)
        }

    override val habit_linked_collections: String
        get() {
            return context.getString(R.string.habit_linked_collections)
        }

    override val habit_linked_collections_help: String
        get() {
            return context.getString(R.string.habit_linked_collections_help)
        }

    override val habit_linked_item_archived: String
        get() {
            return context.getString(R.string.habit_linked_item_archived)
        }

    override val habit_linked_subtask: String
        get() {
            return context.getString(R.string.habit_linked_subtask)
        }

    override fun habit_linked_to_task_x(task: String): String {
        return context.getString(R.string.habit_linked_to_task_x, task)
    }

    override fun habit_linked_x(title: String): String {
        return context.getString(R.string.habit_linked_x, title)
    }

    override val habit_next_subtask: String
        get() {
            return context.getString(R.string.habit_next_subtask)
        }

    override val habit_no_actions: String
        get() {
            return context.getString(R.string.habit_no_actions)
        }

    override val habit_no_available_subtasks: String
        get() {
            return context.getString(R.string.habit_no_available_subtasks)
        }

    override val habit_no_collections_found: String
        get() {
            return context.getString(R.string.habit_no_collections_found)
        }

    override val habit_no_linked_collections_notice: String
        get() {
            return context.getString(R.string.habit_no_linked_collections_notice)
        }

    override val habit_not_found: String
        get() {
            return context.getString(R.string.habit_not_found)
        }

    override val habit_not_selected: String
        get() {
            return context.getString(R.string.habit_not_selected)
        }

    override val habit_pick_a_collection: String
        get() {
            return context.getString(R.string.habit_pick_a_collection)
        }

    override val habit_pick_a_variant: String
        get() {
            return context.getString(R.string.habit_pick_a_variant)
        }

    override val habit_pick_at_completion: String
        get() {
            return context.getString(R.string.habit_pick_at_completion)
        }

    override val habit_pick_from_a_collection: String
        get() {
            return context.getString(R.string.habit_pick_from_a_collection)
        }

    override fun habit_pick_from_x(source: String): String {
        return context.getString(R.string.habit_pick_from_x, source)
    }

    override val habit_pick_items_from_this_collection: String
        get() {
            return context.getString(R.string.habit_pick_items_from_this_collection)
        }

    override val habit_pick_subtasks: String
        get() {
            return context.getString(R.string.habit_pick_subtasks)
        }

    override val habit_repeats: String
        get() {
            return context.getString(R.string.habit_repeats)
        }

    override val habit_same_every_day: String
        get() {
            return context.getString(R.string.habit_same_every_day)
        }

    override val habit_scheduler_needs_subtask: String
        get() {
            return context.getString(R.string.habit_scheduler_needs_subtask)
        }

    override val habit_schedulers_help: String
        get() {
            return context.getString(R.string.habit_schedulers_help)
        }

    override val habit_scope_to_section: String
        get() {
            return context.getString(R.string.habit_scope_to_section)
        }

    override val habit_select_via_edit_details: String
        get() {
            return context.getString(R.string.habit_select_via_edit_details)
        }

    override val habit_set_title: String
        get() {
            return context.getString(R.string.habit_set_title)
        }

    override val habit_show_weekday_labels: String
        get() {
            return context.getString(R.string.habit_show_weekday_labels)
        }

    /**
     * This uses getString rather than getQuantityString, so the wording does not change with the
     * count. A value of 1 and a value of 50 select the same resource text, and only the number
     * differs.
     */
    override fun habit_showing_first_x_records(count: Int): String {
        return context.getString(R.string.habit_showing_first_x_records, count)
    }

    override val habit_simple: String
        get() {
            return context.getString(R.string.habit_simple)
        }

    override val habit_simple_description: String
        get() {
            return context.getString(R.string.habit_simple_description)
        }

    override val habit_simple_examples: String
        get() {
            return context.getString(R.string.habit_simple_examples)
        }

    /**
     * The Int is formatted with the locale of the context's resources, so the digits shown can
     * differ from ASCII digits in some locales. For example, slot 3 is not always rendered with
     * the character '3'.
     */
    override fun habit_slot_x(number: Int): String {
        return context.getString(R.string.habit_slot_x, number)
    }

    override val habit_subtask_binding: String
        get() {
            return context.getString(R.string.habit_subtask_binding)
        }

    override val habit_subtask_in_scheduler_notice: String
        get() {
            return context.getString(R.string.habit_subtask_in_scheduler_notice)
        }

    override val habit_subtask_rotation: String
        get() {
            return context.getString(R.string.habit_subtask_rotation)
        }

    override val habit_subtasks_help: String
        get() {
            return context.getString(R.string.habit_subtasks_help)
        }

    override val habit_switch_to_this_next: String
        get() {
            return context.getString(R.string.habit_switch_to_this_next)
        }

    override val habit_tap_add_from_collection_hint: String
        get() {
            return context.getString(R.string.habit_tap_add_from_collection_hint)
        }

    override val habit_title_inherit_from_linked_subtask: String
        get() {
            return context.getString(R.string.habit_title_inherit_from_linked_subtask)
        }

    override val habit_title_inherit_from_linked_subtask_or_habit: String
        get() {
            return context.getString(R.string.habit_title_inherit_from_linked_subtask_or_habit)
        }

    override val habit_type_new_subtasks: String
        get() {
            return context.getString(R.string.habit_type_new_subtasks)
        }

    override val habit_unsupported_variant: String
        get() {
            return context.getString(R.string.habit_unsupported_variant)
        }

    override val habit_varies_by_day: String
        get() {
            return context.getString(R.string.habit_varies_by_day)
        }

    override val habit_what_type_of_habit: String
        get() {
            return context.getString(R.string.habit_what_type_of_habit)
        }

    override val habit_when_completed: String
        get() {
            return context.getString(R.string.habit_when_completed)
        }

    override val habit_with_subtasks: String
        get() {
            return context.getString(R.string.habit_with_subtasks)
        }

    override val habit_with_subtasks_description: String
        get() {
            return context.getString(R.string.habit_with_subtasks_description)
        }

    override val habit_with_subtasks_examples: String
        get() {
            return context.getString(R.string.habit_with_subtasks_examples)
        }

    override val title_reminder_scheduler: String
        get() {
            return context.getString(R.string.title_reminder_scheduler)
        }

    override val title_reminder_info: String
        get() {
            return context.getString(R.string.title_reminder_info)
        }

    override val notification_channel_reminder: String
        get() {
            return context.getString(R.string.notification_channel_reminder)
        }

    override val notification_channel_daily_reminder: String
        get() {
            return context.getString(R.string.notification_channel_daily_reminder)
        }

    override val reminder: String
        get() {
            return context.getString(R.string.reminder)
        }

    override val set_reminder: String
        get() {
            return context.getString(R.string.set_reminder)
        }

    override val reminders: String
        get() {
            return context.getString(R.string.reminders)
        }

    override fun reminder_is_set_to_xx(timeDiff: String): String {
        return context.getString(R.string.reminder_is_set_to_xx, timeDiff)
    }

    override val no_reminder: String
        get() {
            return context.getString(R.string.no_reminder)
        }

    /**
     * Minutes, hours and days each have their own resource, and the caller chooses the unit. For
     * 90 minutes, it can pass 90 to the minutes form or (1, 30) to
     * reminder_time_x_hours_y_minutes_before. This method does not convert between units.
     */
    override fun reminder_time_x_hours_before(hours: Int): String {
        return context.getString(R.string.reminder_time_x_hours_before, hours)
    }

    override fun reminder_time_x_minutes_before(minutes: Int): String {
        return context.getString(R.string.reminder_time_x_minutes_before, minutes)
    }

    override fun reminder_time_x_days_before(days: Int): String {
        return context.getString(R.string.reminder_time_x_days_before, days)
    }

    override val add_reminder: String
        get() {
            return context.getString(R.string.add_reminder)
        }

    override val set_reminder_days_before: String
        get() {
            return context.getString(R.string.set_reminder_days_before)
        }

    override val reminder_time_on_time: String
        get() {
            return context.getString(R.string.reminder_time_on_time)
        }

    /**
     * startingPrepositionalPhrase is embedded as an already-built String. Any number or unit formatting inside it is the
     * caller's job, and this call adds nothing beyond the resource's surrounding text.
     */
    override fun notification_content_x_until_start(startingPrepositionalPhrase: String): String {
        return context.getString(R.string.notification_content_x_until_start, startingPrepositionalPhrase)
    }

    override val daily_reminder_time: String
        get() {
            return context.getString(R.string.daily_reminder_time)
        }

    override val snooze: String
        get() {
            return context.getString(R.string.snooze)
        }

    override val clear_snooze: String
        get() {
            return context.getString(R.string.clear_snooze)
        }

    override val update_snooze: String
        get() {
            return context.getString(R.string.update_snooze)
        }

    /**
     * Arguments are passed by position: hoursBrief fills the first format argument and minutesBrief the
     * second, so for (2, 30) the resource receives 2 and then 30. Both are Int, so swapping them
     * at a call site compiles without complaint and only shows up in the displayed text.
     */
    override fun reminder_is_set_to_x_hours_x_minutes(hoursBrief: Int, minutesBrief: Int): String {
        return context.getString(R.string.reminder_is_set_to_x_hours_x_minutes, hoursBrief, minutesBrief)
    }

    /**
     * The same positional rule applies as in the hours-and-minutes form: daysBrief fills the first
     * argument and hoursBrief the second. For (1, 6), the resource receives 1 and then 6.
     */
    override fun reminder_is_set_to_x_days_x_hours(daysBrief: Int, hoursBrief: Int): String {
        return context.getString(R.string.reminder_is_set_to_x_days_x_hours, daysBrief, hoursBrief)
    }

    override val one_day_before: String
        get() {
            return context.getString(R.string.one_day_before)
        }

    override val one_hour_before: String
        get() {
            return context.getString(R.string.one_hour_before)
        }

    /**
     * hours fills the first argument and minutes the second. For (1, 30), the resource receives 1
     * and then 30. Values are inserted as given, so a minutes value of 75 is not carried into
     * hours.
     */
    override fun reminder_time_x_hours_y_minutes_before(hours: Int, minutes: Int): String {
        return context.getString(R.string.reminder_time_x_hours_y_minutes_before, hours, minutes)
    }

    override val before_due_time: String
        get() {
            return context.getString(R.string.before_due_time)
        }

    override val snoozed: String
        get() {
            return context.getString(R.string.snoozed)
        }

    override val title_reminder_times: String
        get() {
            return context.getString(R.string.title_reminder_times)
        }

    override val title_reminder_schedulers: String
        get() {
            return context.getString(R.string.title_reminder_schedulers)
        }

    override fun reminder_time_before_due_time(time: String): String {
        return context.getString(R.string.reminder_time_before_due_time, time)
    }

    override val config_reminder_completable: String
        get() {
            return context.getString(R.string.config_reminder_completable)
        }

    override val regular_reminder: String
        get() {
            return context.getString(R.string.regular_reminder)
        }

    override val hint_reminder_minutes_before: String
        get() {
            return context.getString(R.string.hint_reminder_minutes_before)
        }

    override val notification_channel_ongoing_timer: String
        get() {
            return context.getString(R.string.notification_channel_ongoing_timer)
        }

    override val paused: String
        get() {
            return context.getString(R.string.paused)
        }

    // Supplies localized strings from Android resources.

    /**
     * Every property is a getter, not a stored value, so each read goes back to the resources of
     * context and follows its configuration at that moment. Text read once and kept elsewhere does
     * not change when the locale does. Since every getter needs context, the context passed in
     * stays referenced for as long as this object is.
     */
    override val stop_all: String get() = context.getString(R.string.stop_all)

    override val stop: String get() = context.getString(R.string.stop)

    override val pause: String get() = context.getString(R.string.pause)

    override val resume: String get() = context.getString(R.string.resume)

    /**
     * minutes is passed as the only format argument, so the resource needs one placeholder that
     * accepts an integer, such as %d or %s. A floating-point conversion such as %f would throw at
     * runtime for an Int. For example, 25 produces the session-done text with 25 in place of the
     * placeholder, formatted with the locale of the context's configuration.
     */
    override fun xxx_minutes_timer_session_done(minutes: Int): String =
            context.getString(R.string.xxx_minutes_timer_session_done, minutes)

    /**
     * Fixed texts like this one take no format arguments. If a translation adds a placeholder, it
     * is returned literally, because the no-argument getString does not format.
     */
    override val timer_notify_break_time_arrival: String
            get() = context.getString(R.string.timer_notify_break_time_arrival)

    override val timer_notify_break_time_over: String
            get() = context.getString(R.string.timer_notify_break_time_over)

    override val button_timer_break: String get() = context.getString(R.string.button_timer_break)

    override val button_timer_start: String get() = context.getString(R.string.button_timer_start)

    override val button_timer_start_medium: String
            get() = context.getString(R.string.button_timer_start_medium)

    override val button_timer_stop: String get() = context.getString(R.string.button_timer_stop)

    override val button_timer_pause: String get() = context.getString(R.string.button_timer_pause)

    /**
     * This takes the same single-integer argument as xxx_minutes_timer_session_done, so the same
     * placeholder rule applies.
     */
    override fun button_timer_xxx_more_minutes(minutes: Int): String =
            context.getString(R.string.button_timer_xxx_more_minutes, minutes)

    override val button_timer_select_in_timer: String
            get() = context.getString(R.string.button_timer_select_in_timer)

    override val button_show_timer: String get() = context.getString(R.string.button_show_timer)

    override val title_timer_preferences: String
            get() = context.getString(R.string.title_timer_preferences)

    override val title_timer_preferences_execution_length: String
            get() = context.getString(R.string.title_timer_preferences_execution_length)

    override val info_timer_preferences_execution_length_unlimited: String
            get() = context.getString(R.string.info_timer_preferences_execution_length_unlimited)

    override val title_timer_preferences_break_length: String
            get() = context.getString(R.string.title_timer_preferences_break_length)

    override val button_config_timer: String get() = context.getString(R.string.button_config_timer)

    override val title_timer_config_default_execution_length: String
            get() = context.getString(R.string.title_timer_config_default_execution_length)

    override val title_timer_config_default_break_length: String
            get() = context.getString(R.string.title_timer_config_default_break_length)

    override val guide_timer_preferences: String
            get() = context.getString(R.string.guide_timer_preferences)

    override val timer_state_break: String get() = context.getString(R.string.timer_state_break)

    override val button_timer_switch_target: String
            get() = context.getString(R.string.button_timer_switch_target)

    override val button_timer_switch_target_2: String
            get() = context.getString(R.string.button_timer_switch_target_2)

    override val button_timer_replace_target: String
            get() = context.getString(R.string.button_timer_replace_target)

    override val button_timer_take_break: String
            get() = context.getString(R.string.button_timer_take_break)

    override val button_timer_clear_break_time_limit: String
            get() = context.getString(R.string.button_timer_clear_break_time_limit)

    override val button_timer_clear_execution_time_limit: String
            get() = context.getString(R.string.button_timer_clear_execution_time_limit)

    override val button_timer_close: String get() = context.getString(R.string.button_timer_close)

    override val notify_started_timer: String
            get() = context.getString(R.string.notify_started_timer)

    override val notify_paused_timer: String get() = context.getString(R.string.notify_paused_timer)

    override val notify_resumed_timer: String
            get() = context.getString(R.string.notify_resumed_timer)

    override val notify_stopped_timer: String
            get() = context.getString(R.string.notify_stopped_timer)

    override val timer_state_break_time: String
            get() = context.getString(R.string.timer_state_break_time)

    override val notify_started_timer_break: String
            get() = context.getString(R.string.notify_started_timer_break)

    override val timer_state_executing: String
            get() = context.getString(R.string.timer_state_executing)

    /**
     * remaining_time is passed as a single format argument, so the resource string should hold exactly one
     * placeholder. If it held two, getString would throw a missing-format-argument exception when
     * called. If it held none, the text would come back without remaining_time and without any error. Any
     * joining or number formatting of the values must be done before the call.
     */
    override fun info_remaining_time(remaining_time: String): String =
            context.getString(R.string.info_remaining_time, remaining_time)

    override val timer_edit_starting_time: String
            get() = context.getString(R.string.timer_edit_starting_time)

    override val ready_to_start: String get() = context.getString(R.string.ready_to_start)

    override val minutes_passed: String get() = context.getString(R.string.minutes_passed)

    override val minutes_remaining: String get() = context.getString(R.string.minutes_remaining)

    override val timer_state_running: String get() = context.getString(R.string.timer_state_running)

    override val timer_state_ready: String get() = context.getString(R.string.timer_state_ready)

    override val timer_state_active: String get() = context.getString(R.string.timer_state_active)

    override val timer_state_paused: String get() = context.getString(R.string.timer_state_paused)

    override val time_exceeded: String get() = context.getString(R.string.time_exceeded)

    override val on_break: String get() = context.getString(R.string.on_break)

    override val tracker: String get() = context.getString(R.string.tracker)

    override val connected_tracker: String
            get() = context.getString(R.string.connected_tracker)

    override val add_connected_tracker: String
            get() = context.getString(R.string.add_connected_tracker)

    override val trackers: String get() = context.getString(R.string.trackers)

    override val add_new_record: String get() = context.getString(R.string.add_new_record)

    override val added_tracking_record: String
            get() = context.getString(R.string.added_tracking_record)

    override val add_new_tracker: String get() = context.getString(R.string.add_new_tracker)

    override val add_input_field: String get() = context.getString(R.string.add_input_field)

    override val input_method_keyboard: String
            get() = context.getString(R.string.input_method_keyboard)

    override val input_method_slider: String
            get() = context.getString(R.string.input_method_slider)

    override val input_method_dropdown: String
            get() = context.getString(R.string.input_method_dropdown)

    override val checkbox_state_checked: String
            get() = context.getString(R.string.checkbox_state_checked)

    override val checkbox_state_not_checked: String
            get() = context.getString(R.string.checkbox_state_not_checked)

    override val percentage: String get() = context.getString(R.string.percentage)

    override val input: String get() = context.getString(R.string.input)

    override val sum: String get() = context.getString(R.string.sum)

    override val average: String get() = context.getString(R.string.average)

    override val create_new_record: String get() = context.getString(R.string.create_new_record)

    override val input_type_text: String get() = context.getString(R.string.input_type_text)

    override val input_type_quantity: String get() = context.getString(R.string.input_type_quantity)

    override val input_type_selection: String
            get() = context.getString(R.string.input_type_selection)

    override val input_type_checklist: String
            get() = context.getString(R.string.input_type_checklist)

    override val input_type_checkbox: String get() = context.getString(R.string.input_type_checkbox)

    override val input_method: String get() = context.getString(R.string.input_method)

    override val measure_unit: String get() = context.getString(R.string.measure_unit)

    override val measure_units: String get() = context.getString(R.string.measure_units)

    /**
     * The whole option list comes in as one string, already joined by the caller. Like
     * info_remaining_time, the resource string should hold one placeholder.
     */
    override fun options_list(list: String): String =
            context.getString(R.string.options_list, list)

    override val tracking_record: String get() = context.getString(R.string.tracking_record)

    override val tracking_records: String get() = context.getString(R.string.tracking_records)

    /**
     * sum_of, average_of, the *_result functions and the *_of_x functions all follow the same rule
     * as info_remaining_time. Each takes one preformatted content string and fills one placeholder in
     * its resource.
     */
    override fun sum_of(content: String): String =
            context.getString(R.string.sum_of, content)

    override fun average_of(content: String): String =
            context.getString(R.string.average_of, content)

    override fun sum_result(result: String): String =
            context.getString(R.string.sum_result, result)

    override fun average_result(result: String): String =
            context.getString(R.string.average_result, result)

    override fun max_result(result: String): String =
            context.getString(R.string.max_result, result)

    override fun min_result(result: String): String =
            context.getString(R.string.min_result, result)

    override fun latest_result(result: String): String =
            context.getString(R.string.latest_result, result)

    override val not_enough_data: String get() = context.getString(R.string.not_enough_data)

    override val bar_chart: String get() = context.getString(R.string.bar_chart)

    override val pie_chart: String get() = context.getString(R.string.pie_chart)

    override val line_chart: String get() = context.getString(R.string.line_chart)

    override val statistic_type_sum: String get() = context.getString(R.string.statistic_type_sum)

    override val statistic_type_max: String get() = context.getString(R.string.statistic_type_max)

    override val statistic_type_min: String get() = context.getString(R.string.statistic_type_min)

    override val statistic_type_latest: String
            get() = context.getString(R.string.statistic_type_latest)

    override val statistic_type_average: String
            get() = context.getString(R.string.statistic_type_average)

    override val pick_tracker_input_field: String
            get() = context.getString(R.string.pick_tracker_input_field)

    /**
     * The conversion rate arrives as text, so its decimal separator and precision are set by the
     * caller, not by the locale used here. Like info_remaining_time, the resource string should
     * hold one placeholder.
     */
    override fun measure_unit_conversion_rate(value: String): String =
            context.getString(R.string.measure_unit_conversion_rate, value)

    override val unit_category_count: String
            get() = context.getString(R.string.unit_category_count)

    override val unit_category_mass: String
            get() = context.getString(R.string.unit_category_mass)

    override val unit_category_volume: String
            get() = context.getString(R.string.unit_category_volume)

    override val unit_category_length: String
            get() = context.getString(R.string.unit_category_length)

    override val unit_category_duration: String
            get() = context.getString(R.string.unit_category_duration)

    override val unit_category_currency: String
            get() = context.getString(R.string.unit_category_currency)

    override fun max_of_x(content: String): String =
            context.getString(R.string.max_of_x, content)

    override fun min_of_x(content: String): String =
            context.getString(R.string.min_of_x, content)

    override fun latest_of_x(someBody: String): String =
            context.getString(R.string.latest_of_x, someBody)

    // Strings implementation that reads label and description text from the
    // Android string resources through the context.
    // The constructor parameter is the context field declared here.

    /**
     * Every override here follows one rule: the text after "get" is the exact name of the R.string
     * resource it reads. Renaming a resource therefore means renaming this method and the matching
     * member of Strings together, or the build fails. Nothing is cached, so each call looks the
     * text up again through the context's resources and follows whatever locale those resources
     * resolve to.
     */
    override val add_tracking_record: String get() {
        return context.getString(R.string.add_tracking_record)
    }

    /**
     * The input-type description getters each read their own resource. Their wording can change
     * per locale without touching code, but the resource names must stay as written.
     */
    override val input_type_text_description: String get() {
        return context.getString(R.string.input_type_text_description)
    }

    override val input_type_checkbox_description: String get() {
        return context.getString(R.string.input_type_checkbox_description)
    }

    override val input_type_media_description: String get() {
        return context.getString(R.string.input_type_media_description)
    }

    /**
     * These getters read the resources ending in _2, not any unsuffixed resource of a similar
     * name. Keep the suffix on both the method and the resource when editing.
     */
    override val input_type_quantity_description_2: String get() {
        return context.getString(R.string.input_type_quantity_description_2)
    }

    override val input_type_selection_description_2: String get() {
        return context.getString(R.string.input_type_selection_description_2)
    }

    override val input_type_checklist_description_2: String get() {
        return context.getString(R.string.input_type_checklist_description_2)
    }

    /**
     * This uses the single-argument getString, so if the resource ever holds format placeholders
     * they come back unfilled. Callers would then have to format the text themselves.
     */
    override val upgrade_to_premium_to_have_unlimited_number_of_charts: String get() {
        return context.getString(R.string.upgrade_to_premium_to_have_unlimited_number_of_charts)
    }

    override val min: String get() {
        return context.getString(R.string.min)
    }

    override val max: String get() {
        return context.getString(R.string.max)
    }

    /**
     * The min and max errors are two separate resources, one for each side of the comparison. Each
     * reads independently, so a wording change to one does not reach the other.
     */
    override val error_min_cant_be_equal_or_larger_than_max: String get() {
        return context.getString(R.string.error_min_cant_be_equal_or_larger_than_max)
    }

    /**
     * This is the counterpart of the min error above. It reads its own resource so the message can
     * be phrased from the max field's side.
     */
    override val error_max_cant_be_equal_or_less_than_min: String get() {
        return context.getString(R.string.error_max_cant_be_equal_or_less_than_min)
    }

    override val quantity_ranges: String get() {
        return context.getString(R.string.quantity_ranges)
    }

    /**
     * This returns only the bare resource text. Any joining of bounds around it happens outside
     * this class.
     */
    override val range_to: String get() {
        return context.getString(R.string.range_to)
    }

    override val range_exclusive: String get() {
        return context.getString(R.string.range_exclusive)
    }

    override val button_add_range: String get() {
        return context.getString(R.string.button_add_range)
    }

    override val button_add_option: String get() {
        return context.getString(R.string.button_add_option)
    }

    override val min_value: String get() {
        return context.getString(R.string.min_value)
    }

    override val max_value: String get() {
        return context.getString(R.string.max_value)
    }

    override val slider_step_value: String get() {
        return context.getString(R.string.slider_step_value)
    }

    override val add_chart_series: String get() {
        return context.getString(R.string.add_chart_series)
    }

    override val add_chart_series_short: String get() {
        return context.getString(R.string.add_chart_series_short)
    }

    override val tracker_chart_series_type_single_quantity_or_selection_field: String get() {
        return context.getString(R.string.tracker_chart_series_type_single_quantity_or_selection_field)
    }

    override val tracker_chart_series_type_sum_quantity_fields: String get() {
        return context.getString(R.string.tracker_chart_series_type_sum_quantity_fields)
    }

    override val tracker_chart_series_type_checklist_option: String get() {
        return context.getString(R.string.tracker_chart_series_type_checklist_option)
    }

    override val tracker_chart_series_no_quantity_field: String get() {
        return context.getString(R.string.tracker_chart_series_no_quantity_field)
    }

    override val tracker_chart_series_set_field: String get() {
        return context.getString(R.string.tracker_chart_series_set_field)
    }

    /**
     * This is a notice string only. The rule it names is not checked anywhere in this class.
     */
    override val notify_quantity_fields_must_have_the_same_base_unit: String get() {
        return context.getString(R.string.notify_quantity_fields_must_have_the_same_base_unit)
    }

    override val method_of_calculating_value_for_a_range: String get() {
        return context.getString(R.string.method_of_calculating_value_for_a_range)
    }

    override val calculating_method_latest: String get() {
        return context.getString(R.string.calculating_method_latest)
    }

    override val calculating_method_all: String get() {
        return context.getString(R.string.calculating_method_all)
    }

    override val calculating_method_most_selected: String get() {
        return context.getString(R.string.calculating_method_most_selected)
    }

    override val progressive_toggle_for_line_chart: String get() {
        return context.getString(R.string.progressive_toggle_for_line_chart)
    }

    override val tracker_selection_field_list_empty: String get() {
        return context.getString(R.string.tracker_selection_field_list_empty)
    }

    override val tracker_input_field_list_empty: String get() {
        return context.getString(R.string.tracker_input_field_list_empty)
    }

    override val tracker_checklist_option_list_empty: String get() {
        return context.getString(R.string.tracker_checklist_option_list_empty)
    }

    override val calendar_chart: String get() {
        return context.getString(R.string.calendar_chart)
    }

    override val explain_tracker: String get() {
        return context.getString(R.string.explain_tracker)
    }

    override val button_add_chart: String get() {
        return context.getString(R.string.button_add_chart)
    }

    override val info_options_list_is_empty: String get() {
        return context.getString(R.string.info_options_list_is_empty)
    }

    override val title_tracking_input_field: String get() {
        return context.getString(R.string.title_tracking_input_field)
    }

    override val title_charts: String get() {
        return context.getString(R.string.title_charts)
    }

    override val title_chart: String get() {
        return context.getString(R.string.title_chart)
    }

    override val title_chart_series: String get() {
        return context.getString(R.string.title_chart_series)
    }

    override val title_pie_chart_sections: String get() {
        return context.getString(R.string.title_pie_chart_sections)
    }

    override val button_view_tracking_records: String get() {
        return context.getString(R.string.button_view_tracking_records)
    }

    override val button_view_data_on_table: String get() {
        return context.getString(R.string.button_view_data_on_table)
    }

    override val info_delete_tracker_tracking_field: String get() {
        return context.getString(R.string.info_delete_tracker_tracking_field)
    }

    override val title_tracker_input_fields: String get() {
        return context.getString(R.string.title_tracker_input_fields)
    }

    override val notify_delete_tracker_section: String get() {
        return context.getString(R.string.notify_delete_tracker_section)
    }

    override val guide_organizer_of_tracking_field: String get() {
        return context.getString(R.string.guide_organizer_of_tracking_field)
    }

    override val guide_table_view_for_tracker_data: String get() {
        return context.getString(R.string.guide_table_view_for_tracker_data)
    }

    override val button_reorder_columns_of_table_view: String get() {
        return context.getString(R.string.button_reorder_columns_of_table_view)
    }

    override val measure_unit_percent: String get() {
        return context.getString(R.string.measure_unit_percent)
    }

    override val measure_unit_count_times: String get() {
        return context.getString(R.string.measure_unit_count_times)
    }

    /**
     * The plural and singular short forms of "count times" are distinct resource ids, times_short
     * and time_short. Swapping the two calls would change the text shown without any compile
     * error.
     */
    override val measure_unit_count_times_short: String get() {
        return context.getString(R.string.measure_unit_count_times_short)
    }

    override val measure_unit_count_time_short: String get() {
        return context.getString(R.string.measure_unit_count_time_short)
    }

    override val measure_unit_count_dozen: String get() {
        return context.getString(R.string.measure_unit_count_dozen)
    }

    override val measure_unit_count_dozen_short: String get() {
        return context.getString(R.string.measure_unit_count_dozen_short)
    }

    /**
     * Each measure unit comes as a full name and a _short form backed by separate resources.
     * Translators can shorten the short one independently of the full one.
     */
    override val measure_unit_kilogram: String get() {
        return context.getString(R.string.measure_unit_kilogram)
    }

    override val measure_unit_kilogram_short: String get() {
        return context.getString(R.string.measure_unit_kilogram_short)
    }

    override val measure_unit_milligram: String get() {
        return context.getString(R.string.measure_unit_milligram)
    }

    override val measure_unit_milligram_short: String get() {
        return context.getString(R.string.measure_unit_milligram_short)
    }

    /**
     * Mass pound and currency pound are kept under different resource names, so they can be worded
     * differently in each locale. Merging them would lose that distinction.
     */
    override val measure_unit_mass_pound: String get() {
        return context.getString(R.string.measure_unit_mass_pound)
    }

    override val measure_unit_mass_pound_short: String get() {
        return context.getString(R.string.measure_unit_mass_pound_short)
    }

    override val measure_unit_ounce: String get() {
        return context.getString(R.string.measure_unit_ounce)
    }

    override val measure_unit_ounce_short: String get() {
        return context.getString(R.string.measure_unit_ounce_short)
    }

    override val measure_unit_liter: String get() {
        return context.getString(R.string.measure_unit_liter)
    }

    override val measure_unit_liter_short: String get() {
        return context.getString(R.string.measure_unit_liter_short)
    }

    override val measure_unit_milliliter: String get() {
        return context.getString(R.string.measure_unit_milliliter)
    }

    override val measure_unit_milliliter_short: String get() {
        return context.getString(R.string.measure_unit_milliliter_short)
    }

    override val measure_unit_meter: String get() {
        return context.getString(R.string.measure_unit_meter)
    }

    override val measure_unit_meter_short: String get() {
        return context.getString(R.string.measure_unit_meter_short)
    }

    override val measure_unit_centimeter: String get() {
        return context.getString(R.string.measure_unit_centimeter)
    }

    override val measure_unit_centimeter_short: String get() {
        return context.getString(R.string.measure_unit_centimeter_short)
    }

    override val measure_unit_kilometer: String get() {
        return context.getString(R.string.measure_unit_kilometer)
    }

    override val measure_unit_kilometer_short: String get() {
        return context.getString(R.string.measure_unit_kilometer_short)
    }

    override val measure_unit_inch: String get() {
        return context.getString(R.string.measure_unit_inch)
    }

    override val measure_unit_inch_short: String get() {
        return context.getString(R.string.measure_unit_inch_short)
    }

    override val measure_unit_foot: String get() {
        return context.getString(R.string.measure_unit_foot)
    }

    override val measure_unit_foot_short: String get() {
        return context.getString(R.string.measure_unit_foot_short)
    }

    override val measure_unit_mile: String get() {
        return context.getString(R.string.measure_unit_mile)
    }

    override val measure_unit_mile_short: String get() {
        return context.getString(R.string.measure_unit_mile_short)
    }

    override val measure_unit_second: String get() {
        return context.getString(R.string.measure_unit_second)
    }

    override val measure_unit_second_short: String get() {
        return context.getString(R.string.measure_unit_second_short)
    }

    override val measure_unit_hour: String get() {
        return context.getString(R.string.measure_unit_hour)
    }

    override val measure_unit_hour_short: String get() {
        return context.getString(R.string.measure_unit_hour_short)
    }

    override val measure_unit_minute: String get() {
        return context.getString(R.string.measure_unit_minute)
    }

    override val measure_unit_minute_short: String get() {
        return context.getString(R.string.measure_unit_minute_short)
    }

    override val measure_unit_day: String get() {
        return context.getString(R.string.measure_unit_day)
    }

    override val measure_unit_day_short: String get() {
        return context.getString(R.string.measure_unit_day_short)
    }

    override val measure_unit_dollar: String get() {
        return context.getString(R.string.measure_unit_dollar)
    }

    override val measure_unit_euro: String get() {
        return context.getString(R.string.measure_unit_euro)
    }

    /**
     * This is the currency counterpart to the mass pound above, with its own full and short
     * resources.
     */
    override val measure_unit_currency_pound: String get() {
        return context.getString(R.string.measure_unit_currency_pound)
    }

    override val measure_unit_currency_pound_short: String get() {
        return context.getString(R.string.measure_unit_currency_pound_short)
    }

    /**
     * The generic unit label also has a full and a short form, following the same pattern as the
     * other measure units.
     */
    override val measure_unit_unit: String get() {
        return context.getString(R.string.measure_unit_unit)
    }

    override val measure_unit_unit_short: String get() {
        return context.getString(R.string.measure_unit_unit_short)
    }

    /**
     * The KPI-related getters read plain labels only. Which items count as primary is decided
     * outside this class.
     */
    override val primary_kpis: String get() {
        return context.getString(R.string.primary_kpis)
    }

    override val other_kpis: String get() {
        return context.getString(R.string.other_kpis)
    }

    override val feature_unlimited_kpis: String get() {
        return context.getString(R.string.feature_unlimited_kpis)
    }

    override val title_kpi_source: String get() {
        return context.getString(R.string.title_kpi_source)
    }

    override val title_kpi_type: String get() {
        return context.getString(R.string.title_kpi_type)
    }

    /**
     * Each member of Strings maps to the R.string entry with exactly the same name. A member added to
     * Strings needs a resource of that name, or this class stops compiling. A resource missing only
     * for some locales falls back to the default resource set instead of failing.
     */

    /**
     * Every getter here runs a fresh resource lookup on each read, and nothing is cached. A change
     * to the context's configuration, such as its locale, shows up on the next read. Reading a
     * member inside a loop repeats the lookup each time, so callers that need the value several
     * times should keep the result.
     */
    override val kpi_type_day_check: String get() = context.getString(R.string.kpi_type_day_check)

    override val kpi_type_quantity_field_value: String get() = context.getString(R.string.kpi_type_quantity_field_value)

    override val kpi_type_selection_field_value: String get() = context.getString(R.string.kpi_type_selection_field_value)

    override val kpi_type_valid_quantity_field_value_count: String get() = context.getString(R.string.kpi_type_valid_quantity_field_value_count)

    override val kpi_type_valid_selection_field_value_count: String get() = context.getString(R.string.kpi_type_valid_selection_field_value_count)

    override val kpi_type_checkbox_field_value_count: String get() = context.getString(R.string.kpi_type_checkbox_field_value_count)

    override val kpi_type_checklist_item_value_count: String get() = context.getString(R.string.kpi_type_checklist_item_value_count)

    override val kpi_type_number_of_days_maintaining_quantity_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_quantity_field_value)

    override val kpi_type_number_of_days_maintaining_selection_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_selection_field_value)

    override val kpi_type_number_of_days_maintaining_checkbox_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_checkbox_field_value)

    override val kpi_type_number_of_days_maintaining_checklist_option_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_checklist_option_value)

    /**
     * The backticks only escape the identifier, and the member is still named kpi. They can be
     * removed without changing the API.
     */
    override val `kpi`: String get() = context.getString(R.string.kpi)

    override val kpi_starting_value: String get() = context.getString(R.string.kpi_starting_value)

    override val kpi_target_value: String get() = context.getString(R.string.kpi_target_value)

    override val kpi_current_value: String get() = context.getString(R.string.kpi_current_value)

    override val kpi_target_number_of_days: String get() = context.getString(R.string.kpi_target_number_of_days)

    override val kpi_target_option: String get() = context.getString(R.string.kpi_target_option)

    override val guide_kpi_habit_streak: String get() = context.getString(R.string.guide_kpi_habit_streak)

    override val guide_kpi_value_count: String get() = context.getString(R.string.guide_kpi_value_count)

    override val guide_kpi_checkbox_count: String get() = context.getString(R.string.guide_kpi_checkbox_count)

    override val guide_kpi_checklist_option: String get() = context.getString(R.string.guide_kpi_checklist_option)

    override val guide_kpi_elapsing_days_since_start: String get() = context.getString(R.string.guide_kpi_elapsing_days_since_start)

    override val guide_kpi_elapsing_days_maintaining_a_value: String get() = context.getString(R.string.guide_kpi_elapsing_days_maintaining_a_value)

    override val guide_kpi_tracking_value: String get() = context.getString(R.string.guide_kpi_tracking_value)

    override val guide_kpi_day_check: String get() = context.getString(R.string.guide_kpi_day_check)

    override val guide_kpi_checkbox: String get() = context.getString(R.string.guide_kpi_checkbox)

    override val guide_kpi_checklist: String get() = context.getString(R.string.guide_kpi_checklist)

    override val guide_kpi_entry_count: String get() = context.getString(R.string.guide_kpi_entry_count)

    override val guide_kpi_entry_streak: String get() = context.getString(R.string.guide_kpi_entry_streak)

    override val guide_kpi_time_spent_on_objective: String get() = context.getString(R.string.guide_kpi_time_spent_on_objective)

    override val guide_kpi_time_spent_on_blocks: String get() = context.getString(R.string.guide_kpi_time_spent_on_blocks)

    override val option_latest_value_only: String get() = context.getString(R.string.option_latest_value_only)

    override val info_no_valid_input_field: String get() = context.getString(R.string.info_no_valid_input_field)

    override val kpi_type_elapsing_days: String get() = context.getString(R.string.kpi_type_elapsing_days)

    override val title_kpis: String get() = context.getString(R.string.title_kpis)

    override val guide_kpi_time_spent_on_sessions_of_organizers: String get() = context.getString(R.string.guide_kpi_time_spent_on_sessions_of_organizers)

    override val feature_unlimited_tracker_charts: String get() = context.getString(R.string.feature_unlimited_tracker_charts)

    override val kpi_type_added_items: String get() = context.getString(R.string.kpi_type_added_items)

    override val tracker_initial_item_count: String get() = context.getString(R.string.tracker_initial_item_count)

    override val tracker_max_item_count: String get() = context.getString(R.string.tracker_max_item_count)

    override val guide_kpis: String get() = context.getString(R.string.guide_kpis)

    override val guide_kpi_collection_items: String get() = context.getString(R.string.guide_kpi_collection_items)

    override val guide_kpi_collection_item_completions: String get() = context.getString(R.string.guide_kpi_collection_item_completions)

    override val guide_kpi_count_success_habit_records: String get() = context.getString(R.string.guide_kpi_count_success_habit_records)

    override val guide_kpi_count_habit_completions: String get() = context.getString(R.string.guide_kpi_count_habit_completions)

    /**
     * This and the four validation messages that follow are plain text with no format arguments.
     * Any numbers or names shown beside them must be composed by the caller.
     */
    override val starting_value_must_be_zero_or_greater: String get() = context.getString(R.string.starting_value_must_be_zero_or_greater)

    override val starting_value_must_differ_from_target: String get() = context.getString(R.string.starting_value_must_differ_from_target)

    override val target_must_be_zero_or_greater: String get() = context.getString(R.string.target_must_be_zero_or_greater)

    override val target_must_differ_from_starting: String get() = context.getString(R.string.target_must_differ_from_starting)

    override val current_value_must_be_zero_or_greater: String get() = context.getString(R.string.current_value_must_be_zero_or_greater)

    override val set_custom_range: String get() = context.getString(R.string.set_custom_range)

    override val before: String get() = context.getString(R.string.before)

    override val choose_property: String get() = context.getString(R.string.choose_property)

    override val condition: String get() = context.getString(R.string.condition)

    override val matching_property: String get() = context.getString(R.string.matching_property)

    override val matching_property_value: String get() = context.getString(R.string.matching_property_value)

    override val kpi_numeric_eq: String get() = context.getString(R.string.kpi_numeric_eq)

    override val kpi_numeric_lte: String get() = context.getString(R.string.kpi_numeric_lte)

    override val kpi_numeric_gte: String get() = context.getString(R.string.kpi_numeric_gte)

    override val on_or_after: String get() = context.getString(R.string.on_or_after)

    override val selection_any_of: String get() = context.getString(R.string.selection_any_of)

    override val state_is: String get() = context.getString(R.string.state_is)

    override val sum_of_property: String get() = context.getString(R.string.sum_of_property)

    override val threshold_label: String get() = context.getString(R.string.threshold_label)

    override val is_checked: String get() = context.getString(R.string.is_checked)

    override val is_not_empty: String get() = context.getString(R.string.is_not_empty)

    override val kpi_has_due_date: String get() = context.getString(R.string.kpi_has_due_date)

    /**
     * The argument is substituted into the resource's format placeholders through getString's
     * formatArgs, which follows String.format rules. If the translated text has no placeholder,
     * the argument is dropped without error. If a translation expects a different placeholder type
     * than a String, the lookup throws at runtime instead of at compile time.
     */
    override fun tracker_chart_config_error(error: String): String = context.getString(R.string.tracker_chart_config_error, error)

    override val new_note_item: String get() = context.getString(R.string.new_note_item)

    override val text_note: String get() = context.getString(R.string.text_note)

    override val notes: String get() = context.getString(R.string.notes)

    override val all_notes: String get() = context.getString(R.string.all_notes)

    override val list_note: String get() = context.getString(R.string.list_note)

    override val hide_checkboxes: String get() = context.getString(R.string.hide_checkboxes)

    override val with_checkboxes: String get() = context.getString(R.string.with_checkboxes)

    override val pin_note: String get() = context.getString(R.string.pin_note)

    override val un_pin_note: String get() = context.getString(R.string.un_pin_note)

    override val note: String get() = context.getString(R.string.note)

    override val note_added: String get() = context.getString(R.string.note_added)

    override val can_not_save_empty_note: String get() = context.getString(R.string.can_not_save_empty_note)

    override val add_note: String get() = context.getString(R.string.add_note)

    override val note_visibility_option_show_in_recent_notes: String get() = context.getString(R.string.note_visibility_option_show_in_recent_notes)

    override val note_visibility_option_hide_from_recent_notes: String get() = context.getString(R.string.note_visibility_option_hide_from_recent_notes)

    override val button_create_default_note: String get() = context.getString(R.string.button_create_default_note)

    override val info_default_note: String get() = context.getString(R.string.info_default_note)

    override val feature_mention: String get() = context.getString(R.string.feature_mention)

    override val feature_inline_note: String get() = context.getString(R.string.feature_inline_note)

    /**
     * This resolves with getString, not getQuantityString, so every count uses the same wording.
     * For example, 1 and 5 both fill one template, and any singular or plural distinction has to
     * come from the resource text. The Int is passed boxed as a format argument, so the resource's
     * placeholder must accept an integer.
     */
    override fun mention_count(`count`: Int): String = context.getString(R.string.mention_count, `count`)

    override val view_mentions: String get() = context.getString(R.string.view_mentions)

    override val feature_collection: String get() = context.getString(R.string.feature_collection)

    override val collection_item: String get() = context.getString(R.string.collection_item)

    override val collection_items: String get() = context.getString(R.string.collection_items)

    override val info_collection_configuration: String get() = context.getString(R.string.info_collection_configuration)

    override val info_is_collection_item_completable: String get() = context.getString(R.string.info_is_collection_item_completable)

    override val view_mode: String get() = context.getString(R.string.view_mode)

    override val view_mode_table: String get() = context.getString(R.string.view_mode_table)

    override val view_mode_list: String get() = context.getString(R.string.view_mode_list)

    override val info_grouped_by: String get() = context.getString(R.string.info_grouped_by)

    override val grouped_by_option_by_completion: String get() = context.getString(R.string.grouped_by_option_by_completion)

    override val item_property: String get() = context.getString(R.string.item_property)

    override val item_properties: String get() = context.getString(R.string.item_properties)

    override val feature_unlimited_collection_properties: String get() = context.getString(R.string.feature_unlimited_collection_properties)

    override val property_rich_text: String get() = context.getString(R.string.property_rich_text)

    // Property and function overrides that read localized strings from the application context.

    /**
     * Each property is a getter, so every read calls getString again and nothing is cached; text
     * follows the context's current resources, and the context stays referenced as long as this
     * object lives.
     */
    override val property_rating: String
        get() = context.getString(R.string.property_rating)

    override val property_urls: String
        get() = context.getString(R.string.property_urls)

    override val property_mentions: String
        get() = context.getString(R.string.property_mentions)

    override val property_relation: String
        get() = context.getString(R.string.property_relation)

    override val property_archived_at: String
        get() = context.getString(R.string.property_archived_at)

    override val rating_property_use_heart_shape: String
        get() = context.getString(R.string.rating_property_use_heart_shape)

    override val table_column_width: String
        get() = context.getString(R.string.table_column_width)

    override val url: String
        get() = context.getString(R.string.url)

    override val notify_cant_reorder_while_property_sorted: String
        get() = context.getString(R.string.notify_cant_reorder_while_property_sorted)

    override val table_view_config_title_column_width: String
        get() = context.getString(R.string.table_view_config_title_column_width)

    override val title_notes_and_attachments: String
        get() = context.getString(R.string.title_notes_and_attachments)

    override val feature_outline_note: String
        get() = context.getString(R.string.feature_outline_note)

    override val feature_outline_note_short: String
        get() = context.getString(R.string.feature_outline_note_short)

    override val outline_node_feature_mirroring: String
        get() = context.getString(R.string.outline_node_feature_mirroring)

    override val button_add_mirror: String
        get() = context.getString(R.string.button_add_mirror)

    override val button_mirror_to: String
        get() = context.getString(R.string.button_mirror_to)

    override val button_remove_mirror: String
        get() = context.getString(R.string.button_remove_mirror)

    override val button_add_child_node: String
        get() = context.getString(R.string.button_add_child_node)

    override val button_add_sibling_node: String
        get() = context.getString(R.string.button_add_sibling_node)

    override val button_focus: String
        get() = context.getString(R.string.button_focus)

    override val button_fade: String
        get() = context.getString(R.string.button_fade)

    override val button_unfade: String
        get() = context.getString(R.string.button_unfade)

    override val button_reset_visibility: String
        get() = context.getString(R.string.button_reset_visibility)

    override val outline_note_node: String
        get() = context.getString(R.string.outline_note_node)

    override val button_outline_note_add_node: String
        get() = context.getString(R.string.button_outline_note_add_node)

    override val outline_note_children_nodes: String
        get() = context.getString(R.string.outline_note_children_nodes)

    override val select_node_to_add: String
        get() = context.getString(R.string.select_node_to_add)

    override val section_linked_items: String
        get() = context.getString(R.string.section_linked_items)

    override val button_move_to_outline_root_node: String
        get() = context.getString(R.string.button_move_to_outline_root_node)

    override val private_notes: String
        get() = context.getString(R.string.private_notes)

    override val add_private_text_note: String
        get() = context.getString(R.string.add_private_text_note)

    override val add_private_outline_note: String
        get() = context.getString(R.string.add_private_outline_note)

    override val collection_settings: String
        get() = context.getString(R.string.collection_settings)

    override val pinned_label: String
        get() = context.getString(R.string.pinned_label)

    override val view_legacy_photos: String
        get() = context.getString(R.string.view_legacy_photos)

    override val collection_view_collection: String
        get() = context.getString(R.string.collection_view_collection)

    override val editor_blockquote: String
        get() = context.getString(R.string.editor_blockquote)

    override val editor_code_block: String
        get() = context.getString(R.string.editor_code_block)

    override val editor_could_not_paste_image: String
        get() = context.getString(R.string.editor_could_not_paste_image)

    override val editor_divider: String
        get() = context.getString(R.string.editor_divider)

    override val editor_enter_a_url: String
        get() = context.getString(R.string.editor_enter_a_url)

    override val editor_heading_1: String
        get() = context.getString(R.string.editor_heading_1)

    override val editor_heading_2: String
        get() = context.getString(R.string.editor_heading_2)

    override val editor_heading_3: String
        get() = context.getString(R.string.editor_heading_3)

    override val editor_image_full_width: String
        get() = context.getString(R.string.editor_image_full_width)

    override val editor_image_limited_width: String
        get() = context.getString(R.string.editor_image_limited_width)

    override val editor_indent: String
        get() = context.getString(R.string.editor_indent)

    override val editor_mention_suggestions: String
        get() = context.getString(R.string.editor_mention_suggestions)

    override val editor_no_matching_commands: String
        get() = context.getString(R.string.editor_no_matching_commands)

    override val editor_no_matching_organizers: String
        get() = context.getString(R.string.editor_no_matching_organizers)

    override val editor_no_selection: String
        get() = context.getString(R.string.editor_no_selection)

    override val editor_outdent: String
        get() = context.getString(R.string.editor_outdent)

    override val editor_paragraph: String
        get() = context.getString(R.string.editor_paragraph)

    override val editor_paste_image_too_large: String
        get() = context.getString(R.string.editor_paste_image_too_large)

    override val editor_slash_command_menu: String
        get() = context.getString(R.string.editor_slash_command_menu)

    override val editor_table_add_column: String
        get() = context.getString(R.string.editor_table_add_column)

    override val editor_table_add_row: String
        get() = context.getString(R.string.editor_table_add_row)

    override val editor_table_column: String
        get() = context.getString(R.string.editor_table_column)

    override val editor_table_delete_column: String
        get() = context.getString(R.string.editor_table_delete_column)

    override val editor_table_delete_row: String
        get() = context.getString(R.string.editor_table_delete_row)

    override val editor_table_edit_table: String
        get() = context.getString(R.string.editor_table_edit_table)

    override val editor_table_reorder_rows: String
        get() = context.getString(R.string.editor_table_reorder_rows)

    override val editor_table_row: String
        get() = context.getString(R.string.editor_table_row)

    override val editor_table_save_failed: String
        get() = context.getString(R.string.editor_table_save_failed)

    override val editor_table_table_not_found: String
        get() = context.getString(R.string.editor_table_table_not_found)

    override val editor_text_alignment: String
        get() = context.getString(R.string.editor_text_alignment)

    override val editor_text_style: String
        get() = context.getString(R.string.editor_text_style)

    override val editor_too_many_nodes_selected: String
        get() = context.getString(R.string.editor_too_many_nodes_selected)

    override val editor_type_to_filter: String
        get() = context.getString(R.string.editor_type_to_filter)

    override val editor_unknown_entity: String
        get() = context.getString(R.string.editor_unknown_entity)

    override val entry: String
        get() = context.getString(R.string.entry)

    /**
     * The property name starts lowercase, but the resource key is R.string.Entries with a capital
     * E; resource names are case-sensitive, so renaming either side must keep the two matched.
     */
    override val entries: String
        get() = context.getString(R.string.Entries)

    /**
     * count goes in as a format argument through getString, not getQuantityString, so the same
     * wording is used for 0, 1 or 1000 entries; the resource's placeholder must accept an Int, or
     * formatting throws IllegalFormatConversionException.
     */
    override fun entries_count(count: Int): String {
        return context.getString(R.string.entries_count, count)
    }

    override val can_not_save_empty_entry: String
        get() = context.getString(R.string.can_not_save_empty_entry)

    override val write_now: String
        get() = context.getString(R.string.write_now)

    override val to_write: String
        get() = context.getString(R.string.to_write)

    override val templates: String
        get() = context.getString(R.string.templates)

    override val apply_template: String
        get() = context.getString(R.string.apply_template)

    /**
     * Only the property carries the trailing underscore; the resource it reads is
     * R.string.template.
     */
    override val template_: String
        get() = context.getString(R.string.template)

    override val make_template: String
        get() = context.getString(R.string.make_template)

    override val insert_photos_between_text: String
        get() = context.getString(R.string.insert_photos_between_text)

    override val entry_title: String
        get() = context.getString(R.string.entry_title)

    override val entry_content: String
        get() = context.getString(R.string.entry_content)

    override val no_journaling_content: String
        get() = context.getString(R.string.no_journaling_content)

    override val add_entry: String
        get() = context.getString(R.string.add_entry)

    override val add_writing_idea: String
        get() = context.getString(R.string.add_writing_idea)

    override val explain_write_later: String
        get() = context.getString(R.string.explain_write_later)

    override val explain_template: String
        get() = context.getString(R.string.explain_template)

    override val button_add_from_template: String
        get() = context.getString(R.string.button_add_from_template)

    override val tab_name_journal: String
        get() = context.getString(R.string.tab_name_journal)

    override val organize: String
        get() = context.getString(R.string.organize)

    override val guide_organizing_button: String
        get() = context.getString(R.string.guide_organizing_button)

    override val tab_name_organizers: String
        get() = context.getString(R.string.tab_name_organizers)

    override val organizer: String
        get() = context.getString(R.string.organizer)

    override val organizing_parents: String
        get() = context.getString(R.string.organizing_parents)

    override val button_batch_organizing_add_organizers: String
        get() = context.getString(R.string.button_batch_organizing_add_organizers)

    override val button_batch_organizing_remove_organizer: String
        get() = context.getString(R.string.button_batch_organizing_remove_organizer)

    override val button_batch_organizing_move: String
        get() = context.getString(R.string.button_batch_organizing_move)

    /**
     * fromOrganizer is always the first format argument and toOrganizer the second; translations
     * may place them in any order with positional placeholders such as %2$s, but swapping the
     * arguments here would swap the names in every language.
     */
    override fun batch_organizing_confirm_moving_to_another_organizer(
        fromOrganizer: String,
        toOrganizer: String,
    ): String {
        return context.getString(
            R.string.batch_organizing_confirm_moving_to_another_organizer,
            fromOrganizer,
            toOrganizer,
        )
    }

    /**
     * As with entries_count, this is a single string formatted with count rather than a plural
     * resource, so its placeholder must accept an Int.
     */
    override fun batch_organizing_notify_successfully_moved_to_another_organizer(count: Int): String {
        return context.getString(
            R.string.batch_organizing_notify_successfully_moved_to_another_organizer,
            count,
        )
    }

    override val children_of_an_organizer: String
        get() = context.getString(R.string.children_of_an_organizer)

    override val home_screen_tab_organizers: String
        get() = context.getString(R.string.home_screen_tab_organizers)

    override val title_items_need_organizing: String
        get() = context.getString(R.string.title_items_need_organizing)

    override val title_auto_add_organizers_to_content: String
        get() = context.getString(R.string.title_auto_add_organizers_to_content)

    override val batch_operation_select_affected_items: String
        get() = context.getString(R.string.batch_operation_select_affected_items)

    override val content_of_organizer: String
        get() = context.getString(R.string.content_of_organizer)

    // Supplies localized strings for the organizer, category, activity, project and
    // suggestion texts by reading them from the app's string resources.

    /**
     * Every property here is a getter, not a stored value, so each read asks the Context again and
     * nothing is cached. The text always matches the configuration of the Context passed to the
     * constructor. A locale change that only reaches a different Context is not seen by this
     * instance.
     */
    override val add_organizers_to_content: String get() = context.getString(R.string.add_organizers_to_content)

    override val remove_organizers_from_content: String get() = context.getString(R.string.remove_organizers_from_content)

    override val move_content_to_another_organizer: String get() = context.getString(R.string.move_content_to_another_organizer)

    override val organizer_type_descriptors: String get() = context.getString(R.string.organizer_type_descriptors)

    /**
     * The argument goes through the platform's format handling, so `organizer` fills the first
     * placeholder in the resource. For example, a resource "No items in %1$s" with `organizer` = "Work"
     * gives "No items in Work". Because formatting runs here, a literal percent sign in this
     * resource must be written as %%. The plain getters below call getString without arguments, so
     * they return their text unformatted.
     */
    override fun no_items_in_organizer(organizer: String): String = context.getString(R.string.no_items_in_organizer, organizer)

    override val private_labels: String get() = context.getString(R.string.private_labels)

    override val objective_organizer: String get() = context.getString(R.string.objective_organizer)

    override val universal_organizer: String get() = context.getString(R.string.universal_organizer)

    override val organizer_add_journey: String get() = context.getString(R.string.organizer_add_journey)

    override val organizer_add_organizer: String get() = context.getString(R.string.organizer_add_organizer)

    override val organizer_archived_and_inactive_items_are_hidden: String get() = context.getString(R.string.organizer_archived_and_inactive_items_are_hidden)

    override val organizer_at_least_one_required: String get() = context.getString(R.string.organizer_at_least_one_required)

    override val organizer_help_objectives: String get() = context.getString(R.string.organizer_help_objectives)

    override val organizer_help_overview: String get() = context.getString(R.string.organizer_help_overview)

    override val organizer_help_structure: String get() = context.getString(R.string.organizer_help_structure)

    override val organizer_help_trackers: String get() = context.getString(R.string.organizer_help_trackers)

    override val organizer_less: String get() = context.getString(R.string.organizer_less)

    override val organizer_no_actions_yet: String get() = context.getString(R.string.organizer_no_actions_yet)

    override val organizer_show_subtasks_as_checkboxes: String get() = context.getString(R.string.organizer_show_subtasks_as_checkboxes)

    override val organizer_structure: String get() = context.getString(R.string.organizer_structure)

    override val organizer_timeline_planner: String get() = context.getString(R.string.organizer_timeline_planner)

    override val organizer_trackers_references: String get() = context.getString(R.string.organizer_trackers_references)

    override val organizer_view_all_items: String get() = context.getString(R.string.organizer_view_all_items)

    /**
     * The category names come from the current locale at the moment of the read. Two reads under
     * different configurations of the held Context can return different text for the same member.
     */
    override val default_category_health: String get() = context.getString(R.string.default_category_health)

    override val default_category_love: String get() = context.getString(R.string.default_category_love)

    override val default_category_friend: String get() = context.getString(R.string.default_category_friend)

    override val default_category_family: String get() = context.getString(R.string.default_category_family)

    override val default_category_fun: String get() = context.getString(R.string.default_category_fun)

    override val default_category_personal: String get() = context.getString(R.string.default_category_personal)

    override val default_category_relationships: String get() = context.getString(R.string.default_category_relationships)

    override val default_category_work: String get() = context.getString(R.string.default_category_work)

    override val default_category_education: String get() = context.getString(R.string.default_category_education)

    override val default_category_growth: String get() = context.getString(R.string.default_category_growth)

    override val default_category_finance: String get() = context.getString(R.string.default_category_finance)

    override val default_category_home: String get() = context.getString(R.string.default_category_home)

    override val explain_area: String get() = context.getString(R.string.explain_area)

    override val organizer_area_of_life: String get() = context.getString(R.string.organizer_area_of_life)

    override val organizer_areas_of_life: String get() = context.getString(R.string.organizer_areas_of_life)

    override val organizer_type_areas_and_threads: String get() = context.getString(R.string.organizer_type_areas_and_threads)

    override val activity: String get() = context.getString(R.string.activity)

    override val activities: String get() = context.getString(R.string.activities)

    override val new_activity: String get() = context.getString(R.string.new_activity)

    override val app_intro_suggest_activities_title: String get() = context.getString(R.string.app_intro_suggest_activities_title)

    override val intro_choose_default_tab: String get() = context.getString(R.string.intro_choose_default_tab)

    override val intro_planner_description: String get() = context.getString(R.string.intro_planner_description)

    override val intro_home_description: String get() = context.getString(R.string.intro_home_description)

    override val intro_projects_description: String get() = context.getString(R.string.intro_projects_description)

    override val intro_add_custom_project: String get() = context.getString(R.string.intro_add_custom_project)

    override val intro_activities_description: String get() = context.getString(R.string.intro_activities_description)

    override val intro_add_custom_activity: String get() = context.getString(R.string.intro_add_custom_activity)

    /**
     * The numbers 1 to 12 are only part of the resource names, and nothing here ties them to an
     * order or count. A thirteenth entry needs a new resource and a new member of Strings, just
     * like any other key.
     */
    override val default_activity_1: String get() = context.getString(R.string.default_activity_1)

    override val default_activity_2: String get() = context.getString(R.string.default_activity_2)

    override val default_activity_3: String get() = context.getString(R.string.default_activity_3)

    override val default_activity_4: String get() = context.getString(R.string.default_activity_4)

    override val default_activity_5: String get() = context.getString(R.string.default_activity_5)

    override val default_activity_6: String get() = context.getString(R.string.default_activity_6)

    override val default_activity_7: String get() = context.getString(R.string.default_activity_7)

    override val default_activity_8: String get() = context.getString(R.string.default_activity_8)

    override val default_activity_9: String get() = context.getString(R.string.default_activity_9)

    override val default_activity_10: String get() = context.getString(R.string.default_activity_10)

    override val default_activity_11: String get() = context.getString(R.string.default_activity_11)

    override val default_activity_12: String get() = context.getString(R.string.default_activity_12)

    /**
     * These follow the same numbered pattern as the default activities, with three entries, 1 to
     * 3.
     */
    override val default_journey_project_1: String get() = context.getString(R.string.default_journey_project_1)

    override val default_journey_project_2: String get() = context.getString(R.string.default_journey_project_2)

    override val default_journey_project_3: String get() = context.getString(R.string.default_journey_project_3)

    override val explain_activity: String get() = context.getString(R.string.explain_activity)

    override val organizer_type_thread: String get() = context.getString(R.string.organizer_type_thread)

    override val organizer_type_threads: String get() = context.getString(R.string.organizer_type_threads)

    override val organizer_project: String get() = context.getString(R.string.organizer_project)

    override val organizer_projects: String get() = context.getString(R.string.organizer_projects)

    override val title_projects_and_goals: String get() = context.getString(R.string.title_projects_and_goals)

    /**
     * The suggestion keys are grouped by the word after suggest_project_ or suggest_activity_,
     * such as pro, student, balanced, creative or parent. The groups differ in size: pro has four
     * projects and four activities, and student has four projects and three activities. Code that
     * walks one group cannot assume the same number of entries as another.
     */
    override val suggest_project_pro_consulting: String get() = context.getString(R.string.suggest_project_pro_consulting)

    override val suggest_project_pro_certification: String get() = context.getString(R.string.suggest_project_pro_certification)

    override val suggest_project_pro_product_launch: String get() = context.getString(R.string.suggest_project_pro_product_launch)

    override val suggest_project_pro_portfolio: String get() = context.getString(R.string.suggest_project_pro_portfolio)

    override val suggest_activity_pro_weekly_planning: String get() = context.getString(R.string.suggest_activity_pro_weekly_planning)

    override val suggest_activity_pro_deep_work: String get() = context.getString(R.string.suggest_activity_pro_deep_work)

    override val suggest_activity_pro_skill_learning: String get() = context.getString(R.string.suggest_activity_pro_skill_learning)

    override val suggest_activity_pro_networking: String get() = context.getString(R.string.suggest_activity_pro_networking)

    override val suggest_project_student_thesis: String get() = context.getString(R.string.suggest_project_student_thesis)

    override val suggest_project_student_grad_schools: String get() = context.getString(R.string.suggest_project_student_grad_schools)

    override val suggest_project_student_internship: String get() = context.getString(R.string.suggest_project_student_internship)

    override val suggest_project_student_portfolio: String get() = context.getString(R.string.suggest_project_student_portfolio)

    override val suggest_activity_student_study_sessions: String get() = context.getString(R.string.suggest_activity_student_study_sessions)

    override val suggest_activity_student_lectures_labs: String get() = context.getString(R.string.suggest_activity_student_lectures_labs)

    override val suggest_activity_student_research_writing: String get() = context.getString(R.string.suggest_activity_student_research_writing)

    override val suggest_project_balanced_renovate: String get() = context.getString(R.string.suggest_project_balanced_renovate)

    override val suggest_project_balanced_family_trip: String get() = context.getString(R.string.suggest_project_balanced_family_trip)

    override val suggest_project_balanced_lose_weight: String get() = context.getString(R.string.suggest_project_balanced_lose_weight)

    override val suggest_project_balanced_emergency_fund: String get() = context.getString(R.string.suggest_project_balanced_emergency_fund)

    override val suggest_activity_balanced_weekly_review: String get() = context.getString(R.string.suggest_activity_balanced_weekly_review)

    override val suggest_activity_balanced_family_time: String get() = context.getString(R.string.suggest_activity_balanced_family_time)

    override val suggest_activity_balanced_exercise: String get() = context.getString(R.string.suggest_activity_balanced_exercise)

    override val suggest_project_creative_portfolio: String get() = context.getString(R.string.suggest_project_creative_portfolio)

    override val suggest_project_creative_novel: String get() = context.getString(R.string.suggest_project_creative_novel)

    override val suggest_project_creative_exhibition: String get() = context.getString(R.string.suggest_project_creative_exhibition)

    override val suggest_activity_creative_work: String get() = context.getString(R.string.suggest_activity_creative_work)

    override val suggest_activity_creative_client_projects: String get() = context.getString(R.string.suggest_activity_creative_client_projects)

    override val suggest_activity_creative_business_admin: String get() = context.getString(R.string.suggest_activity_creative_business_admin)

    override val suggest_activity_creative_skill_practice: String get() = context.getString(R.string.suggest_activity_creative_skill_practice)

    /**
     * The parent group here has projects only. No suggest_activity_parent_ member is defined in
     * this class.
     */
    override val suggest_project_parent_preschool: String get() = context.getString(R.string.suggest_project_parent_preschool)

    override val suggest_project_parent_photo_album: String get() = context.getString(R.string.suggest_project_parent_photo_album)

    override val suggest_project_parent_bedtime_routine: String get() = context.getString(R.string.suggest_project_parent_bedtime_routine)

    /**
     * String lookups that read localized text from the app's resources through the
     * injected context.
     */

    /** Activity */
    override val suggest_activity_parent_school_activities: String get() = context.getString(R.string.suggest_activity_parent_school_activities)

    /**
     * Each property is a getter rather than a stored value, so every read goes back to the
     * context's resources. The text therefore follows the context's current configuration, such as
     * its locale, and nothing is cached between reads.
     */
    override val suggest_activity_parent_homework_help: String get() = context.getString(R.string.suggest_activity_parent_homework_help)

    override val suggest_activity_parent_family_meals: String get() = context.getString(R.string.suggest_activity_parent_family_meals)

    override val suggest_activity_parent_self_care: String get() = context.getString(R.string.suggest_activity_parent_self_care)

    /**
     * tags and tag are separate resources rather than one quantity string, so the caller chooses
     * singular or plural; no count is passed in here.
     */
    override val tags: String get() = context.getString(R.string.tags)

    override val tag: String get() = context.getString(R.string.tag)

    override val place: String get() = context.getString(R.string.place)

    override val person: String get() = context.getString(R.string.person)

    override val search_place: String get() = context.getString(R.string.search_place)

    override val people: String get() = context.getString(R.string.people)

    override val set_place: String get() = context.getString(R.string.set_place)

    override val view_on_map: String get() = context.getString(R.string.view_on_map)

    override val direction_to_location: String get() = context.getString(R.string.direction_to_location)

    override val place_from_map: String get() = context.getString(R.string.place_from_map)

    override val address: String get() = context.getString(R.string.address)

    override val search_existing_place: String get() = context.getString(R.string.search_existing_place)

    override val places: String get() = context.getString(R.string.places)

    override val organizer_type_label: String get() = context.getString(R.string.organizer_type_label)

    /**
     * This is the same separate singular and plural split as tags and tag, with no count-based
     * selection.
     */
    override val organizer_type_labels: String get() = context.getString(R.string.organizer_type_labels)

    override val place_picker_search_mode_from_existing_items: String get() = context.getString(R.string.place_picker_search_mode_from_existing_items)

    override val place_picker_search_mode_from_map: String get() = context.getString(R.string.place_picker_search_mode_from_map)

    override val new_place_from_map: String get() = context.getString(R.string.new_place_from_map)

    override val title_map: String get() = context.getString(R.string.title_map)

    override val action_edit_label: String get() = context.getString(R.string.action_edit_label)

    override val label: String get() = context.getString(R.string.label)

    override val feature_label: String get() = context.getString(R.string.feature_label)

    override val feature_private_label: String get() = context.getString(R.string.feature_private_label)

    /**
     * This is the plural counterpart of feature_private_label, read from its own resource.
     */
    override val feature_private_labels: String get() = context.getString(R.string.feature_private_labels)

    override val companions_of_private_label: String get() = context.getString(R.string.companions_of_private_label)

    override val guide_companions_of_private_label: String get() = context.getString(R.string.guide_companions_of_private_label)

    override val label_private: String get() = context.getString(R.string.label_private)

    override val map_could_not_be_loaded: String get() = context.getString(R.string.map_could_not_be_loaded)

    override val place_my_location: String get() = context.getString(R.string.place_my_location)

    override val flashback: String get() = context.getString(R.string.flashback)

    override val timeline: String get() = context.getString(R.string.timeline)

    override val added_to_timeline: String get() = context.getString(R.string.added_to_timeline)

    override val view_on_timeline: String get() = context.getString(R.string.view_on_timeline)

    override val view_all_in_timeline: String get() = context.getString(R.string.view_all_in_timeline)

    override val view_this_week_on_timeline: String get() = context.getString(R.string.view_this_week_on_timeline)

    override val view_this_month_on_timeline: String get() = context.getString(R.string.view_this_month_on_timeline)

    override val timeline_filter_none: String get() = context.getString(R.string.timeline_filter_none)

    override val button_add_to_timeline: String get() = context.getString(R.string.button_add_to_timeline)

    override val button_remove_to_timeline: String get() = context.getString(R.string.button_remove_to_timeline)

    override val title_on_timeline_info: String get() = context.getString(R.string.title_on_timeline_info)

    override val option_timeline_visibility: String get() = context.getString(R.string.option_timeline_visibility)

    override val timeline_visibility_hide_from_main: String get() = context.getString(R.string.timeline_visibility_hide_from_main)

    override val timeline_visibility_hide_from_organizer: String get() = context.getString(R.string.timeline_visibility_hide_from_organizer)

    override val visibility: String get() = context.getString(R.string.visibility)

    override val visibility_not_hidden: String get() = context.getString(R.string.visibility_not_hidden)

    /**
     * Unlike the properties, this takes one argument and hands it to getString as a format
     * argument. The resource text may use at most one placeholder in every locale. A second
     * placeholder with no matching argument makes formatting throw at call time, and text with no
     * placeholder just ignores the argument.
     */
    override fun visibility_hidden_from_st(screenName: String): String = context.getString(R.string.visibility_hidden_from_st, screenName)

    override val main_timeline: String get() = context.getString(R.string.main_timeline)

    override val timeline_item: String get() = context.getString(R.string.timeline_item)

    /**
     * This is the plural counterpart of timeline_item; the caller picks between the two.
     */
    override val timeline_items: String get() = context.getString(R.string.timeline_items)

    /**
     * The same single-argument rule applies here. A translation may move the placeholder within
     * the sentence but must not add another one, since only hide_from is supplied.
     */
    override fun button_hide_from_x(hide_from: String): String = context.getString(R.string.button_hide_from_x, hide_from)

    override val title_this_timeline: String get() = context.getString(R.string.title_this_timeline)

    override val button_new_timeline_item_with_context: String get() = context.getString(R.string.button_new_timeline_item_with_context)

    override val timeline_settings: String get() = context.getString(R.string.timeline_settings)

    /**
     * title is inserted as given. An empty string still formats without error and leaves nothing
     * where the placeholder was.
     */
    override fun habit_records_for_x(title: String): String = context.getString(R.string.habit_records_for_x, title)

    override val timeline_insert_table: String get() = context.getString(R.string.timeline_insert_table)

    override val timeline_latest_dates: String get() = context.getString(R.string.timeline_latest_dates)

    /**
     * getString substitutes the argument into the resource text. Where it lands in the sentence is
     * decided per locale by the resource, not by this method.
     */
    override fun timeline_now_editing_press_x_v_again(edit_icon: String): String = context.getString(R.string.timeline_now_editing_press_x_v_again, edit_icon)

    override val timeline_recent_timeline_items: String get() = context.getString(R.string.timeline_recent_timeline_items)

    override val mood: String get() = context.getString(R.string.mood)

    override val mood_tracker: String get() = context.getString(R.string.mood_tracker)

    override val mood_movement: String get() = context.getString(R.string.mood_movement)

    override val mood_sharing: String get() = context.getString(R.string.mood_sharing)

    override val mood_level: String get() = context.getString(R.string.mood_level)

    /**
     * Each default_feeling entry reads its own resource. Adding one needs a matching member in
     * Strings and a matching string resource, or this class will not compile, because the override
     * would have nothing to override and R.string would lack the id.
     */
    override val default_feeling_confused: String get() = context.getString(R.string.default_feeling_confused)

    override val default_feeling_happy: String get() = context.getString(R.string.default_feeling_happy)

    override val default_feeling_sleepy: String get() = context.getString(R.string.default_feeling_sleepy)

    override val default_feeling_in_love: String get() = context.getString(R.string.default_feeling_in_love)

    override val default_feeling_ill: String get() = context.getString(R.string.default_feeling_ill)

    override val default_feeling_sad: String get() = context.getString(R.string.default_feeling_sad)

    override val default_feeling_cool: String get() = context.getString(R.string.default_feeling_cool)

    override val default_feeling_crazy: String get() = context.getString(R.string.default_feeling_crazy)

    override val default_feeling_headache: String get() = context.getString(R.string.default_feeling_headache)

    override val default_feeling_lol: String get() = context.getString(R.string.default_feeling_lol)

    override val default_feeling_angry: String get() = context.getString(R.string.default_feeling_angry)

    override val default_feeling_crying: String get() = context.getString(R.string.default_feeling_crying)

    override val default_feeling_grateful: String get() = context.getString(R.string.default_feeling_grateful)

    override val default_feeling_tired: String get() = context.getString(R.string.default_feeling_tired)

    override val default_feeling_energized: String get() = context.getString(R.string.default_feeling_energized)

    override val default_feeling_scared: String get() = context.getString(R.string.default_feeling_scared)

    override val default_feeling_surprised: String get() = context.getString(R.string.default_feeling_surprised)

    override val default_feeling_weary: String get() = context.getString(R.string.default_feeling_weary)

    override val default_feeling_worry: String get() = context.getString(R.string.default_feeling_worry)

    override val default_feeling_disappointed: String get() = context.getString(R.string.default_feeling_disappointed)

    override val default_feeling_shocked: String get() = context.getString(R.string.default_feeling_shocked)

    override val default_feeling_unbelievable: String get() = context.getString(R.string.default_feeling_unbelievable)

    override val default_feeling_curious: String get() = context.getString(R.string.default_feeling_curious)

    override val default_feeling_lonely: String get() = context.getString(R.string.default_feeling_lonely)

    override val default_feeling_annoyed: String get() = context.getString(R.string.default_feeling_annoyed)

    override val default_feeling_bored: String get() = context.getString(R.string.default_feeling_bored)

    override val default_feeling_frustrated: String get() = context.getString(R.string.default_feeling_frustrated)

    override val default_feeling_hopeful: String get() = context.getString(R.string.default_feeling_hopeful)

    override val default_feeling_inspired: String get() = context.getString(R.string.default_feeling_inspired)

    override val default_feeling_nervous: String get() = context.getString(R.string.default_feeling_nervous)

    override val default_feeling_proud: String get() = context.getString(R.string.default_feeling_proud)

    override val default_feeling_relaxed: String get() = context.getString(R.string.default_feeling_relaxed)

    override val default_feeling_stressed: String get() = context.getString(R.string.default_feeling_stressed)

    override val default_feeling_excited: String get() = context.getString(R.string.default_feeling_excited)

    override val default_feeling_guilty: String get() = context.getString(R.string.default_feeling_guilty)

    override val default_feeling_embarrassed: String get() = context.getString(R.string.default_feeling_embarrassed)

    override val default_feeling_admirable: String get() = context.getString(R.string.default_feeling_admirable)

    override val default_feeling_confident: String get() = context.getString(R.string.default_feeling_confident)

    /**
     * Removing an entry without removing it from Strings also breaks compilation, because this
     * class must implement every member of that interface.
     */
    override val default_feeling_strong: String get() = context.getString(R.string.default_feeling_strong)

    /**
     * Supplies localized strings from the app's resources.
     */

    /**
     * Every property reads from resources again on each access and nothing is cached, so the text
     * follows whatever locale and configuration the held context has at the moment of the read. A
     * context with a new configuration gives new text, and a context with an old one keeps the old
     * text. Read a value once into a local when it is needed many times in a loop. The class keeps
     * the context for as long as it lives, so if an Activity is passed in, this object must not
     * outlive that activity.
     */
    override val feeling: String
        get() {
            // getString with no format arguments returns the stored text as is. Any % sequences in
            // it are not processed here, unlike the overloads used by the methods that take
            // arguments.
            return context.getString(R.string.feeling)
        }

    override val mood_level_1: String
        get() {
            return context.getString(R.string.mood_level_1)
        }

    override val mood_level_2: String
        get() {
            return context.getString(R.string.mood_level_2)
        }

    override val mood_level_3: String
        get() {
            return context.getString(R.string.mood_level_3)
        }

    override val mood_level_4: String
        get() {
            return context.getString(R.string.mood_level_4)
        }

    override val mood_level_5: String
        get() {
            return context.getString(R.string.mood_level_5)
        }

    override val feelings: String
        get() {
            return context.getString(R.string.feelings)
        }

    override val add_intensity: String
        get() {
            return context.getString(R.string.add_intensity)
        }

    override val with_intensity: String
        get() {
            return context.getString(R.string.with_intensity)
        }

    override val intensity: String
        get() {
            return context.getString(R.string.intensity)
        }

    /**
     * Arguments are handed over by position: value is argument 1 and max is argument 2. If the
     * resource uses positional specifiers such as %1$d and %2$d, a translation may reorder them
     * and describe_intensity(3, 5) still puts 3 where value belongs and 5 where max belongs.
     * Nothing here checks that value is within 0..max, so (7, 5) is formatted as given.
     */
    override fun describe_intensity(value: Int, max: Int): String {
        // With the formatting overload of getString, arguments are formatted with the context's
        // current locale, so digits and separators follow that locale. If the resource pattern
        // asks for more arguments than are supplied here, String.format throws
        // MissingFormatArgumentException. Extra arguments are ignored without error.
        return context.getString(R.string.describe_intensity, value, max)
    }

    override val no_intensity: String
        get() {
            return context.getString(R.string.no_intensity)
        }

    /**
     * feeling is inserted verbatim and is not looked up or translated here. Passing an identifier
     * instead of display text puts that identifier into the sentence. An empty string leaves just
     * the surrounding pattern.
     */
    override fun feeling_something(feeling: String): String {
        return context.getString(R.string.feeling_something, feeling)
    }

    override val feature_add_multiple_stickers: String
        get() {
            return context.getString(R.string.feature_add_multiple_stickers)
        }

    override val button_search_stickers_from_tenor: String
        get() {
            return context.getString(R.string.button_search_stickers_from_tenor)
        }

    override val button_search_stickers_from_tenor_static_only: String
        get() {
            return context.getString(R.string.button_search_stickers_from_tenor_static_only)
        }

    override val button_add_custom_sticker: String
        get() {
            return context.getString(R.string.button_add_custom_sticker)
        }

    override val title_stickers: String
        get() {
            return context.getString(R.string.title_stickers)
        }

    override val title_mood_and_feels: String
        get() {
            return context.getString(R.string.title_mood_and_feels)
        }

    override val negative: String
        get() {
            return context.getString(R.string.negative)
        }

    override val positive: String
        get() {
            return context.getString(R.string.positive)
        }

    override val neutral: String
        get() {
            return context.getString(R.string.neutral)
        }

    override val sticker_search_klipy: String
        get() {
            return context.getString(R.string.sticker_search_klipy)
        }

    /**
     * resource is inserted into the sentence exactly as passed, without translation or escaping.
     */
    override fun sticker_unimplemented_resource(resource: String): String {
        return context.getString(R.string.sticker_unimplemented_resource, resource)
    }

    override val feature_snapshot: String
        get() {
            return context.getString(R.string.feature_snapshot)
        }

    override val snapshots: String
        get() {
            return context.getString(R.string.snapshots)
        }

    override val notify_need_to_delete_the_snapshots_first: String
        get() {
            return context.getString(R.string.notify_need_to_delete_the_snapshots_first)
        }

    override val info_the_current_finalizing_snapshot_will_be_deleted: String
        get() {
            return context.getString(R.string.info_the_current_finalizing_snapshot_will_be_deleted)
        }

    override val feature_unlimited_snapshots_for_tasks_notes_goals: String
        get() {
            return context.getString(R.string.feature_unlimited_snapshots_for_tasks_notes_goals)
        }

    override val action_take_snapshot: String
        get() {
            return context.getString(R.string.action_take_snapshot)
        }

    override val feature_unlimited_snapshots: String
        get() {
            return context.getString(R.string.feature_unlimited_snapshots)
        }

    override val snapshot_feature_description: String
        get() {
            return context.getString(R.string.snapshot_feature_description)
        }

    override val button_gallery: String
        get() {
            return context.getString(R.string.button_gallery)
        }

    override val button_take_photo: String
        get() {
            return context.getString(R.string.button_take_photo)
        }

    override val add_photos: String
        get() {
            return context.getString(R.string.add_photos)
        }

    override val recent_photo: String
        get() {
            return context.getString(R.string.recent_photo)
        }

    /**
     * The text comes from getString, not getQuantityString, so no plural form is chosen by count.
     * The same wording is used for 1 and for 12, and only the inserted number changes. A zero or
     * negative count is formatted as it is.
     */
    override fun preparing_photos(count: Int): String {
        return context.getString(R.string.preparing_photos, count)
    }

    override val set_date_and_place_from_photo: String
        get() {
            return context.getString(R.string.set_date_and_place_from_photo)
        }

    override val photos: String
        get() {
            return context.getString(R.string.photos)
        }

    /**
     * Same as preparing_photos: count is only substituted into one fixed pattern, with no singular
     * or plural choice. photos_count(0) and photos_count(1) differ only in the digit.
     */
    override fun photos_count(count: Int): String {
        return context.getString(R.string.photos_count, count)
    }

    override val unsupported_file_format: String
        get() {
            return context.getString(R.string.unsupported_file_format)
        }

    /**
     * done and total are substituted in that order and never compared. uploading_photo_detail(4,
     * 10) shows 4 and 10 wherever the resource places arguments 1 and 2, and (12, 10) is shown
     * unchanged.
     */
    override fun uploading_photo_detail(done: Int, total: Int): String {
        return context.getString(R.string.uploading_photo_detail, done, total)
    }

    override val error_file_not_found: String
        get() {
            return context.getString(R.string.error_file_not_found)
        }

    override val load_device_s_recent_photos: String
        get() {
            return context.getString(R.string.load_device_s_recent_photos)
        }

    override val copying_file: String
        get() {
            return context.getString(R.string.copying_file)
        }

    override val gallery: String
        get() {
            return context.getString(R.string.gallery)
        }

    override val recent_photos_short: String
        get() {
            return context.getString(R.string.recent_photos_short)
        }

    override val added_photos_short: String
        get() {
            return context.getString(R.string.added_photos_short)
        }

    /**
     * count goes into a single fixed pattern without plural selection, as with photos_count.
     */
    override fun downloaded_photos_count(count: Int): String {
        return context.getString(R.string.downloaded_photos_count, count)
    }

    override val file_name: String
        get() {
            return context.getString(R.string.file_name)
        }

    override val processing_files: String
        get() {
            return context.getString(R.string.processing_files)
        }

    override val getting_files: String
        get() {
            return context.getString(R.string.getting_files)
        }

    override val error_invalid_file_format: String
        get() {
            return context.getString(R.string.error_invalid_file_format)
        }

    override val view_photos: String
        get() {
            return context.getString(R.string.view_photos)
        }

    override val uploading_files: String
        get() {
            return context.getString(R.string.uploading_files)
        }

    override val downloading: String
        get() {
            return context.getString(R.string.downloading)
        }

    /**
     * size arrives as an already formatted String, so units, rounding and digit grouping are the
     * caller's choice. This method only places the text into the localized sentence.
     */
    override fun file_size_limit(size: String): String {
        return context.getString(R.string.file_size_limit, size)
    }

    override val media: String
        get() {
            return context.getString(R.string.media)
        }

    override val waiting_for_uploading: String
        get() {
            return context.getString(R.string.waiting_for_uploading)
        }

    override val view_media: String
        get() {
            return context.getString(R.string.view_media)
        }

    override val add_media: String
        get() {
            return context.getString(R.string.add_media)
        }

    override val adding_video: String
        get() {
            return context.getString(R.string.adding_video)
        }

    override val download_original_file: String
        get() {
            return context.getString(R.string.download_original_file)
        }

    override val save_to_gallery: String
        get() {
            return context.getString(R.string.save_to_gallery)
        }

    /**
     * Single pattern and no plural selection, as with photos_count. A negative count is not
     * rejected.
     */
    override fun videos_count(count: Int): String {
        return context.getString(R.string.videos_count, count)
    }

    override val pick_file: String
        get() {
            return context.getString(R.string.pick_file)
        }

    override val notify_file_was_added_from_another_device: String
        get() {
            return context.getString(R.string.notify_file_was_added_from_another_device)
        }

    override val title_memorable_photos: String
        get() {
            return context.getString(R.string.title_memorable_photos)
        }

    override val file_size: String
        get() {
            return context.getString(R.string.file_size)
        }

    override val attachment: String
        get() {
            return context.getString(R.string.attachment)
        }

    override val attachments: String
        get() {
            return context.getString(R.string.attachments)
        }

    override val folder: String
        get() {
            return context.getString(R.string.folder)
        }

    override val new_folder: String
        get() {
            return context.getString(R.string.new_folder)
        }

    override val pick_folder: String
        get() {
            return context.getString(R.string.pick_folder)
        }

    override val select_a_node: String
        get() {
            return context.getString(R.string.select_a_node)
        }

    override val no_nodes_in_outline: String
        get() {
            return context.getString(R.string.no_nodes_in_outline)
        }

    override val sort_option_size: String
        get() {
            return context.getString(R.string.sort_option_size)
        }

    override val sort_option_file_type: String
        get() {
            return context.getString(R.string.sort_option_file_type)
        }

    override val file_extensions: String
        get() {
            return context.getString(R.string.file_extensions)
        }

    override val view_option_show_folders: String
        get() {
            return context.getString(R.string.view_option_show_folders)
        }

    override val files: String
        get() {
            return context.getString(R.string.files)
        }

    override val file_types: String
        get() {
            return context.getString(R.string.file_types)
        }

    override val file_types_hint: String
        get() {
            return context.getString(R.string.file_types_hint)
        }

    override val button_add_attachment: String
        get() {
            return context.getString(R.string.button_add_attachment)
        }

    override val add_attachment_option_local_file: String
        get() {
            return context.getString(R.string.add_attachment_option_local_file)
        }

    override val add_attachment_option_existing_files: String
        get() {
            return context.getString(R.string.add_attachment_option_existing_files)
        }

    override val title_attachments: String
        get() {
            return context.getString(R.string.title_attachments)
        }

    override val library: String
        get() {
            return context.getString(R.string.library)
        }

    override val photos_source_on_device: String
        get() {
            return context.getString(R.string.photos_source_on_device)
        }

    override val photos_source_recently_added: String
        get() {
            return context.getString(R.string.photos_source_recently_added)
        }

    override val add_file_option_from_local: String
        get() {
            return context.getString(R.string.add_file_option_from_local)
        }

    override val add_file_option_from_url: String
        get() {
            return context.getString(R.string.add_file_option_from_url)
        }

    override val pdf_viewer: String
        get() {
            return context.getString(R.string.pdf_viewer)
        }

    override val feature_unlimited_attachments: String
        get() {
            return context.getString(R.string.feature_unlimited_attachments)
        }

    /**
     * count is inserted into one fixed sentence with no plural choice, so a count of 1 uses the
     * same grammar as a larger count.
     */
    override fun notify_number_of_files_added_to_file_manager(count: Int): String {
        return context.getString(R.string.notify_number_of_files_added_to_file_manager, count)
    }

    override val show_in_file_manager: String
        get() {
            return context.getString(R.string.show_in_file_manager)
        }

    override val confirm_deleting_folder: String
        get() {
            return context.getString(R.string.confirm_deleting_folder)
        }

    override val confirm_deleting_note_folder: String
        get() {
            return context.getString(R.string.confirm_deleting_note_folder)
        }

    override val button_download: String
        get() {
            return context.getString(R.string.button_download)
        }

    override val file: String
        get() {
            return context.getString(R.string.file)
        }

    override val view_option_with_folders: String
        get() {
            return context.getString(R.string.view_option_with_folders)
        }

    override val view_option_without_folders: String
        get() {
            return context.getString(R.string.view_option_without_folders)
        }

    override val view_option_hide_empty_folder: String
        get() {
            return context.getString(R.string.view_option_hide_empty_folder)
        }

    override val view_option_show_empty_folder: String
        get() {
            return context.getString(R.string.view_option_show_empty_folder)
        }

    override val file_manager: String
        get() {
            return context.getString(R.string.file_manager)
        }

    override val add_to_file_manager: String
        get() {
            return context.getString(R.string.add_to_file_manager)
        }

    override val move_to_root: String
        get() {
            return context.getString(R.string.move_to_root)
        }

    // String lookups that read localized text from the Android context, including
    // a few lookups that take format arguments.

    /**
     * Each property is a getter rather than a stored value, so every read asks the context again
     * and nothing is cached. The text follows this context's locale and configuration at the
     * moment of reading. A resource id with no entry makes getString throw instead of returning an
     * empty string.
     */
    override val drop_files_anywhere_to_attach_them: String
        get() = context.getString(R.string.drop_files_anywhere_to_attach_them)

    /**
     * The size limit appears only in the resource name and its text. No file size is checked here.
     */
    override val images_videos_pdfs_max_250mb: String
        get() = context.getString(R.string.images_videos_pdfs_max_250mb)

    override val provide_file_name: String
        get() = context.getString(R.string.provide_file_name)

    override val file_received_without_name_description: String
        get() = context.getString(R.string.file_received_without_name_description)

    override val enter_file_name: String
        get() = context.getString(R.string.enter_file_name)

    override val clean_up_local_files: String
        get() = context.getString(R.string.clean_up_local_files)

    override val files_uploaded_to_cloud_can_be_removed: String
        get() = context.getString(R.string.files_uploaded_to_cloud_can_be_removed)

    override val date_cutoff: String
        get() = context.getString(R.string.date_cutoff)

    override val clean_up_now: String
        get() = context.getString(R.string.clean_up_now)

    /**
     * Arguments go in as space first and count second, so the resource text must refer to them by
     * those positions, for example %1$s for the size and %2$d for the count. Translations may
     * reorder the words but must keep these indexes. Space arrives as text such as "1.2 MB", so no
     * size math happens here. A format specifier whose type does not fit its argument makes the
     * formatter throw when the text is built.
     */
    override fun delete_x_local_files_free_x_space(
        space: String,
        count: Int,
    ): String = context.getString(R.string.delete_x_local_files_free_x_space, space, count)

    override val files_eligible: String
        get() = context.getString(R.string.files_eligible)

    override val space_to_free: String
        get() = context.getString(R.string.space_to_free)

    override val freed: String
        get() = context.getString(R.string.freed)

    override val cleaned: String
        get() = context.getString(R.string.cleaned)

    override val failed: String
        get() = context.getString(R.string.failed)

    override val no_files_to_clean_up: String
        get() = context.getString(R.string.no_files_to_clean_up)

    override val trash: String
        get() = context.getString(R.string.trash)

    override val stored_on_this_device_only: String
        get() = context.getString(R.string.stored_on_this_device_only)

    override val about_trash: String
        get() = context.getString(R.string.about_trash)

    override val empty_trash: String
        get() = context.getString(R.string.empty_trash)

    override val trash_is_empty: String
        get() = context.getString(R.string.trash_is_empty)

    override val restore: String
        get() = context.getString(R.string.restore)

    override val delete_permanently: String
        get() = context.getString(R.string.delete_permanently)

    override val days_remaining: String
        get() = context.getString(R.string.days_remaining)

    override val incomplete: String
        get() = context.getString(R.string.incomplete)

    override val deleted: String
        get() = context.getString(R.string.deleted)

    override val delete_permanently_question: String
        get() = context.getString(R.string.delete_permanently_question)

    override val will_be_permanently_deleted: String
        get() = context.getString(R.string.will_be_permanently_deleted)

    override val empty_trash_question: String
        get() = context.getString(R.string.empty_trash_question)

    override val all_items_in_trash_will_be_deleted: String
        get() = context.getString(R.string.all_items_in_trash_will_be_deleted)

    override val trash_stored_on_device_only: String
        get() = context.getString(R.string.trash_stored_on_device_only)

    /**
     * The 30-day period is only wording in the resource. Nothing in this class reads or enforces
     * it.
     */
    override val deleted_items_kept_30_days: String
        get() = context.getString(R.string.deleted_items_kept_30_days)

    override val supported_item_types: String
        get() = context.getString(R.string.supported_item_types)

    override val free_up_space_by_removing_local_copies: String
        get() = context.getString(R.string.free_up_space_by_removing_local_copies)

    override val the_following_entries_too_large: String
        get() = context.getString(R.string.the_following_entries_too_large)

    override val some_files_too_large_to_sync: String
        get() = context.getString(R.string.some_files_too_large_to_sync)

    override val delete_oversized_files: String
        get() = context.getString(R.string.delete_oversized_files)

    override val moved_to_trash: String
        get() = context.getString(R.string.moved_to_trash)

    override val restored_from_trash: String
        get() = context.getString(R.string.restored_from_trash)

    override val restore_failed: String
        get() = context.getString(R.string.restore_failed)

    override val permanently_deleted: String
        get() = context.getString(R.string.permanently_deleted)

    override val trash_emptied: String
        get() = context.getString(R.string.trash_emptied)

    override val files_only_in_cloud: String
        get() = context.getString(R.string.files_only_in_cloud)

    override val to_restore_download_first: String
        get() = context.getString(R.string.to_restore_download_first)

    override val download_and_move_to_trash: String
        get() = context.getString(R.string.download_and_move_to_trash)

    override val move_to_trash_files_lost: String
        get() = context.getString(R.string.move_to_trash_files_lost)

    override val file_could_not_read_file: String
        get() = context.getString(R.string.file_could_not_read_file)

    override val file_file_is_too_large_to_preview: String
        get() = context.getString(R.string.file_file_is_too_large_to_preview)

    override val file_thumbnail: String
        get() = context.getString(R.string.file_thumbnail)

    override val filename_cannot_contain_characters: String
        get() = context.getString(R.string.filename_cannot_contain_characters)

    override val download_before_trash_notice: String
        get() = context.getString(R.string.download_before_trash_notice)

    override val drop_target_not_found: String
        get() = context.getString(R.string.drop_target_not_found)

    override val drop_target_unsupported: String
        get() = context.getString(R.string.drop_target_unsupported)

    override val file_drop_chunk_failed: String
        get() = context.getString(R.string.file_drop_chunk_failed)

    override val file_drop_start_failed: String
        get() = context.getString(R.string.file_drop_start_failed)

    /**
     * getString selects no plural form, so the count only fills a fixed slot in one text. A count
     * of 0, 1 or 5 gets the same surrounding wording. The resource needs exactly one integer slot
     * for it.
     */
    override fun x_files_only_in_cloud(count: Int): String = context.getString(R.string.x_files_only_in_cloud, count)

    override val feature_dashboard: String
        get() = context.getString(R.string.feature_dashboard)

    override val button_config_dashboard: String
        get() = context.getString(R.string.button_config_dashboard)

    override val title_panel_configurations: String
        get() = context.getString(R.string.title_panel_configurations)

    override val button_add_dashboard_panel: String
        get() = context.getString(R.string.button_add_dashboard_panel)

    override val feature_unlimited_dashboard_panel: String
        get() = context.getString(R.string.feature_unlimited_dashboard_panel)

    override val panel_pinned_items: String
        get() = context.getString(R.string.panel_pinned_items)

    override val panel_task_or_goal_calendar: String
        get() = context.getString(R.string.panel_task_or_goal_calendar)

    override val panel_shortcuts: String
        get() = context.getString(R.string.panel_shortcuts)

    override val panel_child_organizers: String
        get() = context.getString(R.string.panel_child_organizers)

    override val side_panel: String
        get() = context.getString(R.string.side_panel)

    override val dashboard_panels: String
        get() = context.getString(R.string.dashboard_panels)

    override val no_dashboard_items: String
        get() = context.getString(R.string.no_dashboard_items)

    override val not_supported_in_widgets: String
        get() = context.getString(R.string.not_supported_in_widgets)

    override val search: String
        get() = context.getString(R.string.search)

    override val advanced_search: String
        get() = context.getString(R.string.advanced_search)

    override val command_center: String
        get() = context.getString(R.string.command_center)

    override val guide_command_center: String
        get() = context.getString(R.string.guide_command_center)

    /**
     * The query goes into the text as given, without trimming or escaping. An empty query leaves
     * the template's slot blank.
     */
    override fun search_for_something(query: String): String = context.getString(R.string.search_for_something, query)

    override val search_filters: String
        get() = context.getString(R.string.search_filters)

    override val title_quick_access: String
        get() = context.getString(R.string.title_quick_access)

    /**
     * As with the search text above, the query fills the resource's first slot unchanged.
     */
    override fun search_in_st(query: String): String = context.getString(R.string.search_in_st, query)

    override val quick_access: String
        get() = context.getString(R.string.quick_access)

    override val create_widget: String
        get() = context.getString(R.string.create_widget)

    override val app_widget_single_note: String
        get() = context.getString(R.string.app_widget_single_note)

    override val widget_setup_done: String
        get() = context.getString(R.string.widget_setup_done)

    override val widget_type_my_day_of_organizer: String
        get() = context.getString(R.string.widget_type_my_day_of_organizer)

    override val settings_dark_theme_for_widgets: String
        get() = context.getString(R.string.settings_dark_theme_for_widgets)

    override val setup_widget: String
        get() = context.getString(R.string.setup_widget)

    override val add_home_screen_widgets: String
        get() = context.getString(R.string.add_home_screen_widgets)

    override val tabs: String
        get() = context.getString(R.string.tabs)

    override val panels: String
        get() = context.getString(R.string.panels)

    override val background_color: String
        get() = context.getString(R.string.background_color)

    override val transparency: String
        get() = context.getString(R.string.transparency)

    override val hide_blocks: String
        get() = context.getString(R.string.hide_blocks)

    override val hide_today: String
        get() = context.getString(R.string.hide_today)

    override val all_widget_types_unlocked: String
        get() = context.getString(R.string.all_widget_types_unlocked)

    override val custom_colors_and_themes: String
        get() = context.getString(R.string.custom_colors_and_themes)

    override val advanced_customization_options: String
        get() = context.getString(R.string.advanced_customization_options)

    override val background_color_customization: String
        get() = context.getString(R.string.background_color_customization)

    override val transparency_customization: String
        get() = context.getString(R.string.transparency_customization)

    override val advanced_myday_tabs: String
        get() = context.getString(R.string.advanced_myday_tabs)

    override val premium_dashboard_widget_description: String
        get() = context.getString(R.string.premium_dashboard_widget_description)

    override val premium_goals_widget_description: String
        get() = context.getString(R.string.premium_goals_widget_description)

    override val premium_notes_widget_description: String
        get() = context.getString(R.string.premium_notes_widget_description)

    override val premium_widget_general_description: String
        get() = context.getString(R.string.premium_widget_general_description)

    override val goals_widget: String
        get() = context.getString(R.string.goals_widget)

    override val dashboard_widget: String
        get() = context.getString(R.string.dashboard_widget)

    override val goals_tab: String
        get() = context.getString(R.string.goals_tab)

    override val organizer_tab: String
        get() = context.getString(R.string.organizer_tab)

    override val dashboard_tab: String
        get() = context.getString(R.string.dashboard_tab)

    // Localized strings read from the Android resources of the given context.

    /**
     * Each getter calls getString on every use and caches nothing, so the text always follows the
     * configuration of the held context at call time. A locale change takes effect on the next
     * call. A context carrying another configuration yields that configuration's strings.
     */
    override val widget_too_many_items_note: String get() = context.getString(R.string.widget_too_many_items_note)

    /**
     * The count goes to getString as a format argument, not to getQuantityString, so no plural
     * form is selected from it. The resource must hold an integer specifier such as %d. For a
     * resource "%d elements" and count 3 the result is "3 elements". A mismatched specifier such
     * as %s formats the number as text, while a non-integer conversion like %f throws
     * IllegalFormatConversionException.
     */
    override fun n_whiteboard_elements(count: Int): String = context.getString(R.string.n_whiteboard_elements, count)

    /**
     * This is the singular text for the whiteboard elements count. It has its own resource because
     * the counted getter does not switch form by count, so callers choose between the two
     * themselves.
     */
    override val one_whiteboard_element: String get() = context.getString(R.string.one_whiteboard_element)

    override val widget_add_instructions_android: String get() = context.getString(R.string.widget_add_instructions_android)

    override val widget_add_instructions_generic: String get() = context.getString(R.string.widget_add_instructions_generic)

    override val widget_add_instructions_ios: String get() = context.getString(R.string.widget_add_instructions_ios)

    override val inbox: String get() = context.getString(R.string.inbox)

    override val add_to_inbox: String get() = context.getString(R.string.add_to_inbox)

    override val quick_entry: String get() = context.getString(R.string.quick_entry)

    override val inbox_item: String get() = context.getString(R.string.inbox_item)

    override val added_to_inbox: String get() = context.getString(R.string.added_to_inbox)

    override val cant_add_text_to_file_manager_added_to_inbox_instead: String get() = context.getString(R.string.cant_add_text_to_file_manager_added_to_inbox_instead)

    override val create_quick_entry: String get() = context.getString(R.string.create_quick_entry)

    override val choose_where_to_drop_your_files: String get() = context.getString(R.string.choose_where_to_drop_your_files)

    override val text_images_videos_files_max_250mb: String get() = context.getString(R.string.text_images_videos_files_max_250mb)

    override val share_to_journal_it: String get() = context.getString(R.string.share_to_journal_it)

    override val share_could_not_read_file: String get() = context.getString(R.string.share_could_not_read_file)

    override val google: String get() = context.getString(R.string.google)

    override val notify_exported_to_google_calendar: String get() = context.getString(R.string.notify_exported_to_google_calendar)

    override val button_export_to_google_calendar: String get() = context.getString(R.string.button_export_to_google_calendar)

    override val button_view_on_google_calendar: String get() = context.getString(R.string.button_view_on_google_calendar)

    override val button_connect_with_google_calendar: String get() = context.getString(R.string.button_connect_with_google_calendar)

    override val button_reconnect_with_google_calendar: String get() = context.getString(R.string.button_reconnect_with_google_calendar)

    override val button_reconnect_with_microsoft_calendar: String get() = context.getString(R.string.button_reconnect_with_microsoft_calendar)

    override val microsoft_calendar: String get() = context.getString(R.string.microsoft_calendar)

    override val title_connected_calendars: String get() = context.getString(R.string.title_connected_calendars)

    override val button_sync_google_calendar: String get() = context.getString(R.string.button_sync_google_calendar)

    override val guide_planner_6: String get() = context.getString(R.string.guide_planner_6)

    override val guide_planner_7: String get() = context.getString(R.string.guide_planner_7)

    override val notify_no_connected_calendar: String get() = context.getString(R.string.notify_no_connected_calendar)

    override val info_cant_connect_to_google_calendar: String get() = context.getString(R.string.info_cant_connect_to_google_calendar)

    override val ask_to_connect_with_google_calendar: String get() = context.getString(R.string.ask_to_connect_with_google_calendar)

    override val notify_need_to_enable_google_calendar_integration_first: String get() = context.getString(R.string.notify_need_to_enable_google_calendar_integration_first)

    override val title_calendar_name: String get() = context.getString(R.string.title_calendar_name)

    override val notify_calendar_read_only: String get() = context.getString(R.string.notify_calendar_read_only)

    override val google_calendar: String get() = context.getString(R.string.google_calendar)

    override val info_disconnect_google_calendar_sync: String get() = context.getString(R.string.info_disconnect_google_calendar_sync)

    override val this_google_calendar_read_only: String get() = context.getString(R.string.this_google_calendar_read_only)

    override val apple_calendar: String get() = context.getString(R.string.apple_calendar)

    override val external_calendar: String get() = context.getString(R.string.external_calendar)

    override val external_calendars: String get() = context.getString(R.string.external_calendars)

    override val title_import_events_as: String get() = context.getString(R.string.title_import_events_as)

    override val import_option_events_as_non_completable_reminders: String get() = context.getString(R.string.import_option_events_as_non_completable_reminders)

    override val disconnected_calendars: String get() = context.getString(R.string.disconnected_calendars)

    /**
     * The name fills the resource's first format specifier. If the localized text has no
     * specifier, the extra argument is ignored by the formatter and the name silently disappears
     * from the message. Every translation therefore needs the specifier too.
     */
    override fun disconnect_from_x(name: String): String = context.getString(R.string.disconnect_from_x, name)

    override val ask_log_in_again_calendars: String get() = context.getString(R.string.ask_log_in_again_calendars)

    override val external_calendar_sync_error: String get() = context.getString(R.string.external_calendar_sync_error)

    override val calendar_not_found_on_the_server_it_may_have_been_deleted_or: String get() = context.getString(R.string.calendar_not_found_on_the_server_it_may_have_been_deleted_or)

    override val reconnect_needed: String get() = context.getString(R.string.reconnect_needed)

    override val reconnect_to_resume_syncing: String get() = context.getString(R.string.reconnect_to_resume_syncing)

    override val tap_to_connect_google_calendar_or_microsoft_calendar: String get() = context.getString(R.string.tap_to_connect_google_calendar_or_microsoft_calendar)

    override val if_you_delete_an_event_in_apple_calendar_youll_need_to_delet: String get() = context.getString(R.string.if_you_delete_an_event_in_apple_calendar_youll_need_to_delet)

    override val outlook_calendar: String get() = context.getString(R.string.outlook_calendar)

    override val past_events_already_imported_to_journal_it_wont_be_deleted_f: String get() = context.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f)

    /**
     * This reads a separate resource from the getter above, so the two texts can differ per locale
     * even though their keys share a prefix.
     */
    override val past_events_already_imported_to_journal_it_wont_be_deleted_f_2: String get() = context.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f_2)

    /**
     * The name is substituted as with disconnect_from_x. Translations must keep one string
     * specifier, or the name is dropped without an error.
     */
    override fun external_calendar_access_blocked_by_org(name: String): String = context.getString(R.string.external_calendar_access_blocked_by_org, name)

    override val external_calendar_apple_delete_note: String get() = context.getString(R.string.external_calendar_apple_delete_note)

    override val external_calendar_delete_calendar_notice: String get() = context.getString(R.string.external_calendar_delete_calendar_notice)

    override val external_calendar_disconnect_warning: String get() = context.getString(R.string.external_calendar_disconnect_warning)

    override val external_calendar_empty_connect_hint: String get() = context.getString(R.string.external_calendar_empty_connect_hint)

    override val external_calendar_reconnect_notice: String get() = context.getString(R.string.external_calendar_reconnect_notice)

    override val external_calendar_remove_calendar_notice: String get() = context.getString(R.string.external_calendar_remove_calendar_notice)

    override val external_calendar_remove_integration_notice: String get() = context.getString(R.string.external_calendar_remove_integration_notice)

    override val log_out: String get() = context.getString(R.string.log_out)

    override val sync: String get() = context.getString(R.string.sync)

    override val sync_all: String get() = context.getString(R.string.sync_all)

    override val sign_in_with_google_explain: String get() = context.getString(R.string.sign_in_with_google_explain)

    override val last_sync_is: String get() = context.getString(R.string.last_sync_is)

    override val reupload: String get() = context.getString(R.string.reupload)

    override val sync_status: String get() = context.getString(R.string.sync_status)

    override val account: String get() = context.getString(R.string.account)

    override val downloading_missing_photos: String get() = context.getString(R.string.downloading_missing_photos)

    override val download_missing_photos: String get() = context.getString(R.string.download_missing_photos)

    override val syncing: String get() = context.getString(R.string.syncing)

    override val anonymous: String get() = context.getString(R.string.anonymous)

    override val sign_in_anonymously_explain: String get() = context.getString(R.string.sign_in_anonymously_explain)

    override val sign_in_with_google_learn_more: String get() = context.getString(R.string.sign_in_with_google_learn_more)

    override val sync_all_now: String get() = context.getString(R.string.sync_all_now)

    override val sync_started: String get() = context.getString(R.string.sync_started)

    override val are_you_sure_log_out: String get() = context.getString(R.string.are_you_sure_log_out)

    override val account_settings: String get() = context.getString(R.string.account_settings)

    override val log_in: String get() = context.getString(R.string.log_in)

    /**
     * The name is passed as the single format argument. A translation that uses a positional
     * specifier like %1$s still gets it, since it is the first argument.
     */
    override fun ask_for_switch_to_existed_account_from_anonymous(name: String): String = context.getString(R.string.ask_for_switch_to_existed_account_from_anonymous, name)

    override val upload: String get() = context.getString(R.string.upload)

    override val sync_all_started: String get() = context.getString(R.string.sync_all_started)

    override val can_not_connect_to_google_drive: String get() = context.getString(R.string.can_not_connect_to_google_drive)

    override val sync_error: String get() = context.getString(R.string.sync_error)

    override val failed_to_sync: String get() = context.getString(R.string.failed_to_sync)

    override val cant_connect_to_server: String get() = context.getString(R.string.cant_connect_to_server)

    override val no_internet_connection: String get() = context.getString(R.string.no_internet_connection)

    /**
     * As with the element count, the number is formatted directly and no plural rule is applied. A
     * count of 1 or 0 gets the same wording as any other value unless the resource itself avoids
     * count-dependent grammar.
     */
    override fun unsynced_entries_count(count: Int): String = context.getString(R.string.unsynced_entries_count, count)

    override val last_sync: String get() = context.getString(R.string.last_sync)

    override val remove_device: String get() = context.getString(R.string.remove_device)

    override val log_in_with_google: String get() = context.getString(R.string.log_in_with_google)

    override val log_in_to_prevent_data_lost: String get() = context.getString(R.string.log_in_to_prevent_data_lost)

    override val recommend_to_log_in_detail: String get() = context.getString(R.string.recommend_to_log_in_detail)

    override val require_log_in_expired_token: String get() = context.getString(R.string.require_log_in_expired_token)

    override val please_wait_until_sync_finish: String get() = context.getString(R.string.please_wait_until_sync_finish)

    /**
     * The name is inserted through the resource's format specifier. A literal percent sign in the
     * translated text must be written as %% or formatting throws.
     */
    override fun log_in_success(name: String): String = context.getString(R.string.log_in_success, name)

    override val no_available_space_on_your_google_drive: String get() = context.getString(R.string.no_available_space_on_your_google_drive)

    /**
     * Supplies localized strings by reading them from an Android context.
     */

    /**
     * Every property here is a getter, not a stored value, so each read calls getString again and
     * uses the context's current configuration. A locale change shows up on the next read without
     * rebuilding this object. Each key is a compile-time R.string reference, so a removed resource
     * fails the build instead of failing at read time.
     */
    override val no_available_space_on_your_icloud: String get() =
        context.getString(R.string.no_available_space_on_your_icloud)

    override val require_to_log_in_first: String get() =
        context.getString(R.string.require_to_log_in_first)

    override val sync_issue: String get() =
        context.getString(R.string.sync_issue)

    override val sync_entries_too_large: String get() =
        context.getString(R.string.sync_entries_too_large)

    override val sync_files_too_large: String get() =
        context.getString(R.string.sync_files_too_large)

    override val sync_delete_oversized_files: String get() =
        context.getString(R.string.sync_delete_oversized_files)

    override val error_no_file_created: String get() =
        context.getString(R.string.error_no_file_created)

    override val error_google_missing_permissions: String get() =
        context.getString(R.string.error_google_missing_permissions)

    override val error_please_log_in_again: String get() =
        context.getString(R.string.error_please_log_in_again)

    override val error_drive_download_failed: String get() =
        context.getString(R.string.error_drive_download_failed)

    /**
     * This uses getString, not getQuantityString, so no plural form is chosen. A count of 1 and a
     * count of 5 go through the same text, with count substituted at the resource's placeholder.
     */
    override fun files_need_to_sync_count(count: Int): String =
        context.getString(R.string.files_need_to_sync_count, count)

    override val upload_on_wifi_only: String get() =
        context.getString(R.string.upload_on_wifi_only)

    override val failed_to_connect_to_the_server: String get() =
        context.getString(R.string.failed_to_connect_to_the_server)

    override val button_disable_wifi_upload_only_and_retry: String get() =
        context.getString(R.string.button_disable_wifi_upload_only_and_retry)

    override val info_authentication_error: String get() =
        context.getString(R.string.info_authentication_error)

    override val notify_successfully_deleted_account: String get() =
        context.getString(R.string.notify_successfully_deleted_account)

    override val action_delete_account: String get() =
        context.getString(R.string.action_delete_account)

    override val guide_before_account_deletion: String get() =
        context.getString(R.string.guide_before_account_deletion)

    override val title_enter_your_account_email: String get() =
        context.getString(R.string.title_enter_your_account_email)

    override val info_account_email_not_correct: String get() =
        context.getString(R.string.info_account_email_not_correct)

    /**
     * getString formats with String.format. A resource with more placeholders than supplied
     * arguments throws when the string is read, and surplus arguments are ignored.
     */
    override fun error_unable_to_sync_with_something(value: String): String =
        context.getString(R.string.error_unable_to_sync_with_something, value)

    override val option_download_missing_photos_and_files: String get() =
        context.getString(R.string.option_download_missing_photos_and_files)

    /**
     * value fills the resource's placeholder, with the same String.format rules as
     * error_unable_to_sync_with_something.
     */
    override fun sign_in_with_x(value: String): String =
        context.getString(R.string.sign_in_with_x, value)

    override val sign_in_option_apple: String get() =
        context.getString(R.string.sign_in_option_apple)

    override val notify_link_anonymous_not_support_web: String get() =
        context.getString(R.string.notify_link_anonymous_not_support_web)

    override val confirm_before_log_out_anonymous: String get() =
        context.getString(R.string.confirm_before_log_out_anonymous)

    override val insufficient_access_permission: String get() =
        context.getString(R.string.insufficient_access_permission)

    override val guide_sign_in_google: String get() =
        context.getString(R.string.guide_sign_in_google)

    override val guide_sign_in_apple: String get() =
        context.getString(R.string.guide_sign_in_apple)

    override val auth_error_request_log_in: String get() =
        context.getString(R.string.auth_error_request_log_in)

    override val notice_google_drive: String get() =
        context.getString(R.string.notice_google_drive)

    override val drive_download_failed_notice: String get() =
        context.getString(R.string.drive_download_failed_notice)

    /**
     * Arguments are passed in the order first, second. The resource's placeholders decide where each
     * one lands, so swapping them at a call site changes the message.
     */
    override fun media_download_network_error(first: String, second: String): String =
        context.getString(R.string.media_download_network_error, first, second)

    /**
     * Same ordering rule as media_download_network_error: first, then second, placed by the
     * resource's placeholders.
     */
    override fun media_upload_network_error(first: String, second: String): String =
        context.getString(R.string.media_upload_network_error, first, second)

    /**
     * The member is export_ but the resource key is export. Nothing ties the two together except
     * this line, so a rename on either side must keep this pairing.
     */
    override val export_: String get() =
        context.getString(R.string.export)

    override val import_data: String get() =
        context.getString(R.string.import_data)

    override val import_from_journey: String get() =
        context.getString(R.string.import_from_journey)

    override val exporting: String get() =
        context.getString(R.string.exporting)

    override val exported: String get() =
        context.getString(R.string.exported)

    override val imported: String get() =
        context.getString(R.string.imported)

    override val successfully_import_data: String get() =
        context.getString(R.string.successfully_import_data)

    override val import_from_day_one: String get() =
        context.getString(R.string.import_from_day_one)

    override val export_pdf: String get() =
        context.getString(R.string.export_pdf)

    override val importing: String get() =
        context.getString(R.string.importing)

    override val confirm_stop_exporting_pdf: String get() =
        context.getString(R.string.confirm_stop_exporting_pdf)

    override val export_all: String get() =
        context.getString(R.string.export_all)

    override val by_date_range: String get() =
        context.getString(R.string.by_date_range)

    override val by_organizing_option: String get() =
        context.getString(R.string.by_organizing_option)

    override val export_pdf_max_pages_count_per_file: String get() =
        context.getString(R.string.export_pdf_max_pages_count_per_file)

    override val export_pdf_max_pages_count_per_file_explain: String get() =
        context.getString(R.string.export_pdf_max_pages_count_per_file_explain)

    override val max_media_files_count_per_pdf_file: String get() =
        context.getString(R.string.max_media_files_count_per_pdf_file)

    override val export_to_zip_description: String get() =
        context.getString(R.string.export_to_zip_description)

    override val export_local_files_only: String get() =
        context.getString(R.string.export_local_files_only)

    override val export_text_only: String get() =
        context.getString(R.string.export_text_only)

    override val import_from_zip_description: String get() =
        context.getString(R.string.import_from_zip_description)

    override val import_from_journey_app_description: String get() =
        context.getString(R.string.import_from_journey_app_description)

    override val import_from_day_one_app_description: String get() =
        context.getString(R.string.import_from_day_one_app_description)

    /**
     * value fills the resource's placeholder. The resource text, not this call, decides where it
     * appears.
     */
    override fun button_export_to_x(value: String): String =
        context.getString(R.string.button_export_to_x, value)

    override val export_as_guidance: String get() =
        context.getString(R.string.export_as_guidance)

    override val export_guidance_description: String get() =
        context.getString(R.string.export_guidance_description)

    /**
     * These getters only return messages. No version check happens here, and an empty or malformed
     * version is never inspected.
     */
    override val version_cannot_be_empty: String get() =
        context.getString(R.string.version_cannot_be_empty)

    override val invalid_version_format: String get() =
        context.getString(R.string.invalid_version_format)

    override val use_password: String get() =
        context.getString(R.string.use_password)

    override val security: String get() =
        context.getString(R.string.security)

    override val set_password: String get() =
        context.getString(R.string.set_password)

    override val enter_password: String get() =
        context.getString(R.string.enter_password)

    override val remove_password: String get() =
        context.getString(R.string.remove_password)

    override val set_encryption_passphrase: String get() =
        context.getString(R.string.set_encryption_passphrase)

    override val set_encryption_passphrase_description: String get() =
        context.getString(R.string.set_encryption_passphrase_description)

    override val set_encryption_passphrase_hint: String get() =
        context.getString(R.string.set_encryption_passphrase_hint)

    /**
     * The 8-character minimum exists only in the message text; this getter checks no length.
     */
    override val set_passphrase_must_have_8_or_more_characters: String get() =
        context.getString(R.string.set_passphrase_must_have_8_or_more_characters)

    override val encryption_passphrase: String get() =
        context.getString(R.string.encryption_passphrase)

    override val encrypt_all: String get() =
        context.getString(R.string.encrypt_all)

    override val what_is_end_to_end_encryption: String get() =
        context.getString(R.string.what_is_end_to_end_encryption)

    override val end_to_end_encryption_explain: String get() =
        context.getString(R.string.end_to_end_encryption_explain)

    override val encryption_passphrase_is_set: String get() =
        context.getString(R.string.encryption_passphrase_is_set)

    /**
     * count is substituted as given, with no clamping here. For example, 42 yields the text with 42,
     * and values below 0 or above 100 pass through unchanged.
     */
    override fun encryption_percentage(count: Int): String =
        context.getString(R.string.encryption_percentage, count)

    override val encryption_check_passphrase: String get() =
        context.getString(R.string.encryption_check_passphrase)

    override val encryption_change_passphrase: String get() =
        context.getString(R.string.encryption_change_passphrase)

    override val encryption_please_set_passphrase_first: String get() =
        context.getString(R.string.encryption_please_set_passphrase_first)

    /**
     * The member ends in two underscores while the resource key is plain encryption. Keep this
     * pairing when renaming either side.
     */
    override val encryption__: String get() =
        context.getString(R.string.encryption)

    override val tap_to_setup_end_to_end_encryption: String get() =
        context.getString(R.string.tap_to_setup_end_to_end_encryption)

    override val encryption_please_enable_encryption_first: String get() =
        context.getString(R.string.encryption_please_enable_encryption_first)

    override val reverse_and_disable_encryption: String get() =
        context.getString(R.string.reverse_and_disable_encryption)

    override val encryption_reverse_and_disable: String get() =
        context.getString(R.string.encryption_reverse_and_disable)

    override val encryption_passphrase_incorrect: String get() =
        context.getString(R.string.encryption_passphrase_incorrect)

    override val encryption_passphrase_correct: String get() =
        context.getString(R.string.encryption_passphrase_correct)

    override val must_update_to_newest_app_version_in_all_device: String get() =
        context.getString(R.string.must_update_to_newest_app_version_in_all_device)

    /**
     * value is substituted into the resource text. A resource with more placeholders than this one
     * argument throws when the string is read.
     */
    override fun encryption_must_update_to_newest_app_version_in_all_device_information(value: String): String =
        context.getString(R.string.encryption_must_update_to_newest_app_version_in_all_device_information, value)

    override val how_does_it_work: String get() =
        context.getString(R.string.how_does_it_work)

    override val encryption_how_does_it_work_explain: String get() =
        context.getString(R.string.encryption_how_does_it_work_explain)

    override val encryption_what_will_be_encrypted: String get() =
        context.getString(R.string.encryption_what_will_be_encrypted)

    override val encryption_what_will_be_encrypted_explain: String get() =
        context.getString(R.string.encryption_what_will_be_encrypted_explain)

    override val encryption_what_if_forgot_passphrase: String get() =
        context.getString(R.string.encryption_what_if_forgot_passphrase)

    override val encryption_what_if_forgot_passphrase_explain: String get() =
        context.getString(R.string.encryption_what_if_forgot_passphrase_explain)

    override val encryption_how_to_use: String get() =
        context.getString(R.string.encryption_how_to_use)

    override val encryption_how_to_use_detail: String get() =
        context.getString(R.string.encryption_how_to_use_detail)

    override val reverse_and_disable_encryption_explain: String get() =
        context.getString(R.string.reverse_and_disable_encryption_explain)

    override val data_is_encrypted_cant_sync_without_a_correct_passphrase: String get() =
        context.getString(R.string.data_is_encrypted_cant_sync_without_a_correct_passphrase)

    /**
     * Every getter calls context.getString on each read and nothing is cached, so the text follows the
     * locale and configuration of this context at the moment of the read, not at construction. Two
     * reads from the same instance can differ if the context's configuration changes between them. An
     * instance built on a context with another locale yields that locale's text.
     */

    /**
     * Each property here is a getter with no backing field, so every access performs a resource
     * lookup. A caller that needs one fixed value across a configuration change should hold on to
     * the returned string rather than re-reading the property.
     */
    override val need_encryption_passphrase: String
        get() = context.getString(R.string.need_encryption_passphrase)

    override val end_to_end_encryption: String
        get() = context.getString(R.string.end_to_end_encryption)

    override val set_encryption_passphrase_short: String
        get() = context.getString(R.string.set_encryption_passphrase_short)

    override val reenter_encryption_passphrase: String
        get() = context.getString(R.string.reenter_encryption_passphrase)

    /**
     * The Int goes to the resource as a format argument, so every translation's placeholder must
     * accept an integer. %d or %s both work. A float specifier such as %f throws
     * IllegalFormatConversionException when called, not at build time, so a single mistyped
     * translation fails only in that locale.
     */
    override fun password_validation(min_password_length: Int): String = context.getString(R.string.password_validation, min_password_length)

    override val show_password: String
        get() = context.getString(R.string.show_password)

    override val show_passphrase: String
        get() = context.getString(R.string.show_passphrase)

    override val statistics: String
        get() = context.getString(R.string.statistics)

    override val weekly_statistics: String
        get() = context.getString(R.string.weekly_statistics)

    override val monthly_statistics: String
        get() = context.getString(R.string.monthly_statistics)

    /**
     * The notification title and the channel name below are separate resources, so renaming one
     * does not change the other.
     */
    override val weekly_statistics_notification_title: String
        get() = context.getString(R.string.weekly_statistics_notification_title)

    override val monthly_statistics_notification_title: String
        get() = context.getString(R.string.monthly_statistics_notification_title)

    override val notification_channel_weekly_statistics: String
        get() = context.getString(R.string.notification_channel_weekly_statistics)

    override val notification_channel_monthly_statistics: String
        get() = context.getString(R.string.notification_channel_monthly_statistics)

    override val view_statistics_for_this_week: String
        get() = context.getString(R.string.view_statistics_for_this_week)

    override val view_statistics_for_this_month: String
        get() = context.getString(R.string.view_statistics_for_this_month)

    override val view_statistics: String
        get() = context.getString(R.string.view_statistics)

    override val title_statistics_summaries: String
        get() = context.getString(R.string.title_statistics_summaries)

    override val title_statistics_summary: String
        get() = context.getString(R.string.title_statistics_summary)

    override val send_feedback: String
        get() = context.getString(R.string.send_feedback)

    override val quick_feedback: String
        get() = context.getString(R.string.quick_feedback)

    override val use_fingerprint_to_unlock: String
        get() = context.getString(R.string.use_fingerprint_to_unlock)

    override val email_template: String
        get() = context.getString(R.string.email_template)

    override val about: String
        get() = context.getString(R.string.about)

    override val privacy_policy: String
        get() = context.getString(R.string.privacy_policy)

    override val what_new: String
        get() = context.getString(R.string.what_new)

    override val settings: String
        get() = context.getString(R.string.settings)

    override val settings_data: String
        get() = context.getString(R.string.settings_data)

    override val sending_feedback: String
        get() = context.getString(R.string.sending_feedback)

    override val view_on_play_store: String
        get() = context.getString(R.string.view_on_play_store)

    /**
     * These labels carry only display text and no durations. Adding a timeout option takes a new
     * string resource and a matching property on Strings, since every override here must
     * correspond to a member of that interface.
     */
    override val lock_screen_timeout_1_second: String
        get() = context.getString(R.string.lock_screen_timeout_1_second)

    override val lock_screen_timeout_30_seconds: String
        get() = context.getString(R.string.lock_screen_timeout_30_seconds)

    override val lock_screen_timeout_1_minute: String
        get() = context.getString(R.string.lock_screen_timeout_1_minute)

    override val lock_screen_timeout_5_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_5_minutes)

    override val lock_screen_timeout_10_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_10_minutes)

    override val lock_screen_timeout_30_minutes: String
        get() = context.getString(R.string.lock_screen_timeout_30_minutes)

    override val lock_screen_timeout: String
        get() = context.getString(R.string.lock_screen_timeout)

    override val follow_us_on_instagram: String
        get() = context.getString(R.string.follow_us_on_instagram)

    override val look_and_feel: String
        get() = context.getString(R.string.look_and_feel)

    override val default_entry_color: String
        get() = context.getString(R.string.default_entry_color)

    override val colors_type_from_cover: String
        get() = context.getString(R.string.colors_type_from_cover)

    override val colors_type_favorites: String
        get() = context.getString(R.string.colors_type_favorites)

    override val dark_theme: String
        get() = context.getString(R.string.dark_theme)

    override val first_day_of_week: String
        get() = context.getString(R.string.first_day_of_week)

    override val notification_channel_default: String
        get() = context.getString(R.string.notification_channel_default)

    override val default_entry_color_dark_theme: String
        get() = context.getString(R.string.default_entry_color_dark_theme)

    override val auto_add_location: String
        get() = context.getString(R.string.auto_add_location)

    override val notification: String
        get() = context.getString(R.string.notification)

    override val set_lock_by_PIN: String
        get() = context.getString(R.string.set_lock_by_PIN)

    override val remove_pin: String
        get() = context.getString(R.string.remove_pin)

    override val language: String
        get() = context.getString(R.string.language)

    override val favorite_colors: String
        get() = context.getString(R.string.favorite_colors)

    /**
     * This prompt and the next cover the fingerprint and PIN-only cases. This class returns both
     * unconditionally and does not check whether fingerprint unlock is available.
     */
    override val lock_screen_enter_pin_or_use_fingerprint_to_unlock: String
        get() = context.getString(R.string.lock_screen_enter_pin_or_use_fingerprint_to_unlock)

    override val lock_screen_enter_pin_to_unlock: String
        get() = context.getString(R.string.lock_screen_enter_pin_to_unlock)

    override val privacy_policy_notice: String
        get() = context.getString(R.string.privacy_policy_notice)

    override val set_pin: String
        get() = context.getString(R.string.set_pin)

    override val set_lock_screen_please_enter_a_new_pin: String
        get() = context.getString(R.string.set_lock_screen_please_enter_a_new_pin)

    override val set_lock_screen_please_reenter_pin: String
        get() = context.getString(R.string.set_lock_screen_please_reenter_pin)

    override val set_lock_screen_pin_not_match: String
        get() = context.getString(R.string.set_lock_screen_pin_not_match)

    override val check_user_guide: String
        get() = context.getString(R.string.check_user_guide)

    override val get_the_most_out_of_journal_it: String
        get() = context.getString(R.string.get_the_most_out_of_journal_it)

    override val get_the_most_out_of_journal_it_detail: String
        get() = context.getString(R.string.get_the_most_out_of_journal_it_detail)

    override val help: String
        get() = context.getString(R.string.help)

    override val feedback_or_help: String
        get() = context.getString(R.string.feedback_or_help)

    override val feedback_or_help_detail: String
        get() = context.getString(R.string.feedback_or_help_detail)

    override val feedback_sent: String
        get() = context.getString(R.string.feedback_sent)

    override val user_guide: String
        get() = context.getString(R.string.user_guide)

    /**
     * error fills the first placeholder of the resource text. If a translation has no placeholder,
     * the argument is silently dropped. If a translation asks for two arguments, the missing
     * second one throws MissingFormatArgumentException. Every locale must keep exactly one
     * string-compatible placeholder.
     */
    override fun fingerprint_error_x(error: String): String = context.getString(R.string.fingerprint_error_x, error)

    override val fingerprint_error_please_enter_pin_to_unlock: String
        get() = context.getString(R.string.fingerprint_error_please_enter_pin_to_unlock)

    override val view_on_app_store: String
        get() = context.getString(R.string.view_on_app_store)

    override val view_on_microsoft_store: String
        get() = context.getString(R.string.view_on_microsoft_store)

    override val web_version: String
        get() = context.getString(R.string.web_version)

    override val font: String
        get() = context.getString(R.string.font)

    override val font_description_suitable_for_western_languages: String
        get() = context.getString(R.string.font_description_suitable_for_western_languages)

    override val font_description_support_for_all_languages: String
        get() = context.getString(R.string.font_description_support_for_all_languages)

    override val require_download: String
        get() = context.getString(R.string.require_download)

    override val button_enable_notification: String
        get() = context.getString(R.string.button_enable_notification)

    override val button_watch_video: String
        get() = context.getString(R.string.button_watch_video)

    override val guide_intro_screen: String
        get() = context.getString(R.string.guide_intro_screen)

    override val title_privacy_policy_updates: String
        get() = context.getString(R.string.title_privacy_policy_updates)

    /**
     * The same one-argument rule applies here: each translation needs one placeholder that takes a
     * String. A translation without it shows the notice without the substituted text and raises no
     * error.
     */
    override fun notify_privacy_policy_changes(changes: String): String = context.getString(R.string.notify_privacy_policy_changes, changes)

    override val guide_watch_overview_video: String
        get() = context.getString(R.string.guide_watch_overview_video)

    override val setting_default_tab_on_main_screen: String
        get() = context.getString(R.string.setting_default_tab_on_main_screen)

    override val settings_use_24_hour_format: String
        get() = context.getString(R.string.settings_use_24_hour_format)

    override val settings_auto: String
        get() = context.getString(R.string.settings_auto)

    override val cta_app_review: String
        get() = context.getString(R.string.cta_app_review)

    /**
     * platform is formatted into the label, so the placeholder's position can differ per language.
     * Translations that reorder words should use a positional specifier such as %1$s rather than
     * plain %s.
     */
    override fun button_leave_a_review_on(platform: String): String = context.getString(R.string.button_leave_a_review_on, platform)

    override val title_use_on_other_devices: String
        get() = context.getString(R.string.title_use_on_other_devices)

    override val guide_use_on_other_devices_google: String
        get() = context.getString(R.string.guide_use_on_other_devices_google)

    override val guide_use_on_other_devices_apple: String
        get() = context.getString(R.string.guide_use_on_other_devices_apple)

    override val get_started_guide: String
        get() = context.getString(R.string.get_started_guide)

    override val get_started_guide_detail: String
        get() = context.getString(R.string.get_started_guide_detail)

    override val use_app_on_other_devices: String
        get() = context.getString(R.string.use_app_on_other_devices)

    override val button_join_reddit_community: String
        get() = context.getString(R.string.button_join_reddit_community)

    override val font_option_cjk: String
        get() = context.getString(R.string.font_option_cjk)

    override val font_option_non_latin: String
        get() = context.getString(R.string.font_option_non_latin)

    override val font_option_text_direction: String
        get() = context.getString(R.string.font_option_text_direction)

    override val text_direction_rtl: String
        get() = context.getString(R.string.text_direction_rtl)

    override val app_need_update: String
        get() = context.getString(R.string.app_need_update)

    override val light: String
        get() = context.getString(R.string.light)

    override val dark: String
        get() = context.getString(R.string.dark)

    override val reset_in_app_guide: String
        get() = context.getString(R.string.reset_in_app_guide)

    override val reset_in_app_guide_confirm: String
        get() = context.getString(R.string.reset_in_app_guide_confirm)

    override val in_app_guide_reset_success: String
        get() = context.getString(R.string.in_app_guide_reset_success)

    // Implements the Strings interface by reading localized text from Android resources through a
    // Context, covering in-app guide titles and descriptions, network and China mode labels,
    // subscription and promo code texts, premium feature names, and FAQ entries.

    /**
     * Every property here has a custom getter, so nothing is cached. Each read calls getString
     * again and returns whatever the held Context's resources give at that moment. The instance
     * also keeps a strong reference to that Context for as long as it lives.
     */
    override val in_app_guide_filter_search_title: String
        get() = context.getString(R.string.in_app_guide_filter_search_title)

    override val in_app_guide_expand_search_title: String
        get() = context.getString(R.string.in_app_guide_expand_search_title)

    override val in_app_guide_organize_entry_title: String
        get() = context.getString(R.string.in_app_guide_organize_entry_title)

    override val in_app_guide_add_top_photos_title: String
        get() = context.getString(R.string.in_app_guide_add_top_photos_title)

    override val in_app_guide_add_content_photos_title: String
        get() = context.getString(R.string.in_app_guide_add_content_photos_title)

    override val in_app_guide_entry_menu_title: String
        get() = context.getString(R.string.in_app_guide_entry_menu_title)

    override val in_app_guide_track_mood_title: String
        get() = context.getString(R.string.in_app_guide_track_mood_title)

    override val in_app_guide_add_places_title: String
        get() = context.getString(R.string.in_app_guide_add_places_title)

    override val in_app_guide_add_organizers_title: String
        get() = context.getString(R.string.in_app_guide_add_organizers_title)

    override val in_app_guide_filter_search_desc: String
        get() = context.getString(R.string.in_app_guide_filter_search_desc)

    override val in_app_guide_expand_search_desc: String
        get() = context.getString(R.string.in_app_guide_expand_search_desc)

    override val in_app_guide_entry_menu_desc: String
        get() = context.getString(R.string.in_app_guide_entry_menu_desc)

    override val in_app_guide_track_mood_desc: String
        get() = context.getString(R.string.in_app_guide_track_mood_desc)

    override val in_app_guide_add_places_desc: String
        get() = context.getString(R.string.in_app_guide_add_places_desc)

    override val china_network_mode: String
        get() = context.getString(R.string.china_network_mode)

    override val enable_china_mode: String
        get() = context.getString(R.string.enable_china_mode)

    override val reset_china_mode: String
        get() = context.getString(R.string.reset_china_mode)

    override val china_network_auto: String
        get() = context.getString(R.string.china_network_auto)

    override val china_network_manual: String
        get() = context.getString(R.string.china_network_manual)

    override val global_network_auto: String
        get() = context.getString(R.string.global_network_auto)

    override val global_network_manual: String
        get() = context.getString(R.string.global_network_manual)

    override val settings_hide_all_day_block_when_empty: String
        get() = context.getString(R.string.settings_hide_all_day_block_when_empty)

    override val settings_not_available_on_this_platform: String
        get() = context.getString(R.string.settings_not_available_on_this_platform)

    override val settings_only_for_today_and_past_days: String
        get() = context.getString(R.string.settings_only_for_today_and_past_days)

    /**
     * This reads its own resource id, separate from china_network_auto. The two properties can
     * hold different text even though their names look alike.
     */
    override val network_china_auto: String
        get() = context.getString(R.string.network_china_auto)

    override val network_china_manual: String
        get() = context.getString(R.string.network_china_manual)

    override val network_global_auto: String
        get() = context.getString(R.string.network_global_auto)

    override val network_global_manual: String
        get() = context.getString(R.string.network_global_manual)

    override val subscription_monthly: String
        get() = context.getString(R.string.subscription_monthly)

    override val subscription_yearly: String
        get() = context.getString(R.string.subscription_yearly)

    override val subscription_option_free: String
        get() = context.getString(R.string.subscription_option_free)

    override val upgrade_button: String
        get() = context.getString(R.string.upgrade_button)

    override val lifetime: String
        get() = context.getString(R.string.lifetime)

    override val subscription_trial_days: String
        get() = context.getString(R.string.subscription_trial_days)

    override val upgrade_to_premium_message: String
        get() = context.getString(R.string.upgrade_to_premium_message)

    override val manage_subscription_lifetime_description: String
        get() = context.getString(R.string.manage_subscription_lifetime_description)

    override val manage_subscription: String
        get() = context.getString(R.string.manage_subscription)

    override val join_the_facebook_vip_group_title: String
        get() = context.getString(R.string.join_the_facebook_vip_group_title)

    override val join_the_facebook_vip_group_content: String
        get() = context.getString(R.string.join_the_facebook_vip_group_content)

    override val join_button: String
        get() = context.getString(R.string.join_button)

    /**
     * getString formats the resource with String.format, so the Int fills the resource's integer
     * placeholder. For example, 30 turns a "%d days" style text into "30 days". If the resource
     * uses a placeholder that cannot take an Int, String.format throws
     * IllegalFormatConversionException when this is read, not when the app is built.
     */
    override fun money_back_guarantee(value: Int): String = context.getString(R.string.money_back_guarantee, value)

    override val subscription_current_plan: String
        get() = context.getString(R.string.subscription_current_plan)

    override val join_facebook_vip_group: String
        get() = context.getString(R.string.join_facebook_vip_group)

    /**
     * The value is placed into the text unchanged. Any localization of the feature name has to
     * happen before it is passed in.
     */
    override fun this_feature_is_premium_only(value: String): String =
        context.getString(R.string.this_feature_is_premium_only, value)

    /**
     * The price arrives as a ready-made String and is inserted as it is. Currency symbol and
     * separators therefore come from the caller, not from any number formatting here.
     */
    override fun monthly_subscription_price(value: String): String =
        context.getString(R.string.monthly_subscription_price, value)

    override val monthly_subscription_billed_rate: String
        get() = context.getString(R.string.monthly_subscription_billed_rate)

    /**
     * Like the monthly price, this value is inserted verbatim. Only the surrounding text is
     * localized here.
     */
    override fun yearly_subscription_price(value: String): String =
        context.getString(R.string.yearly_subscription_price, value)

    override val yearly_subscription_billed_rate: String
        get() = context.getString(R.string.yearly_subscription_billed_rate)

    override val no_subscription_description: String
        get() = context.getString(R.string.no_subscription_description)

    override val subscription_description: String
        get() = context.getString(R.string.subscription_description)

    override val subscription_your_plan: String
        get() = context.getString(R.string.subscription_your_plan)

    override val failed_to_load_subscription_info: String
        get() = context.getString(R.string.failed_to_load_subscription_info)

    override val premium_features: String
        get() = context.getString(R.string.premium_features)

    override val upgrade: String
        get() = context.getString(R.string.upgrade)

    override val faq: String
        get() = context.getString(R.string.faq)

    override val faq_1_question: String
        get() = context.getString(R.string.faq_1_question)

    override val faq_1_answer: String
        get() = context.getString(R.string.faq_1_answer)

    override val faq_2_question: String
        get() = context.getString(R.string.faq_2_question)

    override val faq_2_answer: String
        get() = context.getString(R.string.faq_2_answer)

    override val faq_3_question: String
        get() = context.getString(R.string.faq_3_question)

    override val faq_3_answer: String
        get() = context.getString(R.string.faq_3_answer)

    override val faq_4_question: String
        get() = context.getString(R.string.faq_4_question)

    override val faq_4_answer: String
        get() = context.getString(R.string.faq_4_answer)

    override val faq_5_question: String
        get() = context.getString(R.string.faq_5_question)

    override val faq_5_answer: String
        get() = context.getString(R.string.faq_5_answer)

    override val faq_6_question: String
        get() = context.getString(R.string.faq_6_question)

    override val faq_6_answer: String
        get() = context.getString(R.string.faq_6_answer)

    override val annually: String
        get() = context.getString(R.string.annually)

    override val unlock_all_premium_features: String
        get() = context.getString(R.string.unlock_all_premium_features)

    override val purchase_options: String
        get() = context.getString(R.string.purchase_options)

    override val restore_purchase: String
        get() = context.getString(R.string.restore_purchase)

    override val have_a_promo_code: String
        get() = context.getString(R.string.have_a_promo_code)

    override val enter_promo_code: String
        get() = context.getString(R.string.enter_promo_code)

    override val redeem: String
        get() = context.getString(R.string.redeem)

    override val promo_code_invalid: String
        get() = context.getString(R.string.promo_code_invalid)

    override val promo_code_expired: String
        get() = context.getString(R.string.promo_code_expired)

    override val promo_code_partner_unavailable: String
        get() = context.getString(R.string.promo_code_partner_unavailable)

    override val promo_code_already_redeemed: String
        get() = context.getString(R.string.promo_code_already_redeemed)

    override val partner_discount_active: String
        get() = context.getString(R.string.partner_discount_active)

    /**
     * The lifetime price is a preformatted String that goes into the resource's single
     * placeholder.
     */
    override fun partner_discount_lifetime_price(value: String): String =
        context.getString(R.string.partner_discount_lifetime_price, value)

    override fun partner_discount_expires(value: String): String =
        context.getString(R.string.partner_discount_expires, value)

    /**
     * The Int goes into the resource text through String.format, the same way as in
     * money_back_guarantee. The resource must use an integer placeholder, or this throws
     * IllegalFormatConversionException at call time.
     */
    override fun promo_month_activated(value: Int): String = context.getString(R.string.promo_month_activated, value)

    override val error_your_account_does_not_have_permission_to_make_payment: String
        get() = context.getString(R.string.error_your_account_does_not_have_permission_to_make_payment)

    /**
     * The two arguments are passed in order, so first fills the first placeholder and second fills
     * the second. Swapping them still compiles but puts the values in the wrong places in the
     * text. If the resource had more placeholders than arguments, String.format would throw
     * MissingFormatArgumentException.
     */
    override fun subscription_price_after_x_is_y(first: String, second: String): String =
        context.getString(R.string.subscription_price_after_x_is_y, first, second)

    override fun auto_renew_unless_canceled_after_x(value: String): String =
        context.getString(R.string.auto_renew_unless_canceled_after_x, value)

    override val subscription_promotion: String
        get() = context.getString(R.string.subscription_promotion)

    /**
     * The date arrives as already formatted text. The resource only decides the wording around it,
     * not the date format.
     */
    override fun subscription_premium_until(value: String): String =
        context.getString(R.string.subscription_premium_until, value)

    override val feature_web_access: String
        get() = context.getString(R.string.feature_web_access)

    override val feature_insert_photos_between_text: String
        get() = context.getString(R.string.feature_insert_photos_between_text)

    override val feature_video_support: String
        get() = context.getString(R.string.feature_video_support)

    override val feature_add_photos_to_tracking_records: String
        get() = context.getString(R.string.feature_add_photos_to_tracking_records)

    override val feature_access_to_facebook_support_group: String
        get() = context.getString(R.string.feature_access_to_facebook_support_group)

    override val feature_timer: String
        get() = context.getString(R.string.feature_timer)

    override val feature_google_calendar_integration: String
        get() = context.getString(R.string.feature_google_calendar_integration)

    override val feature_custom_day_themes: String
        get() = context.getString(R.string.feature_custom_day_themes)

    override val feature_unlock_all_day_themes: String
        get() = context.getString(R.string.feature_unlock_all_day_themes)

    override val feature_custom_day_blocks: String
        get() = context.getString(R.string.feature_custom_day_blocks)

    /**
     * first and second are passed positionally to the resource text, so the caller's order must
     * match the order of the resource's placeholders.
     */
    override fun description_monthly_subscription_with_trial(first: String, second: String): String =
        context.getString(R.string.description_monthly_subscription_with_trial, first, second)

    /**
     * This keeps the same argument order as the trial variant, so callers can pass the same two
     * values to either one.
     */
    override fun description_monthly_subscription_no_trial(first: String, second: String): String =
        context.getString(R.string.description_monthly_subscription_no_trial, first, second)

    // Implements the Strings interface by looking up subscription, premium, FAQ,
    // whiteboard and general UI labels from the Android resources, and by formatting
    // the ones that take arguments.

    /**
     * Every member calls getString on each access and caches nothing, so text always follows the
     * current resources and configuration of the held context, including its locale. The context is
     * held for this object's whole lifetime. Arguments are passed by position, so getInit fills the
     * first placeholder and getPrice the second. Swapping them silently swaps the two values in the
     * output.
     */
    override fun description_yearly_subscription_with_trial(
      getInit: String,
      getPrice: String,
    ): String = context.getString(R.string.description_yearly_subscription_with_trial, getInit, getPrice)

    /**
     * Same argument order as the trial variant. A placeholder the resource expects but no argument
     * supplies makes formatting throw at call time rather than print a blank.
     */
    override fun description_yearly_subscription_no_trial(
      getInit: String,
      getPrice: String,
    ): String = context.getString(R.string.description_yearly_subscription_no_trial, getInit, getPrice)

    /**
     * Plain lookups like this one apply no formatting arguments. A resource containing placeholders
     * is returned as stored.
     */
    override val description_lifetime_offer: String
      get() = context.getString(R.string.description_lifetime_offer)

    override val subscription_start_free_trial: String
      get() = context.getString(R.string.subscription_start_free_trial)

    override val subscription_get_premium: String
      get() = context.getString(R.string.subscription_get_premium)

    override val subscription_continue_free: String
      get() = context.getString(R.string.subscription_continue_free)

    override val subscription_upgrade_experience: String
      get() = context.getString(R.string.subscription_upgrade_experience)

    override val subscription_call_to_action: String
      get() = context.getString(R.string.subscription_call_to_action)

    override val faq_long: String
      get() = context.getString(R.string.faq_long)

    override val faq_security: String
      get() = context.getString(R.string.faq_security)

    override val faq_security_answer: String
      get() = context.getString(R.string.faq_security_answer)

    override val faq_storage_limit: String
      get() = context.getString(R.string.faq_storage_limit)

    override val faq_storage_limit_answer: String
      get() = context.getString(R.string.faq_storage_limit_answer)

    override val cta_join_community: String
      get() = context.getString(R.string.cta_join_community)

    override val announcement_product_hunt_title: String
      get() = context.getString(R.string.announcement_product_hunt_title)

    override val announcement_product_hunt_subtitle: String
      get() = context.getString(R.string.announcement_product_hunt_subtitle)

    override val announcement_product_hunt_button: String
      get() = context.getString(R.string.announcement_product_hunt_button)

    override val announcement_video_series_title: String
      get() = context.getString(R.string.announcement_video_series_title)

    override val announcement_video_series_subtitle: String
      get() = context.getString(R.string.announcement_video_series_subtitle)

    override val please_upgrade_from_mobile: String
      get() = context.getString(R.string.please_upgrade_from_mobile)

    override val subscription_upgrade: String
      get() = context.getString(R.string.subscription_upgrade)

    /**
     * getPercentage is an Int, so the resource has to format it as an integer. With "%d", 30 and
     * "Friday" become "30" and "Friday" in their placeholders. A float or string specifier for that
     * slot throws when called. Any percent sign inside the resource text is handled by the format
     * string itself, not added here.
     */
    override fun subscription_sale_until(
      getPercentage: Int,
      getText: String,
    ): String = context.getString(R.string.subscription_sale_until, getPercentage, getText)

    override val subscription_get_more: String
      get() = context.getString(R.string.subscription_get_more)

    override val label_premium: String
      get() = context.getString(R.string.label_premium)

    override val feature_unlimited_items: String
      get() = context.getString(R.string.feature_unlimited_items)

    override val feature_sync: String
      get() = context.getString(R.string.feature_sync)

    override val feature_include_photos_and_files: String
      get() = context.getString(R.string.feature_include_photos_and_files)

    override val feature_no_ads: String
      get() = context.getString(R.string.feature_no_ads)

    override val feature_unlimited_private_notes: String
      get() = context.getString(R.string.feature_unlimited_private_notes)

    override val feature_outline_note_mirroring: String
      get() = context.getString(R.string.feature_outline_note_mirroring)

    override val premium_feature: String
      get() = context.getString(R.string.premium_feature)

    override val upgrade_to_premium: String
      get() = context.getString(R.string.upgrade_to_premium)

    override val included_in_premium: String
      get() = context.getString(R.string.included_in_premium)

    override val premium: String
      get() = context.getString(R.string.premium)

    override val pro_features: String
      get() = context.getString(R.string.pro_features)

    override val via_appsumo: String
      get() = context.getString(R.string.via_appsumo)

    override val lifetime_pro_appsumo: String
      get() = context.getString(R.string.lifetime_pro_appsumo)

    override val edit_display_name: String
      get() = context.getString(R.string.edit_display_name)

    override val your_name: String
      get() = context.getString(R.string.your_name)

    override val change_avatar: String
      get() = context.getString(R.string.change_avatar)

    override val premium_black: String
      get() = context.getString(R.string.premium_black)

    override val premium_black_friday_subtitle: String
      get() = context.getString(R.string.premium_black_friday_subtitle)

    override val premium_black_friday_title: String
      get() = context.getString(R.string.premium_black_friday_title)

    override val premium_buy_now: String
      get() = context.getString(R.string.premium_buy_now)

    override val premium_checkout_opened_notice: String
      get() = context.getString(R.string.premium_checkout_opened_notice)

    override val premium_deal: String
      get() = context.getString(R.string.premium_deal)

    override val premium_manage_subscription_notice: String
      get() = context.getString(R.string.premium_manage_subscription_notice)

    override val premium_sale: String
      get() = context.getString(R.string.premium_sale)

    override val premium_your_account: String
      get() = context.getString(R.string.premium_your_account)

    override val promo_appsumo_success: String
      get() = context.getString(R.string.promo_appsumo_success)

    override val promo_code_already_used: String
      get() = context.getString(R.string.promo_code_already_used)

    /**
     * The day count is passed as a number, not as pre-built text, so digits follow the context
     * locale's number formatting where the specifier allows it.
     */
    override fun promo_one_month_pro_activated(getDays: Int): String =
        context.getString(R.string.promo_one_month_pro_activated, getDays)

    override val whiteboard_card: String
      get() = context.getString(R.string.whiteboard_card)

    override val whiteboard_snapshot_load_failed: String
      get() = context.getString(R.string.whiteboard_snapshot_load_failed)

    override val whiteboard_file_manager_title: String
      get() = context.getString(R.string.whiteboard_file_manager_title)

    override val whiteboard_node: String
      get() = context.getString(R.string.whiteboard_node)

    override val whiteboard_snapshot_not_found: String
      get() = context.getString(R.string.whiteboard_snapshot_not_found)

    override val whiteboard_view_source_note: String
      get() = context.getString(R.string.whiteboard_view_source_note)

    override val hex_color_hint: String
      get() = context.getString(R.string.hex_color_hint)

    /**
     * getString applies no plural rules, so the same text pattern is used for every count. The
     * singular wording lives in one_filter, and the caller decides which of the two to show. With 3,
     * the count is inserted into the n_filters pattern as-is.
     */
    override fun n_filters(current: Int): String =
        context.getString(R.string.n_filters, current)

    /**
     * Same pattern as n_filters. The caller picks one_image_added for a single image, since this
     * member never switches wording by count.
     */
    override fun n_images_added(size: Int): String =
        context.getString(R.string.n_images_added, size)

    /**
     * number is inserted unchanged, including zero or a negative value. Any range check belongs to
     * the caller.
     */
    override fun and_n_more(number: Int): String =
        context.getString(R.string.and_n_more, number)

    /**
     * This is the counterpart to n_filters and takes no argument, so it is read whole and never
     * formatted.
     */
    override val one_filter: String
      get() = context.getString(R.string.one_filter)

    /**
     * This is the counterpart to n_images_added and is read the same way, with no count applied.
     */
    override val one_image_added: String
      get() = context.getString(R.string.one_image_added)

    override val adaptive_colors: String
      get() = context.getString(R.string.adaptive_colors)

    override val add_element: String
      get() = context.getString(R.string.add_element)

    override val add_child_node: String
      get() = context.getString(R.string.add_child_node)

    /**
     * This is a separate resource from add_element even where both show the same text. Editing one
     * does not change the other.
     */
    override val add_element_2: String
      get() = context.getString(R.string.add_element_2)

    override val add_mindmap_node: String
      get() = context.getString(R.string.add_mindmap_node)

    override val add_nodes: String
      get() = context.getString(R.string.add_nodes)

    override val add_text: String
      get() = context.getString(R.string.add_text)

    override val add_top_level_node: String
      get() = context.getString(R.string.add_top_level_node)

    /**
     * This resource name ends in a suffix that keeps it distinct from any similarly named entry. The
     * lookup is by this exact name only.
     */
    override val advanced_2: String
      get() = context.getString(R.string.advanced_2)

    override val align_center: String
      get() = context.getString(R.string.align_center)

    override val align_left: String
      get() = context.getString(R.string.align_left)

    override val align_right: String
      get() = context.getString(R.string.align_right)

    override val all_goals: String
      get() = context.getString(R.string.all_goals)

    override val all_tasks: String
      get() = context.getString(R.string.all_tasks)

    override val whiteboard_angle: String
      get() = context.getString(R.string.whiteboard_angle)

    override val auto_height: String
      get() = context.getString(R.string.auto_height)

    override val whiteboard_back: String
      get() = context.getString(R.string.whiteboard_back)

    /**
     * This is a different resource from whiteboard_back, so the two can be translated independently.
     */
    override val text_toolbar_back: String
      get() = context.getString(R.string.text_toolbar_back)

    override val whiteboard_background: String
      get() = context.getString(R.string.whiteboard_background)

    /**
     * background_color_2 is distinct from whiteboard_background, and each property reads only its
     * own entry.
     */
    override val background_color_2: String
      get() = context.getString(R.string.background_color_2)

    override val whiteboard_balanced: String
      get() = context.getString(R.string.whiteboard_balanced)

    override val balanced_layout: String
      get() = context.getString(R.string.balanced_layout)

    override val whiteboard_bookmark: String
      get() = context.getString(R.string.whiteboard_bookmark)

    override val whiteboard_bookmarks: String
      get() = context.getString(R.string.whiteboard_bookmarks)

    override val border_radius: String
      get() = context.getString(R.string.border_radius)

    override val bring_to_front: String
      get() = context.getString(R.string.bring_to_front)

    override val whiteboard_file_manager_subtitle: String
      get() = context.getString(R.string.whiteboard_file_manager_subtitle)

    override val whiteboard_pen_brush: String
      get() = context.getString(R.string.whiteboard_pen_brush)

    override val whiteboard_calendar_session_title: String
      get() = context.getString(R.string.whiteboard_calendar_session_title)

    override val whiteboard_canvas: String
      get() = context.getString(R.string.whiteboard_canvas)

    override val canvas_size: String
      get() = context.getString(R.string.canvas_size)

    override val card_color: String
      get() = context.getString(R.string.card_color)

    override val choose_image: String
      get() = context.getString(R.string.choose_image)

    override val choose_shape: String
      get() = context.getString(R.string.choose_shape)

    override val whiteboard_timeline_subtitle: String
      get() = context.getString(R.string.whiteboard_timeline_subtitle)

    override val clamped_to_max_supported_resolution: String
      get() = context.getString(R.string.clamped_to_max_supported_resolution)

    override val clear_place: String
      get() = context.getString(R.string.clear_place)

    override val clear_range: String
      get() = context.getString(R.string.clear_range)

    override val clear_search: String
      get() = context.getString(R.string.clear_search)

    override val close_drawing_tools: String
      get() = context.getString(R.string.close_drawing_tools)

    /**
     * This is the last plain lookup. Any member added to Strings needs a matching override here, or
     * this class no longer compiles.
     */
    override val color_mode_pick_a_color_first: String
      get() = context.getString(R.string.color_mode_pick_a_color_first)

    // Reads the strings from the Android resource table using the provided Context.

    /**
     * Every property is a custom getter, so each read looks the text up again and follows the
     * context's current locale and configuration. Storing the results in fields would fix them at
     * the values seen at construction. Each R.string field must exist at compile time, so removing
     * one of these resources breaks the build rather than failing at run time.
     */
    override val color_mode_adaptive: String get() = context.getString(R.string.color_mode_adaptive)

    override val color_mode_fixed: String get() = context.getString(R.string.color_mode_fixed)

    override val whiteboard_connect: String get() = context.getString(R.string.whiteboard_connect)

    override val connect_from_bottom: String get() =
        context.getString(R.string.connect_from_bottom)

    override val connect_from_left: String get() = context.getString(R.string.connect_from_left)

    override val connect_from_mindmap: String get() =
        context.getString(R.string.connect_from_mindmap)

    override val connect_from_right: String get() = context.getString(R.string.connect_from_right)

    override val connect_from_top: String get() = context.getString(R.string.connect_from_top)

    override val connector_label: String get() = context.getString(R.string.connector_label)

    override val connector_width: String get() = context.getString(R.string.connector_width)

    override val connector_color: String get() = context.getString(R.string.connector_color)

    override val connector_menu: String get() = context.getString(R.string.connector_menu)

    override val whiteboard_image_fit_contain: String get() =
        context.getString(R.string.whiteboard_image_fit_contain)

    override val convert_to_card: String get() = context.getString(R.string.convert_to_card)

    override val convert_to_frame: String get() = context.getString(R.string.convert_to_frame)

    override val convert_to_shape: String get() = context.getString(R.string.convert_to_shape)

    override val convert_to_text: String get() = context.getString(R.string.convert_to_text)

    override val whiteboard_image_fit_cover: String get() =
        context.getString(R.string.whiteboard_image_fit_cover)

    override val whiteboard_pen_crayon: String get() =
        context.getString(R.string.whiteboard_pen_crayon)

    override val crop_to_fill: String get() = context.getString(R.string.crop_to_fill)

    override val current_position: String get() = context.getString(R.string.current_position)

    override val current_period: String get() = context.getString(R.string.current_period)

    override val whiteboard_connector_curved: String get() =
        context.getString(R.string.whiteboard_connector_curved)

    override val custom_color: String get() = context.getString(R.string.custom_color)

    /**
     * This reads its own resource id, separate from custom_color and custom_value, so the three
     * texts can differ.
     */
    override val custom_2: String get() = context.getString(R.string.custom_2)

    /**
     * The value is passed as a format argument, so the text behind R.string.custom_value must hold a
     * placeholder that accepts an Int. The platform formats it with the context's locale; with a
     * "%d" placeholder, 12 would appear as "12". A text without a matching placeholder leaves the
     * value out.
     */
    override fun custom_value(value: Int): String = context.getString(R.string.custom_value, value)

    override val whiteboard_dashboard_panel_label: String get() =
        context.getString(R.string.whiteboard_dashboard_panel_label)

    override val whiteboard_date_range_subtitle: String get() =
        context.getString(R.string.whiteboard_date_range_subtitle)

    override val whiteboard_day_planner_subtitle_label: String get() =
        context.getString(R.string.whiteboard_day_planner_subtitle_label)

    override val delete_element: String get() = context.getString(R.string.delete_element)

    override val delete_failed: String get() = context.getString(R.string.delete_failed)

    override val deselect_group: String get() = context.getString(R.string.deselect_group)

    override val dont_show_again: String get() = context.getString(R.string.dont_show_again)

    override val dot_spacing: String get() = context.getString(R.string.dot_spacing)

    override val whiteboard_bg_dots: String get() = context.getString(R.string.whiteboard_bg_dots)

    override val double_tap_to_edit: String get() = context.getString(R.string.double_tap_to_edit)

    override val download_started: String get() = context.getString(R.string.download_started)

    override val whiteboard_drag_to_move: String get() =
        context.getString(R.string.whiteboard_drag_to_move)

    override val whiteboard_draw: String get() = context.getString(R.string.whiteboard_draw)

    override val edit_label: String get() = context.getString(R.string.edit_label)

    override val whiteboard_elements: String get() = context.getString(R.string.whiteboard_elements)

    override val whiteboard_embedding: String get() =
        context.getString(R.string.whiteboard_embedding)

    override val empty_checklist: String get() = context.getString(R.string.empty_checklist)

    /**
     * end_arrow and end_arrow_2 read two different resource ids. Pointing one property at the
     * other's id would change what callers show wherever the two texts differ.
     */
    override val end_arrow: String get() = context.getString(R.string.end_arrow)

    override val end_arrow_2: String get() = context.getString(R.string.end_arrow_2)

    override val enter_a_name: String get() = context.getString(R.string.enter_a_name)

    override val enter_label: String get() = context.getString(R.string.enter_label)

    override val enter_live_mode: String get() = context.getString(R.string.enter_live_mode)

    override val enter_text: String get() = context.getString(R.string.enter_text)

    override val whiteboard_eraser: String get() = context.getString(R.string.whiteboard_eraser)

    override val eraser_size: String get() = context.getString(R.string.eraser_size)

    override val existing_item: String get() = context.getString(R.string.existing_item)

    override val exit_selection: String get() = context.getString(R.string.exit_selection)

    override val whiteboard_expand: String get() = context.getString(R.string.whiteboard_expand)

    override val export_failed: String get() = context.getString(R.string.export_failed)

    /**
     * exporting_2 has its own resource id, and its text need not match that of any other property.
     */
    override val exporting_2: String get() = context.getString(R.string.exporting_2)

    override val failed_to_apply_template: String get() =
        context.getString(R.string.failed_to_apply_template)

    override val failed_to_save_template: String get() =
        context.getString(R.string.failed_to_save_template)

    override val failed_to_update_lock_state: String get() =
        context.getString(R.string.failed_to_update_lock_state)

    override val whiteboard_image_fit_fill: String get() =
        context.getString(R.string.whiteboard_image_fit_fill)

    override val whiteboard_filtered: String get() = context.getString(R.string.whiteboard_filtered)

    override val font_size: String get() = context.getString(R.string.font_size)

    override val whiteboard_forward: String get() = context.getString(R.string.whiteboard_forward)

    override val fountain_pen: String get() = context.getString(R.string.fountain_pen)

    override val whiteboard_frame: String get() = context.getString(R.string.whiteboard_frame)

    override val whiteboard_frames: String get() = context.getString(R.string.whiteboard_frames)

    override val whiteboard_text_subtitle: String get() =
        context.getString(R.string.whiteboard_text_subtitle)

    /**
     * full_screen and fullscreen read separate resources and are kept apart for the same reason as
     * the end_arrow pair.
     */
    override val full_screen: String get() = context.getString(R.string.full_screen)

    override val fullscreen: String get() = context.getString(R.string.fullscreen)

    override val whiteboard_goals_subtitle: String get() =
        context.getString(R.string.whiteboard_goals_subtitle)

    override val whiteboard_gradient: String get() = context.getString(R.string.whiteboard_gradient)

    override val whiteboard_bg_grid: String get() = context.getString(R.string.whiteboard_bg_grid)

    override val grid_size: String get() = context.getString(R.string.grid_size)

    override val whiteboard_group: String get() = context.getString(R.string.whiteboard_group)

    override val group_failed: String get() = context.getString(R.string.group_failed)

    override val group_selected: String get() = context.getString(R.string.group_selected)

    override val whiteboard_height: String get() = context.getString(R.string.whiteboard_height)

    override val whiteboard_here: String get() = context.getString(R.string.whiteboard_here)

    override val whiteboard_pen_highlighter: String get() =
        context.getString(R.string.whiteboard_pen_highlighter)

    override val whiteboard_image: String get() = context.getString(R.string.whiteboard_image)

    override val image_selected: String get() = context.getString(R.string.image_selected)

    override val invalid_video_link: String get() = context.getString(R.string.invalid_video_link)

    override val whiteboard_item: String get() = context.getString(R.string.whiteboard_item)

    override val whiteboard_journal_entry: String get() =
        context.getString(R.string.whiteboard_journal_entry)

    override val whiteboard_large: String get() = context.getString(R.string.whiteboard_large)

    override val whiteboard_gradient_linear: String get() =
        context.getString(R.string.whiteboard_gradient_linear)

    override val link_color: String get() = context.getString(R.string.link_color)

    override val link_target: String get() = context.getString(R.string.link_target)

    override val link_a_note_task_habit: String get() =
        context.getString(R.string.link_a_note_task_habit)

    override val whiteboard_web_subtitle: String get() =
        context.getString(R.string.whiteboard_web_subtitle)

    override val whiteboard_map_subtitle: String get() =
        context.getString(R.string.whiteboard_map_subtitle)

    override val whiteboard_lock: String get() = context.getString(R.string.whiteboard_lock)

    override val lock_aspect_ratio: String get() = context.getString(R.string.lock_aspect_ratio)

    override val whiteboard_pen_marker: String get() =
        context.getString(R.string.whiteboard_pen_marker)

    override val maximum_group_depth_reached: String get() =
        context.getString(R.string.maximum_group_depth_reached)

    override val whiteboard_mindmap: String get() = context.getString(R.string.whiteboard_mindmap)

    override val whiteboard_mindmap_node: String get() =
        context.getString(R.string.whiteboard_mindmap_node)

    override val minimize: String get() = context.getString(R.string.minimize)

    override val missing_reference: String get() = context.getString(R.string.missing_reference)

    override val whiteboard_month_planner_label: String get() =
        context.getString(R.string.whiteboard_month_planner_label)

    override val whiteboard_calendar_subtitle: String get() =
        context.getString(R.string.whiteboard_calendar_subtitle)

    override val whiteboard_mood_distribution: String get() =
        context.getString(R.string.whiteboard_mood_distribution)

    override val whiteboard_mood_level_title: String get() =
        context.getString(R.string.whiteboard_mood_level_title)

    override val more_actions: String get() = context.getString(R.string.more_actions)

    override val more_colors: String get() = context.getString(R.string.more_colors)

    override val whiteboard_frame_subtitle: String get() =
        context.getString(R.string.whiteboard_frame_subtitle)

    override val whiteboard_navigate: String get() = context.getString(R.string.whiteboard_navigate)

    // Strings implementation that reads whiteboard and navigation text from the app resources.

    /**
     * Every property here is a getter that calls getString on each read, and nothing is cached. The
     * text therefore always reflects the resources of the context held by this instance at the
     * moment of the read. Storing the result elsewhere freezes it. The context is kept for this
     * object's lifetime, so passing an Activity keeps that Activity reachable for as long as this
     * object is.
     */
    override val navigate_to_a_frame_element_or_position: String
      get() = context.getString(R.string.navigate_to_a_frame_element_or_position)

    override val navigate_to_where_the_viewport_is_now: String
      get() = context.getString(R.string.navigate_to_where_the_viewport_is_now)

    override val navigation_anchor_on_the_canvas: String
      get() = context.getString(R.string.navigation_anchor_on_the_canvas)

    override val whiteboard_navigator: String
      get() = context.getString(R.string.whiteboard_navigator)

    override val no_matches: String
      get() = context.getString(R.string.no_matches)

    override val no_place: String
      get() = context.getString(R.string.no_place)

    override val no_range_set: String
      get() = context.getString(R.string.no_range_set)

    override val node_title: String
      get() = context.getString(R.string.node_title)

    override val whiteboard_nodes: String
      get() = context.getString(R.string.whiteboard_nodes)

    override val nothing_to_export: String
      get() = context.getString(R.string.nothing_to_export)

    override val only_50_images_can_be_added_at_once: String
      get() = context.getString(R.string.only_50_images_can_be_added_at_once)

    override val whiteboard_opacity: String
      get() = context.getString(R.string.whiteboard_opacity)

    override val whiteboard_open_in_youtube: String
      get() = context.getString(R.string.whiteboard_open_in_youtube)

    override val whiteboard_open_in_browser: String
      get() = context.getString(R.string.whiteboard_open_in_browser)

    override val whiteboard_open_node: String
      get() = context.getString(R.string.whiteboard_open_node)

    override val whiteboard_open_page: String
      get() = context.getString(R.string.whiteboard_open_page)

    override val whiteboard_open_player: String
      get() = context.getString(R.string.whiteboard_open_player)

    override val operation_failed: String
      get() = context.getString(R.string.operation_failed)

    override val whiteboard_padding: String
      get() = context.getString(R.string.whiteboard_padding)

    override val whiteboard_panel: String
      get() = context.getString(R.string.whiteboard_panel)

    override val panel_not_found: String
      get() = context.getString(R.string.panel_not_found)

    override val whiteboard_panels_subtitle: String
      get() = context.getString(R.string.whiteboard_panels_subtitle)

    override val paste_svg_code: String
      get() = context.getString(R.string.paste_svg_code)

    override val paste_svg_code_2: String
      get() = context.getString(R.string.paste_svg_code_2)

    override val whiteboard_pen_pen: String
      get() = context.getString(R.string.whiteboard_pen_pen)

    override val pen_color: String
      get() = context.getString(R.string.pen_color)

    override val pen_size: String
      get() = context.getString(R.string.pen_size)

    override val pen_type_change_via_pen_picker: String
      get() = context.getString(R.string.pen_type_change_via_pen_picker)

    override val whiteboard_pen_pencil: String
      get() = context.getString(R.string.whiteboard_pen_pencil)

    override val whiteboard_image_subtitle: String
      get() = context.getString(R.string.whiteboard_image_subtitle)

    override val pick_svg_file: String
      get() = context.getString(R.string.pick_svg_file)

    override val whiteboard_pin_place_subtitle: String
      get() = context.getString(R.string.whiteboard_pin_place_subtitle)

    override val whiteboard_bg_plain: String
      get() = context.getString(R.string.whiteboard_bg_plain)

    override val whiteboard_planners_section: String
      get() = context.getString(R.string.whiteboard_planners_section)

    override val whiteboard_play: String
      get() = context.getString(R.string.whiteboard_play)

    /**
     * The string is passed as the single format argument, so any %s-style placeholder in the
     * resource takes it as-is. A numeric placeholder there throws IllegalFormatConversionException
     * when this is called.
     */
    override fun whiteboard_play_title(label: String): String =
      context.getString(R.string.whiteboard_play_title, label)

    override val whiteboard_quality: String
      get() = context.getString(R.string.whiteboard_quality)

    override val whiteboard_inbox_subtitle: String
      get() = context.getString(R.string.whiteboard_inbox_subtitle)

    override val whiteboard_gradient_radial: String
      get() = context.getString(R.string.whiteboard_gradient_radial)

    override val whiteboard_shape_subtitle: String
      get() = context.getString(R.string.whiteboard_shape_subtitle)

    override val remove_text: String
      get() = context.getString(R.string.remove_text)

    override val reset_curve: String
      get() = context.getString(R.string.reset_curve)

    override val reset_zoom: String
      get() = context.getString(R.string.reset_zoom)

    override val reset_curve_2: String
      get() = context.getString(R.string.reset_curve_2)

    override val whiteboard_resize: String
      get() = context.getString(R.string.whiteboard_resize)

    override val resize_element: String
      get() = context.getString(R.string.resize_element)

    override val whiteboard_right: String
      get() = context.getString(R.string.whiteboard_right)

    override val right_only: String
      get() = context.getString(R.string.right_only)

    override val rotate_element: String
      get() = context.getString(R.string.rotate_element)

    override val whiteboard_svg: String
      get() = context.getString(R.string.whiteboard_svg)

    override val svg_color: String
      get() = context.getString(R.string.svg_color)

    override val save_as_image: String
      get() = context.getString(R.string.save_as_image)

    override val save_as_template: String
      get() = context.getString(R.string.save_as_template)

    override val search_elements: String
      get() = context.getString(R.string.search_elements)

    override val select_all: String
      get() = context.getString(R.string.select_all)

    override val send_to_back: String
      get() = context.getString(R.string.send_to_back)

    override val whiteboard_shape: String
      get() = context.getString(R.string.whiteboard_shape)

    override val shape_fill: String
      get() = context.getString(R.string.shape_fill)

    override val shape_type: String
      get() = context.getString(R.string.shape_type)

    override val whiteboard_single_panel_subtitle: String
      get() = context.getString(R.string.whiteboard_single_panel_subtitle)

    override val whiteboard_small: String
      get() = context.getString(R.string.whiteboard_small)

    override val whiteboard_fill_solid: String
      get() = context.getString(R.string.whiteboard_fill_solid)

    override val start_arrow: String
      get() = context.getString(R.string.start_arrow)

    override val start_arrow_2: String
      get() = context.getString(R.string.start_arrow_2)

    override val whiteboard_sticker: String
      get() = context.getString(R.string.whiteboard_sticker)

    override val whiteboard_sticker_subtitle: String
      get() = context.getString(R.string.whiteboard_sticker_subtitle)

    override val whiteboard_connector_straight: String
      get() = context.getString(R.string.whiteboard_connector_straight)

    override val stroke_color: String
      get() = context.getString(R.string.stroke_color)

    override val stroke_color_2: String
      get() = context.getString(R.string.stroke_color_2)

    override val stroke_width: String
      get() = context.getString(R.string.stroke_width)

    override val whiteboard_gradient_sweep: String
      get() = context.getString(R.string.whiteboard_gradient_sweep)

    override val whiteboard_tap_to_launch_view: String
      get() = context.getString(R.string.whiteboard_tap_to_launch_view)

    override val target_anchor: String
      get() = context.getString(R.string.target_anchor)

    override val whiteboard_tasks_subtitle: String
      get() = context.getString(R.string.whiteboard_tasks_subtitle)

    override val template_name: String
      get() = context.getString(R.string.template_name)

    override val whiteboard_card_subtitle: String
      get() = context.getString(R.string.whiteboard_card_subtitle)

    override val text_color: String
      get() = context.getString(R.string.text_color)

    override val whiteboard_month_planner_subtitle: String
      get() = context.getString(R.string.whiteboard_month_planner_subtitle)

    override val this_video_can_t_be_played_here: String
      get() = context.getString(R.string.this_video_can_t_be_played_here)

    override val whiteboard_week_planner_subtitle: String
      get() = context.getString(R.string.whiteboard_week_planner_subtitle)

    /**
     * The count is the only format argument, so the resource's first placeholder must accept an Int,
     * such as %d. A conversion that does not fit an Int, like %f, throws
     * IllegalFormatConversionException when this is called, not at build time.
     */
    override fun whiteboard_pro_limit_reached(vard: Int): String =
      context.getString(R.string.whiteboard_pro_limit_reached, vard)

    override val tint_color: String
      get() = context.getString(R.string.tint_color)

    override val tint_only_applies_to_svg_images: String
      get() = context.getString(R.string.tint_only_applies_to_svg_images)

    override val whiteboard_day_planner_subtitle: String
      get() = context.getString(R.string.whiteboard_day_planner_subtitle)

    override val whiteboard_tracker_subtitle: String
      get() = context.getString(R.string.whiteboard_tracker_subtitle)

    override val whiteboard_tracking_record_title: String
      get() = context.getString(R.string.whiteboard_tracking_record_title)

    override val whiteboard_ungroup: String
      get() = context.getString(R.string.whiteboard_ungroup)

    override val ungroup_failed: String
      get() = context.getString(R.string.ungroup_failed)

    override val whiteboard_unlock: String
      get() = context.getString(R.string.whiteboard_unlock)

    /**
     * Same rule as the pro-limit text. The Int fills the resource's placeholder, so a count of 3
     * yields the text with 3 in place of it. A placeholder that does not fit an Int throws at call
     * time.
     */
    override fun whiteboard_unlock_n_to_delete(size: Int): String =
      context.getString(R.string.whiteboard_unlock_n_to_delete, size)

    /**
     * Shares the placeholder rule of the delete variant. Keep both resources using the same kind of
     * integer placeholder so one count suits either message.
     */
    override fun whiteboard_unlock_n_to_duplicate(size: Int): String =
      context.getString(R.string.whiteboard_unlock_n_to_duplicate, size)

    override val unlock_aspect_ratio: String
      get() = context.getString(R.string.unlock_aspect_ratio)

    override val unlock_element: String
      get() = context.getString(R.string.unlock_element)

    override val unlock_element_to_delete: String
      get() = context.getString(R.string.unlock_element_to_delete)

    override val unlock_the_locked_element_to_delete: String
      get() = context.getString(R.string.unlock_the_locked_element_to_delete)

    override val unlock_the_locked_element_to_duplicate: String
      get() = context.getString(R.string.unlock_the_locked_element_to_duplicate)

    override val unscheduled_items: String
      get() = context.getString(R.string.unscheduled_items)

    override val unsupported: String
      get() = context.getString(R.string.unsupported)

    override val untitled_frame: String
      get() = context.getString(R.string.untitled_frame)

    override val whiteboard_svg_subtitle: String
      get() = context.getString(R.string.whiteboard_svg_subtitle)

    override val whiteboard_youtube_subtitle: String
      get() = context.getString(R.string.whiteboard_youtube_subtitle)

    override val video_not_found_or_removed: String
      get() = context.getString(R.string.video_not_found_or_removed)

    override val whiteboard_video_drag_hint: String
      get() = context.getString(R.string.whiteboard_video_drag_hint)

    override val views: String
      get() = context.getString(R.string.views)

    // String accessors for whiteboard, sign-in, provider and related messages, each read from the
    // Android resources through the context.

    /**
     * Nothing is cached here. Each accessor reads the resource on every call, so the text follows
     * the locale and configuration of the stored context at call time. The instance holds that
     * context for as long as it lives, so an Activity context stays reachable until the instance
     * is dropped.
     */
    override val whiteboard_mindmap_subtitle: String get() = context.getString(R.string.whiteboard_mindmap_subtitle)

    override val whiteboard_web_page: String get() = context.getString(R.string.whiteboard_web_page)

    override val whiteboard_web_page_url: String get() = context.getString(R.string.whiteboard_web_page_url)

    override val whiteboard_web_page_drag_hint: String get() = context.getString(R.string.whiteboard_web_page_drag_hint)

    override val whiteboard_week_planner_label: String get() = context.getString(R.string.whiteboard_week_planner_label)

    override val whiteboard_weekly_stats_subtitle: String get() = context.getString(R.string.whiteboard_weekly_stats_subtitle)

    override val whiteboard_settings_title: String get() = context.getString(R.string.whiteboard_settings_title)

    override val whiteboard_width: String get() = context.getString(R.string.whiteboard_width)

    /**
     * getString formats with String.format under the context's locale, so the digits follow that
     * locale. Arguments are positional: count is argument 1 and limit is argument 2, so a resource
     * that refers to them by index must keep that order. A placeholder that cannot take an Int,
     * such as %f, throws IllegalFormatConversionException when this is called, not at build time.
     */
    override fun whiteboard_free_limit_reached_upgrade(count: Int, limit: Int) = context.getString(R.string.whiteboard_free_limit_reached_upgrade, count, limit)

    override val youtube: String get() = context.getString(R.string.youtube)

    override val youtube_url: String get() = context.getString(R.string.youtube_url)

    override val zoom_level: String get() = context.getString(R.string.zoom_level)

    override val whiteboard_word_elements: String get() = context.getString(R.string.whiteboard_word_elements)

    override val url_hint_https: String get() = context.getString(R.string.url_hint_https)

    override val url_hint_youtube: String get() = context.getString(R.string.url_hint_youtube)

    override val whiteboard_word_selected: String get() = context.getString(R.string.whiteboard_word_selected)

    override val whiteboard_connector: String get() = context.getString(R.string.whiteboard_connector)

    override val freehand_line: String get() = context.getString(R.string.freehand_line)

    override val missing_size: String get() = context.getString(R.string.missing_size)

    override val unsupported_element: String get() = context.getString(R.string.unsupported_element)

    override val whiteboard_snapshot: String get() = context.getString(R.string.whiteboard_snapshot)

    override val whiteboard_double_tap_to_launch: String get() = context.getString(R.string.whiteboard_double_tap_to_launch)

    override val whiteboard_adaptive_colors_hint: String get() = context.getString(R.string.whiteboard_adaptive_colors_hint)

    override val whiteboard_select_destination_or_root: String get() = context.getString(R.string.whiteboard_select_destination_or_root)

    /**
     * getString does not apply plural rules, so the same wording is used for every count,
     * including 0 and 1. With count 1 the message reads exactly as it does with 7, only the number
     * differs.
     */
    override fun whiteboard_duplicated_n_elements(count: Int) = context.getString(R.string.whiteboard_duplicated_n_elements, count)

    override val whiteboard_drag_from_anchor_hint: String get() = context.getString(R.string.whiteboard_drag_from_anchor_hint)

    override val whiteboard_one_level_deep: String get() = context.getString(R.string.whiteboard_one_level_deep)

    /**
     * This text is not chosen by quantity either. The single-level wording is the separate
     * accessor just above, so the caller decides which one fits.
     */
    override fun whiteboard_n_levels_deep(count: Int) = context.getString(R.string.whiteboard_n_levels_deep, count)

    override val whiteboard_cannot_move_node_into_subtree: String get() = context.getString(R.string.whiteboard_cannot_move_node_into_subtree)

    override val whiteboard_cannot_move_node_onto_itself: String get() = context.getString(R.string.whiteboard_cannot_move_node_onto_itself)

    override val whiteboard_clipboard_not_supported: String get() = context.getString(R.string.whiteboard_clipboard_not_supported)

    override val whiteboard_convert_to: String get() = context.getString(R.string.whiteboard_convert_to)

    override val whiteboard_copied_image_to_clipboard: String get() = context.getString(R.string.whiteboard_copied_image_to_clipboard)

    override val whiteboard_copy_as_image: String get() = context.getString(R.string.whiteboard_copy_as_image)

    override val whiteboard_copying: String get() = context.getString(R.string.whiteboard_copying)

    override val whiteboard_failed_to_copy_image: String get() = context.getString(R.string.whiteboard_failed_to_copy_image)

    override val whiteboard_failed_to_render_image: String get() = context.getString(R.string.whiteboard_failed_to_render_image)

    override val whiteboard_just_this_node: String get() = context.getString(R.string.whiteboard_just_this_node)

    override val whiteboard_layout: String get() = context.getString(R.string.whiteboard_layout)

    override val whiteboard_nothing_to_copy: String get() = context.getString(R.string.whiteboard_nothing_to_copy)

    override val whiteboard_open_in_editor: String get() = context.getString(R.string.whiteboard_open_in_editor)

    override val whiteboard_video_cannot_play_here: String get() = context.getString(R.string.whiteboard_video_cannot_play_here)

    override val whiteboard_medium: String get() = context.getString(R.string.whiteboard_medium)

    override val whiteboard_size: String get() = context.getString(R.string.whiteboard_size)

    /**
     * The locked count is the only format argument. The delete and duplicate messages take the
     * same single Int.
     */
    override fun whiteboard_unlock_n_locked_to_delete(count: Int) = context.getString(R.string.whiteboard_unlock_n_locked_to_delete, count)

    override fun whiteboard_unlock_n_locked_to_duplicate(count: Int) = context.getString(R.string.whiteboard_unlock_n_locked_to_duplicate, count)

    override val whiteboard_embed_unavailable: String get() = context.getString(R.string.whiteboard_embed_unavailable)

    override val whiteboard_webview2_required: String get() = context.getString(R.string.whiteboard_webview2_required)

    override val whiteboard_apply_template_failed: String get() = context.getString(R.string.whiteboard_apply_template_failed)

    override val whiteboard_group_failed: String get() = context.getString(R.string.whiteboard_group_failed)

    override val whiteboard_lock_update_failed: String get() = context.getString(R.string.whiteboard_lock_update_failed)

    override val whiteboard_max_group_depth: String get() = context.getString(R.string.whiteboard_max_group_depth)

    override val whiteboard_save_template_failed: String get() = context.getString(R.string.whiteboard_save_template_failed)

    override val whiteboard_ungroup_failed: String get() = context.getString(R.string.whiteboard_ungroup_failed)

    /**
     * name is formatted in as given, with no escaping or trimming. The Kotlin type rules out null,
     * so a caller with a nullable name has to resolve it first.
     */
    override fun permission_denied_please_login_again(name: String) = context.getString(R.string.permission_denied_please_login_again, name)

    override fun account_email_exists_use_original_provider(name: String) = context.getString(R.string.account_email_exists_use_original_provider, name)

    override val account_exists_use_original_provider: String get() = context.getString(R.string.account_exists_use_original_provider)

    override val provider_box: String get() = context.getString(R.string.provider_box)

    override val provider_dropbox: String get() = context.getString(R.string.provider_dropbox)

    override val provider_google_drive: String get() = context.getString(R.string.provider_google_drive)

    override val provider_icloud: String get() = context.getString(R.string.provider_icloud)

    override val provider_onedrive: String get() = context.getString(R.string.provider_onedrive)

    override val webdav_login_intro: String get() = context.getString(R.string.webdav_login_intro)

    override val fewer_signin_options: String get() = context.getString(R.string.fewer_signin_options)

    override val hide_password: String get() = context.getString(R.string.hide_password)

    override val provider_microsoft: String get() = context.getString(R.string.provider_microsoft)

    override val more_signin_options: String get() = context.getString(R.string.more_signin_options)

    override val password: String get() = context.getString(R.string.password)

    override val webdav_server_url: String get() = context.getString(R.string.webdav_server_url)

    override val button_signin: String get() = context.getString(R.string.button_signin)

    override val button_signin_webdav: String get() = context.getString(R.string.button_signin_webdav)

    /**
     * This only returns the message text. No URL is checked here, so the HTTPS rule has to be
     * enforced wherever the server URL is read.
     */
    override val webdav_url_must_start_https: String get() = context.getString(R.string.webdav_url_must_start_https)

    override val webdav_use_https_hint: String get() = context.getString(R.string.webdav_use_https_hint)

    override val username: String get() = context.getString(R.string.username)

    override val provider_webdav: String get() = context.getString(R.string.provider_webdav)

    /**
     * name is the only format argument and is inserted as given, like the other name-taking
     * messages.
     */
    override fun signin_photos_files_stored_in_provider(name: String) = context.getString(R.string.signin_photos_files_stored_in_provider, name)

    override val webdav_url_placeholder: String get() = context.getString(R.string.webdav_url_placeholder)

    override val provider_pcloud: String get() = context.getString(R.string.provider_pcloud)

    override val oauth_no_signed_in_account: String get() = context.getString(R.string.oauth_no_signed_in_account)

    override val sign_in_with_apple_failed: String get() = context.getString(R.string.sign_in_with_apple_failed)

    override val paste_option_keep_formatting: String get() = context.getString(R.string.paste_option_keep_formatting)

    override val paste_option_plain_text: String get() = context.getString(R.string.paste_option_plain_text)

    override val paste_option_as_markdown: String get() = context.getString(R.string.paste_option_as_markdown)

    override val signin_box_full_access_notice: String get() = context.getString(R.string.signin_box_full_access_notice)

    override val signin_box_storage_notice: String get() = context.getString(R.string.signin_box_storage_notice)

    override val signin_dropbox_app_folder_notice: String get() = context.getString(R.string.signin_dropbox_app_folder_notice)

    override val signin_dropbox_storage_notice: String get() = context.getString(R.string.signin_dropbox_storage_notice)

    override val signin_login_pitch: String get() = context.getString(R.string.signin_login_pitch)

    override val signin_microsoft_app_folder_notice: String get() = context.getString(R.string.signin_microsoft_app_folder_notice)

    override val signin_onedrive_storage_notice: String get() = context.getString(R.string.signin_onedrive_storage_notice)

    override val signin_pcloud_app_folder_notice: String get() = context.getString(R.string.signin_pcloud_app_folder_notice)

    override val signin_pcloud_storage_notice: String get() = context.getString(R.string.signin_pcloud_storage_notice)

    override val signin_try_without_login_notice: String get() = context.getString(R.string.signin_try_without_login_notice)

    override val signin_account_exists_this_email: String get() = context.getString(R.string.signin_account_exists_this_email)

    /**
     * The email-based variant takes name as its one argument. Its counterpart above,
     * getSignin_account_exists_this_email, takes none.
     */
    override fun signin_account_exists_with_email(name: String) = context.getString(R.string.signin_account_exists_with_email, name)

    override val signin_could_not_open_page: String get() = context.getString(R.string.signin_could_not_open_page)

    override fun signin_insufficient_permission_retry(name: String) = context.getString(R.string.signin_insufficient_permission_retry, name)
}
