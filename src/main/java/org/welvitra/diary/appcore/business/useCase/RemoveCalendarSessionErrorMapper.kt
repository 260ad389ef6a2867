/*
 * Wraps any Throwable in the RemoveCalendarSession use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object RemoveCalendarSessionErrorMapper: (Throwable) -> TimelineUseCase.RemoveCalendarSession.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.RemoveCalendarSession.Error {
        return TimelineUseCase.RemoveCalendarSession.Error(throwable)
    }
}
