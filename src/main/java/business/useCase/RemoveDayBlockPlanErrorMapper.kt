/*
 * Maps any Throwable into RemoveDayBlockPlan.Error, carrying the same throwable instance along.
 */
package business.useCase

object RemoveDayBlockPlanErrorMapper : Function1<Throwable, PlannerUseCase.RemoveDayBlockPlan.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.RemoveDayBlockPlan.Error {
        return PlannerUseCase.RemoveDayBlockPlan.Error(p1)
    }
}
