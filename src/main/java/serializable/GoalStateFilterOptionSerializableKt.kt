/*
 * Turns each GoalStateFilterOption case into a GoalStateFilterOptionSerializable that holds a
 * fixed integer code. Both the conversion and the instance property take that code from the
 * class-level table below.
 */
package serializable

import kotlin.reflect.KClass
import ui.GoalStateFilterOption

fun GoalStateFilterOption.toSerializable() = when(this) {
    is GoalStateFilterOption.Active -> {
        GoalStateFilterOptionSerializable(type = GoalStateFilterOption.Active::class.intValue)
    }
    is GoalStateFilterOption.Inactive -> {
        GoalStateFilterOptionSerializable(type = GoalStateFilterOption.Inactive::class.intValue)
    }
    is GoalStateFilterOption.Finalized -> {
        GoalStateFilterOptionSerializable(type = GoalStateFilterOption.Finalized::class.intValue)
    }
}

val GoalStateFilterOption.intValue: Int
    get() = this::class.intValue

/**
 * The codes are Active 0, Inactive 1 and Finalized 2, and any other class throws
 * IllegalArgumentException.
 */
val <T : GoalStateFilterOption> KClass<T>.intValue: Int
    get() = when(this) {
        GoalStateFilterOption.Active::class -> 0
        GoalStateFilterOption.Inactive::class -> 1
        GoalStateFilterOption.Finalized::class -> 2
        else -> throw IllegalArgumentException()
    }
