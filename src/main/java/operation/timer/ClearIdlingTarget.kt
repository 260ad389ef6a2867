/*
 * Clears the target of the stored timer state when it is idle. Active states are returned
 * unchanged, but they are still saved and their notifications are cancelled and rescheduled like
 * any other edit.
 */
package operation.timer

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import entity.support.TimerState

class ClearIdlingTarget(
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult {
        // Passing null makes the shared operation load the stored timer state instead of taking
        // one from the caller.
        return EditAndSaveAndScheduleNotificationForTimerState(
                null,
                notificationScheduler,
                notificationHelper,
                repositories,
        ) {
            // Only Idle has its target set to null. An active timer keeps its target because its
            // running or break notifications depend on it.
            val newState = when (it) {
                is TimerState.Active -> it
                is TimerState.Idle -> it.copy(target = null)
            }
            UpdateEntityResult(
                   newTimerState = newState
            )
        }.run()
    }
}
