/*
 * Wraps any Throwable in WhiteboardUseCase.LoadWhiteboardTemplatesError, the error type for
 * template loading.
 */
package business.useCase

internal object LoadWhiteboardTemplatesErrorMapper :
    (Throwable) -> WhiteboardUseCase.LoadWhiteboardTemplatesError {

    override fun invoke(
        p1: Throwable,
    ) = WhiteboardUseCase.LoadWhiteboardTemplatesError(p1)
}
