/*
 * Converts a date to the chart x position of the requested type; weekStart is passed to getWeek
 * and used only in the Week case.
 */
@file:JvmName("ChartXValueKt")

package entity.support.chart

import entity.support.WeekDay
import org.welvitra.diary.core.component.DateTimeDate

fun DateTimeDate.getChartXValue(type: ChartXValueType, weekStart: WeekDay): ChartXValue = when (type) {
    ChartXValueType.Date -> ChartXValue.Date(this)
    ChartXValueType.Week -> ChartXValue.Week(getWeek(weekStart))
    ChartXValueType.Month -> ChartXValue.Month(getDateTimeMonth())
}
