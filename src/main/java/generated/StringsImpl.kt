package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Each member reads its text from the string resource with the matching key on every access, and
 * nothing is cached. A value read after a locale or configuration change reflects the resources
 * current at that moment, so callers should read again rather than hold on to an earlier result.
 */
object StringsImpl : Strings {
    /**
     * The getter runs on each read, so reading it in a loop repeats the resource lookup every
     * time.
     */
    override val app_name: String
        get() = EnvironmentImpl.getString(R.string.app_name)

    override val ok: String
        get() = EnvironmentImpl.getString(R.string.ok)

    override val cancel: String
        get() = EnvironmentImpl.getString(R.string.cancel)

    override val no_item: String
        get() = EnvironmentImpl.getString(R.string.no_item)

    override val search_or_add_new_item: String
        get() = EnvironmentImpl.getString(R.string.search_or_add_new_item)

    override val email: String
        get() = EnvironmentImpl.getString(R.string.email)

    override val add: String
        get() = EnvironmentImpl.getString(R.string.add)

    override val button_added: String
        get() = EnvironmentImpl.getString(R.string.button_added)

    override val button_recent: String
        get() = EnvironmentImpl.getString(R.string.button_recent)

    override val now: String
        get() = EnvironmentImpl.getString(R.string.now)

    override val no_description: String
        get() = EnvironmentImpl.getString(R.string.no_description)

    override val coming_soon: String
        get() = EnvironmentImpl.getString(R.string.coming_soon)

    override val create_and_add: String
        get() = EnvironmentImpl.getString(R.string.create_and_add)

    override val keyboard_action_done: String
        get() = EnvironmentImpl.getString(R.string.keyboard_action_done)

    override val keyboard_action_clear: String
        get() = EnvironmentImpl.getString(R.string.keyboard_action_clear)

    override val date_added: String
        get() = EnvironmentImpl.getString(R.string.date_added)

    override val learn_more: String
        get() = EnvironmentImpl.getString(R.string.learn_more)

    /**
     * The member name carries a trailing underscore but the resource key does not, so renaming the
     * resource must be mirrored here by hand; the same split applies to delete_, or_, days_ and
     * archived_.
     */
    override val empty_: String
        get() = EnvironmentImpl.getString(R.string.empty)

    override val custom_title: String
        get() = EnvironmentImpl.getString(R.string.custom_title)

    override val button_remove_completed_items: String
        get() = EnvironmentImpl.getString(R.string.button_remove_completed_items)

    override val title_apply_changes_to: String
        get() = EnvironmentImpl.getString(R.string.title_apply_changes_to)

    override val show_all: String
        get() = EnvironmentImpl.getString(R.string.show_all)

    override val confirm_before_delete: String
        get() = EnvironmentImpl.getString(R.string.confirm_before_delete)

    override val try_again: String
        get() = EnvironmentImpl.getString(R.string.try_again)

    override val description_title: String
        get() = EnvironmentImpl.getString(R.string.description_title)

    override val hint_title: String
        get() = EnvironmentImpl.getString(R.string.hint_title)

    override val hint_body_text: String
        get() = EnvironmentImpl.getString(R.string.hint_body_text)

    override val hint_description: String
        get() = EnvironmentImpl.getString(R.string.hint_description)

    override val hint_name: String
        get() = EnvironmentImpl.getString(R.string.hint_name)

    override val edit: String
        get() = EnvironmentImpl.getString(R.string.edit)

    override val delete_: String
        get() = EnvironmentImpl.getString(R.string.delete)

    override val too_many_tries: String
        get() = EnvironmentImpl.getString(R.string.too_many_tries)

    override val please_try_again_later: String
        get() = EnvironmentImpl.getString(R.string.please_try_again_later)

    override val general: String
        get() = EnvironmentImpl.getString(R.string.general)

    override val yes: String
        get() = EnvironmentImpl.getString(R.string.yes)

    override val no: String
        get() = EnvironmentImpl.getString(R.string.no)

    override val or_: String
        get() = EnvironmentImpl.getString(R.string.or)

    override val sign_in_option_not_now: String
        get() = EnvironmentImpl.getString(R.string.sign_in_option_not_now)

    override val please_try_again: String
        get() = EnvironmentImpl.getString(R.string.please_try_again)

    override val show_suggestion: String
        get() = EnvironmentImpl.getString(R.string.show_suggestion)

    override val got_it: String
        get() = EnvironmentImpl.getString(R.string.got_it)

    override val create: String
        get() = EnvironmentImpl.getString(R.string.create)

    override val fail_to_connect_try_later: String
        get() = EnvironmentImpl.getString(R.string.fail_to_connect_try_later)

    override val detail: String
        get() = EnvironmentImpl.getString(R.string.detail)

    override val today: String
        get() = EnvironmentImpl.getString(R.string.today)

    override val yesterday: String
        get() = EnvironmentImpl.getString(R.string.yesterday)

    /**
     * The value is passed as a String, so any number formatting has already happened before this
     * call. The resource only positions the text.
     */
    override fun days_count_to_current_time(value: String): String =
        EnvironmentImpl.getString(R.string.days_count_to_current_time, value)

    override val cleaning_up: String
        get() = EnvironmentImpl.getString(R.string.cleaning_up)

    override val migrating_data: String
        get() = EnvironmentImpl.getString(R.string.migrating_data)

    override val color_picker_wheel: String
        get() = EnvironmentImpl.getString(R.string.color_picker_wheel)

    override val error_drop_target_not_found: String
        get() = EnvironmentImpl.getString(R.string.error_drop_target_not_found)

    override val error_unsupported_drop_target: String
        get() = EnvironmentImpl.getString(R.string.error_unsupported_drop_target)

    override val button_later: String
        get() = EnvironmentImpl.getString(R.string.button_later)

    override val button_dont_show_this_again: String
        get() = EnvironmentImpl.getString(R.string.button_dont_show_this_again)

    override val rename: String
        get() = EnvironmentImpl.getString(R.string.rename)

    /**
     * Takes a String like days_count_to_current_time, so the caller formats the count before
     * passing it in.
     */
    override fun day_count_short(value: String): String = EnvironmentImpl.getString(R.string.day_count_short, value)

    /**
     * Arguments are passed as start then end. The resource pattern must reference them in that
     * order or by position, and swapping the parameters at a call site swaps them in the output.
     */
    override fun section_interval(start: String, end: String): String = EnvironmentImpl.getString(R.string.section_interval, start, end)

    override val dismiss: String
        get() = EnvironmentImpl.getString(R.string.dismiss)

    override val undo: String
        get() = EnvironmentImpl.getString(R.string.undo)

    /**
     * Same ordering rule as section_interval: start is the first argument and end the second.
     */
    override fun time_interval(start: String, end: String): String = EnvironmentImpl.getString(R.string.time_interval, start, end)

    override val cannot_save_blank_item: String
        get() = EnvironmentImpl.getString(R.string.cannot_save_blank_item)

    override val error: String
        get() = EnvironmentImpl.getString(R.string.error)

    override val discard: String
        get() = EnvironmentImpl.getString(R.string.discard)

    override val button_tomorrow: String
        get() = EnvironmentImpl.getString(R.string.button_tomorrow)

    override val button_more: String
        get() = EnvironmentImpl.getString(R.string.button_more)

    /**
     * The day count is passed as an Int, unlike days_count_to_current_time, which takes an already
     * formatted String. The resource placeholder must accept the type passed here.
     */
    override fun number_of_days_left(days: Int): String = EnvironmentImpl.getString(R.string.number_of_days_left, days)

    override val congratulation: String
        get() = EnvironmentImpl.getString(R.string.congratulation)

    override val tap_to_view: String
        get() = EnvironmentImpl.getString(R.string.tap_to_view)

    /**
     * The count goes to a plain string resource, not a quantity resource, so 1 and 5 produce text
     * from the same pattern. Any singular or plural wording has to come from the resource text or
     * from the caller.
     */
    override fun x_months_ago(count: Int): String = EnvironmentImpl.getString(R.string.x_months_ago, count)

    /**
     * Same as x_months_ago: one pattern for every count, with no plural selection in this call.
     */
    override fun x_years_ago(count: Int): String = EnvironmentImpl.getString(R.string.x_years_ago, count)

    override val advanced: String
        get() = EnvironmentImpl.getString(R.string.advanced)

    override val hide_from_main_screen: String
        get() = EnvironmentImpl.getString(R.string.hide_from_main_screen)

    override val none: String
        get() = EnvironmentImpl.getString(R.string.none)

    override val set_time: String
        get() = EnvironmentImpl.getString(R.string.set_time)

    override val pick_date_and_time: String
        get() = EnvironmentImpl.getString(R.string.pick_date_and_time)

    override val not_today: String
        get() = EnvironmentImpl.getString(R.string.not_today)

    override val apply: String
        get() = EnvironmentImpl.getString(R.string.apply)

    override val custom_button: String
        get() = EnvironmentImpl.getString(R.string.custom_button)

    /**
     * Named days_ while the resource key is days, next to weeks and months, which keep matching
     * names.
     */
    override val days_: String
        get() = EnvironmentImpl.getString(R.string.days)

    override val weeks: String
        get() = EnvironmentImpl.getString(R.string.weeks)

    override val months: String
        get() = EnvironmentImpl.getString(R.string.months)

    override val home: String
        get() = EnvironmentImpl.getString(R.string.home)

    override val set_cover: String
        get() = EnvironmentImpl.getString(R.string.set_cover)

    override val please_wait: String
        get() = EnvironmentImpl.getString(R.string.please_wait)

    override val custom: String
        get() = EnvironmentImpl.getString(R.string.custom)

    override val set_color: String
        get() = EnvironmentImpl.getString(R.string.set_color)

    override val from_date: String
        get() = EnvironmentImpl.getString(R.string.from_date)

    override val to_date: String
        get() = EnvironmentImpl.getString(R.string.to_date)

    override val retry: String
        get() = EnvironmentImpl.getString(R.string.retry)

    /**
     * Weekday names are separate members rather than one indexed lookup, so mapping a day number
     * to a name is left to callers.
     */
    override val sunday: String
        get() = EnvironmentImpl.getString(R.string.sunday)

    override val monday: String
        get() = EnvironmentImpl.getString(R.string.monday)

    override val archive: String
        get() = EnvironmentImpl.getString(R.string.archive)

    override val unarchive: String
        get() = EnvironmentImpl.getString(R.string.unarchive)

    override val done: String
        get() = EnvironmentImpl.getString(R.string.done)

    override val this_month: String
        get() = EnvironmentImpl.getString(R.string.this_month)

    override val next_month: String
        get() = EnvironmentImpl.getString(R.string.next_month)

    override val add_item: String
        get() = EnvironmentImpl.getString(R.string.add_item)

    override val next_week: String
        get() = EnvironmentImpl.getString(R.string.next_week)

    override val comment: String
        get() = EnvironmentImpl.getString(R.string.comment)

    override val comments: String
        get() = EnvironmentImpl.getString(R.string.comments)

    override val add_comment: String
        get() = EnvironmentImpl.getString(R.string.add_comment)

    override val remove: String
        get() = EnvironmentImpl.getString(R.string.remove)

    override val view: String
        get() = EnvironmentImpl.getString(R.string.view)

    override val tap_to_open: String
        get() = EnvironmentImpl.getString(R.string.tap_to_open)

    override val set_avatar: String
        get() = EnvironmentImpl.getString(R.string.set_avatar)

    override val type_comment_hint: String
        get() = EnvironmentImpl.getString(R.string.type_comment_hint)

    override val tuesday: String
        get() = EnvironmentImpl.getString(R.string.tuesday)

    override val wednesday: String
        get() = EnvironmentImpl.getString(R.string.wednesday)

    override val thursday: String
        get() = EnvironmentImpl.getString(R.string.thursday)

    override val friday: String
        get() = EnvironmentImpl.getString(R.string.friday)

    override val saturday: String
        get() = EnvironmentImpl.getString(R.string.saturday)

    override val week: String
        get() = EnvironmentImpl.getString(R.string.week)

    override val month: String
        get() = EnvironmentImpl.getString(R.string.month)

    override val confirm_before_discard_changes: String
        get() = EnvironmentImpl.getString(R.string.confirm_before_discard_changes)

    override val notification_tap_to_open_expand_for_actions: String
        get() = EnvironmentImpl.getString(R.string.notification_tap_to_open_expand_for_actions)

    /**
     * This is the fixed single-minute wording and takes no argument, so it stays correct only when
     * the caller uses it for a count of exactly 1.
     */
    override val notification_in_1_minute: String
        get() = EnvironmentImpl.getString(R.string.notification_in_1_minute)

    /**
     * This form never switches to the single-minute wording on its own. A count of 1 still uses
     * this pattern, and notification_in_1_minute is the separate member a caller must pick for
     * that case.
     */
    override fun notification_in_x_minutes(count: Int): String = EnvironmentImpl.getString(R.string.notification_in_x_minutes, count)

    /**
     * Fixed single-hour wording with no argument, the counterpart of notification_in_1_hour's use
     * for a count of exactly 1.
     */
    override val notification_in_1_hour: String
        get() = EnvironmentImpl.getString(R.string.notification_in_1_hour)

    /**
     * As with minutes, a count of 1 is not redirected to notification_in_1_hour here, so the
     * caller chooses between the two members.
     */
    override fun notification_in_x_hours(count: Int): String = EnvironmentImpl.getString(R.string.notification_in_x_hours, count)

    override val set: String
        get() = EnvironmentImpl.getString(R.string.set)

    override val title_is_empty: String
        get() = EnvironmentImpl.getString(R.string.title_is_empty)

    override val this_week: String
        get() = EnvironmentImpl.getString(R.string.this_week)

    override val time_of_day: String
        get() = EnvironmentImpl.getString(R.string.time_of_day)

    override val start: String
        get() = EnvironmentImpl.getString(R.string.start)

    override val end: String
        get() = EnvironmentImpl.getString(R.string.end)

    override val unknown: String
        get() = EnvironmentImpl.getString(R.string.unknown)

    override val insert: String
        get() = EnvironmentImpl.getString(R.string.insert)

    /**
     * One pattern serves every count, including 0 and 1; x_hours and x_minutes below follow the
     * same rule.
     */
    override fun x_days(count: Int): String = EnvironmentImpl.getString(R.string.x_days, count)

    override fun x_hours(count: Int): String = EnvironmentImpl.getString(R.string.x_hours, count)

    override fun x_minutes(count: Int): String = EnvironmentImpl.getString(R.string.x_minutes, count)

    /**
     * Start and end go in that order, matching the other interval members; the resource decides
     * how the two dates are joined.
     */
    override fun week_with_date_start(start: String, end: String): String =
        EnvironmentImpl.getString(R.string.week_with_date_start, start, end)

    override val clear: String
        get() = EnvironmentImpl.getString(R.string.clear)

    override val reorder: String
        get() = EnvironmentImpl.getString(R.string.reorder)

    override val summary: String
        get() = EnvironmentImpl.getString(R.string.summary)

    override val progress: String
        get() = EnvironmentImpl.getString(R.string.progress)

    override val refresh: String
        get() = EnvironmentImpl.getString(R.string.refresh)

    override val view_all: String
        get() = EnvironmentImpl.getString(R.string.view_all)

    override val no_data: String
        get() = EnvironmentImpl.getString(R.string.no_data)

    override val year: String
        get() = EnvironmentImpl.getString(R.string.year)

    override val default_value: String
        get() = EnvironmentImpl.getString(R.string.default_value)

    override val uncheck_all: String
        get() = EnvironmentImpl.getString(R.string.uncheck_all)

    override val please_confirm: String
        get() = EnvironmentImpl.getString(R.string.please_confirm)

    override val confirm: String
        get() = EnvironmentImpl.getString(R.string.confirm)

    override val calculating: String
        get() = EnvironmentImpl.getString(R.string.calculating)

    override val setup: String
        get() = EnvironmentImpl.getString(R.string.setup)

    override val enable: String
        get() = EnvironmentImpl.getString(R.string.enable)

    /**
     * The percentage arrives as a whole Int, so the caller does any rounding. A value of 0.5 must
     * already be 50 or 1 before it gets here.
     */
    override fun completion_percentage(percentage: Int): String =
        EnvironmentImpl.getString(R.string.completion_percentage, percentage)

    override val update: String
        get() = EnvironmentImpl.getString(R.string.update)

    override val report: String
        get() = EnvironmentImpl.getString(R.string.report)

    override val edit_range: String
        get() = EnvironmentImpl.getString(R.string.edit_range)

    override val sort_latest_first: String
        get() = EnvironmentImpl.getString(R.string.sort_latest_first)

    override val sort_oldest_first: String
        get() = EnvironmentImpl.getString(R.string.sort_oldest_first)

    override val show_less: String
        get() = EnvironmentImpl.getString(R.string.show_less)

    override val change_button: String
        get() = EnvironmentImpl.getString(R.string.change_button)

    override val save: String
        get() = EnvironmentImpl.getString(R.string.save)

    override val confirm_saving_changes: String
        get() = EnvironmentImpl.getString(R.string.confirm_saving_changes)

    override val add_filter: String
        get() = EnvironmentImpl.getString(R.string.add_filter)

    override val remove_all: String
        get() = EnvironmentImpl.getString(R.string.remove_all)

    override val select: String
        get() = EnvironmentImpl.getString(R.string.select)

    override val getting_text_data: String
        get() = EnvironmentImpl.getString(R.string.getting_text_data)

    override val archived_: String
        get() = EnvironmentImpl.getString(R.string.archived)

    override val menu: String
        get() = EnvironmentImpl.getString(R.string.menu)

    /**
     * The item text is passed unchanged as the single argument; empty or blank text is not checked
     * here and yields the pattern with nothing in its slot.
     */
    override fun notify_item_archived(value: String): String = EnvironmentImpl.getString(R.string.notify_item_archived, value)

    override val close: String
        get() = EnvironmentImpl.getString(R.string.close)

    override val next: String
        get() = EnvironmentImpl.getString(R.string.next)

    override val previous: String
        get() = EnvironmentImpl.getString(R.string.previous)

    // String accessors and formatters that look up their text through EnvironmentImpl.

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
    override fun something_was_added(something: String): String =
        EnvironmentImpl.getString(R.string.something_was_added, something)

    override fun auto_completed_via_linked_habit_subtask(task_title: String): String =
        EnvironmentImpl.getString(R.string.auto_completed_via_linked_habit_subtask, task_title)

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
    override fun x_more_items(number: Int): String =
        EnvironmentImpl.getString(R.string.x_more_items, number)

    override val color: String
        get() = EnvironmentImpl.getString(R.string.color)

    override fun week_start_with(day: String): String =
        EnvironmentImpl.getString(R.string.week_start_with, day)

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
    override fun plus_days_brief(daysBrief: Int): String =
        EnvironmentImpl.getString(R.string.plus_days_brief, daysBrief)

    override fun added_to(organizer: String): String =
        EnvironmentImpl.getString(R.string.added_to, organizer)

    override fun unarchived_something(something: String): String =
        EnvironmentImpl.getString(R.string.unarchived_something, something)

    override fun archived_something(something: String): String =
        EnvironmentImpl.getString(R.string.archived_something, something)

    override fun pinned_something(something: String): String =
        EnvironmentImpl.getString(R.string.pinned_something, something)

    override fun unpinned_something(something: String): String =
        EnvironmentImpl.getString(R.string.unpinned_something, something)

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

    override fun notify_x_created(what: String): String =
        EnvironmentImpl.getString(R.string.notify_x_created, what)

    override fun notify_x_saved(x: String): String =
        EnvironmentImpl.getString(R.string.notify_x_saved, x)

    override val add_section: String
        get() = EnvironmentImpl.getString(R.string.add_section)

    override val days_range: String
        get() = EnvironmentImpl.getString(R.string.days_range)

    override val section_title: String
        get() = EnvironmentImpl.getString(R.string.section_title)

    override fun moved_to(organizer: String): String =
        EnvironmentImpl.getString(R.string.moved_to, organizer)

    /**
     * Unlike date_range_next_x_days, this names the past direction. The direction comes from which
     * accessor is called, not from the sign of the value.
     */
    override fun last_x_days(days: Int): String =
        EnvironmentImpl.getString(R.string.last_x_days, days)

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
    override fun notify_added_something(something: String): String =
        EnvironmentImpl.getString(R.string.notify_added_something, something)

    override fun notify_saved_something(something: String): String =
        EnvironmentImpl.getString(R.string.notify_saved_something, something)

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
    override fun until_date_x(date: String): String =
        EnvironmentImpl.getString(R.string.until_date_x, date)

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
    override fun button_create_new_item_of(type: String): String =
        EnvironmentImpl.getString(R.string.button_create_new_item_of, type)

    override fun button_add_something(something: String): String =
        EnvironmentImpl.getString(R.string.button_add_something, something)

    override val button_select_all: String
        get() = EnvironmentImpl.getString(R.string.button_select_all)

    /**
     * The number shown is whatever the caller counted; this class does not check it against the
     * items actually processed.
     */
    override fun notify_operation_done_for_number_of_items(number: Int): String =
        EnvironmentImpl.getString(R.string.notify_operation_done_for_number_of_items, number)

    override val button_replace: String
        get() = EnvironmentImpl.getString(R.string.button_replace)

    override fun no_item_of_type(type: String): String =
        EnvironmentImpl.getString(R.string.no_item_of_type, type)

    override val button_edit_and_add: String
        get() = EnvironmentImpl.getString(R.string.button_edit_and_add)

    override fun view_something(something: String): String =
        EnvironmentImpl.getString(R.string.view_something, something)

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
    override fun info_after_a_specific_time(time: String): String =
        EnvironmentImpl.getString(R.string.info_after_a_specific_time, time)

    override val button_set_target_time: String
        get() = EnvironmentImpl.getString(R.string.button_set_target_time)

    override val info_target_time: String
        get() = EnvironmentImpl.getString(R.string.info_target_time)

    override val info_no_target_time: String
        get() = EnvironmentImpl.getString(R.string.info_no_target_time)

    override fun date_range_next_x_days(days: Int): String =
        EnvironmentImpl.getString(R.string.date_range_next_x_days, days)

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
    override fun notify_max_items_count_limit(limit: Int): String =
        EnvironmentImpl.getString(R.string.notify_max_items_count_limit, limit)

    override val title_default_value: String
        get() = EnvironmentImpl.getString(R.string.title_default_value)

    override fun notify_something_cant_be_empty(something: String): String =
        EnvironmentImpl.getString(R.string.notify_something_cant_be_empty, something)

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
    override fun info_x_months_before(months: Int): String =
        EnvironmentImpl.getString(R.string.info_x_months_before, months)

    override fun info_x_months_from_now(days: Int): String =
        EnvironmentImpl.getString(R.string.info_x_months_from_now, days)

    override fun info_x_weeks_before(weeks: Int): String =
        EnvironmentImpl.getString(R.string.info_x_weeks_before, weeks)

    override fun info_x_weeks_from_now(weeks: Int): String =
        EnvironmentImpl.getString(R.string.info_x_weeks_from_now, weeks)

    /**
     * No matching days-before accessor exists in this class. Past day offsets here are covered
     * only by last_x_days.
     */
    override fun info_x_days_from_now(days: Int): String =
        EnvironmentImpl.getString(R.string.info_x_days_from_now, days)

    override val confirm_reverse_all_changes: String
        get() = EnvironmentImpl.getString(R.string.confirm_reverse_all_changes)

    override val notify_switched_to_view_mode: String
        get() = EnvironmentImpl.getString(R.string.notify_switched_to_view_mode)

    override val notify_switched_to_edit_mode: String
        get() = EnvironmentImpl.getString(R.string.notify_switched_to_edit_mode)

    override val notify_saving_short: String
        get() = EnvironmentImpl.getString(R.string.notify_saving_short)

