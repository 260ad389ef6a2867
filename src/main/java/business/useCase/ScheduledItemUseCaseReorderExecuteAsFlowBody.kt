/*
 * Reorders scheduled items. It looks up each identifier, lets updateOrder assign new orders, and
 * saves only the items whose order changed. It then signals the database change and updates
 * scheduler item info orders.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.ScheduledItem
import operation.scheduledItem.GetScheduledItemFromIdentifier
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus
import utils.getOfIdOrNull
import utils.updateOrder

suspend fun ScheduledItemUseCase.Reorder.executeAsFlowBody(): UseCaseResult {
    // Identifiers that resolve to no item are dropped silently, so they take no part in the
    // reordering.
    val scheduledItems: List<ScheduledItem> = items.mapNotNull { GetScheduledItemFromIdentifier(it, repositories).run() }
    // Only items whose order actually changed are updated and saved
    val updateOrder = scheduledItems.map { it to it.order }.updateOrder().map {
        val (scheduledItem, newOrder) = it
        if (newOrder != scheduledItems.getOfIdOrNull(it.first.id)?.order) {
            scheduledItem.update(repositories) { this.order = newOrder }
        } else null
    }.filterNotNull()
    repositories.scheduledItems.save(updateOrder)
    // Save runs even with an empty list, but the change event fires only when something changed.
    if (updateOrder.isNotEmpty()) EventBus.notifyDatabaseChanged(ScheduledItemModel)
    updateSchedulerItemInfoOrders(updateOrder)
    return ScheduledItemUseCase.Reorder.Success
}
