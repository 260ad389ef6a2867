package presentation.communication.renderData

import entity.support.chart.ChartData

/**
 * S = [RDChartSeries]
 *
 * Sealed, so exhaustive `when` expressions over chart kinds must cover every TimeSeries subtype
 * and Pie, and adding a subclass breaks them.
 */
sealed class RDChartData(
    open val id: String,
    open val title: String,
    open val range: RDDateRange,
) {

    /**
     * X  Axis = Time
     */
    sealed class TimeSeries private constructor(
        id: String,
        title: String,
        range: RDDateRange,
        open val xValueType: RDChartXValueType,
        open val allXValues: List<RDChartXValue>,
        open val series: List<RDChartSeries>,
    ) : RDChartData(id, title, range) {

        /**
         * Line and Bar narrow series to Quantitative; Calendar accepts any RDChartSeries.
         * Line and Bar narrow series to quantitative series only, whereas Calendar also accepts
         * descriptive ones.
         */
        data class Line(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val xValueType: RDChartXValueType,
            override val allXValues: List<RDChartXValue>,
            override val series: List<RDChartSeries.Quantitative>
        ) : TimeSeries(id, title, range, xValueType, allXValues, series)

        data class Bar(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val xValueType: RDChartXValueType,
            override val allXValues: List<RDChartXValue>,
            override val series: List<RDChartSeries.Quantitative>
        ) : TimeSeries(id, title, range, xValueType, allXValues, series)

        /**
         * Every day
         *
         * Parameter order differs from Line and Bar because xValueType comes last, so positional
         * calls cannot be copied between them.
         */
        data class Calendar(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val allXValues: List<RDChartXValue>,
            override val series: List<RDChartSeries>,
            override val xValueType: RDChartXValueType = RDChartXValueType.Date
        ) : TimeSeries(id, title, range, xValueType, allXValues, series)
    }

    /**
     * Pie has no time axis, so it sits outside TimeSeries and carries sections instead of x
     * values.
     * Not a TimeSeries, so it has no x values; sections take the place of series.
     */
    data class Pie(
        override val id: String,
        override val title: String,
        override val range: RDDateRange,
        val sections: List<RDPieChartSection>,
        val absoluteTotalValue: Double,
        val absoluteValueUnit: RDMeasureUnit
    ): RDChartData(id, title, range)

    /**
     * Empty companion object so that extension functions can be declared on RDChartData itself.
     */
    companion object
}

/**
 * The cast throws ClassCastException if any source series converts to something other than
 * RDChartSeries.Quantitative.
 */
fun ChartData.TimeSeries.Bar.toRDBar(): RDChartData.TimeSeries.Bar{
    return RDChartData.TimeSeries.Bar(
        id = id,
        title = title,
        range = range.toRD(),
        xValueType = xValueType.toRD(),
        allXValues = allXValues.map { it.toRD() },
        series = series.map { it.toRD() as RDChartSeries.Quantitative }
    )
}

fun ChartData.Pie.toRDPie(): RDChartData.Pie{
    return RDChartData.Pie(
        id = id,
        title = title,
        range = range.toRD(),
        sections = sections.map { it.toRD() },
        absoluteTotalValue = absoluteTotalValue,
        absoluteValueUnit = absoluteValueUnit.toRD()
    )
}

/**
 * This when expression has no else branch, so it must stay exhaustive, and a new ChartData subtype
 * will not compile until it gets a branch here. The inferred result type is RDChartData.
 */
fun ChartData.toRD() = when(this){
    is ChartData.TimeSeries.Line -> {
        // Uses the same cast as toRDBar, so a converted series that is not quantitative throws
        // here.
        RDChartData.TimeSeries.Line(
            id = id,
            title = title,
            range = range.toRD(),
            xValueType = xValueType.toRD(),
            allXValues = allXValues.map { it.toRD() },
            series = series.map { it.toRD() as RDChartSeries.Quantitative }
        )
    }
    is ChartData.TimeSeries.Bar -> {
        toRDBar()
    }
    is ChartData.TimeSeries.Calendar -> {
        // The source's xValueType is never read, so Calendar x values are always Date.
        RDChartData.TimeSeries.Calendar(
            id = id,
            title = title,
            range = range.toRD(),
            allXValues = allXValues.map { it.toRD() },
            series = series.map { it.toRD() },
            xValueType = RDChartXValueType.Date
        )
    }
    is ChartData.Pie -> {
        toRDPie()
    }
}
