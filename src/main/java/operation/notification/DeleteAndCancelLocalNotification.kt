/*
 * Removes one local notification. It clears the notification from the scheduler by identifier,
 * then cancels and deletes the stored record if one exists.
 */
package operation.notification

import entity.support.LocalNotificationIdentifier
import entity.support.entityId
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteAndCancelLocalNotification(
    val notification: LocalNotificationIdentifier,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
): Operation {

    suspend fun run() {
        notificationScheduler.clear(notification)
        // With no stored record the method returns here, so the clear above still runs for
        // notifications the repository does not hold.
        val proxy = repositories.localNotifications.getItem(notification.entityId) ?: return
        notificationScheduler.cancel(proxy)
        repositories.localNotifications.delete(proxy.id)

    }

}
