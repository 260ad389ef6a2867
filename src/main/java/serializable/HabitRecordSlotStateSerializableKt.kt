/*
 * Maps each slot state subtype to its serializable record and defines the integer type codes that
 * the decoder in HabitRecordSlotStateSerializable compares against. The when below has no else
 * branch, so adding a subtype requires a branch here, a code in intValue and a matching branch in
 * the decoder.
 */
@file:JvmName("HabitRecordSlotStateSerializableKt")

package serializable

import kotlin.reflect.KClass
import value.HabitRecordSlotState

fun HabitRecordSlotState.toSerializable(): HabitRecordSlotStateSerializable {
    return when(this) {
        is HabitRecordSlotState.OnDue -> {
            HabitRecordSlotStateSerializable(
                type = HabitRecordSlotState.OnDue::class.intValue,
                slotId = slotId,
                reminder = reminder?.toSerializable()
            )
        }
        is HabitRecordSlotState.Done -> {
            // Done is the only branch that fills log; OnDue and Dismissed leave it null.
            HabitRecordSlotStateSerializable(
                type = HabitRecordSlotState.Done::class.intValue,
                slotId = slotId,
                log = log.toSerializable(),
                reminder = reminder?.toSerializable()
            )
        }
        is HabitRecordSlotState.Dismissed -> {
            HabitRecordSlotStateSerializable(
                type = HabitRecordSlotState.Dismissed::class.intValue,
                slotId = slotId,
                reminder = reminder?.toSerializable()
            )
        }
    }
}

// Resolved from the runtime class of the state
val HabitRecordSlotState.intValue: Int
    get() = this::class.intValue

// Stored type code of each slot state class
val <T: HabitRecordSlotState> KClass<T>.intValue: Int
    get() = when(this) {
        // These numbers are written into stored records, so renumbering would make old data decode
        // as a different state; a stored 1, for example, is read back as Done.
        HabitRecordSlotState.OnDue::class -> 0
        HabitRecordSlotState.Done::class -> 1
        HabitRecordSlotState.Dismissed::class -> 2
        else -> throw IllegalArgumentException()
    }
