/*
 * Render data that pairs a habit entity with its success-count statistic.
 */
package presentation.communication.renderData

data class RDHabitStatistic(
    val habit: RDEntity,
    val successCount: RDStatisticsValue.SuccessCount
)
