/*
 * Stateless singleton function mapping a Throwable to a GetMediasForPlaces.Error that carries that
 * same Throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetMediasForPlacesErrorFactory : (Throwable) -> PlaceUseCase.GetMediasForPlaces.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.GetMediasForPlaces.Error {
        return PlaceUseCase.GetMediasForPlaces.Error(p1)
    }
}
