/*
 * Removes every identifier of a batch concurrently and waits for all removals, giving one Unit
 * entry per identifier.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.removeScheduledItems(
    items: PlannerUseCase.BatchRemoveScheduledItems
): List<Unit> {
    return items
        .identifiers
        .map { storingId -> async { removeScheduledItem(storingId, items) } }
        .map { it.await() }
}
