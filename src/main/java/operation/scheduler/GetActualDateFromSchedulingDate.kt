/*
 * Turns a SchedulingDate into a concrete DateTimeDate, or null when none can be resolved. run
 * dispatches on the date's kind: Or resolves each alternative with a nested operation and keeps
 * the earliest, Backlog yields null, Exact is returned as is, and each Flexible kind builds a
 * candidate from a theme, a block, the scheduler's last item span or the timeframe start. Flexible
 * candidates then go through exclusion checking, which either returns the next non-excluded date
 * or reruns a new operation with a later bound. A Scheduler and ScheduleCalculatingRange passed to
 * run act as caches, so nested runs reuse them instead of reloading.
 */
package operation.scheduler

import component.schedule.RepeatException
import component.schedule.RepeatSchedule
import component.schedule.ScheduleCalculatingRange
import component.schedule.ScheduleUtils
import component.schedule.checkIfExcluded
import component.schedule.getNextNonExcludedDate
import entity.Goal
import entity.Scheduler
import entity.Task
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.withAfter
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.ensureAfter
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

/**
 * The scheduler string is an id, loaded only when run gets no cached Scheduler;
 * nonSchedulerExclusions apply only when the scheduler, its repeat or its exclusions are null.
 */
class GetActualDateFromSchedulingDate(
    val schedulingDate: SchedulingDate,
    val timeframeStart: DateTimeDate?,
    val scheduler: String?,
    val nonSchedulerExclusions: List<RepeatException>? = null,
    val repositories: Repositories
): Operation {

    suspend fun run(
        cacheScheduler: Scheduler? = null,
        cacheRangeData: ScheduleCalculatingRange? = null
    ): DateTimeDate? {
        val scheduler = cacheScheduler
        val range = cacheRangeData
        return when (schedulingDate) {
            is SchedulingDate.Date.Or -> {
                // earliest date among the resolved alternatives
                schedulingDate.nonOrDates.mapNotNull {
                    // Nested operations get null nonSchedulerExclusions, so alternatives see only
                    // the scheduler's exclusions; minOrNull returns null when every alternative
                    // resolves to null.
                    GetActualDateFromSchedulingDate(it, timeframeStart, this.scheduler, null, repositories).run (
                        scheduler, range
                    )
                }.minOrNull()
            }
            is SchedulingDate.Backlog -> null
            is SchedulingDate.Date.Exact -> schedulingDate.date
            is SchedulingDate.Date.Flexible -> {
                // The lower bound is the later of the date's own after and the timeframe start's
                // dateBefore.
                val after = if (timeframeStart == null) {
                    schedulingDate.after
                } else {
                    maxOf(schedulingDate.after, timeframeStart.dateBefore)
                }
                when (schedulingDate) {
                    is SchedulingDate.Date.Flexible.DayOfTheme -> {
                        GetFirstDayWithTheme(schedulingDate.theme, after, repositories).run()?.let {
                            // Here the exclusion check runs with
                            // returnNextNonExcludedDateIfExcluded false, so an excluded theme day
                            // starts a new theme search past the exclusion rather than taking the
                            // bare next free day.
                            getSchedulerAndCheckExclusionAndProceedAccordingly(it, scheduler, range)
                        }
                    }
                    is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> {
                        val scheduler = getScheduler(scheduler)
                        // The second element of the span is used as the last end; for example, an
                        // end on day 10 with days 3 gives day 13 before ensureAfter applies the
                        // bound.
                        scheduler?.getLastItemSpan(repositories)?.second?.let {
                            it.plusDays(schedulingDate.days).ensureAfter(after)
                        }?.let {
                            // Passing true returns the next non-excluded date directly, since
                            // adding days has no theme or block to search for again.
                            checkExclusionAndProceedAccordingly(it, scheduler, range, schedulingDate, true)
                        }

                    }
                    is SchedulingDate.Date.Flexible.DaysAfterLastStart -> {
                        val scheduler = getScheduler(scheduler)
                        scheduler?.getLastItemSpan(repositories)?.first?.let {
                            it.plusDays(schedulingDate.days).ensureAfter(after)
                        }?.let {
                            checkExclusionAndProceedAccordingly(it, scheduler, range, schedulingDate, true)
                        }
                    }
                    is SchedulingDate.Date.Flexible.DaysSinceStart -> {
                        // Without a loadable scheduler there is no parent, so run ends with null.
                        val scheduler = getScheduler(scheduler) ?: return null
                        val schedulerParent = repositories.getItem(scheduler.parent)
                        // Only repeatable parents count from timeframeStart; single tasks, single
                        // goals and any other item give null, which makes run return null.
                        val startDate = when (schedulerParent) {
                            is Task.Single -> null
                            is Goal.Single -> null
                            is Task.Repeatable -> timeframeStart
                            is Goal.Repeatable -> timeframeStart
                            else -> null
                        }?.let {
                            it.plusDays(schedulingDate.days).ensureAfter(after)
                        } ?: return null
                        checkExclusionAndProceedAccordingly(startDate, scheduler, range, schedulingDate, true)
                    }
                    is SchedulingDate.Date.Flexible.DayWithBlock -> {
                        GetFirstDayWithBlock(schedulingDate.block, after, repositories).run()?.let {
                            getSchedulerAndCheckExclusionAndProceedAccordingly(it, scheduler, range)
                        }
                    }
                }
            }
        }
    }

    /**
     * A cached scheduler wins over a repository lookup by id.
     */
    private suspend fun getScheduler(cache: Scheduler?) = cache ?: repositories.schedulers.getItem(scheduler)

    private suspend fun getSchedulerAndCheckExclusionAndProceedAccordingly(
        date: DateTimeDate,
        cacheScheduler: Scheduler?,
        cacheRangeData: ScheduleCalculatingRange?
    ): DateTimeDate? {
        // The cast holds because this is reached only from the DayOfTheme and DayWithBlock
        // branches.
        val schedulingDate = schedulingDate as SchedulingDate.Date.Flexible
        val scheduler = getScheduler(cacheScheduler)
        return checkExclusionAndProceedAccordingly(date, scheduler, cacheRangeData, schedulingDate)
    }

    private suspend fun checkExclusionAndProceedAccordingly(
        date: DateTimeDate,
        scheduler: Scheduler?,
        cache: ScheduleCalculatingRange?,
        schedulingDate: SchedulingDate.Date.Flexible,
        returnNextNonExcludedDateIfExcluded:Boolean = false
    ): DateTimeDate? {
        // With no exclusions the candidate is returned unchanged and no calculating range is
        // built.
        val exclusion = scheduler?.repeat?.exclusions ?: nonSchedulerExclusions ?: emptyList()
        return if (exclusion.isEmpty()) {
            date
        } else {
            val range = getScheduleCalculatingRange(cache, schedulingDate, exclusion)
            if (exclusion.checkIfExcluded(
                    date =  date,
                    rangeData =  range,
                )) {
                val nextNonExcludedDate = exclusion.getNextNonExcludedDate(
                    after = date,
                    rangeData = range,
                )
                // A null next date means nothing in the range escapes the exclusions, so the
                // result is null.
                if (nextNonExcludedDate == null) {
                    null
                } else {
                    if (returnNextNonExcludedDateIfExcluded) {
                        nextNonExcludedDate
                    } else {
                        // The new operation's bound is one day before the next non-excluded date,
                        // e.g. day 15 gives day 14, and it reuses the loaded scheduler and range
                        // as caches.
                        GetActualDateFromSchedulingDate(
                            schedulingDate.withAfter(nextNonExcludedDate.plusDays(-1)),
                            timeframeStart, scheduler?.id, nonSchedulerExclusions,
                            repositories
                        ).run(scheduler, range)
                    }
                }
            } else {
                date
            }
        }
    }

    private suspend fun getScheduleCalculatingRange(
        cache: ScheduleCalculatingRange?,
        schedulingDate: SchedulingDate.Date.Flexible,
        exclusions:List<RepeatException>
    ): ScheduleCalculatingRange {
        return if (cache != null) cache else {
            val after = schedulingDate.after
            // Day structure data is requested only when some exclusion is DaysOfTheme or
            // DaysWithBlock.
            val data = ScheduleUtils.getDayStructureData(from = after, needDayStructureData = exclusions.any { it is RepeatException.DaysOfTheme || it is RepeatException.DaysWithBlock }, repositories)
            // The range starts at the date's own after, not the timeframe-adjusted bound, and runs
            // to RepeatSchedule.maxDate().
            ScheduleCalculatingRange(
                range = DateRange(schedulingDate.after, RepeatSchedule.maxDate()),
                weekStart = getWeekStart(repositories),
                dayStructure = data.second
            )
        }
    }
}
