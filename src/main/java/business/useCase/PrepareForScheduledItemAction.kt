/*
 * Prepares a scheduled item for an action by pairing it with a scheduler whose id comes from the
 * item's storing id. It reuses a stored scheduler with that id or creates and saves a new one. It
 * then points the item's instance info at that id and saves the item. Finally it announces the
 * scheduler change on the EventBus and returns the scheduler with the item's entity data and UI
 * form.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.SchedulerFactory
import entity.Scheduler
import entity.support.storingId
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.ui.toUIScheduledItem
import entity.entityData.toData
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus

internal class PrepareForScheduledItemAction(private val prepareForScheduledItem: SchedulerUseCase.PrepareForScheduledItem) {
    suspend operator fun invoke(): UseCaseResult? {
        val s = SchedulerFactory.idForScheduledDateItem(prepareForScheduledItem.identifier.storingId)
        val loadedScheduler = prepareForScheduledItem.repositories.schedulers.getItemCast<Scheduler>(s)
        // A missing item ends the use case with null before any new scheduler is created or saved.
        val item = prepareForScheduledItem.getItem(prepareForScheduledItem.identifier, prepareForScheduledItem.alsoSaveDataBeforeCreatingNew) ?: return null
        val scheduler = if (loadedScheduler != null) {
            loadedScheduler
        } else {
            prepareForScheduledItem.createAndSaveNewScheduler(s, prepareForScheduledItem.repeat, item)
        }
        val updatedItem = item.update(prepareForScheduledItem.repositories) {
            instanceInfo = SchedulerInstanceInfo.Persisted.Custom(s)
        }
        prepareForScheduledItem.repositories.scheduledItems.save(updatedItem)
        val uiItem = updatedItem.toUIScheduledItem(prepareForScheduledItem.repositories, true)
        EventBus.notifyItemChanged(scheduler)
        return SchedulerUseCase.PrepareForScheduledItem.Success(
            scheduler,
            uiItem.entity.toData(),
            uiItem
        )
    }
}
