/*
 * Render data for block statistics, where the block info can be null.
 */
package presentation.communication.renderData

data class RDBlockStatistics(
    val blockInfo: RDUIItem.Valid?,
    val count: RDStatisticsValue.ItemCount,
    val timeSpentTotal: RDStatisticsValue.TimeSpan
)
