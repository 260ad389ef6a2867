/*
 * Moves a scheduled item to a new scheduling date, and optionally a new span, time of day, state
 * or skip list, then saves it and refreshes the data that depends on it. run loads the item and
 * applies the checks that can reject the move. Only if every check passes does update build the
 * changed copy. update then saves it, rebuilds its local notifications and adds missing blocks.
 * After a short pause it asks whether to suggest removing blocks, and returns a Success carrying
 * the UI item and the save result.
 */
package operation.scheduledItem

import entity.ScheduledItem
import entity.Scheduler
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.completableStateOrNull
import entity.googleCalendarDateSchedulerId
import entity.googleCalendarId
import entity.type
import entity.isReadOnly
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.toUIScheduledItem
import entity.updateByData

import kotlinx.coroutines.delay

import operation.planning.AutoAddMissingBlock
import operation.planning.CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem
import operation.reminder.SaveOrUpdateLocalNotificationsForScheduledItem
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.SchedulingSpan

class MoveScheduledItem(
        val identifier: ScheduledItemIdentifier,
        val date: DateTimeDate?,
        val schedulingDate: SchedulingDate,
        val span: SchedulingSpan?,
        val timeOfDay: TimeOfDay?,
        val skippingDates: List<DateTimeDate>?,
        val repositories: Repositories,
        val state: CompletableItemState?,
        val notificationScheduler: NotificationScheduler
): Operation {
    /**
     * Returns null when the identifier resolves to no item. Returns an error result without saving
     * when a check fails.
     */
    suspend fun run() : MoveScheduledItemResult? {
        val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return null

        if (item.completableStateOrNull is CompletableItemState.Ended && span == SchedulingSpan.UntilDone) {
            return MoveScheduledItemResult.InvalidSpan
        }

        if (item.googleCalendarId == null) {
            return update(item)
        } else {
            // If no calendar is found under that id, the item is treated as writable and the
            // read-only checks are skipped.
            val calendar = repositories.schedulers.getItemCast<Scheduler.ExternalCalendar> (item.googleCalendarDateSchedulerId)
            if (calendar != null && calendar.isReadOnly) {
                //read-only calendar: scheduling date, start time and duration must stay the same
                if (schedulingDate != item.schedulingDate) {
                    return MoveScheduledItemResult.GoogleCalendarReadOnly
                }
                // A null timeOfDay keeps the stored time, so start and duration are compared only
                // when a new time is given.
                if (timeOfDay != null && item.timeOfDay.from != timeOfDay?.from) {
                    return MoveScheduledItemResult.GoogleCalendarReadOnly
                }
                if (timeOfDay != null && item.timeOfDay.duration != timeOfDay?.duration) {
                    return MoveScheduledItemResult.GoogleCalendarReadOnly
                }
            }
            return update(item)
        }
    }

    private suspend fun update(before: ScheduledItem) : MoveScheduledItemResult {
        // Resolves the scheduling date into a concrete day, which may be null. That day drives
        // both the order lookup and the fallback date.
        val concreteDate = schedulingDate.toConcreteDateOrNull(null, null, repositories, null)
        val order = FindOrderForScheduledItem(concreteDate, timeOfDay, before.type, repositories).run()

         val after = before.updateByData(repositories.shouldEncrypt) {
            val data = this as ScheduledItemData
            // An explicit date wins. If both the explicit date and the concrete date are null, the
            // stored date becomes null.
            data.date = this@MoveScheduledItem.date ?: concreteDate
            data.schedulingDate = this@MoveScheduledItem.schedulingDate
            data.span = this@MoveScheduledItem.span ?: data.span
             data.completableState = this@MoveScheduledItem.state ?: data.completableState
             timeOfDay?.let {
                 data.timeOfDay = it
             }
             // A null order from the lookup keeps the item's previous order.
             data.order = order ?: data.order
             if (skippingDates != null) {
                 data.skippingDates = skippingDates
             }
         }

        val result = SaveScheduledItem(after, repositories, null).run()
        var uiItem = after.toUIScheduledItem(repositories, false)
        SaveOrUpdateLocalNotificationsForScheduledItem(uiItem, repositories, notificationScheduler).run()
        AutoAddMissingBlock(repositories).runForScheduledDateItem(after)
        // Pauses for 500 ms after saving and before the block-removal check runs.
        delay(500)

        // Passes the pre-move item, so the check looks at the slot the item was moved out of.
        val suggestionToRemoveBlocksIfMoveFast = CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem(before, repositories).run()

        return MoveScheduledItemResult.Success(uiItem, suggestionToRemoveBlocksIfMoveFast, result)
    }
}
