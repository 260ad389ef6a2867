/*
 * Models one calendar day that carries planner sessions, reminders and pinned items, plus either
 * objective snapshots or an organizer timeline day. The companion factory builds Organizers days
 * by first making one day per timeline day, then merging each date's filtered planner items into
 * it. It either replaces the lists of the matching day or appends a new day with an empty
 * timeline. The result keeps timeline order followed by planner-only dates in map iteration order,
 * and nothing is sorted.
 */
package component.pastFutureCalendar

import entity.support.ui.UIScheduledItem
import entity.support.ui.UISnapshot

import org.welvitra.diary.core.component.DateTimeDate

import presentation.TimelineItem

sealed class PastFutureCalendarDate(
    open val date: DateTimeDate,
    open val calendarSessions: List<UIScheduledItem.Planner.CalendarSession>,
    open val reminders: List<UIScheduledItem.Planner.Reminder>,
    open val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>

) {
    data class Objective(
        override val date: DateTimeDate,
        override val calendarSessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
        val snapshots: List<UISnapshot.Objective>,
    ) : PastFutureCalendarDate(date, calendarSessions, reminders, pinnedItems)

    data class Organizers(
        override val date: DateTimeDate,
        override val calendarSessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
        val timeline: TimelineItem.Day
    ) : PastFutureCalendarDate(date, calendarSessions, reminders, pinnedItems)


    companion object {
        fun fromTimelineAndPlanner(
            timelineDays: List<TimelineItem.Day>,
            planningContent: Map<DateTimeDate, List<UIScheduledItem>>,
            filterScheduledDateItem: (UIScheduledItem) -> Boolean = { true }
        ): List<Organizers> {
            // Seeds one entry per timeline day with empty planner lists, in input order; these
            // lists are filled below only when the planner map has the same date.
            val result = timelineDays.map {
                Organizers(
                    date = it.date,
                    calendarSessions = listOf(),
                    reminders = listOf(),
                    pinnedItems = listOf(),
                    timeline = it
                )
            }.toMutableList()
            // Filtering happens before splitting by type, so a date whose items are all rejected
            // still yields an entry with empty lists.
            val scheduledItems = planningContent
                .mapValues { it.value.filter(filterScheduledDateItem) }

            // Matching uses == on the date and takes the first hit, so if timelineDays repeats a
            // date only the first copy gets planner items.
            scheduledItems.forEach { (date, itemsInDay) ->
                val existingInResult = result.firstOrNull { it.date == date }
                // A date with planner items but no timeline day is appended after all timeline
                // days, with TimelineItem.Day.empty(date) as its timeline.
                if (existingInResult == null) {
                    result.add(
                        Organizers(
                            date = date,
                            calendarSessions = itemsInDay.filterIsInstance<UIScheduledItem.Planner.CalendarSession>(),
                            reminders = itemsInDay.filterIsInstance<UIScheduledItem.Planner.Reminder>(),
                            pinnedItems = itemsInDay.filterIsInstance<UIScheduledItem.Planner.PinnedItem>(),
                            timeline = TimelineItem.Day.empty(date)
                        )
                    )
                }
                else {
                    // Replaces the entry at its own index so the timeline order is kept; the
                    // planner lists are overwritten rather than appended to.
                    val index = result.indexOf(existingInResult)
                    result[index] = existingInResult.copy(
                        calendarSessions = itemsInDay.filterIsInstance<UIScheduledItem.Planner.CalendarSession>(),
                        reminders = itemsInDay.filterIsInstance<UIScheduledItem.Planner.Reminder>(),
                        pinnedItems = itemsInDay.filterIsInstance<UIScheduledItem.Planner.PinnedItem>(),
                    )
                }
            }
            return result
        }
    }
}
