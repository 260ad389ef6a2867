/*
 * Wraps any Throwable by passing it to an ExportFileToGallery.Error, usable as a function.
 */
package business.useCase

internal object ExportFileToGalleryErrorMapper: (Throwable) -> MediaUseCase.ExportFileToGallery.Error {
    override fun invoke(p1: Throwable): MediaUseCase.ExportFileToGallery.Error {
        return MediaUseCase.ExportFileToGallery.Error(p1)
    }
}
