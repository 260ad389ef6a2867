/*
 * Wraps any Throwable raised during gallery picking in the PickFromGallery Error, keeping it
 * unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object PickFromGalleryErrorMapper :
    (Throwable) -> JIFileUseCase.PickFromGallery.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.PickFromGallery.Error {
        return JIFileUseCase.PickFromGallery.Error(throwable)
    }

}
