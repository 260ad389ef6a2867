/*
 * Wraps any Throwable in a DeleteMultiple Error, for use as a plain mapping function.
 */
package org.welvitra.diary.core.business.useCase

object DeleteMultipleErrorMapper : (Throwable) -> EntityUseCase.DeleteMultiple.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.DeleteMultiple.Error = EntityUseCase.DeleteMultiple.Error(throwable)
}
