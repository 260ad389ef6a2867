/*
 * Maps any Throwable to the DeleteAllFinishedNoteItems Error, handing the same throwable to its
 * constructor.
 */
package org.welvitra.diary.appcore.business.useCase

private object DeleteAllFinishedNoteItemsErrorMapper : (Throwable) -> EmbeddingUseCase.DeleteAllFinishedNoteItems.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.DeleteAllFinishedNoteItems.Error(t)
}
