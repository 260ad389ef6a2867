/*
 * Maps the core scheduled-item source onto its render-data counterpart.
 */
@file:JvmName("RDCalendarSessionSourceKt")

package presentation.communication.renderData

import entity.support.dateScheduler.ScheduledItemSource

fun ScheduledItemSource.toRD(): RDCalendarSessionSource {
    return when (this) {
        ScheduledItemSource.INTERNAL -> RDCalendarSessionSource.Internal
        // Any external item is labelled GoogleCalendar, and this mapping names no other external
        // source.
        ScheduledItemSource.EXTERNAL -> RDCalendarSessionSource.GoogleCalendar
    }
}
