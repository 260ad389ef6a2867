/*
 * Pauses a timer session. Only an Executing state changes, paused at pauseAt when one is given;
 * Paused, Break and Idle states pass through as they are. The edit is a lambda given to
 * EditAndSaveAndScheduleNotificationForTimerState, along with the nullable incoming state and the
 * injected scheduler, helper and repositories. That helper's run supplies the returned
 * UpdateEntityResult.
 */
package operation.timer

import com.soywiz.klock.DateTime

import entity.support.TimerState
import entity.support.pause

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class PauseTimerSession(val state: TimerState?,
                        val notificationScheduler: NotificationScheduler,
                        val notificationHelper: NotificationHelper,
                        val repositories: Repositories,
                        val pauseAt: DateTime? = null
): Operation {
    suspend fun run(): UpdateEntityResult {
        return EditAndSaveAndScheduleNotificationForTimerState(state, notificationScheduler, notificationHelper, repositories) { state ->
            val newState = when (state) {
                is TimerState.Active.Execute -> when (state) {
                    // Falls back to pausing now when pausing at the given time yields nothing
                    is TimerState.Active.Execute.Executing -> pauseAt?.let { state.pause(it) } ?: state.pause()
                    is TimerState.Active.Execute.Paused -> state
                }
                is TimerState.Active.Break -> state
                is TimerState.Idle -> state
            }
            // Every branch, including the unchanged ones, yields a result that carries a timer
            // state.
            UpdateEntityResult(newTimerState = newState)
        }.run()
    }

}
