/*
 * Wraps any Throwable raised while taking new media in the TakeNewMedia Error, unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object TakeNewMediaErrorMapper :
    (Throwable) -> JIFileUseCase.TakeNewMedia.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.TakeNewMedia.Error {
        return JIFileUseCase.TakeNewMedia.Error(throwable)
    }

}
