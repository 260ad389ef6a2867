/*
 * Converts a page of entities to UI form concurrently and drops any that come back null.
 */
package operation.search

import entity.Entity
import entity.support.ui.UIEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

suspend fun IndexAllEntitiesUpToDate.uiChunk(
    scope: CoroutineScope,
    page: List<Entity>
): List<UIEntity<*>> {
    // Each entity gets its own async job in the caller's scope, and awaitAll keeps the page order,
    // so the output is the page in order minus the nulls.
    return page.map { entity -> scope.async { toUiEntity(entity) } }
        .awaitAll()
        .filterNotNull()
}
