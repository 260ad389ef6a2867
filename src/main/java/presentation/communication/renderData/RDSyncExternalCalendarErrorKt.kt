/*
 * Maps core calendar sync errors to render form, keeping the provider or calendar variant and
 * converting the error.
 */
package presentation.communication.renderData

import component.externalCalendar.SyncExternalCalendarError

import entity.Entity

internal fun SyncExternalCalendarError.toRD(): RDSyncExternalCalendarError = when (this) {
    is SyncExternalCalendarError.ForProvider -> {
        RDSyncExternalCalendarError.ForProvider(this.error.toRD())
    }
    is SyncExternalCalendarError.ForCalendar -> {
        RDSyncExternalCalendarError.ForCalendar(
            calendar = (this.calendar as Entity).toRDUIItem(),
            error = this.error.toRD()
        )
    }
}
