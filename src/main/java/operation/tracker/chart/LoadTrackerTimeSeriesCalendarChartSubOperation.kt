/*
 * Builds a calendar time-series chart for one tracker. Every date in the range becomes an x value,
 * each configured series is turned into chart series values from the in-range records, and the
 * result is wrapped as calendar chart data. Quantitative series also receive the measure units,
 * while descriptive series do not.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.ChartXValueType
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerChartSeriesConfigs

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.operation.Operation

import value.MeasureUnit

class LoadTrackerTimeSeriesCalendarChartSubOperation(
    val configs: TrackerChartConfigs.TimeSeries.Calendar,
    val tracker: Tracker,
    val sortedInRangeRecords: List<TrackingRecord>,
    val range: DateRange,
    val units: List<MeasureUnit>,
    val weekStart: WeekDay
):Operation{

    suspend fun run(): LoadChartResult {
        val chartXValueType = ChartXValueType.Date
        // The x values come from the range alone, not from the records, so dates that have no
        // records still appear on the calendar.
        val allXValues = ChartUtils.getAllXValues(range, chartXValueType, weekStart)
        val series = configs.series.map { c ->
            when(c) {
                is TrackerChartSeriesConfigs.Quantitative -> c.toTrackerChartDiscreteSeriesValue(tracker, sortedInRangeRecords,units, chartXValueType, weekStart)
                is TrackerChartSeriesConfigs.Descriptive -> c.toTrackerChartSeriesValue(tracker, sortedInRangeRecords, chartXValueType, weekStart)
            }
        }
        return series.toLoadChartResult(configs) { ChartData.TimeSeries.Calendar(configs.id, configs.title, range, allXValues, it)}
    }
}
