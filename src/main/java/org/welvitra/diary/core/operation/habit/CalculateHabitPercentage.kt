/*
 * Turns a habit's goal into a completion fraction between 0 and 1, emitted as a Single. The goal
 * kind picks the source: the current streak, the count of successful records, the summed
 * completions, or the days elapsed toward an end date. A habit without a goal yields null.
 */
package org.welvitra.diary.core.operation.habit

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import component.habit.HabitGoal
import data.Percentage
import data.repository.QuerySpec
import entity.Habit
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CalculateHabitPercentage(val habit: Habit, val repositories: Repositories): Operation {

    fun run(): Single<Percentage?> {

        return when (val goal = habit.goal) {
            null -> singleOf(null)
            is HabitGoal.Streak -> {
                CalculateHabitStreaks(habit, repositories).run().map { streaks ->
                    val value = (streaks.toDouble() / goal.number).takeIf { !it.isNaN() }
                    value?.let { Percentage(it.coerceIn(0.0, 1.0)) }
                }
            }
            is HabitGoal.CompletedDays -> {
                singleFromCoroutine { repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(habit.id)) }.map {
                    val value = (it.toDouble() / goal.number).takeIf { !it.isNaN() }
                    value?.let { Percentage(it.coerceIn(0.0, 1.0)) }
                }
            }
            is HabitGoal.CompletionAmount -> {
                // Sums the completions of every record of the habit, successful or not, before
                // dividing by the goal amount.
                singleFromCoroutine { repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habit.id)) }
                    .map { it.sumOf { habitRecord -> habitRecord.completions.toDouble() } }
                    .map {
                        val value = (it / goal.number).takeIf { !it.isNaN() }
                        value?.let { Percentage(it.coerceIn(0.0, 1.0)) }
                    }
            }
            is HabitGoal.ByEndDate -> {
                // The fraction of the span from the start date to the end date that has passed by
                // now. Unlike the other branches, it is computed synchronously and wrapped with
                // singleOf.
                val completeDaysCount = habit.dateStart.daysCountToAbs(DateTimeDate())
                val value = (completeDaysCount.toDouble() / habit.dateStart.daysCountToAbs(goal.endDate)).takeIf { !it.isNaN() }
                singleOf(value?.let { Percentage(it.coerceIn(0.0, 1.0)) })
            }
        }

    }

}
