/*
 * Maps any Throwable to a Duplicate use-case error that holds that throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object DuplicateErrorMapper : (Throwable) -> NoteUseCase.Duplicate.Error {
    override fun invoke(e: Throwable) = NoteUseCase.Duplicate.Error(e)
}
