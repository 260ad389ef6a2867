/*
 * Converts a DayBlock into its serializable form, mapping each time range in order.
 */
@file:JvmName("DayBlockSerializableKt")

package serializable

import entity.support.DayBlock

fun DayBlock.toSerializable(): DayBlockSerializable {
    return DayBlockSerializable(
            info = info,
            ranges = this.ranges.map { it.toSerializable() }
    )
}
