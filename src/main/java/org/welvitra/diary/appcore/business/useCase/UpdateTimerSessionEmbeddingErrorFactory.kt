/*
 * Wraps any throwable in the UpdateTimerSessionEmbedding Error result of the embedding use case.
 */
package org.welvitra.diary.appcore.business.useCase

private fun updateTimerSessionEmbeddingErrorFactory(throwable: Throwable) =
    EmbeddingUseCase.UpdateTimerSessionEmbedding.Error(throwable)
