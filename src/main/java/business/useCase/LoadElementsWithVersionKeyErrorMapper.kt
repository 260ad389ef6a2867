/*
 * Wraps any Throwable in the LoadElementsWithVersionKey use case's Error type.
 */
package business.useCase

internal object LoadElementsWithVersionKeyErrorMapper :
    (Throwable) -> WhiteboardUseCase.LoadElementsWithVersionKey.Error {
    override fun invoke(p1: Throwable) = WhiteboardUseCase.LoadElementsWithVersionKey.Error(p1)
}
