/*
 * Wraps any Throwable in a FindValidDateOfSchedulingDate Error, so the object can be passed as a
 * plain function.
 */
package business.useCase

internal object FindValidDateOfSchedulingDateErrorFactory :
    (Throwable) -> PlannerUseCase.FindValidDateOfSchedulingDate.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.FindValidDateOfSchedulingDate.Error(throwable)
}
