/*
 * Schedules and cancels exact wake-up alarms for reminders through the system AlarmManager, with
 * each operation wrapped in a Completable so it runs only on subscription. Both operations build
 * their PendingIntent through one helper keyed by the reminder id's hash code, so cancel targets
 * the alarm that schedule set. When the alarm fires, the broadcast goes to
 * NotificationAlarmReceiver with the reminder id as an extra.
 */
package org.welvitra.diary.business.remindersControlCenter

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import org.welvitra.diary.android.LoggerImpl
import app.ixbetro.component.NotificationAlarmReceiver
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.appContext

class ReminderSchedulerImpl : ReminderScheduler {

    private fun getAlarmManager(): AlarmManager {
        return appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    override fun schedule(reminder: Reminder): Completable {
        return Completable.fromAction {
            val intent = createPendingIntent(reminder)
            val alarmManager = getAlarmManager()
            // On M or newer the idle-allowing variant is used so the alarm can still fire while
            // the device is in Doze.
            if (Utils.isBuildMOrEqual()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, intent)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, intent)
            }
            LoggerImpl.e {"ReminderSchedulerImpl schedule: scheduled reminder: ${reminder.id} with time ${reminder.reminderTime.formatTimeStamp()}" }

        }
    }

    override fun cancel(reminder: Reminder): Completable {
        return Completable.fromAction {
            // This works because the rebuilt PendingIntent has the same receiver and request code
            // as the scheduled one.
            getAlarmManager().cancel(createPendingIntent(reminder))

        }
    }

    private fun createPendingIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(appContext, NotificationAlarmReceiver::class.java)
        intent.putExtra("id", reminder.id)
        // FLAG_UPDATE_CURRENT makes rescheduling the same reminder reuse the existing
        // PendingIntent and refresh its extras.
        return PendingIntent.getBroadcast(appContext, reminder.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
