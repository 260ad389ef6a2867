/*
 * Handles a tapped notification action. It first clears the shown notification and cancels its
 * scheduled copy on mainDispatcher. It then looks up the tapped button by
 * notificationActionIdentifier and falls back to the tap action. The chosen RemoteAction runs
 * through HandleRemoteAction on Dispatchers.Default, and the caller gets both the action and its
 * UpdateEntityResult.
 */
package org.welvitra.diary.core.operation.notification

import common.mainDispatcher
import component.di.AppLifeCycleDelegate
import entity.LocalNotification
import entity.getButtonWithId
import entity.launchActionOnTap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import operation.UpdateEntityResult
import operation.remoteAction.HandleRemoteAction
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.RemoteAction

data class HandleNotificationAction(
    val notification: LocalNotification,
    val notificationActionIdentifier: String,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler,
    val notificationHelper: NotificationHelper,
    val appLifeCycleDelegate: AppLifeCycleDelegate
): Operation {
    suspend fun run(): Pair<RemoteAction, UpdateEntityResult> {
        // withContext suspends until this block completes, so clearing and cancelling finish
        // before the action is resolved or run.
        withContext(mainDispatcher) {
            notificationHelper.clear(notification.identifier)
            notificationHelper.cancelScheduled(notification)
        }

        // When getButtonWithId yields null, the notification's tap action is used instead.
        val action = notification.getButtonWithId(notificationActionIdentifier) ?: notification.launchActionOnTap

        // The first element of the pair is the resolved action, so callers can tell whether a
        // button or the tap action produced the result.
        return action to withContext(Dispatchers.Default) {
            HandleRemoteAction(
                action,
                repositories,
                notificationScheduler,
                notificationHelper,
                appLifeCycleDelegate
            ).run()
        }
    }
}
