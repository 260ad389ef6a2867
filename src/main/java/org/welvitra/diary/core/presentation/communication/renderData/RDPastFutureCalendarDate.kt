/*
 * Render data for one day in a past or future calendar, as a sealed class with two variants that
 * share a date and lists of calendar sessions, reminders and pinned items.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so a when over it must cover both Objective and Organizers; the shared fields are open
 * so each data class can override them and count them in equals and copy.
 */
sealed class RDPastFutureCalendarDate(
        open val date: RDDateTimeDate,
        open val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
        open val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        open val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>
) {

    /**
     * Adds the day's objective snapshots.
     */
    data class Objective(
            override val date: RDDateTimeDate,
            override val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
            override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
            override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,
            val snapshots: List<RDUISnapshot.Objective>
    ): RDPastFutureCalendarDate(date, calendarSessions, reminders, pinnedItems)

    /**
     * Adds one timeline day in place of snapshots.
     */
    data class Organizers(
            override val date: RDDateTimeDate,
            override val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
            override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
            override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,
            val timeline: RDTimelineItem.Day
    ): RDPastFutureCalendarDate(date, calendarSessions, reminders, pinnedItems)
}
