/*
 * Schedules, posts and removes Android notifications for LocalNotification entities, and turns
 * their buttons into notification actions. registerToOSToNotify sets an AlarmManager alarm whose
 * broadcast PendingIntent carries the serialized notification to NotificationAlarmReceiver. notify
 * builds the Notification, creating its channel first, and posts it. The integer from
 * toAndroidNotificationId is the alarm's request code and the posted notification's id, so
 * scheduling, cancelling and posting the same notification all address the same slot. Each button
 * becomes an action that either opens MainActivity (Launch) or broadcasts to
 * NotificationActionReceiver (every other action).
 */
package app.ixbetro.ixbetro.component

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
import androidx.core.app.NotificationCompat
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.MyApplication
import app.ixbetro.utils.Utils
import com.soywiz.klock.seconds
import entity.LocalNotification
import entity.channel
import entity.getBodyText
import entity.buttons
import entity.launchActionOnTap
import entity.getTitle
import entity.support.LocalNotificationIdentifier
import entity.support.entityId
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.notification.MyNotificationChannel
import org.welvitra.diary.core.component.notification.NotificationChannelPriority
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.isAfterNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.getIconResNoTheme
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent
import org.torsavan.diary.R
import remoteAction.toSerializable
import entity.support.CompletableItemState
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import presentation.screen.main.MainViewConfigs
import remoteAction.NotificationAction
import remoteAction.toUnhandledRemoteAction
import serializable.toSerializable

class NotificationHelperAndroid: NotificationHelper {
    /**
     * The AlarmManager is looked up again on every call rather than kept in a field.
     */
    private fun getAlarmManager() = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun printInfo() {
        super.printInfo()
    }

