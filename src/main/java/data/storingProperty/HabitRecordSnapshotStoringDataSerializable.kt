/*
 * Stores a habit record snapshot in a form kotlinx.serialization can encode, and turns it back
 * into the domain HabitRecordSnapshot.
 */
package data.storingProperty

import entity.support.snapshot.HabitRecordSnapshot
import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

/**
 * Because completionsGoal defaults to null, stored data that lacks that key still decodes.
 */
@Serializable
data class HabitRecordSnapshotStoringDataSerializable(
    val record: String,
    val date: DateTimeDateSerializable,
    val completions: Double,
    val completionsGoal: Int? = null,
    val isSuccess: Boolean
) {
    /**
     * Only the date needs converting, through toDateTimeDate; the other fields pass through as
     * they are.
     */
    fun toHabitRecordSnapshot() = HabitRecordSnapshot(
        record = record,
        date = date.toDateTimeDate(),
        completions = completions,
        completionsGoal = completionsGoal,
        isSuccess = isSuccess
    )
}
