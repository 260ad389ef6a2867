/*
 * Models a day as Today, Past or Future, each holding a date and a DayPlan. Future passes null to
 * the base as its timeline day.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

import presentation.TimelineItem

import ui.DayPlan

sealed class MyDay(
    open val date: DateTimeDate,
    open val timelineDay: TimelineItem.Day?,
    open val dayPlan: DayPlan
) {
    val dayOfWeek
        get() = date.dayOfWeek

    val isToday
        get() = date.isToday

    data class Today(
            override val dayPlan: DayPlan,
            override val timelineDay: TimelineItem.Day = TimelineItem.Day.empty(DateTimeDate())
    ) : MyDay(DateTimeDate(), timelineDay, dayPlan)

    data class Past(
            override val date: DateTimeDate,
            override val dayPlan: DayPlan,
            override val timelineDay: TimelineItem.Day = TimelineItem.Day.empty(date)
    ) : MyDay(date, timelineDay, dayPlan)

    data class Future(override val date: DateTimeDate, override val dayPlan: DayPlan) : MyDay(date, null, dayPlan)
}
