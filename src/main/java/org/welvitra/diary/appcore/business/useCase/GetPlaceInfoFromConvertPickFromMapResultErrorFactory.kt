/*
 * Stateless singleton function that builds a GetPlaceInfoFromConvertPickFromMapResult.Error around
 * the given Throwable, fitting any (Throwable) -> Error parameter.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetPlaceInfoFromConvertPickFromMapResultErrorFactory : (Throwable) -> PlaceUseCase.GetPlaceInfoFromConvertPickFromMapResult.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.GetPlaceInfoFromConvertPickFromMapResult.Error {
        return PlaceUseCase.GetPlaceInfoFromConvertPickFromMapResult.Error(p1)
    }
}
