/*
 * Points one scheduled item at a found date scheduler. It logs the match, copies the item with the
 * scheduler id set inside its scheduling info, and saves the copy through the scheduled date item
 * repository.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import data.storingEntity.ScheduledDateItemStoringData
import entity.DateScheduler
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.extensionFunction.loge

internal class UpdateSchedulerForItem(
    private val item: ScheduledDateItemStoringData,
    private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask
) : (DateScheduler) -> Completable {
    override fun invoke(dateScheduler: DateScheduler): Completable {
        loge(SchedulerLogMessage(item, dateScheduler))
        // Only items without session info are handled; otherwise require throws
        // IllegalArgumentException and nothing is saved.
        require(item.sessionInfo == null)
        // The when covers the three scheduling info variants. Each copy keeps its other fields but
        // takes the found scheduler's id.
        val newScheduleInfo =  when (val info = item.scheduleInfo) {
            is ScheduledItemSchedulingInfo.Persisted.Auto -> info.copy(scheduler = dateScheduler.id)
            is ScheduledItemSchedulingInfo.Persisted.Custom -> info.copy(scheduler = dateScheduler.id)
            is ScheduledItemSchedulingInfo.Anticipated -> info.copy(scheduler = dateScheduler.id)
        }
        val newScheduledItem = item.copy(scheduleInfo = newScheduleInfo)
        return task.repositories.scheduledDateItems.saveStoringData(newScheduledItem)
    }
}
