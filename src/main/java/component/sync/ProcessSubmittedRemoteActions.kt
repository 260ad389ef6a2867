package component.sync

import component.di.AppLifeCycleDelegate
import operation.UpdateEntityResult
import operation.join
import operation.remoteAction.HandleRemoteAction
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.submittedRemoteActions
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

/**
 * Applies the submitted remote actions one after another through
 * [HandleRemoteAction] and removes the handled ones from the queue.
 *
 * Only one run drains the queue at a time; a call made while another run is
 * draining returns null without touching the queue.
 */
class ProcessSubmittedRemoteActions(
  val repositories: Repositories,
  val notificationScheduler: NotificationScheduler,
  val notificationHelper: NotificationHelper,
  val appLifeCycleDelegate: AppLifeCycleDelegate
): Operation {

  suspend fun run(): UpdateEntityResult? {
    // A second caller gets null at once instead of handling the same actions twice.
    if (!draining.compareAndSet(false, true)) return null
    try {
      val queue = repositories.preferences.submittedRemoteActions
      if (queue.isEmpty()) return null
      loge { "ProcessSubmittedRemoteActions run: ${queue.size} actions" }
      val results = queue.map { action ->
        HandleRemoteAction(
          action,
          repositories,
          notificationScheduler,
          notificationHelper,
          appLifeCycleDelegate
        ).run()
      }
      val combined = results.join()
      // Re-reads the stored queue and drops only the handled head, so actions submitted during
      // this run stay queued. If any action throws, this line is skipped and the queue is left as
      // it was.
      repositories.preferences.submittedRemoteActions = repositories.preferences.submittedRemoteActions.drop(queue.size)
      return combined
    } finally {
      // Runs on every exit path, including the empty-queue return and exceptions, so the flag
      // never stays set.
      draining.value = false
    }
  }

}
