/*
 * Gives the same period bounds as PeriodType's own methods, but for the period that contains any
 * given date rather than today.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

fun PeriodType.periodStart(dateOfPeriod: DateTimeDate, weekStart: WeekDay): DateTimeDate {
    return when(this) {
        PeriodType.Week -> dateOfPeriod.startDateOfWeek(weekStart)
        PeriodType.Month -> dateOfPeriod.startOfMonth()
    }
}

fun PeriodType.periodEnd(dateOfPeriod: DateTimeDate, weekStart: WeekDay): DateTimeDate {
    return when(this) {
        PeriodType.Week -> dateOfPeriod.plusWeeks(1).startDateOfWeek(weekStart).plusDays(-1)
        // The month ends the day before the next month starts: from 1 March, adding a month gives
        // 1 April, and taking away a day gives 31 March.
        PeriodType.Month -> periodStart(dateOfPeriod, weekStart).plusMonths(1).plusDays(-1)
    }
}
