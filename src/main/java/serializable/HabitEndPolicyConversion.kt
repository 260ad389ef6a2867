/*
 * Turns each HabitEndPolicy variant into a HabitEndPolicySerializable with its type code, setting
 * only that variant's field.
 */
@file:JvmName("HabitEndPolicySerializableKt")

package serializable

import entity.support.habit.HabitEndPolicy

fun HabitEndPolicy.toSerializable (): HabitEndPolicySerializable {
    // The when has no else, so a new policy variant must be given a code here before this
    // compiles.
    return when (this) {
        is HabitEndPolicy.NoEnding -> HabitEndPolicySerializable(0)
        is HabitEndPolicy.NumberOfSuccess -> HabitEndPolicySerializable(1, number = this.number)
        is HabitEndPolicy.ByEndDate -> HabitEndPolicySerializable(2, endDate = this.endDate.toSerializable())
    }
}
