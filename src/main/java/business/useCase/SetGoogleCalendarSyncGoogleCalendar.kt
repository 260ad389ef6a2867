package business.useCase

import entity.DateScheduler
import operation.UpdateDatabaseResult

class SetGoogleCalendarSyncGoogleCalendar(val dateScheduler: DateScheduler?) :
    (UpdateDatabaseResult) -> DateScheduler.CalendarSession.GoogleCalendar {
    /**
     * Ignores the update result; throws if dateScheduler is null or not a GoogleCalendar.
     */
    override fun invoke(p1: UpdateDatabaseResult): DateScheduler.CalendarSession.GoogleCalendar =
        dateScheduler as DateScheduler.CalendarSession.GoogleCalendar
}
