/*
 * Wraps any Throwable in the FetchFirstCollectionItem Error, handing over the same throwable
 * object.
 */
package org.welvitra.diary.appcore.business.useCase

private object FetchFirstCollectionItemErrorMapper : (Throwable) -> EmbeddingUseCase.FetchFirstCollectionItem.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.FetchFirstCollectionItem.Error(t)
}
