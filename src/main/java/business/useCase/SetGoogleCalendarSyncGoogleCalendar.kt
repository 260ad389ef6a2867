/*
 * Ignores the update result and returns the scheduler given at construction, cast to
 * GoogleCalendar. A null scheduler or any other kind makes the cast throw.
 */
package business.useCase

import entity.DateScheduler
import operation.UpdateEntityResult

class SetGoogleCalendarSyncGoogleCalendar(val dateScheduler: DateScheduler?) :
    (UpdateEntityResult) -> DateScheduler.CalendarSession.GoogleCalendar {
    override fun invoke(p1: UpdateEntityResult): DateScheduler.CalendarSession.GoogleCalendar =
        dateScheduler as DateScheduler.CalendarSession.GoogleCalendar
}
