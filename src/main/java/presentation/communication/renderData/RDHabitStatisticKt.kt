/*
 * Converts habit statistics into render data field by field.
 */
package presentation.communication.renderData

import business.data.statistics.HabitStatistics

fun HabitStatistics.toRD(): RDHabitStatistic {
    return RDHabitStatistic(
        habit = this.habit.toRD(),
        successCount = this.successCount.toRD() as RDStatisticsValue.SuccessCount
    )
}
