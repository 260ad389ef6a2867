/*
 * Maps each domain x-value variant to its render-data twin, converting the date, week or month and
 * copying days unchanged.
 */
@file:JvmName("RDChartXValueKt")

package presentation.communication.renderData

import entity.support.chart.ChartXValue

fun ChartXValue.toRD(): RDChartXValue{
    return when(this){
        is ChartXValue.Date -> RDChartXValue.Date(this.date.toRD(), this.days)
        is ChartXValue.Week -> RDChartXValue.Week(this.week.toRD(), this.days)
        is ChartXValue.Month -> RDChartXValue.Month(this.month.toRD(), this.days)
    }
}
