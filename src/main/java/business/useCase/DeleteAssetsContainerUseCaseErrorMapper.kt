/*
 * Wraps any Throwable by passing it to a DeleteAssetsContainerUseCase.Error, usable as a plain
 * function value.
 */
package business.useCase

internal object DeleteAssetsContainerUseCaseErrorMapper: (Throwable) -> MediaUseCase.DeleteAssetsContainerUseCase.Error {
    override fun invoke(p1: Throwable): MediaUseCase.DeleteAssetsContainerUseCase.Error {
        return MediaUseCase.DeleteAssetsContainerUseCase.Error(p1)
    }
}
