/*
 * Records that a scheduled item is done up to a given date by building an
 * UpdateScheduledItemStateOperation and running it. The identifier, repositories and notification
 * components pass through unchanged.
 */
package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Constructor values are only stored; nothing is read or checked until run is called.
 */
class MarkScheduledItemAsDoneUpToDate(val identifier: ScheduledItemIdentifier,
                                      val date: DateTimeDate?,
                                      val repositories: Repositories,
                                      val notificationScheduler: NotificationScheduler,
                                      val notificationHelper: NotificationHelper) : Operation {

    /**
     * Returns the delegated operation's result as is, null included. A null date is also assigned
     * as is, so it sets doneUpTo to null.
     */
    suspend fun run(): MarkScheduledItemAsDoneResult? {
        // No state change is requested, so the only change here is setting doneUpTo in the
        // other-updates lambda.
        return UpdateScheduledItemStateOperation(
                identifier = identifier,
                updatingStateTo = null,
                updatingStateToEndDate = null,
                otherUpdates = {
                    doneUpTo = date
                },
                repositories = repositories,
                notificationScheduler = notificationScheduler,
                notificationHelper = notificationHelper,
                false
        ).run()
    }
}
