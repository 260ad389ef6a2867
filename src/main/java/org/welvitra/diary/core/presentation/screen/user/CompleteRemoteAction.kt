/*
 * Runs one remote action by resolving four services from the composer's injector and passing them,
 * with the action, to HandleRemoteAction. Any exception from the lookups or from the run is caught
 * and logged, so a failure does not propagate to the caller's coroutine.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.di.AppLifeCycleDelegate
import kotlinx.coroutines.CoroutineScope
import operation.remoteAction.HandleRemoteAction
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.kodein.di.instance

internal suspend fun CoroutineScope.completeRemoteAction(
    action: RemoteAction,
    composer: UserResultComposer
) {
    runCatching {
        // The lookups sit inside runCatching, so a missing injector binding is logged like any
        // other failure rather than thrown.
        val repositories = composer.injector.instance<Repositories>()
        val notificationScheduler = composer.injector.instance<NotificationScheduler>()
        val notificationHelper = composer.injector.instance<NotificationHelper>()
        val appLifeCycleDelegate = composer.injector.instance<AppLifeCycleDelegate>()
        HandleRemoteAction(
            action = action,
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = notificationHelper,
            appLifeCycleDelegate = appLifeCycleDelegate
        ).run()
    }.onFailure {
        // The log line holds only the throwable's string form.
        loge { "completionRemoteAction dispatch error: $it" }
    }
}
