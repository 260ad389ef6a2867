/*
 * Wraps a goal state type as one integer code so it can be encoded with kotlinx.serialization, and
 * maps that code back to its object.
 */
package serializable

import entity.support.GoalStateType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class GoalStateTypeSerializable(val type: Int/*0 - 6*/) {
    /**
     * Each branch takes its code from the shared class-to-int mapping; for example, type 4 yields
     * Repeatable.Active, and any code outside 0 to 6 throws IllegalArgumentException.
     */
    fun toGoalStateType() = when(type) {
        GoalStateType.Single.Active::class.intValue -> GoalStateType.Single.Active
        GoalStateType.Single.Inactive::class.intValue -> GoalStateType.Single.Inactive
        GoalStateType.Single.Finalized.Done::class.intValue -> GoalStateType.Single.Finalized.Done
        GoalStateType.Single.Finalized.Dismissed::class.intValue -> GoalStateType.Single.Finalized.Dismissed
        GoalStateType.Repeatable.Active::class.intValue -> GoalStateType.Repeatable.Active
        GoalStateType.Repeatable.Inactive::class.intValue -> GoalStateType.Repeatable.Inactive
        GoalStateType.Repeatable.Finalized::class.intValue -> GoalStateType.Repeatable.Finalized
        else -> throw IllegalArgumentException("GoalStateTypeSerializable toGoalStateType with type $type")
    }

    /**
     * The JSON output carries only the integer code.
     */
    fun stringify() = JSON.stringify(serializer(), this)
}
