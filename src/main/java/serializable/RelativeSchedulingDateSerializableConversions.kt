/*
 * Maps each RelativeSchedulingDate variant to the flat record, using the codes 0, 1 and 2 that
 * toRelativeSchedulingDate reads back, and sets only the theme or block field that its variant
 * carries.
 */
@file:kotlin.jvm.JvmName("RelativeSchedulingDateSerializableKt")

package serializable

import entity.support.dateScheduler.RelativeSchedulingDate

fun RelativeSchedulingDate.toSerializable(): RelativeSchedulingDateSerializable {
    return when (this) {
        is RelativeSchedulingDate.Exact -> RelativeSchedulingDateSerializable(0, afterAtLeastNumberOfDay)
        is RelativeSchedulingDate.DateOfTheme -> RelativeSchedulingDateSerializable(1, afterAtLeastNumberOfDay, theme = theme)
        is RelativeSchedulingDate.DateWithBlock -> RelativeSchedulingDateSerializable(2, afterAtLeastNumberOfDay, block = block)
    }
}
