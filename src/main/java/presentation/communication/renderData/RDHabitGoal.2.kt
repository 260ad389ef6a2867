package presentation.communication.renderData

import component.habit.HabitGoal

/**
 * No else branch, so a new HabitGoal subtype must be mapped here; CompletionAmount becomes
 * CompletionCount.
 */
fun HabitGoal.toRD(): RDHabitGoal = when (this) {
    is HabitGoal.ByEndDate -> RDHabitGoal.ByEndDate(endDate = endDate.toRD())
    is HabitGoal.CompletedDays -> RDHabitGoal.CompletedDays(completedDays = this.number)
    is HabitGoal.CompletionAmount -> RDHabitGoal.CompletionCount(completionCount = this.number)
    is HabitGoal.Streak -> RDHabitGoal.Streak(streak = this.number)
}
