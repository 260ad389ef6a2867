/*
 * Encodes each SlotState as the integer code that SlotStateSerializable.toSlotState decodes:
 * Nothing is 0, Missed is 1 and Success is 2.
 */
@file:JvmName("SlotStateSerializableKt")

package serializable

import org.welvitra.diary.appcore.entity.habit.SlotState

fun SlotState.toSerializable(): SlotStateSerializable {
    return when (this) {
        is SlotState.Nothing -> SlotStateSerializable(0)
        is SlotState.Missed -> SlotStateSerializable(1)
        is SlotState.Success -> SlotStateSerializable(2)
    }
}
