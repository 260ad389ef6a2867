/*
 * Builds every chart for one tracker over a statistics range. It turns the range into concrete
 * dates, loads a top calendar chart, then loads one chart for each configured chart of the
 * tracker, and returns them together. Every loader gets the same sorted in-range records, date
 * range, units and week start, so the records must already be limited to the range and ordered by
 * date.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.StatisticsRange
import entity.support.tracker.TrackerChartConfigs

import generated.Strings

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.MeasureUnit

/**
 * sortedInRangeRecords must be in date order because the range fallback reads its first and last
 * entries as the span's ends.
 */
class CalculateTrackerCharts(
        val range: StatisticsRange,
        private val sortedInRangeRecords: List<TrackingRecord>,
        val tracker: Tracker,
        val customTopCalendarChartConfigs: TrackerChartConfigs.TimeSeries.Calendar?,
        val strings: Strings,
        val repositories: Repositories,
        val units: List<MeasureUnit>,
        val preferences: Preferences
): Operation {

    /**
     * The loaders run one after another in the order of tracker.charts, so charts in the result
     * lines up index by index with the tracker's chart configs.
     */
    suspend fun run(): CalculateTrackerChartsResult {

        // Computed once and shared by all loaders so every chart covers exactly the same dates.
        val chartRange = range.toChartDateRange(preferences, sortedInRangeRecords)
        val weekStart = preferences.getWeekStart()

        // With no custom configs the default top calendar loader is used; otherwise the custom
        // calendar configs go through the same calendar sub-operation as listed calendar charts.
        val topCalendarChart = if (customTopCalendarChartConfigs == null) {
            LoadTrackerTopCalendarChartOperation(
                    tracker = tracker,
                    sortedInRangeRecords = sortedInRangeRecords,
                    range = chartRange,
                    units = units,
                    weekStart = weekStart
            ).run()
        } else {
            LoadTrackerTimeSeriesCalendarChartSubOperation(
                    configs = customTopCalendarChartConfigs,
                    tracker = tracker,
                    sortedInRangeRecords = sortedInRangeRecords,
                    range = chartRange,
                    units = units,
                    weekStart = weekStart
            ).run()
        }

        val charts = tracker.charts.map {
            // The when covers these four config kinds; Pie is the only kind loaded without a week
            // start.
            when(it) {
                is TrackerChartConfigs.TimeSeries.Line -> LoadTrackerTimeSeriesLineChartSubOperation(
                        configs = it,
                        tracker = tracker,
                        units = units,
                        sortedInRangeRecords = sortedInRangeRecords,
                        range = chartRange,
                        weekStart = weekStart
                ).run()
                is TrackerChartConfigs.TimeSeries.Bar -> LoadTrackerTimeSeriesBarChartSubOperation(
                        configs = it,
                        tracker = tracker,
                        sortedInRangeRecords = sortedInRangeRecords,
                        range = chartRange,
                        units = units,
                        weekStart = weekStart
                ).run()
                is TrackerChartConfigs.TimeSeries.Calendar -> LoadTrackerTimeSeriesCalendarChartSubOperation(
                        configs = it,
                        tracker = tracker,
                        sortedInRangeRecords = sortedInRangeRecords,
                        range = chartRange,
                        units = units,
                        weekStart = weekStart
                ).run()
                is TrackerChartConfigs.Pie -> LoadTrackerPieChartSubOperation(
                        configs = it,
                        tracker = tracker,
                        inRangeRecords = sortedInRangeRecords,
                        range = chartRange,
                        units = units
                ).run()
            }
        }

            return CalculateTrackerChartsResult(
                topCalendarChart = topCalendarChart,
                charts = charts
        )
    }
}
