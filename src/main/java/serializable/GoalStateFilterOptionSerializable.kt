/*
 * Holds a goal state filter option as an integer type code so it can be encoded as JSON. stringify
 * encodes it through the shared JSON component, and toGoalStateFilterOption turns the code back
 * into one of the three option objects.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.GoalStateFilterOption

@Serializable
data class GoalStateFilterOptionSerializable(val type: Int) {
    fun stringify() = JSON.stringify(GoalStateFilterOptionSerializable.serializer(), this)
    fun toGoalStateFilterOption(): GoalStateFilterOption {
        // Codes are compared in order; an unmatched code throws IllegalArgumentException naming
        // it.
        return when (type) {
            GoalStateFilterOption.Active::class.intValue -> GoalStateFilterOption.Active
            GoalStateFilterOption.Inactive::class.intValue -> GoalStateFilterOption.Inactive
            GoalStateFilterOption.Finalized::class.intValue -> GoalStateFilterOption.Finalized
            else -> throw java.lang.IllegalArgumentException("GoalStateFilterOptionSerializable toGoalStateFilterOption with type $type")
        }
    }
}
