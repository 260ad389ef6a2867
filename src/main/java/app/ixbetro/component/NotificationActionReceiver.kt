/*
 * Handles broadcasts from notification buttons. It first clears a notification if a dismiss id is
 * present. It then decodes a JSON extra into either a notification action or a remote action and
 * fires it at AppCoordinator as a user event on the main thread. The dismissal runs whichever
 * branch follows, and the notification-action extra wins when both extras are present. A null
 * conversion result and an intent with neither extra are only logged.
 */
package app.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.welvitra.diary.core.component.doOnMain
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.ActionOnNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent

import serializable.NotificationActionSerializable
import serializable.RemoteActionSerializable

class NotificationActionReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_DISMISS_NOTIFICATION_ID = "dismiss_notification_id"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // -1 is the default for a missing extra, so an id of -1 is treated as absent and is never
        // cleared.
        intent.getIntExtra(EXTRA_DISMISS_NOTIFICATION_ID, -1).takeIf { it != -1 }?.let {
            EnvironmentImpl.clearNotification(it)
        }

        //NotificationAction
        when {
            intent.getStringExtra("notificationAction") != null -> {
                val json = intent.getStringExtra("notificationAction")!!
                 // toNotificationAction can yield null, and that case goes to the logged exception
                 // below instead of firing an event.
                 val notificationAction = parse(NotificationActionSerializable.serializer(), json).toNotificationAction()
                 if (notificationAction != null) {
                     notificationAction.let {
                         doOnMain {
                             // The event carries the notification and the pressed button's
                             // actionIdentifier, followed by an empty trailing lambda.
                             AppCoordinator.fireUserEvent(ActionOnNotificationEvent(
                                 notificationAction.notification,
                                 notificationAction.action.button.actionIdentifier
                             ) {}
                             )
                         }
                     }
                 } else {
                     logException(IllegalArgumentException("NotificationActionReceiver onReceive, notification action error, with data: ${intent.dataString}"))
                 }
            }
            intent.getStringExtra("remoteAction") != null -> {
                val json = intent.getStringExtra("remoteAction")!!
                doOnMain {
                    // Unlike the branch above, the JSON here is parsed inside the main-thread
                    // block.
                    val remoteActionSerializable = parse(RemoteActionSerializable.serializer(), json)
                    AppCoordinator.fireUserEvent(HandleRemoteActionEvent(remoteActionSerializable))
                }
            }
            else -> loge { ("NotificationActionReceiver onReceive, remote action error, with data: ${intent.dataString}") }
        }
    }
}
