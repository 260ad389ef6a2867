/*
 * Builds the time-series bar chart result for one tracker: it picks the x-value type from the date
 * range, converts each configured series from the sorted in-range records, and passes the values
 * to toLoadChartResult, whose callback wraps them with the range and x values.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.operation.Operation
import value.MeasureUnit

class LoadTrackerTimeSeriesBarChartSubOperation(

    val configs: TrackerChartConfigs.TimeSeries.Bar,
    val tracker: Tracker,
    val sortedInRangeRecords: List<TrackingRecord>,
    val range: DateRange,
    val units: List<MeasureUnit>,
    val weekStart: WeekDay

) : Operation {
    suspend fun run(): LoadChartResult {

        // The x-value type is computed once and reused for the full x-value list and for every
        // series, so all series share one axis.
        val (xValueType, xValues) = ChartUtils.getChartXValueType(range).let { xValueType ->
            xValueType to ChartUtils.getAllXValues(range, xValueType, weekStart)
        }

        return configs.series.map { seriesConfigs ->
            seriesConfigs.toTrackerChartDiscreteSeriesValue(tracker, sortedInRangeRecords, units, xValueType, weekStart)
        }.toLoadChartResult(configs) { seriesValues ->
            ChartData.TimeSeries.Bar(
                id = configs.id,
                title = configs.title,
                range = range,
                xValueType = xValueType,
                allXValues = xValues,
                series = seriesValues
            )
        }
    }
}
