/*
 * Returns a scheduler's anticipated items for the range, or an empty list when the range ends
 * before today or the scheduler's state is not active.
 */
package operation.scheduler

import entity.ScheduledItem
import entity.Scheduler
import entity.support.calendarPin.isActive

suspend fun GetScheduledItemsOfRange.anticipatedSchedulerItemsAsync(
        schedulerEntity: Scheduler
): List<ScheduledItem> {
    return if (range.to.isBeforeToday || !schedulerEntity.state.isActive()) emptyList()
    else schedulerEntity.anticipatedItemsOfScheduler()
}
