/*
 * Converts a TimeOfDay entity to TimeOfDaySerializable field by field, keeping null fields null.
 */
@file:JvmName("TimeOfDaySerializableKt")

package serializable

import entity.TimeOfDay

fun TimeOfDay.toSerializable(): TimeOfDaySerializable {
    return TimeOfDaySerializable(this.from?.toSerializable(), this.duration?.toSerializable(), this.block, this.blockIndex)
}
