/*
 * Repeats the day query with a growing limit until enough days with timeline records are found.
 * Each pass rebuilds the query spec from configs and reapplies its habit and UI filter settings.
 */
package operation.timeline

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs
import presentation.screen.newTimeline.ignoreHabitRecords
import presentation.screen.newTimeline.uiFilterTotal
import presentation.screen.newTimeline.querySpec

/**
 * Fetches up to [numberOfDays] latest timeline days that have timeline records,
 * doubling the query limit up to [maxLimit] while more days are available.
 */
class GetLatestTimelineDays(
    val configs: TimelineConfigs,
    val numberOfDays: Int,
    val repositories: Repositories,
    val initialLimit: Long = (numberOfDays * 4L).coerceAtLeast(8L),
    val maxLimit: Long = 512L
) : Operation {

    suspend fun run(): List<TimelineItem.Day> {
        return runWithLimit(initialLimit)
    }

    private suspend fun runWithLimit(limit: Long): List<TimelineItem.Day> {
        val result = GetTimelineItemDays(
            querySpec = configs.querySpec(limit),
            repositories = repositories,
            ignoreHabitRecords = configs.ignoreHabitRecords,
            filter = configs.uiFilterTotal
        ).run()

        // Days holding only habits do not count toward numberOfDays.
        val days = result.days
            .filter { it.timelineRecords.isNotEmpty() }
            .take(numberOfDays)

        if (days.size >= numberOfDays || !result.hasMore) return days

        // Reaching maxLimit ends the recursion even if hasMore is still true. An initialLimit
        // above maxLimit gives a single pass.
        if (limit >= maxLimit) return days
        // With numberOfDays 3, limits run 12, 24, 48, 96, 192, 384, then 768 is capped to 512.
        val nextLimit = (limit * 2).coerceAtMost(maxLimit)

        return runWithLimit(nextLimit)
    }
}
