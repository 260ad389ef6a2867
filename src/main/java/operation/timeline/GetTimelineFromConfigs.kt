/*
 * Turns TimelineConfigs into a query, optionally narrowed by a title search, and runs it through
 * GetTimelineItems with the configs' UI filter and habit-record setting.
 */
package operation.timeline

import data.repository.QueryCondition
import data.repository.addAndCondition

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import presentation.screen.newTimeline.TimelineConfigs
import presentation.screen.newTimeline.ignoreHabitRecords
import presentation.screen.newTimeline.uiFilterTotal
import presentation.screen.newTimeline.querySpec

class GetTimelineFromConfigs(
    val configs: TimelineConfigs,
    val limit: Long,
    val searchKey: String?,
    val repositories: Repositories
) : Operation {
    suspend fun run(): GetTimelineItemsResult {
        // A non-null searchKey adds an AND condition that the title contains it, while a null key
        // leaves the configs' query unchanged.
        val query = configs.querySpec(limit).let { querySpec ->
            searchKey?.let {
                querySpec.addAndCondition(QueryCondition.contain("title", it))
            } ?: querySpec
        }

        return GetTimelineItems(
            query,
            repositories,
            filter = configs.uiFilterTotal,
            ignoreHabitRecords = configs.ignoreHabitRecords
        ).run()
    }
}
