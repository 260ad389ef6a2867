/*
 * Converts a Throwable into LoadWeekPlan.Error, passing it through unchanged.
 */
package business.useCase

object LoadWeekPlanErrorMapper : Function1<Throwable, PlannerUseCase.LoadWeekPlan.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.LoadWeekPlan.Error {
        return PlannerUseCase.LoadWeekPlan.Error(p1)
    }
}
