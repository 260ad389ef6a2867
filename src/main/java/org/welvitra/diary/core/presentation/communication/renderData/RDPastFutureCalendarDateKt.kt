/*
 * Converts a component-layer calendar date into render data, picking the variant that matches the
 * source subtype and converting every field with its own helper.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.pastFutureCalendar.PastFutureCalendarDate

fun PastFutureCalendarDate.toRD(): RDPastFutureCalendarDate {
    // With no else branch this when compiles only while it covers every source subtype, so a new
    // subtype there needs a branch here.
    return when (this) {
        is PastFutureCalendarDate.Objective -> {
            RDPastFutureCalendarDate.Objective(
                    date = date.toRD(),
                    calendarSessions = calendarSessions.map { it.toRDUIScheduledItemCalendarSession() },
                    reminders = reminders.map { it.toRDUIScheduledItemReminder() },
                    pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },
                    snapshots = snapshots.map { it.toRDUISnapshotObjective() }
            )
        }
        is PastFutureCalendarDate.Organizers -> {
            RDPastFutureCalendarDate.Organizers(
                    date = date.toRD(),
                    calendarSessions = calendarSessions.map { it.toRDUIScheduledItemCalendarSession() },
                    reminders = reminders.map { it.toRDUIScheduledItemReminder() },
                    pinnedItems = pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },
                    timeline = timeline.toRDDay()
            )
        }
    }
}
