/*
 * Handles broadcasts from notification interactions by reading one of two JSON string extras and
 * turning it into a user event. "notificationAction" is checked first. Only when it is absent is
 * "remoteAction" parsed into a HandleRemoteActionEvent. Both kinds of event are sent to
 * AppCoordinator on the main thread. A missing or unusable payload is logged and not acted on. If
 * there is no user-scoped Kodein, the broadcast is ignored completely.
 */
package app.ixbetro.ixbetro.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.welvitra.diary.core.component.doOnMain
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.ActionOnNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import serializable.NotificationActionSerializable
import serializable.RemoteActionSerializable

class NotificationActionReceiver: BroadcastReceiver() {
    /**
     * The user-scoped injector is read once, when the receiver is constructed. If it is null,
     * onReceive does nothing and logs nothing.
     */
    private val injector = kodeinWithUserScope

    override fun onReceive(context: Context, intent: Intent) {
        injector?.apply {
            val notificationAction = intent.getStringExtra("notificationAction")
            if (notificationAction == null) {
                // This branch logs an error only when both extras are missing.
                intent.getStringExtra("remoteAction")?.let {
                    doOnMain {
                        AppCoordinator.fireUserEvent(HandleRemoteActionEvent(parse(RemoteActionSerializable.serializer(), it)))
                    }
                } ?: loge { "NotificationActionReceiver onReceive, remote action error, with data: ${intent.dataString}" }
            } else {
                // If toNotificationAction() returns null, the action is reported as an
                // IllegalArgumentException instead of being sent.
                val action = parse(NotificationActionSerializable.serializer(), notificationAction)
                    .toNotificationAction()
                if (action != null) {
                    // The event carries the notification and the action button's identifier, with
                    // an empty callback.
                    doOnMain {
                        AppCoordinator.fireUserEvent(
                            ActionOnNotificationEvent(
                                action.notification,
                                action.action.button.actionIdentifier
                            ) {}
                        )
                    }
                } else {
                    logException(IllegalArgumentException("NotificationActionReceiver onReceive, notification action error, with data: ${intent.dataString}"))
                }
            }
        }
    }
}
