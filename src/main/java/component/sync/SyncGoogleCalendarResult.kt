/*
 * Models the outcome of a Google Calendar sync: either a success holding a result per calendar,
 * where each value may itself be a success or an error, or an error for the whole sync.
 */
package component.sync

import entity.DateScheduler

sealed class SyncGoogleCalendarResult {
    data class Success(
        val individualCalendarResult: Map<DateScheduler.CalendarSession.GoogleCalendar, SyncGoogleCalendarResult>,
    ) : SyncGoogleCalendarResult()

    /**
     * Authentication and Connection carry a null message, while Internal and Other override it
     * with a non-null one.
     */
    sealed class Error(open val message: String?) : SyncGoogleCalendarResult() {
        object Authentication : Error(message = null)

        object Connection : Error(message = null)

        data class Internal(
            override val message: String,
        ) : Error(message = message)

        data class Other(
            override val message: String,
        ) : Error(message = message)
    }
}
