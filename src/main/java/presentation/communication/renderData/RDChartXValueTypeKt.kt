/*
 * Maps each domain x-axis type to its render-data singleton, and the exhaustive when needs no else
 * branch.
 */
@file:JvmName("RDChartXValueTypeKt")

package presentation.communication.renderData

import entity.support.chart.ChartXValueType

fun ChartXValueType.toRD(): RDChartXValueType {
    return when(this){
        is ChartXValueType.Date -> RDChartXValueType.Date
        is ChartXValueType.Week -> RDChartXValueType.Week
        is ChartXValueType.Month -> RDChartXValueType.Month
    }
}
