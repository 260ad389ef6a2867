/*
 * Wraps any Throwable in a BatchEdit Error, for use as a mapping function.
 */
package org.welvitra.diary.core.business.useCase

object BatchEditErrorMapper : (Throwable) -> EntityUseCase.BatchEdit.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.BatchEdit.Error = EntityUseCase.BatchEdit.Error(throwable)
}
