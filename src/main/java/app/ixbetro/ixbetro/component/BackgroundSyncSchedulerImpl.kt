/*
 * Implements the background sync scheduler by cancelling all WorkManager work for the app context.
 * Neither method enqueues anything, so calling either one clears every pending and running job.
 */
package app.ixbetro.ixbetro.component

import androidx.work.WorkManager
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext

object BackgroundSyncSchedulerImpl : BackgroundSyncScheduler {

    private const val SCHEDULE_REMINDERS: String = "schedule reminders"
    private const val UPLOAD_PHOTOS: String = "upload_photos"

    /**
     * Logs the call before cancelling. The photo upload method below has the same effect without
     * the log line.
     */
    override fun scheduleBackgroundSyncAndReminders() {
        loge{"BackgroundSyncSchedulerImpl scheduleBackgroundSyncAndReminders: "}
        WorkManager.getInstance(appContext).cancelAllWork()
    }

    override fun schedulePhotosUpload() {
        WorkManager.getInstance(appContext).cancelAllWork()
    }
}
