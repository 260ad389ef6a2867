/*
 * Ends the current timer session and hands on the sessions it produced. Inside the wrapper's
 * lambda, an Active state is finished at breakAt when that is set, and otherwise without it. The
 * resulting map goes to SaveTimerSessionEmbeddings with getDeviceIdNN(repositories).
 */
package operation.timer

import com.soywiz.klock.DateTime
import entity.support.TimerSessionFinalizedResult
import entity.support.TimerState
import entity.support.finishSession
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.operation.Operation
import operation.UpdateEntityResult

class FinishTimerSession(
        val state: TimerState?,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories,
        val breakAt: DateTime? = null
) : Operation {
    suspend fun run() = EditAndSaveAndScheduleNotificationForTimerState(state, notificationScheduler, notificationHelper, repositories) {
        val (updatedState, sessions) = when (it) {
            is TimerState.Active -> breakAt?.let { breakAt -> it.finishSession(breakAt) } ?: it.finishSession()
            is TimerState.Idle -> TimerSessionFinalizedResult(it, mapOf())
        }
        val result = SaveTimerSessionEmbeddings(sessions, getDeviceIdNN(repositories), repositories).run()
        // copy keeps the other fields of the save result and puts in only the finished timer
        // state.
        result.copy(newTimerState = updatedState)
    }.run()
}
