/*
 * Fetches the scheduled items targeted at a month and turns each into a UI model, running the
 * conversions in parallel and returning them in fetch order.
 */
package business.useCase

import business.useCase.PlannerUseCase.LoadNeedAttentionScheduledItems
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.planning.GetScheduledItemsOfTarget
import org.welvitra.diary.core.component.DateTimeMonth

internal suspend fun LoadNeedAttentionScheduledItems.loadMonthScheduledItems(): List<UIScheduledItem> {
    val items = GetScheduledItemsOfTarget(
        SchedulingTarget.Month(DateTimeMonth()),
        repositories,
        true
    ).run()

    // Convert all items of the current month concurrently
    return coroutineScope {
        // coroutineScope returns only after every async child finishes; awaitAll keeps the input
        // order, and one failing conversion cancels the others and rethrows its exception.
        items.map { item ->
            async { item.toUIScheduledItem(repositories, false) }
        }.awaitAll()
    }
}
