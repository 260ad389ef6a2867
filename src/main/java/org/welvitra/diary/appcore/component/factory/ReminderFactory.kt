/*
 * Builds Reminder entities from ReminderData. Edits convert a reminder to data, mutate it through
 * the caller's lambda and rebuild it under the same id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Reminder
import entity.entityData.ReminderData
import entity.entityData.toData
import entity.support.EntityData

object ReminderFactory: EntityFactory<Reminder> {
    override fun update(entity: Reminder, encryption: Boolean, update: (EntityData<out Reminder>) -> Unit): Reminder {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    override fun fromData(data: EntityData<out Reminder>, id: String?, encryption: Boolean): Reminder {
        data as ReminderData
        // With no explicit id, the reminder takes the id stored in its info instead of a generated
        // one, so rebuilding from the same info yields the same id.
        return Reminder(
            id = id ?: data.info.reminderId,
            metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
            done = data.done,
            reminderTime = data.reminderTime,
            scheduledDevices = data.scheduledDevices,
            info = data.info
        )
    }
}
