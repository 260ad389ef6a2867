/*
 * Widens a PrepareForCalendarSession success to UseCaseResult and returns the same object
 * unchanged.
 */
package business.useCase

import component.architecture.UseCaseResult

object PrepareForCalendarSessionToUseCaseResult : (DateSchedulerUseCase.PrepareForCalendarSession.Success) -> UseCaseResult {
    override fun invoke(it: DateSchedulerUseCase.PrepareForCalendarSession.Success): UseCaseResult = it
}
