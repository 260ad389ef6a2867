/*
 * Wraps any Throwable in a FixMissingObjectives Error, for use as a plain mapping function.
 */
package org.welvitra.diary.core.business.useCase

object FixMissingObjectivesErrorMapper : (Throwable) -> EntityUseCase.FixMissingObjectives.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.FixMissingObjectives.Error = EntityUseCase.FixMissingObjectives.Error(throwable)
}
