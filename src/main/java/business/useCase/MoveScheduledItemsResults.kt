/*
 * Runs the moves of a batch concurrently and gathers their results.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import operation.scheduledItem.MoveScheduledItemResult

suspend fun CoroutineScope.moveScheduledItemsResults(
    items: PlannerUseCase.BatchMoveScheduledItems
): List<MoveScheduledItemResult> {
    // All async jobs start before any await; null results are dropped, and the order follows the
    // identifiers.
    return items
        .identifiers
        .map { identifier -> async { items.moveScheduledItemFromIdentifier(identifier) } }
        .mapNotNull { it.await() }
}
