/*
 * Converts domain ChartData into render-data chart classes for the presentation layer.
 * ChartData.toRD picks a branch by source subtype: Bar and Pie go through their own helpers, while
 * Line and Calendar are built inline. Each nested field (range, x values, series, sections, unit)
 * is mapped with its own toRD. Every RD chart carries a date range. Time-series variants add an
 * id, title, x-value type and the full x-value list, while Pie holds sections with an absolute
 * total and unit.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartData

sealed class RDChartData(open val range: RDDateRange) {
    sealed class TimeSeries(override  val range: RDDateRange) : RDChartData(range) {

        abstract val id: String
        abstract val title: String
        abstract val xValueType: RDChartXValueType
        abstract val allXValues: List<RDChartXValue>

        class Line(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val xValueType: RDChartXValueType,
            override val allXValues: List<RDChartXValue>,
            val series: List<RDChartSeries.Quantitative>
        ) : TimeSeries(range)

        class Bar(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val xValueType: RDChartXValueType,
            override val allXValues: List<RDChartXValue>,
            val series: List<RDChartSeries.Quantitative>
        ) : TimeSeries(range)

        /**
         * Series stay general RDChartSeries here, unlike Line and Bar. xValueType comes last, and
         * toRD passes these arguments by position in this order.
         */
        class Calendar(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val allXValues: List<RDChartXValue>,
            val series: List<RDChartSeries>,
            override val xValueType: RDChartXValueType,
        ) : TimeSeries(range)
    }

    class Pie(
        val id: String,
        val title: String,
        override val range: RDDateRange,
        val sections: List<RDPieChartSection>,
        val absoluteTotalValue: Double,
        val absoluteValueUnit: RDMeasureUnit,
    ) : RDChartData(range)

}

/**
 * Calendar always gets RDChartXValueType.Date, whatever the source's x-value type is.
 */
fun ChartData.toRD(): RDChartData =  when (this) {
    is ChartData.TimeSeries.Bar -> toRDBar()
    is ChartData.TimeSeries.Calendar -> RDChartData.TimeSeries.Calendar(
        id, title, range.toRD(), allXValues.map { it.toRD() }, series.map { it.toRD() }, RDChartXValueType.Date
    )
    is ChartData.Pie -> toRDPie()
    is ChartData.TimeSeries.Line -> RDChartData.TimeSeries.Line(
        id = id,
        title = title,
        range = range.toRD(),
        xValueType = xValueType.toRD(),
        allXValues = allXValues.map { it.toRD() },
        series = series.map { it.toRD() as RDChartSeries.Quantitative }
    )
}

/**
 * Each converted series is cast to Quantitative, as the Line branch of toRD also does, so a series
 * converting to any other kind throws ClassCastException.
 */
fun ChartData.TimeSeries.Bar.toRDBar() = RDChartData.TimeSeries.Bar(
    id = id,
    title = title,
    range = range.toRD(),
    xValueType = xValueType.toRD(),
    allXValues = allXValues.map { it.toRD() },
    series = series.map { it.toRD() as RDChartSeries.Quantitative }
)

/**
 * absoluteTotalValue is copied unchanged; only its unit is converted.
 */
fun ChartData.Pie.toRDPie() = RDChartData.Pie(
    id = id,
    title = title,
    range = range.toRD(),
    sections = sections.map { it.toRD() },
    absoluteTotalValue = absoluteTotalValue,
    absoluteValueUnit = absoluteValueUnit.toRD()
)
