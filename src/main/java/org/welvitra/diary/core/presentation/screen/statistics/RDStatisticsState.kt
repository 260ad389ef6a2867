/*
 * Render data for the statistics screen: a bounded range, its date range, a loading flag, optional
 * timeline and planner statistics and a data-changed flag.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDPlannerStatistics
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDStatisticsRange
import presentation.communication.renderData.RDTimelineStatistics

/**
 * Timeline and planner are null when the view state has none.
 */
data class RDStatisticsState(
    val range: RDStatisticsRange.Bounded,
    val dateRange: RDDateRange,
    val loading: Boolean,
    val timeline: RDTimelineStatistics?,
    val planner: RDPlannerStatistics?,
    val dataChanged: Boolean,
): RDState()
