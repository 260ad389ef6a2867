/*
 * Wraps any throwable in the Error result of the Google Calendar export use case.
 */
package business.useCase

object ScheduledItemUseCaseSaveAndExportSessionToGoogleCalendarErrorFactory {
    operator fun invoke(throwable: Throwable): ScheduledItemUseCase.SaveAndExportSessionToGoogleCalendar.Error =
        ScheduledItemUseCase.SaveAndExportSessionToGoogleCalendar.Error(throwable)
}
