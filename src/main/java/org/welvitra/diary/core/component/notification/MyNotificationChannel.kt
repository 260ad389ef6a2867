/*
 * Fixed set of notification channels, each a singleton that pairs a string identifier with a LOW
 * or HIGH priority. The sealed hierarchy lets a when over channels stay exhaustive with no else
 * branch.
 */
package org.welvitra.diary.core.component.notification

sealed class MyNotificationChannel(
    val identifier: String,
    val priority: NotificationChannelPriority
) {
    object TasksOfTheDay : MyNotificationChannel("TodosOfTheDay", NotificationChannelPriority.LOW)
    object DailyReminder : MyNotificationChannel("DailyReminder", NotificationChannelPriority.LOW)
    object Default : MyNotificationChannel("Default", NotificationChannelPriority.HIGH)
    object Reminder : MyNotificationChannel("Reminder ", NotificationChannelPriority.HIGH)
    object Timer : MyNotificationChannel("Timer", NotificationChannelPriority.HIGH)
    object Flashback : MyNotificationChannel("Flashback", NotificationChannelPriority.LOW)

    object HabitTracker : MyNotificationChannel("HabitTracker", NotificationChannelPriority.HIGH)

    object WeeklyStatistics : MyNotificationChannel("WeeklyStatistics", NotificationChannelPriority.HIGH)
    object MonthlyStatistics : MyNotificationChannel("MonthlyStatistics", NotificationChannelPriority.HIGH)
}
