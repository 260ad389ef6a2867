/*
 * Schedules a local notification for the moment a timer break ends, but only when the break has a
 * designated length. The break state's target, length and computed end time go into the
 * notification data, LocalNotificationFactory turns that data into a notification using
 * repositories.shouldEncrypt, and SaveAndScheduleLocalNotification saves and schedules it.
 */
package operation.timer

import component.factory.LocalNotificationFactory

import entity.entityData.LocalNotificationData
import entity.support.TimerState

import operation.notification.SaveAndScheduleLocalNotification

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ScheduleTimerBreakTimeOverNotification(
    val state: TimerState.Active.Break,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
): Operation {
    suspend fun run() {
        val breakDesignatedLength = state.breakDesignatedLength
        // A null length gives no end time, so run returns without saving or scheduling anything.
        if (breakDesignatedLength != null) {
            // The end time is the start plus the length, so a break started at 10:00 with a
            // 5-minute length is due at 10:05.
            val breakOverTime = state.breakStartTime + breakDesignatedLength
            // state.target is asserted non-null, so a break state without a target throws here
            // before anything is scheduled.
            val notification = LocalNotificationFactory.fromData(
                LocalNotificationData.timerBreakOver(
                    target = state.target!!,
                    breakLength = breakDesignatedLength,
                    dateTime = breakOverTime
                ),
                null,
                repositories.shouldEncrypt
            )
            SaveAndScheduleLocalNotification(notification, notificationScheduler, repositories).run()
        }
    }
}
