/*
 * Builds the timeline shown for a set of places. Days come from GetTimelineItemDaysForPlaces, and
 * month headers are then inserted wherever consecutive entries change month. The limit and hasMore
 * values pass through unchanged.
 */
package operation.timeline

import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem

class GetTimelineItemsForPlaces(
        val places: List<String>,
        val repositories: Repositories
): Operation {

    suspend fun run(): GetTimelineItemsResult {
        val result = GetTimelineItemDaysForPlaces(places, repositories).run()
        val days = addMonthInBetween(result.days)
        return GetTimelineItemsResult(days, result.limit, result.hasMore)
    }

    /**
     * Uses the same folding rule as the query-based timeline. Each item is kept in order, and a
     * Month header goes before a Day whose month differs from the previous Day or from either end
     * of a previous EmptyDays range. Example: [Day(May 2), Day(April 30)] gives [Day(May 2),
     * Month(April), Day(April 30)].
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
                    // The range's start is checked before its end; either mismatch alone adds
                    // exactly one header.
                    if (lastTimelineItem.range.from.month != timelineItem.date.month) {
                        acc.add(TimelineItem.Month(DateTimeMonth(timelineItem.date)))
                    } else if (lastTimelineItem.range.to.month != timelineItem.date.month) {
                        acc.add(TimelineItem.Month(DateTimeMonth(timelineItem.date)))
                    }
                }
            }
            acc.add(timelineItem)
            return@fold acc
        })
    }
}
