/*
 * Converts habit records between their storing-data form and an ObjectBox entity, in both
 * directions. Writing flattens each slot state to one digit in a string and stores dates twice, as
 * with-timezone and no-timezone millis; reading parses the digits back and rebuilds the consume
 * date.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.HabitRecordStoringData
import data.storingEntity.isSuccess
import entity.EntityOB
import entity.HabitRecord
import entity.getMetaData
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Slots are kept as one character per slot, so each SlotState int value must be a single digit to
 * survive the round trip; success is written but not read back by toStoringData.
 */
@Entity
data class HabitRecordOB (
        @Id
        override var longId: Long = 0,
        // sync properties
        @Unique
        @Index
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        // other properties
        override val title: String = "",
        val dateConsumeNoTz: Long? = null,
        val dateConsume: Long = 0L,
        val habits: String? = null,
        val slots: String = "",
        val success: Boolean = false,
        val slotsGoal: Int = 1,
        val outOfFixedSchedule: Boolean = false
) : EntityOB<HabitRecord> {
    /**
     * Prefers the no-timezone consume date and falls back to the timezone millis when it is null;
     * each slot character is parsed to an Int for SlotState.fromIntValue, so "102" yields three
     * states for 1, 0 and 2.
     */
    override fun toStoringData() = HabitRecordStoringData(
            id, getMetaData(), title, dateConsumeNoTz?.toDateTimeDateNoTz() ?: dateConsume.toDateTimeDateWithTz(), habits.singleItemFromOB(), slots.map { SlotState.fromIntValue(it.toString().toInt()) }.toMutableList(), slotsGoal, outOfFixedSchedule
    )
}

/**
 * The long id comes from boxStore.findLongId, and the caller decides needCheckSync; slot values 1,
 * 0, 2 are joined with no separator into "102", and success is computed by isSuccess() here.
 */
fun HabitRecordStoringData.toHabitRecordOB(boxStore: BoxStore, needCheckSync: Boolean) =
        HabitRecordOB(
                boxStore.findLongId(this),
                id,
                metaData.dateCreated.withTzMillis,
                metaData.dateCreated.noTzMillis,
                metaData.dateLastChanged.withTzMillis,
                metaData.dateLastChanged.noTzMillis,
                needCheckSync,
                metaData.schema,
                metaData.encryption,
                title = title,
                dateConsumeNoTz = dateConsume.noTzMillis,
                dateConsume = dateConsume.withTzMillis,
                habits = habit,
                slots = slots.map { it.intValue.toString() }.joinElements(""),
                success = isSuccess(),
                slotsGoal = slotsGoal,
                outOfFixedSchedule = outOfFixedSchedule
        )
