/*
 * Presents a Reminder model with its raw stored fields decoded into typed values. Plain fields
 * read straight through to the model on each access.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.data.Item
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.appcore.extensionFunction.lazyFast

class ReminderEntity(val reminder: Reminder) {
    val id get() = reminder.id
    val title get() = reminder.title
    val userActionTakenTime get() = reminder.userActionTakenTime
    val reminderTime get() = reminder.reminderTime
    val text get() = reminder.text
    /**
     * Decoded again on every access, because this is a getter and not a lazy value.
     */
    val itemToOpen: Item<out BaseModel> get() = Item.fromChars(reminder.itemToOpen)
    /**
     * Split once on first use; a value with no slash gives a one-element list, and an empty string
     * gives a list holding one empty string.
     */
    val scheduledDevices: List<String> by lazyFast { reminder.scheduledDevices.split("/") }
    /**
     * Throws on first access if the stored code is unknown.
     */
    val type: ReminderType by lazyFast { ReminderType.fromIntValue(reminder.type) }
    val userAction: ReminderUserAction by lazyFast { ReminderUserAction.fromIntValue(reminder.userAction) }
}
