/*
 * Wraps a throwable, unchanged, as the error result of loading a week plan.
 */
package business.useCase

internal object WeekPlanError : (Throwable) -> PlanningUseCase.LoadWeekPlan.Error {
    override fun invoke(error: Throwable): PlanningUseCase.LoadWeekPlan.Error {
        return PlanningUseCase.LoadWeekPlan.Error(error)
    }
}
