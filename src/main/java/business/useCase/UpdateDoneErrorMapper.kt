/*
 * Wraps any throwable in the update use case's done-state error result.
 */
package business.useCase

internal object UpdateDoneErrorMapper :
    (Throwable) -> ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Error {
    override fun invoke(t: Throwable) = ScheduledDateItemUseCase.UpdateCalendarSessionDoneState.Error(t)

}
