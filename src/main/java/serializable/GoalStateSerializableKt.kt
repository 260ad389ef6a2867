/*
 * Converts a GoalState into a GoalStateSerializable, the reverse of toGoalState, and both
 * directions use one class-to-code table. Only the three finalized variants fill finalizedAt, as
 * no-timezone millis, and the others leave it null. The instance intValue looks up its own class
 * in that same table.
 */
package serializable

import entity.support.objective.GoalState
import kotlin.reflect.KClass
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * This when has no else branch, so it must cover every GoalState case to compile. For example,
 * Repeatable.Finalized becomes type 6 and keeps its finalizedAt millis.
 */
fun GoalState.toSerializable() = when(this) {
    is GoalState.Single.Active -> {
        GoalStateSerializable(type = GoalState.Single.Active::class.intValue)
    }
    is GoalState.Single.Inactive -> {
        GoalStateSerializable(type = GoalState.Single.Inactive::class.intValue)
    }
    is GoalState.Single.Finalized.Done -> {
        GoalStateSerializable(type = GoalState.Single.Finalized.Done::class.intValue, finalizedAt = this.finalizedAt.noTzMillis)
    }
    is GoalState.Single.Finalized.Dismissed -> {
        GoalStateSerializable(type = GoalState.Single.Finalized.Dismissed::class.intValue, finalizedAt = this.finalizedAt.noTzMillis)
    }
    is GoalState.Repeatable.Active -> {
        GoalStateSerializable(type = GoalState.Repeatable.Active::class.intValue)
    }
    is GoalState.Repeatable.Inactive -> {
        GoalStateSerializable(type = GoalState.Repeatable.Inactive::class.intValue)
    }
    is GoalState.Repeatable.Finalized -> {
        GoalStateSerializable(type = GoalState.Repeatable.Finalized::class.intValue, finalizedAt = this.finalizedAt.noTzMillis)
    }
}

val GoalState.intValue: Int
    get() = this::class.intValue

/**
 * Renumbering these codes would make toGoalState rebuild values written earlier as different
 * states, and unknown classes throw.
 */
val <T : GoalState> KClass<T>.intValue: Int
    get() = when(this) {
        GoalState.Single.Active::class -> 0
        GoalState.Single.Inactive::class -> 1
        GoalState.Single.Finalized.Done::class -> 2
        GoalState.Single.Finalized.Dismissed::class -> 3
        GoalState.Repeatable.Active::class -> 4
        GoalState.Repeatable.Inactive::class -> 5
        GoalState.Repeatable.Finalized::class -> 6
        else -> throw IllegalArgumentException()
    }
