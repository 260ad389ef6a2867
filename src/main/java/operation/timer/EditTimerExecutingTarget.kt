/*
 * Points an executing timer at another scheduled item. The class passes its nullable state,
 * notification helpers and repositories to EditAndSaveAndScheduleNotificationForTimerState,
 * together with a lambda that maps a timer state to an UpdateEntityResult. It returns whatever
 * that operation's run yields.
 */
package operation.timer

import entity.support.TimerState
import entity.support.editTarget
import operation.UpdateEntityResult
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import entity.support.ScheduledItemIdentifier

class EditTimerExecutingTarget (
        val state: TimerState?,
        val session: ScheduledItemIdentifier,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult {
        // A null state is not checked here, so how it is handled is up to the wrapping operation.
        val operation = EditAndSaveAndScheduleNotificationForTimerState(state, notificationScheduler, notificationHelper, repositories) {
            // Only the Executing state has a target that editTarget can replace. Every other state
            // is given back as it is, so no change is made.
            when (it) {
                is TimerState.Active.Execute.Executing -> {
                    // Only newTimerState is given, so the result's other fields keep their default
                    // values.
                    UpdateEntityResult(
                            newTimerState = it.editTarget(session)
                    )
                }
                else -> UpdateEntityResult(
                        newTimerState = it
                )
            }
        }
        return operation.run()
    }
}
