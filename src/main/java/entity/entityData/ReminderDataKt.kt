package entity.entityData

import entity.Reminder

/**
 * Copies a Reminder's creation date and fields into a ReminderData; the scheduledDevices list is
 * passed by reference, not duplicated.
 */
fun Reminder.toData(): ReminderData {
    return ReminderData(
            dateCreated = metaData.dateCreated,
            reminderTime = this.reminderTime,
            scheduledDevices = this.scheduledDevices,
            info = this.info,
            done = this.done
    )
}
