/*
 * Runs the batch's color changes concurrently, one coroutine per identifier.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaits each result in identifier order, returning the list once all finish.
 */
internal suspend fun CoroutineScope.awaitColorModifications(color: PlannerUseCase.BatchModifyScheduledItemsColor) =
    color.identifiers.map { id ->
        async {
            color.modifyScheduledItemColor(id)
        }
    }.map { it.await() }
