/*
 * Callable object that wraps any Throwable into the UpdateElement use case error result.
 */
package business.useCase

internal object UpdateElementErrorFactory : (Throwable) -> WhiteboardUseCase.UpdateElement.Error {
    override fun invoke(throwable: Throwable): WhiteboardUseCase.UpdateElement.Error {
        return WhiteboardUseCase.UpdateElement.Error(throwable)
    }
}
