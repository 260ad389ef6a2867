package business.useCase

import entity.support.CompletableItemState
import entity.support.ui.UIKeyPlannerItem
import operation.planning.GetUpcomingKeyPlannerItems

internal suspend fun ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.upcomingDeferred(): List<UIKeyPlannerItem> {
    // Upcoming items are only loaded when no state filter is set or the filter includes OnDue
    val result = if (view.state == null || view.state.contains(CompletableItemState.OnDue)) {
        // The literal true is positional, so check the parameter order before reordering
        // arguments.
        GetUpcomingKeyPlannerItems(
            view.organizer,
            view.range,
            true,
            view.priority,
            view.block,
            textSearch,
            repositories
        ).run()
    } else {
        // A state filter without OnDue skips the query entirely.
        emptyList()
    }
    return result
}
