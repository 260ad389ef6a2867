/*
 * Converts one ScheduledItem to its UI model with the use case's repositories, passing the same
 * false flag that the month loader passes.
 */
package business.useCase

import business.useCase.PlannerUseCase.LoadNeedAttentionScheduledItems
import entity.ScheduledItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem

internal suspend fun LoadNeedAttentionScheduledItems.loadUIScheduledItem(item: ScheduledItem): UIScheduledItem {
    return item.toUIScheduledItem(repositories, false)
}
