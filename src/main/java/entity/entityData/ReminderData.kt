/*
 * Mutable data holder for a reminder, implementing EntityData<Reminder>. Only reminderTime must be
 * given; the rest default to the current time, no scheduled devices, ReminderInfo.Unknown and not
 * done.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Reminder
import entity.support.EntityData
import entity.support.ReminderInfo

import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class ReminderData (
        override var dateCreated: DateTime = dateTimeNow(),
        var reminderTime: DateTime,
        var scheduledDevices: List<String> = listOf(),
        var info: ReminderInfo = ReminderInfo.Unknown,
        var done: Boolean = false
): EntityData<Reminder> {
    override fun copy_(): EntityData<Reminder> {
        return copy()
    }
}
