/*
 * Switches a timer state's target to the given scheduled session by handing the state,
 * notification scheduler, notification helper and repositories to
 * EditAndSaveAndScheduleNotificationForTimerState together with an edit lambda. Any saving or
 * notification scheduling happens inside that delegate, not here.
 */
package operation.timer

import entity.support.ScheduledItemIdentifier
import entity.support.TimerState
import entity.support.switchTarget

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SwitchTimerTarget(
        val state: TimerState?,
        val session: ScheduledItemIdentifier,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        // The lambda only builds the UpdateEntityResult with the switched state; what happens when
        // state is null is up to the delegate.
        return EditAndSaveAndScheduleNotificationForTimerState(
                state,
                notificationScheduler,
                notificationHelper, repositories
        ) { stateToEdit ->
            UpdateEntityResult(
                    newTimerState = stateToEdit.switchTarget(session)
            )
        }.run()
    }
}
