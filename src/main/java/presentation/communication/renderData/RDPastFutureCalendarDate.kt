/*
 * Holds the render data for one calendar day in one of two variants. Both variants share the date,
 * calendar sessions, reminders and pinned items, and each adds its own extra payload. Because the
 * class is sealed, a `when` over it can cover both subclasses without an else branch.
 */
package presentation.communication.renderData

sealed class RDPastFutureCalendarDate(
    open val date: RDDateTimeDate,
    open val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
    open val reminders: List<RDUIScheduledItem.Planner.Reminder>,
    open val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>
) {

    /**
     * Variant that adds objective snapshots. Overriding the shared fields makes them constructor
     * properties, so data-class equality and `copy` include them.
     */
    data class Objective(
        override val date: RDDateTimeDate,
        override val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,

        val snapshots: List<RDUISnapshot.Objective>
    ): RDPastFutureCalendarDate(
        date = date,
        calendarSessions = calendarSessions,
        reminders = reminders,
        pinnedItems = pinnedItems
    )

    /**
     * Variant that adds a single day timeline instead of snapshots.
     */
    data class Organizers(
        override val date: RDDateTimeDate,
        override val calendarSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,

        val timeline: RDTimelineItem.Day
    ): RDPastFutureCalendarDate(
        date = date,
        calendarSessions = calendarSessions,
        reminders = reminders,
        pinnedItems = pinnedItems
    )

}
