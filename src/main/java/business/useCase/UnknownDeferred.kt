/*
 * Fetches scheduled items through GetUnknownDateScheduledItems and converts each one to a
 * UIScheduledItem concurrently, returning the results in the order they were fetched.
 */
package business.useCase

import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.scheduledItem.GetUnknownDateScheduledItems

internal suspend fun PlannerUseCase.LoadNeedAttentionScheduledItems.unknownDeferred(): List<UIScheduledItem> {

    val items = GetUnknownDateScheduledItems(repositories).run()
    // Convert every item in parallel and wait for all of them
    return coroutineScope {
        // awaitAll preserves input order; if any conversion throws, coroutineScope cancels the
        // remaining ones and rethrows.
        items.map { item -> async { item.toUIScheduledItem(repositories) } }.awaitAll()
    }
}
