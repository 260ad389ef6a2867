/*
 * Mirrors domain chart x values as render data: each x position is a date, week or month, and each
 * carries a days count copied unchanged from the domain value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartXValue

sealed class RDChartXValue(open val days: Int) {
    data class Date(val date: RDDateTimeDate, override val days: Int) : RDChartXValue(days)
    data class Week(val week: RDDateTimeWeek, override val days: Int) : RDChartXValue(days)
    data class Month(val month: RDDateTimeMonth, override val days: Int) : RDChartXValue(days)
}

/**
 * Only the period is converted; days passes straight through.
 */
fun ChartXValue.toRD(): RDChartXValue {
    return when (this) {
        is ChartXValue.Date -> RDChartXValue.Date(date = date.toRD(), days = days)
        is ChartXValue.Week -> RDChartXValue.Week(week = week.toRD(), days = days)
        is ChartXValue.Month -> RDChartXValue.Month(month = month.toRD(), days = days)
    }
}
