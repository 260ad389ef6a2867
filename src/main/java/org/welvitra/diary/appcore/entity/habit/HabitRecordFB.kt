/*
 * Holds a habit record in its stored form and turns it into the HabitRecord entity or a key-value
 * map for storage. Slots stay a digit string here, and each conversion decodes it through
 * SlotState. Shared helpers handle the common base properties in both directions.
 */
package org.welvitra.diary.appcore.entity.habit

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasHabitsFB
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

@Serializable
data class HabitRecordFB(
        override val modelType: String = "habitRecords",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var habits: HashMap<String, Boolean?> = hashMapOf(),

        var dateConsume: Long = 0,
        var dateConsumeChar: String? = null,
        var slotsGoal: Int = 1,
        var slots: String = "",
        var outOfFixedSchedule: Boolean = false
): BaseModelFB<HabitRecord>, HasHabitsFB<HabitRecord> {

    // Each character of slots is the digit of a SlotState; the record succeeds when enough slots succeeded.
    val success: Boolean
        get() {
            // A non-digit character makes toInt throw. Empty slots count zero, so with the default
            // goal of 1 the record is not a success.
            return slots.filter {
                SlotState.fromIntValue(it.toString().toInt()).isSuccess()
            }.count() >= slotsGoal
        }

    override fun toEntity(decryptor: Decryptor): HabitRecord {
        // Slots decode character by character in the same order, into a mutable list.
        val habitRecord = HabitRecord(
                dateConsume = dateConsume.toDateTimeDateWithTz(),
                slots = slots.map { SlotState.fromIntValue(it.toString().toInt()) }.toMutableList(),
                slotsGoal = slotsGoal,
                outOfFixedSchedule = outOfFixedSchedule
        )
        // The helper fills in the common properties on the new entity, given the decryptor.
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, habitRecord, decryptor)
        return habitRecord
    }


    override fun toMap(): HashMap<String, Any?> {
        val baseProps = FirebaseMapperHelper.process(this)
        // putAll overwrites any same-named key from the base map. success is computed at this
        // call, so the stored value follows the slots as they are now.
        baseProps.putAll(mapOf(
                "dateConsume" to dateConsume,
                "dateConsumeChar" to dateConsumeChar,
                "slotsGoal" to slotsGoal,
                "slots" to slots,
                "outOfFixedSchedule" to outOfFixedSchedule,
                "success" to success
        ))
        return baseProps
    }
}
