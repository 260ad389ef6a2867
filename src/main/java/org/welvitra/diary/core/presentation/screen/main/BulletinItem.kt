/*
 * Lets an in-app notification or a view-controller description travel as one sealed item, so
 * callers can match both cases exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import presentation.support.InAppNotification

sealed class BulletinItem {
    data class Notification(val notification: InAppNotification) : BulletinItem()
    data class View(val viewControllerInfo: ViewControllerInfo) : BulletinItem()
}
