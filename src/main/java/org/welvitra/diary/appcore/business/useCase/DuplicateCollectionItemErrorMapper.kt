/*
 * Maps any Throwable to the DuplicateCollectionItem Error by passing the throwable to its
 * constructor.
 */
package org.welvitra.diary.appcore.business.useCase

private object DuplicateCollectionItemErrorMapper : (Throwable) -> EmbeddingUseCase.DuplicateCollectionItem.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.DuplicateCollectionItem.Error(t)
}
