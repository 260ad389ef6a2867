/*
 * Wraps a Throwable as a LoadBacklog.Error so that failures become use-case results.
 */
package business.useCase

object PlanningUseCaseLoadBacklogErrorFactory : Function1<Throwable, PlanningUseCase.LoadBacklog.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadBacklog.Error = PlanningUseCase.LoadBacklog.Error(p1)
}