    override fun registerToOSToNotify(notification: LocalNotification) {
        loge {"NotificationHelperAndroid registerToOSToNotify: $notification"}
        // The PendingIntent is built before the alarm is set, so a second registration with the
        // same id reuses and updates the same PendingIntent, and AlarmManager replaces the earlier
        // alarm rather than adding another.
        val pendingIntent = makePendingIntent(notification)
        // A time that has already passed fires a few seconds from now
        val fireTime = notification.dateTime.takeIf { it.isAfterNow() } ?: dateTimeNow() + 3.seconds
        try {
            // setExactAndAllowWhileIdle exists only from API 23 (M), so older devices use plain
            // setExact, which may be deferred in Doze.
            if (Utils.isBuildMOrAbove()) {
                // Where the app lacks permission to schedule exact alarms, Android throws
                // SecurityException from the exact call; the catch then sets an inexact alarm that
                // may fire later than fireTime, but still fires while idle.
                try {
                    getAlarmManager().setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        fireTime.withTzMillis,
                        pendingIntent
                    )
                } catch (e: SecurityException) {
                    getAlarmManager().setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        fireTime.withTzMillis,
                        pendingIntent
                    )
                }
            } else {
                getAlarmManager().setExact(AlarmManager.RTC_WAKEUP, fireTime.withTzMillis, pendingIntent)
            }
        } catch (e: Exception) {
            loge {"NotificationHelperAndroid registerToOSToNotify error for: $notification"}
            logException(e)
        }
    }

    override fun cancelScheduled(notification: LocalNotification) {
        loge {"NotificationHelperAndroid cancelScheduled: $notification"}
        try {
            // AlarmManager.cancel matches alarms by PendingIntent equality: same receiver class
            // and same request code. Rebuilding the intent with makePendingIntent therefore finds
            // the alarm set by registerToOSToNotify; the extras need not match.
            getAlarmManager().cancel(makePendingIntent(notification))
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun clear(notification: LocalNotificationIdentifier) {
        loge {"NotificationHelperAndroid clear: $notification: ${notification.entityId.toAndroidNotificationId()}"}
        // This uses the hash of entityId, whereas notify posts under the hash of
        // LocalNotification.id.
        EnvironmentImpl.clearNotification(notification.entityId.toAndroidNotificationId())
    }

    override fun notify(notification: LocalNotification) {
        // The Notification is built outside the try, so an exception while building (channel
        // creation, strings, actions) reaches the caller instead of being logged here.
        val androidNotification = notification.toAndroidNotification()
        try {
            val mNotificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting again with the same id replaces the notification already shown under that id
            // instead of adding a second one.
            mNotificationManager.notify(notification.toAndroidNotificationId(), androidNotification)
        } catch (e: Exception) {
            logException(e)
        }
    }



    private fun makePendingIntent(notification: LocalNotification): PendingIntent {
        loge {"NotificationHelperAndroid makePendingIntent: ${notification.identifier}: ${notification.toAndroidNotificationId()}"}
        // The alarm carries the whole notification as a string under the "entity" extra rather
        // than a reference to it.
        val intent = Intent(appContext, NotificationAlarmReceiver::class.java)
        intent.putExtra("entity", notification.toSerializable().stringify())
        // The request code is the id hash, so distinct notifications get separate PendingIntents
        // even though their intents differ only in extras, which PendingIntent matching ignores.
        return PendingIntent.getBroadcast(
            appContext,
                notification.toAndroidNotificationId(),
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun LocalNotification.toAndroidNotification(): Notification {
        // On Android O and above a notification posted to a channel that does not exist is not
        // shown, so the channel is created before the builder uses its identifier.
        channel.createChannelIfHaveNot()
        // Being an expression with no else branch, this when must name every LocalNotification
        // subtype; only the small icon differs between branches.
        return when (this) {
            is LocalNotification.Challenge -> newNotification(channel, this, R.drawable.ic_write_challenge_no_theme)
            is LocalNotification.Flashback -> newNotification(channel, this, TimelineRecordModel.getIconResNoTheme())
            is LocalNotification.Reminder.HabitSlot -> newNotification(channel, this, R.drawable.ic_habit_no_theme)
            is LocalNotification.Statistics.Weekly -> newNotification(channel, this, R.drawable.ic_statistics_no_theme)
            is LocalNotification.Statistics.Monthly -> newNotification(channel, this, R.drawable.ic_statistics_no_theme)
            is LocalNotification.CalendarSessionsOfTheDay -> newNotification(channel, this, R.drawable.ic_outline_calendar_today_24)
            is LocalNotification.CalendarSession -> newNotification(channel, this, R.drawable.ic_outline_calendar_today_24)
            is LocalNotification.Timer.SessionDone -> newNotification(channel, this, R.drawable.ic_outline_timer_24)
            is LocalNotification.Timer.BreakOver -> newNotification(channel, this, R.drawable.ic_outline_timer_24)
            is LocalNotification.Reminder.Regular -> newNotification(channel, this, R.drawable.ic_reminder)
            is LocalNotification.Tracker -> newNotification(channel, this, R.drawable.ic_tracker )
        }
    }

    /**
     * style defaults to null, and none of the calls in toAndroidNotification passes one.
     */
    private fun newNotification(channel: MyNotificationChannel, localNotification: LocalNotification, @Suppress("SameParameterValue") iconId: Int, style: NotificationCompat.Style? = null): Notification {
        return NotificationCompat.Builder(appContext, channel.identifier).apply {
            setSmallIcon(iconId)
            setContentTitle(localNotification.getTitle(DI.strings))
            // A blank body leaves content text unset, so the notification shows only the title.
            localNotification.getBodyText(DI.strings).takeIf { !it.isBlank() }?.let { setContentText(it) }
            // Auto-cancel removes the notification once the user taps its body.
            setAutoCancel(true)
            // Tapping the body opens MainActivity with the navigation command from
            // launchActionOnTap.
            setContentIntent(openIntent(MainViewController.withCommand(localNotification.launchActionOnTap.navigationCommand)).toLaunchActivityPendingIntent())
            style?.let { setStyle(it) }
            // Buttons are added in list order, each with its own PendingIntent.
            localNotification.buttons.toAndroidNotificationActions(localNotification).forEach {
                addAction(
                    it
                )
            }
            // Notification priority only matters below Android O; from O the channel importance
            // set in createChannelIfHaveNot governs.
            setPriority(channel.getAndroidNotificationPriorityFlag())
            // PRIORITY_HIGH is 1 and PRIORITY_LOW is -1, so only HIGH channels pass this check and
            // get default sound, vibration and lights on older Android.
            if (channel.getAndroidNotificationPriorityFlag() >= NotificationCompat.PRIORITY_HIGH) {
                setDefaults(Notification.DEFAULT_ALL)
            }
        }.build()
    }

    private fun notification(context: Context, channelId: String, func: NotificationCompat.Builder.() -> Unit): Notification =
        NotificationCompat.Builder(context, channelId).apply { func(this) }.build()

    /**
     * This name is what the user sees for the channel in system notification settings.
     */
    fun MyNotificationChannel.getLocalizedName(): String {
        return getString(
            when (this) {
                MyNotificationChannel.Default                    -> R.string.default_value
                MyNotificationChannel.TasksOfTheDay              -> R.string.notification_channel_todos_of_the_day
                MyNotificationChannel.Flashback               -> R.string.flashback
                MyNotificationChannel.DailyReminder              -> R.string.notification_channel_daily_reminder
                MyNotificationChannel.Reminder                -> R.string.notification_channel_reminder
                MyNotificationChannel.HabitTracker               -> R.string.habit
                MyNotificationChannel.WeeklyStatistics           -> R.string.weekly_statistics
                MyNotificationChannel.MonthlyStatistics          -> R.string.monthly_statistics
                MyNotificationChannel.Timer -> R.string.feature_timer
            }
        )
    }

    /**
     * Used only when the channel is first created; afterwards Android keeps the importance it was
     * created with.
     */
    fun MyNotificationChannel.getAndroidNotificationChannelImportantFlag(): Int =
        when (priority) {
            NotificationChannelPriority.LOW  -> NotificationManager.IMPORTANCE_LOW
            NotificationChannelPriority.HIGH -> NotificationManager.IMPORTANCE_HIGH
        }

    fun MyNotificationChannel.getAndroidNotificationPriorityFlag(): Int =
        when (priority) {
            NotificationChannelPriority.LOW  -> NotificationCompat.PRIORITY_LOW
            NotificationChannelPriority.HIGH -> NotificationCompat.PRIORITY_HIGH
        }

    /**
     * HabitTracker, Reminder and Timer get their own raw sounds; every other channel falls back to
     * the default sound.
     */
    fun MyNotificationChannel.getSoundId() = when (this) {
        MyNotificationChannel.HabitTracker   -> R.raw.notification_habit
        MyNotificationChannel.Reminder    -> R.raw.notification_calendar_session
        MyNotificationChannel.Timer -> R.raw.notification_timer
        else                                             -> R.raw.notification_default
    }

    fun MyNotificationChannel.createChannelIfHaveNot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri = Uri.parse("android.resource://" + MyApplication.context.packageName + "/" + getSoundId())
            val channel = NotificationChannel(identifier, getLocalizedName(), getAndroidNotificationChannelImportantFlag()).apply {
                setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            }
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = appContext.getSystemService(NotificationManager::class.java)
            // getSystemService may return null, hence the safe call; in that case no channel is
            // created.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun cancelFromDeprecatedReminderIos(reminder: String) {

    }

    private fun openIntent(viewInfo: ViewControllerInfo): Intent =
        MainActivity.forViewInfo(appContext, viewInfo)
}

/**
 * String.hashCode is fixed by the Java contract, so the same id maps to the same Int across
 * process restarts; two ids with equal hashes share one alarm and one posted notification.
 */
private fun String.toAndroidNotificationId(): Int {
    return this.hashCode()
}

fun LocalNotification.toAndroidNotificationId(): Int {
    return this.id.toAndroidNotificationId()
}

/**
 * Each button needs its own request code: PendingIntents whose intents differ only in extras and
 * share a code are one PendingIntent, and FLAG_UPDATE_CURRENT would give every button the last
 * button's payload. The code is the notification id hash plus a hash of the action, wrapping
 * silently on Int overflow. Example: for id "a" (hash 97) and RemoteAction.None, 97 +
 * "none".hashCode() = 97 + 3387192 = 3387289.
 */
fun NotificationAction.getAndroidPendingIntentRequestCode(): Int {
    return when (action) {
        is RemoteAction.Launch -> {
            // Launch actions are told apart by navigation command only, so two Launch buttons with
            // the same command on one notification share a PendingIntent.
            notification.id.hashCode() + action.navigationCommand.hashCode()
        }
        RemoteAction.None -> {
            notification.id.hashCode() + "none".hashCode()
        }
        is RemoteAction.NoneUI.MarkNoteItemDone -> {
            // Only the note item id is mixed in, so marking the same item done from one
            // notification always maps to one code.
            notification.id.hashCode() + action.noteItemId.hashCode()
        }
        is RemoteAction.NoneUI.SetHabitSlotState -> {
            // From here the action's own hashCode is used, so actions of the same type with
            // different data get different codes.
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.Dismiss -> {
            notification.id.hashCode() + "dismiss".hashCode()
        }
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.Timer.Break -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.Timer.Start -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.Timer.Stop -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.Timer.Pause -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.Timer.Add10MoreMinute -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.Timer.Resume -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.AddHabitCompletions -> {
            notification.id.hashCode() + action.hashCode()
        }
        // The actions added since are told apart by their data, as above.
        else -> notification.id.hashCode() + action.hashCode()
    }
}

/**
 * Each action picks a done, dismiss or feature icon; state-carrying actions choose done or dismiss
 * from the state they set.
 */
fun RemoteAction.getAndroidIconRes(): Int {
    return when (this) {
        is RemoteAction.Launch -> {R.drawable.ic_done_no_theme}
        is RemoteAction.None -> {R.drawable.ic_done_no_theme}
        is RemoteAction.NoneUI.MarkNoteItemDone -> {R.drawable.ic_done_no_theme}
        is RemoteAction.NoneUI.SetHabitSlotState -> {
            if (this.completed) {
                R.drawable.ic_done_no_theme
            } else {
                R.drawable.ic_dismiss_no_theme
            }
        }
        RemoteAction.Dismiss -> {R.drawable.ic_dismiss_no_theme}
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> {
            // Only the two ended states are listed, so a completed item shows the done icon and a
            // dismissed one the dismiss icon.
            when (state) {
                CompletableItemState.Ended.Completed -> R.drawable.ic_done_no_theme
                CompletableItemState.Ended.Dismissed -> R.drawable.ic_dismiss_no_theme
            }
        }
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> {
            if (isDone) {
                R.drawable.ic_done_no_theme
            } else {
                R.drawable.ic_dismiss_no_theme
            }
        }
        is RemoteAction.NoneUI.Timer.Break -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.Timer.Start -> R.drawable.ic_outline_play_arrow_24
        is RemoteAction.NoneUI.Timer.Stop -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.Timer.Pause -> R.drawable.ic_outline_pause_24
        RemoteAction.NoneUI.Timer.Add10MoreMinute -> R.drawable.ic_outline_add_24
        RemoteAction.NoneUI.Timer.Resume -> R.drawable.ic_outline_play_arrow_24
        is RemoteAction.NoneUI.AddHabitCompletions -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.SetObjectiveSubtaskState -> if (isDone) R.drawable.ic_done_no_theme else R.drawable.ic_dismiss_no_theme
        is RemoteAction.NoneUI.SyncData -> R.drawable.ic_refresh
        is RemoteAction.NoneUI.AddToInbox -> R.drawable.ic_add_to_inbox
        is RemoteAction.NoneUI.SetPlannerItemDoneUpToDate -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.AddScheduledItemSkippingDate -> R.drawable.ic_circle_next
        is RemoteAction.NoneUI.CompleteScheduledItemSubtasks -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.Multi -> R.drawable.ic_done_no_theme
    }
}

fun RemoteAction.getAndroidNotificationAction(): NotificationCompat.Action {
    val icon = this.getAndroidIconRes()
    val title = this.button.getButtonText()
    // Here the request code is the action's hashCode alone, without the notification id, and the
    // intent carries no notification tracking extra.
    val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            this.hashCode(),
            Intent(appContext, NotificationActionReceiver::class.java).also { intent ->
                intent.putExtra("remoteAction", this.toSerializable().stringify())
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
}

fun NotificationAction.getAndroidNotificationAction(): NotificationCompat.Action {
    val icon = this.action.getAndroidIconRes()
    val title = this.action.button.getButtonText()
    // Launch buttons open MainActivity directly with the action handed in as an unhandled remote
    // action; every other action is delivered by broadcast so it can run without opening the UI.
    val pendingIntent: PendingIntent = if (this.action is RemoteAction.Launch) {
        val mainActivity = MainActivity.forConfigs(appContext, MainViewConfigs(null, false, this.toUnhandledRemoteAction()))
        PendingIntent.getActivity(
                appContext,
                this.getAndroidPendingIntentRequestCode(),
                mainActivity,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    } else {
        val notificationActionReceiverIntent = Intent(appContext, NotificationActionReceiver::class.java).also { intent ->
            intent.putExtra("notificationAction", this.toSerializable().stringify())
            // The tracking extra ties the broadcast back to the notification the button belongs
            // to.
            intent.putNotificationTrackingExtra(notification)
        }
        PendingIntent.getBroadcast(
                appContext,
                this.getAndroidPendingIntentRequestCode(),
                notificationActionReceiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )

    }

    return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
}

fun List<RemoteAction>.toAndroidNotificationActions(notification: LocalNotification): List<NotificationCompat.Action> {
    // Each RemoteAction is paired with its notification so request codes can include the
    // notification id; an empty list yields a notification with no buttons.
    return this.map { NotificationAction(it, notification).getAndroidNotificationAction() }
}
