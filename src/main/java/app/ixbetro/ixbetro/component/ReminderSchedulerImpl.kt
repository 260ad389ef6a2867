/*
 * Sets and cancels exact wake-up alarms for reminders through AlarmManager, and each operation is
 * a Completable that does its work only when subscribed. Both paths build the same broadcast
 * PendingIntent to NotificationAlarmReceiver, keyed by the reminder id, so cancel matches the
 * alarm that schedule set.
 */
package app.ixbetro.ixbetro.component

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ixbetro.utils.Utils
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.utils.extensionFunction.appContext

class ReminderSchedulerImpl: ReminderScheduler {

    /**
     * The AlarmManager is looked up from the application context again on every access.
     */
    val alarmManager: AlarmManager
        get() = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun makePendingIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(appContext, NotificationAlarmReceiver::class.java)
        intent.putExtra("id", reminder.id)
        // The request code comes from the id's hash, so scheduling the same reminder again yields
        // an equal PendingIntent, and the new alarm replaces the old one with its extras updated.
        return PendingIntent.getBroadcast(appContext, reminder.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }



    override fun cancel(reminder: Reminder): Completable {
        return completableFromFunction { alarmManager.cancel(makePendingIntent(reminder)) }
    }

    override fun schedule(reminder: Reminder): Completable {
        return completableFromFunction {
            // The time is passed as epoch milliseconds, which RTC_WAKEUP expects.
            val intent = makePendingIntent(reminder)
            try {
                // On M and above the alarm also fires in Doze. Any exception is logged and then
                // rethrown, so the Completable completes with an error.
                if (Utils.isBuildMOrAbove()) alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, intent)
                else alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, intent)
            } catch (e: Exception) {
                logException(e)
                throw e
            }
            // This is reached only when setting the alarm did not throw.
            LoggerImpl.e { "ReminderSchedulerImpl schedule: scheduled reminder: ${reminder.id} with time ${reminder.reminderTime}" }
        }
    }
}
