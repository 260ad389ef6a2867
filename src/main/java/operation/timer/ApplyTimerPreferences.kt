/*
 * Applies the given timer preferences to a timer state and stores the result through
 * EditAndSaveAndScheduleNotificationForTimerState, which also cancels and reschedules the timer's
 * notifications. A null state means the stored timer state is loaded and edited instead.
 */
package operation.timer

import entity.support.TimerPreferences
import entity.support.TimerState
import entity.support.applyPreferences

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ApplyTimerPreferences(
        val state: TimerState?,
        val preferences: TimerPreferences,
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
            // The lambda receives the resolved state, so applyPreferences always runs on a
            // non-null TimerState even when this operation was given null.
            UpdateEntityResult(
                    newTimerState = it.applyPreferences(preferences)
            )
        }.run()
    }
}
