/*
 * Holds mutable view state for one tracker entity: the statistics range, chart results, summations
 * and UI timeline scope. Each update method overwrites its fields, calls renderContent, and
 * returns the same instance rather than a copy.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import component.architecture.TimelineScope
import entity.Tracker
import entity.support.StatisticsRange
import entity.support.UITrackerSummationResult
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import entity.support.ui.UITimelineScope
import org.welvitra.diary.core.component.architecture.ViewEntityViewState
import presentation.communication.ViewControllerId

class TrackerViewState(
        entityId: String,
        val recordsViewId: ViewControllerId,
        val initialScope: TimelineScope,
        var statisticsRange: StatisticsRange,
        var customTopCalendarChartConfigs: TrackerChartConfigs.TimeSeries.Calendar? = null,
        var topCalendarChart: LoadChartResult? = null,
        var charts: List<LoadChartResult> = emptyList(),
        var summations: List<UITrackerSummationResult> = emptyList(),
        var loadingCharts: Boolean = false,
        var uiScope: UITimelineScope? = null
) : ViewEntityViewState<Tracker>(entityId) {

    /**
     * All five fields are assigned before the single renderContent call, so one render sees the
     * charts, summations and range together. A null customTopCalendarChartConfigs clears any
     * earlier custom configuration.
     */
    fun gotChartsAndSummations(
            topCalendarChart: LoadChartResult,
            charts: List<LoadChartResult>,
            summations: List<UITrackerSummationResult>,
            range: StatisticsRange,
            customTopCalendarChartConfigs: TrackerChartConfigs.TimeSeries.Calendar?
    ): TrackerViewState {
        this.topCalendarChart = topCalendarChart
        this.charts = charts
        this.summations = summations
        this.statisticsRange = range
        this.customTopCalendarChartConfigs = customTopCalendarChartConfigs
        renderContent()
        return this
    }

    fun newScope(scope: UITimelineScope): TrackerViewState {
        this.uiScope = scope
        renderContent()
        return this
    }

    /**
     * This only delegates to the base class, so none of this class's fields are cleared here.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }

}
