/*
 * Turns any Throwable into MoveDayBlockPlan.Error holding that same throwable instance.
 */
package business.useCase

object MoveDayBlockPlanErrorMapper : Function1<Throwable, PlannerUseCase.MoveDayBlockPlan.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.MoveDayBlockPlan.Error {
        return PlannerUseCase.MoveDayBlockPlan.Error(p1)
    }
}
