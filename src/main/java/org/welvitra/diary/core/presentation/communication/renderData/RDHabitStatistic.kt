/*
 * Holds a habit with its success count as render data, built from HabitStatistics by toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.HabitStatistics

data class RDHabitStatistic(
        val habit: RDEntity,
        val successCount: RDStatisticsValue.SuccessCount
)

/**
 * The cast throws ClassCastException unless successCount.toRD() yields a SuccessCount.
 */
fun HabitStatistics.toRD() = RDHabitStatistic(
        habit = this.habit.toRD(), successCount = this.successCount.toRD() as RDStatisticsValue.SuccessCount
)
