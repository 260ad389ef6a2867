/*
 * Loads past key planner items by delegating to getPastKeyPlannerItems.
 */
package business.useCase

internal suspend fun ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.pastDeferred() =
    getPastKeyPlannerItems()
