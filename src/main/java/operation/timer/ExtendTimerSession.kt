/*
 * Lengthens a timer by span through the same edit-and-save wrapper. The lambda returns the new
 * state in an UpdateEntityResult.
 */
package operation.timer

import com.soywiz.klock.TimeSpan
import entity.support.TimerState
import entity.support.extendTime
import operation.UpdateEntityResult
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ExtendTimerSession(
        val state: TimerState?,
        val span: TimeSpan,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
) : Operation {
    suspend fun run() = EditAndSaveAndScheduleNotificationForTimerState(state, notificationScheduler, notificationHelper, repositories) {
        UpdateEntityResult(
                newTimerState = when (it) {
                    is TimerState.Active -> it.extendTime(span)
                    is TimerState.Idle -> it
                }
        )

    }.run()
}
