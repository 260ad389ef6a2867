/*
 * Wraps any Throwable in a RemoveCollectionItemRelations error by passing it to the Error
 * constructor unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object RemoveCollectionItemRelationsErrorMapper : (Throwable) -> NoteUseCase.RemoveCollectionItemRelations.Error {
    override fun invoke(e: Throwable) = NoteUseCase.RemoveCollectionItemRelations.Error(e)
}
