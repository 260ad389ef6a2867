/*
 * Describes chart contents as a closed hierarchy: every chart has an id, title and date range, and
 * time-series charts add an x-value type, the full x-value list and their series. Line and Bar
 * accept only quantitative series, Calendar fixes the x type to Date, and Pie holds sections
 * instead.
 */
package entity.support.chart

import org.welvitra.diary.core.component.DateRange
import value.MeasureUnit

/**
 * Sealed, so a when over chart types can cover all four without an else branch.
 */
sealed class ChartData(
    open val id: String,
    open val title: String,
    open val range: DateRange
) {
    sealed class TimeSeries(
            id: String,
            title: String,
            range: DateRange,
            open val xValueType: ChartXValueType,
            open val allXValues: List<ChartXValue>,
            open val series: List<ChartSeries>
    ) : ChartData(id, title, range) {

        /**
         * Redeclaring each property in the constructor makes equals, copy and toString include it,
         * while the same values still reach the parent.
         */
        data class Line(
            override val id: String,
            override val title: String,
            override val range: DateRange,
            override val xValueType: ChartXValueType,
            override val allXValues: List<ChartXValue>,
            override val series: List<ChartSeries.Quantitative>
        ) : TimeSeries(id, title, range, xValueType, allXValues, series)

        data class Bar(
            override val id: String,
            override val title: String,
            override val range: DateRange,
            override val xValueType: ChartXValueType,
            override val allXValues: List<ChartXValue>,
            override val series: List<ChartSeries.Quantitative>
            ) : TimeSeries(id, title, range, xValueType, allXValues, series)

        /**
         * Calendar charts always use dates as x values.
         */
        data class Calendar(
                override val id: String,
                override val title: String,
                override val range: DateRange,
                override val allXValues: List<ChartXValue>,
                override val series: List<ChartSeries>
        ) : TimeSeries(id, title, range, ChartXValueType.Date, allXValues, series)
    }

    /**
     * Has no x values; it carries one absolute total and its unit alongside the sections.
     */
    data class Pie(
            override val id: String,
            override val title: String,
            override val range: DateRange,
            val sections: List<PieChartSection>,
            val absoluteTotalValue: Double,
            val absoluteValueUnit: MeasureUnit
    ) : ChartData(id, title, range)
}
