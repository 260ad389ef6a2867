/*
 * Rebuilds many indexes concurrently in the given scope and keeps only those that updatedIndex
 * could rebuild.
 */
package operation.search

import entity.EntityIndex
import entity.support.WeekDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

suspend fun IndexAllEntitiesUpToDate.updatedIndexes(
    scope: CoroutineScope,
    indexes: List<EntityIndex>,
    weekStart: WeekDay
): List<EntityIndex> {
    // Results follow the input order, an empty list yields an empty list, and any failing job
    // makes awaitAll throw.
    return indexes
        .map { index -> scope.async { updatedIndex(index = index, weekStart = weekStart) } }
        .awaitAll()
        .filterNotNull()
}
