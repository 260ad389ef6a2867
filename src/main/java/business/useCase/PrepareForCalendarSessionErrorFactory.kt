/*
 * Wraps any thrown error in the PrepareForCalendarSession Error result, keeping the throwable.
 */
package business.useCase

object PrepareForCalendarSessionErrorFactory : (Throwable) -> DateSchedulerUseCase.PrepareForCalendarSession.Error {
    override fun invoke(p1: Throwable) = DateSchedulerUseCase.PrepareForCalendarSession.Error(p1)
}
