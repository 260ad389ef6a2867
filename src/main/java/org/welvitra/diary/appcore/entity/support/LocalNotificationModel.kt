/*
 * Declares LocalNotificationModel with schema 2, passing true to the EntityModel constructor,
 * unlike the other models here.
 */
package org.welvitra.diary.appcore.entity.support

import entity.LocalNotification

data object LocalNotificationModel : EntityModel<LocalNotification>(true) {
    override val schema: Int = 2
}
