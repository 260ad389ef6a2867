/*
 * Converts a ChartYValue into its render-data form case for case, converting selection fields and
 * the optional percentage through their own toRD functions.
 */
@file:JvmName("RDChartYValueKt")

package presentation.communication.renderData

import entity.support.chart.ChartYValue

fun ChartYValue.toRD(): RDChartYValue {
    return when(this) {
        is ChartYValue.Quantitative.Quantity -> RDChartYValue.Quantitative.Quantity(value)
        is ChartYValue.Quantitative.Selection -> RDChartYValue.Quantitative.Selection(fields.map { it.toRD() }, value)
        is ChartYValue.Descriptive -> RDChartYValue.Descriptive(describeValue, withPercentage?.toRD())
    }
}
