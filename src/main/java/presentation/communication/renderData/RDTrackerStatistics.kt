/*
 * Pairs a Valid tracker item with its record count statistic.
 */
package presentation.communication.renderData

data class RDTrackerStatistics(val tracker: RDUIItem.Valid, val recordCount: RDStatisticsValue.ItemCount)
