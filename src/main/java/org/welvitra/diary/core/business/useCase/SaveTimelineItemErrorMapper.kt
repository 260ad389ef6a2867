/*
 * Maps any Throwable to an EntityUseCase.SaveTimelineItem.Error built from that throwable.
 */
package org.welvitra.diary.core.business.useCase

internal object SaveTimelineItemErrorMapper: (Throwable) -> EntityUseCase.SaveTimelineItem.Error {
    override fun invoke(e: Throwable) = EntityUseCase.SaveTimelineItem.Error(e)
}
