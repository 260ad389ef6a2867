/*
 * Widens a Success result to the general UseCaseResult type with no conversion, since Success is
 * itself a UseCaseResult.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

import component.architecture.UseCaseResult

internal object GetOfCalendarSessionParentToUseCaseResult: (GetOfCalendarSessionParent.Success) -> UseCaseResult {
    override fun invoke(p1: GetOfCalendarSessionParent.Success): UseCaseResult {
        return p1
    }
}
