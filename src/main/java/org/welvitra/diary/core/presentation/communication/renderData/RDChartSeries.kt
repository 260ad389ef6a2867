/*
 * Converts domain chart series into render-data series for the presentation layer, keeping the
 * domain's split into descriptive, quantity and selection series. The extension function picks a
 * branch by the concrete domain subtype. It converts the swatch, the unit and every spot key and
 * value through their own toRD functions, and copies the plain fields unchanged. Each sealed
 * subtype narrows the spots map to its own y-value type, so readers get typed spots without
 * casting.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartSeries

fun ChartSeries.toRD(): RDChartSeries {
    // Each branch casts the converted y values to the subtype its series expects, so a y value
    // whose toRD yields another subtype throws ClassCastException here. If two x keys convert to
    // equal RD keys, mapKeys keeps the later entry.
    return when (this) {
        is ChartSeries.Quantitative.Quantity -> RDChartSeries.Quantitative.Quantity(
                id,
                title,
                swatch.toRD(),
                spots.mapKeys {e -> e.key.toRD()}.mapValues {e -> e.value.toRD() as RDChartYValue.Quantitative.Quantity},
                unit.toRD(),
                min,
                max,
                step,
                labels
        )
        is ChartSeries.Quantitative.Selection -> RDChartSeries.Quantitative.Selection(
                id,
                title,
                swatch.toRD(),
                spots.mapKeys {e -> e.key.toRD()}.mapValues {e -> e.value.toRD() as RDChartYValue.Quantitative.Selection},
                max,
                labels
        )
        is ChartSeries.Descriptive -> RDChartSeries.Descriptive(
                id,
                title,
                swatch.toRD(),
                spots.mapKeys {e -> e.key.toRD()}.mapValues {e -> e.value.toRD() as RDChartYValue.Descriptive}
        )
    }
}

/**
 * The private constructor limits subclasses to the nested types, which keeps a when over
 * RDChartSeries exhaustive.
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

    sealed class Quantitative private constructor(
        override val id: String,
        override val title: String,
        override val swatch: RDSwatch,
        override val spots: Map<RDChartXValue, RDChartYValue.Quantitative>
    ) : RDChartSeries(id, title, swatch, spots) {

        /**
         * The axis settings min, max and step and the labels map come over from the domain series
         * as they are.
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
