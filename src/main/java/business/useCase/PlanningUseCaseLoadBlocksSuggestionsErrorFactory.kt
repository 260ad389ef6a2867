/*
 * Wraps a Throwable as a LoadBlocksSuggestionsFromThemes.Error, so a failed suggestion load ends
 * as an error result.
 */
package business.useCase

object PlanningUseCaseLoadBlocksSuggestionsErrorFactory : Function1<Throwable, PlanningUseCase.LoadBlocksSuggestionsFromThemes.Error> {
    override fun invoke(p1: Throwable): PlanningUseCase.LoadBlocksSuggestionsFromThemes.Error = PlanningUseCase.LoadBlocksSuggestionsFromThemes.Error(p1)
}
