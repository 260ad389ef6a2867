/*
 * Builds calendar chart data for one tracker over a date range. When no records fall in the range,
 * run returns an Empty result and skips all grouping. Otherwise it pairs every x value of the
 * range with one descriptive series, whose spots give a text per date that has records.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.describeItems
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.ChartSeries
import entity.support.chart.ChartXValueType
import entity.support.chart.ChartYValue
import entity.support.chart.LoadChartResult
import entity.support.chart.groupList
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.operation.Operation
import value.MeasureUnit

class LoadTrackerTopCalendarChartOperation(
        val tracker: Tracker,
        val sortedInRangeRecords: List<TrackingRecord>,
        val range: DateRange,
        val units: List<MeasureUnit>,
        val weekStart: WeekDay
) : Operation {

    suspend fun run(): LoadChartResult {
        return if (sortedInRangeRecords.isEmpty()) {
            LoadChartResult.Empty("top_chart", DI.strings.calendar)
        } else {
            // Covers the whole range, including dates with no records, while the series spots hold
            // only dates that have records.
            val allXValues = ChartUtils.getAllXValues(range, ChartXValueType.Date, weekStart)
            val seriesData = toTrackerChartSeriesValue(tracker, sortedInRangeRecords, ChartXValueType.Date, weekStart)
            LoadChartResult.Success(ChartData.TimeSeries.Calendar(
                    tracker.id, tracker.title, range, allXValues, listOf(seriesData)
            ))
        }
    }

    private fun toTrackerChartSeriesValue(tracker: Tracker,
                                          inRangeRecords: List<TrackingRecord>,
                                          chartXValueType: ChartXValueType,
                                          weekStart: WeekDay
    ): ChartSeries.Descriptive {
        // Records are keyed by the x value that the Date type derives from each record's date,
        // with weekStart passed through.
        val recordsGroupedByDate = chartXValueType.groupList(inRangeRecords, weekStart) { date }

        fun TrackingRecord.describe(): String {
            return fields.describeItems(tracker, units)
        }
        // Records sharing a date are joined in their given order: two described as "A" and "B"
        // become the spot "A; B".
        val yValues = recordsGroupedByDate.entries.mapNotNull { (date, records) ->
            date to ChartYValue.Descriptive(records.joinToString("; ") { it.describe() }, null)
        }.toMap()

        return ChartSeries.Descriptive(
                id = tracker.id,
                title = tracker.title,
                swatch = tracker.swatch ?: Color.coral.toSwatch(),
                spots = yValues
        )
    }
}
