/*
 * Moves a timer state's starting time to the given DateTime with editStartingTime. It then saves
 * the state and replaces the timer's notifications through the shared edit, save and schedule
 * operation. A null state means the stored timer state is used.
 */
package operation.timer

import com.soywiz.klock.DateTime

import entity.support.TimerState
import entity.support.editStartingTime

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ChangeTimerStartingTime(
        val state: TimerState?,
        val time: DateTime,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
): Operation {

    suspend fun run(): UpdateEntityResult {
        return EditAndSaveAndScheduleNotificationForTimerState(
                state,
                notificationScheduler,
                notificationHelper,
                repositories,
        ) {
            // The notification scheduled afterwards depends on the edited state, so changing the
            // start time also shifts any session-done or break-over time.
            UpdateEntityResult(
                    newTimerState = it.editStartingTime(time)
            )
        }.run()
    }
}
