/*
 * Runs the shared edit path for timer states. It resolves the state, applies the caller's edit
 * lambda, saves the new state, cancels every local notification under the timer target tag, and
 * schedules a fresh notification when the new state is executing or on a break. Every operation in
 * this package routes its edits through here.
 */
package operation.timer

import entity.support.LocalNotificationIdentifier
import entity.support.TimerState

import operation.UpdateEntityResult
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class EditAndSaveAndScheduleNotificationForTimerState(
        val state: TimerState?,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories,
        val edit: suspend (s: TimerState) -> UpdateEntityResult
) : Operation {

    suspend fun run(): UpdateEntityResult {
        // without a given state, the stored timer state is edited
        val s = state ?: GetTimerState(repositories).run()
        val result = edit(s)
        // The edit lambda must set newTimerState. If it is null this throws before anything is
        // saved or cancelled.
        val newTimerState = result.newTimerState!!
        SaveTimerState(newTimerState, repositories).run()
        // Removing all timer-tagged notifications before scheduling means notifications from the
        // previous state never remain. For paused and idle states, no timer notification is left
        // at all.
        DeleteAndCancelLocalNotificationsOfTarget(
                targetTag = LocalNotificationIdentifier.targetTagTimer(),
                repositories = repositories,
                notificationScheduler = notificationScheduler
        ).run()
        when (newTimerState) {
            is TimerState.Active.Execute.Executing -> {
                ScheduleTimerSessionDoneNotifications(newTimerState, notificationScheduler, repositories)
                        .run()
            }
            is TimerState.Active.Execute.Paused -> {
            }
            is TimerState.Active.Break -> {
                ScheduleTimerBreakTimeOverNotification(newTimerState, notificationScheduler, repositories)
                        .run()
            }
            is TimerState.Idle -> {
            }
            else -> throw IllegalStateException()
        }
        // The caller gets the lambda's result as returned, not a re-read of the saved state.
        return result
    }
}
