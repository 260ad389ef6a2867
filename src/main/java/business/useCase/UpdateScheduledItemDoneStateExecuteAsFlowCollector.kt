/*
 * Maps each stage result of a scheduled-item state update to a use-case result and emits it to the
 * wrapped collector. On every emission where the requested state is Ended, the item's local
 * notifications are cleared first. A database-stage result becomes Success, with the item
 * converted to UI form when present, and triggers a database-change notification. An
 * external-stage result becomes DoneForExternalCalendar.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.CompletableItemState
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.flow.FlowCollector
import operation.notification.ClearLocalNotificationsOfPlannerItem
import operation.scheduledItem.UpdateScheduledItemStateOperationResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus

internal class UpdateScheduledItemDoneStateExecuteAsFlowCollector(private val state: ScheduledItemUseCase.UpdateScheduledItemDoneState, private val collector: FlowCollector<UseCaseResult>) : FlowCollector<UpdateScheduledItemStateOperationResult> {
    override suspend fun emit(it: UpdateScheduledItemStateOperationResult) {
        // This check runs on every emit, whichever stage arrives, so clearing can happen once per
        // stage.
        if (state.state is CompletableItemState.Ended) {
            val removeLocalNotificationOperation = ClearLocalNotificationsOfPlannerItem(state.identifier, state.repositories, state.notificationScheduler)
            removeLocalNotificationOperation.run()
        }
        val result = when (it) {
            is UpdateScheduledItemStateOperationResult.DatabaseStageDone -> {
                // A null result and a null item both collapse to Success(null, event, null). The
                // remote action is kept only when an item exists.
                it.result?.let { result ->
                    (result.item?.let { item ->
                        ScheduledItemUseCase.UpdateScheduledItemDoneState.Success(item.toUIScheduledItem(state.repositories, false), state.event, result.completionRemoteAction)
                    } ?: ScheduledItemUseCase.UpdateScheduledItemDoneState.Success(null, state.event, null)).apply {
                        // The database-change notification fires only when updateDatabaseResult is
                        // non-null. It runs before the notification rescheduling request and the
                        // downstream emit.
                        result.updateDatabaseResult?.let { databaseResult ->
                            notifyDatabaseChanged(databaseResult)
                        }
                    }
                } ?: ScheduledItemUseCase.UpdateScheduledItemDoneState.Success(null, state.event, null)
            }
            is UpdateScheduledItemStateOperationResult.ExternalStageDone -> {
                // External calendar results are emitted without rescheduling notifications
                collector.emit(ScheduledItemUseCase.UpdateScheduledItemDoneState.DoneForExternalCalendar)
                // This return skips the EventBus request and the final emit below.
                return
            }
        }
        // Rescheduling is requested before the result reaches the downstream collector.
        EventBus.requestScheduleNotifications()
        collector.emit(result)
    }
}
