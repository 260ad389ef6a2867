package app.ixbetro.ixbetro.component

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.ixbetro.ixbetro.MainActivity
import entity.LocalNotification
import entity.support.CompletableItemState
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.torsavan.diary.R
import presentation.screen.main.MainViewConfigs
import remoteAction.NotificationAction
import remoteAction.toSimpleNotificationAction
import serializable.toSerializable

/**
 * Ids come from String.hashCode, so the same id string always maps to the same Android
 * notification and posting again replaces it.
 */
private fun String.toAndroidNotificationId(): Int {
    return this.hashCode()
}

fun LocalNotification.toAndroidNotificationId(): Int {
    return this.id.toAndroidNotificationId()
}

/**
 * Android treats two PendingIntents with the same target and request code as one and ignores
 * extras. With FLAG_UPDATE_CURRENT, a shared code would let one button overwrite another's
 * payload. Each code mixes the notification id with whatever separates the action, and Int
 * addition wraps on overflow instead of failing.
 */
fun NotificationAction.getAndroidPendingIntentRequestCode(): Int {
    return when (action) {
        is RemoteAction.Launch -> {
            // Launch buttons on one notification differ only by destination, so the navigation
            // command is the separating part.
            notification.id.hashCode() + action.navigationCommand.hashCode()
        }
        RemoteAction.None -> {
            // None and Dismiss are objects, so fixed strings keep their codes apart from each
            // other on the same notification.
            notification.id.hashCode() + "none".hashCode()
        }
        is RemoteAction.NoneUI.MarkNoteItemDone -> {
            notification.id.hashCode() + action.noteItemId.hashCode()
        }
        is RemoteAction.NoneUI.SetHabitSlotState -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.Dismiss -> {
            notification.id.hashCode() + "dismiss".hashCode()
        }
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.SetSubTaskState -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.TimerBreak -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.TimerStart -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.TimerStop -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.TimerPause -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.Timer10MoreMinute -> {
            notification.id.hashCode() + action.hashCode()
        }
        RemoteAction.NoneUI.TimerResume -> {
            notification.id.hashCode() + action.hashCode()
        }
        is RemoteAction.NoneUI.AddHabitCompletions -> {
            notification.id.hashCode() + action.hashCode()
        }
    }
}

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
            when (state) {
                CompletableItemState.Ended.Completed -> R.drawable.ic_done_no_theme
                CompletableItemState.Ended.Dismissed -> R.drawable.ic_dismiss_no_theme
            }
        }
        is RemoteAction.NoneUI.SetSubTaskState -> {
            if (isDone) {
                R.drawable.ic_done_no_theme
            } else {
                R.drawable.ic_dismiss_no_theme
            }
        }
        is RemoteAction.NoneUI.TimerBreak -> R.drawable.ic_done_no_theme
        is RemoteAction.NoneUI.TimerStart -> R.drawable.ic_outline_play_arrow_24
        RemoteAction.NoneUI.TimerStop -> R.drawable.ic_done_no_theme
        RemoteAction.NoneUI.TimerPause -> R.drawable.ic_outline_pause_24
        RemoteAction.NoneUI.Timer10MoreMinute -> R.drawable.ic_outline_add_24
        RemoteAction.NoneUI.TimerResume -> R.drawable.ic_outline_play_arrow_24
        is RemoteAction.NoneUI.AddHabitCompletions -> R.drawable.ic_done_no_theme
    }
}

fun RemoteAction.getAndroidNotificationAction(): NotificationCompat.Action {
    val icon = this.getAndroidIconRes()
    val title = this.button.buttonText
    // The request code comes from the action alone, so the same action attached to two
    // notifications resolves to one PendingIntent.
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
    val title = this.action.button.buttonText
    // Launch has to open the app, so it targets MainActivity directly. Every other action goes to
    // NotificationActionReceiver in the background without showing UI.
    val pendingIntent: PendingIntent = if (this.action is RemoteAction.Launch) {
        val mainActivity = MainActivity.forConfigs(appContext, MainViewConfigs(null, false, this.toSimpleNotificationAction()))
        PendingIntent.getActivity(
                appContext,
                this.getAndroidPendingIntentRequestCode(),
                mainActivity,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    } else {
        val notificationActionReceiverIntent = Intent(appContext, NotificationActionReceiver::class.java).also { intent ->
            intent.putExtra("notificationAction", this.toSerializable().stringify())
            // This intent carries the notification, unlike the RemoteAction variant, so the
            // receiver can relate the tap back to it.
            putNotificationTrackingExtra(intent, notification)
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
    return this.map { NotificationAction(it, notification).getAndroidNotificationAction() }
}
