/*
 * Models chart series for render data as a closed type hierarchy: every series has an id, title,
 * swatch and a map from x values to y values. Descriptive and the two Quantitative kinds each
 * narrow that map's y type, so a `when` over a series can match every case.
 */
package presentation.communication.renderData

/**
 * Since spots is a map keyed by x value, a series holds at most one y value per x.
 */
sealed class RDChartSeries private constructor(
    open val id: String,
    open val title: String,
    open val swatch: RDSwatch,
    open val spots: Map<RDChartXValue, RDChartYValue>
) {

    data class Descriptive(
        override val id: String,
        override val title: String,
        override val swatch: RDSwatch,
        override val spots: Map<RDChartXValue, RDChartYValue.Descriptive>
    ) : RDChartSeries(id, title, swatch, spots)


    /**
     * Sealed again, so the quantitative cases are only Quantity and Selection.
     */
    sealed class Quantitative private constructor(
        override val id: String,
        override val title: String,
        override val swatch: RDSwatch,
        override val spots: Map<RDChartXValue, RDChartYValue.Quantitative>
    ) : RDChartSeries(id, title, swatch, spots) {

        /**
         *  Measures with a unit and a min/max/step scale
         *
         */
        data class Quantity(
            override val id: String,
            override val title: String,
            override val swatch: RDSwatch,
            override val spots: Map<RDChartXValue, RDChartYValue.Quantitative.Quantity>,
            val unit: RDMeasureUnit,
            val min: Double,
            val max: Double,
            val step: Double,
            val labels: Map<String, String>,
        ) : Quantitative(id, title, swatch, spots)

        /**
         * Unlike Quantity's Double scale, max here is an Int and each label key maps to a list of
         * strings.
         */
        data class Selection(
            override val id: String,
            override val title: String,
            override val swatch: RDSwatch,
            override val spots: Map<RDChartXValue, RDChartYValue.Quantitative.Selection>,
            val max: Int,
            val labels: Map<String, List<String>>
        ) : Quantitative(id, title, swatch, spots)

    }
}
