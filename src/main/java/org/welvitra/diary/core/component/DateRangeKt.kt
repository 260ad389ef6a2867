/*
 * Extension functions that shift, intersect and split DateRange values and pick dates for
 * repeating schedules. Splitting walks forward from from, cutting each chunk at its period's last
 * day or at to, so chunks are contiguous and cover the range exactly. getValidDates merges
 * existing dates with dates generated interval days apart, stepping past excluded dates.
 */
@file:JvmName("DateRangeKt")

package org.welvitra.diary.core.component

import component.lastDay
import component.schedule.PeriodType
import component.schedule.periodEnd
import component.schedule.periodStart

import entity.support.WeekDay

/**
 * Shifts both ends by daysCount, so 1–7 becomes 8–14, starting the day after to.
 */
fun DateRange.next(): DateRange {
    return DateRange(this.from.plusDays(daysCount), this.to.plusDays(daysCount))
}

fun DateRange.intersect(other: DateRange): DateRange? {
    val fromMax = maxOf(this.from, other.from)
    val toMin = minOf(this.to, other.to)
    // Disjoint ranges give null, not the empty sentinel.
    if (fromMax > toMin) return null
    return DateRange(fromMax, toMin)
}

fun DateRange.previous(): DateRange {
    return DateRange(this.from.plusDays(-daysCount), this.to.plusDays(-daysCount))
}

fun DateRange.isTodayIncluded() = this.checkIncluded(DateTimeDate.today())
fun DateRange.isInfinity() = this.to.isInfinite()

fun DateRange.splitByWeeks(weekStart: WeekDay): List<DateRange> {
    val result = mutableListOf<DateRange>()
    var localFrom = this.from
    while (localFrom.isBeforeOrEqual(this.to)) {
        // A chunk ends at the last day of localFrom's week or at to, whichever is earlier; the
        // next chunk starts the day after.
        val localTo: DateTimeDate = minOf(localFrom.getWeek(weekStart).lastDay(weekStart), this.to)
        result.add(DateRange(localFrom, localTo))
        localFrom = localTo.plusDays(1)
    }
    return result
}

fun DateRange.splitByMonths(): List<DateRange> {
    val result = mutableListOf<DateRange>()
    var localFrom = this.from
    while (localFrom.isBeforeOrEqual(this.to)) {
        val localTo: DateTimeDate = minOf(DateTimeMonth(localFrom).lastDay, this.to)
        result.add(DateRange(localFrom, localTo))
        localFrom = localTo.plusDays(1)
    }
    return result
}

fun DateRange.splitByPeriodType(periodType: PeriodType, weekStart: WeekDay): List<DateRange> {
    return when (periodType) {
        PeriodType.Week -> {
            splitByWeeks(weekStart)
        }
        PeriodType.Month -> {
            splitByMonths()
        }
    }
}

fun DateRange.getValidDates(
    startDateOffset: Int,
    interval: Int,
    daysTotal: Int,
    existingDates: List<DateTimeDate>,
    excludedDates: List<DateTimeDate>
): List<DateTimeDate> {
    // Existing dates inside the range and not excluded, without duplicates and ascending, are
    // consumed front to back as anchors.
    val validDatesFromExisting = existingDates.filter { checkIncluded(it) }
        .filterNot { excludedDates.contains(it) }
        .distinct()
        .sorted()
        .toMutableList()
    val dates = mutableListOf<DateTimeDate>()
    var pointer = from.plusDays(startDateOffset)
    // possible improvement: instead of loop checking every day, can jump to find in one step
    while (excludedDates.contains(pointer)) {
        pointer = pointer.plusDays(1)
    }
    // Runs until daysTotal dates are collected, with no check against to, so generated dates can
    // fall past the range end; a daysTotal of zero or less returns an empty list.
    while (dates.size < daysTotal) {
        // Takes pointer when no existing date remains or the next one is later; otherwise takes
        // that existing date and restarts interval days after it. From day 1, interval 3,
        // daysTotal 3, existing [5]: takes 1, then 4, then 5 since 5 is not after 7.
        if (validDatesFromExisting.isEmpty() || validDatesFromExisting.first() > pointer) {
            dates.add(pointer)
            pointer = pointer.plusDays(interval)
            while (excludedDates.contains(pointer)) {
                pointer = pointer.plusDays(1)
            }
        } else {
            val existingDate = validDatesFromExisting.removeAt(0)
            dates.add(existingDate)
            pointer = existingDate.plusDays(interval)
            while (excludedDates.contains(pointer)) {
                pointer = pointer.plusDays(1)
            }
        }
    }
    return dates.sorted()
}

/**
 * Widens the range to whole periods, from the start of from's period to the end of to's period.
 */
fun DateRange.fullRangeForPeriodType(periodType: PeriodType, weekStart: WeekDay): DateRange {
    return DateRange(periodType.periodStart(from, weekStart), periodType.periodEnd(to, weekStart))
}
