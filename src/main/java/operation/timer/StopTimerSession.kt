/*
 * Ends a timer session through EditAndSaveAndScheduleNotificationForTimerState. An active state is
 * stopped, and an idle state is kept as it is with an empty dependency map. The resulting
 * embedding dependencies are saved by SaveTimerSessionEmbeddings under this device's id. Its
 * result is returned with newTimerState replaced by the final state.
 */
package operation.timer

import com.soywiz.klock.DateTime

import entity.support.TimerSessionFinalizedResult
import entity.support.TimerState
import entity.support.stop

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.operation.Operation

class StopTimerSession(
    val state: TimerState?,
    val notificationScheduler: NotificationScheduler,
    val notificationHelper: NotificationHelper,
    val repositories: Repositories,
    val stopAt: DateTime? = null
) : Operation {
    /**
     * Idle input still passes through SaveTimerSessionEmbeddings, just with no dependencies to
     * save.
     */
    suspend fun run(): UpdateEntityResult {
        return EditAndSaveAndScheduleNotificationForTimerState(
            state = state,
            notificationScheduler = notificationScheduler,
            notificationHelper = notificationHelper,
            repositories = repositories,
            edit = { state ->
                val (finalState, embeddingDependencies) = when(state) {
                    is TimerState.Active -> {
                        // A given stopAt ends the session at that time, while a null stopAt falls
                        // back to the no-argument stop().
                        stopAt?.let { state.stop(it) } ?: state.stop()
                    }
                    is TimerState.Idle -> TimerSessionFinalizedResult(state, mapOf())
                }
                SaveTimerSessionEmbeddings(embeddingDependencies, repositories.getDeviceIdNN(), repositories).run()
                    .copy(newTimerState = finalState)
            }
        ).run()
    }

}
