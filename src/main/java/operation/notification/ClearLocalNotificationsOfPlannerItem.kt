/*
 * Clears the local notifications of a scheduled item, but only when its identifier resolves to a
 * Planner item. It looks the item up with GetScheduledItemFromIdentifier, builds a target tag, and
 * passes that tag to DeleteAndCancelLocalNotificationsOfTarget.
 */
package operation.notification

import entity.ScheduledItem
import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.type
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.scheduledItem.GetScheduledItemFromIdentifier
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class ClearLocalNotificationsOfPlannerItem(
    val item: ScheduledItemIdentifier,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler
): Operation {

    suspend fun run() {
        // Any other lookup result goes to the empty else branch, so nothing is logged or cleared.
        when (val schedule = GetScheduledItemFromIdentifier(item, repositories).run()) {
            is ScheduledItem.Planner -> {
                loge { "ClearLocalNotificationsOfPlannerItem run: $item, $schedule" }
                // The tag combines the resolved item's type with the identifier that was passed
                // in.
                DeleteAndCancelLocalNotificationsOfTarget(
                    LocalNotificationIdentifier.targetTagScheduledItem(schedule.type, item),
                    repositories,
                    notificationScheduler
                ).run()
            }
            else -> {}
        }

    }

}
