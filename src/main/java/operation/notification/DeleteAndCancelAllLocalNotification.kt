/*
 * Cancels each stored local notification with the scheduler and deletes its record from the
 * repository, one at a time.
 */
package operation.notification

import data.repository.QuerySpec
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteAndCancelAllLocalNotification(
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
): Operation {

    suspend fun run() {
        repositories.localNotifications.query(QuerySpec.allItems()).forEach {
            // Each item is cancelled before it is deleted. If cancel throws, that item and any
            // later ones stay stored.
            notificationScheduler.cancel(it)
            repositories.localNotifications.delete(it.id)
        }
    }

}
