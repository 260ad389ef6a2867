/*
 * Maps a Throwable to a SaveManualTimerSessionEmbedding error carrying it; being a function
 * object, it passes directly as a mapper.
 */
package org.welvitra.diary.appcore.business.useCase

internal object SaveManualTimerSessionEmbeddingErrorMapper :
    (Throwable) -> EmbeddingUseCase.SaveManualTimerSessionEmbedding.Error {
    override fun invoke(cause: Throwable): EmbeddingUseCase.SaveManualTimerSessionEmbedding.Error {
        return EmbeddingUseCase.SaveManualTimerSessionEmbedding.Error(cause)
    }
}
