/*
 * Relays sync progress states into a use case result flow and fires event bus notifications for
 * three syncing milestones before passing each state on. Every SyncState is logged and matched
 * against those milestones, which trigger database-change or batch-update events. It is then
 * wrapped as SyncStateUpdated and emitted to the wrapped collector, so event listeners hear of a
 * change before downstream collectors receive the state.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult
import component.sync.SyncState
import kotlinx.coroutines.flow.FlowCollector
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.RemoveAdsChallengeUpdated
import org.welvitra.diary.core.extensionFunction.loge

internal class SyncAndScheduleRemindersStateCollector<T>(
    val flow: FlowCollector<UseCaseResult>

) : FlowCollector<SyncState> {

    override suspend fun emit(value: SyncState) {
        loge { "SyncAndScheduleReminders execute: SyncStateUpdated: $value" }
        when (value) {
            is SyncState.Syncing.ExternalCalendarDone -> {
                EventBus.notifyDatabaseChangedRefreshOnly(
                    SchedulerModel,
                    ScheduledItemModel,
                    TaskModel
                )
            }
            is SyncState.Syncing.UpdateScheduleDone -> {
                // When the day structure was touched, the full database-changed notification
                // fires; otherwise only the refresh-only variant fires, for the same three models.
                if (value.dayStructureTouched) {
                    EventBus.notifyDatabaseChanged(
                        SchedulerModel,
                        ScheduledItemModel,
                        TaskModel
                    )
                } else {
                    EventBus.notifyDatabaseChangedRefreshOnly(
                        SchedulerModel,
                        ScheduledItemModel,
                        TaskModel
                    )
                }
            }
            is SyncState.Syncing.TextDataDone -> {
                EventBus.notifyLocalDatabaseBatchUpdated()
                EventBus.fire(RemoveAdsChallengeUpdated)
            }
            else -> {
            }
        }
        // Every state, unmatched ones included, is forwarded. An exception from the downstream
        // emit propagates out of this collector.
        flow.emit(SyncUseCase.SyncAndScheduleReminders.SyncStateUpdated(value))
    }
}
