package operation.trash

import entity.Comment
import entity.HabitRecord
import entity.TimelineRecord

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CollectCascadeData.collectHabitRecordsTimelineResults(
    scope: CoroutineScope,
    records: List<HabitRecord>
): List<Pair<List<TimelineRecord>, List<Comment>>> {
    // One concurrent lookup per habit record, then wait for all of them
    val jobs = records.map { record ->
        scope.async {
            collectHabitRecordTimelineAndComments(record)
        }
    }

    // Results keep the order of records, and an empty list gives an empty result. This throws if
    // any lookup fails.
    return jobs.awaitAll()
}
