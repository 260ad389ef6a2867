/*
 * Wraps any Throwable in a DeleteElement.Error so it can be passed around as a plain function.
 */
package business.useCase

internal object DeleteElementErrorMapper : (Throwable) -> WhiteboardUseCase.DeleteElement.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.DeleteElement.Error(t)
}
