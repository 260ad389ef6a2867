/*
 * Holds one habit record in ObjectBox form and turns it back into HabitRecordStoringData. Dates
 * are kept as epoch-millisecond longs and slot states are packed into a string. Instances are
 * filled through the constructor, for example by toHabitRecordOB, and read back through
 * toStoringData.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.HabitRecordStoringData

import entity.EntityOB
import entity.getMetaData
import entity.HabitRecord

import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every property has a default, so no arguments are needed. Each NoTz date defaults to
 * toNoTzMillis of its with-timezone counterpart.
 */
data class HabitRecordOB(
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
    val dateConsumeNoTz: Long? = null,
    val dateConsume: Long = 0,
    val habits: String? = null,
    val slots: String = "",
    val success: Boolean = false,
    val slotsGoal: Int = 1,
    val outOfFixedSchedule: Boolean = false,
    val completions: Double? = null,
    val goal: Double? = null,
): EntityOB<HabitRecord> {

    override fun toStoringData(): HabitRecordStoringData {
        // The no-timezone consume date is used when present. If it is null, the with-timezone
        // millis are used instead.
        val dateTimeDate = dateConsumeNoTz?.toDateTimeDateNoTz() ?: dateConsume.toDateTimeDateWithTz()
        // Slots are decoded one character at a time, so "102" becomes the SlotState values for 1,
        // 0 and 2. A non-digit character makes toInt throw. The stored success flag is not read
        // here.
        return HabitRecordStoringData(
            id,
            getMetaData(this),
            title,
            dateTimeDate,
            habits.singleItemFromOB(),
            // slots holds one digit per slot state
            slots.map { SlotState.fromIntValue(it.toString().toInt()) }.toMutableList(),
            slotsGoal,
            outOfFixedSchedule,
            completions,
            goal
        )
    }
}
