package generated

import android.content.Context
import org.torsavan.diary.R

// Strings overrides that look up localized text from the Android resources through the context.
class StringsGlanceImpl(private val context: Context) : Strings {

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

}
