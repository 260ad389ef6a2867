/*
 * Keeps a single wake-up alarm set for one minute past the coming midnight so that widgets get a
 * daily refresh broadcast. Each call builds the same broadcast PendingIntent for
 * WidgetRefreshReceiver and registers it with AlarmManager, which replaces any alarm already set
 * with that intent. The exact-and-idle alarm is tried first and the inexact one is the fallback;
 * any other failure is only logged.
 */
package app.ixbetro.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ixbetro.utils.Utils
import java.util.Calendar
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Schedules an alarm one minute after the next midnight to refresh widgets.
 */
object WidgetRefreshScheduler {
    const val ACTION_WIDGET_REFRESH = "app.ixbetro.widget.ACTION_WIDGET_REFRESH"

    fun schedule(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WidgetRefreshReceiver::class.java).apply {
            action = ACTION_WIDGET_REFRESH
        }
        // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on every call, so a
        // new schedule overrides the old one instead of stacking alarms.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Next midnight + 1 minute
        val calendar = Calendar.getInstance().apply {
            // The day moves forward before the time is set, so 22:30 becomes 00:01 of the next
            // day, and a call at 00:00:30 also lands on the next day's 00:01.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        try {
            if (Utils.isBuildMOrAbove()) {
                try {
                    // setExactAndAllowWhileIdle lets the alarm fire even while the device is
                    // idling in Doze.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                } catch (securityException: SecurityException) {
                    // Exact alarms may not be permitted; fall back to an inexact alarm.
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                }
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
            loge { "WidgetRefreshScheduler scheduled for ${calendar.time}" }
        } catch (e: Exception) {
            // Scheduling errors are logged and never thrown, so callers such as a broadcast
            // receiver carry on.
            logException(e)
        }
    }
}
