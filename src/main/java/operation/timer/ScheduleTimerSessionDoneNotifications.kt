/*
 * Schedules the "session done" notification for an executing timer and then cancels any pending
 * break-over notification. When a remaining execution time exists, the due time is the current
 * clock plus that remainder. The data is converted through LocalNotificationFactory and then saved
 * and scheduled. The break-over removal runs whether or not a done notification was scheduled.
 */
package operation.timer

import component.factory.LocalNotificationFactory

import entity.entityData.LocalNotificationData
import entity.support.LocalNotificationIdentifier
import entity.support.TimerState
import entity.support.remainingExecutionTime

import operation.notification.DeleteAndCancelLocalNotification
import operation.notification.SaveAndScheduleLocalNotification

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

class ScheduleTimerSessionDoneNotifications(
    val state: TimerState.Active.Execute.Executing,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
) : Operation {
    suspend fun run() {
        // If remainingExecutionTime is null, no done notification is scheduled, but the break-over
        // cancellation below still runs.
        state.remainingExecutionTime?.let {
            // Whenever a remaining time exists, the designated length is asserted non-null, so a
            // null length throws.
            val executionDesignatedLength = state.executionDesignatedLength!!
            // The due time is based on the clock at call time, so 20 minutes remaining at 14:00
            // gives a notification at 14:20.
            val notification = LocalNotificationData.timerSessionDone(
                target = state.target,
                executionLength = executionDesignatedLength,
                dateTime = dateTimeNow().plus(it)
            )
                .let { LocalNotificationFactory.fromData(it, null, repositories.shouldEncrypt) }
            SaveAndScheduleLocalNotification(notification, notificationScheduler, repositories).run()
        }
        // Deletes the break-over notification by its fixed timer identifier, so no break reminder
        // stays pending while execution is underway.
        DeleteAndCancelLocalNotification(LocalNotificationIdentifier.Timer.BreakOver, notificationScheduler, repositories).run()
    }
}
