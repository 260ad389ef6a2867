/*
 * Carries a tracker screen's render state in a form that can be handed to the UI. The nested
 * values are render data types built by `TrackerViewState.toRD`. `initialScope` and
 * `customTopCalendarChartConfigs` hold stringified serializable forms rather than objects. The
 * rendering flags inherited from `RDState` are set after construction.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import presentation.communication.renderData.RDLoadChartResult
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDStatisticsRange
import presentation.communication.renderData.RDUITimelineScope
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDUITrackerSummationResult
import presentation.communication.renderData.RDViewControllerId

data class RDTrackerState(
    val recordsViewId: RDViewControllerId,
    val tracker: RDUITracker?,
    val topCalendarChart: RDLoadChartResult?,
    val charts: List<RDLoadChartResult>,
    val summations: List<RDUITrackerSummationResult>,
    val statisticsRange: RDStatisticsRange,
    val loadingCharts: Boolean,
    val initialScope: String,
    val customTopCalendarChartConfigs: String?,
    val uiScope: RDUITimelineScope?
) :RDState()
