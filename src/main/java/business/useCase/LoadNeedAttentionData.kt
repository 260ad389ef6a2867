/*
 * Builds a NeedAttentionData from four loaders on the receiver, started together so the total wait
 * follows the slowest load rather than the sum of all four.
 */
package business.useCase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun PlannerUseCase.LoadNeedAttentionScheduledItems.loadNeedAttentionData(): NeedAttentionData = coroutineScope {
    val overdueDeferred = async { loadOverdueItems() }
    val unknownDeferred = async { this@loadNeedAttentionData.unknownDeferred() }
    val weekDeferred    = async { this@loadNeedAttentionData.weekDeferred() }
    val monthDeferred   = async { loadMonthScheduledItems() }
    // Awaiting in field order does not serialize the work, and if any load throws, coroutineScope
    // cancels the rest and rethrows.
    NeedAttentionData(
        overdueItems = overdueDeferred.await(),
        unknownDate = unknownDeferred.await(),
        backlogThisWeek = weekDeferred.await(),
        backlogThisMonth = monthDeferred.await()
    )
}
