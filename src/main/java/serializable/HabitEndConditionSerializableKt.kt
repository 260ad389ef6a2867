/*
 * Builds the flat serializable form of each end condition and maps condition classes to the
 * integer codes the decoder matches on; toSerializable sets only its variant's field, leaving the
 * rest null.
 */
@file:JvmName("HabitEndConditionSerializableKt")

package serializable

import entity.support.habit.HabitEndCondition
import kotlin.reflect.KClass

fun HabitEndCondition.toSerializable(): HabitEndConditionSerializable {
    return when (this) {
        is HabitEndCondition.Manual -> HabitEndConditionSerializable(type = HabitEndCondition.Manual::class.getIntValue())
        is HabitEndCondition.BySuccessDays -> HabitEndConditionSerializable(type = HabitEndCondition.BySuccessDays::class.getIntValue(), numberInt = count)
        is HabitEndCondition.ByCompletions -> HabitEndConditionSerializable(type = HabitEndCondition.ByCompletions::class.getIntValue(), numberDouble = count)
        is HabitEndCondition.ByDate -> HabitEndConditionSerializable(type = HabitEndCondition.ByDate::class.getIntValue(), endDate = date.toSerializable())
        is HabitEndCondition.AllKPIsReached -> HabitEndConditionSerializable(type = HabitEndCondition.AllKPIsReached::class.getIntValue())
    }
}

fun HabitEndCondition.getIntValue(): Int {
    return this::class.getIntValue()
}

// Stable numeric code stored in the serialized form for each end condition kind
fun <T : HabitEndCondition> KClass<T>.getIntValue(): Int {
    // These codes are what toHabitEndCondition compares against, so renumbering one breaks reading
    // data stored earlier; e.g. ByDate writes 3 and decodes back through endDate. Any other class
    // throws IllegalArgumentException without a message.
    return when (this) {
        HabitEndCondition.Manual::class -> 0
        HabitEndCondition.BySuccessDays::class -> 1
        HabitEndCondition.ByCompletions::class -> 2
        HabitEndCondition.ByDate::class -> 3
        HabitEndCondition.AllKPIsReached::class -> 4
        else -> throw IllegalArgumentException()
    }
}
