/*
 * Tests a date against exclusion rules, either one rule or a list in which any matching rule
 * excludes it. Also scans forward to the first date that no rule excludes, stopping at the end of
 * the calculating range. Theme and block rules read the day structure map.
 */
package component.schedule

import component.schedule.RepeatException.DaysOfMonth
import component.schedule.RepeatException.DaysOfTheme
import component.schedule.RepeatException.DaysOfWeek
import component.schedule.RepeatException.DaysWithBlock
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.contains

fun RepeatException.checkIfExcluded(date: DateTimeDate, rangeData: ScheduleCalculatingRange): Boolean {
    return when (this) {
        is DaysOfWeek -> this.daysOfWeek.contains(date.dayOfWeek)
        is DaysOfMonth -> this.daysOfMonth.contains { it.isValid(date) }
        is DaysOfTheme -> {
            // A date missing from the map gives null, and `== true` turns that null into false, so
            // the date is not excluded.
            rangeData.dayStructure[date]?.themes?.contains(this.dayTheme) == true
        }

        is DaysWithBlock -> {
            rangeData.dayStructure[date]?.blocks?.map { it.info }?.contains(this.dayBlock) == true
        }
    }
}

fun RepeatException.getNextNonExcludedDate(after: DateTimeDate, rangeData: ScheduleCalculatingRange): DateTimeDate? {
    // The scan starts the day after `after` and ends at range.to. Null means every remaining date
    // is excluded.
    val range = DateRange.safe(after.plusDays(1), rangeData.range.to)
    for (date in range.schedulingSafeIterable) {
        if (!this.checkIfExcluded(date, rangeData)) return date
    }
    return null
}

fun List<RepeatException>.checkIfExcluded(date: DateTimeDate, rangeData: ScheduleCalculatingRange): Boolean {
    return this.any { it.checkIfExcluded(date, rangeData) }
}

fun List<RepeatException>.getNextNonExcludedDate(after: DateTimeDate, rangeData: ScheduleCalculatingRange): DateTimeDate? {
    val range = DateRange.safe(after.plusDays(1), rangeData.range.to)
    for (date in range.schedulingSafeIterable) {
        if (!this.checkIfExcluded(date, rangeData)) return date
    }
    return null
}
