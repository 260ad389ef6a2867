/*
 * Cancels and removes local notifications tied to a target tag. Given identifiers are cleared
 * first, whatever is stored; then each notification found for the tag is cancelled, has its
 * identifier cleared and has its stored record deleted.
 */
package operation.reminder

import entity.support.LocalNotificationIdentifier
import operation.notification.GetLocalNotificationsOfTargetTag
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteAndCancelLocalNotificationsOfTarget(
        val targetTag: String,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val identifiersToAlwaysClear: List<LocalNotificationIdentifier> = emptyList()
): Operation {
    suspend fun run() {

//        always clear pending notification
        identifiersToAlwaysClear.forEach { notificationScheduler.clear(it) }
//        clear for targeting reminders
        GetLocalNotificationsOfTargetTag(targetTag, repositories).run()
                .forEach {
                    notificationScheduler.cancel(it)
                    notificationScheduler.clear(it.identifier)
                    // The steps run per notification, so an exception stops the loop and leaves
                    // later notifications in place.
                    repositories.localNotifications.delete(it.id)
                }

    }
}
