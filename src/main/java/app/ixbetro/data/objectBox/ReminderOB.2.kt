package app.ixbetro.data.objectBox

import data.storingEntity.ReminderStoringData
import entity.support.ReminderInfo
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import utils.OBUtils

/**
 * Builds the ObjectBox row. Each timestamp is stored twice, as with-TZ and no-TZ millis, and info
 * is kept whole as JSON beside its flattened columns. With no info, infoJson is null and
 * infoSpinnerWeek is -1. An empty device list becomes an empty string.
 */
fun ReminderStoringData.toReminderOB(boxStore: BoxStore, needCheckSync: Boolean): ReminderOB {
    val info: ReminderInfo? = info
    return ReminderOB(
        longId = findLongId(boxStore, this),
        id = id,
        dateCreatedWithTZ = metaData.dateCreated.withTzMillis,
        dateCreatedNoTZ = metaData.dateCreated.noTzMillis,
        dateLastChangedWithTZ = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTZ = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        done = done,
        infoJson = info?.toStoringDataSerializable(null)?.stringify(),
        infoSpinnerWeek = info?.intValue ?: -1,
        infoSpinnerMonth = OBUtils.reminderInfo_date(info),
        infoSpinnerYear = OBUtils.reminderInfo_entity(info),
        infoSpinnerSchedule = OBUtils.reminderInfo_slotIndex(info),
        reminderTimeWithTZ = reminderTime.withTzMillis,
        reminderTimeNoTZ = reminderTime.noTzMillis,
        scheduledDevices = scheduledDevices.joinToString("/")
    )
}
