/*
 * Wraps a Throwable in the LoadGallery Error type, so it can serve as a conversion function.
 */
package org.welvitra.diary.appcore.business.useCase

private object LoadGalleryErrorFunction : Function1<Throwable, OrganizerUseCase.LoadGallery.Error> {
    override fun invoke(error: Throwable): OrganizerUseCase.LoadGallery.Error {
        return OrganizerUseCase.LoadGallery.Error(error)
    }
}
