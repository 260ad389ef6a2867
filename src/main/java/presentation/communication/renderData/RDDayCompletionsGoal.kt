/*
 * Mirrors the habit day-completions goal as a serializable sealed hierarchy, and converts each
 * domain variant to its counterpart, mapping every per-weekday entry through its own toRD.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.habit.DayCompletionsGoal

@Serializable
sealed class RDDayCompletionsGoal {
    @Serializable
    data object None : RDDayCompletionsGoal()

    @Serializable
    data class Constant(
        val goal: Int,
    ) : RDDayCompletionsGoal()

    @Serializable
    data class ByDayOfWeek(
        val perDay: List<RDWeekDayGoal>,
    ) : RDDayCompletionsGoal()
}

/**
 * With no else branch, this when expression must cover every domain variant, so a new one needs a
 * mapping here.
 */
fun DayCompletionsGoal.toRD(): RDDayCompletionsGoal = when (this) {
    is DayCompletionsGoal.None -> RDDayCompletionsGoal.None
    is DayCompletionsGoal.Constant -> RDDayCompletionsGoal.Constant(this.goal)
    is DayCompletionsGoal.ByDayOfWeek ->
        RDDayCompletionsGoal.ByDayOfWeek(this.perDay.map { it.toRD() })
}
