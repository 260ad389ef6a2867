/*
 * Singleton model for Reminder entities, overriding schema with 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Reminder

data object ReminderModel : EntityModel<Reminder>() {
    override val schema: Int = 1
}
