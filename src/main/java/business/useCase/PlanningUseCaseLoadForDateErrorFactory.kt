/*
 * Wraps a Throwable as a LoadForDate.Error so failures become use-case results.
 */
package business.useCase

object PlanningUseCaseLoadForDateErrorFactory : Function1<Throwable, PlanningUseCase.LoadForDate.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadForDate.Error = PlanningUseCase.LoadForDate.Error(p1)
}
