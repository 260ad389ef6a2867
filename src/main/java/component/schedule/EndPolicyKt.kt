/*
 * Maps each end policy to its habit goal, returning a null goal when there is no ending.
 */
package component.schedule

import component.habit.HabitGoal

fun EndPolicy.toHabitGoal(): HabitGoal? {
    return when(this) {
        is EndPolicy.NoEnding -> {
            null
        }
        is EndPolicy.CompletionCount -> {
            HabitGoal.CompletedDays(number)
        }
        is EndPolicy.ByEndDate -> {
            HabitGoal.ByEndDate(endDate)
        }
    }
}
