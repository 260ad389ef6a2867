package entity

import entity.support.WeekDay
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.WeekDayGoal
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.joinElements

/**
 * A date override in futureGoalOverrides takes precedence over dayCompletionsGoal, even when that
 * goal is None.
 */
fun Habit.resolveDayGoal(date: DateTimeDate): Int? {
    // 1. Future goal override
    futureGoalOverrides[date]?.let { return it }

    // 2. Computed goal, null when None or when no goal is set for that week day
    return when (val goal = dayCompletionsGoal) {
        is DayCompletionsGoal.Constant -> goal.goal
        is DayCompletionsGoal.ByDayOfWeek -> goal.perDay.find { it.weekDay == date.dayOfWeek }?.goal
        DayCompletionsGoal.None -> null // goal-less habit
    }
}

/**
 * Every failed check returns false, so the order of the checks does not change the result.
 */
fun Habit.checkValidDate(date: DateTimeDate): Boolean {
    if (state is HabitState.Paused) return false
    // The starting date itself counts as valid.
    if (date < startingDate) return false
    // The end date itself counts as valid; a null dateEnded sets no upper limit.
    dateEnded?.let { if (date > it) return false }
    if (checkInPauseRange(date)) return false
    return true
}

/**
 * Joins the digits with no separator; for example, values 0 and 2 give "02".
 */
fun List<WeekDay>.toChars() = this.map { it.daysFromISOWeekStart.toString() }.joinElements("")
