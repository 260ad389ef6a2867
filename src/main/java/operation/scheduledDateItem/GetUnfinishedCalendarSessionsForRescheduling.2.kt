package operation.scheduledDateItem

import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import entity.support.ui.UIScheduledDateItem
import entity.support.ui.UISchedulingDate

import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * Always ends with a date: when no matching day is found, or the one found is more than 31 days
 * from today either way, the day after `after` is used. A Backlog session throws synchronously,
 * before any Single exists.
 */
fun UIScheduledDateItem.CalendarSession.findDateToMoveOrDuplicate(after: DateTimeDate, repositories: Repositories): Single<DateTimeDate> {

    return when (schedulingDate) {
        is UISchedulingDate.DayOfTheme -> {
            GetFirstDayWithTheme(schedulingDate.theme.item.id, after, repositories).run()
        }
        is UISchedulingDate.DayWithBlock -> {
            GetFirstDayWithBlock(schedulingDate.block.item.id, after, repositories).run()
        }
        is UISchedulingDate.Exact -> {
            // The block comes from the session's time of day, not from its scheduling date.
            val block = timeOfDay.block
            if (block == null) {
                maybeOf(after.plusDays(1))    // skip over night if no block
            } else {
                GetFirstDayWithBlock(block.item.id, after, repositories).run()
            }
        }
        is UISchedulingDate.Backlog -> throw IllegalArgumentException()
    }
        .filter { it.daysCountFromTodayAbs() <= 31 }       // dates more than 31 days from today fall back to the next day
        .switchIfEmpty(singleOf(after.plusDays(1)))

}
