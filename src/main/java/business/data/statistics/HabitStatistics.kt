/*
 * Pairs a Habit with its success count as a read-only value.
 */
package business.data.statistics

import entity.Habit

data class HabitStatistics(
        val habit: Habit,
        val successCount: StatisticsValue.SuccessCount
)
