/*
 * Reads a stored day-completions goal record back into the domain DayCompletionsGoal, picking the
 * variant from the integer type code that toStoringDataSerializable writes.
 */
package data.storingProperty

import entity.support.habit.DayCompletionsGoal
import kotlinx.serialization.Serializable

/**
 * Serializable form of [DayCompletionsGoal]; [type] selects the variant
 * (0 = none, 1 = constant, 2 = by day of week).
 */
@Serializable
data class DayCompletionsGoalStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val goal: Int? = null,
    val perDay: List<WeekDayGoalStoringDataSerializable> = emptyList(),
) {
    fun toDayCompletionsGoal(): DayCompletionsGoal = when (type) {
        0 -> DayCompletionsGoal.None
        // A null goal decodes as 1, and a type code other than 0, 1 or 2 throws
        // IllegalStateException.
        1 -> DayCompletionsGoal.Constant(goal ?: 1)
        2 -> DayCompletionsGoal.ByDayOfWeek(
            perDay = perDay.map { it.toWeekDayGoal() },
        )
        else -> error("Unknown DayCompletionsGoal type=$type")
    }
}
