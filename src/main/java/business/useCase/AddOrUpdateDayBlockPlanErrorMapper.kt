/*
 * Converts any Throwable into a PlannerUseCase.AddOrUpdateDayBlockPlan.Error built from that
 * throwable, usable as a function value.
 */
package business.useCase

internal object AddOrUpdateDayBlockPlanErrorMapper : (Throwable) -> PlannerUseCase.AddOrUpdateDayBlockPlan.Error {
    override fun invoke(throwable: Throwable): PlannerUseCase.AddOrUpdateDayBlockPlan.Error {
        return PlannerUseCase.AddOrUpdateDayBlockPlan.Error(throwable)
    }
}
