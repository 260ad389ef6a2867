package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Marks a scheduled item done up to date. A null date is passed on unchanged.
 */
class MarkScheduledItemAsDoneUpToDate(val identifier: ScheduledItemIdentifier,
                                      val date: DateTimeDate?,
                                      val repositories: Repositories,
                                      val notificationScheduler: NotificationScheduler,
                                      val notificationHelper: NotificationHelper) : Operation {

    suspend fun run(): MarkScheduledItemAsDoneResult {
        // Both update data arguments are null, so the only change requested here is the
        // setDoneUpTo(date) call in the own-data lambda.
        return UpdateScheduledItemStateOperation(
                identifier = identifier,
                updateData = null,
                updateHistoryData = null,
                setOwnDataOnUpdateOperation = {
                    setDoneUpTo(date)
                },
                repositories = repositories,
                notificationScheduler = notificationScheduler,
                notificationHelper = notificationHelper,
                false
        ).run()
    }
}
