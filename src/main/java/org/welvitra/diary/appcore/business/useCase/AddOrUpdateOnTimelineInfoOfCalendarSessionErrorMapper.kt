/*
 * Wraps any Throwable in the AddOrUpdateOnTimelineInfoOfCalendarSession use case's Error, so
 * failures come back as that type.
 */
package org.welvitra.diary.appcore.business.useCase

object AddOrUpdateOnTimelineInfoOfCalendarSessionErrorMapper : (Throwable) -> TimelineUseCase.AddOrUpdateOnTimelineInfoOfCalendarSession.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.AddOrUpdateOnTimelineInfoOfCalendarSession.Error {
        return TimelineUseCase.AddOrUpdateOnTimelineInfoOfCalendarSession.Error(throwable)
    }
}
