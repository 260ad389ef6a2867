/*
 * Converts a habit record between its domain form, HabitRecord, and a flat form that holds only
 * numbers and strings. Each date is kept as epoch millis both with and without time zone, the
 * slots as a string of digits, and the habit as a string. toEntity rebuilds the domain object from
 * these fields, and the toOB extension builds the flat form.
 */
package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.appcore.data.objectBox.singleItemFromOB
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasSingleHabitOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * When not supplied, each NoTz date defaults to its with-tz counterpart converted by toNoTzMillis.
 * success is worked out once, from the slots and slotsGoal passed at construction, so reassigning
 * slots later leaves it unchanged.
 */
data class HabitRecordOB(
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
        override var habits: String? = null,
        var dateConsume: Long = 0,
        var dateConsumeNoTz: Long? = null,
        var dateConsumeChar: String? = null,
        var slotsGoal: Int = 1,
        var outOfFixedSchedule: Boolean = false,
        var slots: String = "",
        // Each slot is stored as a single digit; the record succeeds when enough slots are successful
        var success: Boolean = slots.count { SlotState.fromIntValue(it.toString().toInt()).isSuccess() } >= slotsGoal
) : EntityOB<HabitRecord>, HasSingleHabitOB<HabitRecord>{
        // Each slot character is decoded as its own digit: "102" gives SlotState.fromIntValue of
        // 1, 0 and 2, in that order. A character that is not a digit makes toInt throw
        // NumberFormatException.
        override fun toEntity(): HabitRecord {
                // dateConsume uses the no-time-zone millis and falls back to the with-tz millis
                // only when dateConsumeNoTz is null.
                return HabitRecord(
                        id = id,
                        metaData = getMetaData(),
                        title = title,
                        dateConsume = dateConsumeNoTz?.toDateTimeDateNoTz() ?: dateConsume.toDateTimeDateWithTz(),
                        habit = habits.singleItemFromOB(),
                        slots = slots.map { SlotState.fromIntValue(it.toString().toInt()) }.toMutableList(),
                        slotsGoal = slotsGoal,
                        outOfFixedSchedule = outOfFixedSchedule
                )
        }
}
