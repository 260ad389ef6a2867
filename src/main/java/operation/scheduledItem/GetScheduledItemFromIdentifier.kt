/*
 * Resolves a scheduled-item identifier to an item. A stored item is returned first. Failing that,
 * a Custom identifier gives null, and an Auto identifier is turned into an item anticipated by its
 * scheduler for the identifier's date.
 */
package operation.scheduledItem

import entity.ScheduledItem
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.storingId
import operation.scheduler.getAnticipatedItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.operation.Operation

class GetScheduledItemFromIdentifier(
    val identifier: ScheduledItemIdentifier,
    val repositories: Repositories
) : Operation {
    suspend fun runIgnoreDismissedItems(): ScheduledItem? {
        val item = run()
        // When run returns null, the safe call yields a null state, which is not Dismissed, so
        // null passes straight through.
        return if (item?.state != CalendarItemState.Dismissed) item
        else null
    }

    suspend fun run(): ScheduledItem? {
        val item = repositories.scheduledItems.getItem(identifier.storingId)
        if (item != null) return item
        // The Custom branch returns from run; only Auto reaches the assignment, so scheduler is
        // smart-cast to Auto.
        val scheduler = when (identifier) {
            is ScheduledItemIdentifier.Custom -> return null
            is ScheduledItemIdentifier.Auto -> identifier
        }
        val schedulerEntity = repositories.getScheduler(scheduler.scheduler)
        return if (schedulerEntity != null) {
            val date = AnticipatingItemDate(scheduler.date)
            // Reached only when nothing is stored under the identifier's storing id; if the
            // scheduler is missing too, the result is null.
            schedulerEntity.getAnticipatedItem(date, repositories)
        } else null
    }
}
