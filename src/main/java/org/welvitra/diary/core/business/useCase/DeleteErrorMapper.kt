/*
 * Wraps any Throwable in a Delete Error, for use as a mapping function.
 */
package org.welvitra.diary.core.business.useCase

object DeleteErrorMapper : (Throwable) -> EntityUseCase.Delete.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.Delete.Error = EntityUseCase.Delete.Error(throwable)
}
