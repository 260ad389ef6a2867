package component.schedule

import entity.support.DayStructure
import entity.support.WeekDay
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan
import value.getEndDateOrNull

/**
 * The dates of one repeat ([repeatDays]) after the instance that started on [startingDate] and
 * ended on [endingDate], up to [range].to and from [range].from, leaving out [excludedDates]. Day
 * themes and blocks are read from the day structures ([exclusions]); for a number of days per
 * period, [getInstanceDatesOfRange] gives the dates already taken in a period, which count towards
 * it.
 */
suspend fun getInstanceDatesOfRange(
    repeatDays: Repeat,
    range: DateRange,
    startingDate: DateTimeDate,
    endingDate: DateTimeDate,
    span: SchedulingSpan,
    weekStart: WeekDay,
    exclusions: Map<DateTimeDate, DayStructure>,
    getInstanceDatesOfRange: suspend (DateRange) -> List<DateTimeDate>,
    excludedDates: List<DateTimeDate>
): List<DateTimeDate> {
    val from = maxOf(startingDate.plusDays(1), range.from)
    if (from > range.to) return emptyList()
    return when (repeatDays) {
        is Repeat.ExactDays -> repeatDays.getNextInstanceDates(startingDate, range.to, excludedDates).filter { it >= from }
        is Repeat.DaysOfTheme -> DateRange(from, range.to).dates()
            .filter { exclusions[it]?.themes?.contains(repeatDays.dayTheme) == true && it !in excludedDates }
        is Repeat.DaysWithBlock -> DateRange(from, range.to).dates()
            .filter { date -> exclusions[date]?.blocks?.any { it.info == repeatDays.dayBlock } == true && date !in excludedDates }
        is Repeat.DaysAfterLastStart -> generateSequence(startingDate.plusDays(repeatDays.daysAfterLastStart)) { it.plusDays(repeatDays.daysAfterLastStart) }
            .takeWhile { it <= range.to }.filter { it >= from && it !in excludedDates }.toList()
        // Each next instance starts the given days after the previous one ends (an instance of an
        // until-done span ends the day it starts).
        is Repeat.DaysAfterLastEnd -> generateSequence(endingDate.plusDays(repeatDays.daysAfterLastEnd)) { start ->
            (span.getEndDateOrNull(start) ?: start).plusDays(repeatDays.daysAfterLastEnd.coerceAtLeast(1))
        }.takeWhile { it <= range.to }.filter { it >= from && it !in excludedDates }.toList()
        // From the period of the last instance on, every interval-th period gets its first
        // numberOfDays free days from startDateOffset on, less the dates already taken there.
        is Repeat.NumberOfDaysPerPeriod -> {
            val result = mutableListOf<DateTimeDate>()
            var periodStart = repeatDays.periodType.periodStart(startingDate, weekStart)
            while (periodStart <= range.to) {
                val periodEnd = repeatDays.periodType.periodEnd(periodStart, weekStart)
                val firstDay = periodStart.plusDays(repeatDays.startDateOffset)
                if (firstDay <= periodEnd) {
                    val taken = getInstanceDatesOfRange(DateRange(periodStart, periodEnd))
                    result += DateRange(firstDay, periodEnd).dates()
                        .filter { it !in excludedDates && it !in taken }
                        .take((repeatDays.numberOfDays - taken.size).coerceAtLeast(0))
                        .filter { it >= from && it <= range.to }
                }
                repeat(repeatDays.interval) {
                    periodStart = repeatDays.periodType.periodStart(repeatDays.periodType.periodEnd(periodStart, weekStart).plusDays(1), weekStart)
                }
            }
            result
        }
    }
}

/**
 * The dates after [after] up to [to] that this repeat gives, counting days, weeks and months from
 * [after], leaving out [excludedDates].
 */
fun Repeat.ExactDays.getNextInstanceDates(after: DateTimeDate, to: DateTimeDate, excludedDates: List<DateTimeDate>): List<DateTimeDate> {
    if (after >= to) return emptyList()
    val dates = when (this) {
        is Repeat.ExactDays.EveryNumberOfDays -> generateSequence(after.plusDays(numberOfDays)) { it.plusDays(numberOfDays) }.takeWhile { it <= to }.toList()
        is Repeat.ExactDays.EveryNumberOfWeeks -> generateSequence(after.plusWeeks(numberOfWeeks)) { it.plusWeeks(numberOfWeeks) }.takeWhile { it <= to }.toList()
        is Repeat.ExactDays.DaysOfWeek -> DateRange(after.plusDays(1), to).dates().filter { it.dayOfWeek in daysOfWeek }
        is Repeat.ExactDays.EveryNumberOfMonths -> generateSequence(after.startOfMonth()) { it.plusMonths(numberOfMonths) }
            .takeWhile { it <= to }
            .flatMap { monthStart -> DateRange(monthStart, monthStart.plusMonths(1).plusDays(-1)).dates().filter { date -> days.any { it.isValid(date) } } }
            .filter { it > after && it <= to }
            .toList()
    }
    return dates.filter { it !in excludedDates }
}

/**
 * The first date after [after] that this repeat gives, as [getNextInstanceDates] counts them; the
 * exact-days kinds count from [after], so [weekStart] moves none of them. A repeat that gives no
 * date (no days of week, or no valid day in its months) throws NoSuchElementException.
 */
fun Repeat.ExactDays.nextInstanceDate(after: DateTimeDate, weekStart: WeekDay): DateTimeDate {
    val to = when (this) {
        is Repeat.ExactDays.EveryNumberOfDays -> after.plusDays(numberOfDays)
        is Repeat.ExactDays.EveryNumberOfWeeks -> after.plusWeeks(numberOfWeeks)
        is Repeat.ExactDays.DaysOfWeek -> after.plusDays(7)
        is Repeat.ExactDays.EveryNumberOfMonths -> after.plusMonths(numberOfMonths + 1)
    }
    return getNextInstanceDates(after, to, emptyList()).first()
}

private fun DateRange.dates(): List<DateTimeDate> = generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.toList()
