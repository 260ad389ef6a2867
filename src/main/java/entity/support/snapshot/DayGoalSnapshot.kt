/*
 * Immutable data class pairing a DayCompletionsGoal with its effectiveFrom date, compared by
 * value.
 */
package entity.support.snapshot

import entity.support.habit.DayCompletionsGoal

import org.welvitra.diary.core.component.DateTimeDate

data class DayGoalSnapshot(
    val effectiveFrom: DateTimeDate,
    val goal: DayCompletionsGoal
)
