/*
 * Platform contract for scheduling, posting, cancelling and clearing local notifications.
 * isSystemNotificationDisabled and printInfo have default bodies, so an implementation needs to
 * override only the rest.
 */
package org.welvitra.diary.core.component.notification

import entity.LocalNotification
import entity.support.LocalNotificationIdentifier

interface NotificationHelper {
    fun registerToOSToNotify(notification: LocalNotification)
    fun cancelScheduled(notification: LocalNotification)
    fun clear(notification: LocalNotificationIdentifier)
    /**
     * Defaults to false, so a platform that does not override it reports notifications as enabled.
     */
    fun isSystemNotificationDisabled(): Boolean = false
    fun notify(notification: LocalNotification)
    fun cancelFromDeprecatedReminderIos(reminder: String)
    fun printInfo() {}
}
