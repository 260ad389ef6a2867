package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.factory.ScheduledItemFactory
import entity.ScheduledItem
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.getType
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.planning.AutoAddMissingBlock
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.UpdateScheduledItemStateOperation
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

class ScheduledItemUseCase {

    // Copies a scheduled item to a new date and optionally completes the original one.
    class DuplicateScheduledItem(
            val from: ScheduledItemIdentifier,
            val schedulingDate: SchedulingDate,
            val timeOfDay: TimeOfDay?,
            val repositories: Repositories,
            val endDate: DateTimeDate?,
            val removeCompletedSubtasks: Boolean,
            val notificationScheduler: NotificationScheduler,
            val notificationHelper: NotificationHelper,
            val event: Event?
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // If the identifier resolves to no item, the flow completes without emitting any
            // result.
            val scheduledItem = GetScheduledItemFromIdentifier(this@DuplicateScheduledItem.from, repositories).run() ?: return@flow
            // The concrete date can be null, and a null date is still passed on to ordering, the
            // new data and the Success result.
            val date = this@DuplicateScheduledItem.schedulingDate.toConcreteDateOrNull(null, null, repositories, null)
            // With no explicit time of day, the original item's time of day is used, both here and
            // for the new data.
            val order = FindOrderForScheduledItem(date, this@DuplicateScheduledItem.timeOfDay ?: scheduledItem.timeOfDay, scheduledItem.getType(), repositories).run()
            // The id is made before the note is copied so the copied note can be tied to the new
            // item rather than the original.
            val newId = IdGenerator.newId()
            val uiScheduledItem = scheduledItem.toUIScheduledItem(repositories, true)
            // Only calendar sessions carry a note, which is copied for the new item
            val content: RichContent? =
                    (scheduledItem as? ScheduledItem.Planner.CalendarSession)?.note?.let {
                        it.duplicateForNewEntity(newId.toItem(ScheduledItemModel), repositories)
                    }
            val newScheduledItem = ScheduledItemFactory.fromData(ScheduledItemData.duplicate(uiScheduledItem, this@DuplicateScheduledItem.span, content, this@DuplicateScheduledItem.schedulingDate, date, this@DuplicateScheduledItem.timeOfDay ?: scheduledItem.timeOfDay, removeCompletedSubtasks, order), newId, repositories.shouldEncrypt)
            // The copy is saved before the original is touched, so a failure while completing the
            // original leaves the copy in place.
            notifyDatabaseChanged(SaveScheduledItem(newScheduledItem, repositories).run())
            if (this@DuplicateScheduledItem.alsoMarkOriginalItemAsDone) {
                val result = UpdateScheduledItemStateOperation(this@DuplicateScheduledItem.from, CompletableItemState.Ended.Completed, this@DuplicateScheduledItem.endDate, repositories = repositories, notificationScheduler = notificationScheduler, notificationHelper = notificationHelper).run()
                // A null result or a null database result sends no change notification.
                result?.updateDatabaseResult?.let { notifyDatabaseChanged(it) }
            }
            // This runs on the saved copy, never on the original.
            AutoAddMissingBlock(repositories).runForScheduledDateItem(newScheduledItem)
            val uiNewScheduledItem = newScheduledItem.toUIScheduledItem(repositories, false)
            emit(Success(uiNewScheduledItem, date, event))
        }.catchToError { Error(it) }

        /**
         * validDate carries the resolved date, which may be null.
         */
        class Success(val session: UIScheduledItem, val validDate: DateTimeDate?, val event: Event?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

}
