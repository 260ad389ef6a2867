/*
 * Schedules, posts, cancels and clears the app's local notifications on Android. To schedule one,
 * the notification is serialized into a broadcast PendingIntent keyed by the hash of its id and
 * handed to AlarmManager. cancelScheduled rebuilds the same PendingIntent so that AlarmManager can
 * match and remove the alarm. notify turns a LocalNotification into a platform Notification: it
 * first makes sure the channel exists, then picks a plain, reminder-style or timer builder by
 * subtype. Buttons become actions whose PendingIntents either open MainActivity or broadcast to
 * NotificationActionReceiver, each with a request code built from the notification id and the
 * action.
 */
package app.ixbetro.component

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import app.ixbetro.MainActivity
import app.ixbetro.MyApplication
import app.ixbetro.utils.Utils

import com.soywiz.klock.seconds

import entity.LocalNotification
import entity.buttons
import entity.channel
import entity.displayTitle
import entity.getBodyText
import entity.getTitle
import entity.launchActionOnTap
import entity.support.LocalNotificationIdentifier
import entity.support.entityId

import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.component.notification.MyNotificationChannel
import org.welvitra.diary.core.component.notification.NotificationChannelPriority
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.isAfterNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.getIconResNoTheme
import org.welvitra.diary.utils.extensionFunction.launchPendingIntent
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent
import org.torsavan.diary.R

import remoteAction.toSerializable
import entity.support.CompletableItemState
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import presentation.screen.main.MainViewConfigs
import remoteAction.NotificationAction
import remoteAction.toUnhandledRemoteAction
import serializable.toSerializable

/**
 * Implements NotificationHelper on top of AlarmManager and NotificationManager. It keeps no state
 * of its own, so every call reads the system services and the app context again.
 */
class NotificationHelperAndroid: NotificationHelper {

