/*
 * Wraps any Throwable in the UpdateOnTimelineInfo use case's Error result type.
 */
package org.welvitra.diary.appcore.business.useCase

object UpdateOnTimelineInfoErrorMapper : (Throwable) -> TimelineUseCase.UpdateOnTimelineInfo.Error {
    override fun invoke(throwable: Throwable): TimelineUseCase.UpdateOnTimelineInfo.Error {
        return TimelineUseCase.UpdateOnTimelineInfo.Error(throwable)
    }
}
