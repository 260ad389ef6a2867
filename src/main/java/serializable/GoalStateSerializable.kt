/*
 * Holds a GoalState in serializable form as an integer type code plus an optional finalizedAt in
 * millis. It writes itself to JSON through the shared JSON component, and it rebuilds the
 * GoalState by matching the code against the class-level intValue table in
 * GoalStateSerializableKt.
 */
package serializable

import entity.support.objective.GoalState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class GoalStateSerializable(val type: Int, val finalizedAt: Long? = null) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Each branch compares type by equality against table codes 0 to 6. Finalized codes 2, 3 and 6
     * dereference finalizedAt with !!, so type 2 with a null finalizedAt throws, while an unknown
     * type such as 7 reaches the IllegalArgumentException.
     */
    fun toGoalState(): GoalState = when(type) {
        GoalState.Single.Active::class.intValue -> {
            GoalState.Single.Active
        }
        GoalState.Single.Inactive::class.intValue -> {
            GoalState.Single.Inactive
        }
        GoalState.Single.Finalized.Done::class.intValue -> {
            GoalState.Single.Finalized.Done(finalizedAt!!.toDateTimeFromNoTzMillis())
        }
        GoalState.Single.Finalized.Dismissed::class.intValue -> {
            GoalState.Single.Finalized.Dismissed(finalizedAt!!.toDateTimeFromNoTzMillis())
        }
        GoalState.Repeatable.Active::class.intValue -> {
            GoalState.Repeatable.Active
        }
        GoalState.Repeatable.Inactive::class.intValue -> {
            GoalState.Repeatable.Inactive
        }
        GoalState.Repeatable.Finalized::class.intValue -> {
            GoalState.Repeatable.Finalized(finalizedAt!!.toDateTimeFromNoTzMillis())
        }
        else -> throw IllegalArgumentException("GoalStateSerializable toGoalState with type $type")
    }
}
