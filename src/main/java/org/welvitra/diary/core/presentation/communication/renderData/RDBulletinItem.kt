/*
 * Bulletin entry that holds exactly one payload: either view controller info or an in-app
 * notification.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDBulletinItem {
    data class View(val viewInfo: RDViewControllerInfo): RDBulletinItem()
    data class Notification(val notification: RDInAppNotification): RDBulletinItem()
}
