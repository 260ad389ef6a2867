/*
 * Holds a valid rendered tracker item with its record-count statistic.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTrackerStatistics(val tracker: RDUIItem.Valid, val recordCount: RDStatisticsValue.ItemCount)
