package app.ixbetro.component

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.ixbetro.MainActivity
import entity.LocalNotification
import entity.support.CompletableItemState
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.torsavan.diary.R
import presentation.screen.main.MainViewConfigs
import remoteAction.NotificationAction
import remoteAction.toUnhandledRemoteAction
import serializable.toSerializable

/**
 * Notification ids are String hash codes, so two different ids can share one Android id.
 */
private fun String.toAndroidNotificationId() = this.hashCode()

fun LocalNotification.toAndroidNotificationId() = this.id.toAndroidNotificationId()

fun List<RemoteAction>.toAndroidNotificationActions(notification: LocalNotification): List<NotificationCompat.Action> {
    return map {
        NotificationAction(it, notification).getAndroidNotificationAction()
    }
}

fun NotificationAction.getAndroidNotificationAction(): NotificationCompat.Action {
    val icon = this.action.getAndroidIconRes()
    val title = this.action.button.buttonText
    val action = this.action
    // Launch buttons open MainActivity and hand the action over as an unhandled remote action.
    // Every other action goes to NotificationActionReceiver as a broadcast without opening any
    // screen.
    val pendingIntent = if (action is RemoteAction.Launch) {
        val unhandledRemoteAction = this.toUnhandledRemoteAction()
        val configs = MainViewConfigs(
            null,
            false,
            unhandledRemoteAction
        )
        val intent = MainActivity.forConfigs(appContext, configs)
        // Apps targeting Android 12 or later must state mutability, and these intents are never
        // changed after they are created.
        PendingIntent.getActivity(
            appContext,
            getAndroidPendingIntentRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        val intent =
            Intent(appContext, NotificationActionReceiver::class.java)
        // The receiver reads the action back from this serialized string, so the key must match on
        // both sides.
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
 * The request code keeps each button's PendingIntent apart. Android treats PendingIntents with the
 * same request code and an equal intent (extras ignored) as one, so FLAG_UPDATE_CURRENT would let
 * a later button overwrite an earlier button's extras. The sums are hashes and wrap on Int
 * overflow, so two buttons can still collide.
 */
fun NotificationAction.getAndroidPendingIntentRequestCode(): Int {
    return when (val action = this.action) {
        is RemoteAction.Launch -> notification.id.hashCode() + action.navigationCommand.hashCode()
        // Objects without fields add a fixed string hash so each gets its own constant offset.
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

fun RemoteAction.getAndroidIconRes(): Int {
    // This when has no else, so every RemoteAction case needs an icon here or it will not compile.
    return when (this) {
        is RemoteAction.Launch -> R.drawable.ic_done
        is RemoteAction.None -> R.drawable.ic_done
        is RemoteAction.NoneUI.MarkNoteItemDone -> R.drawable.ic_done
        is RemoteAction.NoneUI.SetHabitSlotState -> if (this.completed) R.drawable.ic_done else R.drawable.ic_close
        RemoteAction.Dismiss -> R.drawable.ic_close
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> when (this.state) {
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
