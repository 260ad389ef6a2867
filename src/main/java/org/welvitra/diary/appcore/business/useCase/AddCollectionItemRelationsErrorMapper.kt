/*
 * Wraps any Throwable in an AddCollectionItemRelations error by passing it to the Error
 * constructor unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AddCollectionItemRelationsErrorMapper : (Throwable) -> NoteUseCase.AddCollectionItemRelations.Error {
    override fun invoke(e: Throwable) = NoteUseCase.AddCollectionItemRelations.Error(e)
}
