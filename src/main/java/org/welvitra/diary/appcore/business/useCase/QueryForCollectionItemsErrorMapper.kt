/*
 * Turns a Throwable into a QueryForCollectionItems error that carries it, usable as a plain
 * function value.
 */
package org.welvitra.diary.appcore.business.useCase

internal object QueryForCollectionItemsErrorMapper : (Throwable) -> EmbeddingUseCase.QueryForCollectionItems.Error {
    override fun invoke(cause: Throwable): EmbeddingUseCase.QueryForCollectionItems.Error {
        return EmbeddingUseCase.QueryForCollectionItems.Error(cause)
    }
}
