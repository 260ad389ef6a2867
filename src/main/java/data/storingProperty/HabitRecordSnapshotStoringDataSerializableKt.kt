/*
 * Turns a domain HabitRecordSnapshot into its storable form, the reverse of toHabitRecordSnapshot.
 */
@file:JvmName("HabitRecordSnapshotStoringDataSerializableKt")

package data.storingProperty

import entity.support.snapshot.HabitRecordSnapshot
import serializable.toSerializable

/**
 * Only the date is converted, through toSerializable; the other fields are copied directly.
 */
fun HabitRecordSnapshot.toStoringDataSerializable() = HabitRecordSnapshotStoringDataSerializable(
    record = record,
    date = date.toSerializable(),
    completions = completions,
    completionsGoal = completionsGoal,
    isSuccess = isSuccess
)
