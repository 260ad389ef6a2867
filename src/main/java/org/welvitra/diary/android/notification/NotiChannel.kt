/*
 * Each notification channel is one object that holds its id, a name resource, the channel
 * importance used on API 26+, and the builder priority used on older versions. fromId turns a
 * stored id string back into its object. newNotification registers the object's channel and then
 * builds a notification that cancels itself when tapped. The optional parts of that notification
 * are added only when they are given.
 */
package org.welvitra.diary.android.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.utils.extensionFunction.getAppContext

sealed class NotiChannel(val id: String, val nameRes: Int, val important: Int, val priority: Int) {

    companion object {
        const val CHANNEL_ID_DEFAULT = "default"
        const val CHANNEL_ID_TODOS_OF_THE_DAY = "todosOfTheDay"
        const val CHANNEL_FLASHBACK = "flashback"
        const val CHANNEL_ID_DAILY_REMINDER = "dailyReminder"
        const val CHANNEL_ID_REMINDER = "reminder"
        const val CHANNEL_ID_HABIT_TRACKER = "habitTracker"
        const val CHANNEL_WEEKLY_STATISTICS = "weeklyStatistics"
        const val CHANNEL_MONTHLY_STATISTICS = "monthlyStatistics"

        /**
         * Ids it does not know fall back to Default, so it never throws. For example,
         * "weeklyStatistics" gives WeeklyStatistics and "foo" gives Default.
         */
        fun fromId(channelId: String): NotiChannel {
            return when (channelId) {
                CHANNEL_ID_TODOS_OF_THE_DAY -> TodosOfTheDay
                CHANNEL_FLASHBACK -> Flashback
                CHANNEL_ID_REMINDER -> Reminder
                CHANNEL_ID_DAILY_REMINDER -> DailyReminder
                CHANNEL_ID_HABIT_TRACKER -> HabitTracker
                CHANNEL_WEEKLY_STATISTICS -> WeeklyStatistics
                CHANNEL_MONTHLY_STATISTICS -> MonthlyStatistics
                CHANNEL_ID_DEFAULT -> Default
                else -> Default
            }
        }
    }
    //check if not created, will create channel
    @SuppressLint("NewApi")
    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channel = NotificationChannel(id, Android.getString(nameRes), important)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            // This runs on every newNotification, so it also runs for channels that already exist;
            // the system keeps the importance the channel had before.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Actions are added in list order, and null arguments leave their parts unset. The channel is
     * registered before the builder uses its id.
     */
    fun newNotification(iconId: Int, title: String, text: String? = null, intent: PendingIntent? = null, style: NotificationCompat.Style? = null, actions: List<NotificationCompat.Action> = listOf()): Notification {
        val context = getAppContext()
        createChannel(context)
        // The compat builder takes the channel id on every API level and ignores it below API 26.
        val builder = NotificationCompat.Builder(getAppContext(), id)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setAutoCancel(true)
        text?.let { builder.setContentText(it) }
        intent?.let { builder.setContentIntent(intent) }
        style?.let { builder.setStyle(it) }
        actions.forEach {
            builder.addAction(it)
        }
        //for the "heads-up" notification. PRIORITY_DEFAULT == 0, PRIORITY_HIGH == 1
        builder.priority = priority
        // Only Reminder, HabitTracker, WeeklyStatistics and MonthlyStatistics use PRIORITY_HIGH,
        // so only their notifications get the default sound, vibration and lights.
        if (priority >= NotificationCompat.PRIORITY_HIGH) {
            builder.setDefaults(Notification.DEFAULT_ALL)
        }
        return builder.build()
    }
    /**
     * Each object pairs a channel importance with the matching priority: these four use LOW for
     * both.
     */
    object Default: NotiChannel(CHANNEL_ID_DEFAULT, R.string.notification_channel_default, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)
    object TodosOfTheDay: NotiChannel(CHANNEL_ID_TODOS_OF_THE_DAY, R.string.notification_channel_todos_of_the_day, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)
    object Flashback: NotiChannel(CHANNEL_FLASHBACK, R.string.flashback, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)
    object DailyReminder: NotiChannel(CHANNEL_ID_DAILY_REMINDER, R.string.notification_channel_daily_reminder, NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW)
    /**
     * These four use HIGH for both importance and priority, so their notifications can show as
     * heads-up.
     */
    object Reminder: NotiChannel(CHANNEL_ID_REMINDER, R.string.notification_channel_reminder, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)
    object HabitTracker: NotiChannel(CHANNEL_ID_HABIT_TRACKER, R.string.habit_tracker, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)
    object WeeklyStatistics: NotiChannel(CHANNEL_WEEKLY_STATISTICS, R.string.weekly_statistics, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)
    object MonthlyStatistics: NotiChannel(CHANNEL_MONTHLY_STATISTICS, R.string.monthly_statistics, NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)

}
