/*
 * Holds a reminder in the flat form stored in Firebase, with times as longs, the type as an int,
 * devices as one slash-joined string and the item to open as a string. toEntity turns it into a
 * domain Reminder, decoding those fields and filling gaps with fallbacks. toMap builds the map
 * written back, adding the reminder fields to the shared base fields.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.appcore.extensionFunction.toDateTime

/**
 * Every property has a default, so kotlinx.serialization can still decode a stored record that
 * lacks a field.
 */
@Serializable
data class ReminderFB (
        override val modelType: String = "reminders",
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateLastChanged: Long =0L,
        override var title: String = "",
        override var encryption: Boolean = false,

        var done: Boolean = false,
        var type: Int = -1,
        var reminderTime: Long = 0L,
        var targetTime: Long? = null,
        var text: String = "", // text to display
        var scheduledDevices: String = "",
        var userAction: Int = -1,
        var userActionTakenTime: Long = 0L,
        var itemToOpen: String? = null,
        var byUser: Boolean = false,

        var slotIndex: Int? = null,
        var slotDate: String? = null
) : BaseModelFB<Reminder> {
    /**
     * Builds the Reminder from the stored fields, then copies the shared base properties onto it
     * through FirebaseEntityHelper with the given decryptor.
     */
    override fun toEntity(decryptor: Decryptor): Reminder {
        return Reminder(done = done,
                type = (if (type > 0) ReminderType.fromIntValue(type) else null) ?: ReminderType.TodosOfTheDay,
                reminderTime = reminderTime.toDateTime(),
                targetTime = targetTime?.toDateTime() ?: reminderTime.toDateTime(),
                text = text,
                scheduledDevices = scheduledDevices.splitToMutableElements("/"),
                userAction = userAction,
                userActionTakenTime = userActionTakenTime,
                itemToOpen = if (itemToOpen.isNullOrBlank()) null else Item.parse(itemToOpen!!) as Item<org.welvitra.diary.core.entity.Entity>,
                byUser = byUser,
                slotIndex = slotIndex,
                slotDate = slotDate?.let { org.joda.time.DateTime.parse(it).let { d -> DateTimeDate(d.dayOfMonth, d.monthOfYear, d.year) } }
        ).also { FirebaseEntityHelper.helpMapPropertiesToEntity(this, it, decryptor) }
    }

    override fun toMap(): HashMap<String, Any?> {
        // Values go in raw, so toEntity still has to decode the slash-joined devices and the
        // nullable targetTime.
        return FirebaseMapperHelper.process(this).also {
            it.put("done", done)
            it.put("type", type)
            it.put("reminderTime", reminderTime)
            it.put("targetTime", targetTime)
            it.put("text", text)
            it.put("scheduledDevices", scheduledDevices)
            it.put("userAction", userAction)
            it.put("userActionTakenTime", userActionTakenTime)
            it.put("itemToOpen", itemToOpen)
            it.put("byUser", byUser)
            it.put("slotIndex", slotIndex)
            it.put("slotDate", slotDate)
        }
    }
}
