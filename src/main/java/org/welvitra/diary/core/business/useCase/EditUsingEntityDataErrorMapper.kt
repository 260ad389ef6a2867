/*
 * Wraps any Throwable in an EditUsingEntityData Error, for use as a plain mapping function.
 */
package org.welvitra.diary.core.business.useCase

object EditUsingEntityDataErrorMapper : (Throwable) -> EntityUseCase.EditUsingEntityData.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.EditUsingEntityData.Error = EntityUseCase.EditUsingEntityData.Error(throwable)
}
