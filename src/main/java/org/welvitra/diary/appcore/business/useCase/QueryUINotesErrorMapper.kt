/*
 * Maps any Throwable to a QueryUINotes error that holds that throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object QueryUINotesErrorMapper : (Throwable) -> NoteUseCase.QueryUINotes.Error {
    override fun invoke(e: Throwable) = NoteUseCase.QueryUINotes.Error(e)
}
