/*
 * Wraps any Throwable in a PrepareDefaultPrivateNote error, passing the original throwable through
 * as its cause.
 */
package org.welvitra.diary.appcore.business.useCase

internal object PrepareDefaultPrivateNoteErrorMapper : (Throwable) -> EmbeddingUseCase.PrepareDefaultPrivateNote.Error {
    override fun invoke(cause: Throwable): EmbeddingUseCase.PrepareDefaultPrivateNote.Error {
        return EmbeddingUseCase.PrepareDefaultPrivateNote.Error(cause)
    }
}
