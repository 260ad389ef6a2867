/*
 * Wraps any Throwable into the SetGoogleCalendarSync error result, passing it unchanged to Error.
 */
package business.useCase

internal object ToError : (Throwable) -> DateSchedulerUseCase.SetGoogleCalendarSync.Error {

    override fun invoke(value: Throwable): DateSchedulerUseCase.SetGoogleCalendarSync.Error =
        DateSchedulerUseCase.SetGoogleCalendarSync.Error(value)
}
