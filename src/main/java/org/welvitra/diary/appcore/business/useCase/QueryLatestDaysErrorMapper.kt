/*
 * Wraps any Throwable in the QueryLatestDays use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object QueryLatestDaysErrorMapper : (Throwable) -> TimelineUseCase.QueryLatestDays.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.QueryLatestDays.Error {
        return TimelineUseCase.QueryLatestDays.Error(throwable)
    }
}
