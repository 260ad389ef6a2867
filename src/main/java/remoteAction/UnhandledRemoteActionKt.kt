/*
 * Keeps the action and reduces the notification to its id.
 */
@file:JvmName("UnhandledRemoteActionKt")

package remoteAction

fun NotificationAction.toUnhandledRemoteAction(): UnhandledRemoteAction = UnhandledRemoteAction(notification.id, action)
