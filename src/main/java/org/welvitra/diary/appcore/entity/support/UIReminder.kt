/*
 * Wraps a Reminder with no extra fields and passes it to UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.Reminder

data class UIReminder(
        override val entity: Reminder
) : UIEntity<Reminder>(entity)
