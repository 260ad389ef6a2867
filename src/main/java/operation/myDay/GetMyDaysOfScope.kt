/*
 * Builds one MyDay per date of a range by combining three independently fetched sources: day
 * structures, scheduled planner items and timeline days. The three queries run concurrently inside
 * a coroutineScope, and only once all are awaited does the code walk the range and assemble each
 * day. A date with no data in a source falls back to an empty value, and the date's relation to
 * today picks the MyDay variant.
 */
package operation.myDay

import component.architecture.TimelineScope
import component.architecture.uiHiddenFilter
import component.architecture.withRange
import entity.support.MyDay
import entity.ui.UIDayStructure
import entity.ui.groupIntoBlocks
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import operation.schedule.GetDayStructure
import operation.scheduler.GetScheduledItemsOfRange
import operation.timeline.GetTimelineItemDays
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem
import ui.DayPlan

class GetMyDaysOfScope(
    val range: DateRange,
    val scope: TimelineScope,
    val preferences: Preferences,
    val repositories: Repositories
): Operation {
    suspend fun run(): Map<DateTimeDate, MyDay> = coroutineScope {

        val dayStructuresDef = async { GetDayStructure(repositories).runForRangeUI(range) }
        val scheduledItemsDef = async { GetScheduledItemsOfRange(range, repositories).runForUIPlannerItems() }
        // Timeline days are grouped by date and only the first per date is kept, so any later
        // entries for the same date are dropped.
        val timelinesDef = async {
            GetTimelineItemDays(
                querySpec = scope.withRange(range).toTimelineQuerySpec(4294967295L),
                repositories = repositories,
                detailed = false,
                filter = scope.uiHiddenFilter
            ).run().days
                .groupBy { it.date }
                .mapValues { it.value.first() }
        }

        // All three async blocks start before any await, so the fetches overlap; a failure in one
        // cancels the others and is rethrown from coroutineScope.
        val dayStructures = dayStructuresDef.await()
        val scheduledItems = scheduledItemsDef.await()
        val timelines = timelinesDef.await()
        // Dates come from the range, not from the maps' keys, so every date it yields gets a MyDay
        // even with no stored data; associateBy then keeps the last MyDay per date.
        range.schedulingSafeIterable.map { date ->
            val dayStructure = dayStructures[date] ?: UIDayStructure.empty()
            val plannerItems = scheduledItems[date] ?: emptyList()
            val blocks = dayStructure.groupIntoBlocks(plannerItems)
            val timelineDay = timelines[date] ?: TimelineItem.Day.empty(date = date)
            val dayPlan =
                DayPlan(
                    date = date,
                    structure = dayStructure,
                    calendar = blocks
                )
            // Past dates are matched before today, and only Future is built without the timeline
            // day.
            when {
                date.isBeforeToday -> MyDay.Past(date, dayPlan, timelineDay)
                date.isToday -> MyDay.Today(dayPlan, timelineDay)
                else -> MyDay.Future(date, dayPlan)
            }
        }.associateBy { it.date }
    }
}
