/*
 * Converts any Throwable into the ObserveTimerSessionEmbeddingsForParent Error, handing the same
 * throwable to its constructor.
 */
package org.welvitra.diary.appcore.business.useCase

private object ObserveTimerSessionEmbeddingsForParentErrorMapper : (Throwable) -> EmbeddingUseCase.ObserveTimerSessionEmbeddingsForParent.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.ObserveTimerSessionEmbeddingsForParent.Error(t)
}
