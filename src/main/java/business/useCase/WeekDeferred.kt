/*
 * Fetches the scheduled items targeted at the week beginning at repositories.weekStart and
 * converts each one to a UIScheduledItem concurrently, keeping fetch order.
 */
package business.useCase

import component.DateTimeWeek
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.planning.GetScheduledItemsOfTarget
import org.welvitra.diary.core.data.weekStart

internal suspend fun PlannerUseCase.LoadNeedAttentionScheduledItems.weekDeferred(): List<UIScheduledItem> {

    // The target is a single DateTimeWeek built from repositories.weekStart, and the third
    // argument true is passed straight to GetScheduledItemsOfTarget.
    val items = GetScheduledItemsOfTarget(SchedulingTarget.Week(DateTimeWeek(repositories.weekStart)), repositories, true).run()
    // Convert every item in parallel and wait for all of them
    return coroutineScope {
        // Unlike unknownDeferred, the conversion passes two explicit false flags, and any failure
        // cancels the sibling conversions.
        items.map { planner ->
            async { planner.toUIScheduledItem(repositories, false, false) }
        }.awaitAll()
    }
}
