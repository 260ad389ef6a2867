/*
 * Wraps any throwable in the edit calendar session use case's Error result, so failures can be
 * mapped into results.
 */
package business.useCase

internal object ToEditError : (Throwable) -> ScheduledDateItemUseCase.EditCalendarSession.Error {
    override fun invoke(t: Throwable): ScheduledDateItemUseCase.EditCalendarSession.Error {
        return ScheduledDateItemUseCase.EditCalendarSession.Error(t)
    }
}
