/*
 * Turns a domain chart series into its render-data form. The series kind picks the RD subclass.
 * Ids, titles, limits and labels are copied, while swatch, unit and every spot key and value go
 * through their own toRD extensions.
 */
@file:JvmName("RDChartSeriesKt")

package presentation.communication.renderData

import entity.support.chart.ChartSeries

fun ChartSeries.toRD(): RDChartSeries {
    // This when has no else branch, so it only compiles while it covers every ChartSeries kind.
    return when (this) {
        is ChartSeries.Quantitative.Quantity -> RDChartSeries.Quantitative.Quantity(
            id = this.id,
            title = this.title,
            swatch = this.swatch.toRD(),
            spots = this.spots.map { it.key.toRD() to it.value }
                .toMap().mapValues {
                    // toMap keeps the last entry when two keys convert to equal RD x-values. The
                    // cast throws ClassCastException if a value's toRD gives a Y value of another
                    // kind.
                    it.value.toRD() as RDChartYValue.Quantitative.Quantity
                },
            unit = this.unit.toRD(),
            min = this.min,
            max = this.max,
            step = this.step,
            labels = this.labels
        )

        is ChartSeries.Quantitative.Selection -> RDChartSeries.Quantitative.Selection(
            id = this.id,
            title = this.title,
            swatch = this.swatch.toRD(),
            spots = this.spots.map { it.key.toRD() to it.value }
                .toMap().mapValues {
                    it.value.toRD() as RDChartYValue.Quantitative.Selection
                },
            max = this.max,
            labels = this.labels
        )

        is ChartSeries.Descriptive -> RDChartSeries.Descriptive(
            id = this.id,
            title = this.title,
            swatch = this.swatch.toRD(),
            spots = this.spots.map { it.key.toRD() to it.value }.toMap()
                .mapValues { it.value.toRD() as RDChartYValue.Descriptive }
        )
    }
}
