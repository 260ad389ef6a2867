package entity.support.habit

import org.welvitra.diary.core.component.DateTimeDate

/**
 * When a habit stops being tracked: never by itself (Manual), after a number of success days or of
 * completions, on a date, or once all its KPIs are reached.
 */
sealed class HabitEndCondition {
    object Manual : HabitEndCondition()
    data class BySuccessDays(val count: Int) : HabitEndCondition()
    data class ByCompletions(val count: Double) : HabitEndCondition()
    data class ByDate(val date: DateTimeDate) : HabitEndCondition()
    object AllKPIsReached : HabitEndCondition()
}
