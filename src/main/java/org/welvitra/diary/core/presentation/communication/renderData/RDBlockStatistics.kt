/*
 * Render data for a block's statistics: optional block info, item count and total time spent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDBlockStatistics(
    val blockInfo: RDUIItem.Valid?,
    val count: RDStatisticsValue.ItemCount,
    val timeSpentTotal: RDStatisticsValue.TimeSpan
)
