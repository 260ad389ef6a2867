/*
 * Wraps any Throwable by passing it to an ExtractTimeAndPlaces.Error, usable as a function.
 */
package business.useCase

internal object ExtractTimeAndPlacesErrorMapper: (Throwable) -> MediaUseCase.ExtractTimeAndPlaces.Error {
    override fun invoke(p1: Throwable): MediaUseCase.ExtractTimeAndPlaces.Error {
        return MediaUseCase.ExtractTimeAndPlaces.Error(p1)
    }
}
