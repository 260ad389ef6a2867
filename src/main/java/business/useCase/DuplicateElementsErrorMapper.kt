/*
 * Wraps any Throwable in a DuplicateElements.Error so it can be passed around as a plain function.
 */
package business.useCase

internal object DuplicateElementsErrorMapper : (Throwable) -> WhiteboardUseCase.DuplicateElements.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.DuplicateElements.Error(t)
}
