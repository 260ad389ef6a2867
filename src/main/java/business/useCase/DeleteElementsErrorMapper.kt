/*
 * Wraps any Throwable in a DeleteElements.Error so it can be passed around as a plain function.
 */
package business.useCase

internal object DeleteElementsErrorMapper : (Throwable) -> WhiteboardUseCase.DeleteElements.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.DeleteElements.Error(t)
}
