/*
 * Maps the domain's chart x-axis granularity (date, week or month) onto matching render-data
 * singletons.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartXValueType

sealed class RDChartXValueType {
    object Date: RDChartXValueType()
    object Week: RDChartXValueType()
    object Month: RDChartXValueType()
}


/**
 * Returns the shared object, so any two results for the same case are the same instance.
 */
fun ChartXValueType.toRD(): RDChartXValueType {
    return when (this) {
        is ChartXValueType.Date -> RDChartXValueType.Date
        is ChartXValueType.Week -> RDChartXValueType.Week
        is ChartXValueType.Month -> RDChartXValueType.Month
    }
}
