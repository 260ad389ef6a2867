/*
 * Wraps any Throwable in the NewNoteItemFast Error, passing the throwable straight in.
 */
package org.welvitra.diary.appcore.business.useCase

private object NewNoteItemFastErrorMapper : (Throwable) -> EmbeddingUseCase.NewNoteItemFast.Error {
    override operator fun invoke(t: Throwable) = EmbeddingUseCase.NewNoteItemFast.Error(t)
}
