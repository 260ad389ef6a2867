/*
 * Converts backlog scheduled items to UI items at the same time, starting one async child per item
 * in the receiver scope. awaitAll keeps the input order and throws if any conversion fails.
 */
package business.useCase

import entity.ScheduledItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadBacklogUiItems(
    rawItems: List<ScheduledItem>,
    backlog: PlannerUseCase.LoadBacklog,
): List<UIScheduledItem> = rawItems
    .map { item ->
        async {
            item.toUIScheduledItem(
                backlog.repositories,
                false,
            )
        }
    }
    .awaitAll()
