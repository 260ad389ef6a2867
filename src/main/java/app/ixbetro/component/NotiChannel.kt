/*
 * Defines each notification channel as a singleton holding its id, name resource, channel
 * importance and builder priority, and builds notifications for it. A caller picks a channel,
 * often through fromId, then calls newNotification or newTimerNotification. Each of those first
 * registers the channel on Android O and later, then fills a NotificationCompat.Builder with the
 * channel id and priority. The objects hold no mutable state, so registration repeats on every
 * build.
 */
package app.ixbetro.component

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import org.welvitra.diary.utils.extensionFunction.appContext
import org.torsavan.diary.R

/**
 * important becomes the NotificationChannel importance, while priority goes to the builder and
 * decides whether setDefaults is applied.
 */
sealed class NotiChannel(val id: String, val nameRes: Int, val important: Int, val priority: Int) {

  companion object {
    /**
     * These strings are the ids registered with the system, so changing one creates a separate
     * channel instead of renaming the existing one.
     */
    const val CHANNEL_ID_DEFAULT = "default"
    const val CHANNEL_ID_ON_GOING_TIMER = "ongoing_timer_v2"
    const val CHANNEL_FLASHBACK = "flashback"
    const val CHANNEL_ID_TODOS_OF_THE_DAY = "todosOfTheDay"
    const val CHANNEL_ID_HABIT_TRACKER = "habitTracker"
    const val CHANNEL_ID_DAILY_REMINDER = "dailyReminder"
    const val CHANNEL_ID_REMINDER = "reminder"
    const val CHANNEL_WEEKLY_STATISTICS = "weeklyStatistics"
    const val CHANNEL_MONTHLY_STATISTICS = "monthlyStatistics"

    /**
     * Any id not listed falls back to Default rather than throwing, so fromId("foo") returns
     * Default.
     */
    fun fromId(channelId: String): NotiChannel = when (channelId) {
      CHANNEL_ID_DEFAULT -> Default
      CHANNEL_ID_ON_GOING_TIMER -> OnGoingTimer
      CHANNEL_FLASHBACK -> Flashback
      CHANNEL_ID_TODOS_OF_THE_DAY -> TodosOfTheDay
      CHANNEL_ID_HABIT_TRACKER -> HabitTracker
      CHANNEL_ID_DAILY_REMINDER -> DailyReminder
      CHANNEL_ID_REMINDER -> Reminder
      CHANNEL_WEEKLY_STATISTICS -> WeeklyStatistics
      CHANNEL_MONTHLY_STATISTICS -> MonthlyStatistics
      else -> Default
    }
  }

  object OnGoingTimer : NotiChannel(
    CHANNEL_ID_ON_GOING_TIMER,
    R.string.notification_channel_ongoing_timer,
    NotificationManager.IMPORTANCE_HIGH,
    NotificationCompat.PRIORITY_HIGH
  )

  object Flashback : NotiChannel(
    CHANNEL_FLASHBACK,
    R.string.flashback,
    NotificationManager.IMPORTANCE_LOW,
    NotificationCompat.PRIORITY_LOW
  )

  object TodosOfTheDay : NotiChannel(
    CHANNEL_ID_TODOS_OF_THE_DAY,
    R.string.notification_channel_todos_of_the_day,
    NotificationManager.IMPORTANCE_LOW,
    NotificationCompat.PRIORITY_LOW
  )

  object HabitTracker : NotiChannel(
    CHANNEL_ID_HABIT_TRACKER,
    R.string.habit,
    NotificationManager.IMPORTANCE_HIGH,
    NotificationCompat.PRIORITY_HIGH
  )

  object Reminder : NotiChannel(
    CHANNEL_ID_REMINDER,
    R.string.notification_channel_reminder,
    NotificationManager.IMPORTANCE_HIGH,
    NotificationCompat.PRIORITY_HIGH
  )

  object DailyReminder : NotiChannel(CHANNEL_ID_DAILY_REMINDER,
    R.string.notification_channel_daily_reminder,
    NotificationManager.IMPORTANCE_LOW,
    NotificationCompat.PRIORITY_LOW)

  object Default : NotiChannel(CHANNEL_ID_DEFAULT,
    R.string.default_value,
    NotificationManager.IMPORTANCE_LOW,
    NotificationCompat.PRIORITY_LOW)

