/*
 * Wraps any Throwable raised while exporting a calendar session into the export use case's Error
 * result, keeping the throwable.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.ExportCalendarSessionToGoogleCalendar

class ExportCalendarSessionToGoogleCalendarErrorMapper : (Throwable) -> ExportCalendarSessionToGoogleCalendar.Error {
    override fun invoke(it: Throwable): ExportCalendarSessionToGoogleCalendar.Error {
        return ExportCalendarSessionToGoogleCalendar.Error(it)
    }
}
