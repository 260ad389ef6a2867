/*
 * Wraps a throwable raised while saving and exporting a session to Google Calendar into that use
 * case's Error result.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar

internal object SaveAndExportErrorFactory : (Throwable) -> SaveAndExportSessionToGoogleCalendar.Error {
    override fun invoke(throwable: Throwable): SaveAndExportSessionToGoogleCalendar.Error {
        return SaveAndExportSessionToGoogleCalendar.Error(throwable)
    }

}
