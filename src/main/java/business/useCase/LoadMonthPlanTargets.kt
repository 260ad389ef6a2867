/*
 * Converts each planner scheduled item of a month into its UI form, running the conversions
 * concurrently in the caller's coroutine scope.
 */
package business.useCase

import entity.ScheduledItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIPlannerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

//region month plan

internal suspend fun CoroutineScope.loadMonthPlanTargets(
    scheduledItemsFor: List<ScheduledItem.Planner>,
    query: PlannerUseCase.LoadMonthPlan,
): List<UIScheduledItem.Planner> = scheduledItemsFor.map {
    // awaitAll keeps the input order and rethrows the first child failure. An empty list gives an
    // empty result.
    async {
        it.toUIPlannerItem(
            repositories = query.repositories,
            detailed = false,
        )
    }
}.awaitAll()

//endregion
