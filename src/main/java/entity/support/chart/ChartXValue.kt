/*
 * Chart x positions at day, week or month granularity, each carrying its type tag and its span in
 * days; a month's span comes from its daysTotal.
 */
package entity.support.chart

import component.DateTimeWeek
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

sealed class ChartXValue(open val days: Int, val type: ChartXValueType) {

    data class Date(val date: DateTimeDate) : ChartXValue(1, ChartXValueType.Date)
    data class Week(val week: DateTimeWeek): ChartXValue(7, ChartXValueType.Week)
    data class Month(val month: DateTimeMonth) : ChartXValue(month.daysTotal, ChartXValueType.Month)
}
