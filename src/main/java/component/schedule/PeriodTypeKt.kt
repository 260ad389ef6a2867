/*
 * Computes period bounds for any given date rather than today, using the same steps as the
 * PeriodType members.
 */
package component.schedule

import entity.support.WeekDay

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

fun PeriodType.periodStart(dateOfPeriod: DateTimeDate, weekStart: WeekDay): DateTimeDate {
    return when (this) {
        is PeriodType.Week -> dateOfPeriod.startDateOfWeek(weekStart)
        is PeriodType.Month -> dateOfPeriod.startOfMonth()
    }
}
fun PeriodType.periodEnd(dateOfPeriod: DateTimeDate, weekStart: WeekDay): DateTimeDate {
    return when (this) {
        is PeriodType.Week -> dateOfPeriod.plusWeeks(1).startDateOfWeek(weekStart).plusDays(-1)
        is PeriodType.Month -> periodStart(dateOfPeriod, weekStart).plusMonths(1).plusDays(-1)
    }
}
