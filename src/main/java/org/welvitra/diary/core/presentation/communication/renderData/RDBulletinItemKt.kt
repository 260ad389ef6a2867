/*
 * Converts a screen-level BulletinItem into an RDBulletinItem of the same case.
 */
@file:JvmName("RDBulletinItemKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.main.BulletinItem

fun BulletinItem.toRD(): RDBulletinItem {
    // Each branch also calls toRD on the wrapped payload, so the nested data is converted as well.
    return when(this) {
        is BulletinItem.View -> RDBulletinItem.View(this.viewControllerInfo.toRD())
        is BulletinItem.Notification -> RDBulletinItem.Notification(this.notification.toRD())
    }
}
