package business.useCase

import entity.support.ScheduledItemIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import operation.scheduledItem.UpdateScheduledItemStateOperation
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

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

/**
 * Sets one item to the batch's state and end date, with its notifications, and announces the
 * change. An unknown identifier changes nothing.
 */
private suspend fun batchUpdateScheduledItemDone(event: PlannerUseCase.BatchUpdateScheduledItemsDoneState, identifier: ScheduledItemIdentifier) {
    UpdateScheduledItemStateOperation(
        identifier,
        event.state,
        event.endDate,
        repositories = event.repositories,
        notificationScheduler = event.notificationScheduler,
        notificationHelper = event.notificationHelper
    ).run()?.let { notifyDatabaseChanged(it.updateDatabaseResult) }
}
