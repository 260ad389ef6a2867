/*
 * Computes the next dates of a repeating schedule from its repeat rules, exclusion rules and end
 * policy. A private helper loads day structure data for a scan range starting at the last instance
 * and finds the dates that any exclusion removes. It then expands each repeat, keeps dates after
 * the last instance, and returns them sorted without duplicates. The public functions apply the
 * end policy by cutting at an end date, capping by a completion count, or leaving the list
 * unbounded. A separate path builds SchedulingDate values, flexible ones for theme, block and
 * days-after rules, and joins them.
 */
package component.schedule

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import utils.NonEmptyList
import component.architecture.Either
import component.architecture.left
import component.architecture.leftOrNull
import component.architecture.right
import entity.support.WeekDay
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.join
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.weekStart
import utils.toSchedulingDate
import value.SchedulingSpan

data class RepeatSchedule(
        val repeats: NonEmptyList<Repeat>,
        val exclusions: List<RepeatException> = emptyList(),
        val endPolicy: EndPolicy = EndPolicy.NoEnding
) {
    companion object {
        /**
         * Day horizon used when no day structure data is needed.
         */
        private const val SIMPLE_REPEAT_MAX_DAYS: Int = 400

        fun maxDate(): DateTimeDate {
            // 1.5.toInt() truncates to 1, so the product is 400 and the result is today plus 386
            // days.
            return DateTimeDate.today().plusDays((SIMPLE_REPEAT_MAX_DAYS * 1.5.toInt()) - 14)
        }

        fun nonPastMaxRange(): DateRange {
            return DateRange(DateTimeDate.today(), maxDate())
        }

        fun safeScheduleRangeRange(from: DateTimeDate): DateRange {
            return this.safeScheduleRangeRange(from, true)
        }

        /**
         * With day structure data the end is fixed at maxDate; otherwise it is 400 days after
         * from.
         */
        fun safeScheduleRangeRange(from: DateTimeDate, needDayStructureData: Boolean): DateRange {
            val to = if (needDayStructureData) {
                maxDate()
            } else {
                from.plusDays(SIMPLE_REPEAT_MAX_DAYS)
            }
            // Example: from = today plus 500 with day structure data needed gives to = today plus
            // 386, so a one-day range at from is returned instead of an inverted one.
            if (from > to) return DateRange.oneDay(from)
            return DateRange(from, to)
        }
    }

}

/**
 * True when any repeat or exclusion is a theme or block rule, since those read per-date day
 * structures. This is passed to ScheduleUtils.getDayStructureData.
 */
val RepeatSchedule.needDayStructureData: Boolean get() {
    val needInRepeats = repeats.any {
        when (it) {
            is Repeat.DaysOfTheme,
            is Repeat.DaysWithBlock
                -> true
            else
                -> false
        }
    }
    val needInExceptions = exclusions.any {
        when (it) {
            is RepeatException.DaysOfTheme,
            is RepeatException.DaysWithBlock
                -> true
            else
                -> false
        }
    }
    return needInRepeats || needInExceptions
}

/**
 * Returns the first fitting date as Left, Right(OutOfRangeLimit) when the scan found no date, or
 * null when the end policy has closed the schedule.
 */
suspend fun RepeatSchedule.getNextInstanceDate(lastInstance: DateTimeDate, lastInstanceEnd: DateTimeDate, weekStart: WeekDay, schedulingSpan: SchedulingSpan, getEvents: suspend (DateRange) -> List<DateTimeDate>, getCompletedItemCount: suspend () -> Int, repositories: Repositories): Either<DateTimeDate, SchedulingError>? {
    val data = getNextInstanceDatesRegardlessOfEndPolicy(weekStart, lastInstance, lastInstanceEnd, schedulingSpan, getEvents, repositories)
    return when (val policy = endPolicy) {
        is EndPolicy.ByEndDate -> {
            if (data.isEmpty()) {
                Either.Right(SchedulingError.OutOfRangeLimit)
            } else {
                // The list is ascending, so this is the first date unless every date is past the
                // end date, which gives null.
                data.find {
                    it <= policy.endDate
                }?.left()
            }
        }
        is EndPolicy.CompletionCount -> {
            val completedCount = getCompletedItemCount()
            // Reaching the count ends the schedule with null rather than an error; for example,
            // number 5 with 5 completed gives null.
            if (completedCount >= policy.number) {
                null
            } else {
                data.firstOrNull()?.left() ?: Either.Right(SchedulingError.OutOfRangeLimit)
            }
        }
        EndPolicy.NoEnding -> {
            data.firstOrNull()?.left() ?: Either.Right(SchedulingError.OutOfRangeLimit)
        }
    }
}

