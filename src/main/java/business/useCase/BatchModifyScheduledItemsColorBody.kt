/*
 * Resolves one identifier to its scheduled item and applies the use case's color change to it.
 */
package business.useCase

import entity.support.ScheduledItemIdentifier
import operation.scheduledItem.GetScheduledItemFromIdentifier

internal suspend fun PlannerUseCase.BatchModifyScheduledItemsColor.modifyScheduledItemColor(identifier: ScheduledItemIdentifier) {
    // An identifier that resolves to no item is skipped silently, with no error.
    val scheduledItem = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return
    modifyEntityColor(scheduledItem)
}
