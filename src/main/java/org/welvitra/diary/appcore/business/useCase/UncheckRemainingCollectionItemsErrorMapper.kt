/*
 * Wraps any Throwable in an UncheckRemainingCollectionItems error by passing it to the Error
 * constructor unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object UncheckRemainingCollectionItemsErrorMapper : (Throwable) -> NoteUseCase.UncheckRemainingCollectionItems.Error {
    override fun invoke(e: Throwable) = NoteUseCase.UncheckRemainingCollectionItems.Error(e)
}
