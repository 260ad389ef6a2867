/*
 * Models four kinds of habit goal as a sealed hierarchy, so a when over HabitGoal can cover every
 * case without an else branch.
 */
package component.habit

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Legacy habit goal, kept only for parsing schema 2 habits during migration.
 */
@Deprecated(
    "Removed in v10.5 habit redesign. " +
        "Use Habit.kpis (List<CompletableItemKPIInfo>) for CompletedDays/CompletionAmount/Streak, " +
        "and Habit.endDate for ByEndDate. Retained only for legacy schema 2→3 migration parsing."
)
sealed class HabitGoal {
    data class CompletedDays(val number: Int) : HabitGoal()
    data class Streak(val number: Int) : HabitGoal()
    data class ByEndDate(val endDate: DateTimeDate) : HabitGoal()
    /**
     * Unlike the Int counts in CompletedDays and Streak, this amount is a Double, so fractional
     * targets survive parsing.
     */
    data class CompletionAmount(val number: Double) : HabitGoal()
}
