/*
 * Holds a reminder in its stored shape and reports ReminderModel as its entity model. A metadata
 * change returns a new copy of the record.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.EntityStoringData
import entity.Reminder
import entity.support.ReminderInfo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ReminderModel

/**
 * The fields with defaults may be absent. When info is null, toEntity substitutes
 * ReminderInfo.Unknown.
 */
data class ReminderStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val done: Boolean,
        val info: ReminderInfo? = null,
        val reminderTime: DateTime,
        val targetTime: DateTime? = null,
        val scheduledDevices: List<String>,
        val itemToOpen: String? = null,
        val slotIndex: Int? = null,
        val slotDate: String? = null
): EntityStoringData<Reminder> {
    override val model: EntityModel<Reminder>
        get() = ReminderModel

    /**
     * The record is not changed in place, so callers must keep the returned copy. Every other
     * field carries over unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): ReminderStoringData {
        return copy(metaData = metaData)
    }
}
