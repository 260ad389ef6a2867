/*
 * Wraps any Throwable by passing it to a NewMedias.Error, usable as a function.
 */
package business.useCase

internal object NewMediasErrorMapper: (Throwable) -> MediaUseCase.NewMedias.Error {
    override fun invoke(p1: Throwable): MediaUseCase.NewMedias.Error {
        return MediaUseCase.NewMedias.Error(p1)
    }
}
