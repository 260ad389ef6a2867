/*
 * Applies the batch's organizer changes concurrently, one coroutine per identifier, and waits for
 * all of them.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import operation.scheduledItem.GetScheduledItemFromIdentifier

internal suspend fun CoroutineScope.awaitOrganizerModifications(organizers: PlannerUseCase.BatchModifyScheduledItemsOrganizers) =
    organizers.identifiers.map { id ->
        async {
            // Identifiers with no matching item are skipped.
            GetScheduledItemFromIdentifier(
                identifier = id,
                repositories = organizers.repositories,
            ).run()?.let { item ->
                organizers.modifyEntityOrganizers(item)
            }
            // Each coroutine yields Unit, so the result is a list of Unit.
            Unit
        }
    }.map { it.await() }
