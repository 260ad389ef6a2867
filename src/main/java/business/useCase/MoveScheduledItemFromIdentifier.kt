/*
 * Moves one scheduled item, looked up by identifier, to the batch's scheduling date and time of
 * day, using the batch's repositories and notification scheduler.
 */
package business.useCase

import entity.TimeOfDay
import entity.support.ScheduledItemIdentifier
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MoveScheduledItem
import operation.scheduledItem.MoveScheduledItemResult

/**
 * Returns null without moving anything when no item matches the identifier. A null batch time of
 * day is passed on as null; otherwise a request with only from set, say 9:00, keeps the item's
 * duration, block and blockIndex.
 */
internal suspend fun PlannerUseCase.BatchMoveScheduledItems.moveScheduledItemFromIdentifier(
    identifier: ScheduledItemIdentifier
): MoveScheduledItemResult? =
    GetScheduledItemFromIdentifier(
        identifier = identifier,
        repositories = repositories,
    ).run()?.let { item ->
        MoveScheduledItem(
            identifier,
            null,
            schedulingDate,
            null,
            // Parts of the requested time of day that are unset keep the item's current values
            timeOfDay?.let { times ->
                TimeOfDay(
                    from = times.from ?: item.timeOfDay.from,
                    duration = times.duration ?: item.timeOfDay.duration,
                    block = times.block ?: item.timeOfDay.block,
                    blockIndex = times.blockIndex ?: item.timeOfDay.blockIndex,
                )
            },
            null,
            repositories,
            null,
            notificationScheduler,
        ).run()
    }
