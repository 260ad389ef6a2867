/*
 * Stores a local notification in its repository, then passes it to the scheduler, within one
 * suspending call.
 */
package operation.notification

import entity.LocalNotification

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveAndScheduleLocalNotification(
    val notification: LocalNotification,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // Saving runs first, so if it throws, schedule is never called for this notification.
        repositories.localNotifications.save(notification)
        notificationScheduler.schedule(notification)
    }

}
