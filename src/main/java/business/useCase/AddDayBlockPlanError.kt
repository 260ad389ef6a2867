/*
 * Wraps a thrown error into the add-day-block-plan Error result.
 */
package business.useCase

object AddDayBlockPlanError: (Throwable) -> PlanningUseCase.AddDayBlockPlan.Error {
    override fun invoke(throwable: Throwable): PlanningUseCase.AddDayBlockPlan.Error {
        return PlanningUseCase.AddDayBlockPlan.Error(throwable)
    }
}
