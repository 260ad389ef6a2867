/*
 * Wraps any Throwable in the NewNoteItem Error, passing the throwable straight in.
 */
package org.welvitra.diary.appcore.business.useCase

private object NewNoteItemErrorMapper : (Throwable) -> EmbeddingUseCase.NewNoteItem.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.NewNoteItem.Error(t)
}