  object WeeklyStatistics : NotiChannel(CHANNEL_WEEKLY_STATISTICS,
    R.string.weekly_statistics,
    NotificationManager.IMPORTANCE_HIGH,
    NotificationCompat.PRIORITY_HIGH)

  object MonthlyStatistics : NotiChannel(CHANNEL_MONTHLY_STATISTICS,
    R.string.monthly_statistics,
    NotificationManager.IMPORTANCE_HIGH,
    NotificationCompat.PRIORITY_HIGH)

  /**
   * Below API 26 this does nothing, because channels only exist from Android O. The channel's
   * display name is resolved through EnvironmentImpl from nameRes.
   */
  private fun createChannelIfHavent(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      val notificationManager = context.getSystemService(NotificationManager::class.java)
      val channel = NotificationChannel(id, EnvironmentImpl.getString(nameRes), important)

      // Only the OnGoingTimer channel is registered with sound, vibration, lights and badge turned
      // off; the others keep the system behavior for their importance.
      if (this is OnGoingTimer) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.setShowBadge(false)
      }

      // Register the channel with the system; you can't change the importance
      // or other notification behaviors after this
      notificationManager!!.createNotificationChannel(channel)
    }
  }

  /**
   * Uses the application context from appContext, so callers need no context of their own. text,
   * intent and style are set only when non-null, and actions are added in list order.
   */
  fun newNotification(iconId: Int,
                      title: String,
                      text: String?,
                      intent: PendingIntent? = null,
                      style: NotificationCompat.Style? = null,
                      actions: List<NotificationCompat.Action> = listOf()): Notification {

    appContext.let {
      createChannelIfHavent(it)
      val builder = NotificationCompat.Builder(it, id).apply {
        setSmallIcon(iconId)
        setContentTitle(title)
        if (text != null) setContentText(text)
        setAutoCancel(true)
        intent?.let {
          setContentIntent(it)
        }
        style?.let {
          setStyle(it)
        }
        actions.forEach {
          addAction(it)
        }
        setPriority(this@NotiChannel.priority)
        // Priority is compared numerically, so the PRIORITY_HIGH channels (OnGoingTimer,
        // HabitTracker, Reminder, WeeklyStatistics, MonthlyStatistics) get setDefaults and the
        // PRIORITY_LOW channels don't.
        if (this@NotiChannel.priority >= NotificationCompat.PRIORITY_HIGH)  {
          setDefaults(-1)
        }
        // Notifications from this method share the general group, while timer notifications go to
        // the separate timer group.
        setGroup("general")
        setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      }
      return builder.build()
    }
  }

  /**
   * Builds the timer notification from caller-supplied collapsed and expanded RemoteViews, using
   * the caller's context and the receiver's channel id.
   */
  fun newTimerNotification(context: Context,
                           collapsedRemoteViews: RemoteViews,
                           expandedRemoteViews: RemoteViews,
                           title: String,
                           text: String?,
                           intent: PendingIntent?): Notification {
    createChannelIfHavent(context)
    val builder = NotificationCompat.Builder(context, id).apply {
      setSmallIcon(R.drawable.timer)
      setContentTitle(title)
      if (text != null) setContentText(text)
      setCustomContentView(collapsedRemoteViews)
      setCustomBigContentView(expandedRemoteViews)
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      // Later updates to the same notification don't alert again, setSilent suppresses sound even
      // on the first post, and setAutoCancel(false) keeps it on screen when tapped.
      setOnlyAlertOnce(true)
      setAutoCancel(false)
      setCategory(NotificationCompat.CATEGORY_SERVICE)
      setSilent(true)
      setLocalOnly(true)
      intent?.let { setContentIntent(it) }
      setPriority(this@NotiChannel.priority)
      setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
      setGroup("timer")
    }
    return builder.build()
  }

  /**
   * Uses the channel argument's id rather than the receiver's and lets func configure the builder
   * before build. Unlike the public builders, it doesn't register the channel first.
   */
  private fun notification(context: Context,
                           channel: NotiChannel,
                           func: (NotificationCompat.Builder) -> Unit): Notification {
    val builder = NotificationCompat.Builder(context, channel.id)
    return with(builder) {
      func(builder)
      build()
    }
  }
}
