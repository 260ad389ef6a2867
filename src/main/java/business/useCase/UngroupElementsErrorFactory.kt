/*
 * Callable object that wraps any Throwable into the UngroupElements use case error result.
 */
package business.useCase

internal object UngroupElementsErrorFactory : (Throwable) -> WhiteboardUseCase.UngroupElements.Error {
    override fun invoke(throwable: Throwable): WhiteboardUseCase.UngroupElements.Error {
        return WhiteboardUseCase.UngroupElements.Error(throwable)
    }
}
