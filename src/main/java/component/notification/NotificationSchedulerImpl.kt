/*
 * Implements NotificationScheduler as a thin pass-through: every method forwards its argument
 * unchanged to the injected NotificationHelper and returns nothing, so all scheduling behaviour
 * and state live in the helper.
 */
package component.notification

import entity.LocalNotification
import entity.support.LocalNotificationIdentifier
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper

class NotificationSchedulerImpl(
    val notificationHelper: NotificationHelper
) : NotificationScheduler {
    override fun schedule(notification: LocalNotification) {
        notificationHelper.registerToOSToNotify(notification)
    }

    override fun cancel(notification: LocalNotification) {
        notificationHelper.cancelScheduled(notification)
    }

    override fun printInfo() {
        notificationHelper.printInfo()
    }

    /**
     * Unlike schedule and cancel, clearing needs only a LocalNotificationIdentifier, not the full
     * notification.
     */
    override fun clear(notification: LocalNotificationIdentifier) {
        notificationHelper.clear(notification)
    }
}
