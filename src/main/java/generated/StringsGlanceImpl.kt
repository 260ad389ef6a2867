package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Implements Strings by looking each text up in this context's resources. The context is held for
 * the life of the instance, so the lifetime of the context passed in bounds how long this object
 * should be kept.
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
}
