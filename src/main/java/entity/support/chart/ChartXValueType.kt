/*
 * Describes the granularity of a chart's x axis and buckets arbitrary records into x values at
 * that granularity.
 */
package entity.support.chart

import component.DateTimeWeek
import entity.support.WeekDay
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

/**
 * What a chart's x values are: dates, weeks or months.
 */
sealed class ChartXValueType {
    object Date : ChartXValueType()
    object Week : ChartXValueType()
    object Month : ChartXValueType()
}

/**
 * Records are grouped by the date that getDate extracts, keyed by that day, its week or its month;
 * weekStart is used only in the Week branch.
 */
fun <R> ChartXValueType.groupList(list: List<R>, weekStart: WeekDay, getDate: R.() -> DateTimeDate): Map<ChartXValue, List<R>> {
    return when(this) {
        // groupBy keeps keys in first-seen order and records in input order, and mapKeys keeps
        // that order.
        ChartXValueType.Date -> list.groupBy { it.getDate() }.mapKeys { ChartXValue.Date(it.key) }
        ChartXValueType.Week -> list.groupBy {
            val date = it.getDate()
            date.getWeek(weekStart)
        }.mapKeys { ChartXValue.Week(it.key) }
        ChartXValueType.Month -> list.groupBy {
            val date = it.getDate()
            date.getDateTimeMonth()
        }.mapKeys { ChartXValue.Month(it.key) }
    }
}
