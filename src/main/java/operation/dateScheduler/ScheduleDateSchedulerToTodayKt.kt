@file:JvmName("ScheduleDateSchedulerToTodayKt")

package operation.dateScheduler

import entity.Repeat
import entity.support.dateScheduler.SchedulingDate.Date

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart

internal fun nextInstance(repeat: Repeat, lastBaseSessionScheduledDates: List<DateTimeDate>, currentNextInstance: Date?, preferences: Preferences): Date? {
    // With no base dates, the current next instance is kept. Otherwise the latest date counts: the
    // 3rd, 7th and 5th give the 7th.
    val lastDate = lastBaseSessionScheduledDates.maxOrNull() ?: return currentNextInstance
    return when (repeat) {
        is Repeat.ExactDays -> repeat.nextInstanceDate(lastDate, preferences.weekStart)?.let { Date.Exact(it) }
        is Repeat.DaysOfTheme -> {
            // Flexible repeats return null, ending scheduling, once their end date is today or
            // earlier.
            Date.Flexible.DayOfTheme(lastDate, repeat.dayTheme)
                    .takeIf { repeat.endDate.let { it == null || !it.isTodayOrEarlier() } }
        }
        is Repeat.DaysWithBlock -> {
            Date.Flexible.DayWithBlock(lastDate, repeat.dayBlock)
                    .takeIf { repeat.endDate.let { it == null || !it.isTodayOrEarlier() } }
        }
    }
}
