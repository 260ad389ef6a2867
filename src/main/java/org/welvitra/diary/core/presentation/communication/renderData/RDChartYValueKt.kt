/*
 * Maps each ChartYValue case onto its RDChartYValue counterpart of the same name, copying numbers
 * and text as they are and converting nested fields and the percentage through their own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartYValue

fun ChartYValue.toRD(): RDChartYValue = when(this) {
    is ChartYValue.Quantitative.Quantity -> RDChartYValue.Quantitative.Quantity(value = value)
    is ChartYValue.Quantitative.Selection -> RDChartYValue.Quantitative.Selection(fields = fields.map { it.toRD() }, value = value)
    is ChartYValue.Descriptive -> RDChartYValue.Descriptive(describeValue = describeValue, withPercentage = withPercentage?.toRD())
}
