/*
 * A bulletin entry in render data is either a view or an in-app notification.
 */
package presentation.communication.renderData

sealed class RDBulletinItem {
    data class View(val viewInfo: RDViewControllerInfo) : RDBulletinItem()
    data class Notification(val notification: RDInAppNotification) : RDBulletinItem()
}
