/*
 * Stores a reminder as flat persisted columns (times as millis, the item and info as strings,
 * devices as one joined string) and turns them back into a Reminder entity through toEntity. The
 * no-timezone and target-time fields take their defaults from the matching timezone fields when
 * the object is built. In toEntity, the reminder time, the item to open and the stored info JSON
 * are decoded first. Stored info, when present, takes precedence over rebuilding the info from the
 * numeric type.
 */
package org.welvitra.diary.appcore.data.objectBox

import entity.support.ReminderInfo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.ReminderInfoSerializable
import utils.tryOrNull

/**
 * The derived defaults such as dateCreatedNoTz are computed only at construction, so later
 * assigning dateCreated or reminderTime does not update them.
 */
data class ReminderOB(
    override var longId: Long = 0,
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override var dateLastChanged: Long = 0,
    override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override var needCheckSync: Boolean = true,
    override var schema_: Int? = 0,

    override var title: String = "",
    override var encryption: Boolean = false,
    override var containers: String = "",

    var done: Boolean = false,
    var type: Int = -1,
    var reminderTime: Long = 0,
    var reminderTimeNoTz: Long? = reminderTime.toNoTzMillis(),
    var targetTime: Long? = reminderTime,
    var targetTimeNoTz: Long? = targetTime?.toNoTzMillis(),
    var text: String = "",
    var scheduledDevices: String = "",
    var userAction: Int = -1,
    var userActionTakenTime: Long = 0,
    var itemToOpen: String? = null,
    var byUser: Boolean = false,
    var slotIndex: Int? = null,
    var slotDate: String? = null,
    var nothing6: Int? = null,
    var nothing7: Int? = null,
    var info: String? = null,
    var info_date: Long? = null,
    var info_entity: String? = null,
    var info_taskInstance: String? = null,
    var info_taskReminder: String? = null,
    var info_slotIndex: Int? = null
) : EntityOB<Reminder>{
    override fun toEntity(): Reminder {
        // The no-timezone millis are preferred; the timezone-bearing reminderTime is used only
        // when reminderTimeNoTz is null.
        val d = reminderTimeNoTz?.toDateTimeFromNoTzMillis() ?: reminderTime.toDateTimeFromWithTzMillis()
        val item = itemToOpen?.let { Item.parse(it) }
        val infoSerializable = info?.let { JSON.parse(ReminderInfoSerializable.serializer(), it) }
        // Without stored info, the reminder info is rebuilt from the type and the item to open
        val reminderInfo = if (infoSerializable == null) {
            // An Entity type with a null itemToOpen makes item!! throw; this wrapper and the elvis
            // after it are meant to yield Unknown instead.
            tryOrNull {
                when (ReminderType.fromIntValue(type)) {
                    ReminderType.Entity -> {
                        ReminderInfo.OpenEntity(item!!, d)
                    }
                    else -> ReminderInfo.Unknown
                }
            } ?: ReminderInfo.Unknown
        } else {
            // Info that parses but converts to null also becomes Unknown.
            infoSerializable.toReminderInfo() ?: ReminderInfo.Unknown
        }

        // The device list comes from splitting the stored string on the "/" separator.
        return Reminder(
            id = id,
            metaData = getMetaData(),
            title = "",
            d,
            scheduledDevices.splitToMutableElements("/"),
            reminderInfo,
            done
        )
    }
}
