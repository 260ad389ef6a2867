/*
 * Stateless singleton function that wraps the given Throwable in a QueryForRegion.Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object QueryForRegionErrorFactory : (Throwable) -> PlaceUseCase.QueryForRegion.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.QueryForRegion.Error {
        return PlaceUseCase.QueryForRegion.Error(p1)
    }
}
