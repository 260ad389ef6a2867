/*
 * Wraps a Throwable as a LoadMonthPlan.Error so failures surface as use-case results.
 */
package business.useCase

object PlanningUseCaseLoadMonthPlanErrorFactory : Function1<Throwable, PlanningUseCase.LoadMonthPlan.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadMonthPlan.Error = PlanningUseCase.LoadMonthPlan.Error(p1)
}
