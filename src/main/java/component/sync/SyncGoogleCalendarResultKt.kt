/*
 * Turns a sync result into SyncResult.GoogleCalendar: an error for the whole sync is wrapped
 * directly, and a success is reduced to its failing calendars, or to NoProblem when none failed or
 * the map is empty.
 */
@file:JvmName("SyncGoogleCalendarResultKt")

package component.sync

/**
 * Only the [SyncGoogleCalendarResult.Error] members of individualCalendarResult
 * are reported.
 */
fun SyncGoogleCalendarResult.asSyncResult(): SyncResult.GoogleCalendar = when (this) {
    is SyncGoogleCalendarResult.Success -> {
        individualCalendarResult
            .filterValues { it is SyncGoogleCalendarResult.Error }
            .let {
                if (it.isNotEmpty()) {
                    // The cast holds because filterValues kept only Error values, so calendars
                    // whose own value is a Success are left out.
                    it
                        .mapValues { entry -> entry.value as SyncGoogleCalendarResult.Error }
                        .let(SyncResult.GoogleCalendar::IndividualCalendarError)
                } else {
                    SyncResult.GoogleCalendar.NoProblem
                }
            }
    }
    is SyncGoogleCalendarResult.Error -> {
        SyncResult.GoogleCalendar.Error(this)
    }
}
