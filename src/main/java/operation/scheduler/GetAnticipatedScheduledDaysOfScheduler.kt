/*
 * Lists the dates a scheduler is expected to produce inside a date range. runForRange gets the
 * timeframes and the parent entity from getTimeFramesOfRangeAndParent. For each timeframe it picks
 * a starting date, expands it with runForTimeframe and keeps only dates inside the range; for
 * Habit parents it also keeps only dates the habit accepts. runForTimeframe has two paths:
 * DayTheme schedulers expand their exact-day repeats and exclusions directly, while all other
 * schedulers resolve a concrete first date, ask the repeat schedule for later instances and trim
 * them with applyEndPolicy.
 */
package operation.scheduler

import component.schedule.EndPolicy
import component.schedule.Repeat
import component.schedule.RepeatException
import component.schedule.allTimeframes
import component.schedule.getInstanceDatesOfRange
import component.schedule.getNextInstanceDates
import component.schedule.isValid

import entity.Habit
import entity.Scheduler
import entity.checkValidDate
import entity.itemSpan
import entity.support.calendarPin.isActive
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDate

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.weekStart
import org.welvitra.diary.core.operation.Operation

import value.getEndDateOrNull
import component.schedule.RangedTimeframes
import component.schedule.getTimeframes
import entity.Entity
import entity.Goal
import entity.Task
import entity.Tracker
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.logException

class GetAnticipatedScheduledDaysOfScheduler(
    val scheduler: Scheduler,
    val repositories: Repositories
): Operation {

    suspend fun runForRange(range: DateRange): List<AnticipatingItemDate> {
        // The scheduler state must be active; otherwise require throws IllegalArgumentException
        // before any repository access.
        require(scheduler.state.isActive())
        val (timeframes, entity) = scheduler.getTimeFramesOfRangeAndParent(range, repositories)

        return timeframes
            .allTimeframes
            .map { timeframe ->
                val startingDate = if (timeframe == timeframes.current) {
                    // The current timeframe continues from the state's next pending instance; the
                    // !! throws if that is null.
                    scheduler.state.nextInstanceDateOrNull!!
                } else {
                    // Every other timeframe starts again from the scheduler's per-timeframe
                    // starting date.
                    scheduler.perTimeframeStartingDate
                }
                // Dates are checked against the requested range, so only dates inside both the
                // timeframe and the range survive.
                runForTimeframe(startingDate, timeframe)
                    .filter { range.checkIncluded(it.date) }
            }
            .flatten()
            .let {
                //Habits keep only the dates they accept
                if (entity is Habit) it.filter { entity.checkValidDate(it.date) }
                else it
            }
    }

    /**
     * Expands one timeframe into anticipated dates, branching on whether the scheduler is a
     * DayTheme.
     */
    private suspend fun runForTimeframe(nextInstanceStart: SchedulingDate.Date, timeframe: DateRange): List<AnticipatingItemDate> {
        return when (scheduler) {
            is Scheduler.DayTheme -> {
                // The DayTheme path needs an exact starting date; any other SchedulingDate.Date
                // makes this cast throw ClassCastException.
                val startDate = (nextInstanceStart as SchedulingDate.Date.Exact).date
                // Without a repeat, the result is either empty or just the start date, depending
                // on whether the start date lies in the timeframe.
                if (scheduler.repeat == null)
                    startDate.takeIf { timeframe.checkIncluded(it) }
                        .let { listOfNotNull(it?.let { AnticipatingItemDate(it) }) }
                else {
                    scheduler.repeat!!
                        .repeats
                        .map {
                            // Every repeat of a DayTheme is cast to ExactDays, so a different
                            // repeat kind throws here.
                            val days = it as Repeat.ExactDays
                            val endPolicy = scheduler.repeat!!.endPolicy
                            // Generation stops at the earlier of the timeframe end and the policy
                            // end date; for example, a timeframe ending on the 31st with an end
                            // date of the 20th stops on the 20th.
                            val endDate = if (endPolicy is EndPolicy.ByEndDate) {
                                minOf(timeframe.to, endPolicy.endDate)
                            } else {
                                timeframe.to
                            }
                            // The start date is put before each repeat's dates, and distinct below
                            // drops days that several repeats produce.
                            listOf(startDate) + days.getNextInstanceDates(startDate, endDate, emptyList())
                        }
                        .flatten()
                        .distinct()
                        .let { dates ->
                            when (val endPolicy = scheduler.repeat!!.endPolicy) {
                                is EndPolicy.ByEndDate -> dates.takeWhile { it <= endPolicy.endDate }
                                is EndPolicy.CompletionCount, EndPolicy.NoEnding -> dates
                            }
                        }
                        .filter { date ->
                            scheduler.repeat!!.exclusions.none { exclusion ->
                                when (exclusion) {
                                    is RepeatException.DaysOfWeek -> exclusion.daysOfWeek.contains(date.dayOfWeek)
                                    is RepeatException.DaysOfMonth -> exclusion.daysOfMonth.any {
                                        // Day-of-month exclusions are matched using the repository
                                        // week start; exception kinds other than these two exclude
                                        // nothing.
                                        it.isValid(date, repositories.weekStart)
                                    }
                                    else -> false
                                }
                            }
                        }
                        .map { AnticipatingItemDate(it) }
                }
            }
            else -> {
                // The starting date is resolved relative to the timeframe start; a null result
                // means this timeframe yields no dates.
                nextInstanceStart.toConcreteDate(
                    timeframe.from,
                    scheduler.id,
                    repositories,
                    emptyList()
                )
                    .let { firstDate ->
                        if (firstDate == null) listOf()
                        else {
                            val repeateSchedule = scheduler.repeat
                            if (repeateSchedule == null) listOf(firstDate)
                            else {
                                // Later instances are generated with firstDate as the last
                                // instance, and its end falls back to firstDate when the item span
                                // gives no end date.
                                repeateSchedule.getInstanceDatesOfRange(
                                    range = timeframe,
                                    lastInstance = firstDate,
                                    lastInstanceEnd = scheduler.itemSpan.getEndDateOrNull(firstDate) ?: firstDate,
                                    weekStart = repositories.weekStart,
                                    schedulingSpan = scheduler.itemSpan,
                                    getEvents = { range ->
                                        repositories.getPersistedScheduledDateItemDatesOfRange(scheduler.id, range)
                                    },
                                    getItemConsideredCompletedCount = {
                                        repositories.countConsidedCompletedScheduledItemForRepeatScheduling(scheduler.id, firstDate) + 1
                                    },
                                    repositories = repositories
                                )
                                    .let { listOf(firstDate) + it }
                                    .applyEndPolicy(repeateSchedule.endPolicy)
                            }

                        }
                    }
                    .map { AnticipatingItemDate(it) }
                    .filter { timeframe.checkIncluded(it.date) }
            }
        }
    }
}

