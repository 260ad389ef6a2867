/*
 * Wraps any Throwable in a ConvertCalendarSessionToTask Error, so the object can be passed as a
 * plain function.
 */
package business.useCase

internal object ConvertCalendarSessionToTaskErrorFactory :
    (Throwable) -> PlannerUseCase.ConvertCalendarSessionToTask.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.ConvertCalendarSessionToTask.Error(throwable)
}
