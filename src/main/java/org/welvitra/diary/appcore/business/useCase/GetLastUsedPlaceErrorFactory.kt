/*
 * Stateless singleton function that wraps any Throwable it receives in a GetLastUsedPlace.Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetLastUsedPlaceErrorFactory : (Throwable) -> PlaceUseCase.GetLastUsedPlace.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.GetLastUsedPlace.Error {
        return PlaceUseCase.GetLastUsedPlace.Error(p1)
    }
}
