/*
 * Adds one session to the data's time spent, starting at the use case's range start and lasting
 * the range's span; the result replaces the old value.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData
import entity.support.addSession

internal class AddTimeSpentUpdateTimeSpent(private val session: ScheduledDateItemUseCase.AddTimeSpentToCalendarSession) : (ScheduledDateItemData) -> Unit {
    override fun invoke(update: ScheduledDateItemData) {
        update.timeSpent = update.timeSpent.addSession(
                session.timeRange.from,
                session.timeRange.span.timeSpan
        )
    }

}
