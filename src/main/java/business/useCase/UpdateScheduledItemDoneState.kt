/*
 * Sets one scheduled item's state and end date from the batch's shared settings. It then clears
 * the item's local notifications when the new state is Ended.
 */
package business.useCase

import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import operation.notification.ClearLocalNotificationsOfPlannerItem
import operation.scheduledItem.UpdateScheduledItemStateOperation

suspend fun updateScheduledItemDoneState(
    scheduledItemIdentifier: ScheduledItemIdentifier,
    items: PlannerUseCase.BatchUpdateScheduledItemsDoneState
) {
    val repositories = items.repositories
    val state = items.state
    val endDate = items.endDate
    val notificationScheduler = items.notificationScheduler
    val notificationHelper = items.notificationHelper
    // Every identifier in a batch gets the same state, end date and notification helpers, all
    // taken from the batch.
    UpdateScheduledItemStateOperation(
        identifier = scheduledItemIdentifier,
        updatingStateTo = state,
        updatingStateToEndDate = endDate,
        repositories = repositories,
        notificationScheduler = notificationScheduler,
        notificationHelper = notificationHelper
    ).run()
    // This checks the same state passed to the update above. Any state other than Ended leaves the
    // notifications untouched.
    if (items.state is CompletableItemState.Ended) {
        ClearLocalNotificationsOfPlannerItem(
            scheduledItemIdentifier,
            items.repositories,
            items.notificationScheduler
        ).run()
    }
}
