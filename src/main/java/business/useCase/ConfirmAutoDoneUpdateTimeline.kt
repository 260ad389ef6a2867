package business.useCase

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable

import entity.ScheduledDateItem

import operation.timeline.AddOrUpdateOnTimelineInfoForExistingCalendarSession

internal class ConfirmAutoDoneUpdateTimeline(private val ok: ScheduledDateItemUseCase.ConfirmAutoDoneOk) : (ScheduledDateItem.CalendarSession) -> Completable {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Completable {
        // Only the session id is supplied; the null time lets the operation compute it. Any
        // result is dropped, so a value and no value both simply complete.
        return completableFromCoroutine { AddOrUpdateOnTimelineInfoForExistingCalendarSession(
                session.id,
                null,
                ok.repositories
        ).run() }
    }

}
