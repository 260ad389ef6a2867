/*
 * Converts a component-level calendar date into render data. It picks the matching sealed variant,
 * maps each shared list element by element, and then converts the variant's extra field.
 */
package presentation.communication.renderData

import component.pastFutureCalendar.PastFutureCalendarDate

/**
 * Both branches map the shared lists the same way, so size and order are kept and an empty list
 * stays empty.
 */
fun PastFutureCalendarDate.toRD(): RDPastFutureCalendarDate {
    // An `is` check that matches no branch fails to compile here, because this `when` is an
    // expression with no else.
    return when(this) {
        is PastFutureCalendarDate.Objective ->
            RDPastFutureCalendarDate.Objective(
                date = date.toRD(),
                calendarSessions = calendarSessions.map { it.toRDUIScheduledItemCalendarSession() },
                reminders = reminders.map { it.toRDUIScheduledItemReminder() },
                pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },

                snapshots = snapshots.map { it.toRDUISnapshotObjective() }
            )
        is PastFutureCalendarDate.Organizers ->
            RDPastFutureCalendarDate.Organizers(
                date = date.toRD(),
                calendarSessions = calendarSessions.map { it.toRDUIScheduledItemCalendarSession() },
                reminders = reminders.map { it.toRDUIScheduledItemReminder() },
                pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },

                timeline = timeline.toRDDay()
            )
    }
}
