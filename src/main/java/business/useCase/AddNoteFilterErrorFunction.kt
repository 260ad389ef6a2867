/*
 * Private singleton function object that wraps any Throwable in an AddNoteFilter.Error result.
 */
package business.useCase

private object AddNoteFilterErrorFunction : (Throwable) -> AidingUseCase.AddNoteFilter.Error {
    override fun invoke(p1: Throwable): AidingUseCase.AddNoteFilter.Error {
        return AidingUseCase.AddNoteFilter.Error(p1)
    }
}