    /**
     * A getter rather than a stored field, so each access looks the service up from appContext
     * instead of caching it.
     */
    private val alarmManager: AlarmManager get() = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun registerToOSToNotify(notification: LocalNotification) {
        loge { "NotificationHelperAndroid registerToOSToNotify: $notification" }
        // The request code is the hash of the notification id, and setting an alarm with an equal
        // PendingIntent replaces the earlier one. Registering the same notification twice
        // therefore leaves a single alarm.
        val pendingIntent = makePendingIntent(notification)
        // A time that is not in the future is moved to 3 seconds from now
        val notificationDateTime = notification.dateTime.takeIf { it.isAfterNow() } ?: dateTimeNow() + 3.seconds
        // There are three strategies, chosen by manufacturer and API level. The outer catch logs
        // any failure and rethrows nothing, so an alarm that could not be set shows up only in the
        // log.
        try {
            if (isAggressiveBatteryOptimizationDevice()) {
                try {
                    // AlarmClockInfo takes the trigger time and a show intent, here the same
                    // broadcast PendingIntent used as the operation. From Android 12 setAlarmClock
                    // throws SecurityException when the exact-alarm permission is missing, which
                    // moves control to the next fallback.
                    val alarmClockInfo = AlarmManager.AlarmClockInfo(
                        notificationDateTime.withTzMillis,
                        pendingIntent
                    )
                    alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                } catch (e: SecurityException) {
                    try {
                        // The second step is exact and allowed during Doze, but it is subject to
                        // the same exact-alarm permission check, hence the nested catch.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            notificationDateTime.withTzMillis,
                            pendingIntent
                        )
                    } catch (e: SecurityException) {
                        // The last step needs no exact-alarm permission, and the system may
                        // deliver it later than the requested time.
                        alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            notificationDateTime.withTzMillis,
                            pendingIntent
                        )
                    }
                }
            } else if (Utils.isBuildMOrAbove()) {
                try {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notificationDateTime.withTzMillis,
                        pendingIntent
                    )
                } catch (e: SecurityException) {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notificationDateTime.withTzMillis,
                        pendingIntent
                    )
                }
            } else {
                // Only setExact is used on this path, with no permission fallback.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    notificationDateTime.withTzMillis,
                    pendingIntent
                )
            }
        } catch (e: Exception) {
            loge { "NotificationHelperAndroid registerToOSToNotify error for: $notification" }
            logException(e)
        }
    }

    // Devices from these manufacturers are scheduled with an alarm clock first
    private fun isAggressiveBatteryOptimizationDevice(): Boolean {
        // lowercase() makes the match case-insensitive.
        val manufacturer = Build.MANUFACTURER.lowercase()
        // The test is exact membership in the list, not a prefix match, so a manufacturer string
        // with extra words does not match.
        return manufacturer in listOf("vivo", "xiaomi", "oppo", "oneplus", "huawei", "honor", "realme", "meizu", "letv", "leeco", "zte")
    }

    override fun cancelScheduled(notification: LocalNotification) {
        loge { "NotificationHelperAndroid cancelScheduled: $notification" }
        try {
            // AlarmManager.cancel matches by PendingIntent equality, which compares the request
            // code and the intent component but not the extras. Rebuilding from the same
            // notification id therefore finds the alarm even if the notification's content has
            // changed since.
            alarmManager.cancel(makePendingIntent(notification))
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun clear(notification: LocalNotificationIdentifier) {
        // Uses the hash of entityId, so it removes the posted notification only when that hash
        // equals the id notify used, which is the hash of LocalNotification.id.
        loge { "NotificationHelperAndroid clear: $notification: ${notification.entityId.toAndroidNotificationId()}" }
        EnvironmentImpl.clearNotification(notification.entityId.toAndroidNotificationId())
    }

    override fun notify(notification: LocalNotification) {
        // Built outside the try, so an exception while building, such as a failed channel cast in
        // toAndroidNotification, reaches the caller. Only the system notify call is guarded.
        val androidNotification = notification.toAndroidNotification()
        try {
            (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                    notification.toAndroidNotificationId(), androidNotification
            )
        } catch (e: Exception) {
            logException(e)
        }
    }

    private fun makePendingIntent(notification: LocalNotification): PendingIntent {
        loge { "NotificationHelperAndroid makePendingIntent: ${notification.identifier}: ${notification.toAndroidNotificationId()}" }
        val intent = Intent(appContext, NotificationAlarmReceiver::class.java)
        // The whole notification travels with the broadcast as a serialized string extra under the
        // key entity.
        intent.putExtra("entity", notification.toSerializable().stringify())
        // FLAG_IMMUTABLE meets the rule that PendingIntents declare mutability from API 31.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a rescheduled notification fires with its latest content.
        return PendingIntent.getBroadcast(appContext, notification.toAndroidNotificationId(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun LocalNotification.toAndroidNotification(): Notification {
        // Creates the notification's own channel on every call. The timer branches also create the
        // Timer channel, because they post to it instead of this one.
        createChannelIfHaveNot(channel)
        return when (this) {
            is LocalNotification.Challenge -> newNotification(
                channel,
                this,
                R.drawable.ic_write_challenge_no_theme
            )
            is LocalNotification.Flashback -> newNotification(
                channel,
                this,
                TimelineRecordModel.getIconResNoTheme()
            )
            is LocalNotification.Reminder.HabitSlot -> {
                // Reminder-style path: custom collapsed and expanded RemoteViews plus a tap intent
                // into MainActivity carrying the notification's navigation command. The cast
                // requires this subtype's channel to be MyNotificationChannel.Reminder; otherwise
                // ClassCastException is thrown.
                newReminderTypeNotification(
                    channel as MyNotificationChannel.Reminder,
                    MyApplication.context,
                    HabitNotificationBuilder.buildHabitRemoteViews(MyApplication.context, this),
                    HabitNotificationBuilder.buildCollapsedHabitRemoteViews(MyApplication.context, this),
                    this.displayTitle,
                    openIntent(MainViewController.withCommand(this.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent(),
                    R.drawable.ic_habit
                )
            }
            is LocalNotification.Statistics.Weekly -> newNotification(
                channel,
                this,
                R.drawable.ic_statistics
            )
            is LocalNotification.Statistics.Monthly -> newNotification(
                channel,
                this,
                R.drawable.ic_statistics
            )
            is LocalNotification.CalendarSessionsOfTheDay -> newNotification(
                channel,
                this,
                R.drawable.ic_calendar
            )
            is LocalNotification.CalendarSession -> {
                // Premium users get the custom RemoteViews layout and others get the plain text
                // notification on the same channel. The preference is read when the notification
                // is built, not when it was scheduled.
                val isPremium = DI.preferences.getPremium()
                if (isPremium) {
                    newReminderTypeNotification(
                        channel as MyNotificationChannel.Reminder,
                        MyApplication.context,
                        CalendarSessionNotificationBuilder.buildExpandedRemoteViews(MyApplication.context, this),
                        CalendarSessionNotificationBuilder.buildCollapsedRemoteViews(MyApplication.context, this),
                        this.calendarSessionTitle,
                        openIntent(MainViewController.withCommand(this.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent(),
                        R.drawable.ic_calendar
                    )
                } else {
                    newNotification(
                        channel,
                        this,
                        R.drawable.ic_calendar
                    )
                }
            }
            is LocalNotification.Timer.SessionDone -> {
                // Timer alerts ignore the notification's channel and always post to the Timer
                // channel with fixed English title and text. A tap launches
                // MainViewController.myDay().
                newTimerAlertNotification(
                    MyNotificationChannel.Timer,
                    MyApplication.context,
                    TimerNotificationBuilder.buildSimpleTimerRemoteViews(MyApplication.context, this),
                    "Session Complete",
                    "Your timer session has finished",
                    RemoteAction.launch(MainViewController.myDay()).launchPendingIntent
                )
            }
            is LocalNotification.Timer.BreakOver -> {
                // Same as SessionDone apart from the title and text.
                newTimerAlertNotification(
                    MyNotificationChannel.Timer,
                    MyApplication.context,
                    TimerNotificationBuilder.buildSimpleTimerRemoteViews(MyApplication.context, this),
                    "Break Over",
                    "Time to get back to work",
                    RemoteAction.launch(MainViewController.myDay()).launchPendingIntent
                )
            }
            is LocalNotification.Reminder.Regular -> {
                // Same reminder-style path as the habit slot, with reminder-specific views and
                // noteTitle as the title. The cast rule still holds.
                newReminderTypeNotification(
                    channel as MyNotificationChannel.Reminder,
                    MyApplication.context,
                    ReminderNotificationBuilder.buildExpandedRemoteViews(MyApplication.context, this),
                    ReminderNotificationBuilder.buildCollapsedRemoteViews(MyApplication.context, this),
                    this.noteTitle,
                    openIntent(MainViewController.withCommand(this.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent(),
                    R.drawable.ic_reminder
                )
            }
            is LocalNotification.Tracker -> {
                // Same reminder-style path, using the tracker views and trackerTitle.
                newReminderTypeNotification(
                    channel as MyNotificationChannel.Reminder,
                    MyApplication.context,
                    TrackerNotificationBuilder.buildExpandedRemoteViews(MyApplication.context, this),
                    TrackerNotificationBuilder.buildCollapsedRemoteViews(MyApplication.context, this),
                    this.trackerTitle,
                    openIntent(MainViewController.withCommand(this.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent(),
                    R.drawable.ic_tracker
                )
            }
        }
    }

    /**
     * Plain text builder used by most subtypes. Title and body come from DI.strings, a tap opens
     * MainActivity on the notification's navigation command, and each button becomes an action.
     */
    private fun newNotification(channel: MyNotificationChannel, localNotification: LocalNotification, iconId: Int, style: NotificationCompat.Style? = null): Notification {
        return NotificationCompat.Builder(appContext, channel.identifier)
                .setSmallIcon(iconId)
                .setContentTitle(localNotification.getTitle(DI.strings))
                .apply {
                    // A blank body is left unset rather than shown as an empty line.
                    localNotification.getBodyText(DI.strings).takeIf { it.isNotBlank() }?.let { contentText -> setContentText(contentText) }
                }
                .setAutoCancel(true)
                .setContentIntent(openIntent(MainViewController.withCommand(localNotification.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent())
                .apply {
                    if (style != null) {
                        setStyle(style)
                    }
                }
                .apply {
                    // Buttons keep their list order, but Android's standard notification templates
                    // show at most three actions.
                    localNotification.buttons.toAndroidNotificationActions(localNotification).forEach {
                        addAction(it)
                    }
                }
                .setPriority(channel.androidNotificationPriorityFlag)
                .apply {
                    // Only HIGH channels pass this check, since LOW maps to PRIORITY_LOW (-1) and
                    // HIGH to PRIORITY_HIGH (1). DEFAULT_ALL adds default sound, vibration and
                    // lights, which applies below Android 8, where priority and defaults still
                    // govern instead of channel settings.
                    if (channel.androidNotificationPriorityFlag >= NotificationCompat.PRIORITY_HIGH) {
                        setDefaults(Notification.DEFAULT_ALL)
                    }
                }
                .build()
    }

    /**
     * Timer alert builder: one RemoteViews serves both the collapsed and expanded states, and the
     * category is alarm. The nullable text and tap intent are simply omitted when null.
     */
    private fun newTimerAlertNotification(
            channel: MyNotificationChannel.Timer,
            context: Context,
            remoteViews: RemoteViews,
            title: String,
            text: String?,
            intent: PendingIntent?): Notification {
        // Creates the channel here too, because callers pass the Timer channel rather than the
        // notification's own.
        createChannelIfHaveNot(channel)
        return NotificationCompat.Builder(
                context,
                channel.identifier
        ).setSmallIcon(R.drawable.timer)
        .setContentTitle(title)
        .apply {
            text?.let { contentText ->
                setContentText(contentText)
            }
        }
        .setCustomContentView(remoteViews)
        .setCustomBigContentView(remoteViews)
        .setAutoCancel(true)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .apply {
            intent?.let {
                setContentIntent(it)
            }
        }
        .setPriority(channel.androidNotificationPriorityFlag)
        .apply {
            if (channel.androidNotificationPriorityFlag >= NotificationCompat.PRIORITY_HIGH) {
                setDefaults(Notification.DEFAULT_ALL)
            }
        }
        .build()
    }

    /**
     * Reminder builder: separate collapsed and expanded RemoteViews with the reminder category,
     * and the title is set alongside the custom views. A null intent leaves the notification with
     * no tap action.
     */
    private fun newReminderTypeNotification(
        channel: MyNotificationChannel.Reminder, context: Context,
        expandedRemoteViews: RemoteViews,
        collapsedRemoteViews: RemoteViews,
        title: String,
        intent: PendingIntent?,
        @DrawableRes iconRes: Int
    ): Notification {
        // Repeats the channel creation done in toAndroidNotification; creating an existing channel
        // again leaves it as it is.
        createChannelIfHaveNot(channel)
        return NotificationCompat.Builder(context, channel.identifier)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setCustomContentView(collapsedRemoteViews)
                .setCustomBigContentView(expandedRemoteViews)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .apply {
                    if (intent != null) {
                        setContentIntent(intent)
                    }
                }
                .setPriority(channel.androidNotificationPriorityFlag)
                .apply {
                    if (channel.androidNotificationPriorityFlag >= NotificationCompat.PRIORITY_HIGH) {
                        setDefaults(Notification.DEFAULT_ALL)
                    }
                }
                .build()
    }

    private fun notification(context: Context, channelId: String, func: NotificationCompat.Builder.() -> Unit): Notification {
        return NotificationCompat.Builder(context, channelId).apply(func).build()
    }

    /**
     * Maps each channel to its display-name string. The when is exhaustive with no else, so a new
     * channel object will not compile until it gets a name here.
     */
    fun MyNotificationChannel.getLocalizedName(): String {
        return getString(
                when (this) {
                    MyNotificationChannel.Default -> R.string.default_value
                    MyNotificationChannel.TasksOfTheDay -> R.string.notification_channel_todos_of_the_day
                    MyNotificationChannel.Flashback -> R.string.flashback
                    MyNotificationChannel.DailyReminder -> R.string.notification_channel_daily_reminder
                    MyNotificationChannel.Reminder -> R.string.notification_channel_reminder
                    MyNotificationChannel.HabitTracker -> R.string.habit
                    MyNotificationChannel.WeeklyStatistics -> R.string.weekly_statistics
                    MyNotificationChannel.MonthlyStatistics -> R.string.monthly_statistics
                    MyNotificationChannel.Timer -> R.string.feature_timer
                }
        )
    }

    /**
     * Channel importance used on Android 8 and above. HIGH becomes IMPORTANCE_MAX, one step above
     * the PRIORITY_HIGH that androidNotificationPriorityFlag gives for the same level.
     */
    val MyNotificationChannel.androidNotificationChannelImportantFlag: Int get() = when (priority) {
        NotificationChannelPriority.LOW -> NotificationManager.IMPORTANCE_LOW
        NotificationChannelPriority.HIGH -> NotificationManager.IMPORTANCE_MAX
    }

    /**
     * Per-notification priority, which takes effect only below Android 8. The builders also
     * compare it against PRIORITY_HIGH to decide whether to add default sound and vibration.
     */
    val MyNotificationChannel.androidNotificationPriorityFlag: Int get() = when (priority) {
        NotificationChannelPriority.LOW -> NotificationCompat.PRIORITY_LOW
        NotificationChannelPriority.HIGH -> NotificationCompat.PRIORITY_HIGH
    }

    /**
     * Raw sound resource per channel; every channel not listed here falls back to
     * notification_default.
     */
    val MyNotificationChannel.soundId: Int get() = when (this) {
        MyNotificationChannel.HabitTracker -> R.raw.notification_habit
        MyNotificationChannel.Reminder -> R.raw.notification_calendar_session
        MyNotificationChannel.Timer -> R.raw.notification_timer
        else -> R.raw.notification_default
    }

    fun createChannelIfHaveNot(channel: MyNotificationChannel) {
        // Channels exist only from API 26. Below that this method does nothing, and the builders'
        // priority and defaults govern instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Builds an android.resource URI for the raw sound from the package name and the
            // numeric resource id.
            val sound = Uri.parse("android.resource://${MyApplication.context.packageName}/${channel.soundId}")
            // The id, display name and importance all come from the app-level channel, so the id
            // must stay stable for the system to treat it as the same channel.
            val androidChannel = NotificationChannel(channel.identifier, channel.getLocalizedName(), channel.androidNotificationChannelImportantFlag)
            // USAGE_NOTIFICATION audio attributes play the sound as a notification.
            androidChannel.setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = appContext.getSystemService(NotificationManager::class.java)
            // Calling this for an existing id does not change that channel's sound or importance.
            // Edits to soundId or priority therefore reach only channels that do not exist yet on
            // the device.
            notificationManager?.createNotificationChannel(androidChannel)
        }
    }

    private fun openIntent(info: ViewControllerInfo): Intent {
        // Every tap intent in this class is built through MainActivity.forViewInfo with the app
        // context.
        return MainActivity.forViewInfo(appContext, info)
    }

    override fun cancelFromDeprecatedReminderIos(reminder: String) {
    }
}

/**
 * String.hashCode depends only on the characters, so the same id gives the same Android id and
 * request code on every run.
 */
private fun String.toAndroidNotificationId() = this.hashCode()

/**
 * This value is used both as the posted notification id and as the alarm PendingIntent's request
 * code, which ties notify, makePendingIntent and cancelScheduled to the same number.
 */
fun LocalNotification.toAndroidNotificationId() = this.id.toAndroidNotificationId()

/**
 * Pairs each button action with its notification, so the request code and tracking extra can come
 * from both. Order is preserved, and an empty list gives no actions.
 */
fun List<RemoteAction>.toAndroidNotificationActions(notification: LocalNotification): List<NotificationCompat.Action> {
    return map {
        NotificationAction(it, notification).getAndroidNotificationAction()
    }
}

fun NotificationAction.getAndroidNotificationAction(): NotificationCompat.Action {
    val icon = this.action.getAndroidIconRes()
    val title = this.action.button.getButtonText()
    val action = this.action
    // Launch actions open MainActivity directly, with configs carrying the action as an unhandled
    // remote action. All other actions are broadcast to NotificationActionReceiver instead.
    val pendingIntent = if (action is RemoteAction.Launch) {
        val unhandledRemoteAction = this.toUnhandledRemoteAction()
        val configs = MainViewConfigs(
            null,
            false,
            unhandledRemoteAction
        )
        val intent = MainActivity.forConfigs(appContext, configs)
        PendingIntent.getActivity(
            appContext,
            getAndroidPendingIntentRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        val intent =
            Intent(appContext, NotificationActionReceiver::class.java)
        // The serialized action and its notification travel as extras. Since extras are not part
        // of PendingIntent identity, the distinct request code keeps one button's extras from
        // replacing another's under FLAG_UPDATE_CURRENT.
        intent.putExtra("notificationAction", this.toSerializable().stringify())
        intent.putNotificationTrackingExtra(this.notification)
        PendingIntent.getBroadcast(
            appContext,
            getAndroidPendingIntentRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
}

/**
 * Adds the hash of the notification id to a hash of the action, so two different actions on one
 * notification usually get different codes. Int addition wraps on overflow, so the sum stays
 * deterministic. Objects without data, such as None and Dismiss, use a fixed string's hash; most
 * data branches use the action's own hash, just as the else branch does.
 */
fun NotificationAction.getAndroidPendingIntentRequestCode(): Int {
    return when (val action = this.action) {
        is RemoteAction.Launch -> notification.id.hashCode() + action.navigationCommand.hashCode()
        RemoteAction.None -> notification.id.hashCode() + "none".hashCode()
        is RemoteAction.NoneUI.MarkNoteItemDone -> notification.id.hashCode() + action.noteItemId.hashCode()
        is RemoteAction.NoneUI.SetHabitSlotState -> notification.id.hashCode() + action.hashCode()
        RemoteAction.Dismiss -> notification.id.hashCode() + "dismiss".hashCode()
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.Timer.Break -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.Timer.Start -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.Timer.Stop -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.Timer.Pause -> notification.id.hashCode() + action.hashCode()
        RemoteAction.NoneUI.Timer.Add10MoreMinute -> notification.id.hashCode() + action.hashCode()
        is RemoteAction.NoneUI.SetObjectiveSubtaskState -> notification.id.hashCode() + action.hashCode()
        else -> notification.id.hashCode() + action.hashCode()
    }
}

/**
 * Exhaustive when over RemoteAction, so a new action type needs an icon here before it compiles.
 * Actions with a flag or end state show ic_done for the positive case and ic_close otherwise; for
 * example, SetHabitSlotState with completed false gets ic_close.
 */
fun RemoteAction.getAndroidIconRes(): Int {
    return when (this) {
        is RemoteAction.Launch -> R.drawable.ic_done
        is RemoteAction.None -> R.drawable.ic_done
        is RemoteAction.NoneUI.MarkNoteItemDone -> R.drawable.ic_done
        is RemoteAction.NoneUI.SetHabitSlotState -> if (this.completed) R.drawable.ic_done else R.drawable.ic_close
        RemoteAction.Dismiss -> R.drawable.ic_close
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> when (this.state) {
            // The inner when must also cover every Ended state: Completed shows ic_done and
            // Dismissed shows ic_close.
            CompletableItemState.Ended.Completed -> R.drawable.ic_done
            CompletableItemState.Ended.Dismissed -> R.drawable.ic_close
        }
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> if (this.isDone) R.drawable.ic_done else R.drawable.ic_close
        is RemoteAction.NoneUI.SetObjectiveSubtaskState -> if (this.isDone) R.drawable.ic_done else R.drawable.ic_close
        is RemoteAction.NoneUI.Timer.Break -> R.drawable.ic_done
        is RemoteAction.NoneUI.Timer.Start -> R.drawable.start_timer
        is RemoteAction.NoneUI.Timer.Stop -> R.drawable.ic_done
        is RemoteAction.NoneUI.Timer.Pause -> R.drawable.pause_timer
        RemoteAction.NoneUI.Timer.Add10MoreMinute -> R.drawable.add
        RemoteAction.NoneUI.Timer.Resume -> R.drawable.start_timer
        is RemoteAction.NoneUI.AddHabitCompletions -> R.drawable.ic_done
        is RemoteAction.NoneUI.SyncData -> R.drawable.ic_refresh
        is RemoteAction.NoneUI.AddToInbox -> R.drawable.ic_add_to_inbox
        is RemoteAction.NoneUI.SetPlannerItemDoneUpToDate -> R.drawable.ic_done
        is RemoteAction.NoneUI.AddScheduledItemSkippingDate -> R.drawable.ic_circle_next
        is RemoteAction.NoneUI.CompleteScheduledItemSubtasks -> R.drawable.ic_done
        is RemoteAction.NoneUI.Multi -> R.drawable.ic_done
    }
}
