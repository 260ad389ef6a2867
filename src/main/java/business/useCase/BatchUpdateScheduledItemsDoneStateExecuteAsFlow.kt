package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.batchUpdateScheduledItemsDone(event: PlannerUseCase.BatchUpdateScheduledItemsDoneState): List<Unit> {
    // Every update starts concurrently before any is awaited; no identifiers gives an empty list.
    val asyncs = event.identifiers.map {
        async {
            batchUpdateScheduledItemDone(event, it)
        }
    }
    // Awaited one after another, in the order of the identifiers
    return asyncs.map { it.await() }
}
