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
}
