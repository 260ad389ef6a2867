package business.useCase

import component.di.AppLifeCycleDelegate
import component.sync.ProcessSubmittedRemoteActions
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories

/**
 * Handles the remote actions queued while the app could not (widget and notification buttons) and
 * announces what they changed. True when some queued action was handled; false when the queue was
 * empty or another drain is running.
 */
suspend fun Repositories.drainAndReconcileSubmittedRemoteActions(
    notificationScheduler: NotificationScheduler,
    notificationHelper: NotificationHelper,
    appLifeCycleDelegate: AppLifeCycleDelegate
): Boolean {
    val result = ProcessSubmittedRemoteActions(this, notificationScheduler, notificationHelper, appLifeCycleDelegate).run() ?: return false
    notifyDatabaseChanged(result)
    return true
}

@JvmName("drainAndReconcileSubmittedRemoteActionsOf")
suspend fun drainAndReconcileSubmittedRemoteActions(
    repositories: Repositories,
    notificationScheduler: NotificationScheduler,
    notificationHelper: NotificationHelper,
    appLifeCycleDelegate: AppLifeCycleDelegate
): Boolean = repositories.drainAndReconcileSubmittedRemoteActions(notificationScheduler, notificationHelper, appLifeCycleDelegate)
