package operation.trash

import entity.Relationship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Queries the links of every subtask concurrently and waits for all of them.
internal suspend fun CoroutineScope.collectSubtaskLinks(
    data: CollectCascadeData,
    subtaskIds: List<String>,
): List<List<Relationship>> = subtaskIds.map { sid -> async { data.subtaskLinksOf(sid) } }.awaitAll()
