/*
 * Defines a serializable mirror of the habit goal variants and a mapper that turns each domain
 * goal into its matching variant, with the end date converted through its own toRD.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import component.habit.HabitGoal

@Serializable
sealed class RDHabitGoal {
    @Serializable
    data class Streak(val number: Int) : RDHabitGoal()

    @Serializable
    data class CompletedDays(val number: Int) : RDHabitGoal()

    /**
     * Unlike the other counts this holds a Double, since it takes the domain CompletionAmount
     * value unchanged.
     */
    @Serializable
    data class CompletionCount(val number: Double) : RDHabitGoal()

    @Serializable
    data class ByEndDate(val endDate: RDDateTimeDate) : RDHabitGoal()
}

/**
 * As an expression, this when must cover every HabitGoal subtype, so a new goal type needs a
 * branch here.
 */
fun HabitGoal.toRD(): RDHabitGoal = when (this) {
    is HabitGoal.ByEndDate -> RDHabitGoal.ByEndDate(endDate = endDate.toRD())
    is HabitGoal.CompletedDays -> RDHabitGoal.CompletedDays(number = this.number)
    is HabitGoal.CompletionAmount -> RDHabitGoal.CompletionCount(number = this.number)
    is HabitGoal.Streak -> RDHabitGoal.Streak(number = this.number)
}
