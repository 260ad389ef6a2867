/*
 * Resumes a paused timer session. Only a Paused state changes, through resume(); Executing, Break
 * and Idle states are returned unchanged. The edit runs as a lambda inside
 * EditAndSaveAndScheduleNotificationForTimerState, together with the nullable state and the
 * injected components. That helper's run returns the UpdateEntityResult.
 */
package operation.timer

import entity.support.TimerState
import entity.support.resume

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ResumeTimerSession(val state: TimerState?,
                         val notificationScheduler: NotificationScheduler,
                         val notificationHelper: NotificationHelper,
                         val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        return EditAndSaveAndScheduleNotificationForTimerState(state, notificationScheduler, notificationHelper, repositories) { state ->
            val newState = when (state) {
                is TimerState.Active.Execute -> when (state) {
                    is TimerState.Active.Execute.Executing -> state
                    is TimerState.Active.Execute.Paused -> state.resume()
                }
                is TimerState.Active.Break -> state
                is TimerState.Idle -> state
            }
            UpdateEntityResult(newTimerState = newState)
        }.run()
    }
}
