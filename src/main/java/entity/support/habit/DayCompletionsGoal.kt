package entity.support.habit

/**
 * How many completions a habit aims at each day: none, the same number every day, or a number per
 * weekday.
 */
sealed class DayCompletionsGoal {
    object None : DayCompletionsGoal()
    data class Constant(val goal: Int) : DayCompletionsGoal()
    data class ByDayOfWeek(val perDay: List<WeekDayGoal>) : DayCompletionsGoal()
}
