/*
 * Stateless singleton function that wraps the given Throwable in a GetPlaceToAdd.Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetPlaceToAddErrorFactory : (Throwable) -> PlaceUseCase.GetPlaceToAdd.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.GetPlaceToAdd.Error {
        return PlaceUseCase.GetPlaceToAdd.Error(p1)
    }
}
