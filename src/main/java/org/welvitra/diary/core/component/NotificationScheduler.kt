/*
 * Declares how local notifications are scheduled and removed. cancel takes the whole notification,
 * while clear needs only its identifier.
 */
package org.welvitra.diary.core.component

import entity.LocalNotification
import entity.support.LocalNotificationIdentifier

interface NotificationScheduler {
    fun schedule(notification: LocalNotification)
    fun cancel(notification: LocalNotification)
    fun clear(notification: LocalNotificationIdentifier)
    fun printInfo()
}
