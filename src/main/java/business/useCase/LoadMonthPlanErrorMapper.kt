/*
 * Maps any failure to a LoadMonthPlan Error holding that same Throwable.
 */
package business.useCase

// --- load month plan ---

private object LoadMonthPlanErrorMapper : (Throwable) -> PlannerUseCase.LoadMonthPlan.Error {
    override fun invoke(t: Throwable) = PlannerUseCase.LoadMonthPlan.Error(t)
}
