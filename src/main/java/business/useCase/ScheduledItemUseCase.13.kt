package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.ScheduledItem
import entity.support.CompletableItemState
import entity.support.ItemInfo
import entity.support.ScheduledItemIdentifier
import entity.support.toItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.EditEntityResult
import operation.UpdateEntityResult
import operation.habit.SetHabitRecordScheduledItemCompletionNodeStateOperation
import operation.habit.SetHabitRecordScheduledItemSlotStateOperation
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.SaveNewItemFromInfoOperation
import operation.scheduledItem.SetSkippingDatesOperation
import operation.scheduledItem.UpdateScheduledItemStateOperation
import operation.scheduledItem.UpdateScheduledItemStateOperationResult
import operation.task.SetTaskChildrenCompletionNodeStateOperation
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.business.useCase.notifyEntityAdded
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.RemoteAction
import value.HabitRecordSlotState

class ScheduledItemUseCase {

    //region Set Date Mark
    class SetSkippingDates(
        val identifier: ScheduledItemIdentifier,
        val dates:List<DateTimeDate>,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
    ):UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }) {
                SetSkippingDatesOperation(
                    identifier,
                    dates,
                    repositories,
                    notificationScheduler,
                    notificationHelper
                ).run()

                Success
            }

    }
    //endregion


    //region Onetime
    class UpdateScheduledItemDoneState(
        val identifier: ScheduledItemIdentifier,
        val state: CompletableItemState,
        val endDate: DateTimeDate?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val event: Event?
    ):UseCase() {
        class Success(val item: UIScheduledItem?, val event: Event?, val completionRemoteAction: RemoteAction? = null)
            :SuccessResult
        object DoneForExternalCalendar:SuccessResult
        class Error(error: Throwable) :ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow{
                val operation = UpdateScheduledItemStateOperation(
                    identifier = identifier,
                    repositories = repositories,
                    state = state,
                    endDate = endDate,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper
                )
                operation.run2().collect { result ->
                    emit(
                        when (result) {
                            is UpdateScheduledItemStateOperationResult.DoneForExternalCalendar -> DoneForExternalCalendar
                            is UpdateScheduledItemStateOperationResult.Success -> Success(result.item, event, result.completionRemoteAction)
                        }
                    )
                }
            }.catchToError { e ->
                Error(e)
            }
    }
    //endregion


    //region Slot
    class SetHabitSlotState(val identifier: ScheduledItemIdentifier,
                            val slotId: String,
                            val state: HabitRecordSlotState,
                            val repositories: Repositories,
                            val notificationScheduler: NotificationScheduler,
                            val event: Event? = null,
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ EditItem.Error(it) }) {
                val loaded = GetScheduledItemFromIdentifier(identifier, repositories).run() as? ScheduledItem.Planner.Reminder.HabitRecord
                if (loaded != null) {
                    loaded.slots.indexOfFirst { it.slotId == slotId }.let { slotIndex ->
                        // Unknown slot: nothing to update
                        if (slotIndex < 0) EditItem.Success(event)
                        else {
                            val o = SetHabitRecordScheduledItemSlotStateOperation(loaded, slotIndex, state, repositories, notificationScheduler).run() as UpdateEntityResult
                            notifyDatabaseChanged(
                                o
                                    .plus(listOf(loaded.habit.toItem(HabitModel)))
                                    .plusModel(HabitRecordModel)
                            )
                            EditItem.Success(event)
                        }
                    }
                } else null

            }


    }
    //endregion


    //region Subtask
    class SetHabitCompletionSubtaskState(
        val item: ScheduledItemIdentifier,
        val subtask: String,
        val state: HabitRecordSlotState,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable) :ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }){
                val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run()
                if (scheduledItem is ScheduledItem.Planner.Reminder.HabitRecord) {
                    SetHabitRecordScheduledItemCompletionNodeStateOperation(scheduledItem, subtask, state, repositories).run()
                } else {
                    throw Throwable("Not supported")
                }
                Success
            }
    }

    class SetSubtaskNodeOrCompletableItemSubtaskState(
        val item: ScheduledItemIdentifier,
        val subtask: String,
        val state: CompletableItemState,
        val repositories: Repositories
    ):UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable) :ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }){
                val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run()
                if (scheduledItem is ScheduledItem.Planner.Reminder.Checklist ){
                    SetTaskChildrenCompletionNodeStateOperation(scheduledItem.task, subtask, state.boolean, repositories).run()
                } else {
                    throw Throwable("Not supported")
                }
            Success
            }
    }
    //endregion

    class SaveNewItemFromInfo(
        val info: ItemInfo,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        private val openOnCreate: Boolean
    ): UseCase() {

        class Success(val item: UIScheduledItem, val openOnCreate: Boolean = false):SuccessResult
        class Error(error: Throwable) :ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }){
                val operation = SaveNewItemFromInfoOperation(info, repositories, notificationScheduler, notificationHelper)
                val res = operation.run() as EditEntityResult
                notifyEntityAdded(res)
                when(res){
                    is EditEntityResult.Task -> Success(res.task.toUIModel(repositories), openOnCreate)
                    is EditEntityResult.Schedule -> Success(res.schedule.toUIModel(repositories), openOnCreate)
                }

            }

    }

}
