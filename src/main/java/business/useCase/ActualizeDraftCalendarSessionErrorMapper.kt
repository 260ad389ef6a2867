/*
 * Maps any failure of the draft actualization to its use-case error.
 */
package business.useCase

internal val actualizeDraftCalendarSessionErrorMapper = { throwable: Throwable ->
    TaskUseCase.ActualizeDraftCalendarSession.Error(throwable)
}
