/*
 * Defines a fixed set of notification channels, each with an id, a name resource, an importance
 * level and a priority. It builds notifications that belong to a channel. Every call to
 * newNotification first registers that channel with the system on Android O and later. It then
 * fills a NotificationCompat builder bound to the channel id with the caller's content and the
 * channel's priority. fromId maps stored channel id strings back to these channel objects.
 */
package app.ixbetro.ixbetro.component

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.ixbetro.ixbetro.R
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * important is passed to NotificationChannel on Android O and later. priority goes to the builder,
 * which older Android versions use in place of channel importance.
 */
sealed class NotiChannel(val id: String, @StringRes val nameRes: Int, val important: Int, val priority: Int) {

    object Default: NotiChannel(CHANNEL_ID_DEFAULT, R.string.default_value, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)

    object Reminder: NotiChannel(CHANNEL_ID_REMINDER, R.string.notification_channel_reminder,
        NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)

    object TodosOfTheDay: NotiChannel(CHANNEL_ID_TODOS_OF_THE_DAY,
        R.string.notification_channel_todos_of_the_day, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)

    object WeeklyStatistics: NotiChannel(CHANNEL_WEEKLY_STATISTICS,
        R.string.weekly_statistics, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)

    object MonthlyStatistics: NotiChannel(CHANNEL_MONTHLY_STATISTICS,
        R.string.monthly_statistics, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)

    object Flashback: NotiChannel(CHANNEL_FLASHBACK,
        R.string.flashback, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)

    object DailyReminder: NotiChannel(CHANNEL_ID_DAILY_REMINDER,
        R.string.notification_channel_daily_reminder, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)

    object HabitTracker: NotiChannel(CHANNEL_ID_HABIT_TRACKER,
        R.string.habit, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)

    companion object {
        const val CHANNEL_ID_DEFAULT: String = "default"
        const val CHANNEL_ID_REMINDER: String = "reminder"
        const val CHANNEL_ID_TODOS_OF_THE_DAY: String = "todosOfTheDay"
        const val CHANNEL_WEEKLY_STATISTICS: String = "weeklyStatistics"
        const val CHANNEL_MONTHLY_STATISTICS: String = "monthlyStatistics"
        const val CHANNEL_FLASHBACK: String = "flashback"
        const val CHANNEL_ID_DAILY_REMINDER: String = "dailyReminder"
        const val CHANNEL_ID_HABIT_TRACKER: String = "habitTracker"

        /**
         * Any id not listed here falls back to Default. That includes "default" itself and any
         * unknown or misspelled id.
         */
        fun fromId(channelId: String): NotiChannel =
            when (channelId) {
                CHANNEL_ID_REMINDER -> Reminder
                CHANNEL_ID_TODOS_OF_THE_DAY -> TodosOfTheDay
                CHANNEL_WEEKLY_STATISTICS -> WeeklyStatistics
                CHANNEL_MONTHLY_STATISTICS -> MonthlyStatistics
                CHANNEL_FLASHBACK -> Flashback
                CHANNEL_ID_HABIT_TRACKER -> HabitTracker
                CHANNEL_ID_DAILY_REMINDER -> DailyReminder
                else -> Default
            }
    }


    /**
     * This runs on every notification rather than once. Creating a channel with an existing id
     * updates it, and the platform keeps the importance that was set when the channel was first
     * created, so changing important here does not affect channels already on a device.
     */
    private fun createChannelIfHavent(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // The user-visible channel name comes from nameRes through EnvironmentImpl, not from
            // the passed context.
            val channel = NotificationChannel(id, EnvironmentImpl.getString(nameRes), important)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * This always builds with appContext, so the result does not depend on any activity context.
     * Null text, intent and style, and an empty actions list, simply leave those parts of the
     * notification unset.
     */
    fun newNotification(@DrawableRes iconId: Int, title: String, text: String?, intent: PendingIntent? = null, style: NotificationCompat.Style? = null, actions: List<NotificationCompat.Action> = listOf()): Notification {
        createChannelIfHavent(appContext)
        return appContext.notification(this) {
            it.apply {
                setSmallIcon(iconId)
                setContentTitle(title)
                text?.let {
                    setContentText(text)
                }
                // Auto-cancel removes the notification once the user taps it.
                setAutoCancel(true)
                intent?.let {
                    setContentIntent(it)
                }
                style?.let { setStyle(it) }
                actions.forEach {
                    addAction(it)
                }
                // Reminder, WeeklyStatistics, MonthlyStatistics and HabitTracker use
                // PRIORITY_HIGH. They pass this check and get the default sound, vibration and
                // lights. The LOW channels stay silent.
                priority = this@NotiChannel.priority
                if (this@NotiChannel.priority >= NotificationCompat.PRIORITY_HIGH) {
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                }
            }
        }
    }

    /**
     * The builder is created with the channel's id and changed in place by func before build(), so
     * every setter in newNotification has to run inside func.
     */
    private fun Context.notification(
        channel: NotiChannel,
        func: (NotificationCompat.Builder) -> Unit
    ) =
        NotificationCompat.Builder(this, channel.id).also(func).build()
}
