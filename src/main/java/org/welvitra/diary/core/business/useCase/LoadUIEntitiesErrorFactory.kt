/*
 * Maps a Throwable to a LoadUIEntities.Error, usable as a function value.
 */
package org.welvitra.diary.core.business.useCase

private object LoadUIEntitiesErrorFactory : (Throwable) -> EntityUseCase.LoadUIEntities.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.LoadUIEntities.Error(p1)

}
