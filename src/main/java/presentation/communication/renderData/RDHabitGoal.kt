package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized output names the subclass, so renaming or moving one changes the format.
 */
@Serializable
sealed class RDHabitGoal {
    @Serializable
    data class Streak(val number: Int) : RDHabitGoal()

    @Serializable
    data class CompletedDays(val number: Int) : RDHabitGoal()

    @Serializable
    data class CompletionCount(val number: Double) : RDHabitGoal()

    @Serializable
    data class ByEndDate(val endDate: RDDateTimeDate) : RDHabitGoal()
}
