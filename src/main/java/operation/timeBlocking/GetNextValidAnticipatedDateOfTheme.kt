/*
 * Finds the next date after `after` on which a day-theme scheduler would place an instance,
 * skipping dates that already have a day structure. It starts from the active scheduler's exact
 * next instance date. If that date is not later than `after`, it instead asks the repeat rule for
 * instances from the day after. It returns null when the scheduler is inactive or no such date
 * turns up. An occupied date restarts the search from that date.
 */
package operation.timeBlocking

import component.factory.DayItemFactory
import component.schedule.RepeatSchedule
import component.schedule.getInstanceDatesOfRange

import entity.DayItem
import entity.Scheduler
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.weekStart
import org.welvitra.diary.core.operation.Operation

import value.getEndDateOrInfinite

class GetNextValidAnticipatedDateOfTheme(val scheduler: Scheduler.DayTheme, val after: DateTimeDate, val repositories: Repositories) : Operation {
    suspend fun run(): DateTimeDate? {
        // make sure scheduler is active
        if (scheduler.state !is AutoSchedulingState.SingleTimeframe.Active) return null
        // first next anticipated date
        val nextInstanceDate = (scheduler.state as AutoSchedulingState.SingleTimeframe.Active).nextInstanceDate as SchedulingDate.Date.Exact
        var date: DateTimeDate? = nextInstanceDate.date
        if (nextInstanceDate.date <= after) {
            // next instance is not after `after`: take the first repeat instance from the day after
            date = scheduler.repeat?.let {
                val range = RepeatSchedule.safeScheduleRangeRange(after.plusDays(1))
                val endDate = scheduler.itemInfo.span.getEndDateOrInfinite(nextInstanceDate.date)
                // Both callbacks passed below throw, so this lookup only works for repeat rules
                // that never call them while listing instance dates.
                it.getInstanceDatesOfRange(
                    range,
                    nextInstanceDate.date,
                    endDate,
                    repositories.weekStart,
                    scheduler.itemInfo.span,
                    { _ -> throw IllegalStateException() },
                    { throw IllegalStateException(" getCompletedItemCount should not be called in GetNextValidAnticipatedDateOfTheme, scheduler: $scheduler") },
                    repositories
                ).firstOrNull()
            }
        }

        if (date == null) return null

        // Throws IllegalArgumentException if the repeat rule returned a date on or before `after`.
        require(date > after) {"Anticipated date $date must be after $after"}

        // a date that already has a structure block is skipped: search again after it
        val dayStructure = repositories.dayItems.getItemCast<DayItem.Structure>(DayItemFactory.dayStructureOfDateId(date))
        return if (dayStructure != null) {
            // The occupied date becomes the new `after`. For example, with `after` on day 5 and
            // day 6 holding a structure, the next call searches from day 7 and keeps moving
            // forward until it finds a free date or none.
            GetNextValidAnticipatedDateOfTheme(scheduler, date, repositories).run()
        } else {
            date
        }
    }
}
