/*
 * Wraps a Throwable as a LoadConcreteDate.Error so failures surface as use-case results.
 */
package business.useCase

object PlanningUseCaseLoadConcreteDateErrorFactory : Function1<Throwable, PlanningUseCase.LoadConcreteDate.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadConcreteDate.Error = PlanningUseCase.LoadConcreteDate.Error(p1)
}
