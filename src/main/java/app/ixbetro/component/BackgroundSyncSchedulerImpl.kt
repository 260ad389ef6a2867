/*
 * Both scheduler entry points cancel all unfinished WorkManager work for the application context,
 * and neither one enqueues new work. After either call, nothing that was scheduled earlier through
 * WorkManager remains pending.
 */
package app.ixbetro.component

import androidx.work.WorkManager

import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext

object BackgroundSyncSchedulerImpl : BackgroundSyncScheduler {
    private const val SCHEDULE_REMINDERS = "schedule reminders"
    private const val UPLOAD_PHOTOS = "upload_photos"

    override fun schedulePhotosUpload() {
        WorkManager.getInstance(appContext).cancelAllWork()
    }

    override fun scheduleBackgroundSyncAndReminders() {
        loge { "BackgroundSyncSchedulerImpl scheduleBackgroundSyncAndReminders: " }
        WorkManager.getInstance(appContext).cancelAllWork()
    }
}
