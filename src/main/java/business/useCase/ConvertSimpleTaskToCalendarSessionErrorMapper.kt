/*
 * Maps any failure of the conversion to its use-case error.
 */
package business.useCase

internal val convertSimpleTaskToCalendarSessionErrorMapper = { throwable: Throwable ->
    TaskUseCase.ConvertSimpleTaskToCalendarSession.Error(throwable)
}
