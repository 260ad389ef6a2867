/*
 * Pairs an optional day block with a reassignable item count and total time spent.
 */
package business.data.statistics

import entity.DayBlockInfo

data class BlockStatistics(
        val blockInfo: DayBlockInfo?,
        var count: StatisticsValue.ItemCount,
        var timeSpentTotal: StatisticsValue.TimeSpan
)
