/*
 * Changes one slot of a habit-record reminder to a new state, saves the item, then cancels that
 * slot's local notification if it had a reminder and the new state is not OnDue. The need to
 * cancel is read from the item before the update, and saving runs before the notification is
 * removed.
 */
package operation.habit

import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.LocalNotificationIdentifier

import operation.UpdateEntityResult
import operation.notification.DeleteAndCancelLocalNotification
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.HabitRecordSlotState

class SetHabitRecordScheduledItemSlotStateOperation(
    val item: ScheduledItem.Planner.Reminder.HabitRecord,
    val index: Int,
    val state: HabitRecordSlotState,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler
): Operation {
    suspend fun run(): UpdateEntityResult {
        val slot = item.slots.getOrNull(index)
        // An index outside the slots gives a null slot, so no notification is cancelled.
        val needDeleteNotification = slot?.reminder != null && state !is HabitRecordSlotState.OnDue

        val updatedItem = item.update(repositories) {
            // The qualified this makes state the operation's property, not a name from the
            // lambda's receiver.
            withHabitSlotState(index, this@SetHabitRecordScheduledItemSlotStateOperation.state)
        }
        val result = SaveScheduledItem(updatedItem, repositories).run()

        if (needDeleteNotification) {
            DeleteAndCancelLocalNotification(
                LocalNotificationIdentifier.Reminder.HabitSlot(
                    item.identifier,
                    state.slotId
                ),
                notificationScheduler,
                repositories
            ).run()
        }

        return result
    }
}

/**
 * Puts [state] at slot [index]; an index outside the slots changes nothing.
 */
internal fun ScheduledItemData.withHabitSlotState(index: Int, state: HabitRecordSlotState) {
    // Null slots stay null; index 5 on three slots yields the same three states.
    slots = slots?.mapIndexed { i, slot -> if (i == index) state else slot }
}
