/*
 * Holds one Feel with its item count; MoodStatistics keeps a list of these.
 */
package business.data.statistics

import entity.Feel

data class FeelDistribution(
        val feel: Feel,
        val count: StatisticsValue.ItemCount
)
