package operation.scheduledItem

import entity.support.ui.UISchedulingDate
import entity.support.ui.UITimeOfDay
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

suspend fun UISchedulingDate.findDateToMoveOrDuplicate(
    after: DateTimeDate,
    timeOfDay: UITimeOfDay,
    repositories: Repositories
): DateTimeDate {
    // Null here when a block or theme lookup finds no day, or an Or has no dates.
    val result = when (this) {
        is UISchedulingDate.Exact -> {
            // An exact date tied to a block moves to a day with that block; otherwise it moves to
            // the next day.
            val blockId  = timeOfDay.block?.item?.id
            if (blockId != null) {
                GetFirstDayWithBlock(blockId, after, repositories).run()
            } else {
                after.plusDays(1)
            }
        }
        is UISchedulingDate.Or -> this.dates.map { it.findDateToMoveOrDuplicate(after, timeOfDay, repositories) }.minOrNull()
        is UISchedulingDate.Backlog -> throw IllegalArgumentException()
        is UISchedulingDate.DaysAfterLastEnd -> after.plusDays(1)
        is UISchedulingDate.DaysSinceStart -> after.plusDays(1)
        is UISchedulingDate.DayOfTheme -> GetFirstDayWithTheme(theme.item.id, after,repositories).run()
        is UISchedulingDate.DayWithBlock -> GetFirstDayWithBlock(block.item.id, after, repositories).run()
        is UISchedulingDate.DaysAfterLastStart -> after.plusDays(1)
    }

    // Fall back to the next day when nothing was found or the found date is more than 31 days from today
    if (result?.daysCountFromTodayAbs() ?: 0 > 31) return after.plusDays(1)
    return result ?: after.plusDays(1)
}