    // String accessors that look up localized text through EnvironmentImpl.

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
        something: String
      ): String  = EnvironmentImpl.getString(R.string.button_add_to_something, something)

    override fun button_select_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.button_select_something, something)

    override fun button_move_to_somewhere(
        somewhere: String
      ): String  = EnvironmentImpl.getString(R.string.button_move_to_somewhere, somewhere)

    override val title_filters: String get() = EnvironmentImpl.getString(R.string.title_filters)

    override fun message_ask_to_remove_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.message_ask_to_remove_something, something)

    override fun button_remove_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.button_remove_something, something)

    /**
     * The count goes through as an Int rather than pre-formatted text. Any number formatting or
     * wording that depends on the count is left to the resource text and
     * EnvironmentImpl.getString, not decided here.
     */
    override fun info_item_count(size: Int): String  = EnvironmentImpl.getString(R.string.info_item_count, size)

    override val button_pick_a_year: String get() = EnvironmentImpl.getString(R.string.button_pick_a_year)

    override val button_remove_from_history: String get() = EnvironmentImpl.getString(R.string.button_remove_from_history)

    override val any_item_short: String get() = EnvironmentImpl.getString(R.string.any_item_short)

    /**
     * something is forwarded unchanged. An empty string reaches the resource as is, since no check
     * or default is applied in this object.
     */
    override fun notify_unable_to_convert_to_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.notify_unable_to_convert_to_something, something)

    override fun days_count(days: Int): String  = EnvironmentImpl.getString(R.string.days_count, days)

    override fun day_ordinal(number: Int): String  = EnvironmentImpl.getString(R.string.day_ordinal, number)

    override fun streaks_count(size: Int): String  = EnvironmentImpl.getString(R.string.streaks_count, size)

    override val action_convert: String get() = EnvironmentImpl.getString(R.string.action_convert)

    override val info_no_upcoming_items: String get() = EnvironmentImpl.getString(R.string.info_no_upcoming_items)

    override val info_no_items_from_history: String get() = EnvironmentImpl.getString(R.string.info_no_items_from_history)

    override val action_convert_to: String get() = EnvironmentImpl.getString(R.string.action_convert_to)

    override val action_pick_random_item: String get() = EnvironmentImpl.getString(R.string.action_pick_random_item)

    override val action_pick_color: String get() = EnvironmentImpl.getString(R.string.action_pick_color)

    override fun info_no_favorite_items_of_type(
        type: String
      ): String  = EnvironmentImpl.getString(R.string.info_no_favorite_items_of_type, type)

    override fun action_view_all_items_of_type(
        type: String
      ): String  = EnvironmentImpl.getString(R.string.action_view_all_items_of_type, type)

    override fun title_default_item_of_type(
        type: String
      ): String  = EnvironmentImpl.getString(R.string.title_default_item_of_type, type)

    /**
     * days is not range-checked here. Zero or negative values reach the resource text
     * exactly as given.
     */
    override fun number_of_remaining_days(days: Int): String  = EnvironmentImpl.getString(R.string.number_of_remaining_days, days)

    override fun info_count_of_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.info_count_of_something, something)

    override fun info_streak_of_something(
        streak: String
      ): String  = EnvironmentImpl.getString(R.string.info_streak_of_something, streak)

    override val info_number_of_days: String get() = EnvironmentImpl.getString(R.string.info_number_of_days)

    override val list_of_item: String get() = EnvironmentImpl.getString(R.string.list_of_item)

    override val info_success: String get() = EnvironmentImpl.getString(R.string.info_success)

    /**
     * Arguments are passed in declaration order, count first and total second. Swapping the
     * parameters or the resource placeholders without changing the other side would show the
     * numbers reversed, for example "7 of 3" instead of "3 of 7".
     */
    override fun info_completed_item_count_of_total(
        done_count: Int,
        total_count: Int
      ): String  = EnvironmentImpl.getString(R.string.info_completed_item_count_of_total, done_count, total_count)

    /**
     * Same ordering rule as info_completed_item_count_of_total: count, then total. Nothing here
     * checks that the count does not exceed the total.
     */
    override fun info_day_count_of_total(
        day_count: Int,
        total_count: Int
      ): String  = EnvironmentImpl.getString(R.string.info_day_count_of_total, day_count, total_count)

    override val action_set_parent: String get() = EnvironmentImpl.getString(R.string.action_set_parent)

    override fun button_save_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.button_save_something, something)

    override val button_delete_all: String get() = EnvironmentImpl.getString(R.string.button_delete_all)

    override val range_next_x_days: String get() = EnvironmentImpl.getString(R.string.range_next_x_days)

    override val range_last_x_days: String get() = EnvironmentImpl.getString(R.string.range_last_x_days)

    override val range_this_and_next_week: String get() = EnvironmentImpl.getString(R.string.range_this_and_next_week)

    override val this_year: String get() = EnvironmentImpl.getString(R.string.this_year)

    override val next_year: String get() = EnvironmentImpl.getString(R.string.next_year)

    override val last_year: String get() = EnvironmentImpl.getString(R.string.last_year)

    override val range_since_starting_date: String get() = EnvironmentImpl.getString(R.string.range_since_starting_date)

    override fun notify_pinned_item_to_something(
        place: String
      ): String  = EnvironmentImpl.getString(R.string.notify_pinned_item_to_something, place)

    override val action_group_by: String get() = EnvironmentImpl.getString(R.string.action_group_by)

    override fun action_edit_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.action_edit_something, something)

    override val action_pin_item: String get() = EnvironmentImpl.getString(R.string.action_pin_item)

    override val action_clear_all: String get() = EnvironmentImpl.getString(R.string.action_clear_all)

    override fun notify_also_added_items(
        suffix: String
      ): String  = EnvironmentImpl.getString(R.string.notify_also_added_items, suffix)

    override val title_after_date: String get() = EnvironmentImpl.getString(R.string.title_after_date)

    override val action_view_item_in_container: String get() = EnvironmentImpl.getString(R.string.action_view_item_in_container)

    override fun title_all_items_of_type(
        type: String
      ): String  = EnvironmentImpl.getString(R.string.title_all_items_of_type, type)

    override fun notify_please_save_something_first(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.notify_please_save_something_first, something)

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
     * depth is forwarded without bounds checking. Keeping it within whatever heading levels the
     * editor supports is the caller's job.
     */
    override fun text_style_heading_level(
        depth: Int
      ): String  = EnvironmentImpl.getString(R.string.text_style_heading_level, depth)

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
        type: String
      ): String  = EnvironmentImpl.getString(R.string.recent_item_of_type, type)

    override val button_sort: String get() = EnvironmentImpl.getString(R.string.button_sort)

    override val sort_option_order: String get() = EnvironmentImpl.getString(R.string.sort_option_order)

    override val title_filter_by_archiving_states: String get() = EnvironmentImpl.getString(R.string.title_filter_by_archiving_states)

    override val archive_filter_option_non_archived: String get() = EnvironmentImpl.getString(R.string.archive_filter_option_non_archived)

    override fun reorder_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.reorder_something, something)

    override fun confirm_remove_something_from_selected_items(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.confirm_remove_something_from_selected_items, something)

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
        st: String
      ): String  = EnvironmentImpl.getString(R.string.no_active_items_of_st, st)

    override fun no_inactive_items_of_st(
        st: String
      ): String  = EnvironmentImpl.getString(R.string.no_inactive_items_of_st, st)

    override val filter_option_types: String get() = EnvironmentImpl.getString(R.string.filter_option_types)

    override val hint_enter_text: String get() = EnvironmentImpl.getString(R.string.hint_enter_text)

    override val pinned_item: String get() = EnvironmentImpl.getString(R.string.pinned_item)

    /**
     * items_count is forwarded as an Int. Zero is passed through like any other value, so the
     * resource text has to read correctly for it.
     */
    override fun notify_rescheduled_x_items(
        items_count: Int
      ): String  = EnvironmentImpl.getString(R.string.notify_rescheduled_x_items, items_count)

    override val notify_done_indexing: String get() = EnvironmentImpl.getString(R.string.notify_done_indexing)

    override val actions_list: String get() = EnvironmentImpl.getString(R.string.actions_list)

    /**
     * Ordinal first, total second. The two Int parameters share a type, so the compiler cannot
     * catch a swapped call site or a swapped placeholder order in the resource.
     */
    override fun ordinal_of_total(
        current: Int,
        total: Int
      ): String  = EnvironmentImpl.getString(R.string.ordinal_of_total, current, total)

    override val new_item: String get() = EnvironmentImpl.getString(R.string.new_item)

    /**
     * The first_, second_, third_, fourth_, last_ and second_last_ through fourth_last_ functions
     * each map to their own resource key. The position is fixed by which function is called, not
     * by an argument, so adding a new position needs a new key and a new override.
     */
    override fun first_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.first_item_of, content)

    override fun second_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.second_item_of, content)

    override fun third_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.third_item_of, content)

    override fun fourth_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.fourth_item_of, content)

    override fun last_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.last_item_of, content)

    override fun second_last_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.second_last_item_of, content)

    override fun third_last_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.third_last_item_of, content)

    override fun fourth_last_item_of(
        content: String
      ): String  = EnvironmentImpl.getString(R.string.fourth_last_item_of, content)

    override fun button_add_missing_items_of(
        type: String
      ): String  = EnvironmentImpl.getString(R.string.button_add_missing_items_of, type)

    override fun button_connect_with_something(
        something: String
      ): String  = EnvironmentImpl.getString(R.string.button_connect_with_something, something)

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
    override fun span_very_short_x_days(time: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_days, time)

    override fun span_very_short_x_weeks(time: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_weeks, time)

    override fun span_very_short_x_months(time: Int): String  = EnvironmentImpl.getString(R.string.span_very_short_x_months, time)

    override fun span_x_weeks(time: Int): String  = EnvironmentImpl.getString(R.string.span_x_weeks, time)

    /**
     * Every member overrides Strings, so a key added to that interface needs a matching override
     * here. Without it this object no longer compiles.
     */
    override fun span_x_months(time: Int): String  = EnvironmentImpl.getString(R.string.span_x_months, time)

    // Accessors that look up localized text from resources through EnvironmentImpl.

    /**
     * Because this uses get(), the property has no backing field and runs the lookup on every
     * read. Switching to an initialiser would fix the text at first use of the object.
     */
    override val view_item:String get() = EnvironmentImpl.getString(R.string.view_item)

    override val logical_connection_or:String get() = EnvironmentImpl.getString(R.string.logical_connection_or)

    override val logical_connection_and:String get() = EnvironmentImpl.getString(R.string.logical_connection_and)

    override val logical_connection_not:String get() = EnvironmentImpl.getString(R.string.logical_connection_not)

    /**
     * The argument is forwarded as the single format argument, so the resource must expect exactly
     * one String argument.
     */
    override fun convert_to_something(value: String):String = EnvironmentImpl.getString(R.string.convert_to_something, value)

    override val title_limit:String get() = EnvironmentImpl.getString(R.string.title_limit)

    override val copy_from:String get() = EnvironmentImpl.getString(R.string.copy_from)

    override val item_source:String get() = EnvironmentImpl.getString(R.string.item_source)

    override val actions:String get() = EnvironmentImpl.getString(R.string.actions)

    override val content:String get() = EnvironmentImpl.getString(R.string.content)

    override val text_copied_to_clipboard:String get() = EnvironmentImpl.getString(R.string.text_copied_to_clipboard)

    override val tap_to_select:String get() = EnvironmentImpl.getString(R.string.tap_to_select)

    override val add_all:String get() = EnvironmentImpl.getString(R.string.add_all)

    override val cant_drop_text_here:String get() = EnvironmentImpl.getString(R.string.cant_drop_text_here)

    override val cant_drop_files_here:String get() = EnvironmentImpl.getString(R.string.cant_drop_files_here)

    override val item_types:String get() = EnvironmentImpl.getString(R.string.item_types)

    override val root:String get() = EnvironmentImpl.getString(R.string.root)

    override val add_to_item:String get() = EnvironmentImpl.getString(R.string.add_to_item)

    override val cant_move_while_selecting:String get() = EnvironmentImpl.getString(R.string.cant_move_while_selecting)

    override val version:String get() = EnvironmentImpl.getString(R.string.version)

    override val changelog:String get() = EnvironmentImpl.getString(R.string.changelog)

    override val semantic_version_hint:String get() = EnvironmentImpl.getString(R.string.semantic_version_hint)

    override val whats_new_in_this_version:String get() = EnvironmentImpl.getString(R.string.whats_new_in_this_version)

    override val plan:String get() = EnvironmentImpl.getString(R.string.plan)

    override val active:String get() = EnvironmentImpl.getString(R.string.active)

    override val show_hidden:String get() = EnvironmentImpl.getString(R.string.show_hidden)

    override val welcome:String get() = EnvironmentImpl.getString(R.string.welcome)

    override val welcome_to_journal_it:String get() = EnvironmentImpl.getString(R.string.welcome_to_journal_it)

    override val web_browser_support_note:String get() = EnvironmentImpl.getString(R.string.web_browser_support_note)

    override val what_describes_you:String get() = EnvironmentImpl.getString(R.string.what_describes_you)

    override val setup_projects_activities:String get() = EnvironmentImpl.getString(R.string.setup_projects_activities)

    override val intro_tagline:String get() = EnvironmentImpl.getString(R.string.intro_tagline)

    override val intro_subtitle:String get() = EnvironmentImpl.getString(R.string.intro_subtitle)

    override val intro_feature_plan_days:String get() = EnvironmentImpl.getString(R.string.intro_feature_plan_days)

    override val intro_feature_smart_notes:String get() = EnvironmentImpl.getString(R.string.intro_feature_smart_notes)

    override val intro_feature_capture_thoughts:String get() = EnvironmentImpl.getString(R.string.intro_feature_capture_thoughts)

    override val intro_feature_track_projects:String get() = EnvironmentImpl.getString(R.string.intro_feature_track_projects)

    override val intro_feature_time_blocking:String get() = EnvironmentImpl.getString(R.string.intro_feature_time_blocking)

    override val intro_feature_build_habits:String get() = EnvironmentImpl.getString(R.string.intro_feature_build_habits)

    override val intro_feature_manage_files:String get() = EnvironmentImpl.getString(R.string.intro_feature_manage_files)

    override val intro_feature_sync_everywhere:String get() = EnvironmentImpl.getString(R.string.intro_feature_sync_everywhere)

    override val intro_feature_encryption:String get() = EnvironmentImpl.getString(R.string.intro_feature_encryption)

    override val intro_skip_hint:String get() = EnvironmentImpl.getString(R.string.intro_skip_hint)

    override val intro_profile_professional:String get() = EnvironmentImpl.getString(R.string.intro_profile_professional)

    override val intro_profile_professional_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_professional_desc)

    override val intro_profile_student:String get() = EnvironmentImpl.getString(R.string.intro_profile_student)

    override val intro_profile_student_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_student_desc)

    override val intro_profile_balanced_life:String get() = EnvironmentImpl.getString(R.string.intro_profile_balanced_life)

    override val intro_profile_balanced_life_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_balanced_life_desc)

    override val intro_profile_creative:String get() = EnvironmentImpl.getString(R.string.intro_profile_creative)

    override val intro_profile_creative_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_creative_desc)

    override val intro_profile_parent_caregiver:String get() = EnvironmentImpl.getString(R.string.intro_profile_parent_caregiver)

    override val intro_profile_parent_caregiver_desc:String get() = EnvironmentImpl.getString(R.string.intro_profile_parent_caregiver_desc)

    override val clipboard_content_expired:String get() = EnvironmentImpl.getString(R.string.clipboard_content_expired)

    /**
     * The count is passed as an Int, not a preformatted String, so the resource's placeholder must
     * accept an integer.
     */
    override fun x_selected(value: Int):String = EnvironmentImpl.getString(R.string.x_selected, value)

    /**
     * The one String argument is forwarded unchanged into the resource text.
     */
    override fun cannot_reorder_while_sorted(value: String):String = EnvironmentImpl.getString(R.string.cannot_reorder_while_sorted, value)

    override val an_error_occurred:String get() = EnvironmentImpl.getString(R.string.an_error_occurred)

    override val result:String get() = EnvironmentImpl.getString(R.string.result)

    override val related:String get() = EnvironmentImpl.getString(R.string.related)

    override val view_in_browser:String get() = EnvironmentImpl.getString(R.string.view_in_browser)

    override val redo:String get() = EnvironmentImpl.getString(R.string.redo)

    override val insert_new_line:String get() = EnvironmentImpl.getString(R.string.insert_new_line)

    override val insert_horizontal_line:String get() = EnvironmentImpl.getString(R.string.insert_horizontal_line)

    override val feature_guide:String get() = EnvironmentImpl.getString(R.string.feature_guide)

    override val term_not_in_glossary:String get() = EnvironmentImpl.getString(R.string.term_not_in_glossary)

    override val try_demo:String get() = EnvironmentImpl.getString(R.string.try_demo)

    override val start_demo:String get() = EnvironmentImpl.getString(R.string.start_demo)

    override val demo_user:String get() = EnvironmentImpl.getString(R.string.demo_user)

    override val demo_loading_failed:String get() = EnvironmentImpl.getString(R.string.demo_loading_failed)

    override val exit_demo:String get() = EnvironmentImpl.getString(R.string.exit_demo)

    override val exit_demo_mode:String get() = EnvironmentImpl.getString(R.string.exit_demo_mode)

    override val loading_demo_data:String get() = EnvironmentImpl.getString(R.string.loading_demo_data)

    override val sync_not_available_in_demo:String get() = EnvironmentImpl.getString(R.string.sync_not_available_in_demo)

    override val sign_up_to_access_feature:String get() = EnvironmentImpl.getString(R.string.sign_up_to_access_feature)

    override val sign_up_to_keep_data:String get() = EnvironmentImpl.getString(R.string.sign_up_to_keep_data)

    override val demo_explore_description:String get() = EnvironmentImpl.getString(R.string.demo_explore_description)

    override val demo_data_temporary:String get() = EnvironmentImpl.getString(R.string.demo_data_temporary)

    override val local_only_explanation_title:String get() = EnvironmentImpl.getString(R.string.local_only_explanation_title)

    override val local_only_explanation_body:String get() = EnvironmentImpl.getString(R.string.local_only_explanation_body)

    override val migration_progress_title:String get() = EnvironmentImpl.getString(R.string.migration_progress_title)

    override val migration_progress_warning:String get() = EnvironmentImpl.getString(R.string.migration_progress_warning)

    override val migration_failed_title:String get() = EnvironmentImpl.getString(R.string.migration_failed_title)

    override val migration_failed_retry:String get() = EnvironmentImpl.getString(R.string.migration_failed_retry)

    override val migration_failed_sign_out:String get() = EnvironmentImpl.getString(R.string.migration_failed_sign_out)

    override val migration_failed_body_encryption_key_missing:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_encryption_key_missing)

    override val migration_failed_body_target_user_not_registered:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_target_user_not_registered)

    override val migration_failed_body_existing_account:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_existing_account)

    override val migration_failed_body_unknown:String get() = EnvironmentImpl.getString(R.string.migration_failed_body_unknown)

    /**
     * The three Strings are forwarded in parameter order, value then cutoff_date then prepositional_phrase. The
     * placeholders in the resource must follow that order, or the values will land in the wrong
     * places.
     */
    override fun kpi_progress_collection_items(value: String, cutoff_date: String, prepositional_phrase: String):String = EnvironmentImpl.getString(R.string.kpi_progress_collection_items, value, cutoff_date, prepositional_phrase)

    /**
     * The argument types are mixed: value and cutoff_date are Strings and prepositional_phrase is an Int. The
     * resource's third placeholder must therefore accept an integer, and the first two must accept
     * text.
     */
    override fun kpi_progress_count_times(value: String, cutoff_date: String, prepositional_phrase: Int):String = EnvironmentImpl.getString(R.string.kpi_progress_count_times, value, cutoff_date, prepositional_phrase)

    override val disconnect_google_calendar_question:String get() = EnvironmentImpl.getString(R.string.disconnect_google_calendar_question)

    override val disconnect_instead:String get() = EnvironmentImpl.getString(R.string.disconnect_instead)

    /**
     * The arguments are passed as value, a String, then scheduler_count, an Int. Swapping them here without
     * changing the resource would put the number where the text is expected.
     */
    override fun confirm_stop_active_schedulers(value: String, scheduler_count: Int):String = EnvironmentImpl.getString(R.string.confirm_stop_active_schedulers, value, scheduler_count)

    override val loading_2:String get() = EnvironmentImpl.getString(R.string.loading_2)

    /**
     * Only the clock text is passed. Any wording around it comes from the resource.
     */
    override fun timer_paused_with_clock(value: String):String = EnvironmentImpl.getString(R.string.timer_paused_with_clock, value)

    override val setting_up_your_data:String get() = EnvironmentImpl.getString(R.string.setting_up_your_data)

    override val whiteboard_tap_choose_collection:String get() = EnvironmentImpl.getString(R.string.whiteboard_tap_choose_collection)

    override val were_live_on_product_hunt:String get() = EnvironmentImpl.getString(R.string.were_live_on_product_hunt)

    override val whats_new:String get() = EnvironmentImpl.getString(R.string.whats_new)

    override val feature_whiteboard:String get() = EnvironmentImpl.getString(R.string.feature_whiteboard)

    override val about_formerly_journal_it:String get() = EnvironmentImpl.getString(R.string.about_formerly_journal_it)

    /**
     * value is inserted as the single argument. An empty String is forwarded as is, with no check
     * here.
     */
    override fun cannot_launch_x(value: String):String = EnvironmentImpl.getString(R.string.cannot_launch_x, value)

    override fun color_x(value: String):String = EnvironmentImpl.getString(R.string.color_x, value)

    override val complete_subtasks:String get() = EnvironmentImpl.getString(R.string.complete_subtasks)

    override val completion_action_scoped:String get() = EnvironmentImpl.getString(R.string.completion_action_scoped)

    override val enter_a_descriptive_name:String get() = EnvironmentImpl.getString(R.string.enter_a_descriptive_name)

    /**
     * className comes first and message second. Callers that use positional arguments must keep
     * that order, because it fixes which value fills which placeholder.
     */
    override fun error_with_class_and_message(className: String, message: String):String = EnvironmentImpl.getString(R.string.error_with_class_and_message, className, message)

    /**
     * The message is forwarded without change. Any fallback for an empty message would have to
     * live in the resource or the caller.
     */
    override fun error_with_message(value: String):String = EnvironmentImpl.getString(R.string.error_with_message, value)

    override val export_as_csv:String get() = EnvironmentImpl.getString(R.string.export_as_csv)

    override val fallback_not_found:String get() = EnvironmentImpl.getString(R.string.fallback_not_found)

    override val find_in_document:String get() = EnvironmentImpl.getString(R.string.find_in_document)

    override val intro_enter_title:String get() = EnvironmentImpl.getString(R.string.intro_enter_title)

    override val message:String get() = EnvironmentImpl.getString(R.string.message)

    override val more_options:String get() = EnvironmentImpl.getString(R.string.more_options)

    override val next_match:String get() = EnvironmentImpl.getString(R.string.next_match)

    override val no_pinned_items:String get() = EnvironmentImpl.getString(R.string.no_pinned_items)

    override val notifications_disabled_windows_notice:String get() = EnvironmentImpl.getString(R.string.notifications_disabled_windows_notice)

    override val preset_times:String get() = EnvironmentImpl.getString(R.string.preset_times)

    override val previous_match:String get() = EnvironmentImpl.getString(R.string.previous_match)

    override val read_blog_post:String get() = EnvironmentImpl.getString(R.string.read_blog_post)

    override val scroll_left:String get() = EnvironmentImpl.getString(R.string.scroll_left)

    override val scroll_right:String get() = EnvironmentImpl.getString(R.string.scroll_right)

    override val sidebar_active_goals:String get() = EnvironmentImpl.getString(R.string.sidebar_active_goals)

    override val sidebar_active_habits:String get() = EnvironmentImpl.getString(R.string.sidebar_active_habits)

    override val sidebar_active_tasks:String get() = EnvironmentImpl.getString(R.string.sidebar_active_tasks)

    override val sidebar_collapse:String get() = EnvironmentImpl.getString(R.string.sidebar_collapse)

    override val sidebar_low_priority_items_hidden:String get() = EnvironmentImpl.getString(R.string.sidebar_low_priority_items_hidden)

    override val sidebar_toggle_theme:String get() = EnvironmentImpl.getString(R.string.sidebar_toggle_theme)

    override val stack_trace:String get() = EnvironmentImpl.getString(R.string.stack_trace)

    override val title_automatically_derived_from_content:String get() = EnvironmentImpl.getString(R.string.title_automatically_derived_from_content)

    override val view_more:String get() = EnvironmentImpl.getString(R.string.view_more)

    override val web_refresh_to_update_notice:String get() = EnvironmentImpl.getString(R.string.web_refresh_to_update_notice)

    override val weekday_short_fri:String get() = EnvironmentImpl.getString(R.string.weekday_short_fri)

    override val weekday_short_mon:String get() = EnvironmentImpl.getString(R.string.weekday_short_mon)

    override val weekday_short_sat:String get() = EnvironmentImpl.getString(R.string.weekday_short_sat)

    override val weekday_short_sun:String get() = EnvironmentImpl.getString(R.string.weekday_short_sun)

    override val weekday_short_thu:String get() = EnvironmentImpl.getString(R.string.weekday_short_thu)

    override val weekday_short_tue:String get() = EnvironmentImpl.getString(R.string.weekday_short_tue)

    override val weekday_short_wed:String get() = EnvironmentImpl.getString(R.string.weekday_short_wed)

    override val whats_new_multi_account_calendar:String get() = EnvironmentImpl.getString(R.string.whats_new_multi_account_calendar)

    /**
     * Like x_selected, this passes an Int rather than text, so the matching resource must take an
     * integer argument.
     */
    override fun x_actions(value: Int):String = EnvironmentImpl.getString(R.string.x_actions, value)

    /**
     * value fills the first placeholder and total the second. Both are Strings, so callers must
     * format any numbers before passing them in.
     */
    override fun x_of_y(value: String, total: String):String = EnvironmentImpl.getString(R.string.x_of_y, value, total)

    // Looks up localized texts through EnvironmentImpl.

    /**
     * Arguments go to getString in the order current, total, unit. Swapping them changes which value lands
     * in which slot of the resource text, while every call still compiles.
     */
    override fun x_of_y_unit(current: String, total: String, unit: String): String {
        return EnvironmentImpl.getString(R.string.x_of_y_unit, current, total, unit)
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

    // Supplies localized strings for the planner, day blocks, themes, and calendar sessions,
    // read from the environment's string resources.

    /**
     * Nothing is cached here. Every member calls EnvironmentImpl.getString each time, so callers
     * get whatever the environment returns at the moment of the call. Each member refers to a
     * field of R.string by name, so renaming or removing a string resource stops this file from
     * compiling until the matching member is changed too.
     */
    public override val button_add_an_item_to_another_day: String get() =
        EnvironmentImpl.getString(R.string.button_add_an_item_to_another_day)

    public override val day_theme: String get() = EnvironmentImpl.getString(R.string.day_theme)

    public override val default_time_block_self_care: String get() =
        EnvironmentImpl.getString(R.string.default_time_block_self_care)

    public override val default_time_block_chores: String get() =
        EnvironmentImpl.getString(R.string.default_time_block_chores)

    public override val default_day_theme_weekend: String get() =
        EnvironmentImpl.getString(R.string.default_day_theme_weekend)

    public override val default_day_theme_off_work: String get() =
        EnvironmentImpl.getString(R.string.default_day_theme_off_work)

    public override val default_day_theme_holiday: String get() =
        EnvironmentImpl.getString(R.string.default_day_theme_holiday)

    public override val default_day_theme_vacation: String get() =
        EnvironmentImpl.getString(R.string.default_day_theme_vacation)

    public override val day_block_info_short: String get() =
        EnvironmentImpl.getString(R.string.day_block_info_short)

    public override val button_add_another_block: String get() =
        EnvironmentImpl.getString(R.string.button_add_another_block)

    public override val button_edit_time_range: String get() =
        EnvironmentImpl.getString(R.string.button_edit_time_range)

    public override val button_view_on_calendar: String get() =
        EnvironmentImpl.getString(R.string.button_view_on_calendar)

    public override val title_time_range_start_time: String get() =
        EnvironmentImpl.getString(R.string.title_time_range_start_time)

    public override val button_edit_day_structure: String get() =
        EnvironmentImpl.getString(R.string.button_edit_day_structure)

    public override val button_add_day_block: String get() =
        EnvironmentImpl.getString(R.string.button_add_day_block)

    public override val home_screen_tab_planner: String get() =
        EnvironmentImpl.getString(R.string.home_screen_tab_planner)

    public override val title_day_block: String get() = EnvironmentImpl.getString(R.string.title_day_block)

    public override val title_theme_scheduler: String get() =
        EnvironmentImpl.getString(R.string.title_theme_scheduler)

    public override val title_theme_info: String get() = EnvironmentImpl.getString(R.string.title_theme_info)

    public override val title_blocks: String get() = EnvironmentImpl.getString(R.string.title_blocks)

    public override val button_edit_block_info: String get() =
        EnvironmentImpl.getString(R.string.button_edit_block_info)

    public override val title_day_structure: String get() = EnvironmentImpl.getString(R.string.title_day_structure)

    public override val guide_day_structure_1: String get() =
        EnvironmentImpl.getString(R.string.guide_day_structure_1)

    public override val guide_day_structure_2: String get() =
        EnvironmentImpl.getString(R.string.guide_day_structure_2)

    public override val guide_day_structure_3: String get() =
        EnvironmentImpl.getString(R.string.guide_day_structure_3)

    public override val guide_day_structure_4: String get() =
        EnvironmentImpl.getString(R.string.guide_day_structure_4)

    public override val title_themes: String get() = EnvironmentImpl.getString(R.string.title_themes)

    public override val info_primary_item: String get() = EnvironmentImpl.getString(R.string.info_primary_item)

    public override val notify_day_must_have_at_least_one_theme: String get() =
        EnvironmentImpl.getString(R.string.notify_day_must_have_at_least_one_theme)

    public override val guide_day_theme_1: String get() = EnvironmentImpl.getString(R.string.guide_day_theme_1)

    public override val guide_day_theme_2: String get() = EnvironmentImpl.getString(R.string.guide_day_theme_2)

    public override val title_day_theme: String get() = EnvironmentImpl.getString(R.string.title_day_theme)

    public override val title_day_theme_short: String get() =
        EnvironmentImpl.getString(R.string.title_day_theme_short)

    public override val title_priority: String get() = EnvironmentImpl.getString(R.string.title_priority)

    public override val priority_low: String get() = EnvironmentImpl.getString(R.string.priority_low)

    public override val priority_medium: String get() = EnvironmentImpl.getString(R.string.priority_medium)

    public override val priority_high: String get() = EnvironmentImpl.getString(R.string.priority_high)

    public override val guide_theme_priority: String get() =
        EnvironmentImpl.getString(R.string.guide_theme_priority)

    public override val button_pick_day_block: String get() =
        EnvironmentImpl.getString(R.string.button_pick_day_block)

    public override val button_pick_day_theme: String get() =
        EnvironmentImpl.getString(R.string.button_pick_day_theme)

    public override val title_day_themes: String get() = EnvironmentImpl.getString(R.string.title_day_themes)

    public override val title_day_block_no_block: String get() =
        EnvironmentImpl.getString(R.string.title_day_block_no_block)

    /**
     * This is a different resource from title_day_themes above, although the names overlap.
     * Changing one text leaves the other as it is.
     */
    public override val title_day_themes_2: String get() = EnvironmentImpl.getString(R.string.title_day_themes_2)

    public override val title_day_blocks: String get() = EnvironmentImpl.getString(R.string.title_day_blocks)

    public override val button_add_missing_day_block: String get() =
        EnvironmentImpl.getString(R.string.button_add_missing_day_block)

    public override val info_day_block_not_found: String get() =
        EnvironmentImpl.getString(R.string.info_day_block_not_found)

    public override val button_pick_a_month: String get() = EnvironmentImpl.getString(R.string.button_pick_a_month)

    public override val button_pick_a_week: String get() = EnvironmentImpl.getString(R.string.button_pick_a_week)

    public override val guide_backlog: String get() = EnvironmentImpl.getString(R.string.guide_backlog)

    public override val guide_day_theme_3: String get() = EnvironmentImpl.getString(R.string.guide_day_theme_3)

    public override val guide_day_theme_4: String get() = EnvironmentImpl.getString(R.string.guide_day_theme_4)

    public override val info_check_planner_user_guide: String get() =
        EnvironmentImpl.getString(R.string.info_check_planner_user_guide)

    public override val button_go_to_date_or_month: String get() =
        EnvironmentImpl.getString(R.string.button_go_to_date_or_month)

    public override val title_day_type_weekday: String get() =
        EnvironmentImpl.getString(R.string.title_day_type_weekday)

    public override val guide_setup_structure_of_your_days: String get() =
        EnvironmentImpl.getString(R.string.guide_setup_structure_of_your_days)

    public override val title_next_day_of_theme: String get() =
        EnvironmentImpl.getString(R.string.title_next_day_of_theme)

    public override val title_next_day_with_block: String get() =
        EnvironmentImpl.getString(R.string.title_next_day_with_block)

    public override val guide_next_day_of_theme: String get() =
        EnvironmentImpl.getString(R.string.guide_next_day_of_theme)

    public override val guide_next_day_with_block: String get() =
        EnvironmentImpl.getString(R.string.guide_next_day_with_block)

    /**
     * finishing_content is passed as the only argument after the resource id. The resource text alone decides
     * where, or whether, it appears.
     */
    public override fun option_apply_changes_to_theme(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.option_apply_changes_to_theme, finishing_content)

    public override val button_add_other_days: String get() =
        EnvironmentImpl.getString(R.string.button_add_other_days)

    /**
     * The id is a plain string resource, not a plurals resource, so the same text is used whatever
     * size is. Wording for 0 or 1 has to be handled within that text.
     */
    public override fun info_also_apply_changes_to_other_days(size: Int): String =
        EnvironmentImpl.getString(R.string.info_also_apply_changes_to_other_days, size)

    public override val option_save_changes_to_primary_theme: String get() =
        EnvironmentImpl.getString(R.string.option_save_changes_to_primary_theme)

    public override val button_add_theme: String get() = EnvironmentImpl.getString(R.string.button_add_theme)

    public override val planner_mode_day: String get() = EnvironmentImpl.getString(R.string.planner_mode_day)

    public override val planner_mode_week: String get() = EnvironmentImpl.getString(R.string.planner_mode_week)

    public override val planner_mode_month: String get() = EnvironmentImpl.getString(R.string.planner_mode_month)

    public override val info_backlog_targeted_this_week: String get() =
        EnvironmentImpl.getString(R.string.info_backlog_targeted_this_week)

    public override val info_backlog_targeted_this_month: String get() =
        EnvironmentImpl.getString(R.string.info_backlog_targeted_this_month)

    public override val info_no_day_theme: String get() = EnvironmentImpl.getString(R.string.info_no_day_theme)

    public override val block_title_study: String get() = EnvironmentImpl.getString(R.string.block_title_study)

    public override val guide_day_block: String get() = EnvironmentImpl.getString(R.string.guide_day_block)

    /**
     * finishing_content is the only argument after the id. The resource text decides how it is shown in the
     * question.
     */
    public override fun message_ask_to_remove_an_empty_block(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.message_ask_to_remove_an_empty_block, finishing_content)

    public override val button_remove_empty_day_blocks: String get() =
        EnvironmentImpl.getString(R.string.button_remove_empty_day_blocks)

    public override val option_include_backlog: String get() =
        EnvironmentImpl.getString(R.string.option_include_backlog)

    public override val text_input_hint_new_planning_item: String get() =
        EnvironmentImpl.getString(R.string.text_input_hint_new_planning_item)

    public override val guide_block_time_range: String get() =
        EnvironmentImpl.getString(R.string.guide_block_time_range)

    public override val title_day_planner: String get() = EnvironmentImpl.getString(R.string.title_day_planner)

    public override val button_pick_multiple_dates: String get() =
        EnvironmentImpl.getString(R.string.button_pick_multiple_dates)

    public override val info_starting_time_of_day_on_planner: String get() =
        EnvironmentImpl.getString(R.string.info_starting_time_of_day_on_planner)

    public override val button_duplicate_item_to_multiple_days: String get() =
        EnvironmentImpl.getString(R.string.button_duplicate_item_to_multiple_days)

    public override val guide_time_sensitive_blocks: String get() =
        EnvironmentImpl.getString(R.string.guide_time_sensitive_blocks)

    public override val action_disable_completion: String get() =
        EnvironmentImpl.getString(R.string.action_disable_completion)

    public override val action_enable_completion: String get() =
        EnvironmentImpl.getString(R.string.action_enable_completion)

    public override val warning_label: String get() = EnvironmentImpl.getString(R.string.warning_label)

    public override val time_logged_invalid_dates: String get() =
        EnvironmentImpl.getString(R.string.time_logged_invalid_dates)

    public override val action_unskip_dates: String get() = EnvironmentImpl.getString(R.string.action_unskip_dates)

    public override val action_delete_time_entries: String get() =
        EnvironmentImpl.getString(R.string.action_delete_time_entries)

    /**
     * The three time_logged_* members below each take one String argument. They read three
     * separate resources, so changing the wording of one does not change the others.
     */
    public override fun time_logged_skipped_or_outside_range(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.time_logged_skipped_or_outside_range, finishing_content)

    public override fun time_logged_on_skipped_dates(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.time_logged_on_skipped_dates, finishing_content)

    public override fun time_logged_outside_range(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.time_logged_outside_range, finishing_content)

    public override val guide_low_priority_planner_items: String get() =
        EnvironmentImpl.getString(R.string.guide_low_priority_planner_items)

    public override val title_backlog_and_history_items: String get() =
        EnvironmentImpl.getString(R.string.title_backlog_and_history_items)

    public override val date_picker_from_calendar: String get() =
        EnvironmentImpl.getString(R.string.date_picker_from_calendar)

    public override val add_planner_item: String get() = EnvironmentImpl.getString(R.string.add_planner_item)

    public override val planner_items: String get() = EnvironmentImpl.getString(R.string.planner_items)

    public override val planner_item: String get() = EnvironmentImpl.getString(R.string.planner_item)

    public override val planner_item_source: String get() =
        EnvironmentImpl.getString(R.string.planner_item_source)

    public override val mark_all_planner_items_done: String get() =
        EnvironmentImpl.getString(R.string.mark_all_planner_items_done)

    public override val mark_all_planner_items_dismissed: String get() =
        EnvironmentImpl.getString(R.string.mark_all_planner_items_dismissed)

    public override val priorities: String get() = EnvironmentImpl.getString(R.string.priorities)

    public override val no_items_this_week: String get() = EnvironmentImpl.getString(R.string.no_items_this_week)

    public override val view_your_week_overview: String get() =
        EnvironmentImpl.getString(R.string.view_your_week_overview)

    public override val slot_info: String get() = EnvironmentImpl.getString(R.string.slot_info)

    public override val precise_time: String get() = EnvironmentImpl.getString(R.string.precise_time)

    public override val upcoming_planner_items: String get() =
        EnvironmentImpl.getString(R.string.upcoming_planner_items)

    /**
     * size is a count passed to a plain string resource. The text does not switch forms for 0 or
     * 1, so the resource wording has to read correctly for any value.
     */
    public override fun overdue_planner_items_count(size: Int): String =
        EnvironmentImpl.getString(R.string.overdue_planner_items_count, size)

    public override val drag_drop_to_schedule_tip: String get() =
        EnvironmentImpl.getString(R.string.drag_drop_to_schedule_tip)

    public override val planner_not_scheduled_today: String get() =
        EnvironmentImpl.getString(R.string.planner_not_scheduled_today)

    public override val planner_view_task: String get() = EnvironmentImpl.getString(R.string.planner_view_task)

    public override val title_calendar_session_parent: String get() =
        EnvironmentImpl.getString(R.string.title_calendar_session_parent)

    public override val info_calendar_session_no_parent: String get() =
        EnvironmentImpl.getString(R.string.info_calendar_session_no_parent)

    public override val title_event_participants: String get() =
        EnvironmentImpl.getString(R.string.title_event_participants)

    /**
     * As with the other Int members, size goes to a plain string resource, so there is no separate
     * singular form for a count of 1.
     */
    public override fun you_have_x_todos_for_today(size: Int): String =
        EnvironmentImpl.getString(R.string.you_have_x_todos_for_today, size)

    public override val all_day: String get() = EnvironmentImpl.getString(R.string.all_day)

    /**
     * finishing_content is the only argument after the id. The resource decides where it is placed in the
     * notice.
     */
    public override fun notify_scheduled_to_a_specific_time(finishing_content: String): String =
        EnvironmentImpl.getString(R.string.notify_scheduled_to_a_specific_time, finishing_content)

    public override val notify_all_calendar_sessions_are_finished: String get() =
        EnvironmentImpl.getString(R.string.notify_all_calendar_sessions_are_finished)

    /**
     * This is a different resource from getNotify_all_calendar_sessions_are_finished. It takes one
     * String argument, while that one takes none.
     */
    public override fun notify_all_calendar_sessions_are_finished_detailed(finishing_content: String):
            String = EnvironmentImpl.getString(R.string.notify_all_calendar_sessions_are_finished_detailed, finishing_content)

    public override val button_schedule_another_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.button_schedule_another_calendar_session)

    public override val calendar_sessions_short: String get() =
        EnvironmentImpl.getString(R.string.calendar_sessions_short)

    public override val info_no_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.info_no_calendar_session)

    public override val button_add_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.button_add_calendar_session)

    public override val duration_in_minutes: String get() = EnvironmentImpl.getString(R.string.duration_in_minutes)

    public override val feature_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.feature_calendar_session)

    /**
     * This reads a different resource from info_calendar_sessions_count below, even though both
     * take one Int. Keep each call paired with its own id when editing either.
     */
    public override fun info_number_of_sessions(size: Int): String =
        EnvironmentImpl.getString(R.string.info_number_of_sessions, size)

    public override fun info_calendar_sessions_count(size: Int): String =
        EnvironmentImpl.getString(R.string.info_calendar_sessions_count, size)

    public override val title_calendar_sessions: String get() =
        EnvironmentImpl.getString(R.string.title_calendar_sessions)

    public override val title_base_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.title_base_calendar_session)

    public override val title_other_calendar_sessions: String get() =
        EnvironmentImpl.getString(R.string.title_other_calendar_sessions)

    public override val info_after_number_of_days_from_base_calendar_sessions: String get() =
        EnvironmentImpl.getString(R.string.info_after_number_of_days_from_base_calendar_sessions)

    /**
     * This key differs from info_after_number_of_days_from_base_calendar_sessions only by the
     * "at_least" part. Each member is tied to its own resource, so check that the pairing holds
     * when editing either.
     */
    public override val info_at_least_after_number_of_days_from_base_calendar_sessions:
            String get() =
        EnvironmentImpl.getString(R.string.info_at_least_after_number_of_days_from_base_calendar_sessions)

    public override val info_at_least_one_calendar_session_is_required: String get() =
        EnvironmentImpl.getString(R.string.info_at_least_one_calendar_session_is_required)

    public override val title_time_spent: String get() = EnvironmentImpl.getString(R.string.title_time_spent)

    public override val guide_calendar_session_1: String get() =
        EnvironmentImpl.getString(R.string.guide_calendar_session_1)

    public override val guide_calendar_session_2: String get() =
        EnvironmentImpl.getString(R.string.guide_calendar_session_2)

    public override val guide_calendar_session_3: String get() =
        EnvironmentImpl.getString(R.string.guide_calendar_session_3)

    public override val guide_calendar_session_4: String get() =
        EnvironmentImpl.getString(R.string.guide_calendar_session_4)

    public override val title_move_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.title_move_calendar_session)

    public override val title_new_calendar_session: String get() =
        EnvironmentImpl.getString(R.string.title_new_calendar_session)

    public override val title_calendar_session_scheduling_date: String get() =
        EnvironmentImpl.getString(R.string.title_calendar_session_scheduling_date)

    /**
     * Implements Strings by mapping each member to the R.string entry with the same name, looked up
     * through EnvironmentImpl. The class holds no fields, so any instance gives the same results. A
     * member name and its resource name must stay paired. Renaming one side alone points the member at
     * a different entry, and a removed R.string field stops the build.
     */

    /**
     * Each property uses a custom getter rather than an initializer, so the lookup runs on every
     * read and nothing is cached. A stored "= ..." value would be fixed when the instance is built
     * and keep returning that text.
     */
    override val title_unknown_date_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_unknown_date_calendar_sessions)

    override val guide_unknown_date_calendar_sessions get() = EnvironmentImpl.getString(R.string.guide_unknown_date_calendar_sessions)

    override val title_past_unfinished_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_past_unfinished_calendar_sessions)

    override val title_upcoming_session get() = EnvironmentImpl.getString(R.string.title_upcoming_session)

    override val title_upcoming_sessions get() = EnvironmentImpl.getString(R.string.title_upcoming_sessions)

    override val info_no_upcoming_calendar_sessions get() = EnvironmentImpl.getString(R.string.info_no_upcoming_calendar_sessions)

    override val button_add_another_calendar_session get() = EnvironmentImpl.getString(R.string.button_add_another_calendar_session)

    override val title_calendar_sessions_info get() = EnvironmentImpl.getString(R.string.title_calendar_sessions_info)

    /**
     * Function members pass their parameters after the resource id in declaration order. The
     * resource must have a matching number of placeholders in the same order.
     */
    override fun info_session_time_of_day_mismatch_block_not_available(block: String) = EnvironmentImpl.getString(R.string.info_session_time_of_day_mismatch_block_not_available, block)

    /**
     * The name goes first and the theme second. The placeholders in this resource must follow that
     * order.
     */
    override fun info_session_scheduling_date_mismatch_day_of_theme(name: String, theme: String) = EnvironmentImpl.getString(R.string.info_session_scheduling_date_mismatch_day_of_theme, name, theme)

    /**
     * The name goes first and the block second. This mirrors the day-of-theme message, so both
     * resources should keep the same placeholder layout.
     */
    override fun info_session_scheduling_date_mismatch_day_with_block(name: String, block: String) = EnvironmentImpl.getString(R.string.info_session_scheduling_date_mismatch_day_with_block, name, block)

    override val action_find_and_reschedule_to_the_next_valid_date get() = EnvironmentImpl.getString(R.string.action_find_and_reschedule_to_the_next_valid_date)

    override val action_automatically_schedule_to_appropriate_date_when_available get() = EnvironmentImpl.getString(R.string.action_automatically_schedule_to_appropriate_date_when_available)

    override val button_add_duration get() = EnvironmentImpl.getString(R.string.button_add_duration)

    override val duration_starts get() = EnvironmentImpl.getString(R.string.duration_starts)

    override val duration_ends get() = EnvironmentImpl.getString(R.string.duration_ends)

    override val duration_next_day_badge get() = EnvironmentImpl.getString(R.string.duration_next_day_badge)

    override val title_calendar_sessions_of_unknown_dates get() = EnvironmentImpl.getString(R.string.title_calendar_sessions_of_unknown_dates)

    override val guide_auto_add_calendar_session_to_timeline get() = EnvironmentImpl.getString(R.string.guide_auto_add_calendar_session_to_timeline)

    override val guide_anticipating_calendar_session get() = EnvironmentImpl.getString(R.string.guide_anticipating_calendar_session)

    override val title_with_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_with_calendar_sessions)

    override val title_add_from_existing_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_add_from_existing_calendar_sessions)

    override val button_add_from_selected_calendar_sessions get() = EnvironmentImpl.getString(R.string.button_add_from_selected_calendar_sessions)

    override val info_auto_mark_past_low_or_medium_calendar_session_done get() = EnvironmentImpl.getString(R.string.info_auto_mark_past_low_or_medium_calendar_session_done)

    override val feature_draft_calendar_session get() = EnvironmentImpl.getString(R.string.feature_draft_calendar_session)

    override val action_convert_to_a_draft_calendar_session get() = EnvironmentImpl.getString(R.string.action_convert_to_a_draft_calendar_session)

    override val guide_draft_calendar_session get() = EnvironmentImpl.getString(R.string.guide_draft_calendar_session)

    override val input_duration_in_hours get() = EnvironmentImpl.getString(R.string.input_duration_in_hours)

    /**
     * The argument is inserted as given, with no trimming or empty check. An empty string produces
     * the message with a blank where timeSpent goes.
     */
    override fun info_time_spent_on_x(timeSpent: String) = EnvironmentImpl.getString(R.string.info_time_spent_on_x, timeSpent)

    override val title_upcoming_calendar_sessions get() = EnvironmentImpl.getString(R.string.title_upcoming_calendar_sessions)

    override val guide_calendar_session get() = EnvironmentImpl.getString(R.string.guide_calendar_session)

    override val title_new_calendar_session_for_task_or_goal get() = EnvironmentImpl.getString(R.string.title_new_calendar_session_for_task_or_goal)

    /**
     * The count is passed as an Int, so the resource needs an integer placeholder at this
     * position. Zero is passed through unchanged rather than being handled separately.
     */
    override fun info_past_unfinished_calendar_sessions(items_count: Int) = EnvironmentImpl.getString(R.string.info_past_unfinished_calendar_sessions, items_count)

    override val action_reschedule_all get() = EnvironmentImpl.getString(R.string.action_reschedule_all)

    override val guide_move_upcoming_calendar_session_to_this_block get() = EnvironmentImpl.getString(R.string.guide_move_upcoming_calendar_session_to_this_block)

    override val guide_select_past_calendar_sessions_to_duplicate get() = EnvironmentImpl.getString(R.string.guide_select_past_calendar_sessions_to_duplicate)

    override val feature_draft_calendar_sessions get() = EnvironmentImpl.getString(R.string.feature_draft_calendar_sessions)

    override val calendar_session_short get() = EnvironmentImpl.getString(R.string.calendar_session_short)

    override val calendar_session_info get() = EnvironmentImpl.getString(R.string.calendar_session_info)

    override val apply_changes_to_future_instances get() = EnvironmentImpl.getString(R.string.apply_changes_to_future_instances)

    override val does_not_repeat get() = EnvironmentImpl.getString(R.string.does_not_repeat)

    override val repeat_option_daily get() = EnvironmentImpl.getString(R.string.repeat_option_daily)

    override val repeat_option_weekly get() = EnvironmentImpl.getString(R.string.repeat_option_weekly)

    override val repeat_option_monthly get() = EnvironmentImpl.getString(R.string.repeat_option_monthly)

    override val update_schedule get() = EnvironmentImpl.getString(R.string.update_schedule)

    override val everyday get() = EnvironmentImpl.getString(R.string.everyday)

    override val every_week get() = EnvironmentImpl.getString(R.string.every_week)

    override val every_month get() = EnvironmentImpl.getString(R.string.every_month)

    override val set_repeat get() = EnvironmentImpl.getString(R.string.set_repeat)

    override val repeat get() = EnvironmentImpl.getString(R.string.repeat)

    override val schedule_type_days_of_the_week get() = EnvironmentImpl.getString(R.string.schedule_type_days_of_the_week)

    override val end_policy_no_ending get() = EnvironmentImpl.getString(R.string.end_policy_no_ending)

    override val end_policy_number_of_success get() = EnvironmentImpl.getString(R.string.end_policy_number_of_success)

    override val end_policy_by_end_date get() = EnvironmentImpl.getString(R.string.end_policy_by_end_date)

    /**
     * The interval goes in as an Int exactly as received. Zero or negative values are not rejected
     * here, so callers must only pass intervals they want shown.
     */
    override fun every_x_days(days: Int) = EnvironmentImpl.getString(R.string.every_x_days, days)

    override val schedule get() = EnvironmentImpl.getString(R.string.schedule)

    override fun every_x_weeks(weeks: Int) = EnvironmentImpl.getString(R.string.every_x_weeks, weeks)

    override fun every_x_months(months: Int) = EnvironmentImpl.getString(R.string.every_x_months, months)

    override val repeat_every_number_of_weeks get() = EnvironmentImpl.getString(R.string.repeat_every_number_of_weeks)

    override val repeat_every_number_of_months get() = EnvironmentImpl.getString(R.string.repeat_every_number_of_months)

    /**
     * This follows the same Int rule as every_x_days. The resource decides the "or more" wording
     * around the number.
     */
    override fun schedule_every_x_days_or_more(days: Int) = EnvironmentImpl.getString(R.string.schedule_every_x_days_or_more, days)

    override fun schedule_x_times_per_week(times: Int) = EnvironmentImpl.getString(R.string.schedule_x_times_per_week, times)

    override fun schedule_x_times_per_month(times: Int) = EnvironmentImpl.getString(R.string.schedule_x_times_per_month, times)

    override val repeating get() = EnvironmentImpl.getString(R.string.repeating)

    override val scheduler get() = EnvironmentImpl.getString(R.string.scheduler)

    override val action_set_or_edit_repeat get() = EnvironmentImpl.getString(R.string.action_set_or_edit_repeat)

    override val action_set_date_exclusions get() = EnvironmentImpl.getString(R.string.action_set_date_exclusions)

    override val button_view_schedulers get() = EnvironmentImpl.getString(R.string.button_view_schedulers)

    override val button_view_scheduler get() = EnvironmentImpl.getString(R.string.button_view_scheduler)

    override val info_scheduler_next_instance_date get() = EnvironmentImpl.getString(R.string.info_scheduler_next_instance_date)

    override val info_scheduler_next_instance_date_short get() = EnvironmentImpl.getString(R.string.info_scheduler_next_instance_date_short)

    /**
     * The theme text is inserted directly. The "xxx" in the name marks where it appears, and there
     * is no fallback when it is empty.
     */
    override fun scheduling_mode_day_of_theme_xxx(theme: String) = EnvironmentImpl.getString(R.string.scheduling_mode_day_of_theme_xxx, theme)

    override val scheduling_mode_days_of_theme get() = EnvironmentImpl.getString(R.string.scheduling_mode_days_of_theme)

    override fun scheduling_mode_day_with_block_xxx(block: String) = EnvironmentImpl.getString(R.string.scheduling_mode_day_with_block_xxx, block)

    override val scheduling_mode_days_with_block get() = EnvironmentImpl.getString(R.string.scheduling_mode_days_with_block)

    override val guide_scheduler_1 get() = EnvironmentImpl.getString(R.string.guide_scheduler_1)

    override val scheduling_date_type_exact_date get() = EnvironmentImpl.getString(R.string.scheduling_date_type_exact_date)

    override val scheduling_date_type_day_of_theme get() = EnvironmentImpl.getString(R.string.scheduling_date_type_day_of_theme)

    override val scheduling_date_type_day_with_block get() = EnvironmentImpl.getString(R.string.scheduling_date_type_day_with_block)

    override val title_schedulers get() = EnvironmentImpl.getString(R.string.title_schedulers)

    override val title_theme_schedulers get() = EnvironmentImpl.getString(R.string.title_theme_schedulers)

    override val info_no_scheduler_of_this_theme get() = EnvironmentImpl.getString(R.string.info_no_scheduler_of_this_theme)

    override fun info_scheduled_to_day_of_theme(name: String) = EnvironmentImpl.getString(R.string.info_scheduled_to_day_of_theme, name)

    override fun info_scheduled_to_day_with_block(block: String) = EnvironmentImpl.getString(R.string.info_scheduled_to_day_with_block, block)

    override val guide_date_scheduler_1 get() = EnvironmentImpl.getString(R.string.guide_date_scheduler_1)

    override val title_exclusions_exclude_days_of_week get() = EnvironmentImpl.getString(R.string.title_exclusions_exclude_days_of_week)

    override val title_exclusions_exclude_days_of_month get() = EnvironmentImpl.getString(R.string.title_exclusions_exclude_days_of_month)

    override val info_invalid_schedule get() = EnvironmentImpl.getString(R.string.info_invalid_schedule)

    override val title_repeating_item_info get() = EnvironmentImpl.getString(R.string.title_repeating_item_info)

    override val button_schedule_a_custom_instance get() = EnvironmentImpl.getString(R.string.button_schedule_a_custom_instance)

    override val guide_session_schedulers_for_task get() = EnvironmentImpl.getString(R.string.guide_session_schedulers_for_task)

    /**
     * The caller builds the item description, so this layer adds no quoting or formatting of its
     * own.
     */
    override fun info_next_instance_of_something(something: String) = EnvironmentImpl.getString(R.string.info_next_instance_of_something, something)

    override fun repeat_every_day_with_theme(theme: String) = EnvironmentImpl.getString(R.string.repeat_every_day_with_theme, theme)

    override fun repeat_every_day_with_block(block: String) = EnvironmentImpl.getString(R.string.repeat_every_day_with_block, block)

    /**
     * The date arrives as an already formatted String, and no date formatting happens here. The
     * caller's format is what the user sees.
     */
    override fun ask_to_move_date_scheduler_next_instance_date(date: String) = EnvironmentImpl.getString(R.string.ask_to_move_date_scheduler_next_instance_date, date)

    override val ask_stop_schedulers_after_finalization get() = EnvironmentImpl.getString(R.string.ask_stop_schedulers_after_finalization)

    /**
     * This takes the same single date argument as action_duplicate_and_schedule_to. Both resources
     * should keep one placeholder so callers can use them interchangeably.
     */
    override fun action_schedule_to(date: String) = EnvironmentImpl.getString(R.string.action_schedule_to, date)

    override fun action_duplicate_and_schedule_to(date: String) = EnvironmentImpl.getString(R.string.action_duplicate_and_schedule_to, date)

    override val action_reschedule get() = EnvironmentImpl.getString(R.string.action_reschedule)

    override val guide_date_scheduler_exclusions get() = EnvironmentImpl.getString(R.string.guide_date_scheduler_exclusions)

    override val item_type_repeatable get() = EnvironmentImpl.getString(R.string.item_type_repeatable)

    override val repeat_type_days_after_last_start get() = EnvironmentImpl.getString(R.string.repeat_type_days_after_last_start)

    override val repeat_type_days_after_last_end get() = EnvironmentImpl.getString(R.string.repeat_type_days_after_last_end)

    /**
     * The day count is passed as an Int with no range check, like the other days-day repeat messages
     * below.
     */
    override fun repeat_x_days_after_last_start(days: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_after_last_start, days)

    override fun repeat_x_days_after_last_end(days: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_after_last_end, days)

    override fun repeat_x_days_since_start(days: Int) = EnvironmentImpl.getString(R.string.repeat_x_days_since_start, days)

    override val guide_add_more_advanced_scheduling_options_later get() = EnvironmentImpl.getString(R.string.guide_add_more_advanced_scheduling_options_later)

    override val title_day_of_month get() = EnvironmentImpl.getString(R.string.title_day_of_month)

    override val day_of_month_exact get() = EnvironmentImpl.getString(R.string.day_of_month_exact)

    override val day_of_month_last get() = EnvironmentImpl.getString(R.string.day_of_month_last)

    override val last_day get() = EnvironmentImpl.getString(R.string.last_day)

    override val day_of_month_offset get() = EnvironmentImpl.getString(R.string.day_of_month_offset)

    override val day_of_month_with_offset get() = EnvironmentImpl.getString(R.string.day_of_month_with_offset)

    /**
     * start is a caller-supplied label inserted unchanged. The resource supplies the surrounding
     * wording.
     */
    override fun schedule_number_of_days_since_start_of(start: String) = EnvironmentImpl.getString(R.string.schedule_number_of_days_since_start_of, start)

    override val pick_scheduler get() = EnvironmentImpl.getString(R.string.pick_scheduler)

    override val button_skip_date get() = EnvironmentImpl.getString(R.string.button_skip_date)

    override val schedule_option_until_done get() = EnvironmentImpl.getString(R.string.schedule_option_until_done)

    override val repeat_exclusions get() = EnvironmentImpl.getString(R.string.repeat_exclusions)

    override val repeat_option_manually get() = EnvironmentImpl.getString(R.string.repeat_option_manually)

    override val schedule_next_instance_start get() = EnvironmentImpl.getString(R.string.schedule_next_instance_start)

    override val schedule_next_instance_due get() = EnvironmentImpl.getString(R.string.schedule_next_instance_due)

    override val extend_schedule_to_today get() = EnvironmentImpl.getString(R.string.extend_schedule_to_today)

    override val notify_multiple_repeat_rules get() = EnvironmentImpl.getString(R.string.notify_multiple_repeat_rules)

    override val repeat_mode_days_of_month get() = EnvironmentImpl.getString(R.string.repeat_mode_days_of_month)

    /**
     * The arguments reach the resource as parentTitle first, then daysOfPeriod. That is the reverse of the order in the
     * function name, so the resource's placeholders must expect the period text first and the
     * count second. Swapping them here puts the number where the period belongs. For example, parentTitle =
     * "week" and daysOfPeriod = 3 sends ("week", 3).
     */
    override fun x_number_of_days_per_y_period(parentTitle: String, daysOfPeriod: Int) = EnvironmentImpl.getString(R.string.x_number_of_days_per_y_period, parentTitle, daysOfPeriod)

    // Overrides that return localized strings, each looked up from EnvironmentImpl by its resource id,
    // with formatting arguments where needed.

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

    // Localized text for habits, reminders, timers and trackers, read from string resources.

    /**
     * Each property is a getter with no backing field, so every read calls
     * EnvironmentImpl.getString again and nothing is cached in this class. A value read once and
     * kept by a caller will not follow later changes to what EnvironmentImpl returns. Each
     * R.string reference must exist as a resource, or the file does not compile.
     */
    override val habit_linked_collections_help: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_collections_help)

    override val habit_linked_item_archived: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_item_archived)

    override val habit_linked_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_linked_subtask)

    /**
     * The caller builds the text that goes into the resource, and it is passed on unchanged. This
     * class never checks, trims or formats it, so an empty string goes in as empty text.
     */
    override fun habit_linked_to_task_x(task: String): String {
        return EnvironmentImpl.getString(R.string.habit_linked_to_task_x, task)
    }

    /**
     * Same contract as habit_linked_to_task_x: one ready-made String is passed as the single
     * argument, with no check that the resource has a slot for it.
     */
    override fun habit_linked_x(title: String): String {
        return EnvironmentImpl.getString(R.string.habit_linked_x, title)
    }

    override val habit_next_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_next_subtask)

    override val habit_no_actions: String
        get() = EnvironmentImpl.getString(R.string.habit_no_actions)

    override val habit_no_available_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_no_available_subtasks)

    override val habit_no_collections_found: String
        get() = EnvironmentImpl.getString(R.string.habit_no_collections_found)

    override val habit_no_linked_collections_notice: String
        get() = EnvironmentImpl.getString(R.string.habit_no_linked_collections_notice)

    override val habit_not_found: String
        get() = EnvironmentImpl.getString(R.string.habit_not_found)

    override val habit_not_selected: String
        get() = EnvironmentImpl.getString(R.string.habit_not_selected)

    override val habit_pick_a_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_a_collection)

    override val habit_pick_a_variant: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_a_variant)

    override val habit_pick_at_completion: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_at_completion)

    override val habit_pick_from_a_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_from_a_collection)

    /**
     * The caller supplies the text for the "x" in the key name. No lookup or escaping happens here
     * before it is handed to getString.
     */
    override fun habit_pick_from_x(source: String): String {
        return EnvironmentImpl.getString(R.string.habit_pick_from_x, source)
    }

    override val habit_pick_items_from_this_collection: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_items_from_this_collection)

    override val habit_pick_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_pick_subtasks)

    override val habit_repeats: String
        get() = EnvironmentImpl.getString(R.string.habit_repeats)

    override val habit_same_every_day: String
        get() = EnvironmentImpl.getString(R.string.habit_same_every_day)

    override val habit_scheduler_needs_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_scheduler_needs_subtask)

    override val habit_schedulers_help: String
        get() = EnvironmentImpl.getString(R.string.habit_schedulers_help)

    override val habit_scope_to_section: String
        get() = EnvironmentImpl.getString(R.string.habit_scope_to_section)

    override val habit_select_via_edit_details: String
        get() = EnvironmentImpl.getString(R.string.habit_select_via_edit_details)

    override val habit_set_title: String
        get() = EnvironmentImpl.getString(R.string.habit_set_title)

    override val habit_show_weekday_labels: String
        get() = EnvironmentImpl.getString(R.string.habit_show_weekday_labels)

    /**
     * The count is passed as an Int and goes through getString, not a plural lookup, so 1 and 50
     * are placed into the same resource text. Any singular or plural wording has to come from the
     * resource itself.
     */
    override fun habit_showing_first_x_records(count: Int): String {
        return EnvironmentImpl.getString(R.string.habit_showing_first_x_records, count)
    }

    override val habit_simple: String
        get() = EnvironmentImpl.getString(R.string.habit_simple)

    override val habit_simple_description: String
        get() = EnvironmentImpl.getString(R.string.habit_simple_description)

    override val habit_simple_examples: String
        get() = EnvironmentImpl.getString(R.string.habit_simple_examples)

    /**
     * The slot number is handed over as given. No range check or offset is applied here, so 0 or a
     * negative value reaches the text unchanged.
     */
    override fun habit_slot_x(slot: Int): String {
        return EnvironmentImpl.getString(R.string.habit_slot_x, slot)
    }

    override val habit_subtask_binding: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_binding)

    override val habit_subtask_in_scheduler_notice: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_in_scheduler_notice)

    override val habit_subtask_rotation: String
        get() = EnvironmentImpl.getString(R.string.habit_subtask_rotation)

    override val habit_subtasks_help: String
        get() = EnvironmentImpl.getString(R.string.habit_subtasks_help)

    override val habit_switch_to_this_next: String
        get() = EnvironmentImpl.getString(R.string.habit_switch_to_this_next)

    override val habit_tap_add_from_collection_hint: String
        get() = EnvironmentImpl.getString(R.string.habit_tap_add_from_collection_hint)

    override val habit_title_inherit_from_linked_subtask: String
        get() = EnvironmentImpl.getString(R.string.habit_title_inherit_from_linked_subtask)

    override val habit_title_inherit_from_linked_subtask_or_habit: String
        get() = EnvironmentImpl.getString(R.string.habit_title_inherit_from_linked_subtask_or_habit)

    override val habit_type_new_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_type_new_subtasks)

    override val habit_unsupported_variant: String
        get() = EnvironmentImpl.getString(R.string.habit_unsupported_variant)

    override val habit_varies_by_day: String
        get() = EnvironmentImpl.getString(R.string.habit_varies_by_day)

    override val habit_what_type_of_habit: String
        get() = EnvironmentImpl.getString(R.string.habit_what_type_of_habit)

    override val habit_when_completed: String
        get() = EnvironmentImpl.getString(R.string.habit_when_completed)

    override val habit_with_subtasks: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks)

    override val habit_with_subtasks_description: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks_description)

    override val habit_with_subtasks_examples: String
        get() = EnvironmentImpl.getString(R.string.habit_with_subtasks_examples)

    override val title_reminder_scheduler: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_scheduler)

    override val title_reminder_info: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_info)

    override val notification_channel_reminder: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_reminder)

    override val notification_channel_daily_reminder: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_daily_reminder)

    override val reminder: String
        get() = EnvironmentImpl.getString(R.string.reminder)

    override val set_reminder: String
        get() = EnvironmentImpl.getString(R.string.set_reminder)

    override val reminders: String
        get() = EnvironmentImpl.getString(R.string.reminders)

    /**
     * Unlike the numeric reminder functions, this one takes the time already rendered as a String.
     * Units and rounding are decided by the caller.
     */
    override fun reminder_is_set_to_xx(timeDiff: String): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_xx, timeDiff)
    }

    override val no_reminder: String
        get() = EnvironmentImpl.getString(R.string.no_reminder)

    /**
     * Hours are passed straight through with no clamping or conversion. A value of 0 or a negative
     * number ends up in the text as it is.
     */
    override fun reminder_time_x_hours_before(hours: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_hours_before, hours)
    }

    /**
     * Minutes are not normalised into hours here. 90 is passed as 90 and not as 1 and 30; the
     * two-unit forms below are separate functions.
     */
    override fun reminder_time_x_minutes_before(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_minutes_before, minutes)
    }

    /**
     * Days go through getString with no plural choice, so 1 and 3 share one resource text.
     */
    override fun reminder_time_x_days_before(days: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_days_before, days)
    }

    override val add_reminder: String
        get() = EnvironmentImpl.getString(R.string.add_reminder)

    override val set_reminder_days_before: String
        get() = EnvironmentImpl.getString(R.string.set_reminder_days_before)

    override val reminder_time_on_time: String
        get() = EnvironmentImpl.getString(R.string.reminder_time_on_time)

    /**
     * The remaining time comes in as one preformatted String, so this function has no say in the
     * unit or precision shown.
     */
    override fun notification_content_x_until_start(startingPrepositionalPhrase: String): String {
        return EnvironmentImpl.getString(R.string.notification_content_x_until_start, startingPrepositionalPhrase)
    }

    override val daily_reminder_time: String
        get() = EnvironmentImpl.getString(R.string.daily_reminder_time)

    override val snooze: String
        get() = EnvironmentImpl.getString(R.string.snooze)

    override val clear_snooze: String
        get() = EnvironmentImpl.getString(R.string.clear_snooze)

    override val update_snooze: String
        get() = EnvironmentImpl.getString(R.string.update_snooze)

    /**
     * Arguments are passed in parameter order, hours first, then minutes. The first format
     * argument of the resource therefore receives the hours. Swapping the call order would put 30
     * where 2 belongs for 2 h 30 min.
     */
    override fun reminder_is_set_to_x_hours_x_minutes(hours: Int, minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_x_hours_x_minutes, hours, minutes)
    }

    /**
     * Days are the first argument and hours the second. For 1 day and 6 hours, the call is (1, 6).
     */
    override fun reminder_is_set_to_x_days_x_hours(days: Int, hours: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_is_set_to_x_days_x_hours, days, hours)
    }

    override val one_day_before: String
        get() = EnvironmentImpl.getString(R.string.one_day_before)

    override val one_hour_before: String
        get() = EnvironmentImpl.getString(R.string.one_hour_before)

    /**
     * The argument order matches reminder_is_set_to_x_hours_x_minutes, hours before minutes. For 1
     * h 15 min before, the call is (1, 15).
     */
    override fun reminder_time_x_hours_y_minutes_before(hours: Int, minutes: Int): String {
        return EnvironmentImpl.getString(R.string.reminder_time_x_hours_y_minutes_before, hours, minutes)
    }

    override val before_due_time: String
        get() = EnvironmentImpl.getString(R.string.before_due_time)

    override val snoozed: String
        get() = EnvironmentImpl.getString(R.string.snoozed)

    override val title_reminder_times: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_times)

    override val title_reminder_schedulers: String
        get() = EnvironmentImpl.getString(R.string.title_reminder_schedulers)

    /**
     * The caller passes the offset as text. This class adds no unit and does not check that it is
     * non-empty.
     */
    override fun reminder_time_before_due_time(time: String): String {
        return EnvironmentImpl.getString(R.string.reminder_time_before_due_time, time)
    }

    override val config_reminder_completable: String
        get() = EnvironmentImpl.getString(R.string.config_reminder_completable)

    override val regular_reminder: String
        get() = EnvironmentImpl.getString(R.string.regular_reminder)

    override val hint_reminder_minutes_before: String
        get() = EnvironmentImpl.getString(R.string.hint_reminder_minutes_before)

    override val notification_channel_ongoing_timer: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_ongoing_timer)

    override val paused: String
        get() = EnvironmentImpl.getString(R.string.paused)

    override val stop: String
        get() = EnvironmentImpl.getString(R.string.stop)

    override val stop_all: String
        get() = EnvironmentImpl.getString(R.string.stop_all)

    override val pause: String
        get() = EnvironmentImpl.getString(R.string.pause)

    override val resume: String
        get() = EnvironmentImpl.getString(R.string.resume)

    /**
     * The session length in minutes is inserted as given. A 25-minute session passes 25, and no
     * conversion to hours happens even for large values.
     */
    override fun xxx_minutes_timer_session_done(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.xxx_minutes_timer_session_done, minutes)
    }

    override val timer_notify_break_time_arrival: String
        get() = EnvironmentImpl.getString(R.string.timer_notify_break_time_arrival)

    override val timer_notify_break_time_over: String
        get() = EnvironmentImpl.getString(R.string.timer_notify_break_time_over)

    override val button_timer_break: String
        get() = EnvironmentImpl.getString(R.string.button_timer_break)

    override val button_timer_start: String
        get() = EnvironmentImpl.getString(R.string.button_timer_start)

    override val button_timer_start_medium: String
        get() = EnvironmentImpl.getString(R.string.button_timer_start_medium)

    override val button_timer_stop: String
        get() = EnvironmentImpl.getString(R.string.button_timer_stop)

    override val button_timer_pause: String
        get() = EnvironmentImpl.getString(R.string.button_timer_pause)

    /**
     * The extra minutes are passed unchanged with no plural handling, so 1 and 5 share one
     * resource text.
     */
    override fun button_timer_xxx_more_minutes(minutes: Int): String {
        return EnvironmentImpl.getString(R.string.button_timer_xxx_more_minutes, minutes)
    }

    override val button_timer_select_in_timer: String
        get() = EnvironmentImpl.getString(R.string.button_timer_select_in_timer)

    override val button_show_timer: String
        get() = EnvironmentImpl.getString(R.string.button_show_timer)

    override val title_timer_preferences: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences)

    override val title_timer_preferences_execution_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences_execution_length)

    override val info_timer_preferences_execution_length_unlimited: String
        get() = EnvironmentImpl.getString(R.string.info_timer_preferences_execution_length_unlimited)

    override val title_timer_preferences_break_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_preferences_break_length)

    override val button_config_timer: String
        get() = EnvironmentImpl.getString(R.string.button_config_timer)

    override val title_timer_config_default_execution_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_config_default_execution_length)

    override val title_timer_config_default_break_length: String
        get() = EnvironmentImpl.getString(R.string.title_timer_config_default_break_length)

    override val guide_timer_preferences: String
        get() = EnvironmentImpl.getString(R.string.guide_timer_preferences)

    override val timer_state_break: String
        get() = EnvironmentImpl.getString(R.string.timer_state_break)

    override val button_timer_switch_target: String
        get() = EnvironmentImpl.getString(R.string.button_timer_switch_target)

    override val button_timer_switch_target_2: String
        get() = EnvironmentImpl.getString(R.string.button_timer_switch_target_2)

    override val button_timer_replace_target: String
        get() = EnvironmentImpl.getString(R.string.button_timer_replace_target)

    override val button_timer_take_break: String
        get() = EnvironmentImpl.getString(R.string.button_timer_take_break)

    override val button_timer_clear_break_time_limit: String
        get() = EnvironmentImpl.getString(R.string.button_timer_clear_break_time_limit)

    override val button_timer_clear_execution_time_limit: String
        get() = EnvironmentImpl.getString(R.string.button_timer_clear_execution_time_limit)

    override val button_timer_close: String
        get() = EnvironmentImpl.getString(R.string.button_timer_close)

    override val notify_started_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_started_timer)

    override val notify_paused_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_paused_timer)

    override val notify_resumed_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_resumed_timer)

    override val notify_stopped_timer: String
        get() = EnvironmentImpl.getString(R.string.notify_stopped_timer)

    override val timer_state_break_time: String
        get() = EnvironmentImpl.getString(R.string.timer_state_break_time)

    override val notify_started_timer_break: String
        get() = EnvironmentImpl.getString(R.string.notify_started_timer_break)

    override val timer_state_executing: String
        get() = EnvironmentImpl.getString(R.string.timer_state_executing)

    /**
     * The remaining time arrives as a ready String. Negative or overrun durations are handled, if
     * at all, by whoever builds it.
     */
    override fun info_remaining_time(remaining_time: String): String {
        return EnvironmentImpl.getString(R.string.info_remaining_time, remaining_time)
    }

    override val timer_edit_starting_time: String
        get() = EnvironmentImpl.getString(R.string.timer_edit_starting_time)

    override val ready_to_start: String
        get() = EnvironmentImpl.getString(R.string.ready_to_start)

    override val minutes_passed: String
        get() = EnvironmentImpl.getString(R.string.minutes_passed)

    override val minutes_remaining: String
        get() = EnvironmentImpl.getString(R.string.minutes_remaining)

    override val timer_state_running: String
        get() = EnvironmentImpl.getString(R.string.timer_state_running)

    override val timer_state_ready: String
        get() = EnvironmentImpl.getString(R.string.timer_state_ready)

    override val timer_state_active: String
        get() = EnvironmentImpl.getString(R.string.timer_state_active)

    override val timer_state_paused: String
        get() = EnvironmentImpl.getString(R.string.timer_state_paused)

    override val time_exceeded: String
        get() = EnvironmentImpl.getString(R.string.time_exceeded)

    override val on_break: String
        get() = EnvironmentImpl.getString(R.string.on_break)

    override val tracker: String
        get() = EnvironmentImpl.getString(R.string.tracker)

    override val connected_tracker: String
        get() = EnvironmentImpl.getString(R.string.connected_tracker)

    override val add_connected_tracker: String
        get() = EnvironmentImpl.getString(R.string.add_connected_tracker)

    override val trackers: String
        get() = EnvironmentImpl.getString(R.string.trackers)

    override val add_new_record: String
        get() = EnvironmentImpl.getString(R.string.add_new_record)

    override val added_tracking_record: String
        get() = EnvironmentImpl.getString(R.string.added_tracking_record)

    override val add_new_tracker: String
        get() = EnvironmentImpl.getString(R.string.add_new_tracker)

    override val add_input_field: String
        get() = EnvironmentImpl.getString(R.string.add_input_field)

    override val input_method_keyboard: String
        get() = EnvironmentImpl.getString(R.string.input_method_keyboard)

    /**
     * Every member here is a computed getter or function, so each read calls EnvironmentImpl.getString
     * again and this class stores no text. Each member name matches its R.string key exactly. R.string
     * entries are compile-time references, so removing or renaming a resource fails the build. A key
     * pointing at the wrong resource would still compile, though, and quietly return another text
     * under the right name.
     */

    /**
     * Plain properties use the single-argument getString, so their resource text is returned with
     * no formatting arguments supplied.
     */
    override val input_method_slider: String
        get() = EnvironmentImpl.getString(R.string.input_method_slider)

    override val input_method_dropdown: String
        get() = EnvironmentImpl.getString(R.string.input_method_dropdown)

    override val checkbox_state_checked: String
        get() = EnvironmentImpl.getString(R.string.checkbox_state_checked)

    override val checkbox_state_not_checked: String
        get() = EnvironmentImpl.getString(R.string.checkbox_state_not_checked)

    override val percentage: String
        get() = EnvironmentImpl.getString(R.string.percentage)

    override val input: String
        get() = EnvironmentImpl.getString(R.string.input)

    override val sum: String
        get() = EnvironmentImpl.getString(R.string.sum)

    override val average: String
        get() = EnvironmentImpl.getString(R.string.average)

    override val create_new_record: String
        get() = EnvironmentImpl.getString(R.string.create_new_record)

    override val input_type_text: String
        get() = EnvironmentImpl.getString(R.string.input_type_text)

    override val input_type_quantity: String
        get() = EnvironmentImpl.getString(R.string.input_type_quantity)

    override val input_type_selection: String
        get() = EnvironmentImpl.getString(R.string.input_type_selection)

    override val input_type_checklist: String
        get() = EnvironmentImpl.getString(R.string.input_type_checklist)

    override val input_type_checkbox: String
        get() = EnvironmentImpl.getString(R.string.input_type_checkbox)

    override val input_method: String
        get() = EnvironmentImpl.getString(R.string.input_method)

    override val measure_unit: String
        get() = EnvironmentImpl.getString(R.string.measure_unit)

    override val measure_units: String
        get() = EnvironmentImpl.getString(R.string.measure_units)

    /**
     * Members that take list pass the whole of it as one formatting argument. A caller with
     * several values has to join them into this one string first, because there is no second
     * argument to fill.
     */
    override fun options_list(list: String): String {
        return EnvironmentImpl.getString(R.string.options_list, list)
    }

    override val tracking_record: String
        get() = EnvironmentImpl.getString(R.string.tracking_record)

    override val tracking_records: String
        get() = EnvironmentImpl.getString(R.string.tracking_records)

    /**
     * sum_of and sum_result both format the same content argument, but they read different resources.
     * Swapping them changes the wording shown, not the value.
     */
    override fun sum_of(content: String): String {
        return EnvironmentImpl.getString(R.string.sum_of, content)
    }

    override fun average_of(content: String): String {
        return EnvironmentImpl.getString(R.string.average_of, content)
    }

    /**
     * The *_result functions and the *_of / *_of_x functions are separate keys for the same
     * statistic. Each one needs its own resource with a slot for result.
     */
    override fun sum_result(result: String): String {
        return EnvironmentImpl.getString(R.string.sum_result, result)
    }

    override fun average_result(result: String): String {
        return EnvironmentImpl.getString(R.string.average_result, result)
    }

    override fun max_result(result: String): String {
        return EnvironmentImpl.getString(R.string.max_result, result)
    }

    override fun min_result(result: String): String {
        return EnvironmentImpl.getString(R.string.min_result, result)
    }

    override fun latest_result(result: String): String {
        return EnvironmentImpl.getString(R.string.latest_result, result)
    }

    override val not_enough_data: String
        get() = EnvironmentImpl.getString(R.string.not_enough_data)

    override val bar_chart: String
        get() = EnvironmentImpl.getString(R.string.bar_chart)

    override val pie_chart: String
        get() = EnvironmentImpl.getString(R.string.pie_chart)

    override val line_chart: String
        get() = EnvironmentImpl.getString(R.string.line_chart)

    override val statistic_type_sum: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_sum)

    override val statistic_type_max: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_max)

    override val statistic_type_min: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_min)

    override val statistic_type_latest: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_latest)

    override val statistic_type_average: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_average)

    override val pick_tracker_input_field: String
        get() = EnvironmentImpl.getString(R.string.pick_tracker_input_field)

    /**
     * measure_unit_conversion_rate receives the rate already rendered as text. Any number
     * formatting or rounding has to happen before the call.
     */
    override fun measure_unit_conversion_rate(value: String): String {
        return EnvironmentImpl.getString(R.string.measure_unit_conversion_rate, value)
    }

    override val unit_category_count: String
        get() = EnvironmentImpl.getString(R.string.unit_category_count)

    override val unit_category_mass: String
        get() = EnvironmentImpl.getString(R.string.unit_category_mass)

    override val unit_category_volume: String
        get() = EnvironmentImpl.getString(R.string.unit_category_volume)

    override val unit_category_length: String
        get() = EnvironmentImpl.getString(R.string.unit_category_length)

    override val unit_category_duration: String
        get() = EnvironmentImpl.getString(R.string.unit_category_duration)

    override val unit_category_currency: String
        get() = EnvironmentImpl.getString(R.string.unit_category_currency)

    /**
     * max_of_x, min_of_x and latest_of_x take content like the *_result functions. They are still
     * distinct resources and must not be merged with them.
     */
    override fun max_of_x(content: String): String {
        return EnvironmentImpl.getString(R.string.max_of_x, content)
    }

    override fun min_of_x(content: String): String {
        return EnvironmentImpl.getString(R.string.min_of_x, content)
    }

    override fun latest_of_x(someBody: String): String {
        return EnvironmentImpl.getString(R.string.latest_of_x, someBody)
    }

    override val add_tracking_record: String
        get() = EnvironmentImpl.getString(R.string.add_tracking_record)

    override val input_type_text_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_text_description)

    override val input_type_checkbox_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_checkbox_description)

    override val input_type_media_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_media_description)

    /**
     * The _description_2 suffix is part of the resource name. The member and the key must keep
     * that suffix together.
     */
    override val input_type_quantity_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_quantity_description_2)

    override val input_type_selection_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_selection_description_2)

    override val input_type_checklist_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_checklist_description_2)

    override val upgrade_to_premium_to_have_unlimited_number_of_charts: String
        get() = EnvironmentImpl.getString(R.string.upgrade_to_premium_to_have_unlimited_number_of_charts)

    override val min: String
        get() = EnvironmentImpl.getString(R.string.min)

    override val max: String
        get() = EnvironmentImpl.getString(R.string.max)

    /**
     * This message and the next describe one rule seen from the two fields. The rule is that min
     * must stay strictly below max, so equal values are rejected as well.
     */
    override val error_min_cant_be_equal_or_larger_than_max: String
        get() = EnvironmentImpl.getString(R.string.error_min_cant_be_equal_or_larger_than_max)

    /**
     * This is the counterpart of the message above, for when the max field is the one being
     * edited.
     */
    override val error_max_cant_be_equal_or_less_than_min: String
        get() = EnvironmentImpl.getString(R.string.error_max_cant_be_equal_or_less_than_min)

    override val quantity_ranges: String
        get() = EnvironmentImpl.getString(R.string.quantity_ranges)

    /**
     * range_to and range_exclusive are separate fragments. They are read on their own, so a range
     * label is put together by the caller from pieces.
     */
    override val range_to: String
        get() = EnvironmentImpl.getString(R.string.range_to)

    override val range_exclusive: String
        get() = EnvironmentImpl.getString(R.string.range_exclusive)

    override val button_add_range: String
        get() = EnvironmentImpl.getString(R.string.button_add_range)

    override val button_add_option: String
        get() = EnvironmentImpl.getString(R.string.button_add_option)

    override val min_value: String
        get() = EnvironmentImpl.getString(R.string.min_value)

    override val max_value: String
        get() = EnvironmentImpl.getString(R.string.max_value)

    override val slider_step_value: String
        get() = EnvironmentImpl.getString(R.string.slider_step_value)

    override val add_chart_series: String
        get() = EnvironmentImpl.getString(R.string.add_chart_series)

    /**
     * add_chart_series_short is a separate resource from add_chart_series, so the two texts can
     * differ in more than length.
     */
    override val add_chart_series_short: String
        get() = EnvironmentImpl.getString(R.string.add_chart_series_short)

    override val tracker_chart_series_type_single_quantity_or_selection_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_single_quantity_or_selection_field)

    override val tracker_chart_series_type_sum_quantity_fields: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_sum_quantity_fields)

    override val tracker_chart_series_type_checklist_option: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_checklist_option)

    override val tracker_chart_series_no_quantity_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_no_quantity_field)

    override val tracker_chart_series_set_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_set_field)

    override val notify_quantity_fields_must_have_the_same_base_unit: String
        get() = EnvironmentImpl.getString(R.string.notify_quantity_fields_must_have_the_same_base_unit)

    override val method_of_calculating_value_for_a_range: String
        get() = EnvironmentImpl.getString(R.string.method_of_calculating_value_for_a_range)

    override val calculating_method_latest: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_latest)

    override val calculating_method_all: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_all)

    override val calculating_method_most_selected: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_most_selected)

    override val progressive_toggle_for_line_chart: String
        get() = EnvironmentImpl.getString(R.string.progressive_toggle_for_line_chart)

    override val tracker_selection_field_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_selection_field_list_empty)

    override val tracker_input_field_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_input_field_list_empty)

    override val tracker_checklist_option_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_checklist_option_list_empty)

    override val calendar_chart: String
        get() = EnvironmentImpl.getString(R.string.calendar_chart)

    override val explain_tracker: String
        get() = EnvironmentImpl.getString(R.string.explain_tracker)

    override val button_add_chart: String
        get() = EnvironmentImpl.getString(R.string.button_add_chart)

    override val info_options_list_is_empty: String
        get() = EnvironmentImpl.getString(R.string.info_options_list_is_empty)

    override val title_tracking_input_field: String
        get() = EnvironmentImpl.getString(R.string.title_tracking_input_field)

    override val title_charts: String
        get() = EnvironmentImpl.getString(R.string.title_charts)

    override val title_chart: String
        get() = EnvironmentImpl.getString(R.string.title_chart)

    override val title_chart_series: String
        get() = EnvironmentImpl.getString(R.string.title_chart_series)

    override val title_pie_chart_sections: String
        get() = EnvironmentImpl.getString(R.string.title_pie_chart_sections)

    override val button_view_tracking_records: String
        get() = EnvironmentImpl.getString(R.string.button_view_tracking_records)

    override val button_view_data_on_table: String
        get() = EnvironmentImpl.getString(R.string.button_view_data_on_table)

    override val info_delete_tracker_tracking_field: String
        get() = EnvironmentImpl.getString(R.string.info_delete_tracker_tracking_field)

    override val title_tracker_input_fields: String
        get() = EnvironmentImpl.getString(R.string.title_tracker_input_fields)

    override val notify_delete_tracker_section: String
        get() = EnvironmentImpl.getString(R.string.notify_delete_tracker_section)

    override val guide_organizer_of_tracking_field: String
        get() = EnvironmentImpl.getString(R.string.guide_organizer_of_tracking_field)

    override val guide_table_view_for_tracker_data: String
        get() = EnvironmentImpl.getString(R.string.guide_table_view_for_tracker_data)

    override val button_reorder_columns_of_table_view: String
        get() = EnvironmentImpl.getString(R.string.button_reorder_columns_of_table_view)

    /**
     * The measure_unit_* members come in pairs: a full name, then a _short form under its own key.
     * Callers choose which one to read.
     */
    override val measure_unit_percent: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_percent)

    override val measure_unit_count_times: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_times)

    /**
     * measure_unit_count_times_short and the next entry, measure_unit_count_time_short, differ
     * only by the trailing s. Each has its own resource, so plural and singular short forms are
     * kept apart.
     */
    override val measure_unit_count_times_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_times_short)

    override val measure_unit_count_time_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_time_short)

    override val measure_unit_count_dozen: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_dozen)

    override val measure_unit_count_dozen_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_dozen_short)

    override val measure_unit_kilogram: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilogram)

    override val measure_unit_kilogram_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilogram_short)

    override val measure_unit_milligram: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milligram)

    override val measure_unit_milligram_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milligram_short)

    /**
     * The mass unit pound and the currency pound have separate keys, measure_unit_mass_pound and
     * measure_unit_currency_pound. Each can carry its own text even where the word is the same.
     */
    override val measure_unit_mass_pound: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mass_pound)

    override val measure_unit_mass_pound_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mass_pound_short)

    override val measure_unit_ounce: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_ounce)

    override val measure_unit_ounce_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_ounce_short)

    override val measure_unit_liter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_liter)

    override val measure_unit_liter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_liter_short)

    override val measure_unit_milliliter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milliliter)

    override val measure_unit_milliliter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milliliter_short)

    override val measure_unit_meter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_meter)

    override val measure_unit_meter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_meter_short)

    override val measure_unit_centimeter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_centimeter)

    override val measure_unit_centimeter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_centimeter_short)

    override val measure_unit_kilometer: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilometer)

    override val measure_unit_kilometer_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilometer_short)

    override val measure_unit_inch: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_inch)

    override val measure_unit_inch_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_inch_short)

    override val measure_unit_foot: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_foot)

    override val measure_unit_foot_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_foot_short)

    override val measure_unit_mile: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mile)

    override val measure_unit_mile_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mile_short)

    override val measure_unit_second: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_second)

    override val measure_unit_second_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_second_short)

    override val measure_unit_hour: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_hour)

    override val measure_unit_hour_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_hour_short)

    override val measure_unit_minute: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_minute)

    override val measure_unit_minute_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_minute_short)

    override val measure_unit_day: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_day)

    override val measure_unit_day_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_day_short)

    /**
     * measure_unit_dollar and measure_unit_euro have no _short entry in this class. A caller
     * wanting a short form for them gets nothing here to read.
     */
    override val measure_unit_dollar: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_dollar)

    override val measure_unit_euro: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_euro)

    /**
     * The currency pound does have a _short entry, unlike dollar and euro just above.
     */
    override val measure_unit_currency_pound: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_currency_pound)

    override val measure_unit_currency_pound_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_currency_pound_short)

    /**
     * measure_unit_unit is a key of its own, separate from every measure_unit_count_* entry.
     */
    override val measure_unit_unit: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_unit)

    /**
     * Each member pairs one Strings member with the R.string entry of the same name. No result is
     * stored, so every read performs a fresh EnvironmentImpl.getString lookup and repeated reads can
     * differ if the resources it resolves against change between reads. Adding or renaming a member
     * needs a matching Strings member, because each is an override, and a matching R.string entry, or
     * the file does not compile.
     */

    override val measure_unit_unit_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_unit_short)

    override val primary_kpis: String
        get() = EnvironmentImpl.getString(R.string.primary_kpis)

    override val other_kpis: String
        get() = EnvironmentImpl.getString(R.string.other_kpis)

    override val feature_unlimited_kpis: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_kpis)

    override val title_kpi_source: String
        get() = EnvironmentImpl.getString(R.string.title_kpi_source)

    override val title_kpi_type: String
        get() = EnvironmentImpl.getString(R.string.title_kpi_type)

    override val kpi_type_day_check: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_day_check)

    override val kpi_type_quantity_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_quantity_field_value)

    override val kpi_type_selection_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_selection_field_value)

    override val kpi_type_valid_quantity_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_valid_quantity_field_value_count)

    override val kpi_type_valid_selection_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_valid_selection_field_value_count)

    override val kpi_type_checkbox_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_checkbox_field_value_count)

    override val kpi_type_checklist_item_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_checklist_item_value_count)

    override val kpi_type_number_of_days_maintaining_quantity_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_quantity_field_value)

    override val kpi_type_number_of_days_maintaining_selection_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_selection_field_value)

    override val kpi_type_number_of_days_maintaining_checkbox_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_checkbox_field_value)

    override val kpi_type_number_of_days_maintaining_checklist_option_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_checklist_option_value)

    override val kpi: String
        get() = EnvironmentImpl.getString(R.string.kpi)

    override val kpi_starting_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_starting_value)

    override val kpi_target_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_value)

    override val kpi_current_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_current_value)

    override val kpi_target_number_of_days: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_number_of_days)

    override val kpi_target_option: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_option)

    override val guide_kpi_habit_streak: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_habit_streak)

    override val guide_kpi_value_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_value_count)

    override val guide_kpi_checkbox_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checkbox_count)

    override val guide_kpi_checklist_option: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checklist_option)

    override val guide_kpi_elapsing_days_since_start: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_elapsing_days_since_start)

    override val guide_kpi_elapsing_days_maintaining_a_value: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_elapsing_days_maintaining_a_value)

    override val guide_kpi_tracking_value: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_tracking_value)

    override val guide_kpi_day_check: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_day_check)

    override val guide_kpi_checkbox: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checkbox)

    override val guide_kpi_checklist: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checklist)

    override val guide_kpi_entry_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_entry_count)

    override val guide_kpi_entry_streak: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_entry_streak)

    override val guide_kpi_time_spent_on_objective: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_objective)

    override val guide_kpi_time_spent_on_blocks: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_blocks)

    override val option_latest_value_only: String
        get() = EnvironmentImpl.getString(R.string.option_latest_value_only)

    override val info_no_valid_input_field: String
        get() = EnvironmentImpl.getString(R.string.info_no_valid_input_field)

    override val kpi_type_elapsing_days: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_elapsing_days)

    override val title_kpis: String
        get() = EnvironmentImpl.getString(R.string.title_kpis)

    override val guide_kpi_time_spent_on_sessions_of_organizers: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_sessions_of_organizers)

    override val feature_unlimited_tracker_charts: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_tracker_charts)

    override val kpi_type_added_items: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_added_items)

    override val tracker_initial_item_count: String
        get() = EnvironmentImpl.getString(R.string.tracker_initial_item_count)

    override val tracker_max_item_count: String
        get() = EnvironmentImpl.getString(R.string.tracker_max_item_count)

    override val guide_kpis: String
        get() = EnvironmentImpl.getString(R.string.guide_kpis)

    override val guide_kpi_collection_items: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_collection_items)

    override val guide_kpi_collection_item_completions: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_collection_item_completions)

    override val guide_kpi_count_success_habit_records: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_count_success_habit_records)

    override val guide_kpi_count_habit_completions: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_count_habit_completions)

    /**
     * The four messages from here through target_must_differ_from_starting only supply text.
     * Nothing in this class enforces zero or greater, or a starting value that differs from the
     * target. Each pair states one rule from both sides, so changing one wording without its
     * partner can leave the two messages inconsistent.
     */
    override val starting_value_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.starting_value_must_be_zero_or_greater)

    override val starting_value_must_differ_from_target: String
        get() = EnvironmentImpl.getString(R.string.starting_value_must_differ_from_target)

    override val target_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.target_must_be_zero_or_greater)

    override val target_must_differ_from_starting: String
        get() = EnvironmentImpl.getString(R.string.target_must_differ_from_starting)

    /**
     * The current value has only a zero or greater message, with no "must differ" counterpart like
     * the starting and target values have.
     */
    override val current_value_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.current_value_must_be_zero_or_greater)

    override val set_custom_range: String
        get() = EnvironmentImpl.getString(R.string.set_custom_range)

    override val before: String
        get() = EnvironmentImpl.getString(R.string.before)

    override val choose_property: String
        get() = EnvironmentImpl.getString(R.string.choose_property)

    override val condition: String
        get() = EnvironmentImpl.getString(R.string.condition)

    override val matching_property: String
        get() = EnvironmentImpl.getString(R.string.matching_property)

    override val matching_property_value: String
        get() = EnvironmentImpl.getString(R.string.matching_property_value)

    /**
     * The three numeric comparison labels, eq, lte and gte, are fetched separately. Any code that
     * picks among them must keep each label matched to its own comparison.
     */
    override val kpi_numeric_eq: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_eq)

    override val kpi_numeric_lte: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_lte)

    override val kpi_numeric_gte: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_gte)

    override val on_or_after: String
        get() = EnvironmentImpl.getString(R.string.on_or_after)

    override val selection_any_of: String
        get() = EnvironmentImpl.getString(R.string.selection_any_of)

    override val state_is: String
        get() = EnvironmentImpl.getString(R.string.state_is)

    override val sum_of_property: String
        get() = EnvironmentImpl.getString(R.string.sum_of_property)

    override val threshold_label: String
        get() = EnvironmentImpl.getString(R.string.threshold_label)

    override val is_checked: String get() = EnvironmentImpl.getString(R.string.is_checked)

    override val is_not_empty: String get() = EnvironmentImpl.getString(R.string.is_not_empty)

    override val kpi_has_due_date: String
        get() = EnvironmentImpl.getString(R.string.kpi_has_due_date)

    /**
     * This and mention_count are the only members that pass a value after the resource id. Here
     * error goes to getString unchanged, with no check for empty input, so the
     * R.string.tracker_chart_config_error text must carry a placeholder for it.
     */
    override fun tracker_chart_config_error(error: String): String = EnvironmentImpl.getString(R.string.tracker_chart_config_error, error)

    override val new_note_item: String
        get() = EnvironmentImpl.getString(R.string.new_note_item)

    override val text_note: String
        get() = EnvironmentImpl.getString(R.string.text_note)

    override val notes: String
        get() = EnvironmentImpl.getString(R.string.notes)

    override val all_notes: String
        get() = EnvironmentImpl.getString(R.string.all_notes)

    override val list_note: String
        get() = EnvironmentImpl.getString(R.string.list_note)

    override val hide_checkboxes: String
        get() = EnvironmentImpl.getString(R.string.hide_checkboxes)

    override val with_checkboxes: String
        get() = EnvironmentImpl.getString(R.string.with_checkboxes)

    /**
     * pin_note and un_pin_note are separate entries rather than one toggled text, so both must
     * exist in R.string.
     */
    override val pin_note: String
        get() = EnvironmentImpl.getString(R.string.pin_note)

    override val un_pin_note: String
        get() = EnvironmentImpl.getString(R.string.un_pin_note)

    override val note: String
        get() = EnvironmentImpl.getString(R.string.note)

    override val note_added: String
        get() = EnvironmentImpl.getString(R.string.note_added)

    override val can_not_save_empty_note: String
        get() = EnvironmentImpl.getString(R.string.can_not_save_empty_note)

    override val add_note: String
        get() = EnvironmentImpl.getString(R.string.add_note)

    /**
     * The show and hide options for recent notes are two separate entries. Editing one without the
     * other can make the pair read inconsistently.
     */
    override val note_visibility_option_show_in_recent_notes: String
        get() = EnvironmentImpl.getString(R.string.note_visibility_option_show_in_recent_notes)

    /**
     * This is the opposite of note_visibility_option_show_in_recent_notes.
     */
    override val note_visibility_option_hide_from_recent_notes: String
        get() = EnvironmentImpl.getString(R.string.note_visibility_option_hide_from_recent_notes)

    override val button_create_default_note: String
        get() = EnvironmentImpl.getString(R.string.button_create_default_note)

    override val info_default_note: String
        get() = EnvironmentImpl.getString(R.string.info_default_note)

    override val feature_mention: String
        get() = EnvironmentImpl.getString(R.string.feature_mention)

    override val feature_inline_note: String
        get() = EnvironmentImpl.getString(R.string.feature_inline_note)

    /**
     * size is handed to getString as an Int with no range check, so zero or negative counts reach
     * the lookup unchanged. The R.string.mention_count text needs an integer placeholder for it.
     */
    override fun mention_count(size: Int): String = EnvironmentImpl.getString(R.string.mention_count, size)

    override val view_mentions: String
        get() = EnvironmentImpl.getString(R.string.view_mentions)

    override val feature_collection: String
        get() = EnvironmentImpl.getString(R.string.feature_collection)

    override val collection_item: String
        get() = EnvironmentImpl.getString(R.string.collection_item)

    override val collection_items: String
        get() = EnvironmentImpl.getString(R.string.collection_items)

    override val info_collection_configuration: String
        get() = EnvironmentImpl.getString(R.string.info_collection_configuration)

    override val info_is_collection_item_completable: String
        get() = EnvironmentImpl.getString(R.string.info_is_collection_item_completable)

    override val view_mode: String
        get() = EnvironmentImpl.getString(R.string.view_mode)

    override val view_mode_table: String
        get() = EnvironmentImpl.getString(R.string.view_mode_table)

    override val view_mode_list: String
        get() = EnvironmentImpl.getString(R.string.view_mode_list)

    override val info_grouped_by: String
        get() = EnvironmentImpl.getString(R.string.info_grouped_by)

    override val grouped_by_option_by_completion: String
        get() = EnvironmentImpl.getString(R.string.grouped_by_option_by_completion)

    override val item_property: String
        get() = EnvironmentImpl.getString(R.string.item_property)

    override val item_properties: String
        get() = EnvironmentImpl.getString(R.string.item_properties)

    override val feature_unlimited_collection_properties: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_collection_properties)

    override val property_rich_text: String
        get() = EnvironmentImpl.getString(R.string.property_rich_text)

    override val property_rating: String
        get() = EnvironmentImpl.getString(R.string.property_rating)

    override val property_urls: String
        get() = EnvironmentImpl.getString(R.string.property_urls)

    override val property_mentions: String
        get() = EnvironmentImpl.getString(R.string.property_mentions)

    override val property_relation: String
        get() = EnvironmentImpl.getString(R.string.property_relation)

    override val property_archived_at: String
        get() = EnvironmentImpl.getString(R.string.property_archived_at)

    override val rating_property_use_heart_shape: String
        get() = EnvironmentImpl.getString(R.string.rating_property_use_heart_shape)

    override val table_column_width: String
        get() = EnvironmentImpl.getString(R.string.table_column_width)

    override val url: String
        get() = EnvironmentImpl.getString(R.string.url)

    override val notify_cant_reorder_while_property_sorted: String
        get() = EnvironmentImpl.getString(R.string.notify_cant_reorder_while_property_sorted)

    override val table_view_config_title_column_width: String
        get() = EnvironmentImpl.getString(R.string.table_view_config_title_column_width)

    override val title_notes_and_attachments: String
        get() = EnvironmentImpl.getString(R.string.title_notes_and_attachments)

    override val feature_outline_note: String
        get() = EnvironmentImpl.getString(R.string.feature_outline_note)

    /**
     * This is a shorter variant of feature_outline_note. The two are resolved independently, so
     * editing one does not change the other.
     */
    override val feature_outline_note_short: String
        get() = EnvironmentImpl.getString(R.string.feature_outline_note_short)

    override val outline_node_feature_mirroring: String
        get() = EnvironmentImpl.getString(R.string.outline_node_feature_mirroring)

    override val button_add_mirror: String
        get() = EnvironmentImpl.getString(R.string.button_add_mirror)

    override val button_mirror_to: String
        get() = EnvironmentImpl.getString(R.string.button_mirror_to)

    override val button_remove_mirror: String
        get() = EnvironmentImpl.getString(R.string.button_remove_mirror)

    override val button_add_child_node: String
        get() = EnvironmentImpl.getString(R.string.button_add_child_node)

    override val button_add_sibling_node: String
        get() = EnvironmentImpl.getString(R.string.button_add_sibling_node)

    override val button_focus: String
        get() = EnvironmentImpl.getString(R.string.button_focus)

    override val button_fade: String
        get() = EnvironmentImpl.getString(R.string.button_fade)

    override val button_unfade: String
        get() = EnvironmentImpl.getString(R.string.button_unfade)

    override val button_reset_visibility: String
        get() = EnvironmentImpl.getString(R.string.button_reset_visibility)

    override val outline_note_node: String
        get() = EnvironmentImpl.getString(R.string.outline_note_node)

    override val button_outline_note_add_node: String
        get() = EnvironmentImpl.getString(R.string.button_outline_note_add_node)

    override val outline_note_children_nodes: String
        get() = EnvironmentImpl.getString(R.string.outline_note_children_nodes)

    override val select_node_to_add: String
        get() = EnvironmentImpl.getString(R.string.select_node_to_add)

    override val section_linked_items: String
        get() = EnvironmentImpl.getString(R.string.section_linked_items)

    override val button_move_to_outline_root_node: String
        get() = EnvironmentImpl.getString(R.string.button_move_to_outline_root_node)

    override val private_notes: String
        get() = EnvironmentImpl.getString(R.string.private_notes)

    override val add_private_text_note: String
        get() = EnvironmentImpl.getString(R.string.add_private_text_note)

    override val add_private_outline_note: String
        get() = EnvironmentImpl.getString(R.string.add_private_outline_note)

    override val collection_settings: String
        get() = EnvironmentImpl.getString(R.string.collection_settings)

    override val pinned_label: String
        get() = EnvironmentImpl.getString(R.string.pinned_label)

    override val view_legacy_photos: String
        get() = EnvironmentImpl.getString(R.string.view_legacy_photos)

    override val collection_view_collection: String
        get() = EnvironmentImpl.getString(R.string.collection_view_collection)

    override val editor_blockquote: String
        get() = EnvironmentImpl.getString(R.string.editor_blockquote)

    override val editor_code_block: String
        get() = EnvironmentImpl.getString(R.string.editor_code_block)

    override val editor_could_not_paste_image: String
        get() = EnvironmentImpl.getString(R.string.editor_could_not_paste_image)

    /**
     * Implements Strings by looking up each text in Android string resources through
     * EnvironmentImpl.getString. No property has a backing field: every read calls getString again,
     * and nothing is cached here. Each property name must match a member of Strings, and each resource
     * id must exist in R.string, or the build fails.
     */

    /**
     * The entries from here down to editor_unknown_entity follow a one-to-one naming rule: each
     * property reads the resource of the same name under R.string.
     */
    override val editor_divider: String
        get() = EnvironmentImpl.getString(R.string.editor_divider)

    override val editor_enter_a_url: String
        get() = EnvironmentImpl.getString(R.string.editor_enter_a_url)

    override val editor_heading_1: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_1)

    override val editor_heading_2: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_2)

    override val editor_heading_3: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_3)

    override val editor_image_full_width: String
        get() = EnvironmentImpl.getString(R.string.editor_image_full_width)

    override val editor_image_limited_width: String
        get() = EnvironmentImpl.getString(R.string.editor_image_limited_width)

    override val editor_indent: String
        get() = EnvironmentImpl.getString(R.string.editor_indent)

    override val editor_mention_suggestions: String
        get() = EnvironmentImpl.getString(R.string.editor_mention_suggestions)

    override val editor_no_matching_commands: String
        get() = EnvironmentImpl.getString(R.string.editor_no_matching_commands)

    override val editor_no_matching_organizers: String
        get() = EnvironmentImpl.getString(R.string.editor_no_matching_organizers)

    override val editor_no_selection: String
        get() = EnvironmentImpl.getString(R.string.editor_no_selection)

    override val editor_outdent: String
        get() = EnvironmentImpl.getString(R.string.editor_outdent)

    override val editor_paragraph: String
        get() = EnvironmentImpl.getString(R.string.editor_paragraph)

    override val editor_paste_image_too_large: String
        get() = EnvironmentImpl.getString(R.string.editor_paste_image_too_large)

    override val editor_slash_command_menu: String
        get() = EnvironmentImpl.getString(R.string.editor_slash_command_menu)

    override val editor_table_add_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_add_column)

    override val editor_table_add_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_add_row)

    override val editor_table_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_column)

    override val editor_table_delete_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_delete_column)

    override val editor_table_delete_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_delete_row)

    override val editor_table_edit_table: String
        get() = EnvironmentImpl.getString(R.string.editor_table_edit_table)

    override val editor_table_reorder_rows: String
        get() = EnvironmentImpl.getString(R.string.editor_table_reorder_rows)

    override val editor_table_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_row)

    override val editor_table_save_failed: String
        get() = EnvironmentImpl.getString(R.string.editor_table_save_failed)

    override val editor_table_table_not_found: String
        get() = EnvironmentImpl.getString(R.string.editor_table_table_not_found)

    override val editor_text_alignment: String
        get() = EnvironmentImpl.getString(R.string.editor_text_alignment)

    override val editor_text_style: String
        get() = EnvironmentImpl.getString(R.string.editor_text_style)

    override val editor_too_many_nodes_selected: String
        get() = EnvironmentImpl.getString(R.string.editor_too_many_nodes_selected)

    override val editor_type_to_filter: String
        get() = EnvironmentImpl.getString(R.string.editor_type_to_filter)

    override val editor_unknown_entity: String
        get() = EnvironmentImpl.getString(R.string.editor_unknown_entity)

    override val entry: String get() = EnvironmentImpl.getString(R.string.entry)

    /**
     * This reads R.string.Entries with a capital E, unlike the property name. Resource names are
     * case-sensitive, so a rename must keep this exact spelling or the id will not resolve.
     */
    override val entries: String get() = EnvironmentImpl.getString(R.string.Entries)

    /**
     * count is handed to getString as a format argument, so the entries_count resource must carry
     * one integer placeholder. For example, count 3 renders that placeholder as 3. Zero and one
     * use the same text.
     */
    override fun entries_count(count: Int) = EnvironmentImpl.getString(R.string.entries_count, count)

    /**
     * No type is written here. It is inferred from EnvironmentImpl.getString and must stay
     * compatible with the type Strings declares for this member.
     */
    override val can_not_save_empty_entry
        get() = EnvironmentImpl.getString(R.string.can_not_save_empty_entry)

    override val write_now: String
        get() = EnvironmentImpl.getString(R.string.write_now)

    override val to_write: String
        get() = EnvironmentImpl.getString(R.string.to_write)

    override val templates: String
        get() = EnvironmentImpl.getString(R.string.templates)

    override val apply_template: String
        get() = EnvironmentImpl.getString(R.string.apply_template)

    /**
     * The trailing underscore exists only on the property. The resource is R.string.template, so
     * renaming either side must keep this pairing by hand.
     */
    override val template_: String
        get() = EnvironmentImpl.getString(R.string.template)

    override val make_template: String
        get() = EnvironmentImpl.getString(R.string.make_template)

    override val insert_photos_between_text: String
        get() = EnvironmentImpl.getString(R.string.insert_photos_between_text)

    override val entry_title: String
        get() = EnvironmentImpl.getString(R.string.entry_title)

    override val entry_content: String
        get() = EnvironmentImpl.getString(R.string.entry_content)

    override val no_journaling_content: String
        get() = EnvironmentImpl.getString(R.string.no_journaling_content)

    override val add_entry: String
        get() = EnvironmentImpl.getString(R.string.add_entry)

    override val add_writing_idea: String
        get() = EnvironmentImpl.getString(R.string.add_writing_idea)

    override val explain_write_later: String
        get() = EnvironmentImpl.getString(R.string.explain_write_later)

    override val explain_template: String
        get() = EnvironmentImpl.getString(R.string.explain_template)

    override val button_add_from_template: String
        get() = EnvironmentImpl.getString(R.string.button_add_from_template)

    /**
     * This property and the ones below omit the String type and rely on inference from getString.
     * Changing getString's return type would change all of them at once.
     */
    override val tab_name_journal
        get() = EnvironmentImpl.getString(R.string.tab_name_journal)

    override val organize
        get() = EnvironmentImpl.getString(R.string.organize)

    override val guide_organizing_button
        get() = EnvironmentImpl.getString(R.string.guide_organizing_button)

    override val tab_name_organizers
        get() = EnvironmentImpl.getString(R.string.tab_name_organizers)

    override val organizer
        get() = EnvironmentImpl.getString(R.string.organizer)

    override val organizing_parents
        get() = EnvironmentImpl.getString(R.string.organizing_parents)

    override val button_batch_organizing_add_organizers
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_add_organizers)

    override val button_batch_organizing_remove_organizer
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_remove_organizer)

    override val button_batch_organizing_move
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_move)

    /**
     * first and second are passed in that order as format arguments. The resource text binds its
     * first and second placeholders to them by position, so swapping the parameters swaps where
     * each name appears in the message. Both placeholders must accept a String.
     */
    override fun batch_organizing_confirm_moving_to_another_organizer(first: String, second: String) =
        EnvironmentImpl.getString(R.string.batch_organizing_confirm_moving_to_another_organizer, first, second)

    /**
     * count is the only format argument, so the resource needs exactly one integer placeholder.
     * For example, count 5 fills that slot with 5. The same text is used for every count,
     * including zero and one.
     */
    override fun batch_organizing_notify_successfully_moved_to_another_organizer(count: Int) =
        EnvironmentImpl.getString(R.string.batch_organizing_notify_successfully_moved_to_another_organizer, count)

    override val children_of_an_organizer
        get() = EnvironmentImpl.getString(R.string.children_of_an_organizer)

    override val home_screen_tab_organizers
        get() = EnvironmentImpl.getString(R.string.home_screen_tab_organizers)

    override val title_items_need_organizing
        get() = EnvironmentImpl.getString(R.string.title_items_need_organizing)

    override val title_auto_add_organizers_to_content
        get() =  EnvironmentImpl.getString(R.string.title_auto_add_organizers_to_content)

    override val batch_operation_select_affected_items
        get() =  EnvironmentImpl.getString(R.string.batch_operation_select_affected_items)

    override val content_of_organizer
        get() = EnvironmentImpl.getString(R.string.content_of_organizer)

    override val add_organizers_to_content
        get() = EnvironmentImpl.getString(R.string.add_organizers_to_content)

    override val remove_organizers_from_content
        get() = EnvironmentImpl.getString(R.string.remove_organizers_from_content)

    override val move_content_to_another_organizer
        get() = EnvironmentImpl.getString(R.string.move_content_to_another_organizer)

    override val organizer_type_descriptors
        get() = EnvironmentImpl.getString(R.string.organizer_type_descriptors)

    /**
     * The organizer name is inserted as the single format argument, so the resource must hold one
     * String placeholder. An empty name leaves that slot empty rather than failing.
     */
    override fun no_items_in_organizer(organizer: String): String = EnvironmentImpl.getString(R.string.no_items_in_organizer, organizer)

    override val private_labels
        get() = EnvironmentImpl.getString(R.string.private_labels)

    override val objective_organizer
        get() = EnvironmentImpl.getString(R.string.objective_organizer)

    override val universal_organizer
        get() = EnvironmentImpl.getString(R.string.universal_organizer)

    override val organizer_add_journey
        get() = EnvironmentImpl.getString(R.string.organizer_add_journey)

    override val organizer_add_organizer
        get() = EnvironmentImpl.getString(R.string.organizer_add_organizer)

    override val organizer_archived_and_inactive_items_are_hidden
        get() = EnvironmentImpl.getString(R.string.organizer_archived_and_inactive_items_are_hidden)

    override val organizer_at_least_one_required
        get() = EnvironmentImpl.getString(R.string.organizer_at_least_one_required)

    override val organizer_help_objectives
        get() = EnvironmentImpl.getString(R.string.organizer_help_objectives)

    override val organizer_help_overview
        get() = EnvironmentImpl.getString(R.string.organizer_help_overview)

    override val organizer_help_structure
        get() = EnvironmentImpl.getString(R.string.organizer_help_structure)

    override val organizer_help_trackers
        get() = EnvironmentImpl.getString(R.string.organizer_help_trackers)

    override val organizer_less
        get() = EnvironmentImpl.getString(R.string.organizer_less)

    override val organizer_no_actions_yet
        get() = EnvironmentImpl.getString(R.string.organizer_no_actions_yet)

    override val organizer_show_subtasks_as_checkboxes
        get() = EnvironmentImpl.getString(R.string.organizer_show_subtasks_as_checkboxes)

    override val organizer_structure
        get() = EnvironmentImpl.getString(R.string.organizer_structure)

    override val organizer_timeline_planner
        get() = EnvironmentImpl.getString(R.string.organizer_timeline_planner)

    override val organizer_trackers_references
        get() = EnvironmentImpl.getString(R.string.organizer_trackers_references)

    override val organizer_view_all_items
        get() = EnvironmentImpl.getString(R.string.organizer_view_all_items)

    /**
     * Each default category name is resolved at read time. Code that stores the returned text
     * keeps the text as it was when read, not the resource id.
     */
    override val default_category_health: String
        get() = EnvironmentImpl.getString(R.string.default_category_health)

    override val default_category_love: String
        get() = EnvironmentImpl.getString(R.string.default_category_love)

    override val default_category_friend: String
        get() = EnvironmentImpl.getString(R.string.default_category_friend)

    override val default_category_family: String
        get() = EnvironmentImpl.getString(R.string.default_category_family)

    override val default_category_fun: String
        get() = EnvironmentImpl.getString(R.string.default_category_fun)

    override val default_category_personal: String
        get() = EnvironmentImpl.getString(R.string.default_category_personal)

    override val default_category_relationships: String
        get() = EnvironmentImpl.getString(R.string.default_category_relationships)

    override val default_category_work: String
        get() = EnvironmentImpl.getString(R.string.default_category_work)

    override val default_category_education: String
        get() = EnvironmentImpl.getString(R.string.default_category_education)

    override val default_category_growth: String
        get() = EnvironmentImpl.getString(R.string.default_category_growth)

    override val default_category_finance: String
        get() = EnvironmentImpl.getString(R.string.default_category_finance)

    override val default_category_home: String
        get() = EnvironmentImpl.getString(R.string.default_category_home)

    override val explain_area
        get() = EnvironmentImpl.getString(R.string.explain_area)

    override val organizer_area_of_life
        get() = EnvironmentImpl.getString(R.string.organizer_area_of_life)

    override val organizer_areas_of_life
        get() = EnvironmentImpl.getString(R.string.organizer_areas_of_life)

    override val organizer_type_areas_and_threads
        get() = EnvironmentImpl.getString(R.string.organizer_type_areas_and_threads)

    override val activity: String
        get() = EnvironmentImpl.getString(R.string.activity)

    override val activities: String
        get() = EnvironmentImpl.getString(R.string.activities)

    override val new_activity: String
        get() = EnvironmentImpl.getString(R.string.new_activity)

    override val app_intro_suggest_activities_title: String
        get() = EnvironmentImpl.getString(R.string.app_intro_suggest_activities_title)

    override val intro_choose_default_tab: String
        get() = EnvironmentImpl.getString(R.string.intro_choose_default_tab)

    override val intro_planner_description: String
        get() = EnvironmentImpl.getString(R.string.intro_planner_description)

    override val intro_home_description: String
        get() = EnvironmentImpl.getString(R.string.intro_home_description)

    override val intro_projects_description: String
        get() = EnvironmentImpl.getString(R.string.intro_projects_description)

    override val intro_add_custom_project: String
        get() = EnvironmentImpl.getString(R.string.intro_add_custom_project)

    override val intro_activities_description: String
        get() = EnvironmentImpl.getString(R.string.intro_activities_description)

    override val intro_add_custom_activity: String
        get() = EnvironmentImpl.getString(R.string.intro_add_custom_activity)

    /**
     * The numbered defaults are separate resources, one per index. Adding a thirteenth needs a new
     * resource, a new member in Strings and a new getter here.
     */
    override val default_activity_1: String
        get() = EnvironmentImpl.getString(R.string.default_activity_1)

    override val default_activity_2: String
        get() = EnvironmentImpl.getString(R.string.default_activity_2)

    override val default_activity_3: String
        get() = EnvironmentImpl.getString(R.string.default_activity_3)

    override val default_activity_4: String
        get() = EnvironmentImpl.getString(R.string.default_activity_4)

    override val default_activity_5: String
        get() = EnvironmentImpl.getString(R.string.default_activity_5)

    override val default_activity_6: String
        get() = EnvironmentImpl.getString(R.string.default_activity_6)

    override val default_activity_7: String
        get() = EnvironmentImpl.getString(R.string.default_activity_7)

    override val default_activity_8: String
        get() = EnvironmentImpl.getString(R.string.default_activity_8)

    override val default_activity_9: String
        get() = EnvironmentImpl.getString(R.string.default_activity_9)

    override val default_activity_10: String
        get() = EnvironmentImpl.getString(R.string.default_activity_10)

    override val default_activity_11: String
        get() = EnvironmentImpl.getString(R.string.default_activity_11)

    override val default_activity_12: String
        get() = EnvironmentImpl.getString(R.string.default_activity_12)

    /**
     * The project numbering is independent of the activity numbering above. Index 1 here and index
     * 1 there are unrelated resources.
     */
    override val default_journey_project_1: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_1)

    override val default_journey_project_2: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_2)

    override val default_journey_project_3: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_3)

    override val explain_activity: String
        get() = EnvironmentImpl.getString(R.string.explain_activity)

    override val organizer_type_thread: String
        get() = EnvironmentImpl.getString(R.string.organizer_type_thread)

    override val organizer_type_threads: String
        get() = EnvironmentImpl.getString(R.string.organizer_type_threads)

    override val organizer_project: String
        get() = EnvironmentImpl.getString(R.string.organizer_project)

    override val organizer_projects: String
        get() = EnvironmentImpl.getString(R.string.organizer_projects)

    override val title_projects_and_goals: String
        get() = EnvironmentImpl.getString(R.string.title_projects_and_goals)

    override val suggest_project_pro_consulting: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_consulting)

    override val suggest_project_pro_certification: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_certification)

    override val suggest_project_pro_product_launch: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_product_launch)

    override val suggest_project_pro_portfolio: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_portfolio)

    override val suggest_activity_pro_weekly_planning: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_weekly_planning)

    override val suggest_activity_pro_deep_work: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_deep_work)

    override val suggest_activity_pro_skill_learning: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_skill_learning)

    override val suggest_activity_pro_networking: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_networking)

    override val suggest_project_student_thesis: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_thesis)

    override val suggest_project_student_grad_schools: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_grad_schools)

    override val suggest_project_student_internship: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_internship)

    /**
     * Supplies string resources for suggestions, places, timeline, moods, feelings
     * and stickers, each looked up through EnvironmentImpl.getString.
     */

    /**
     * Each property uses a custom getter with no backing field, so the resource is looked up again
     * on every read and nothing is cached here. Two reads can return different text if the lookup
     * result changes between them. Read a property once into a local when the same text must
     * appear in several places at the same moment.
     */
    override val suggest_project_student_portfolio get() = EnvironmentImpl.getString(R.string.suggest_project_student_portfolio)

    override val suggest_activity_student_study_sessions get() = EnvironmentImpl.getString(R.string.suggest_activity_student_study_sessions)

    override val suggest_activity_student_lectures_labs get() = EnvironmentImpl.getString(R.string.suggest_activity_student_lectures_labs)

    override val suggest_activity_student_research_writing get() = EnvironmentImpl.getString(R.string.suggest_activity_student_research_writing)

    /**
     * Each group of entries follows the same prefix scheme, suggest_project_ and suggest_activity_
     * plus a group name. Adding an entry here requires a matching abstract member in Strings and a
     * string resource with the identical name, or the build fails.
     */
    override val suggest_project_balanced_renovate get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_renovate)

    override val suggest_project_balanced_family_trip get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_family_trip)

    override val suggest_project_balanced_lose_weight get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_lose_weight)

    override val suggest_project_balanced_emergency_fund get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_emergency_fund)

    override val suggest_activity_balanced_weekly_review get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_weekly_review)

    override val suggest_activity_balanced_family_time get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_family_time)

    override val suggest_activity_balanced_exercise get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_exercise)

    override val suggest_project_creative_portfolio get() = EnvironmentImpl.getString(R.string.suggest_project_creative_portfolio)

    override val suggest_project_creative_novel get() = EnvironmentImpl.getString(R.string.suggest_project_creative_novel)

    override val suggest_project_creative_exhibition get() = EnvironmentImpl.getString(R.string.suggest_project_creative_exhibition)

    override val suggest_activity_creative_work get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_work)

    override val suggest_activity_creative_client_projects get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_client_projects)

    override val suggest_activity_creative_business_admin get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_business_admin)

    override val suggest_activity_creative_skill_practice get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_skill_practice)

    override val suggest_project_parent_preschool get() = EnvironmentImpl.getString(R.string.suggest_project_parent_preschool)

    override val suggest_project_parent_photo_album get() = EnvironmentImpl.getString(R.string.suggest_project_parent_photo_album)

    override val suggest_project_parent_bedtime_routine get() = EnvironmentImpl.getString(R.string.suggest_project_parent_bedtime_routine)

    override val suggest_activity_parent_school_activities get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_school_activities)

    override val suggest_activity_parent_homework_help get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_homework_help)

    override val suggest_activity_parent_family_meals get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_family_meals)

    override val suggest_activity_parent_self_care get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_self_care)

    /**
     * Singular and plural forms such as tag and tags or place and places are separate resources,
     * not one quantity string. The caller picks which one to read.
     */
    override val tags get() = EnvironmentImpl.getString(R.string.tags)

    override val tag get() = EnvironmentImpl.getString(R.string.tag)

    override val place get() = EnvironmentImpl.getString(R.string.place)

    override val person get() = EnvironmentImpl.getString(R.string.person)

    override val search_place get() = EnvironmentImpl.getString(R.string.search_place)

    override val people get() = EnvironmentImpl.getString(R.string.people)

    override val set_place get() = EnvironmentImpl.getString(R.string.set_place)

    override val view_on_map get() = EnvironmentImpl.getString(R.string.view_on_map)

    override val direction_to_location get() = EnvironmentImpl.getString(R.string.direction_to_location)

    override val place_from_map get() = EnvironmentImpl.getString(R.string.place_from_map)

    override val address get() = EnvironmentImpl.getString(R.string.address)

    override val search_existing_place get() = EnvironmentImpl.getString(R.string.search_existing_place)

    override val places get() = EnvironmentImpl.getString(R.string.places)

    override val organizer_type_label get() = EnvironmentImpl.getString(R.string.organizer_type_label)

    override val organizer_type_labels get() = EnvironmentImpl.getString(R.string.organizer_type_labels)

    override val place_picker_search_mode_from_existing_items get() = EnvironmentImpl.getString(R.string.place_picker_search_mode_from_existing_items)

    override val place_picker_search_mode_from_map get() = EnvironmentImpl.getString(R.string.place_picker_search_mode_from_map)

    override val new_place_from_map get() = EnvironmentImpl.getString(R.string.new_place_from_map)

    override val title_map get() = EnvironmentImpl.getString(R.string.title_map)

    override val action_edit_label get() = EnvironmentImpl.getString(R.string.action_edit_label)

    override val label get() = EnvironmentImpl.getString(R.string.label)

    override val feature_label get() = EnvironmentImpl.getString(R.string.feature_label)

    override val feature_private_label get() = EnvironmentImpl.getString(R.string.feature_private_label)

    override val feature_private_labels get() = EnvironmentImpl.getString(R.string.feature_private_labels)

    override val companions_of_private_label get() = EnvironmentImpl.getString(R.string.companions_of_private_label)

    override val guide_companions_of_private_label get() = EnvironmentImpl.getString(R.string.guide_companions_of_private_label)

    override val label_private get() = EnvironmentImpl.getString(R.string.label_private)

    override val map_could_not_be_loaded get() = EnvironmentImpl.getString(R.string.map_could_not_be_loaded)

    override val place_my_location get() = EnvironmentImpl.getString(R.string.place_my_location)

    override val flashback get() = EnvironmentImpl.getString(R.string.flashback)

    override val timeline get() = EnvironmentImpl.getString(R.string.timeline)

    override val added_to_timeline get() = EnvironmentImpl.getString(R.string.added_to_timeline)

    override val view_on_timeline get() = EnvironmentImpl.getString(R.string.view_on_timeline)

    override val view_all_in_timeline get() = EnvironmentImpl.getString(R.string.view_all_in_timeline)

    override val view_this_week_on_timeline get() = EnvironmentImpl.getString(R.string.view_this_week_on_timeline)

    override val view_this_month_on_timeline get() = EnvironmentImpl.getString(R.string.view_this_month_on_timeline)

    override val timeline_filter_none get() = EnvironmentImpl.getString(R.string.timeline_filter_none)

    override val button_add_to_timeline get() = EnvironmentImpl.getString(R.string.button_add_to_timeline)

    override val button_remove_to_timeline get() = EnvironmentImpl.getString(R.string.button_remove_to_timeline)

    override val title_on_timeline_info get() = EnvironmentImpl.getString(R.string.title_on_timeline_info)

    override val option_timeline_visibility get() = EnvironmentImpl.getString(R.string.option_timeline_visibility)

    override val timeline_visibility_hide_from_main get() = EnvironmentImpl.getString(R.string.timeline_visibility_hide_from_main)

    override val timeline_visibility_hide_from_organizer get() = EnvironmentImpl.getString(R.string.timeline_visibility_hide_from_organizer)

    override val visibility get() = EnvironmentImpl.getString(R.string.visibility)

    override val visibility_not_hidden get() = EnvironmentImpl.getString(R.string.visibility_not_hidden)

    /**
     * This takes one argument, which is passed to getString with the resource id as a format
     * argument. The resource text must hold exactly one placeholder compatible with a String for
     * the value to appear.
     */
    override fun visibility_hidden_from_st(screenName: String) = EnvironmentImpl.getString(R.string.visibility_hidden_from_st, screenName)

    override val main_timeline get() = EnvironmentImpl.getString(R.string.main_timeline)

    override val timeline_item get() = EnvironmentImpl.getString(R.string.timeline_item)

    override val timeline_items get() = EnvironmentImpl.getString(R.string.timeline_items)

    /**
     * Like visibility_hidden_from_st, this passes its single String argument through unchanged.
     * The caller supplies the already-localized text to insert.
     */
    override fun button_hide_from_x(hide_from: String) = EnvironmentImpl.getString(R.string.button_hide_from_x, hide_from)

    override val title_this_timeline get() = EnvironmentImpl.getString(R.string.title_this_timeline)

    override val button_new_timeline_item_with_context get() = EnvironmentImpl.getString(R.string.button_new_timeline_item_with_context)

    override val timeline_settings get() = EnvironmentImpl.getString(R.string.timeline_settings)

    /**
     * The argument is forwarded as the sole format argument. An empty string is passed on as is,
     * and nothing here replaces it.
     */
    override fun habit_records_for_x(title: String) = EnvironmentImpl.getString(R.string.habit_records_for_x, title)

    override val timeline_insert_table get() = EnvironmentImpl.getString(R.string.timeline_insert_table)

    override val timeline_latest_dates get() = EnvironmentImpl.getString(R.string.timeline_latest_dates)

    /**
     * This passes one String argument through to the resource. What the text does with it depends
     * only on the resource's placeholder.
     */
    override fun timeline_now_editing_press_x_v_again(edit_icon: String) = EnvironmentImpl.getString(R.string.timeline_now_editing_press_x_v_again, edit_icon)

    override val timeline_recent_timeline_items get() = EnvironmentImpl.getString(R.string.timeline_recent_timeline_items)

    override val mood get() = EnvironmentImpl.getString(R.string.mood)

    override val mood_tracker get() = EnvironmentImpl.getString(R.string.mood_tracker)

    override val mood_movement get() = EnvironmentImpl.getString(R.string.mood_movement)

    override val mood_sharing get() = EnvironmentImpl.getString(R.string.mood_sharing)

    override val mood_level get() = EnvironmentImpl.getString(R.string.mood_level)

    /**
     * These supply the built-in feeling names, one resource per feeling. Adding or removing one
     * changes only the text source here. Any list of defaults that refers to them must be updated
     * separately.
     */
    override val default_feeling_confused get() = EnvironmentImpl.getString(R.string.default_feeling_confused)

    override val default_feeling_happy get() = EnvironmentImpl.getString(R.string.default_feeling_happy)

    override val default_feeling_sleepy get() = EnvironmentImpl.getString(R.string.default_feeling_sleepy)

    override val default_feeling_in_love get() = EnvironmentImpl.getString(R.string.default_feeling_in_love)

    override val default_feeling_ill get() = EnvironmentImpl.getString(R.string.default_feeling_ill)

    override val default_feeling_sad get() = EnvironmentImpl.getString(R.string.default_feeling_sad)

    override val default_feeling_cool get() = EnvironmentImpl.getString(R.string.default_feeling_cool)

    override val default_feeling_crazy get() = EnvironmentImpl.getString(R.string.default_feeling_crazy)

    override val default_feeling_headache get() = EnvironmentImpl.getString(R.string.default_feeling_headache)

    override val default_feeling_lol get() = EnvironmentImpl.getString(R.string.default_feeling_lol)

    override val default_feeling_angry get() = EnvironmentImpl.getString(R.string.default_feeling_angry)

    override val default_feeling_crying get() = EnvironmentImpl.getString(R.string.default_feeling_crying)

    override val default_feeling_grateful get() = EnvironmentImpl.getString(R.string.default_feeling_grateful)

    override val default_feeling_tired get() = EnvironmentImpl.getString(R.string.default_feeling_tired)

    override val default_feeling_energized get() = EnvironmentImpl.getString(R.string.default_feeling_energized)

    override val default_feeling_scared get() = EnvironmentImpl.getString(R.string.default_feeling_scared)

    override val default_feeling_surprised get() = EnvironmentImpl.getString(R.string.default_feeling_surprised)

    override val default_feeling_weary get() = EnvironmentImpl.getString(R.string.default_feeling_weary)

    override val default_feeling_worry get() = EnvironmentImpl.getString(R.string.default_feeling_worry)

    override val default_feeling_disappointed get() = EnvironmentImpl.getString(R.string.default_feeling_disappointed)

    override val default_feeling_shocked get() = EnvironmentImpl.getString(R.string.default_feeling_shocked)

    override val default_feeling_unbelievable get() = EnvironmentImpl.getString(R.string.default_feeling_unbelievable)

    override val default_feeling_curious get() = EnvironmentImpl.getString(R.string.default_feeling_curious)

    override val default_feeling_lonely get() = EnvironmentImpl.getString(R.string.default_feeling_lonely)

    override val default_feeling_annoyed get() = EnvironmentImpl.getString(R.string.default_feeling_annoyed)

    override val default_feeling_bored get() = EnvironmentImpl.getString(R.string.default_feeling_bored)

    override val default_feeling_frustrated get() = EnvironmentImpl.getString(R.string.default_feeling_frustrated)

    override val default_feeling_hopeful get() = EnvironmentImpl.getString(R.string.default_feeling_hopeful)

    override val default_feeling_inspired get() = EnvironmentImpl.getString(R.string.default_feeling_inspired)

    override val default_feeling_nervous get() = EnvironmentImpl.getString(R.string.default_feeling_nervous)

    override val default_feeling_proud get() = EnvironmentImpl.getString(R.string.default_feeling_proud)

    override val default_feeling_relaxed get() = EnvironmentImpl.getString(R.string.default_feeling_relaxed)

    override val default_feeling_stressed get() = EnvironmentImpl.getString(R.string.default_feeling_stressed)

    override val default_feeling_excited get() = EnvironmentImpl.getString(R.string.default_feeling_excited)

    override val default_feeling_guilty get() = EnvironmentImpl.getString(R.string.default_feeling_guilty)

    override val default_feeling_embarrassed get() = EnvironmentImpl.getString(R.string.default_feeling_embarrassed)

    override val default_feeling_admirable get() = EnvironmentImpl.getString(R.string.default_feeling_admirable)

    override val default_feeling_confident get() = EnvironmentImpl.getString(R.string.default_feeling_confident)

    override val default_feeling_strong get() = EnvironmentImpl.getString(R.string.default_feeling_strong)

    override val feeling get() = EnvironmentImpl.getString(R.string.feeling)

    /**
     * The five levels are distinct resources numbered 1 to 5. There is no level 0 and no lookup by
     * number, so code mapping a numeric mood to text must pick among these five properties itself
     * and handle values outside 1..5.
     */
    override val mood_level_1 get() = EnvironmentImpl.getString(R.string.mood_level_1)

    override val mood_level_2 get() = EnvironmentImpl.getString(R.string.mood_level_2)

    override val mood_level_3 get() = EnvironmentImpl.getString(R.string.mood_level_3)

    override val mood_level_4 get() = EnvironmentImpl.getString(R.string.mood_level_4)

    override val mood_level_5 get() = EnvironmentImpl.getString(R.string.mood_level_5)

    override val feelings get() = EnvironmentImpl.getString(R.string.feelings)

    override val add_intensity get() = EnvironmentImpl.getString(R.string.add_intensity)

    override val with_intensity get() = EnvironmentImpl.getString(R.string.with_intensity)

    override val intensity get() = EnvironmentImpl.getString(R.string.intensity)

    /**
     * Both integers are passed to getString in the order given, first then second. Swapping them
     * at a call site changes which value fills which placeholder. For example,
     * describe_intensity(3, 5) passes 3 then 5.
     */
    override fun describe_intensity(first: Int, second: Int) = EnvironmentImpl.getString(R.string.describe_intensity, first, second)

    override val no_intensity get() = EnvironmentImpl.getString(R.string.no_intensity)

    /**
     * The single String argument is forwarded unchanged as a format argument.
     */
    override fun feeling_something(name: String) = EnvironmentImpl.getString(R.string.feeling_something, name)

    /**
     * The two Tenor search entries differ only by the _static_only suffix. They are separate
     * resources, so each must be translated on its own.
     */
    override val feature_add_multiple_stickers get() = EnvironmentImpl.getString(R.string.feature_add_multiple_stickers)

    override val button_search_stickers_from_tenor get() = EnvironmentImpl.getString(R.string.button_search_stickers_from_tenor)

    override val button_search_stickers_from_tenor_static_only get() = EnvironmentImpl.getString(R.string.button_search_stickers_from_tenor_static_only)

    override val button_add_custom_sticker get() = EnvironmentImpl.getString(R.string.button_add_custom_sticker)

    override val title_stickers get() = EnvironmentImpl.getString(R.string.title_stickers)

    override val title_mood_and_feels get() = EnvironmentImpl.getString(R.string.title_mood_and_feels)

    /**
     * Implements Strings by mapping each member to the R.string id of the same name. Renaming a member
     * or its resource means changing both, or this file stops compiling against R. Being internal, it
     * is visible only inside this module, so other modules reach these texts through the Strings
     * interface.
     */

    /**
     * Each property uses a custom get() rather than an initializer, so EnvironmentImpl.getString
     * runs on every read and nothing is held in a field. Callers that need the same text repeatedly
     * should read it once and keep it.
     */
    public override val negative: String
      get() = EnvironmentImpl.getString(R.string.negative)

    public override val positive: String
      get() = EnvironmentImpl.getString(R.string.positive)

    public override val neutral: String
      get() = EnvironmentImpl.getString(R.string.neutral)

    public override val sticker_search_klipy: String
      get() = EnvironmentImpl.getString(R.string.sticker_search_klipy)

    /**
     * The String argument is passed through positionally as the single format argument. The
     * sticker_unimplemented_resource resource needs exactly one placeholder, and it must accept a
     * string.
     */
    public override fun sticker_unimplemented_resource(uri: String): String =
      EnvironmentImpl.getString(R.string.sticker_unimplemented_resource, uri)

    public override val feature_snapshot: String
      get() = EnvironmentImpl.getString(R.string.feature_snapshot)

    public override val snapshots: String
      get() = EnvironmentImpl.getString(R.string.snapshots)

    public override val notify_need_to_delete_the_snapshots_first: String
      get() = EnvironmentImpl.getString(R.string.notify_need_to_delete_the_snapshots_first)

    public override val info_the_current_finalizing_snapshot_will_be_deleted: String
      get() = EnvironmentImpl.getString(R.string.info_the_current_finalizing_snapshot_will_be_deleted)

    public override val feature_unlimited_snapshots_for_tasks_notes_goals: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_snapshots_for_tasks_notes_goals)

    public override val action_take_snapshot: String
      get() = EnvironmentImpl.getString(R.string.action_take_snapshot)

    public override val feature_unlimited_snapshots: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_snapshots)

    public override val snapshot_feature_description: String
      get() = EnvironmentImpl.getString(R.string.snapshot_feature_description)

    public override val button_gallery: String
      get() = EnvironmentImpl.getString(R.string.button_gallery)

    public override val button_take_photo: String
      get() = EnvironmentImpl.getString(R.string.button_take_photo)

    public override val add_photos: String
      get() = EnvironmentImpl.getString(R.string.add_photos)

    public override val recent_photo: String
      get() = EnvironmentImpl.getString(R.string.recent_photo)

    /**
     * Count is passed as an Int format argument, so the resource's placeholder must take an integer.
     * For example, count = 3 fills that slot with 3. The resource decides the wording around it.
     */
    public override fun preparing_photos(count: Int): String =
      EnvironmentImpl.getString(R.string.preparing_photos, count)

    public override val set_date_and_place_from_photo: String
      get() = EnvironmentImpl.getString(R.string.set_date_and_place_from_photo)

    public override val photos: String
      get() = EnvironmentImpl.getString(R.string.photos)

    /**
     * Same shape as preparing_photos: one Int argument, passed straight through with no range check.
     * Zero or a negative count reaches the resource unchanged.
     */
    public override fun photos_count(count: Int): String = EnvironmentImpl.getString(R.string.photos_count, count)

    public override val unsupported_file_format: String
      get() = EnvironmentImpl.getString(R.string.unsupported_file_format)

    /**
     * Arguments go to getString in the order current, then total. The resource's first placeholder
     * receives current and its second receives total. With current = 2 and total = 5, the first slot
     * gets 2 and the second gets 5. Swapping the parameter order here without changing the resource
     * would show them reversed.
     */
    public override fun uploading_photo_detail(current: Int, total: Int): String =
      EnvironmentImpl.getString(R.string.uploading_photo_detail, current, total)

    public override val error_file_not_found: String
      get() = EnvironmentImpl.getString(R.string.error_file_not_found)

    public override val load_device_s_recent_photos: String
      get() = EnvironmentImpl.getString(R.string.load_device_s_recent_photos)

    public override val copying_file: String
      get() = EnvironmentImpl.getString(R.string.copying_file)

    public override val gallery: String
      get() = EnvironmentImpl.getString(R.string.gallery)

    public override val recent_photos_short: String
      get() = EnvironmentImpl.getString(R.string.recent_photos_short)

    public override val added_photos_short: String
      get() = EnvironmentImpl.getString(R.string.added_photos_short)

    /**
     * Single Int argument, passed through unchanged like photos_count.
     */
    public override fun downloaded_photos_count(count: Int): String = EnvironmentImpl.getString(R.string.downloaded_photos_count, count)

    public override val file_name: String
      get() = EnvironmentImpl.getString(R.string.file_name)

    public override val processing_files: String
      get() = EnvironmentImpl.getString(R.string.processing_files)

    public override val getting_files: String
      get() = EnvironmentImpl.getString(R.string.getting_files)

    public override val error_invalid_file_format: String
      get() = EnvironmentImpl.getString(R.string.error_invalid_file_format)

    public override val view_photos: String
      get() = EnvironmentImpl.getString(R.string.view_photos)

    public override val uploading_files: String
      get() = EnvironmentImpl.getString(R.string.uploading_files)

    public override val downloading: String
      get() = EnvironmentImpl.getString(R.string.downloading)

    /**
     * Value is already a String when it arrives, so any size formatting or units must be applied by
     * the caller before this point. This method only inserts the text as the resource's one
     * argument.
     */
    public override fun file_size_limit(value: String): String = EnvironmentImpl.getString(R.string.file_size_limit, value)

    public override val media: String
      get() = EnvironmentImpl.getString(R.string.media)

    public override val waiting_for_uploading: String
      get() = EnvironmentImpl.getString(R.string.waiting_for_uploading)

    public override val view_media: String
      get() = EnvironmentImpl.getString(R.string.view_media)

    public override val add_media: String
      get() = EnvironmentImpl.getString(R.string.add_media)

    public override val adding_video: String
      get() = EnvironmentImpl.getString(R.string.adding_video)

    public override val download_original_file: String
      get() = EnvironmentImpl.getString(R.string.download_original_file)

    public override val save_to_gallery: String
      get() = EnvironmentImpl.getString(R.string.save_to_gallery)

    /**
     * Single Int argument, passed through unchanged like photos_count.
     */
    public override fun videos_count(count: Int): String = EnvironmentImpl.getString(R.string.videos_count, count)

    public override val pick_file: String
      get() = EnvironmentImpl.getString(R.string.pick_file)

    public override val notify_file_was_added_from_another_device: String
      get() = EnvironmentImpl.getString(R.string.notify_file_was_added_from_another_device)

    public override val title_memorable_photos: String
      get() = EnvironmentImpl.getString(R.string.title_memorable_photos)

    public override val file_size: String
      get() = EnvironmentImpl.getString(R.string.file_size)

    public override val attachment: String
      get() = EnvironmentImpl.getString(R.string.attachment)

    public override val attachments: String
      get() = EnvironmentImpl.getString(R.string.attachments)

    public override val folder: String
      get() = EnvironmentImpl.getString(R.string.folder)

    public override val new_folder: String
      get() = EnvironmentImpl.getString(R.string.new_folder)

    public override val pick_folder: String
      get() = EnvironmentImpl.getString(R.string.pick_folder)

    public override val select_a_node: String
      get() = EnvironmentImpl.getString(R.string.select_a_node)

    public override val no_nodes_in_outline: String
      get() = EnvironmentImpl.getString(R.string.no_nodes_in_outline)

    public override val sort_option_size: String
      get() = EnvironmentImpl.getString(R.string.sort_option_size)

    public override val sort_option_file_type: String
      get() = EnvironmentImpl.getString(R.string.sort_option_file_type)

    public override val file_extensions: String
      get() = EnvironmentImpl.getString(R.string.file_extensions)

    public override val view_option_show_folders: String
      get() = EnvironmentImpl.getString(R.string.view_option_show_folders)

    public override val files: String
      get() = EnvironmentImpl.getString(R.string.files)

    public override val file_types: String
      get() = EnvironmentImpl.getString(R.string.file_types)

    public override val file_types_hint: String
      get() = EnvironmentImpl.getString(R.string.file_types_hint)

    public override val button_add_attachment: String
      get() = EnvironmentImpl.getString(R.string.button_add_attachment)

    public override val add_attachment_option_local_file: String
      get() = EnvironmentImpl.getString(R.string.add_attachment_option_local_file)

    public override val add_attachment_option_existing_files: String
      get() = EnvironmentImpl.getString(R.string.add_attachment_option_existing_files)

    public override val title_attachments: String
      get() = EnvironmentImpl.getString(R.string.title_attachments)

    public override val library: String
      get() = EnvironmentImpl.getString(R.string.library)

    public override val photos_source_on_device: String
      get() = EnvironmentImpl.getString(R.string.photos_source_on_device)

    public override val photos_source_recently_added: String
      get() = EnvironmentImpl.getString(R.string.photos_source_recently_added)

    public override val add_file_option_from_local: String
      get() = EnvironmentImpl.getString(R.string.add_file_option_from_local)

    public override val add_file_option_from_url: String
      get() = EnvironmentImpl.getString(R.string.add_file_option_from_url)

    public override val pdf_viewer: String
      get() = EnvironmentImpl.getString(R.string.pdf_viewer)

    public override val feature_unlimited_attachments: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_attachments)

    /**
     * Count is the only format argument. The resource's single placeholder must be an integer slot.
     */
    public override fun notify_number_of_files_added_to_file_manager(count: Int): String =
      EnvironmentImpl.getString(R.string.notify_number_of_files_added_to_file_manager, count)

    public override val show_in_file_manager: String
      get() = EnvironmentImpl.getString(R.string.show_in_file_manager)

    public override val confirm_deleting_folder: String
      get() = EnvironmentImpl.getString(R.string.confirm_deleting_folder)

    public override val confirm_deleting_note_folder: String
      get() = EnvironmentImpl.getString(R.string.confirm_deleting_note_folder)

    public override val button_download: String
      get() = EnvironmentImpl.getString(R.string.button_download)

    public override val file: String
      get() = EnvironmentImpl.getString(R.string.file)

    public override val view_option_with_folders: String
      get() = EnvironmentImpl.getString(R.string.view_option_with_folders)

    public override val view_option_without_folders: String
      get() = EnvironmentImpl.getString(R.string.view_option_without_folders)

    public override val view_option_hide_empty_folder: String
      get() = EnvironmentImpl.getString(R.string.view_option_hide_empty_folder)

    public override val view_option_show_empty_folder: String
      get() = EnvironmentImpl.getString(R.string.view_option_show_empty_folder)

    public override val file_manager: String
      get() = EnvironmentImpl.getString(R.string.file_manager)

    public override val add_to_file_manager: String
      get() = EnvironmentImpl.getString(R.string.add_to_file_manager)

    public override val move_to_root: String
      get() = EnvironmentImpl.getString(R.string.move_to_root)

    public override val drop_files_anywhere_to_attach_them: String
      get() = EnvironmentImpl.getString(R.string.drop_files_anywhere_to_attach_them)

    /**
     * The name mentions a size, but the text shown comes entirely from the resource. This getter
     * passes no number and enforces no limit.
     */
    public override val images_videos_pdfs_max_250mb: String
      get() = EnvironmentImpl.getString(R.string.images_videos_pdfs_max_250mb)

    public override val provide_file_name: String
      get() = EnvironmentImpl.getString(R.string.provide_file_name)

    public override val file_received_without_name_description: String
      get() = EnvironmentImpl.getString(R.string.file_received_without_name_description)

    public override val enter_file_name: String
      get() = EnvironmentImpl.getString(R.string.enter_file_name)

    public override val clean_up_local_files: String
      get() = EnvironmentImpl.getString(R.string.clean_up_local_files)

    public override val files_uploaded_to_cloud_can_be_removed: String
      get() = EnvironmentImpl.getString(R.string.files_uploaded_to_cloud_can_be_removed)

    public override val date_cutoff: String
      get() = EnvironmentImpl.getString(R.string.date_cutoff)

    public override val clean_up_now: String
      get() = EnvironmentImpl.getString(R.string.clean_up_now)

    /**
     * Argument order is size, then count: a String first and an Int second. The resource's
     * placeholders must match both that position and those types. For example, size = "12 MB" and
     * count = 4 put "12 MB" in the first slot and 4 in the second. Reordering the parameters without
     * editing the resource would pair each value with the wrong placeholder.
     */
    public override fun delete_x_local_files_free_x_space(size: String, count: Int): String =
      EnvironmentImpl.getString(R.string.delete_x_local_files_free_x_space, size, count)

    public override val files_eligible: String
      get() = EnvironmentImpl.getString(R.string.files_eligible)

    public override val space_to_free: String
      get() = EnvironmentImpl.getString(R.string.space_to_free)

    public override val freed: String
      get() = EnvironmentImpl.getString(R.string.freed)

    public override val cleaned: String
      get() = EnvironmentImpl.getString(R.string.cleaned)

    public override val failed: String
      get() = EnvironmentImpl.getString(R.string.failed)

    public override val no_files_to_clean_up: String
      get() = EnvironmentImpl.getString(R.string.no_files_to_clean_up)

    public override val trash: String
      get() = EnvironmentImpl.getString(R.string.trash)

    public override val stored_on_this_device_only: String
      get() = EnvironmentImpl.getString(R.string.stored_on_this_device_only)

    public override val about_trash: String
      get() = EnvironmentImpl.getString(R.string.about_trash)

    public override val empty_trash: String
      get() = EnvironmentImpl.getString(R.string.empty_trash)

    public override val trash_is_empty: String
      get() = EnvironmentImpl.getString(R.string.trash_is_empty)

    public override val restore: String
      get() = EnvironmentImpl.getString(R.string.restore)

    public override val delete_permanently: String
      get() = EnvironmentImpl.getString(R.string.delete_permanently)

    public override val days_remaining: String
      get() = EnvironmentImpl.getString(R.string.days_remaining)

    public override val incomplete: String
      get() = EnvironmentImpl.getString(R.string.incomplete)

    public override val deleted: String
      get() = EnvironmentImpl.getString(R.string.deleted)

    public override val delete_permanently_question: String
      get() = EnvironmentImpl.getString(R.string.delete_permanently_question)

    public override val will_be_permanently_deleted: String
      get() = EnvironmentImpl.getString(R.string.will_be_permanently_deleted)

    public override val empty_trash_question: String
      get() = EnvironmentImpl.getString(R.string.empty_trash_question)

    public override val all_items_in_trash_will_be_deleted: String
      get() = EnvironmentImpl.getString(R.string.all_items_in_trash_will_be_deleted)

    public override val trash_stored_on_device_only: String
      get() = EnvironmentImpl.getString(R.string.trash_stored_on_device_only)

    /**
     * As with the 250mb entry, the number in the name only labels the resource. The displayed text,
     * and any period it mentions, come from R.string.deleted_items_kept_30_days alone.
     */
    public override val deleted_items_kept_30_days: String
      get() = EnvironmentImpl.getString(R.string.deleted_items_kept_30_days)

    public override val supported_item_types: String
      get() = EnvironmentImpl.getString(R.string.supported_item_types)

    public override val free_up_space_by_removing_local_copies: String
      get() = EnvironmentImpl.getString(R.string.free_up_space_by_removing_local_copies)

    public override val the_following_entries_too_large: String
      get() = EnvironmentImpl.getString(R.string.the_following_entries_too_large)

    public override val some_files_too_large_to_sync: String
      get() = EnvironmentImpl.getString(R.string.some_files_too_large_to_sync)

    public override val delete_oversized_files: String
      get() = EnvironmentImpl.getString(R.string.delete_oversized_files)

    public override val moved_to_trash: String
      get() = EnvironmentImpl.getString(R.string.moved_to_trash)

    public override val restored_from_trash: String
      get() = EnvironmentImpl.getString(R.string.restored_from_trash)

    public override val restore_failed: String
      get() = EnvironmentImpl.getString(R.string.restore_failed)

    public override val permanently_deleted: String
      get() = EnvironmentImpl.getString(R.string.permanently_deleted)

    public override val trash_emptied: String
      get() = EnvironmentImpl.getString(R.string.trash_emptied)

    public override val files_only_in_cloud: String
      get() = EnvironmentImpl.getString(R.string.files_only_in_cloud)

    public override val to_restore_download_first: String
      get() = EnvironmentImpl.getString(R.string.to_restore_download_first)

    public override val download_and_move_to_trash: String
      get() = EnvironmentImpl.getString(R.string.download_and_move_to_trash)

    public override val move_to_trash_files_lost: String
      get() = EnvironmentImpl.getString(R.string.move_to_trash_files_lost)

    public override val file_could_not_read_file: String
      get() = EnvironmentImpl.getString(R.string.file_could_not_read_file)

    public override val file_file_is_too_large_to_preview: String
      get() = EnvironmentImpl.getString(R.string.file_file_is_too_large_to_preview)

    public override val file_thumbnail: String
      get() = EnvironmentImpl.getString(R.string.file_thumbnail)

    public override val filename_cannot_contain_characters: String
      get() = EnvironmentImpl.getString(R.string.filename_cannot_contain_characters)

    public override val download_before_trash_notice: String
      get() = EnvironmentImpl.getString(R.string.download_before_trash_notice)

    public override val drop_target_not_found: String
      get() = EnvironmentImpl.getString(R.string.drop_target_not_found)

    public override val drop_target_unsupported: String
      get() = EnvironmentImpl.getString(R.string.drop_target_unsupported)

    public override val file_drop_chunk_failed: String
      get() = EnvironmentImpl.getString(R.string.file_drop_chunk_failed)

    public override val file_drop_start_failed: String
      get() = EnvironmentImpl.getString(R.string.file_drop_start_failed)

    /**
     * Single Int argument, passed through unchanged. The resource's placeholder must be an integer
     * slot.
     */
    public override fun x_files_only_in_cloud(count: Int): String = EnvironmentImpl.getString(R.string.x_files_only_in_cloud, count)

    public override val feature_dashboard: String
      get() = EnvironmentImpl.getString(R.string.feature_dashboard)

    public override val button_config_dashboard: String
      get() = EnvironmentImpl.getString(R.string.button_config_dashboard)

    public override val title_panel_configurations: String
      get() = EnvironmentImpl.getString(R.string.title_panel_configurations)

    public override val button_add_dashboard_panel: String
      get() = EnvironmentImpl.getString(R.string.button_add_dashboard_panel)

    public override val feature_unlimited_dashboard_panel: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_dashboard_panel)

    public override val panel_pinned_items: String
      get() = EnvironmentImpl.getString(R.string.panel_pinned_items)

    public override val panel_task_or_goal_calendar: String
      get() = EnvironmentImpl.getString(R.string.panel_task_or_goal_calendar)

    // String lookups that read localized text from the environment.

    /**
     * Each member is a getter, not a stored value, so every read asks EnvironmentImpl.getString
     * again and nothing is cached here. Reading these in a loop repeats the lookup each time.
     */
    override val settings_dark_theme_for_widgets get() = EnvironmentImpl.getString(R.string.settings_dark_theme_for_widgets)

    override val panel_shortcuts get() = EnvironmentImpl.getString(R.string.panel_shortcuts)

    override val panel_child_organizers get() = EnvironmentImpl.getString(R.string.panel_child_organizers)

    override val side_panel get() = EnvironmentImpl.getString(R.string.side_panel)

    override val dashboard_panels get() = EnvironmentImpl.getString(R.string.dashboard_panels)

    override val no_dashboard_items get() = EnvironmentImpl.getString(R.string.no_dashboard_items)

    override val not_supported_in_widgets get() = EnvironmentImpl.getString(R.string.not_supported_in_widgets)

    override val search get() = EnvironmentImpl.getString(R.string.search)

    override val advanced_search get() = EnvironmentImpl.getString(R.string.advanced_search)

    override val command_center get() = EnvironmentImpl.getString(R.string.command_center)

    override val guide_command_center get() = EnvironmentImpl.getString(R.string.guide_command_center)

    /**
     * Members that take an argument pass it to getString after the id and do nothing else with it.
     * Whether and where something shows up depends on the resource text, not on this class.
     */
    override fun search_for_something(something: String) = EnvironmentImpl.getString(R.string.search_for_something, something)

    override val search_filters get() = EnvironmentImpl.getString(R.string.search_filters)

    override val title_quick_access get() = EnvironmentImpl.getString(R.string.title_quick_access)

    override fun search_in_st(st: String) = EnvironmentImpl.getString(R.string.search_in_st, st)

    override val quick_access get() = EnvironmentImpl.getString(R.string.quick_access)

    override val create_widget get() = EnvironmentImpl.getString(R.string.create_widget)

    override val app_widget_single_note get() = EnvironmentImpl.getString(R.string.app_widget_single_note)

    override val widget_setup_done get() = EnvironmentImpl.getString(R.string.widget_setup_done)

    override val widget_type_my_day_of_organizer get() = EnvironmentImpl.getString(R.string.widget_type_my_day_of_organizer)

    override val setup_widget get() = EnvironmentImpl.getString(R.string.setup_widget)

    override val add_home_screen_widgets get() = EnvironmentImpl.getString(R.string.add_home_screen_widgets)

    override val tabs get() = EnvironmentImpl.getString(R.string.tabs)

    override val panels get() = EnvironmentImpl.getString(R.string.panels)

    override val background_color get() = EnvironmentImpl.getString(R.string.background_color)

    override val transparency get() = EnvironmentImpl.getString(R.string.transparency)

    override val hide_blocks get() = EnvironmentImpl.getString(R.string.hide_blocks)

    override val hide_today get() = EnvironmentImpl.getString(R.string.hide_today)

    override val all_widget_types_unlocked get() = EnvironmentImpl.getString(R.string.all_widget_types_unlocked)

    override val custom_colors_and_themes get() = EnvironmentImpl.getString(R.string.custom_colors_and_themes)

    override val advanced_customization_options get() = EnvironmentImpl.getString(R.string.advanced_customization_options)

    override val background_color_customization get() = EnvironmentImpl.getString(R.string.background_color_customization)

    override val transparency_customization get() = EnvironmentImpl.getString(R.string.transparency_customization)

    override val advanced_myday_tabs get() = EnvironmentImpl.getString(R.string.advanced_myday_tabs)

    override val premium_dashboard_widget_description get() = EnvironmentImpl.getString(R.string.premium_dashboard_widget_description)

    override val premium_goals_widget_description get() = EnvironmentImpl.getString(R.string.premium_goals_widget_description)

    override val premium_notes_widget_description get() = EnvironmentImpl.getString(R.string.premium_notes_widget_description)

    override val premium_widget_general_description get() = EnvironmentImpl.getString(R.string.premium_widget_general_description)

    override val goals_widget get() = EnvironmentImpl.getString(R.string.goals_widget)

    override val dashboard_widget get() = EnvironmentImpl.getString(R.string.dashboard_widget)

    override val goals_tab get() = EnvironmentImpl.getString(R.string.goals_tab)

    override val organizer_tab get() = EnvironmentImpl.getString(R.string.organizer_tab)

    override val dashboard_tab get() = EnvironmentImpl.getString(R.string.dashboard_tab)

    override val widget_too_many_items_note get() = EnvironmentImpl.getString(R.string.widget_too_many_items_note)

    /**
     * The count goes to getString unchanged, and this class never chooses between plural forms.
     * Callers showing a single element can use one_whiteboard_element instead.
     */
    override fun n_whiteboard_elements(size: Int) = EnvironmentImpl.getString(R.string.n_whiteboard_elements, size)

    /**
     * This is a separate resource from n_whiteboard_elements, so changing one text does not change
     * the other.
     */
    override val one_whiteboard_element get() = EnvironmentImpl.getString(R.string.one_whiteboard_element)

    /**
     * All three instruction texts can be read on any platform. This class does not check which
     * platform is running, so callers must pick the right one.
     */
    override val widget_add_instructions_android get() = EnvironmentImpl.getString(R.string.widget_add_instructions_android)

    override val widget_add_instructions_generic get() = EnvironmentImpl.getString(R.string.widget_add_instructions_generic)

    override val widget_add_instructions_ios get() = EnvironmentImpl.getString(R.string.widget_add_instructions_ios)

    override val inbox get() = EnvironmentImpl.getString(R.string.inbox)

    override val add_to_inbox get() = EnvironmentImpl.getString(R.string.add_to_inbox)

    override val quick_entry get() = EnvironmentImpl.getString(R.string.quick_entry)

    override val inbox_item get() = EnvironmentImpl.getString(R.string.inbox_item)

    override val added_to_inbox get() = EnvironmentImpl.getString(R.string.added_to_inbox)

    override val cant_add_text_to_file_manager_added_to_inbox_instead get() = EnvironmentImpl.getString(R.string.cant_add_text_to_file_manager_added_to_inbox_instead)

    override val create_quick_entry get() = EnvironmentImpl.getString(R.string.create_quick_entry)

    override val choose_where_to_drop_your_files get() = EnvironmentImpl.getString(R.string.choose_where_to_drop_your_files)

    override val text_images_videos_files_max_250mb get() = EnvironmentImpl.getString(R.string.text_images_videos_files_max_250mb)

    override val share_to_journal_it get() = EnvironmentImpl.getString(R.string.share_to_journal_it)

    override val share_could_not_read_file get() = EnvironmentImpl.getString(R.string.share_could_not_read_file)

    override val google get() = EnvironmentImpl.getString(R.string.google)

    override val notify_exported_to_google_calendar get() = EnvironmentImpl.getString(R.string.notify_exported_to_google_calendar)

    override val button_export_to_google_calendar get() = EnvironmentImpl.getString(R.string.button_export_to_google_calendar)

    override val button_view_on_google_calendar get() = EnvironmentImpl.getString(R.string.button_view_on_google_calendar)

    override val button_connect_with_google_calendar get() = EnvironmentImpl.getString(R.string.button_connect_with_google_calendar)

    override val button_reconnect_with_google_calendar get() = EnvironmentImpl.getString(R.string.button_reconnect_with_google_calendar)

    override val button_reconnect_with_microsoft_calendar get() = EnvironmentImpl.getString(R.string.button_reconnect_with_microsoft_calendar)

    override val microsoft_calendar get() = EnvironmentImpl.getString(R.string.microsoft_calendar)

    override val title_connected_calendars get() = EnvironmentImpl.getString(R.string.title_connected_calendars)

    override val button_sync_google_calendar get() = EnvironmentImpl.getString(R.string.button_sync_google_calendar)

    override val guide_planner_6 get() = EnvironmentImpl.getString(R.string.guide_planner_6)

    override val guide_planner_7 get() = EnvironmentImpl.getString(R.string.guide_planner_7)

    override val notify_no_connected_calendar get() = EnvironmentImpl.getString(R.string.notify_no_connected_calendar)

    override val info_cant_connect_to_google_calendar get() = EnvironmentImpl.getString(R.string.info_cant_connect_to_google_calendar)

    override val ask_to_connect_with_google_calendar get() = EnvironmentImpl.getString(R.string.ask_to_connect_with_google_calendar)

    override val notify_need_to_enable_google_calendar_integration_first get() = EnvironmentImpl.getString(R.string.notify_need_to_enable_google_calendar_integration_first)

    override val title_calendar_name get() = EnvironmentImpl.getString(R.string.title_calendar_name)

    override val notify_calendar_read_only get() = EnvironmentImpl.getString(R.string.notify_calendar_read_only)

    override val google_calendar get() = EnvironmentImpl.getString(R.string.google_calendar)

    override val info_disconnect_google_calendar_sync get() = EnvironmentImpl.getString(R.string.info_disconnect_google_calendar_sync)

    override val this_google_calendar_read_only get() = EnvironmentImpl.getString(R.string.this_google_calendar_read_only)

    override val apple_calendar get() = EnvironmentImpl.getString(R.string.apple_calendar)

    override val external_calendar get() = EnvironmentImpl.getString(R.string.external_calendar)

    override val external_calendars get() = EnvironmentImpl.getString(R.string.external_calendars)

    override val title_import_events_as get() = EnvironmentImpl.getString(R.string.title_import_events_as)

    override val import_option_events_as_non_completable_reminders get() = EnvironmentImpl.getString(R.string.import_option_events_as_non_completable_reminders)

    override val disconnected_calendars get() = EnvironmentImpl.getString(R.string.disconnected_calendars)

    override fun disconnect_from_x(platform: String) = EnvironmentImpl.getString(R.string.disconnect_from_x, platform)

    override val ask_log_in_again_calendars get() = EnvironmentImpl.getString(R.string.ask_log_in_again_calendars)

    override val external_calendar_sync_error get() = EnvironmentImpl.getString(R.string.external_calendar_sync_error)

    override val calendar_not_found_on_the_server_it_may_have_been_deleted_or get() = EnvironmentImpl.getString(R.string.calendar_not_found_on_the_server_it_may_have_been_deleted_or)

    override val reconnect_needed get() = EnvironmentImpl.getString(R.string.reconnect_needed)

    override val reconnect_to_resume_syncing get() = EnvironmentImpl.getString(R.string.reconnect_to_resume_syncing)

    override val tap_to_connect_google_calendar_or_microsoft_calendar get() = EnvironmentImpl.getString(R.string.tap_to_connect_google_calendar_or_microsoft_calendar)

    override val if_you_delete_an_event_in_apple_calendar_youll_need_to_delet get() = EnvironmentImpl.getString(R.string.if_you_delete_an_event_in_apple_calendar_youll_need_to_delet)

    override val outlook_calendar get() = EnvironmentImpl.getString(R.string.outlook_calendar)

    /**
     * This member and the one ending in _2 read two different resource ids. They are kept apart
     * even though their names share the same truncated stem.
     */
    override val past_events_already_imported_to_journal_it_wont_be_deleted_f get() = EnvironmentImpl.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f)

    override val past_events_already_imported_to_journal_it_wont_be_deleted_f_2 get() = EnvironmentImpl.getString(R.string.past_events_already_imported_to_journal_it_wont_be_deleted_f_2)

    override fun external_calendar_access_blocked_by_org(provider: String) = EnvironmentImpl.getString(R.string.external_calendar_access_blocked_by_org, provider)

    override val external_calendar_apple_delete_note get() = EnvironmentImpl.getString(R.string.external_calendar_apple_delete_note)

    override val external_calendar_delete_calendar_notice get() = EnvironmentImpl.getString(R.string.external_calendar_delete_calendar_notice)

    override val external_calendar_disconnect_warning get() = EnvironmentImpl.getString(R.string.external_calendar_disconnect_warning)

    override val external_calendar_empty_connect_hint get() = EnvironmentImpl.getString(R.string.external_calendar_empty_connect_hint)

    override val external_calendar_reconnect_notice get() = EnvironmentImpl.getString(R.string.external_calendar_reconnect_notice)

    override val external_calendar_remove_calendar_notice get() = EnvironmentImpl.getString(R.string.external_calendar_remove_calendar_notice)

    override val external_calendar_remove_integration_notice get() = EnvironmentImpl.getString(R.string.external_calendar_remove_integration_notice)

    override val log_out get() = EnvironmentImpl.getString(R.string.log_out)

    override val sync get() = EnvironmentImpl.getString(R.string.sync)

    override val sync_all get() = EnvironmentImpl.getString(R.string.sync_all)

    override val sign_in_with_google_explain get() = EnvironmentImpl.getString(R.string.sign_in_with_google_explain)

    override val last_sync_is get() = EnvironmentImpl.getString(R.string.last_sync_is)

    override val reupload get() = EnvironmentImpl.getString(R.string.reupload)

    override val sync_status get() = EnvironmentImpl.getString(R.string.sync_status)

    override val account get() = EnvironmentImpl.getString(R.string.account)

    override val downloading_missing_photos get() = EnvironmentImpl.getString(R.string.downloading_missing_photos)

    override val download_missing_photos get() = EnvironmentImpl.getString(R.string.download_missing_photos)

    override val syncing get() = EnvironmentImpl.getString(R.string.syncing)

    override val anonymous get() = EnvironmentImpl.getString(R.string.anonymous)

    override val sign_in_anonymously_explain get() = EnvironmentImpl.getString(R.string.sign_in_anonymously_explain)

    override val sign_in_with_google_learn_more get() = EnvironmentImpl.getString(R.string.sign_in_with_google_learn_more)

    override val sync_all_now get() = EnvironmentImpl.getString(R.string.sync_all_now)

    override val sync_started get() = EnvironmentImpl.getString(R.string.sync_started)

    override val are_you_sure_log_out get() = EnvironmentImpl.getString(R.string.are_you_sure_log_out)

    override val account_settings get() = EnvironmentImpl.getString(R.string.account_settings)

    override val log_in get() = EnvironmentImpl.getString(R.string.log_in)

    /**
     * The single String argument is passed straight to getString along with the id.
     */
    override fun ask_for_switch_to_existed_account_from_anonymous(provider: String) = EnvironmentImpl.getString(R.string.ask_for_switch_to_existed_account_from_anonymous, provider)

    override val upload get() = EnvironmentImpl.getString(R.string.upload)

    override val sync_all_started get() = EnvironmentImpl.getString(R.string.sync_all_started)

    override val can_not_connect_to_google_drive get() = EnvironmentImpl.getString(R.string.can_not_connect_to_google_drive)

    override val sync_error get() = EnvironmentImpl.getString(R.string.sync_error)

    override val failed_to_sync get() = EnvironmentImpl.getString(R.string.failed_to_sync)

    override val cant_connect_to_server get() = EnvironmentImpl.getString(R.string.cant_connect_to_server)

    override val no_internet_connection get() = EnvironmentImpl.getString(R.string.no_internet_connection)

    /**
     * The Int goes to getString as-is, with no plural handling or range check. Zero and negative
     * counts are passed through like any other value.
     */
    override fun unsynced_entries_count(size: Int) = EnvironmentImpl.getString(R.string.unsynced_entries_count, size)

    override val last_sync get() = EnvironmentImpl.getString(R.string.last_sync)

    override val remove_device get() = EnvironmentImpl.getString(R.string.remove_device)

    override val log_in_with_google get() = EnvironmentImpl.getString(R.string.log_in_with_google)

    override val log_in_to_prevent_data_lost get() = EnvironmentImpl.getString(R.string.log_in_to_prevent_data_lost)

    override val recommend_to_log_in_detail get() = EnvironmentImpl.getString(R.string.recommend_to_log_in_detail)

    override val require_log_in_expired_token get() = EnvironmentImpl.getString(R.string.require_log_in_expired_token)

    override val please_wait_until_sync_finish get() = EnvironmentImpl.getString(R.string.please_wait_until_sync_finish)

    /**
     * The single String argument is passed to getString unchanged. Nothing here checks it or
     * substitutes anything when it is empty.
     */
    override fun log_in_success(identifiable: String) = EnvironmentImpl.getString(R.string.log_in_success, identifiable)

    override val no_available_space_on_your_google_drive get() = EnvironmentImpl.getString(R.string.no_available_space_on_your_google_drive)

    // This file shows one slice of the StringsImpl class. This slice provides getters that
    // look up localized UI text through the environment, some with formatted arguments.

    /**
     * Every property in this class uses a custom getter rather than an initializer. Each access
     * therefore calls EnvironmentImpl.getString again, and nothing is cached in this class. Each
     * member is an actual override, so its name, type and parameter list must stay in step with the
     * Strings declaration it implements. Apart from the two underscore cases, each property reads the
     * R.string key that has exactly the same name.
     */
    override val no_available_space_on_your_icloud: String
        get() = EnvironmentImpl.getString(R.string.no_available_space_on_your_icloud)

    override val require_to_log_in_first: String
        get() = EnvironmentImpl.getString(R.string.require_to_log_in_first)

    override val sync_issue: String
        get() = EnvironmentImpl.getString(R.string.sync_issue)

    override val sync_entries_too_large: String
        get() = EnvironmentImpl.getString(R.string.sync_entries_too_large)

    override val sync_files_too_large: String
        get() = EnvironmentImpl.getString(R.string.sync_files_too_large)

    override val sync_delete_oversized_files: String
        get() = EnvironmentImpl.getString(R.string.sync_delete_oversized_files)

    override val error_no_file_created: String
        get() = EnvironmentImpl.getString(R.string.error_no_file_created)

    override val error_google_missing_permissions: String
        get() = EnvironmentImpl.getString(R.string.error_google_missing_permissions)

    override val error_please_log_in_again: String
        get() = EnvironmentImpl.getString(R.string.error_please_log_in_again)

    override val error_drive_download_failed: String
        get() = EnvironmentImpl.getString(R.string.error_drive_download_failed)

    /**
     * The count is passed to the format call unchanged. Zero, one and negative values get no special
     * handling here, so 0 and 5 use the same template and produce, for example, the text for "0" and
     * "5" in the same sentence.
     */
    override fun files_need_to_sync_count(count: Int): String = EnvironmentImpl.getString(R.string.files_need_to_sync_count, count)

    override val upload_on_wifi_only: String
        get() = EnvironmentImpl.getString(R.string.upload_on_wifi_only)

    override val failed_to_connect_to_the_server: String
        get() = EnvironmentImpl.getString(R.string.failed_to_connect_to_the_server)

    override val button_disable_wifi_upload_only_and_retry: String
        get() = EnvironmentImpl.getString(R.string.button_disable_wifi_upload_only_and_retry)

    override val info_authentication_error: String
        get() = EnvironmentImpl.getString(R.string.info_authentication_error)

    override val notify_successfully_deleted_account: String
        get() = EnvironmentImpl.getString(R.string.notify_successfully_deleted_account)

    override val action_delete_account: String
        get() = EnvironmentImpl.getString(R.string.action_delete_account)

    override val guide_before_account_deletion: String
        get() = EnvironmentImpl.getString(R.string.guide_before_account_deletion)

    override val title_enter_your_account_email: String
        get() = EnvironmentImpl.getString(R.string.title_enter_your_account_email)

    override val info_account_email_not_correct: String
        get() = EnvironmentImpl.getString(R.string.info_account_email_not_correct)

    /**
     * The value is inserted into the message verbatim. This getter does no trimming or escaping, so
     * whatever the caller passes appears as-is in the text.
     */
    override fun error_unable_to_sync_with_something(value: String): String = EnvironmentImpl.getString(R.string.error_unable_to_sync_with_something, value)

    override val option_download_missing_photos_and_files: String
        get() = EnvironmentImpl.getString(R.string.option_download_missing_photos_and_files)

    /**
     * The value fills the provider slot of the sign-in label. sign_in_option_apple below is a plain
     * text getter and is not combined with this one here, so callers must do that themselves.
     */
    override fun sign_in_with_x(value: String): String = EnvironmentImpl.getString(R.string.sign_in_with_x, value)

    override val sign_in_option_apple: String
        get() = EnvironmentImpl.getString(R.string.sign_in_option_apple)

    override val notify_link_anonymous_not_support_web: String
        get() = EnvironmentImpl.getString(R.string.notify_link_anonymous_not_support_web)

    override val confirm_before_log_out_anonymous: String
        get() = EnvironmentImpl.getString(R.string.confirm_before_log_out_anonymous)

    override val insufficient_access_permission: String
        get() = EnvironmentImpl.getString(R.string.insufficient_access_permission)

    override val guide_sign_in_google: String
        get() = EnvironmentImpl.getString(R.string.guide_sign_in_google)

    override val guide_sign_in_apple: String
        get() = EnvironmentImpl.getString(R.string.guide_sign_in_apple)

    override val auth_error_request_log_in: String
        get() = EnvironmentImpl.getString(R.string.auth_error_request_log_in)

    override val notice_google_drive: String
        get() = EnvironmentImpl.getString(R.string.notice_google_drive)

    override val drive_download_failed_notice: String
        get() = EnvironmentImpl.getString(R.string.drive_download_failed_notice)

    /**
     * Both arguments go to the format call in the order given, first and then second. Swapping them at
     * a call site, or here, swaps the values in the localized text without any compile error, because
     * both are String.
     */
    override fun media_download_network_error(first: String, second: String): String = EnvironmentImpl.getString(R.string.media_download_network_error, first, second)

    /**
     * This has the same two-argument contract as the download variant above. Its order is fixed only
     * by the order of the parameters, so callers must match the placeholder order used in this
     * resource.
     */
    override fun media_upload_network_error(first: String, second: String): String = EnvironmentImpl.getString(R.string.media_upload_network_error, first, second)

    /**
     * The property name ends in an underscore, but the resource key has none: this getter reads
     * R.string.export. It is one of only two places in this slice where the Kotlin name and the
     * resource key differ, so renaming either side alone breaks the lookup or the override.
     */
    override val export_: String
        get() = EnvironmentImpl.getString(R.string.export)

    override val import_data: String
        get() = EnvironmentImpl.getString(R.string.import_data)

    override val import_from_journey: String
        get() = EnvironmentImpl.getString(R.string.import_from_journey)

    override val exporting: String
        get() = EnvironmentImpl.getString(R.string.exporting)

    override val exported: String
        get() = EnvironmentImpl.getString(R.string.exported)

    override val imported: String
        get() = EnvironmentImpl.getString(R.string.imported)

    override val successfully_import_data: String
        get() = EnvironmentImpl.getString(R.string.successfully_import_data)

    override val import_from_day_one: String
        get() = EnvironmentImpl.getString(R.string.import_from_day_one)

    override val export_pdf: String
        get() = EnvironmentImpl.getString(R.string.export_pdf)

    override val importing: String
        get() = EnvironmentImpl.getString(R.string.importing)

    override val confirm_stop_exporting_pdf: String
        get() = EnvironmentImpl.getString(R.string.confirm_stop_exporting_pdf)

    override val export_all: String
        get() = EnvironmentImpl.getString(R.string.export_all)

    override val by_date_range: String
        get() = EnvironmentImpl.getString(R.string.by_date_range)

    override val by_organizing_option: String
        get() = EnvironmentImpl.getString(R.string.by_organizing_option)

    override val export_pdf_max_pages_count_per_file: String
        get() = EnvironmentImpl.getString(R.string.export_pdf_max_pages_count_per_file)

    override val export_pdf_max_pages_count_per_file_explain: String
        get() = EnvironmentImpl.getString(R.string.export_pdf_max_pages_count_per_file_explain)

    override val max_media_files_count_per_pdf_file: String
        get() = EnvironmentImpl.getString(R.string.max_media_files_count_per_pdf_file)

    override val export_to_zip_description: String
        get() = EnvironmentImpl.getString(R.string.export_to_zip_description)

    override val export_local_files_only: String
        get() = EnvironmentImpl.getString(R.string.export_local_files_only)

    override val export_text_only: String
        get() = EnvironmentImpl.getString(R.string.export_text_only)

    override val import_from_zip_description: String
        get() = EnvironmentImpl.getString(R.string.import_from_zip_description)

    override val import_from_journey_app_description: String
        get() = EnvironmentImpl.getString(R.string.import_from_journey_app_description)

    override val import_from_day_one_app_description: String
        get() = EnvironmentImpl.getString(R.string.import_from_day_one_app_description)

    /**
     * The value goes into the export button label unchanged. An empty or null-free but blank string
     * still produces a label, only with nothing in the slot.
     */
    override fun button_export_to_x(value: String): String = EnvironmentImpl.getString(R.string.button_export_to_x, value)

    override val export_as_guidance: String
        get() = EnvironmentImpl.getString(R.string.export_as_guidance)

    override val export_guidance_description: String
        get() = EnvironmentImpl.getString(R.string.export_guidance_description)

    override val version_cannot_be_empty: String
        get() = EnvironmentImpl.getString(R.string.version_cannot_be_empty)

    override val invalid_version_format: String
        get() = EnvironmentImpl.getString(R.string.invalid_version_format)

    override val use_password: String
        get() = EnvironmentImpl.getString(R.string.use_password)

    override val security: String
        get() = EnvironmentImpl.getString(R.string.security)

    override val set_password: String
        get() = EnvironmentImpl.getString(R.string.set_password)

    override val enter_password: String
        get() = EnvironmentImpl.getString(R.string.enter_password)

    override val remove_password: String
        get() = EnvironmentImpl.getString(R.string.remove_password)

    override val set_encryption_passphrase: String
        get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase)

    override val set_encryption_passphrase_description: String
        get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_description)

    override val set_encryption_passphrase_hint: String
        get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_hint)

    /**
     * The minimum of eight appears only in the resource name and its text. No length is checked here.
     */
    override val set_passphrase_must_have_8_or_more_characters: String
        get() = EnvironmentImpl.getString(R.string.set_passphrase_must_have_8_or_more_characters)

    override val encryption_passphrase: String
        get() = EnvironmentImpl.getString(R.string.encryption_passphrase)

    override val encrypt_all: String
        get() = EnvironmentImpl.getString(R.string.encrypt_all)

    override val what_is_end_to_end_encryption: String
        get() = EnvironmentImpl.getString(R.string.what_is_end_to_end_encryption)

    override val end_to_end_encryption_explain: String
        get() = EnvironmentImpl.getString(R.string.end_to_end_encryption_explain)

    override val encryption_passphrase_is_set: String
        get() = EnvironmentImpl.getString(R.string.encryption_passphrase_is_set)

    /**
     * The percentage is passed through with no range check. A caller that passes 42 gets the template
     * filled with 42, and a value outside 0..100 is formatted just the same, so clamping must happen
     * before this call.
     */
    override fun encryption_percentage(percentage: Int): String = EnvironmentImpl.getString(R.string.encryption_percentage, percentage)

    override val encryption_check_passphrase: String
        get() = EnvironmentImpl.getString(R.string.encryption_check_passphrase)

    override val encryption_change_passphrase: String
        get() = EnvironmentImpl.getString(R.string.encryption_change_passphrase)

    override val encryption_please_set_passphrase_first: String
        get() = EnvironmentImpl.getString(R.string.encryption_please_set_passphrase_first)

    /**
     * The property name ends in two underscores, but it reads R.string.encryption. That key is
     * separate from every other encryption_* key here, so the mapping has to be kept by hand when
     * either name changes.
     */
    override val encryption__: String
        get() = EnvironmentImpl.getString(R.string.encryption)

    override val tap_to_setup_end_to_end_encryption: String
        get() = EnvironmentImpl.getString(R.string.tap_to_setup_end_to_end_encryption)

    override val encryption_please_enable_encryption_first: String
        get() = EnvironmentImpl.getString(R.string.encryption_please_enable_encryption_first)

    override val reverse_and_disable_encryption: String
        get() = EnvironmentImpl.getString(R.string.reverse_and_disable_encryption)

    override val encryption_reverse_and_disable: String
        get() = EnvironmentImpl.getString(R.string.encryption_reverse_and_disable)

    override val encryption_passphrase_incorrect: String
        get() = EnvironmentImpl.getString(R.string.encryption_passphrase_incorrect)

    override val encryption_passphrase_correct: String
        get() = EnvironmentImpl.getString(R.string.encryption_passphrase_correct)

    override val must_update_to_newest_app_version_in_all_device: String
        get() = EnvironmentImpl.getString(R.string.must_update_to_newest_app_version_in_all_device)

    /**
     * The single String argument fills the one format slot of this resource. An empty string is
     * forwarded unchanged, so the text then shows an empty gap where the value would be.
     */
    override fun encryption_must_update_to_newest_app_version_in_all_device_information(value: String): String = EnvironmentImpl.getString(R.string.encryption_must_update_to_newest_app_version_in_all_device_information, value)

    override val how_does_it_work: String
        get() = EnvironmentImpl.getString(R.string.how_does_it_work)

    override val encryption_how_does_it_work_explain: String
        get() = EnvironmentImpl.getString(R.string.encryption_how_does_it_work_explain)

    override val encryption_what_will_be_encrypted: String
        get() = EnvironmentImpl.getString(R.string.encryption_what_will_be_encrypted)

    override val encryption_what_will_be_encrypted_explain: String
        get() = EnvironmentImpl.getString(R.string.encryption_what_will_be_encrypted_explain)

    override val encryption_what_if_forgot_passphrase: String
        get() = EnvironmentImpl.getString(R.string.encryption_what_if_forgot_passphrase)

    override val encryption_what_if_forgot_passphrase_explain: String
        get() = EnvironmentImpl.getString(R.string.encryption_what_if_forgot_passphrase_explain)

    override val encryption_how_to_use: String
        get() = EnvironmentImpl.getString(R.string.encryption_how_to_use)

    override val encryption_how_to_use_detail: String
        get() = EnvironmentImpl.getString(R.string.encryption_how_to_use_detail)

    override val reverse_and_disable_encryption_explain: String
        get() = EnvironmentImpl.getString(R.string.reverse_and_disable_encryption_explain)

    override val data_is_encrypted_cant_sync_without_a_correct_passphrase: String
        get() = EnvironmentImpl.getString(R.string.data_is_encrypted_cant_sync_without_a_correct_passphrase)

    override val need_encryption_passphrase: String
        get() = EnvironmentImpl.getString(R.string.need_encryption_passphrase)

    override val end_to_end_encryption: String
        get() = EnvironmentImpl.getString(R.string.end_to_end_encryption)

    override val set_encryption_passphrase_short: String
        get() = EnvironmentImpl.getString(R.string.set_encryption_passphrase_short)

    override val reenter_encryption_passphrase: String
        get() = EnvironmentImpl.getString(R.string.reenter_encryption_passphrase)

    /**
     * The count is forwarded as-is into the validation message. Nothing here ties it to the minimum
     * length named in set_passphrase_must_have_8_or_more_characters, so the two texts can disagree
     * unless callers pass the matching number.
     */
    override fun password_validation(count: Int): String = EnvironmentImpl.getString(R.string.password_validation, count)

    override val show_password: String
        get() = EnvironmentImpl.getString(R.string.show_password)

    override val show_passphrase: String
        get() = EnvironmentImpl.getString(R.string.show_passphrase)

    override val statistics: String
        get() = EnvironmentImpl.getString(R.string.statistics)

    override val weekly_statistics: String
        get() = EnvironmentImpl.getString(R.string.weekly_statistics)

    override val monthly_statistics: String
        get() = EnvironmentImpl.getString(R.string.monthly_statistics)

    override val weekly_statistics_notification_title: String
        get() = EnvironmentImpl.getString(R.string.weekly_statistics_notification_title)

    override val monthly_statistics_notification_title: String
        get() = EnvironmentImpl.getString(R.string.monthly_statistics_notification_title)

    override val notification_channel_weekly_statistics: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_weekly_statistics)

    override val notification_channel_monthly_statistics: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_monthly_statistics)

    override val view_statistics_for_this_week: String
        get() = EnvironmentImpl.getString(R.string.view_statistics_for_this_week)

    override val view_statistics_for_this_month: String
        get() = EnvironmentImpl.getString(R.string.view_statistics_for_this_month)

    override val view_statistics: String
        get() = EnvironmentImpl.getString(R.string.view_statistics)

    override val title_statistics_summaries: String
        get() = EnvironmentImpl.getString(R.string.title_statistics_summaries)

    override val title_statistics_summary: String
        get() = EnvironmentImpl.getString(R.string.title_statistics_summary)

    override val send_feedback: String
        get() = EnvironmentImpl.getString(R.string.send_feedback)

    override val quick_feedback: String
        get() = EnvironmentImpl.getString(R.string.quick_feedback)

    override val use_fingerprint_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.use_fingerprint_to_unlock)

    override val email_template: String
        get() = EnvironmentImpl.getString(R.string.email_template)

    override val about: String
        get() = EnvironmentImpl.getString(R.string.about)

    override val privacy_policy: String
        get() = EnvironmentImpl.getString(R.string.privacy_policy)

    override val what_new: String
        get() = EnvironmentImpl.getString(R.string.what_new)

    override val settings: String
        get() = EnvironmentImpl.getString(R.string.settings)

    override val settings_data: String
        get() = EnvironmentImpl.getString(R.string.settings_data)

    override val sending_feedback: String
        get() = EnvironmentImpl.getString(R.string.sending_feedback)

    override val view_on_play_store: String
        get() = EnvironmentImpl.getString(R.string.view_on_play_store)

    /**
     * These timeout entries supply label text only. The durations that each label names are not
     * defined in this class, so changing a label here does not change any timeout.
     */
    override val lock_screen_timeout_1_second: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_1_second)

    override val lock_screen_timeout_30_seconds: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_30_seconds)

    override val lock_screen_timeout_1_minute: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_1_minute)

    override val lock_screen_timeout_5_minutes: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_5_minutes)

    override val lock_screen_timeout_10_minutes: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_10_minutes)

    override val lock_screen_timeout_30_minutes: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout_30_minutes)

    override val lock_screen_timeout: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_timeout)

    override val follow_us_on_instagram: String
        get() = EnvironmentImpl.getString(R.string.follow_us_on_instagram)

    override val look_and_feel: String
        get() = EnvironmentImpl.getString(R.string.look_and_feel)

    override val default_entry_color: String
        get() = EnvironmentImpl.getString(R.string.default_entry_color)

    override val colors_type_from_cover: String
        get() = EnvironmentImpl.getString(R.string.colors_type_from_cover)

    override val colors_type_favorites: String
        get() = EnvironmentImpl.getString(R.string.colors_type_favorites)

    // Provides the localized string lookups for settings, in-app guide, network,
    // subscription, FAQ and promo code texts, each read through EnvironmentImpl.getString.

    /**
     * Each member is a getter or function with no backing field, so every access calls
     * EnvironmentImpl.getString again and this class keeps nothing between reads. Every key has to
     * exist in R.string, so renaming or deleting a resource makes this file fail to compile rather
     * than fail at runtime. Every name also has to match a member of Strings, because each one
     * overrides it.
     */
    override val dark_theme: String
        get() = EnvironmentImpl.getString(R.string.dark_theme)

    override val first_day_of_week: String
        get() = EnvironmentImpl.getString(R.string.first_day_of_week)

    override val notification_channel_default: String
        get() = EnvironmentImpl.getString(R.string.notification_channel_default)

    override val default_entry_color_dark_theme: String
        get() = EnvironmentImpl.getString(R.string.default_entry_color_dark_theme)

    override val auto_add_location: String
        get() = EnvironmentImpl.getString(R.string.auto_add_location)

    override val notification: String
        get() = EnvironmentImpl.getString(R.string.notification)

    override val set_lock_by_PIN: String
        get() = EnvironmentImpl.getString(R.string.set_lock_by_PIN)

    override val remove_pin: String
        get() = EnvironmentImpl.getString(R.string.remove_pin)

    override val language: String
        get() = EnvironmentImpl.getString(R.string.language)

    override val favorite_colors: String
        get() = EnvironmentImpl.getString(R.string.favorite_colors)

    override val lock_screen_enter_pin_or_use_fingerprint_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_enter_pin_or_use_fingerprint_to_unlock)

    override val lock_screen_enter_pin_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.lock_screen_enter_pin_to_unlock)

    override val privacy_policy_notice: String
        get() = EnvironmentImpl.getString(R.string.privacy_policy_notice)

    override val set_pin: String
        get() = EnvironmentImpl.getString(R.string.set_pin)

    override val set_lock_screen_please_enter_a_new_pin: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_please_enter_a_new_pin)

    override val set_lock_screen_please_reenter_pin: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_please_reenter_pin)

    override val set_lock_screen_pin_not_match: String
        get() = EnvironmentImpl.getString(R.string.set_lock_screen_pin_not_match)

    override val check_user_guide: String
        get() = EnvironmentImpl.getString(R.string.check_user_guide)

    override val get_the_most_out_of_journal_it: String
        get() = EnvironmentImpl.getString(R.string.get_the_most_out_of_journal_it)

    override val get_the_most_out_of_journal_it_detail: String
        get() = EnvironmentImpl.getString(R.string.get_the_most_out_of_journal_it_detail)

    override val help: String
        get() = EnvironmentImpl.getString(R.string.help)

    override val feedback_or_help: String
        get() = EnvironmentImpl.getString(R.string.feedback_or_help)

    override val feedback_or_help_detail: String
        get() = EnvironmentImpl.getString(R.string.feedback_or_help_detail)

    override val feedback_sent: String
        get() = EnvironmentImpl.getString(R.string.feedback_sent)

    override val user_guide: String
        get() = EnvironmentImpl.getString(R.string.user_guide)

    /**
     * This is a function rather than a val because the text takes a value. error is passed to
     * EnvironmentImpl.getString as the single format argument, so any placeholder in
     * fingerprint_error_x is filled from it.
     */
    override fun fingerprint_error_x(error: String): String =
        EnvironmentImpl.getString(R.string.fingerprint_error_x, error)

    override val fingerprint_error_please_enter_pin_to_unlock: String
        get() = EnvironmentImpl.getString(R.string.fingerprint_error_please_enter_pin_to_unlock)

    override val view_on_app_store: String
        get() = EnvironmentImpl.getString(R.string.view_on_app_store)

    override val view_on_microsoft_store: String
        get() = EnvironmentImpl.getString(R.string.view_on_microsoft_store)

    override val web_version: String
        get() = EnvironmentImpl.getString(R.string.web_version)

    override val font_option_cjk: String
        get() = EnvironmentImpl.getString(R.string.font_option_cjk)

    override val font_option_non_latin: String
        get() = EnvironmentImpl.getString(R.string.font_option_non_latin)

    override val font_option_text_direction: String
        get() = EnvironmentImpl.getString(R.string.font_option_text_direction)

    override val text_direction_rtl: String
        get() = EnvironmentImpl.getString(R.string.text_direction_rtl)

    override val font: String
        get() = EnvironmentImpl.getString(R.string.font)

    override val font_description_suitable_for_western_languages: String
        get() = EnvironmentImpl.getString(R.string.font_description_suitable_for_western_languages)

    override val font_description_support_for_all_languages: String
        get() = EnvironmentImpl.getString(R.string.font_description_support_for_all_languages)

    override val require_download: String
        get() = EnvironmentImpl.getString(R.string.require_download)

    override val button_enable_notification: String
        get() = EnvironmentImpl.getString(R.string.button_enable_notification)

    override val button_watch_video: String
        get() = EnvironmentImpl.getString(R.string.button_watch_video)

    override val guide_intro_screen: String
        get() = EnvironmentImpl.getString(R.string.guide_intro_screen)

    override val title_privacy_policy_updates: String
        get() = EnvironmentImpl.getString(R.string.title_privacy_policy_updates)

    /**
     * Only the body text takes a value here; title_privacy_policy_updates above stays a fixed val.
     */
    override fun notify_privacy_policy_changes(changes: String): String =
        EnvironmentImpl.getString(R.string.notify_privacy_policy_changes, changes)

    override val guide_watch_overview_video: String
        get() = EnvironmentImpl.getString(R.string.guide_watch_overview_video)

    override val setting_default_tab_on_main_screen: String
        get() = EnvironmentImpl.getString(R.string.setting_default_tab_on_main_screen)

    override val settings_use_24_hour_format: String
        get() = EnvironmentImpl.getString(R.string.settings_use_24_hour_format)

    override val settings_auto: String
        get() = EnvironmentImpl.getString(R.string.settings_auto)

    override val cta_app_review: String
        get() = EnvironmentImpl.getString(R.string.cta_app_review)

    /**
     * Unlike view_on_app_store and view_on_microsoft_store, this text takes the target as platform.
     * One resource therefore serves every destination, and the name goes into the placeholder.
     */
    override fun button_leave_a_review_on(platform: String): String =
        EnvironmentImpl.getString(R.string.button_leave_a_review_on, platform)

    override val title_use_on_other_devices: String
        get() = EnvironmentImpl.getString(R.string.title_use_on_other_devices)

    override val guide_use_on_other_devices_google: String
        get() = EnvironmentImpl.getString(R.string.guide_use_on_other_devices_google)

    override val guide_use_on_other_devices_apple: String
        get() = EnvironmentImpl.getString(R.string.guide_use_on_other_devices_apple)

    override val get_started_guide: String
        get() = EnvironmentImpl.getString(R.string.get_started_guide)

    override val get_started_guide_detail: String
        get() = EnvironmentImpl.getString(R.string.get_started_guide_detail)

    override val use_app_on_other_devices: String
        get() = EnvironmentImpl.getString(R.string.use_app_on_other_devices)

    override val button_join_reddit_community: String
        get() = EnvironmentImpl.getString(R.string.button_join_reddit_community)

    override val app_need_update: String
        get() = EnvironmentImpl.getString(R.string.app_need_update)

    override val light: String
        get() = EnvironmentImpl.getString(R.string.light)

    override val dark: String
        get() = EnvironmentImpl.getString(R.string.dark)

    override val reset_in_app_guide: String
        get() = EnvironmentImpl.getString(R.string.reset_in_app_guide)

    override val reset_in_app_guide_confirm: String
        get() = EnvironmentImpl.getString(R.string.reset_in_app_guide_confirm)

    override val in_app_guide_reset_success: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_reset_success)

    override val in_app_guide_filter_search_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_filter_search_title)

    override val in_app_guide_expand_search_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_expand_search_title)

    override val in_app_guide_organize_entry_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_organize_entry_title)

    override val in_app_guide_add_top_photos_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_top_photos_title)

    override val in_app_guide_add_content_photos_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_content_photos_title)

    override val in_app_guide_entry_menu_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_entry_menu_title)

    override val in_app_guide_track_mood_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_track_mood_title)

    override val in_app_guide_add_places_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_places_title)

    override val in_app_guide_add_organizers_title: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_organizers_title)

    override val in_app_guide_filter_search_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_filter_search_desc)

    override val in_app_guide_expand_search_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_expand_search_desc)

    override val in_app_guide_entry_menu_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_entry_menu_desc)

    override val in_app_guide_track_mood_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_track_mood_desc)

    override val in_app_guide_add_places_desc: String
        get() = EnvironmentImpl.getString(R.string.in_app_guide_add_places_desc)

    /**
     * The china_network_* keys and the network_china_* keys further down are separate resource
     * entries. Editing one group's text leaves the other unchanged.
     */
    override val china_network_mode: String
        get() = EnvironmentImpl.getString(R.string.china_network_mode)

    override val enable_china_mode: String
        get() = EnvironmentImpl.getString(R.string.enable_china_mode)

    override val reset_china_mode: String
        get() = EnvironmentImpl.getString(R.string.reset_china_mode)

    override val china_network_auto: String
        get() = EnvironmentImpl.getString(R.string.china_network_auto)

    override val china_network_manual: String
        get() = EnvironmentImpl.getString(R.string.china_network_manual)

    override val global_network_auto: String
        get() = EnvironmentImpl.getString(R.string.global_network_auto)

    override val global_network_manual: String
        get() = EnvironmentImpl.getString(R.string.global_network_manual)

    override val settings_hide_all_day_block_when_empty: String
        get() = EnvironmentImpl.getString(R.string.settings_hide_all_day_block_when_empty)

    override val settings_not_available_on_this_platform: String
        get() = EnvironmentImpl.getString(R.string.settings_not_available_on_this_platform)

    override val settings_only_for_today_and_past_days: String
        get() = EnvironmentImpl.getString(R.string.settings_only_for_today_and_past_days)

    /**
     * These four mirror the china_network_* and global_network_* entries but read different
     * R.string keys, so the two sets are not interchangeable.
     */
    override val network_china_auto: String
        get() = EnvironmentImpl.getString(R.string.network_china_auto)

    override val network_china_manual: String
        get() = EnvironmentImpl.getString(R.string.network_china_manual)

    override val network_global_auto: String
        get() = EnvironmentImpl.getString(R.string.network_global_auto)

    override val network_global_manual: String
        get() = EnvironmentImpl.getString(R.string.network_global_manual)

    override val subscription_monthly: String
        get() = EnvironmentImpl.getString(R.string.subscription_monthly)

    override val subscription_yearly: String
        get() = EnvironmentImpl.getString(R.string.subscription_yearly)

    override val subscription_option_free: String
        get() = EnvironmentImpl.getString(R.string.subscription_option_free)

    override val upgrade_button: String
        get() = EnvironmentImpl.getString(R.string.upgrade_button)

    override val lifetime: String
        get() = EnvironmentImpl.getString(R.string.lifetime)

    /**
     * This takes no argument, unlike money_back_guarantee, so any day count it shows is fixed in
     * each translation of the resource.
     */
    override val subscription_trial_days: String
        get() = EnvironmentImpl.getString(R.string.subscription_trial_days)

    override val upgrade_to_premium_message: String
        get() = EnvironmentImpl.getString(R.string.upgrade_to_premium_message)

    override val manage_subscription_lifetime_description: String
        get() = EnvironmentImpl.getString(R.string.manage_subscription_lifetime_description)

    override val manage_subscription: String
        get() = EnvironmentImpl.getString(R.string.manage_subscription)

    override val join_the_facebook_vip_group_title: String
        get() = EnvironmentImpl.getString(R.string.join_the_facebook_vip_group_title)

    override val join_the_facebook_vip_group_content: String
        get() = EnvironmentImpl.getString(R.string.join_the_facebook_vip_group_content)

    override val join_button: String
        get() = EnvironmentImpl.getString(R.string.join_button)

    /**
     * vard is passed as an Int, not as text, so it can fill an integer placeholder such as %d. A
     * %s placeholder would also accept it, but a text argument would not fit %d.
     */
    override fun money_back_guarantee(vard: Int): String =
        EnvironmentImpl.getString(R.string.money_back_guarantee, vard)

    override val subscription_current_plan: String
        get() = EnvironmentImpl.getString(R.string.subscription_current_plan)

    override val join_facebook_vip_group: String
        get() = EnvironmentImpl.getString(R.string.join_facebook_vip_group)

    override fun this_feature_is_premium_only(vars: String): String =
        EnvironmentImpl.getString(R.string.this_feature_is_premium_only, vars)

    /**
     * The price arrives as an already formatted String in vars. Currency and number formatting
     * happen before this call, and the resource only decides where the price goes.
     */
    override fun monthly_subscription_price(vars: String): String =
        EnvironmentImpl.getString(R.string.monthly_subscription_price, vars)

    /**
     * This billed-rate text takes no value. It is shown next to monthly_subscription_price, which
     * is the entry that carries the amount.
     */
    override val monthly_subscription_billed_rate: String
        get() = EnvironmentImpl.getString(R.string.monthly_subscription_billed_rate)

    /**
     * Same contract as monthly_subscription_price: vars is the formatted yearly price, placed as
     * given.
     */
    override fun yearly_subscription_price(vars: String): String =
        EnvironmentImpl.getString(R.string.yearly_subscription_price, vars)

    override val yearly_subscription_billed_rate: String
        get() = EnvironmentImpl.getString(R.string.yearly_subscription_billed_rate)

    override val no_subscription_description: String
        get() = EnvironmentImpl.getString(R.string.no_subscription_description)

    override val subscription_description: String
        get() = EnvironmentImpl.getString(R.string.subscription_description)

    override val subscription_your_plan: String
        get() = EnvironmentImpl.getString(R.string.subscription_your_plan)

    override val failed_to_load_subscription_info: String
        get() = EnvironmentImpl.getString(R.string.failed_to_load_subscription_info)

    override val premium_features: String
        get() = EnvironmentImpl.getString(R.string.premium_features)

    override val upgrade: String
        get() = EnvironmentImpl.getString(R.string.upgrade)

    override val faq: String
        get() = EnvironmentImpl.getString(R.string.faq)

    /**
     * FAQ entries come in numbered question and answer pairs, 1 through 6. Adding one takes both
     * keys in R.string and both members in Strings.
     */
    override val faq_1_question: String
        get() = EnvironmentImpl.getString(R.string.faq_1_question)

    override val faq_1_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_1_answer)

    override val faq_2_question: String
        get() = EnvironmentImpl.getString(R.string.faq_2_question)

    override val faq_2_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_2_answer)

    override val faq_3_question: String
        get() = EnvironmentImpl.getString(R.string.faq_3_question)

    override val faq_3_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_3_answer)

    override val faq_4_question: String
        get() = EnvironmentImpl.getString(R.string.faq_4_question)

    override val faq_4_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_4_answer)

    override val faq_5_question: String
        get() = EnvironmentImpl.getString(R.string.faq_5_question)

    override val faq_5_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_5_answer)

    override val faq_6_question: String
        get() = EnvironmentImpl.getString(R.string.faq_6_question)

    override val faq_6_answer: String
        get() = EnvironmentImpl.getString(R.string.faq_6_answer)

    override val annually: String
        get() = EnvironmentImpl.getString(R.string.annually)

    override val unlock_all_premium_features: String
        get() = EnvironmentImpl.getString(R.string.unlock_all_premium_features)

    override val purchase_options: String
        get() = EnvironmentImpl.getString(R.string.purchase_options)

    override val restore_purchase: String
        get() = EnvironmentImpl.getString(R.string.restore_purchase)

    override val have_a_promo_code: String
        get() = EnvironmentImpl.getString(R.string.have_a_promo_code)

    override val enter_promo_code: String
        get() = EnvironmentImpl.getString(R.string.enter_promo_code)

    override val redeem: String
        get() = EnvironmentImpl.getString(R.string.redeem)

    /**
     * The promo code failure texts are fixed and take no argument, so none of them can show the
     * code that was entered.
     */
    override val promo_code_invalid: String
        get() = EnvironmentImpl.getString(R.string.promo_code_invalid)

    override val promo_code_expired: String
        get() = EnvironmentImpl.getString(R.string.promo_code_expired)

    override val promo_code_partner_unavailable: String
        get() = EnvironmentImpl.getString(R.string.promo_code_partner_unavailable)

    override val promo_code_already_redeemed: String
        get() = EnvironmentImpl.getString(R.string.promo_code_already_redeemed)

    override val partner_discount_active: String
        get() = EnvironmentImpl.getString(R.string.partner_discount_active)

    /**
     * vars is the discounted lifetime price as text, so it is formatted before it gets here.
     */
    override fun partner_discount_lifetime_price(vars: String): String =
        EnvironmentImpl.getString(R.string.partner_discount_lifetime_price, vars)

    /**
     * The expiry is passed as text in vars, so its format is decided by the caller and not by the
     * resource.
     */
    override fun partner_discount_expires(vars: String): String =
        EnvironmentImpl.getString(R.string.partner_discount_expires, vars)

    /**
     * Like money_back_guarantee, this passes vard as an Int, so the resource's placeholder has to
     * accept an integer.
     */
    override fun promo_month_activated(vard: Int): String =
        EnvironmentImpl.getString(R.string.promo_month_activated, vard)

    // String lookups for subscription, premium, feature, announcement, whiteboard and
    // colour-related text, each one fetched from the environment by its resource id.

    /**
     * Each member is a getter, not a stored value, so every read calls EnvironmentImpl.getString
     * again and never caches. A caller that keeps the returned text keeps that one result. Turning
     * these into initialised vals would fetch every string once, when StringsImpl is constructed.
     */
    override val error_your_account_does_not_have_permission_to_make_payment: String
      get() = EnvironmentImpl.getString(R.string.error_your_account_does_not_have_permission_to_make_payment)

    /**
     * x fills the first format slot and y the second. Swapping them at a call site swaps them in the
     * text, since both are plain Strings and the compiler cannot catch it.
     */
    override fun subscription_price_after_x_is_y(x: String, y: String): String =
        EnvironmentImpl.getString(R.string.subscription_price_after_x_is_y, x, y)

    /**
     * x is the only format argument. Passing an empty string still succeeds and leaves that slot
     * empty.
     */
    override fun auto_renew_unless_canceled_after_x(x: String): String =
        EnvironmentImpl.getString(R.string.auto_renew_unless_canceled_after_x, x)

    /**
     * Property-style members take no arguments, so their resources are read without format
     * arguments. Any placeholder in that text is not filled from here.
     */
    override val subscription_promotion: String
      get() = EnvironmentImpl.getString(R.string.subscription_promotion)

    /**
     * The backticks only quote the parameter name. The value is forwarded to the resource unchanged
     * as the single format argument.
     */
    override fun subscription_premium_until(`until`: String): String =
        EnvironmentImpl.getString(R.string.subscription_premium_until, `until`)

    override val feature_web_access: String
      get() = EnvironmentImpl.getString(R.string.feature_web_access)

    override val feature_insert_photos_between_text: String
      get() = EnvironmentImpl.getString(R.string.feature_insert_photos_between_text)

    override val feature_video_support: String
      get() = EnvironmentImpl.getString(R.string.feature_video_support)

    override val feature_add_photos_to_tracking_records: String
      get() = EnvironmentImpl.getString(R.string.feature_add_photos_to_tracking_records)

    override val feature_access_to_facebook_support_group: String
      get() = EnvironmentImpl.getString(R.string.feature_access_to_facebook_support_group)

    override val feature_timer: String
      get() = EnvironmentImpl.getString(R.string.feature_timer)

    override val feature_google_calendar_integration: String
      get() = EnvironmentImpl.getString(R.string.feature_google_calendar_integration)

    override val feature_custom_day_themes: String
      get() = EnvironmentImpl.getString(R.string.feature_custom_day_themes)

    override val feature_unlock_all_day_themes: String
      get() = EnvironmentImpl.getString(R.string.feature_unlock_all_day_themes)

    override val feature_custom_day_blocks: String
      get() = EnvironmentImpl.getString(R.string.feature_custom_day_blocks)

    /**
     * This and the next three description_ functions pass first and second in that order to
     * different resource ids. Each resource must expect the same two strings in the same order.
     */
    override fun description_monthly_subscription_with_trial(first: String, second: String): String
        = EnvironmentImpl.getString(R.string.description_monthly_subscription_with_trial, first,
        second)

    override fun description_monthly_subscription_no_trial(first: String, second: String): String =
        EnvironmentImpl.getString(R.string.description_monthly_subscription_no_trial, first, second)

    override fun description_yearly_subscription_with_trial(first: String, second: String): String =
        EnvironmentImpl.getString(R.string.description_yearly_subscription_with_trial, first, second)

    override fun description_yearly_subscription_no_trial(first: String, second: String): String =
        EnvironmentImpl.getString(R.string.description_yearly_subscription_no_trial, first, second)

    override val description_lifetime_offer: String
      get() = EnvironmentImpl.getString(R.string.description_lifetime_offer)

    override val subscription_start_free_trial: String
      get() = EnvironmentImpl.getString(R.string.subscription_start_free_trial)

    override val subscription_get_premium: String
      get() = EnvironmentImpl.getString(R.string.subscription_get_premium)

    override val subscription_continue_free: String
      get() = EnvironmentImpl.getString(R.string.subscription_continue_free)

    override val subscription_upgrade_experience: String
      get() = EnvironmentImpl.getString(R.string.subscription_upgrade_experience)

    override val subscription_call_to_action: String
      get() = EnvironmentImpl.getString(R.string.subscription_call_to_action)

    override val faq_long: String
      get() = EnvironmentImpl.getString(R.string.faq_long)

    override val faq_security: String
      get() = EnvironmentImpl.getString(R.string.faq_security)

    override val faq_security_answer: String
      get() = EnvironmentImpl.getString(R.string.faq_security_answer)

    override val faq_storage_limit: String
      get() = EnvironmentImpl.getString(R.string.faq_storage_limit)

    override val faq_storage_limit_answer: String
      get() = EnvironmentImpl.getString(R.string.faq_storage_limit_answer)

    override val cta_join_community: String
      get() = EnvironmentImpl.getString(R.string.cta_join_community)

    override val announcement_product_hunt_title: String
      get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_title)

    override val announcement_product_hunt_subtitle: String
      get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_subtitle)

    override val announcement_product_hunt_button: String
      get() = EnvironmentImpl.getString(R.string.announcement_product_hunt_button)

    override val announcement_video_series_title: String
      get() = EnvironmentImpl.getString(R.string.announcement_video_series_title)

    override val announcement_video_series_subtitle: String
      get() = EnvironmentImpl.getString(R.string.announcement_video_series_subtitle)

    override val please_upgrade_from_mobile: String
      get() = EnvironmentImpl.getString(R.string.please_upgrade_from_mobile)

    override val subscription_upgrade: String
      get() = EnvironmentImpl.getString(R.string.subscription_upgrade)

    /**
     * days goes in as an Int and until as a String, in that order. The subscription_sale_until
     * resource must expect an integer first and a string second. Reordering either the arguments or
     * the placeholders changes the output.
     */
    override fun subscription_sale_until(days: Int, `until`: String): String =
        EnvironmentImpl.getString(R.string.subscription_sale_until, days, `until`)

    override val subscription_get_more: String
      get() = EnvironmentImpl.getString(R.string.subscription_get_more)

    override val label_premium: String
      get() = EnvironmentImpl.getString(R.string.label_premium)

    override val feature_unlimited_items: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_items)

    override val feature_sync: String
      get() = EnvironmentImpl.getString(R.string.feature_sync)

    override val feature_include_photos_and_files: String
      get() = EnvironmentImpl.getString(R.string.feature_include_photos_and_files)

    override val feature_no_ads: String
      get() = EnvironmentImpl.getString(R.string.feature_no_ads)

    override val feature_unlimited_private_notes: String
      get() = EnvironmentImpl.getString(R.string.feature_unlimited_private_notes)

    override val feature_outline_note_mirroring: String
      get() = EnvironmentImpl.getString(R.string.feature_outline_note_mirroring)

    override val premium_feature: String
      get() = EnvironmentImpl.getString(R.string.premium_feature)

    override val upgrade_to_premium: String
      get() = EnvironmentImpl.getString(R.string.upgrade_to_premium)

    override val included_in_premium: String
      get() = EnvironmentImpl.getString(R.string.included_in_premium)

    /**
     * premium, label_premium and premium_feature are three distinct resource ids. Changing one
     * leaves the others as they are.
     */
    override val premium: String
      get() = EnvironmentImpl.getString(R.string.premium)

    override val pro_features: String
      get() = EnvironmentImpl.getString(R.string.pro_features)

    override val via_appsumo: String
      get() = EnvironmentImpl.getString(R.string.via_appsumo)

    override val lifetime_pro_appsumo: String
      get() = EnvironmentImpl.getString(R.string.lifetime_pro_appsumo)

    override val edit_display_name: String
      get() = EnvironmentImpl.getString(R.string.edit_display_name)

    override val your_name: String
      get() = EnvironmentImpl.getString(R.string.your_name)

    override val change_avatar: String
      get() = EnvironmentImpl.getString(R.string.change_avatar)

    override val premium_black: String
      get() = EnvironmentImpl.getString(R.string.premium_black)

    override val premium_black_friday_subtitle: String
      get() = EnvironmentImpl.getString(R.string.premium_black_friday_subtitle)

    override val premium_black_friday_title: String
      get() = EnvironmentImpl.getString(R.string.premium_black_friday_title)

    override val premium_buy_now: String
      get() = EnvironmentImpl.getString(R.string.premium_buy_now)

    override val premium_checkout_opened_notice: String
      get() = EnvironmentImpl.getString(R.string.premium_checkout_opened_notice)

    override val premium_deal: String
      get() = EnvironmentImpl.getString(R.string.premium_deal)

    override val premium_manage_subscription_notice: String
      get() = EnvironmentImpl.getString(R.string.premium_manage_subscription_notice)

    override val premium_sale: String
      get() = EnvironmentImpl.getString(R.string.premium_sale)

    override val premium_your_account: String
      get() = EnvironmentImpl.getString(R.string.premium_your_account)

    override val promo_appsumo_success: String
      get() = EnvironmentImpl.getString(R.string.promo_appsumo_success)

    override val promo_code_already_used: String
      get() = EnvironmentImpl.getString(R.string.promo_code_already_used)

    /**
     * totalYears is the only format argument passed, and it is an Int. The
     * promo_one_month_pro_activated resource receives no other value to fill.
     */
    override fun promo_one_month_pro_activated(totalYears: Int): String =
        EnvironmentImpl.getString(R.string.promo_one_month_pro_activated, totalYears)

    override val whiteboard_card: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_card)

    override val whiteboard_snapshot_load_failed: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot_load_failed)

    override val whiteboard_file_manager_title: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_file_manager_title)

    override val whiteboard_node: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_node)

    override val whiteboard_snapshot_not_found: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot_not_found)

    override val whiteboard_view_source_note: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_view_source_note)

    override val hex_color_hint: String
      get() = EnvironmentImpl.getString(R.string.hex_color_hint)

    /**
     * The count is forwarded unchanged, with no check for one or zero. Picking n_filters or
     * one_filter is left to the caller, so n_filters(1) returns whatever the n_filters text gives
     * for 1.
     */
    override fun n_filters(count: Int): String = EnvironmentImpl.getString(R.string.n_filters, count)

    /**
     * Like n_filters, this takes any Int as is, and one_image_added is a separate resource. A count
     * of 1 here does not switch to that text.
     */
    override fun n_images_added(count: Int): String =
        EnvironmentImpl.getString(R.string.n_images_added, count)

    /**
     * The count reaches and_n_more unchanged. Zero or a negative value is not filtered out here, so
     * a caller that wants no suffix must skip the call.
     */
    override fun and_n_more(count: Int): String = EnvironmentImpl.getString(R.string.and_n_more, count)

    override val one_filter: String
      get() = EnvironmentImpl.getString(R.string.one_filter)

    override val one_image_added: String
      get() = EnvironmentImpl.getString(R.string.one_image_added)

    override val adaptive_colors: String
      get() = EnvironmentImpl.getString(R.string.adaptive_colors)

    override val add_element: String
      get() = EnvironmentImpl.getString(R.string.add_element)

    override val add_child_node: String
      get() = EnvironmentImpl.getString(R.string.add_child_node)

    /**
     * add_element_2 has its own resource id, separate from add_element. Editing one resource's text
     * leaves the other unchanged.
     */
    override val add_element_2: String
      get() = EnvironmentImpl.getString(R.string.add_element_2)

    override val add_mindmap_node: String
      get() = EnvironmentImpl.getString(R.string.add_mindmap_node)

    override val add_nodes: String
      get() = EnvironmentImpl.getString(R.string.add_nodes)

    override val add_text: String
      get() = EnvironmentImpl.getString(R.string.add_text)

    override val add_top_level_node: String
      get() = EnvironmentImpl.getString(R.string.add_top_level_node)

    /**
     * advanced_2 reads its own resource id. It does not derive from any other entry in this class.
     */
    override val advanced_2: String
      get() = EnvironmentImpl.getString(R.string.advanced_2)

    override val align_center: String
      get() = EnvironmentImpl.getString(R.string.align_center)

    override val align_left: String
      get() = EnvironmentImpl.getString(R.string.align_left)

    override val align_right: String
      get() = EnvironmentImpl.getString(R.string.align_right)

    override val all_goals: String
      get() = EnvironmentImpl.getString(R.string.all_goals)

    override val all_tasks: String
      get() = EnvironmentImpl.getString(R.string.all_tasks)

    override val whiteboard_angle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_angle)

    override val auto_height: String
      get() = EnvironmentImpl.getString(R.string.auto_height)

    override val whiteboard_back: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_back)

    /**
     * text_toolbar_back and whiteboard_back use different resource ids. They can hold different text
     * even though both are labels for going back.
     */
    override val text_toolbar_back: String
      get() = EnvironmentImpl.getString(R.string.text_toolbar_back)

    override val whiteboard_background: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_background)

    /**
     * background_color_2 is separate from whiteboard_background and card_color. Each one resolves
     * its own id.
     */
    override val background_color_2: String
      get() = EnvironmentImpl.getString(R.string.background_color_2)

    override val whiteboard_balanced: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_balanced)

    /**
     * balanced_layout and whiteboard_balanced are two resource ids. Changing one does not change the
     * other.
     */
    override val balanced_layout: String
      get() = EnvironmentImpl.getString(R.string.balanced_layout)

    override val whiteboard_bookmark: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_bookmark)

    override val whiteboard_bookmarks: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_bookmarks)

    override val border_radius: String
      get() = EnvironmentImpl.getString(R.string.border_radius)

    override val bring_to_front: String
      get() = EnvironmentImpl.getString(R.string.bring_to_front)

    override val whiteboard_file_manager_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_file_manager_subtitle)

    override val whiteboard_pen_brush: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_brush)

    override val whiteboard_calendar_session_title: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_calendar_session_title)

    override val whiteboard_canvas: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_canvas)

    override val canvas_size: String
      get() = EnvironmentImpl.getString(R.string.canvas_size)

    override val card_color: String
      get() = EnvironmentImpl.getString(R.string.card_color)

    override val choose_image: String
      get() = EnvironmentImpl.getString(R.string.choose_image)

    override val choose_shape: String
      get() = EnvironmentImpl.getString(R.string.choose_shape)

    override val whiteboard_timeline_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_timeline_subtitle)

    override val clamped_to_max_supported_resolution: String
      get() = EnvironmentImpl.getString(R.string.clamped_to_max_supported_resolution)

    override val clear_place: String
      get() = EnvironmentImpl.getString(R.string.clear_place)

    override val clear_range: String
      get() = EnvironmentImpl.getString(R.string.clear_range)

    override val clear_search: String
      get() = EnvironmentImpl.getString(R.string.clear_search)

    override val close_drawing_tools: String
      get() = EnvironmentImpl.getString(R.string.close_drawing_tools)

    /**
     * color_mode_pick_a_color_first sits beside color_mode_adaptive and color_mode_fixed but has no
     * link to them here. Each getter reads its own id.
     */
    override val color_mode_pick_a_color_first: String
      get() = EnvironmentImpl.getString(R.string.color_mode_pick_a_color_first)

    override val color_mode_adaptive: String
      get() = EnvironmentImpl.getString(R.string.color_mode_adaptive)

    override val color_mode_fixed: String
      get() = EnvironmentImpl.getString(R.string.color_mode_fixed)

    override val whiteboard_connect: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_connect)

    override val connect_from_bottom: String
      get() = EnvironmentImpl.getString(R.string.connect_from_bottom)

    override val connect_from_left: String
      get() = EnvironmentImpl.getString(R.string.connect_from_left)

    override val connect_from_mindmap: String
      get() = EnvironmentImpl.getString(R.string.connect_from_mindmap)

    override val connect_from_right: String
      get() = EnvironmentImpl.getString(R.string.connect_from_right)

    override val connect_from_top: String
      get() = EnvironmentImpl.getString(R.string.connect_from_top)

    override val connector_label: String
      get() = EnvironmentImpl.getString(R.string.connector_label)

    override val connector_width: String
      get() = EnvironmentImpl.getString(R.string.connector_width)

    override val connector_color: String
      get() = EnvironmentImpl.getString(R.string.connector_color)

    override val connector_menu: String
      get() = EnvironmentImpl.getString(R.string.connector_menu)

    /**
     * The two image fit labels, contain and cover, are separate resources. This one is unrelated to
     * crop_to_fill further down.
     */
    override val whiteboard_image_fit_contain: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_contain)

    override val convert_to_card: String
      get() = EnvironmentImpl.getString(R.string.convert_to_card)

    override val convert_to_frame: String
      get() = EnvironmentImpl.getString(R.string.convert_to_frame)

    override val convert_to_shape: String
      get() = EnvironmentImpl.getString(R.string.convert_to_shape)

    override val convert_to_text: String
      get() = EnvironmentImpl.getString(R.string.convert_to_text)

    override val whiteboard_image_fit_cover: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_cover)

    override val whiteboard_pen_crayon: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_crayon)

    override val crop_to_fill: String
      get() = EnvironmentImpl.getString(R.string.crop_to_fill)

    override val current_position: String
      get() = EnvironmentImpl.getString(R.string.current_position)

    // Implements the Strings interface by reading localized text from EnvironmentImpl, one
    // resource lookup per property or function.

    /**
     * Each property is a custom getter, so every read does a fresh lookup and nothing is cached. Two
     * reads can return different text if EnvironmentImpl's resources change in between, such as
     * after a locale switch. A caller that stores the returned String keeps the old text.
     */
    override val current_period: String
      get() = EnvironmentImpl.getString(R.string.current_period)

    override val whiteboard_connector_curved: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_connector_curved)

    override val custom_color: String
      get() = EnvironmentImpl.getString(R.string.custom_color)

    /**
     * custom_2 reads its own resource id, R.string.custom_2, which is separate from any other
     * custom_* entry. Pointing it at another id would change which translated text is shown.
     */
    override val custom_2: String
      get() = EnvironmentImpl.getString(R.string.custom_2)

    /**
     * This is a function because it takes an argument, the Int value. The argument is passed along
     * with the resource id, so the resource text, not this code, decides where the number appears
     * and how it is written. Every locale's version of R.string.custom_value must accept an Int
     * here.
     */
    override fun custom_value(value: Int): String = EnvironmentImpl.getString(R.string.custom_value, value)

    override val whiteboard_dashboard_panel_label: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_dashboard_panel_label)

    override val whiteboard_date_range_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_date_range_subtitle)

    override val whiteboard_day_planner_subtitle_label: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_day_planner_subtitle_label)

    override val delete_element: String
      get() = EnvironmentImpl.getString(R.string.delete_element)

    override val delete_failed: String
      get() = EnvironmentImpl.getString(R.string.delete_failed)

    override val deselect_group: String
      get() = EnvironmentImpl.getString(R.string.deselect_group)

    override val dont_show_again: String
      get() = EnvironmentImpl.getString(R.string.dont_show_again)

    override val dot_spacing: String
      get() = EnvironmentImpl.getString(R.string.dot_spacing)

    override val whiteboard_bg_dots: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_bg_dots)

    override val double_tap_to_edit: String
      get() = EnvironmentImpl.getString(R.string.double_tap_to_edit)

    override val download_started: String
      get() = EnvironmentImpl.getString(R.string.download_started)

    override val whiteboard_drag_to_move: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_drag_to_move)

    override val whiteboard_draw: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_draw)

    override val edit_label: String
      get() = EnvironmentImpl.getString(R.string.edit_label)

    override val whiteboard_elements: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_elements)

    override val whiteboard_embedding: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_embedding)

    override val empty_checklist: String
      get() = EnvironmentImpl.getString(R.string.empty_checklist)

    override val end_arrow: String
      get() = EnvironmentImpl.getString(R.string.end_arrow)

    /**
     * end_arrow and end_arrow_2 look up two different resource ids, so each can be translated on its
     * own. Swapping or merging them changes what appears wherever each one is used.
     */
    override val end_arrow_2: String
      get() = EnvironmentImpl.getString(R.string.end_arrow_2)

    override val enter_a_name: String
      get() = EnvironmentImpl.getString(R.string.enter_a_name)

    override val enter_label: String
      get() = EnvironmentImpl.getString(R.string.enter_label)

    override val enter_live_mode: String
      get() = EnvironmentImpl.getString(R.string.enter_live_mode)

    override val enter_text: String
      get() = EnvironmentImpl.getString(R.string.enter_text)

    override val whiteboard_eraser: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_eraser)

    override val eraser_size: String
      get() = EnvironmentImpl.getString(R.string.eraser_size)

    override val existing_item: String
      get() = EnvironmentImpl.getString(R.string.existing_item)

    override val exit_selection: String
      get() = EnvironmentImpl.getString(R.string.exit_selection)

    override val whiteboard_expand: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_expand)

    override val export_failed: String
      get() = EnvironmentImpl.getString(R.string.export_failed)

    /**
     * exporting_2 is backed by R.string.exporting_2 and nothing else in this class. Keep the suffix
     * in line with the resource name, because the property and the id must match one to one.
     */
    override val exporting_2: String
      get() = EnvironmentImpl.getString(R.string.exporting_2)

    override val failed_to_apply_template: String
      get() = EnvironmentImpl.getString(R.string.failed_to_apply_template)

    override val failed_to_save_template: String
      get() = EnvironmentImpl.getString(R.string.failed_to_save_template)

    override val failed_to_update_lock_state: String
      get() = EnvironmentImpl.getString(R.string.failed_to_update_lock_state)

    override val whiteboard_image_fit_fill: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_image_fit_fill)

    override val whiteboard_filtered: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_filtered)

    override val font_size: String
      get() = EnvironmentImpl.getString(R.string.font_size)

    override val whiteboard_forward: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_forward)

    override val fountain_pen: String
      get() = EnvironmentImpl.getString(R.string.fountain_pen)

    override val whiteboard_frame: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_frame)

    override val whiteboard_frames: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_frames)

    override val whiteboard_text_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_text_subtitle)

    override val full_screen: String
      get() = EnvironmentImpl.getString(R.string.full_screen)

    /**
     * full_screen and fullscreen are two properties backed by two distinct resources, full_screen
     * and fullscreen. Their texts can differ, so replacing one with the other is not a no-op.
     */
    override val fullscreen: String
      get() = EnvironmentImpl.getString(R.string.fullscreen)

    override val whiteboard_goals_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_goals_subtitle)

    override val whiteboard_gradient: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_gradient)

    override val whiteboard_bg_grid: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_bg_grid)

    override val grid_size: String
      get() = EnvironmentImpl.getString(R.string.grid_size)

    override val whiteboard_group: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_group)

    override val group_failed: String
      get() = EnvironmentImpl.getString(R.string.group_failed)

    override val group_selected: String
      get() = EnvironmentImpl.getString(R.string.group_selected)

    override val whiteboard_height: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_height)

    override val whiteboard_here: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_here)

    override val whiteboard_pen_highlighter: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_highlighter)

    override val whiteboard_image: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_image)

    override val image_selected: String
      get() = EnvironmentImpl.getString(R.string.image_selected)

    override val invalid_video_link: String
      get() = EnvironmentImpl.getString(R.string.invalid_video_link)

    override val whiteboard_item: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_item)

    override val whiteboard_journal_entry: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_journal_entry)

    override val whiteboard_large: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_large)

    override val whiteboard_gradient_linear: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_linear)

    override val link_color: String
      get() = EnvironmentImpl.getString(R.string.link_color)

    override val link_target: String
      get() = EnvironmentImpl.getString(R.string.link_target)

    override val link_a_note_task_habit: String
      get() = EnvironmentImpl.getString(R.string.link_a_note_task_habit)

    override val whiteboard_web_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_web_subtitle)

    override val whiteboard_map_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_map_subtitle)

    override val whiteboard_lock: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_lock)

    override val lock_aspect_ratio: String
      get() = EnvironmentImpl.getString(R.string.lock_aspect_ratio)

    override val whiteboard_pen_marker: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_marker)

    override val maximum_group_depth_reached: String
      get() = EnvironmentImpl.getString(R.string.maximum_group_depth_reached)

    override val whiteboard_mindmap: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap)

    override val whiteboard_mindmap_node: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap_node)

    override val minimize: String
      get() = EnvironmentImpl.getString(R.string.minimize)

    override val missing_reference: String
      get() = EnvironmentImpl.getString(R.string.missing_reference)

    override val whiteboard_month_planner_label: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_month_planner_label)

    override val whiteboard_calendar_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_calendar_subtitle)

    override val whiteboard_mood_distribution: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_mood_distribution)

    override val whiteboard_mood_level_title: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_mood_level_title)

    override val more_actions: String
      get() = EnvironmentImpl.getString(R.string.more_actions)

    override val more_colors: String
      get() = EnvironmentImpl.getString(R.string.more_colors)

    override val whiteboard_frame_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_frame_subtitle)

    override val whiteboard_navigate: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_navigate)

    override val navigate_to_a_frame_element_or_position: String
      get() = EnvironmentImpl.getString(R.string.navigate_to_a_frame_element_or_position)

    override val navigate_to_where_the_viewport_is_now: String
      get() = EnvironmentImpl.getString(R.string.navigate_to_where_the_viewport_is_now)

    override val navigation_anchor_on_the_canvas: String
      get() = EnvironmentImpl.getString(R.string.navigation_anchor_on_the_canvas)

    override val whiteboard_navigator: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_navigator)

    override val no_matches: String
      get() = EnvironmentImpl.getString(R.string.no_matches)

    override val no_place: String
      get() = EnvironmentImpl.getString(R.string.no_place)

    override val no_range_set: String
      get() = EnvironmentImpl.getString(R.string.no_range_set)

    override val node_title: String
      get() = EnvironmentImpl.getString(R.string.node_title)

    override val whiteboard_nodes: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_nodes)

    override val nothing_to_export: String
      get() = EnvironmentImpl.getString(R.string.nothing_to_export)

    /**
     * The number 50 appears only in the name and in the resource text. No argument is passed, so
     * this text cannot follow a different limit. Any change to the count has to be made in the
     * resource itself.
     */
    override val only_50_images_can_be_added_at_once: String
      get() = EnvironmentImpl.getString(R.string.only_50_images_can_be_added_at_once)

    override val whiteboard_opacity: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_opacity)

    override val whiteboard_open_in_youtube: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_youtube)

    override val whiteboard_open_in_browser: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_browser)

    override val whiteboard_open_node: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_open_node)

    override val whiteboard_open_page: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_open_page)

    override val whiteboard_open_player: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_open_player)

    override val operation_failed: String
      get() = EnvironmentImpl.getString(R.string.operation_failed)

    override val whiteboard_padding: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_padding)

    override val whiteboard_panel: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_panel)

    override val panel_not_found: String
      get() = EnvironmentImpl.getString(R.string.panel_not_found)

    override val whiteboard_panels_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_panels_subtitle)

    override val paste_svg_code: String
      get() = EnvironmentImpl.getString(R.string.paste_svg_code)

    /**
     * paste_svg_code_2 is a separate resource from paste_svg_code. Each is looked up by its own id,
     * so editing one translation leaves the other unchanged.
     */
    override val paste_svg_code_2: String
      get() = EnvironmentImpl.getString(R.string.paste_svg_code_2)

    override val whiteboard_pen_pen: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_pen)

    override val pen_color: String
      get() = EnvironmentImpl.getString(R.string.pen_color)

    override val pen_size: String
      get() = EnvironmentImpl.getString(R.string.pen_size)

    override val pen_type_change_via_pen_picker: String
      get() = EnvironmentImpl.getString(R.string.pen_type_change_via_pen_picker)

    override val whiteboard_pen_pencil: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pen_pencil)

    override val whiteboard_image_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_image_subtitle)

    override val pick_svg_file: String
      get() = EnvironmentImpl.getString(R.string.pick_svg_file)

    override val whiteboard_pin_place_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_pin_place_subtitle)

    override val whiteboard_bg_plain: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_bg_plain)

    override val whiteboard_planners_section: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_planners_section)

    override val whiteboard_play: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_play)

    /**
     * This mirrors custom_value but passes a String, label, with the id. The text of
     * R.string.whiteboard_play_title must take a String argument in every locale.
     */
    override fun whiteboard_play_title(label: String): String = EnvironmentImpl.getString(R.string.whiteboard_play_title, label)

    override val whiteboard_quality: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_quality)

    override val whiteboard_inbox_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_inbox_subtitle)

    override val whiteboard_gradient_radial: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_radial)

    override val whiteboard_shape_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_shape_subtitle)

    override val remove_text: String
      get() = EnvironmentImpl.getString(R.string.remove_text)

    override val reset_curve: String
      get() = EnvironmentImpl.getString(R.string.reset_curve)

    override val reset_zoom: String
      get() = EnvironmentImpl.getString(R.string.reset_zoom)

    /**
     * reset_curve_2 and reset_curve are separate resource ids, so the same rule applies as for the
     * other *_2 pairs. Each reads only the id that shares its name.
     */
    override val reset_curve_2: String
      get() = EnvironmentImpl.getString(R.string.reset_curve_2)

    override val whiteboard_resize: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_resize)

    override val resize_element: String
      get() = EnvironmentImpl.getString(R.string.resize_element)

    override val whiteboard_right: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_right)

    override val right_only: String
      get() = EnvironmentImpl.getString(R.string.right_only)

    override val rotate_element: String
      get() = EnvironmentImpl.getString(R.string.rotate_element)

    override val whiteboard_svg: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_svg)

    override val svg_color: String
      get() = EnvironmentImpl.getString(R.string.svg_color)

    override val save_as_image: String
      get() = EnvironmentImpl.getString(R.string.save_as_image)

    override val save_as_template: String
      get() = EnvironmentImpl.getString(R.string.save_as_template)

    override val search_elements: String
      get() = EnvironmentImpl.getString(R.string.search_elements)

    override val select_all: String
      get() = EnvironmentImpl.getString(R.string.select_all)

    override val send_to_back: String
      get() = EnvironmentImpl.getString(R.string.send_to_back)

    override val whiteboard_shape: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_shape)

    override val shape_fill: String
      get() = EnvironmentImpl.getString(R.string.shape_fill)

    override val shape_type: String
      get() = EnvironmentImpl.getString(R.string.shape_type)

    override val whiteboard_single_panel_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_single_panel_subtitle)

    override val whiteboard_small: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_small)

    override val whiteboard_fill_solid: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_fill_solid)

    override val start_arrow: String
      get() = EnvironmentImpl.getString(R.string.start_arrow)

    /**
     * start_arrow_2 is the counterpart of end_arrow_2. Both are distinct from start_arrow and
     * end_arrow and are resolved from their own ids.
     */
    override val start_arrow_2: String
      get() = EnvironmentImpl.getString(R.string.start_arrow_2)

    override val whiteboard_sticker: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_sticker)

    override val whiteboard_sticker_subtitle: String
      get() = EnvironmentImpl.getString(R.string.whiteboard_sticker_subtitle)

    // String accessors that return localized text from the environment,
    // with some taking format arguments.

    /**
     * Each member is a getter rather than a stored value, so every read calls
     * EnvironmentImpl.getString again and this class caches nothing. Constructing the class does
     * no lookups, so any failure to resolve a resource shows up at the read that asks for it. Each
     * name must also exist as an R.string id; renaming or removing a resource stops this file from
     * compiling.
     */
    override val whiteboard_connector_straight: String get() = EnvironmentImpl.getString(R.string.whiteboard_connector_straight)

    override val stroke_color: String get() = EnvironmentImpl.getString(R.string.stroke_color)

    override val stroke_color_2: String get() = EnvironmentImpl.getString(R.string.stroke_color_2)

    override val stroke_width: String get() = EnvironmentImpl.getString(R.string.stroke_width)

    override val whiteboard_gradient_sweep: String get() = EnvironmentImpl.getString(R.string.whiteboard_gradient_sweep)

    override val whiteboard_tap_to_launch_view: String get() = EnvironmentImpl.getString(R.string.whiteboard_tap_to_launch_view)

    override val target_anchor: String get() = EnvironmentImpl.getString(R.string.target_anchor)

    override val whiteboard_tasks_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_tasks_subtitle)

    override val template_name: String get() = EnvironmentImpl.getString(R.string.template_name)

    override val whiteboard_card_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_card_subtitle)

    override val text_color: String get() = EnvironmentImpl.getString(R.string.text_color)

    override val whiteboard_month_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_month_planner_subtitle)

    /**
     * This entry and whiteboard_video_cannot_play_here further down read different resources. A
     * wording change has to be made in each one that should change.
     */
    override val this_video_can_t_be_played_here: String get() = EnvironmentImpl.getString(R.string.this_video_can_t_be_played_here)

    override val whiteboard_week_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_week_planner_subtitle)

    /**
     * count is passed on unchanged as a format argument. Zero or negative values are not filtered
     * here, and only the resource text decides how the number is worded.
     */
    override fun whiteboard_pro_limit_reached(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_pro_limit_reached, count)

    override val tint_color: String get() = EnvironmentImpl.getString(R.string.tint_color)

    override val tint_only_applies_to_svg_images: String get() = EnvironmentImpl.getString(R.string.tint_only_applies_to_svg_images)

    override val whiteboard_day_planner_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_day_planner_subtitle)

    override val whiteboard_tracker_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_tracker_subtitle)

    override val whiteboard_tracking_record_title: String get() = EnvironmentImpl.getString(R.string.whiteboard_tracking_record_title)

    override val whiteboard_ungroup: String get() = EnvironmentImpl.getString(R.string.whiteboard_ungroup)

    /**
     * ungroup_failed and whiteboard_ungroup_failed further down are distinct resource ids, each
     * resolved on its own. Editing one message does not change the other.
     */
    override val ungroup_failed: String get() = EnvironmentImpl.getString(R.string.ungroup_failed)

    override val whiteboard_unlock: String get() = EnvironmentImpl.getString(R.string.whiteboard_unlock)

    /**
     * whiteboard_unlock_n_locked_to_delete further down has the same signature but reads a
     * different resource id. Changing the text of one leaves the other as it was.
     */
    override fun whiteboard_unlock_n_to_delete(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_to_delete, count)

    /**
     * Pairs with whiteboard_unlock_n_locked_to_duplicate further down. They are separate ids, so
     * edits to one text do not carry over to the other.
     */
    override fun whiteboard_unlock_n_to_duplicate(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_to_duplicate, count)

    override val unlock_aspect_ratio: String get() = EnvironmentImpl.getString(R.string.unlock_aspect_ratio)

    override val unlock_element: String get() = EnvironmentImpl.getString(R.string.unlock_element)

    override val unlock_element_to_delete: String get() = EnvironmentImpl.getString(R.string.unlock_element_to_delete)

    /**
     * unlock_element_to_delete above reads its own resource id. Neither of these two takes a
     * count, unlike the whiteboard_unlock_n_* functions.
     */
    override val unlock_the_locked_element_to_delete: String get() = EnvironmentImpl.getString(R.string.unlock_the_locked_element_to_delete)

    override val unlock_the_locked_element_to_duplicate: String get() = EnvironmentImpl.getString(R.string.unlock_the_locked_element_to_duplicate)

    override val unscheduled_items: String get() = EnvironmentImpl.getString(R.string.unscheduled_items)

    override val unsupported: String get() = EnvironmentImpl.getString(R.string.unsupported)

    override val untitled_frame: String get() = EnvironmentImpl.getString(R.string.untitled_frame)

    override val whiteboard_svg_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_svg_subtitle)

    override val whiteboard_youtube_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_youtube_subtitle)

    override val video_not_found_or_removed: String get() = EnvironmentImpl.getString(R.string.video_not_found_or_removed)

    override val whiteboard_video_drag_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_video_drag_hint)

    override val views: String get() = EnvironmentImpl.getString(R.string.views)

    override val whiteboard_mindmap_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_mindmap_subtitle)

    override val whiteboard_web_page: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page)

    override val whiteboard_web_page_url: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page_url)

    override val whiteboard_web_page_drag_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_web_page_drag_hint)

    override val whiteboard_week_planner_label: String get() = EnvironmentImpl.getString(R.string.whiteboard_week_planner_label)

    override val whiteboard_weekly_stats_subtitle: String get() = EnvironmentImpl.getString(R.string.whiteboard_weekly_stats_subtitle)

    override val whiteboard_settings_title: String get() = EnvironmentImpl.getString(R.string.whiteboard_settings_title)

    override val whiteboard_width: String get() = EnvironmentImpl.getString(R.string.whiteboard_width)

    /**
     * count and limit are passed in that order, and the resource's placeholders receive them by
     * position. With count 4 and limit 3, the first argument is 4 and the second is 3. A
     * translation that puts the limit first must use numbered placeholders, or the two numbers
     * show in each other's place.
     */
    override fun whiteboard_free_limit_reached_upgrade(count: Int, limit: Int): String = EnvironmentImpl.getString(R.string.whiteboard_free_limit_reached_upgrade, count, limit)

    override val youtube: String get() = EnvironmentImpl.getString(R.string.youtube)

    override val youtube_url: String get() = EnvironmentImpl.getString(R.string.youtube_url)

    override val zoom_level: String get() = EnvironmentImpl.getString(R.string.zoom_level)

    override val whiteboard_word_elements: String get() = EnvironmentImpl.getString(R.string.whiteboard_word_elements)

    override val url_hint_https: String get() = EnvironmentImpl.getString(R.string.url_hint_https)

    override val url_hint_youtube: String get() = EnvironmentImpl.getString(R.string.url_hint_youtube)

    override val whiteboard_word_selected: String get() = EnvironmentImpl.getString(R.string.whiteboard_word_selected)

    override val whiteboard_connector: String get() = EnvironmentImpl.getString(R.string.whiteboard_connector)

    override val freehand_line: String get() = EnvironmentImpl.getString(R.string.freehand_line)

    override val missing_size: String get() = EnvironmentImpl.getString(R.string.missing_size)

    override val unsupported_element: String get() = EnvironmentImpl.getString(R.string.unsupported_element)

    override val whiteboard_snapshot: String get() = EnvironmentImpl.getString(R.string.whiteboard_snapshot)

    override val whiteboard_double_tap_to_launch: String get() = EnvironmentImpl.getString(R.string.whiteboard_double_tap_to_launch)

    override val whiteboard_adaptive_colors_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_adaptive_colors_hint)

    override val whiteboard_select_destination_or_root: String get() = EnvironmentImpl.getString(R.string.whiteboard_select_destination_or_root)

    /**
     * count is the only format argument; the number is not checked or clamped before it reaches
     * the text.
     */
    override fun whiteboard_duplicated_n_elements(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_duplicated_n_elements, count)

    override val whiteboard_drag_from_anchor_hint: String get() = EnvironmentImpl.getString(R.string.whiteboard_drag_from_anchor_hint)

    override val whiteboard_one_level_deep: String get() = EnvironmentImpl.getString(R.string.whiteboard_one_level_deep)

    /**
     * whiteboard_one_level_deep above is a separate entry that takes no argument. This one formats
     * whatever count it gets, and nothing here chooses between the two.
     */
    override fun whiteboard_n_levels_deep(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_n_levels_deep, count)

    override val whiteboard_cannot_move_node_into_subtree: String get() = EnvironmentImpl.getString(R.string.whiteboard_cannot_move_node_into_subtree)

    override val whiteboard_cannot_move_node_onto_itself: String get() = EnvironmentImpl.getString(R.string.whiteboard_cannot_move_node_onto_itself)

    override val whiteboard_clipboard_not_supported: String get() = EnvironmentImpl.getString(R.string.whiteboard_clipboard_not_supported)

    override val whiteboard_convert_to: String get() = EnvironmentImpl.getString(R.string.whiteboard_convert_to)

    override val whiteboard_copied_image_to_clipboard: String get() = EnvironmentImpl.getString(R.string.whiteboard_copied_image_to_clipboard)

    override val whiteboard_copy_as_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_copy_as_image)

    override val whiteboard_copying: String get() = EnvironmentImpl.getString(R.string.whiteboard_copying)

    override val whiteboard_failed_to_copy_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_failed_to_copy_image)

    override val whiteboard_failed_to_render_image: String get() = EnvironmentImpl.getString(R.string.whiteboard_failed_to_render_image)

    override val whiteboard_just_this_node: String get() = EnvironmentImpl.getString(R.string.whiteboard_just_this_node)

    override val whiteboard_layout: String get() = EnvironmentImpl.getString(R.string.whiteboard_layout)

    override val whiteboard_nothing_to_copy: String get() = EnvironmentImpl.getString(R.string.whiteboard_nothing_to_copy)

    override val whiteboard_open_in_editor: String get() = EnvironmentImpl.getString(R.string.whiteboard_open_in_editor)

    override val whiteboard_video_cannot_play_here: String get() = EnvironmentImpl.getString(R.string.whiteboard_video_cannot_play_here)

    override val whiteboard_medium: String get() = EnvironmentImpl.getString(R.string.whiteboard_medium)

    override val whiteboard_size: String get() = EnvironmentImpl.getString(R.string.whiteboard_size)

    /**
     * Has the same shape as whiteboard_unlock_n_to_delete above but reads its own resource id.
     */
    override fun whiteboard_unlock_n_locked_to_delete(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_locked_to_delete, count)

    override fun whiteboard_unlock_n_locked_to_duplicate(count: Int): String = EnvironmentImpl.getString(R.string.whiteboard_unlock_n_locked_to_duplicate, count)

    override val whiteboard_embed_unavailable: String get() = EnvironmentImpl.getString(R.string.whiteboard_embed_unavailable)

    override val whiteboard_webview2_required: String get() = EnvironmentImpl.getString(R.string.whiteboard_webview2_required)

    override val whiteboard_apply_template_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_apply_template_failed)

    override val whiteboard_group_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_group_failed)

    override val whiteboard_lock_update_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_lock_update_failed)

    override val whiteboard_max_group_depth: String get() = EnvironmentImpl.getString(R.string.whiteboard_max_group_depth)

    override val whiteboard_save_template_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_save_template_failed)

    override val whiteboard_ungroup_failed: String get() = EnvironmentImpl.getString(R.string.whiteboard_ungroup_failed)

    /**
     * value goes in as a format argument rather than being concatenated. Each translation
     * therefore decides where it appears in the sentence, as long as the text keeps exactly one
     * slot for it.
     */
    override fun permission_denied_please_login_again(value: String): String = EnvironmentImpl.getString(R.string.permission_denied_please_login_again, value)

    /**
     * Takes the same single String argument as signin_account_exists_with_email further down, but
     * reads a different resource. account_exists_use_original_provider below is the form with no
     * argument.
     */
    override fun account_email_exists_use_original_provider(value: String): String = EnvironmentImpl.getString(R.string.account_email_exists_use_original_provider, value)

    override val account_exists_use_original_provider: String get() = EnvironmentImpl.getString(R.string.account_exists_use_original_provider)

    override val provider_box: String get() = EnvironmentImpl.getString(R.string.provider_box)

    override val provider_dropbox: String get() = EnvironmentImpl.getString(R.string.provider_dropbox)

    override val provider_google_drive: String get() = EnvironmentImpl.getString(R.string.provider_google_drive)

    override val provider_icloud: String get() = EnvironmentImpl.getString(R.string.provider_icloud)

    override val provider_onedrive: String get() = EnvironmentImpl.getString(R.string.provider_onedrive)

    override val webdav_login_intro: String get() = EnvironmentImpl.getString(R.string.webdav_login_intro)

    override val fewer_signin_options: String get() = EnvironmentImpl.getString(R.string.fewer_signin_options)

    override val hide_password: String get() = EnvironmentImpl.getString(R.string.hide_password)

    override val provider_microsoft: String get() = EnvironmentImpl.getString(R.string.provider_microsoft)

    override val more_signin_options: String get() = EnvironmentImpl.getString(R.string.more_signin_options)

    override val password: String get() = EnvironmentImpl.getString(R.string.password)

    override val webdav_server_url: String get() = EnvironmentImpl.getString(R.string.webdav_server_url)

    override val button_signin: String get() = EnvironmentImpl.getString(R.string.button_signin)

    override val button_signin_webdav: String get() = EnvironmentImpl.getString(R.string.button_signin_webdav)

    /**
     * This is only the message text. This class does no URL checking.
     */
    override val webdav_url_must_start_https: String get() = EnvironmentImpl.getString(R.string.webdav_url_must_start_https)

    override val webdav_use_https_hint: String get() = EnvironmentImpl.getString(R.string.webdav_use_https_hint)

    override val username: String get() = EnvironmentImpl.getString(R.string.username)

    override val provider_webdav: String get() = EnvironmentImpl.getString(R.string.provider_webdav)

    /**
     * value is placed into the resource text as its only format argument. The provider wording
     * comes from the caller, not from the provider_* entries in this class.
     */
    override fun signin_photos_files_stored_in_provider(value: String): String = EnvironmentImpl.getString(R.string.signin_photos_files_stored_in_provider, value)

    override val webdav_url_placeholder: String get() = EnvironmentImpl.getString(R.string.webdav_url_placeholder)

    override val provider_pcloud: String get() = EnvironmentImpl.getString(R.string.provider_pcloud)

    override val oauth_no_signed_in_account: String get() = EnvironmentImpl.getString(R.string.oauth_no_signed_in_account)

    override val sign_in_with_apple_failed: String get() = EnvironmentImpl.getString(R.string.sign_in_with_apple_failed)

    override val paste_option_keep_formatting: String get() = EnvironmentImpl.getString(R.string.paste_option_keep_formatting)

    override val paste_option_plain_text: String get() = EnvironmentImpl.getString(R.string.paste_option_plain_text)

    override val paste_option_as_markdown: String get() = EnvironmentImpl.getString(R.string.paste_option_as_markdown)

    override val signin_box_full_access_notice: String get() = EnvironmentImpl.getString(R.string.signin_box_full_access_notice)

    override val signin_box_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_box_storage_notice)

    override val signin_dropbox_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_dropbox_app_folder_notice)

    override val signin_dropbox_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_dropbox_storage_notice)

    override val signin_login_pitch: String get() = EnvironmentImpl.getString(R.string.signin_login_pitch)

    override val signin_microsoft_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_microsoft_app_folder_notice)

    override val signin_onedrive_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_onedrive_storage_notice)

    override val signin_pcloud_app_folder_notice: String get() = EnvironmentImpl.getString(R.string.signin_pcloud_app_folder_notice)

    override val signin_pcloud_storage_notice: String get() = EnvironmentImpl.getString(R.string.signin_pcloud_storage_notice)

    override val signin_try_without_login_notice: String get() = EnvironmentImpl.getString(R.string.signin_try_without_login_notice)

    override val signin_account_exists_this_email: String get() = EnvironmentImpl.getString(R.string.signin_account_exists_this_email)

    /**
     * Goes with signin_account_exists_this_email just above, which takes no argument. The caller
     * picks which of the two to use, and this class does not choose.
     */
    override fun signin_account_exists_with_email(value: String): String = EnvironmentImpl.getString(R.string.signin_account_exists_with_email, value)

    override val signin_could_not_open_page: String get() = EnvironmentImpl.getString(R.string.signin_could_not_open_page)

    /**
     * value is the single format argument. Like the other String-taking functions, it is passed
     * through unchanged, with no trimming or empty-string handling here.
     */
    override fun signin_insufficient_permission_retry(value: String): String = EnvironmentImpl.getString(R.string.signin_insufficient_permission_retry, value)
}
