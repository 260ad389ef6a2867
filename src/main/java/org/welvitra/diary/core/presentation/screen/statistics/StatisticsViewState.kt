/*
 * Holds the mutable state of the statistics screen, where each transition changes fields in place,
 * calls renderContent and returns the same instance. started switches to loading for a new range.
 * gotStatistics stores results and clears loading and dataChanged. underlyingDataChanged only
 * flags the shown figures as stale.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import business.data.statistics.PlannerStatistics
import business.data.statistics.TimelineStatistics
import entity.support.StatisticsRange
import entity.support.WeekDay
import entity.support.getDateRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.architecture.ViewState

class StatisticsViewState(
        var range: StatisticsRange.Bounded,
        var dateRange: DateRange,
        var loading: Boolean = true,
        var timelineStatistics: TimelineStatistics? = null,
        var plannerStatistics: PlannerStatistics? = null,
        var weekStart: WeekDay,
        var dataChanged: Boolean = false
    ): ViewState() {
    fun underlyingDataChanged(): StatisticsViewState {
        // Existing statistics are kept; only the flag changes.
        dataChanged = true
        renderContent()
        return this
    }

    fun started(range: StatisticsRange.Bounded): StatisticsViewState {
        this.range = range
        // The date span depends on weekStart, so the same week range can map to different dates.
        this.dateRange = range.getDateRange(weekStart)
        this.loading = true
        renderContent()
        return this
    }

    fun gotStatistics(range: StatisticsRange.Bounded, timeline: TimelineStatistics, planner: PlannerStatistics): StatisticsViewState {
        // dateRange is left as set by started and is not recomputed here.
        this.range = range
        this.loading = false
        timelineStatistics = timeline
        plannerStatistics = planner
        this.dataChanged = false
        renderContent()
        return this
    }
}