/**
 * Applies the end policy to the whole merged list, then keeps the dates inside range. The scan
 * itself still starts after lastInstance, not at range.from.
 */
suspend fun RepeatSchedule.getInstanceDatesOfRange(range: DateRange, lastInstance: DateTimeDate, lastInstanceEnd: DateTimeDate, weekStart: WeekDay, schedulingSpan: SchedulingSpan, getEvents: suspend (DateRange) -> List<DateTimeDate>, getItemConsideredCompletedCount: suspend () -> Int, repositories: Repositories): List<DateTimeDate> {
    val instances = getNextInstanceDatesRegardlessOfEndPolicy(weekStart, lastInstance, lastInstanceEnd, schedulingSpan, getEvents, repositories)
    return when (val policy = endPolicy) {
        is EndPolicy.ByEndDate -> {
            // takeWhile is enough because the list is ascending.
            instances.takeWhile {
                it <= policy.endDate
            }
        }
        is EndPolicy.CompletionCount -> {
            val count = getItemConsideredCompletedCount()
            // Keeps only the instances still owed: number 10 with 7 completed keeps the first 3. A
            // count above the number keeps none because of coerceAtLeast.
            instances.take((policy.number - count).coerceAtLeast(0))
        }
        EndPolicy.NoEnding -> {
            instances
        }
    }.filter {
        range.checkIncluded(it)
    }
}

private suspend fun RepeatSchedule.getNextInstanceDatesRegardlessOfEndPolicy(weekStart: WeekDay, lastInstance: DateTimeDate, lastInstanceEnd: DateTimeDate, schedulingSpan: SchedulingSpan, getEvents: suspend (DateRange) -> List<DateTimeDate>, repositories: Repositories): List<DateTimeDate> {
    // The pair holds the scan range and the per-date day structures.
    val dayStructureData = ScheduleUtils.getDayStructureData(lastInstance, needDayStructureData, repositories)
    val scanRange = dayStructureData.first
    val calculatingRange = ScheduleCalculatingRange(scanRange, weekStart, dayStructureData.second)
    // Dates of the scan range that at least one exclusion rule removes
    val excludedDates = scanRange.schedulingSafeIterable.filter { date ->
        exclusions.any { it.checkIfExcluded(date, calculatingRange) }
    }
    // Each repeat is expanded over the scan range with the precomputed excluded dates. Dates up to
    // lastInstance are dropped, and duplicates from overlapping repeats are removed before
    // sorting.
    return repeats.map {
        getInstanceDatesOfRange(it, scanRange, lastInstance, lastInstanceEnd, schedulingSpan, weekStart, dayStructureData.second, getEvents, excludedDates)
    }.flatten().filter { it > lastInstance }.distinct().sorted()
}

/**
 * Only ByEndDate changes the result, by clamping a Left date to the end date. Errors and the other
 * policies pass through unchanged.
 */
suspend fun RepeatSchedule.getNextSchedulingDate(lastInstanceRange: DateRange, repositories: Repositories, schedulingSpan: SchedulingSpan, getEvents: suspend (DateRange) -> List<DateTimeDate>): Either<SchedulingDate.Date, SchedulingError>? {
    return getNextSchedulingDateRegardlessOfEndPolicy(
        lastInstanceRange,
        repositories,
        schedulingSpan,
        getEvents
    )?.let { possibleDateResult: Either<SchedulingDate.Date, SchedulingError> ->
        possibleDateResult.leftOrNull?.let { possibleDate ->
            when (val policy = endPolicy) {
                is EndPolicy.ByEndDate -> {
                    // This return leaves the whole function, so a date clamped away yields null
                    // instead of the unclamped date.
                    return clampToEndDate(possibleDate, policy.endDate)?.left()
                }
                EndPolicy.NoEnding -> {
                    possibleDateResult
                }
                is EndPolicy.CompletionCount -> {
                    possibleDateResult
                }
            }
        } ?: possibleDateResult
    }
}

