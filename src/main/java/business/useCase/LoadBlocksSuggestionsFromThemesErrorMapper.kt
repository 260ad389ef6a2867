/*
 * Converts any Throwable into a LoadBlocksSuggestionsFromThemes Error. Because the object is a
 * function type, it can be called directly.
 */
package business.useCase

// --- load blocks suggestions from themes ---

private object LoadBlocksSuggestionsFromThemesErrorMapper :
    (Throwable) -> PlannerUseCase.LoadBlocksSuggestionsFromThemes.Error {
    override fun invoke(t: Throwable) =
        PlannerUseCase.LoadBlocksSuggestionsFromThemes.Error(t)
}
