/*
 * Converts reminders between their stored record form and the entity form, mapping the metadata in
 * each direction.
 */
package data.storingEntity

import entity.Reminder
import entity.support.ReminderInfo
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.core.data.LocalDatabase

/**
 * A null info becomes ReminderInfo.Unknown, and title, targetTime, itemToOpen, slotIndex and
 * slotDate are not carried into the entity.
 */
fun ReminderStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Reminder = Reminder(
        id = id,
        metaData = metaData.toEntityMetaData(),
        done = done,
        scheduledDevices = scheduledDevices,
        reminderTime = reminderTime,
        info = info ?: ReminderInfo.Unknown
)

/**
 * Title is written as an empty string and the other optional fields keep their null defaults.
 */
fun Reminder.toStoringData(): ReminderStoringData = ReminderStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(ReminderModel),
        done = done,
        info = info,
        reminderTime = reminderTime,
        scheduledDevices = scheduledDevices,
        title = ""
)
