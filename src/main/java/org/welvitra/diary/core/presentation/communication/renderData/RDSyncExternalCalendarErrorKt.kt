/*
 * Converts a domain calendar-sync error into render data, passing the nested error, and for
 * ForCalendar the calendar as a UI item, through their own converters.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.externalCalendar.SyncExternalCalendarError

fun SyncExternalCalendarError.toRD(): RDSyncExternalCalendarError {
    return when(this) {
        is SyncExternalCalendarError.ForProvider -> RDSyncExternalCalendarError.ForProvider(error.toRD())
        is SyncExternalCalendarError.ForCalendar -> RDSyncExternalCalendarError.ForCalendar(calendar.toRDUIItem(), error.toRD())
    }
}
