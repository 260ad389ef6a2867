package operation.timeline

import data.repository.QuerySpec
import entity.support.ui.UITimelineRecord
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem

class GetTimelineItems(
        val querySpec: QuerySpec,
        val repositories: Repositories,
        val detailed: Boolean = false,
        val ignoreHabitRecords: Boolean = false,
        val filter: ((UITimelineRecord) -> Boolean)? = null
): Operation {

    /**
     * The limit and hasMore values pass through unchanged; only the days list gains month headers.
     */
    suspend fun run(): GetTimelineItemsResult {
        val result = GetTimelineItemDays(querySpec, repositories, detailed, ignoreHabitRecords, filter).run()
        val days = addMonthInBetween(result.days)
        return GetTimelineItemsResult(days, result.limit, result.hasMore)
    }

    /**
     * Walks the items in order and copies each one. A Month header is inserted before a Day when
     * the item just before it lies in a different month. The first item never gets a header
     * because the accumulator is still empty. Example: [Day(March 3), Day(February 27)] becomes
     * [Day(March 3), Month(February), Day(February 27)].
     */
    private fun addMonthInBetween(items: List<TimelineItem>): List<TimelineItem> {
        return items.fold(mutableListOf(), { acc, timelineItem ->
            if (timelineItem is TimelineItem.Day) {
                val lastTimelineItem = acc.lastOrNull()
                if (lastTimelineItem is TimelineItem.Day) {
                    if (lastTimelineItem.date.month != timelineItem.date.month) {
                        acc.add(TimelineItem.Month(DateTimeMonth(timelineItem.date)))
                    }

                } else if (lastTimelineItem is TimelineItem.EmptyDays) {
                    // For an EmptyDays gap, a header is added if either end of its range falls in
                    // a different month from the following day.
                    if (lastTimelineItem.range.from.month != timelineItem.date.month) {
                        acc.add(TimelineItem.Month(DateTimeMonth(timelineItem.date)))
                    } else if (lastTimelineItem.range.to.month != timelineItem.date.month) {
                        acc.add(TimelineItem.Month(DateTimeMonth(timelineItem.date)))
                    }
                }
            }
            // Every input item is kept, whatever its type; headers are only ever added in front of
            // Day items.
            acc.add(timelineItem)
            return@fold acc
        })
    }
}
