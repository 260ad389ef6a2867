/*
 * Pairs one tracker with the count of its records.
 */
package business.data.statistics

import entity.Tracker

data class TrackerStatistics(
        val tracker: Tracker,
        val recordsCount: StatisticsValue.ItemCount
)
