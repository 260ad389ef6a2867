/*
 * Wraps a Throwable in a LoadHabitWithSchedulers.Error; the object itself is the error-mapping
 * function.
 */
package org.welvitra.diary.core.business.useCase

private object LoadHabitWithSchedulersErrorFactory : (Throwable) -> EntityUseCase.LoadHabitWithSchedulers.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.LoadHabitWithSchedulers.Error(p1)

}
