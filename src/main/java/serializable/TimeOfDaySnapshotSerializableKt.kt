/*
 * Converts a TimeOfDaySnapshot into its serializable form, the reverse of toTimeOfDaySnapshot, and
 * leaves null parts null.
 */
@file:JvmName("TimeOfDaySnapshotSerializableKt")

package serializable

import entity.support.snapshot.TimeOfDaySnapshot

fun TimeOfDaySnapshot.toSerializable() = TimeOfDaySnapshotSerializable(
        from = from?.toSerializable(),
        duration = duration?.toSerializable(),
        block = block?.toSerializable()
)
