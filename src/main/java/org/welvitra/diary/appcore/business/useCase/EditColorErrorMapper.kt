/*
 * Wraps any Throwable in the EditColor use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object EditColorErrorMapper : (Throwable) -> TimelineUseCase.EditColor.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.EditColor.Error {
        return TimelineUseCase.EditColor.Error(throwable)
    }
}
