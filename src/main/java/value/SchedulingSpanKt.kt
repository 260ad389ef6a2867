/*
 * Turns a span into the concrete last day reached from a start date. getEndDateOrInfinite and
 * toRangeOrNull both build on getEndDateOrNull, which returns null only for UntilDone.
 */
@file:JvmName("SchedulingSpanKt")

package value

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

fun SchedulingSpan.getEndDateOrNull(startDate: DateTimeDate): DateTimeDate? {
    return when(this) {
        is SchedulingSpan.Days -> {
            startDate.plusDays(daysCount - 1)
        }
        is SchedulingSpan.Weeks -> {
            // The start day counts, so two weeks from the 1st gives the 15th minus one, which is
            // the 14th.
            startDate.plusWeeks(weeksCount).plusDays(-1)
        }
        is SchedulingSpan.Months -> {
            startDate.plusMonths(monthsCount).plusDays(-1)
        }
        SchedulingSpan.UntilDone -> null
    }
}

fun SchedulingSpan.getEndDateOrInfinite(startDate: DateTimeDate): DateTimeDate {
    return getEndDateOrNull(startDate) ?: DateTimeDate.infinite()
}

fun SchedulingSpan.toRangeOrNull(startDate: DateTimeDate): DateRange? {
    val endDate = getEndDateOrNull(startDate)
    if (endDate != null) {
        return DateRange(startDate, endDate)
    }
    return null
}
