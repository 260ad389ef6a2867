/*
 * Stateless singleton function wrapping a Throwable in a Search.Error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object SearchErrorFactory : (Throwable) -> PlaceUseCase.Search.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.Search.Error {
        return PlaceUseCase.Search.Error(p1)
    }
}
