/*
 * Turns a bulletin item into its render-data counterpart by converting the view info or
 * notification it wraps.
 */
package presentation.communication.renderData

import value.BulletinItem

fun BulletinItem.toRD(): RDBulletinItem = when(this) {
    is BulletinItem.View -> RDBulletinItem.View(viewInfo = viewControllerInfo.toRD())
    is BulletinItem.Notification -> RDBulletinItem.Notification(notification = notification.toRD())
}
