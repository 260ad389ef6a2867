/*
 * Encodes a GoalRepeat into GoalRepeatSerializable and defines the integer codes shared with
 * decoding.
 */
package serializable

import entity.support.objective.GoalRepeat
import kotlin.reflect.KClass

fun GoalRepeat.toSerializable(): GoalRepeatSerializable {
    return when (this) {
        is GoalRepeat.Weekly -> GoalRepeatSerializable(type = GoalRepeat.Weekly::class.intValue, weekStart = weekStart.toSerializable())
        is GoalRepeat.Monthly -> GoalRepeatSerializable(type = GoalRepeat.Monthly::class.intValue)
        is GoalRepeat.Yearly -> GoalRepeatSerializable(type = GoalRepeat.Yearly::class.intValue)
    }
}

/**
 * Uses the runtime class, so an instance's code matches its class code.
 */
val GoalRepeat.intValue: Int
    get() = this::class.intValue

/**
 * Codes are fixed by this table; for example, Monthly maps to 1, and any unlisted class throws.
 */
val <T : GoalRepeat> KClass<T>.intValue: Int
    get() = when (this) {
        GoalRepeat.Weekly::class -> 0
        GoalRepeat.Monthly::class -> 1
        GoalRepeat.Yearly::class -> 2
        else -> throw IllegalArgumentException()
    }
