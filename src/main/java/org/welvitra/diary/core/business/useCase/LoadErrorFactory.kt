/*
 * Maps a Throwable to a Load.Error, usable as a function value.
 */
package org.welvitra.diary.core.business.useCase

private object LoadErrorFactory : (Throwable) -> EntityUseCase.Load.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.Load.Error(p1)

}
