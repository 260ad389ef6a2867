/*
 * Converts block statistics into render data for display.
 */
package presentation.communication.renderData

import business.data.statistics.BlockStatistics

fun BlockStatistics.toRD(): RDBlockStatistics {
    return RDBlockStatistics(
        blockInfo = blockInfo?.toRDUIItem(),
        count = count.toRD() as RDStatisticsValue.ItemCount,
        timeSpentTotal = timeSpentTotal.toRD() as RDStatisticsValue.TimeSpan
    )
}
