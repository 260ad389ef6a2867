/*
 * Holds a GoalRepeat as an integer type code plus an optional week start, so it can be encoded as
 * JSON. stringify encodes it through the shared JSON component, and toGoalRepeat reverses the
 * encoding by matching the code against the class codes from GoalRepeat's KClass.intValue.
 */
package serializable

import entity.support.objective.GoalRepeat
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class GoalRepeatSerializable(
        val type: Int,
        val weekStart: WeekDaySerializable? = null
) {
    fun stringify() = JSON.stringify(GoalRepeatSerializable.serializer(), this)
    fun toGoalRepeat(): GoalRepeat {
        // Branches are tried in order against computed class codes, and any code other than those
        // of Weekly, Monthly or Yearly throws IllegalArgumentException.
        return when (type) {
            GoalRepeat.Weekly::class.intValue -> {
                // A Weekly code requires a non-null weekStart, or the non-null assertion throws.
                GoalRepeat.Weekly(weekStart!!.toWeekDay())
            }
            GoalRepeat.Monthly::class.intValue -> {
                GoalRepeat.Monthly
            }
            GoalRepeat.Yearly::class.intValue -> {
                GoalRepeat.Yearly
            }
            else -> throw java.lang.IllegalArgumentException("GoalRepeatSerializable toGoalRepeat with type $type")
        }

    }
}
