/*
 * Pairs a RemoteAction with a LocalNotification as one immutable value.
 */
package remoteAction

import entity.LocalNotification
import org.welvitra.diary.core.remoteAction.RemoteAction

data class NotificationAction(
    val action: RemoteAction,
    val notification: LocalNotification
)
