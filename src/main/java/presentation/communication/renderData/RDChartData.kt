package presentation.communication.renderData

/**
 * Sealed, so exhaustive `when` expressions over chart kinds must cover every TimeSeries subtype
 * and Pie, and adding a subclass breaks them.
 */
sealed class RDChartData(
    open val id: String,
    open val title: String,
    open val range: RDDateRange,
) {
    sealed class TimeSeries(
        id: String,
        title: String,
        range: RDDateRange,
        open val xValueType: RDChartXValueType,
        open val allXValues: List<RDChartXValue>,
        open val series: List<RDChartSeries>,
    ) : RDChartData(id, title, range) {

        /**
         * Line and Bar narrow series to Quantitative; Calendar accepts any RDChartSeries.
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
         * Parameter order differs from Line and Bar because xValueType comes last, so positional
         * calls cannot be copied between them.
         */
        data class Calendar(
            override val id: String,
            override val title: String,
            override val range: RDDateRange,
            override val allXValues: List<RDChartXValue>,
            override val series: List<RDChartSeries>,
            override val xValueType: RDChartXValueType
        ) : TimeSeries(id, title, range, xValueType, allXValues, series)
    }

    /**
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
}
