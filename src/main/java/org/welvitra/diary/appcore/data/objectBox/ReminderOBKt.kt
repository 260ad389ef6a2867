/*
 * Converts a domain Reminder into a ReminderOB row for ObjectBox storage. Each timestamp is stored
 * twice, as with-timezone and no-timezone millis. The reminder's info is kept three ways: as its
 * intValue, as a JSON string, and as separate date, entity, task and slot columns pulled out by
 * OBUtils. The row's longId is whatever boxStore.findLongId returns for this reminder.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore

import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

import utils.OBUtils

/**
 * The caller decides needCheckSync; it is copied into the row unchanged, and the other fields come
 * only from the reminder.
 */
fun Reminder.toOB(boxStore: BoxStore, needCheckSync: Boolean): ReminderOB {
    // Device ids are flattened into one string with "/" between them. For example, ["a","b"]
    // becomes "a/b", and an empty list becomes "".
    return ReminderOB(
            boxStore.findLongId(this),
            id,
            this.metaData.dateCreated.withTzMillis,
            this.metaData.dateCreated.noTzMillis,
            this.metaData.dateLastChanged.withTzMillis,
            this.metaData.dateLastChanged.noTzMillis,
            needCheckSync,
            metaData.schema,
            title,
            metaData.encryption,
            null,
            done,
            info.intValue,
            reminderTime.withTzMillis,
            reminderTime.noTzMillis,
            scheduledDevices = scheduledDevices.joinToString(separator = "/"),
            infoJson = info.toSerializable().stringify(),
            date = OBUtils.reminderInfo_date(info),
            entity = OBUtils.reminderInfo_entity(info),
            taskInstance = OBUtils.reminderInfo_taskInstance(info),
            taskReminder = OBUtils.reminderInfo_taskReminder(info),
            slotIndex = OBUtils.reminderInfo_slotIndex(info)
    )
}
