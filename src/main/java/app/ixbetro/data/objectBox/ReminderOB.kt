/*
 * Converts reminders between the storing-data form and a flat ObjectBox row. ReminderOB keeps each
 * timestamp as with-TZ millis plus an optional no-TZ copy, and keeps info as a JSON string.
 * toStoringData reads the row back, preferring the no-TZ copy. toReminderOB builds the row, taking
 * longId from the box store, while the caller decides needCheckSync.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ReminderStoringData

import entity.EntityOB
import entity.getMetaData
import entity.Reminder

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ReminderInfoStoringDataSerializable
import entity.support.ReminderInfo
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import utils.OBUtils

/**
 * The no-TZ defaults are derived from their with-TZ fields, and targetTime defaults to
 * reminderTime, so a row built without them still gets values.
 */
data class ReminderOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val done: Boolean = false,
    val info: String? = null,
    val type: Int = -1,
    val info_date: Long? = null,
    val info_entity: String? = null,
    val info_slotIndex: Int? = null,
    val reminderTime: Long = 0,
    val reminderTimeNoTz: Long? = reminderTime.toNoTzMillis(),
    val targetTime: Long? = reminderTime,
    val targetTimeNoTz: Long? = targetTime?.toNoTzMillis(),
    // device ids joined with "/"
    val scheduledDevices: String = "",
    val itemToOpen: String? = null,
    val slotIndex: Int? = null,
    val slotDate: String? = null
): EntityOB<Reminder> {

    /**
     * Only the info JSON is read back here; the flattened info columns, targetTime, containers,
     * itemToOpen, slotIndex and slotDate are not used.
     */
    override fun toStoringData(): ReminderStoringData {
        // If toReminderInfo returns null, the non-null assertion throws a NullPointerException.
        // For reminderTime, a null no-TZ value falls back to the with-TZ millis. Devices are split
        // on "/", so "a/b" gives [a, b].
        return ReminderStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            done = done,
            info = info?.let { ReminderInfoStoringDataSerializable.serializer().parse(it).toReminderInfo(null)!! },
            reminderTime = reminderTimeNoTz?.toDateTimeFromNoTzMillis() ?: reminderTime.toDateTimeFromWithTzMillis(),
            scheduledDevices = scheduledDevices.splitToMutableElements("/")
        )
    }
}

/**
 * Builds the ObjectBox row. Each timestamp is stored twice, as with-TZ and no-TZ millis, and info
 * is kept whole as JSON beside its flattened columns. With no info, info is null and
 * type is -1. An empty device list becomes an empty string.
 */
fun ReminderStoringData.toReminderOB(boxStore: BoxStore, needCheckSync: Boolean): ReminderOB {
    // A local copy gives the repeated null-safe calls below one stable value.
    val info: ReminderInfo? = info
    // containers keeps its default "" and targetTime defaults to reminderTime. Devices [a, b] are
    // joined as "a/b", which toStoringData splits back.
    return ReminderOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        done = done,
        info = info?.toStoringDataSerializable(null)?.stringify(),
        type = info?.intValue ?: -1,
        info_date = OBUtils.reminderInfo_date(info),
        info_entity = OBUtils.reminderInfo_entity(info),
        info_slotIndex = OBUtils.reminderInfo_slotIndex(info),
        reminderTime = reminderTime.withTzMillis,
        reminderTimeNoTz = reminderTime.noTzMillis,
        scheduledDevices = scheduledDevices.joinToString("/")
    )
}
