/*
 * Wraps a thrown error into the Error result of finding a scheduling date's valid date.
 */
package business.useCase

object FindValidDateError: (Throwable) -> PlanningUseCase.FindValidDateOfSchedulingDate.Error {
    override fun invoke(throwable: Throwable): PlanningUseCase.FindValidDateOfSchedulingDate.Error {
        return PlanningUseCase.FindValidDateOfSchedulingDate.Error(throwable)
    }
}
