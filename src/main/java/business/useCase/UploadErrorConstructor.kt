/*
 * Wraps a Throwable in a MediaUseCase.Upload.Error result.
 */
package business.useCase

internal object UploadErrorConstructor: (Throwable) -> MediaUseCase.Upload.Error {
    override fun invoke(error: Throwable): MediaUseCase.Upload.Error = MediaUseCase.Upload.Error(error)
}
