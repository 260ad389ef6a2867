/*
 * A bulletin entry is either a view, given by its controller info, or an in-app notification.
 */
package value

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import presentation.support.InAppNotification

sealed class BulletinItem {
    data class View(val viewControllerInfo: ViewControllerInfo) : BulletinItem()
    data class Notification(val notification: InAppNotification) : BulletinItem()
}
