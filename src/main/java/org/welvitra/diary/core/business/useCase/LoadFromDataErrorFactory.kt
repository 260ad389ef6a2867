/*
 * Maps a Throwable to a LoadFromData.Error, usable as a function value.
 */
package org.welvitra.diary.core.business.useCase

private object LoadFromDataErrorFactory : (Throwable) -> EntityUseCase.LoadFromData.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.LoadFromData.Error(p1)

}
