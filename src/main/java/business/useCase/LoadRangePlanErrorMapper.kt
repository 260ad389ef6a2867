/*
 * Maps any Throwable to a LoadRangePlan.Error that carries the same throwable.
 */
package business.useCase

object LoadRangePlanErrorMapper : Function1<Throwable, PlannerUseCase.LoadRangePlan.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.LoadRangePlan.Error {
        return PlannerUseCase.LoadRangePlan.Error(p1)
    }
}
