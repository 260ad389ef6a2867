/*
 * Wraps any Throwable by passing it to a DeleteAssetByIdError, usable as a function.
 */
package business.useCase

internal object DeleteAssetByIdErrorMapper: (Throwable) -> MediaUseCase.DeleteAssetByIdError {
    override fun invoke(p1: Throwable): MediaUseCase.DeleteAssetByIdError {
        return MediaUseCase.DeleteAssetByIdError(p1)
    }
}
