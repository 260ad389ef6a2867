package business.useCase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The four loads run concurrently; if one throws, coroutineScope cancels the others and rethrows
 * that exception.
 */
private suspend fun PlannerUseCase.LoadNeedAttentionScheduledItems.loadNeedAttentionData(): NeedAttentionData = coroutineScope {
    val overdueDeferred = async { loadOverdueItems() }
    val unknownDeferred = async { loadUnknownItems() }
    val weekDeferred    = async { loadWeekItems() }
    val monthDeferred   = async { loadMonthItems() }
    NeedAttentionData(
        overdue = overdueDeferred.await(),
        unknown = unknownDeferred.await(),
        week    = weekDeferred.await(),
        month   = monthDeferred.await()
    )
}
