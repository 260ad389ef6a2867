/*
 * Bundles a scheduling date with its time of day and an optional repeat rule, due date, span and
 * dates to skip; empty() gives today's exact date, all day, with the rest unset.
 */
package entity.support.dateScheduler

import component.schedule.RepeatSchedule
import entity.TimeOfDay
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

data class SchedulingDateAndTime(
    val date: SchedulingDate,
    val timeOfDay: TimeOfDay,
    val repeat: RepeatSchedule? = null,
    val dueDate: DateTimeDate? = null,
    val span: SchedulingSpan? = null,
    val skippingDates: List<DateTimeDate> = emptyList()

) {
    companion object {
        fun empty() = SchedulingDateAndTime(SchedulingDate.Date.Exact(DateTimeDate.today()), TimeOfDay.allDay())
    }
}
