/*
 * Callable object that wraps any Throwable into the UpdateEmbeddingOrder use case error result.
 */
package business.useCase

internal object UpdateEmbeddingOrderErrorFactory : (Throwable) -> WhiteboardUseCase.UpdateEmbeddingOrder.Error {
    override fun invoke(throwable: Throwable): WhiteboardUseCase.UpdateEmbeddingOrder.Error {
        return WhiteboardUseCase.UpdateEmbeddingOrder.Error(throwable)
    }
}
