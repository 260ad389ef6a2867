@file:JvmName("ScheduleDateSchedulerToTodayKt")

package operation.dateScheduler

import component.schedule.Repeat
import component.schedule.getNextInstanceDates
import entity.support.dateScheduler.SchedulingDate.Date

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart

internal fun nextInstance(repeat: Repeat, lastBaseSessionScheduledDates: List<DateTimeDate>, currentNextInstance: Date?, preferences: Preferences): Date? {
    // With no base dates, the current next instance is kept. Otherwise the latest date counts: the
    // 3rd, 7th and 5th give the 7th.
    val lastDate = lastBaseSessionScheduledDates.maxOrNull() ?: return currentNextInstance
    return when (repeat) {
        is Repeat.ExactDays -> repeat.getNextInstanceDates(lastDate, lastDate.plusDays(Repeat.MAX_DAYS), emptyList()).firstOrNull()?.let { Date.Exact(it) }
        // Flexible repeats carry no end date, so they always give the next flexible date.
        is Repeat.DaysOfTheme -> Date.Flexible.DayOfTheme(lastDate, repeat.dayTheme)
        is Repeat.DaysWithBlock -> Date.Flexible.DayWithBlock(lastDate, repeat.dayBlock)
        // Date schedulers repeat by exact days, themes or blocks only: other kinds give no next instance.
        else -> null
    }
}
