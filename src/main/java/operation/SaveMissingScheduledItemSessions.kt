/*
 * Saves anticipated scheduler items for the given dates that have no persisted item yet, and
 * returns the items it saved. run first loads the persisted item dates for the span from the
 * earliest to the latest input date. For each date not covered, it builds anticipated data through
 * the scheduler and passes it to saveMissingAnticipated. That method picks a last-changed
 * timestamp, builds the item through the factory, and saves it only when no item with the same id
 * is already stored. A date that is already covered, has no anticipated data, or matches a stored
 * id yields no entry in the result.
 */
package operation

import component.factory.ScheduledItemFactory

import entity.ScheduledItem
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulerInstanceInfo

import operation.scheduler.getAnticipatedItemData
import operation.scheduler.getPersistedScheduledDateItemDatesOfRange
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

class SaveMissingScheduledItemSessions(val itemDates: List<AnticipatingItemDate>, val scheduler: Scheduler, val repositories: Repositories): Operation {

    suspend fun run(): List<ScheduledItem> {
        // One range query from the earliest to the latest date replaces a query per date; an empty
        // input skips the lookup, since min and max would have nothing to compare.
        val scheduledDates = if (itemDates.isNotEmpty()) {
            val schedulerId = scheduler.id
            val startDate = itemDates.map { it.date }.min()!!
            val lastDate = itemDates.map { it.date }.max()!!
            repositories.getPersistedScheduledDateItemDatesOfRange(schedulerId, DateRange(startDate, lastDate)).toSet()
        } else setOf()

        return itemDates.mapNotNull { anticipatingItemDate ->
            val date = anticipatingItemDate.date
            if (scheduledDates.contains(date)) null
            else {
                //create unpersisted item for that date
                val itemData = scheduler.getAnticipatedItemData(anticipatingItemDate, repositories) ?: return@mapNotNull null
                saveMissingAnticipated(itemData)
            }
        }
    }

    private suspend fun saveMissingAnticipated(anticipatedItemData: ScheduledItemData): ScheduledItem? {
        val now = dateTimeNow()
        // Anticipated and automatically persisted instances date the change at midnight of their
        // scheduled date, and other instance kinds use now. A midnight later than now, such as for
        // an item dated tomorrow, fails takeIf and falls back to now, so the timestamp is never in
        // the future.
        val dateLastChanged = when(anticipatedItemData.instanceInfo!!) {
            is SchedulerInstanceInfo.Anticipated -> (anticipatedItemData.instanceInfo as SchedulerInstanceInfo.Anticipated).date.dateMidNight
            is SchedulerInstanceInfo.Persisted.Auto -> (anticipatedItemData.instanceInfo as SchedulerInstanceInfo.Persisted.Auto).date.dateMidNight
            else -> now
        }.takeIf { it <= now }

        val anticipatedItem = ScheduledItemFactory.fromDataWithDateLastChanged(anticipatedItemData, null, repositories.shouldEncrypt, dateLastChanged ?: now)

        //avoid duplicate if the item is already persisted
        return if (repositories.scheduledItems.getItem(anticipatedItem.id) != null) null
        else {
            // The item is returned only after this save call completes.
            SaveScheduledItem(anticipatedItem, repositories).run()
            anticipatedItem
        }
    }

}