/**
 * Keeps a date only if its earliest possible day is on or before endDate: `after` for theme and
 * block dates, and after plus days for the days-after kinds.
 */
private fun clampToEndDate(date: SchedulingDate.Date, endDate: DateTimeDate): SchedulingDate.Date? {
    return when (date) {
        is SchedulingDate.Date.Exact -> {
            if (date.date <= endDate) date else null
        }
        is SchedulingDate.Date.Flexible -> {
            when (date) {
                is SchedulingDate.Date.Flexible.DayOfTheme -> {
                    if (date.after <= endDate) date else null
                }
                is SchedulingDate.Date.Flexible.DayWithBlock -> {
                    if (date.after <= endDate) date else null
                }
                is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> {
                    // Example: after = day 10, days = 3 and endDate = day 12 gives day 13, which
                    // is past the end, so null.
                    if (date.after.plusDays(date.days) <= endDate) date else null
                }
                is SchedulingDate.Date.Flexible.DaysAfterLastStart -> {
                    if (date.after.plusDays(date.days) <= endDate) date else null
                }
                is SchedulingDate.Date.Flexible.DaysSinceStart -> {
                    if (date.after.plusDays(date.days) <= endDate) date else null
                }
            }
        }
        is SchedulingDate.Date.Or -> {
            // An Or keeps its surviving children, collapsing to the single child or to null when
            // one or none remain.
            val clampedChildren = date.nonOrDates.mapNotNull { clampToEndDate(it, endDate) }
            when (clampedChildren.size) {
                0 -> null
                1 -> clampedChildren.first()
                else -> SchedulingDate.or(clampedChildren)
            }
        }
    }
}

/**
 * All Left dates are combined with join. A Right is returned only when no repeat produced a date.
 */
suspend fun RepeatSchedule.getNextSchedulingDateRegardlessOfEndPolicy(lastInstanceRange: DateRange, repositories: Repositories, schedulingSpan: SchedulingSpan, getEvents: suspend (DateRange) -> List<DateTimeDate>): Either<SchedulingDate.Date, SchedulingError>? {
    val possibleDates = repeats.map {
        when (it) {
            is Repeat.DaysOfTheme -> SchedulingDate.Date.Flexible.DayOfTheme(lastInstanceRange.from, it.dayTheme).left()
            is Repeat.DaysWithBlock -> SchedulingDate.Date.Flexible.DayWithBlock(lastInstanceRange.from, it.dayBlock).left()
            is Repeat.DaysAfterLastEnd -> SchedulingDate.Date.Flexible.DaysAfterLastEnd(lastInstanceRange.to, it.daysAfterLastEnd).left()
            is Repeat.DaysAfterLastStart -> SchedulingDate.Date.Flexible.DaysAfterLastStart(lastInstanceRange.from, it.daysAfterLastStart).left()
            is Repeat.ExactDays,
            is Repeat.NumberOfDaysPerPeriod -> {
                // The scan covers every repeat, not only this one, and runs once for each exact or
                // per-period repeat.
                getNextInstanceDatesRegardlessOfEndPolicy(
                    weekStart = repositories.weekStart,
                    lastInstance = lastInstanceRange.from,
                    lastInstanceEnd = lastInstanceRange.to,
                    schedulingSpan = schedulingSpan,
                    getEvents = getEvents,
                    repositories = repositories
                ).firstOrNull()?.let {
                    it.toSchedulingDate()
                }?.left() ?: SchedulingError.OutOfRangeLimit.right()
            }
        }
    }
    return possibleDates.mapNotNull { it.leftOrNull }.let { lefts ->
        if (lefts.isNotEmpty()) {
            // join gets a non-empty list here, and the `!!` requires it to return non-null.
            lefts.join()!!.left()
        } else {
            possibleDates.find { it is Either.Right }
        }
    }
}
