/*
 * Removes one scheduled item step by step: it marks the item deactivated, clears its timeline
 * info, announces the change on the event bus, then deletes and cancels its local notifications.
 * The steps run one after another in the same coroutine, and the notification step uses the item's
 * type, which is looked up after deactivation.
 */
package business.useCase

import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.asItem
import entity.support.storingId
import entity.support.toItem
import entity.type
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus

suspend fun removeScheduledItem(
    scheduledItemIdentifier: ScheduledItemIdentifier,
    items: PlannerUseCase.BatchRemoveScheduledItems
) {
    val result = MarkScheduledItemAsDeactivated(scheduledItemIdentifier, items.repositories).run()
    // The database change is notified only when deactivation returns a result.
    result?.notifyDatabaseChanged()
    DeleteOnTimelineInfoOfTimelineItem(
        scheduledItemIdentifier.storingId.toItem(ScheduledItemModel),
        items.repositories
    ).run()
    EventBus.notifyItemsChanged(scheduledItemIdentifier.asItem)
    val item = GetScheduledItemFromIdentifier(scheduledItemIdentifier, items.repositories).run()
    // If no item is found, its notifications stay in place, because the target tag is built from
    // the item's type.
    if (item != null) {
        DeleteAndCancelLocalNotificationsOfTarget(
            LocalNotificationIdentifier.targetTagScheduledItem(item.type, scheduledItemIdentifier),
            items.repositories,
            items.notificationScheduler
        ).run()
    }
}
