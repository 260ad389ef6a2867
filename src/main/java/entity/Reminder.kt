/*
 * Holds one reminder entity: its completion flag, firing time, the ids of devices it is scheduled
 * on, and its info.
 */
package entity

import com.soywiz.klock.DateTime
import entity.support.Item
import entity.support.ReminderInfo

data class Reminder(
        override val id: String = "empty",
        override val metaData: EntityMetaData,
        val done: Boolean,
        val reminderTime: DateTime,
        val scheduledDevices: List<String> = ArrayList(),
        val info: ReminderInfo
) : Entity {
    /**
     * Returns the Entity default unchanged.
     */
    override val allOrganizers: List<Item<Organizer>>
        get() = super.allOrganizers
}
