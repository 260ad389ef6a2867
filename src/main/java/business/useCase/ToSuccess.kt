/*
 * Implements the function type to wrap a Google Calendar session into the SetGoogleCalendarSync
 * success result, usable directly as a mapper.
 */
package business.useCase

import entity.DateScheduler

internal object ToSuccess : (DateScheduler.CalendarSession.GoogleCalendar) -> DateSchedulerUseCase.SetGoogleCalendarSync.Success {

    override fun invoke(value: DateScheduler.CalendarSession.GoogleCalendar): DateSchedulerUseCase.SetGoogleCalendarSync.Success =
        DateSchedulerUseCase.SetGoogleCalendarSync.Success(value)
}
