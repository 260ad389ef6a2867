/*
 * Wraps any Throwable in the Delete use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object DeleteErrorMapper : (Throwable) -> TimelineUseCase.Delete.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.Delete.Error {
        return TimelineUseCase.Delete.Error(throwable)
    }
}
