/*
 * Private singleton function object wrapping any Throwable as a GetNoteFilters.Error result.
 */
package business.useCase

private object GetNoteFiltersErrorFunction : (Throwable) -> AidingUseCase.GetNoteFilters.Error{
    override fun invoke(p1: Throwable): AidingUseCase.GetNoteFilters.Error {
        return AidingUseCase.GetNoteFilters.Error(p1)
    }
}
