/*
 * Wraps any Throwable in a DoneEditing Error, for use as a plain mapping function.
 */
package org.welvitra.diary.core.business.useCase

object DoneEditingErrorMapper : (Throwable) -> EntityUseCase.DoneEditing.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.DoneEditing.Error = EntityUseCase.DoneEditing.Error(throwable)
}
