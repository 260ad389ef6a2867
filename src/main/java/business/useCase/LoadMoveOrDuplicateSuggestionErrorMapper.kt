/*
 * Wraps any Throwable in a LoadMoveOrDuplicateSuggestion Error, passing the throwable straight
 * through.
 */
package business.useCase

// --- load move or duplicate suggestion ---

private object LoadMoveOrDuplicateSuggestionErrorMapper :
    (Throwable) -> PlannerUseCase.LoadMoveOrDuplicateSuggestion.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadMoveOrDuplicateSuggestion.Error(t)
}
