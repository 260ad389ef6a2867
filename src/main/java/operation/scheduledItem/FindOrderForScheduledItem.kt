/*
 * Works out a sort order for a scheduled item inside a day's block plan. An order given in
 * newItemInfo wins. Otherwise the day plan for the date is loaded, the block matching timeOfDay's
 * block is picked, and that block's list for the item type is searched by start time. Null means
 * no order could be found.
 */
package operation.scheduledItem

import entity.TimeOfDay
import entity.support.ui.allBlockPlans
import entity.support.ui.blockInfoOrNull
import operation.scheduler.GetDayPlan
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemType

class FindOrderForScheduledItem(
    val date: DateTimeDate?, val timeOfDay: TimeOfDay?, val type: ScheduledItemType, val repositories: Repositories
): Operation {

    suspend fun run(newItemInfo: NewItemInfo? = null): Double? {
        newItemInfo?.order?.let { return it }
        if (date == null) return null

        val dayPlan = GetDayPlan(repositories).runForDate(date)

        // find the block plan
        val allPlans = dayPlan.calendar.allBlockPlans
        val thisPlan = allPlans.firstOrNull { it.blockInfoOrNull?.id == timeOfDay?.block } ?: return null

        // Only calendar sessions, reminders and pinned items have lists; any other type throws.
        val randomAccess = when(type) {
            ScheduledItemType.Planner.CalendarSession -> thisPlan.sessions
            is ScheduledItemType.Planner.Reminder -> thisPlan.reminders
            is ScheduledItemType.Planner.PinnedItem -> thisPlan.pinnedItems
            else -> throw IllegalArgumentException()
        }

        val thisFrom = timeOfDay?.from
        if (thisFrom == null) {
            val lastSession = randomAccess.lastOrNull() ?: return null
            // With no start time, the order goes just below the last entry, so a last order of 5.0
            // gives 4.0.
            return lastSession.order - 1
        } else {
            val previous = randomAccess.findLast { it.timeOfDay.from?.let { from -> from < thisFrom }  ?: false}
            val next = randomAccess.firstOrNull { it.timeOfDay.from?.let { from -> from > thisFrom } ?: false}
            // The first later entry's order is reused, falling back to the last earlier one.
            // Entries with no start, or with the same start, match neither.
            return next?.order ?: previous?.order
        }
    }
}
