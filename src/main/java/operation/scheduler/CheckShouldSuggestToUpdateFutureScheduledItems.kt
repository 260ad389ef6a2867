/*
 * Decides whether edits to one scheduled item should be offered as a change to the scheduler that
 * produced it. run looks up the scheduler from the item's instance info and continues only for a
 * repeating scheduler in the active single-timeframe state. getApplySuggestion then compares the
 * saved entity with the scheduler's item info.
 */
package operation.scheduler

import entity.ScheduledItem
import entity.Scheduler
import entity.type
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.ApplyChangesToSchedulerSuggestion
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo
import value.checkIfModified
import value.nonExternalItemType

class CheckShouldSuggestToUpdateFutureScheduledItems(val item: UIScheduledItem, val repositories: Repositories): Operation {
    suspend fun run(): ApplyChangesToSchedulerSuggestion? {
        val schedulers = repositories.schedulers
        // If getItem yields no scheduler, no suggestion is made.
        val scheduler = schedulers.getItem(item.instanceInfo?.scheduler) ?: return null
        // Schedulers that do not repeat, or are in any other state, never get a suggestion.
        if (scheduler.state !is AutoSchedulingState.SingleTimeframe.Active || scheduler.repeat == null) return null
        return getApplySuggestion(scheduler, item.entity)
    }

    private fun getApplySuggestion(scheduler: Scheduler, savedItem: ScheduledItem): ApplyChangesToSchedulerSuggestion? {
        //check if item of recurring changed type or attr
        if (savedItem.type == scheduler.itemInfo.nonExternalItemType && savedItem.checkIfModified(scheduler.itemInfo)) {
            // The suggestion pairs the scheduler id with item info rebuilt from the saved item's
            // current values.
            return ApplyChangesToSchedulerSuggestion(
                    scheduler.id,
                    ScheduledItemInfo.fromScheduledDateItem(savedItem)
            )
        }
        return null
    }
}
