/*
 * Assigns each of seven goal state types a fixed integer code from 0 to 6 and builds the
 * serializable wrapper from it; encoding and decoding both read their codes from this one mapping.
 */
package serializable

import entity.support.GoalStateType
import kotlin.reflect.KClass

/**
 * Has no else branch, so every goal state subtype needs a case here; each case wraps the code of
 * the class it matched.
 */
internal fun GoalStateType.toSerializable() = when (this) {
    is GoalStateType.Single.Active -> GoalStateTypeSerializable(GoalStateType.Single.Active::class.intValue)
    is GoalStateType.Single.Inactive -> GoalStateTypeSerializable(GoalStateType.Single.Inactive::class.intValue)
    is GoalStateType.Single.Finalized.Done -> GoalStateTypeSerializable(GoalStateType.Single.Finalized.Done::class.intValue)
    is GoalStateType.Single.Finalized.Dismissed -> GoalStateTypeSerializable(GoalStateType.Single.Finalized.Dismissed::class.intValue)
    is GoalStateType.Repeatable.Active -> GoalStateTypeSerializable(GoalStateType.Repeatable.Active::class.intValue)
    is GoalStateType.Repeatable.Inactive -> GoalStateTypeSerializable(GoalStateType.Repeatable.Inactive::class.intValue)
    is GoalStateType.Repeatable.Finalized -> GoalStateTypeSerializable(GoalStateType.Repeatable.Finalized::class.intValue)
}

/**
 * Looks up the runtime class of the instance in the mapping below.
 */
internal val GoalStateType.intValue: Int get() = this::class.intValue

/**
 * Compares class objects for equality, so an unlisted class throws IllegalArgumentException with
 * no message.
 */
internal val<T: GoalStateType> KClass<T>.intValue get() =
    when (this) {
        GoalStateType.Single.Active::class -> 0
        GoalStateType.Single.Inactive::class -> 1
        GoalStateType.Single.Finalized.Done::class -> 2
        GoalStateType.Single.Finalized.Dismissed::class -> 3
        GoalStateType.Repeatable.Active::class -> 4
        GoalStateType.Repeatable.Inactive::class -> 5
        GoalStateType.Repeatable.Finalized::class -> 6
        else -> throw IllegalArgumentException()
    }
