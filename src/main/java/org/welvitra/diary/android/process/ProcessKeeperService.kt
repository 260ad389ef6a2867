/*
 * A started, unbound service that shows a notification for one background task at a time. Each
 * start intent carries a task tag, which is parsed back into a BackgroundTask. buildNotification
 * turns that task into a title, an optional description and an icon, chosen by the task's kind and
 * state. The result is posted with startForeground under an id hashed from the tag prefix. Most
 * other lifecycle callbacks only log and delegate to the superclass, while destruction also
 * removes the foreground notification.
 */
package org.welvitra.diary.android.process

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.FileDescriptor
import java.io.PrintWriter
import org.welvitra.diary.R
import org.welvitra.diary.android.notification.NotiChannel
import org.welvitra.diary.appcore.component.BackgroundTask
import timber.log.Timber

class ProcessKeeperService: Service() {

    companion object{
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_ID = "notificationId"
    }

    override fun onRebind(intent: Intent?) {
        Timber.e("onRebind")
        super.onRebind(intent)
    }

    override fun dump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        Timber.e("dump")
        super.dump(fd, writer, args)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.e("onStartCommand")
        // An intent without a tag, or a null intent, changes nothing; the service keeps its
        // current state.
        intent?.getStringExtra("tag")?.let {
            // split("/").first() returns the whole string when there is no slash. Tags sharing the
            // same prefix therefore get the same id, and each new start replaces that notification
            // instead of adding another.
            val notificationId = it.split("/").first().hashCode()
            val task = BackgroundTask.fromTag(it)
            val notification = buildNotification(task)
            // A null notification (completed photo upload or processing) skips startForeground, so
            // the last progress notification is left as it was.
            notification?.let { startForeground(notificationId, notification) }
        }

        // The default implementation returns a sticky start mode, so the system may restart the
        // service with a null intent, which the check above tolerates.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        Timber.e("onCreate")
        super.onCreate()
    }

    override fun onLowMemory() {
        Timber.e("onLowMemory")
        super.onLowMemory()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.e("onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }


    override fun onTrimMemory(level: Int) {
        Timber.e("onTrimMemory")
        super.onTrimMemory(level)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.e("onUnbind")
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.e("onBind")
        // Returning null refuses binding, so the service is driven only through start intents from
        // ProcessKeeperImpl.
        return null
    }

    override fun onDestroy() {
        Timber.e("destroy")
        // Passing true removes the notification together with the foreground state.
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Returns null for states that should post nothing new, which tells onStartCommand to skip
     * startForeground.
     */
    private fun buildNotification(task: BackgroundTask): Notification? {
        val isCompleted = task.isCompleted()

        // Used as an expression over type checks with no else branch, so every BackgroundTask
        // subtype must have a case here.
        val triple = when (task) {
            is BackgroundTask.ImportFromJourney -> {
                val title = if (isCompleted) getString(R.string.import_from_jouney_completed) else getString(R.string.import_from_journey)
                // A completed journey import shows only a title. In progress, it reuses the
                // foreign-source count string with the task's progress.
                val description = if (isCompleted) null else getString(R.string.import_from_foreign_source_count, task.progress)
                Triple(title, description, R.drawable.ic_entry3_no_theme)
            }
            is BackgroundTask.ImportFromForeignSource -> {
                // Foreign-source imports always yield a notification, completed or not, showing
                // the progress count.
                Triple(getString(R.string.import_from_foreign_source, task.sourceName), getString(R.string.import_from_foreign_source_count, task.progress), R.drawable.ic_entry3_no_theme)
            }
            is BackgroundTask.UploadPhotos -> {
                // The detail string takes two arguments here: progress, then total.
                if (!isCompleted) Triple(getString(R.string.uploading_photo), getString(R.string.uploading_photo_detail, task.progress, task.total), R.drawable.ic_multiple_photos_no_theme) else null
            }
            is BackgroundTask.ImportFromNativeData -> {
                // Both the completed flag and the SUCCESS state map to the same success string.
                val title = if (isCompleted) {
                    getString(R.string.successfully_import_data)
                } else {
                    when (task.state) {
                        BackgroundTask.ImportFromNativeData.State.STARTED -> getString(R.string.preparing_file)
                        BackgroundTask.ImportFromNativeData.State.SYNCING -> getString(R.string.syncing)
                        BackgroundTask.ImportFromNativeData.State.SUCCESS -> getString(R.string.successfully_import_data)
                    }
                }
                val description: String? = null
                val icon = R.drawable.ic_entry3_no_theme
                Triple(title, description, icon)
            }
            is BackgroundTask.ProcessPhotos -> {
                if (!isCompleted) {
                    val title = getString(R.string.processing_photo)
                    val description = getString(R.string.processing_photo_detail, task.progress, task.total)
                    val icon = R.drawable.ic_multiple_photos_no_theme
                    Triple(title, description, icon)
                } else {
                    null
                }
            }
            is BackgroundTask.Export -> {
                val title = if (isCompleted) {
                    // The location text is passed as a fixed argument into the localized format
                    // string.
                    getString(R.string.successfully_export_to, "storage/download")
                } else {
                    when (task.state) {
                        BackgroundTask.Export.State.GET_TEXT_DATA -> "Get text data"
                        BackgroundTask.Export.State.PREPARE_PHOTOS -> getString(R.string.preparing_photos, task.progress)
                        BackgroundTask.Export.State.EXPORTING -> getString(R.string.exporting)
                        BackgroundTask.Export.State.SUCCESS -> "Export success"
                        BackgroundTask.Export.State.ERROR -> getString(R.string.error)
                    }
                }
                val description: String? = null
                val icon = R.drawable.ic_entry3_no_theme
                Triple(title, description, icon)
            }
        }
        return if (triple != null) {
            // The triple holds title, description and icon in that order, but newNotification
            // takes the icon first, then title and description.
            val notification = NotiChannel.Default.newNotification(triple.third, triple.first, triple.second)

            notification
        } else null
    }
}
