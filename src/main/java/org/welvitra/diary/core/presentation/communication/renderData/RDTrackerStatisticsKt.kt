/*
 * Converts tracker statistics to render data by routing the tracker through its UI item form; a
 * record count that converts to anything other than ItemCount fails the cast with
 * ClassCastException.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.TrackerStatistics
import entity.support.toUIItem

fun TrackerStatistics.toRD() = RDTrackerStatistics(
        tracker = tracker.toUIItem().toRD(),
        recordCount = recordsCount.toRD() as RDStatisticsValue.ItemCount
)
