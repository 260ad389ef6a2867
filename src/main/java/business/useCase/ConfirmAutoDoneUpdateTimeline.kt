package business.useCase

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.asCompletable

import entity.ScheduledDateItem

import operation.timeline.AddOrUpdateOnTimelineInfoForExistingCalendarSession

internal class ConfirmAutoDoneUpdateTimeline(private val ok: ScheduledDateItemUseCase.ConfirmAutoDoneOk) : (ScheduledDateItem.CalendarSession) -> Completable {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Completable {
        // Only the session id is supplied; both nulls leave those inputs unset. asCompletable
        // drops any emitted value, so a value and an empty result both simply complete.
        return AddOrUpdateOnTimelineInfoForExistingCalendarSession(
                session.id,
                null,
                ok.repositories,
                null
        ).run()
                .asCompletable()
    }

}
