/*
 * Wraps any Throwable in the QueryForPlaces use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object QueryForPlacesErrorMapper : (Throwable) -> TimelineUseCase.QueryForPlaces.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.QueryForPlaces.Error {
        return TimelineUseCase.QueryForPlaces.Error(throwable)
    }

}
