/*
 * Loads upcoming items, past items paired with a Boolean, and the UI view concurrently, then
 * returns them together as one Triple in that order.
 */
package business.useCase

import entity.support.ui.UIKeyPlannerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ui.UIKeyPlannerItemManagerView

internal suspend fun CoroutineScope.loadAll(
    view: ScheduledItemUseCase.LoadForKeyPlannerItemManagerView
): Triple<List<UIKeyPlannerItem>, Pair<List<UIKeyPlannerItem>, Boolean>, UIKeyPlannerItemManagerView> {
    // All three loads start before any await, so they run concurrently in the caller's scope.
    val upcomingDeferred = async { view.upcomingDeferred() }
    val pastDeferred = async { view.pastDeferred() }
    val uiViewDeferred = async { view.uiViewDeferred() }

    return Triple(
        upcomingDeferred.await(),
        pastDeferred.await(),
        uiViewDeferred.await()
    )
}