/**
 * For ByEndDate, the leading dates up to and including the end date are kept, stopping at the
 * first later date, so the list is assumed to be ascending; for example, [1st, 5th, 12th] with an
 * end date of the 10th gives [1st, 5th]. NoEnding and CompletionCount return the list unchanged.
 */
fun List<DateTimeDate>.applyEndPolicy(endPolicy: EndPolicy): List<DateTimeDate> = when (endPolicy) {
    EndPolicy.NoEnding, is EndPolicy.CompletionCount -> this
    is EndPolicy.ByEndDate -> {
        val list = mutableListOf<DateTimeDate>()
        for (date in this) {
            if (date <= endPolicy.endDate) list += date else break
        }
        list
    }
}

/**
 * Pairs the timeframes for the range with the parent entity; DayTheme skips the parent lookup and
 * returns null as its entity.
 */
suspend fun Scheduler.getTimeFramesOfRangeAndParent(range: DateRange, repositories: Repositories): Pair<RangedTimeframes, Entity?> {
    if (this is Scheduler.DayTheme) return RangedTimeframes.single(range) to null
    val entity = repositories.getItem(parent)
    return when (entity) {
        is Habit -> RangedTimeframes.single(range)
        is Tracker -> RangedTimeframes.single(range)
        is Goal -> if (entity is Goal.Repeatable) entity.getTimeframes(range, repositories) else {
            RangedTimeframes.single(range)
        }
        is Task -> if (entity is Task.Repeatable) entity.getTimeframes(range, repositories) else RangedTimeframes.single(range)
        null -> RangedTimeframes.single(range)
        else -> {
            // An unsupported parent type is logged instead of thrown, and the code falls back to a
            // single timeframe.
            logException(IllegalArgumentException("GetAnticipatedScheduledDaysOfScheduler. Unsupported parent type: $entity"))
            RangedTimeframes.single(range)
        }
    } to entity
}
