/*
 * Stateless singleton function that wraps the given Throwable, unchanged, in a
 * GetGooglePlaceFromPlaceId.Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetGooglePlaceFromPlaceIdErrorFactory : (Throwable) -> PlaceUseCase.GetGooglePlaceFromPlaceId.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.GetGooglePlaceFromPlaceId.Error {
        return PlaceUseCase.GetGooglePlaceFromPlaceId.Error(p1)
    }
}
