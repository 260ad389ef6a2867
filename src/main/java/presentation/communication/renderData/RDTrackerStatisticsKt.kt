/*
 * Maps tracker statistics to their render-data form for presentation.
 */
@file:JvmName("RDTrackerStatisticsKt")

package presentation.communication.renderData

import business.data.statistics.TrackerStatistics
import entity.support.toUIItem

fun TrackerStatistics.toRD(): RDTrackerStatistics {
    // The cast throws ClassCastException if the converted record count is not an ItemCount.
    return RDTrackerStatistics(
        tracker.toUIItem().toRD(),
        recordsCount.toRD() as RDStatisticsValue.ItemCount
    )
}
