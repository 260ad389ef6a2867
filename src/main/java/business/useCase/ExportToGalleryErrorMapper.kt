/*
 * Wraps any Throwable by passing it to an ExportToGallery.Error, usable as a function.
 */
package business.useCase

internal object ExportToGalleryErrorMapper: (Throwable) -> MediaUseCase.ExportToGallery.Error {
    override fun invoke(p1: Throwable): MediaUseCase.ExportToGallery.Error {
        return MediaUseCase.ExportToGallery.Error(p1)
    }
}
