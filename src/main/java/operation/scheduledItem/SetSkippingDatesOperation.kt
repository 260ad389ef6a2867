package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import operation.UpdateEntityResult
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Sets the dates on which a repeating scheduled item is skipped, and asks for the notifications to
 * be scheduled again (skipped dates get none). An unknown item changes nothing.
 */
class SetSkippingDatesOperation(
    val identifier: ScheduledItemIdentifier,
    val dates: List<DateTimeDate>,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler,
    val notificationHelper: NotificationHelper
) : Operation {

    suspend fun run(): UpdateEntityResult {
        val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return UpdateEntityResult()
        val updated = item.update(repositories) { skippingDates = dates.distinct().sorted() }
        return SaveScheduledItem(updated, repositories).run().copy(needNotificationRescheduling = true)
    }
}
