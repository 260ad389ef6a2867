/*
 * Wraps a throwable, passed through unchanged, as the error result of
 * LoadMoveOrDuplicateSuggestion.
 */
package business.useCase

internal object MoveOrDuplicateSuggestionError : (Throwable) -> PlanningUseCase.LoadMoveOrDuplicateSuggestion.Error {
    override fun invoke(error: Throwable): PlanningUseCase.LoadMoveOrDuplicateSuggestion.Error {
        return PlanningUseCase.LoadMoveOrDuplicateSuggestion.Error(error)
    }
}
