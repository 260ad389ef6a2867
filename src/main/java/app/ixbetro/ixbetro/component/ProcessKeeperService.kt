/*
 * Runs as an Android service whose job is to hold the process in the foreground while a background
 * task runs. When started with a "backgroundTaskInfo" extra, it decodes the JSON into a
 * BackgroundTaskInfo, builds a matching notification and calls startForeground with it. Most other
 * lifecycle callbacks only log through Timber and defer to the superclass, and binding is refused.
 * getNotification maps each task variant to an icon, title and text on NotiChannel.Default; only
 * the timer variant adds action buttons and a tap intent. onDestroy drops the foreground state
 * together with its notification.
 */
package app.ixbetro.ixbetro.component

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.ixbetro.ixbetro.R
import app.ixbetro.ixbetro.utils.contentString
import java.io.FileDescriptor
import java.io.PrintWriter
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.extensionFunction.logException
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.toCore
import org.welvitra.diary.core.presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.launchPendingIntent
import timber.log.Timber

class ProcessKeeperService : Service() {
    companion object {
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

        // With a null intent or no extra, nothing is shown and only the superclass result is
        // returned.
        intent?.getStringExtra("backgroundTaskInfo")?.also { infoString ->

            val info = parse(JSON, BackgroundTaskInfo.serializer(), infoString)
            val notification = getNotification(info)
            try {
                // The notification id comes from the JSON text, so an identical payload reuses the
                // id, while any change, such as a new progress step, produces a different one.
                startForeground(infoString.hashCode(), notification)
            } catch (e: Exception) {
                // ForegroundServiceStartNotAllowedException: app not in a valid state to start
                // a foreground service (e.g started from bg), not logged
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || e !is ForegroundServiceStartNotAllowedException) {
                    logException(e)
                }
            }

        }




        // Returns the superclass's default start mode, so restart behaviour after the process is
        // killed is whatever Service provides by default.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        Timber.e( "onCreate")

        super.onCreate()
    }

    override fun onLowMemory() {
        Timber.e("onLowMemory")

        super.onLowMemory()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.e("onTaskRemoved ${rootIntent?.contentString()}")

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

    override fun onDestroy() {
        Timber.e( "destroy")
        // Passing true also removes the foreground notification.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.e("onBind")

        // Returning null makes the service start-only, so bindService clients get no interface.
        return null
    }

    /**
     * Builds the notification for one task; the when covers each BackgroundTaskInfo branch, so
     * adding a variant requires a case here.
     */
    private fun getNotification(info: BackgroundTaskInfo): Notification = when (info) {
        is BackgroundTaskInfo.UploadMedias -> {
            val channel = NotiChannel.Default
            // The upload progress is shown one-based: currentValue 0.0 with totalValue 5.0 renders
            // as 1 of 5.
            channel.newNotification(
                iconId = R.drawable.ic_multiple_photos_no_theme,
                title = getString(R.string.uploading_media_files),
                text = getString(R.string.uploading_photo_detail, info.progress_.currentValue.toInt() + 1, info.progress_.totalValue.toInt())

            )
        }
        is BackgroundTaskInfo.Import -> {
            val channel = NotiChannel.Default
            // The text resource is chosen by the import phase: copying, importing or syncing.
            channel.newNotification(
                iconId = R.drawable.notification_app_icon,
                title = getString(R.string.importing),
                text = getString(
                    when (info) {
                        is BackgroundTaskInfo.Import.CopyingFiles -> {
                            R.string.copying_file
                        }
                        is BackgroundTaskInfo.Import.Importing -> R.string.importing
                        is BackgroundTaskInfo.Import.Syncing -> R.string.syncing
                    }
                )
            )
        }
        is BackgroundTaskInfo.Export -> {
            val channel = NotiChannel.Default
            // Unlike uploads, photo preparation shows currentValue as is, without adding one.
            channel.newNotification(
                iconId = R.drawable.notification_app_icon,
                title = getString(R.string.exporting),
                text = when (info) {
                    is BackgroundTaskInfo.Export.GetTextData -> getString(R.string.getting_text_data)
                    is BackgroundTaskInfo.Export.PreparePhotos -> getString(R.string.preparing_photos, info.progress__.currentValue.toInt())
                    is BackgroundTaskInfo.Export.Exporting -> getString(R.string.exporting)
                }
            )
        }
        // Sync is matched by equality rather than a type test, because it is a single object.
        BackgroundTaskInfo.Sync -> {
            val channel = NotiChannel.Default
            channel.newNotification(
                iconId = R.drawable.notification_sync_2,
                title = getString(R.string.syncing),
                text = getString(R.string.please_wait)
            )
        }
        is BackgroundTaskInfo.ImportantTask -> {
            val channel = NotiChannel.Default
            channel.newNotification(
                iconId = R.drawable.notification_app_icon,
                title = getString(R.string.important_task_running),
                text = getString(R.string.important_task_request_stay_in_foreground)
            )
        }
        is BackgroundTaskInfo.TimerRunning -> {
            val renderData = info.state
            val channel = NotiChannel.Default
            // Running and break states append the formatted clock to the feature name, while idle
            // shows the feature name alone.
            val title = when (renderData) {
                is RDTimerState.Active.Execute -> {
                    getString(R.string.feature_timer) + " - " + Formatter.timerClock(renderData.displayingClock)
                }
                is RDTimerState.Active.Break -> {
                    getString(R.string.feature_timer) + " - " + Formatter.timerClock(renderData.displayingClock)
                }
                is RDTimerState.Idle -> getString(R.string.feature_timer)
            }
            // A paused run or a break prefixes its state to the target title; a running timer or
            // an idle one shows only the title.
            val text = when {
                renderData is RDTimerState.Active.Execute.Paused -> getString(R.string.paused) + " - " + info.targetTitle
                renderData is RDTimerState.Active.Break -> getString(R.string.timer_state_break) + " - " + info.targetTitle
                else -> info.targetTitle
            }
            // listOfNotNull drops the optional entries. A running timer without a target gets
            // Pause and Stop, and with a target it also gets Break. A paused timer gets Resume and
            // Stop. A break gets Start for its own target, converted with toCore, when that target
            // exists, plus Stop. An idle timer gets no buttons.
            val secondaryActions = when (renderData) {
                is RDTimerState.Active -> {
                    when (renderData) {
                        is RDTimerState.Active.Execute.Executing -> {
                            listOfNotNull(
                                    RemoteAction.NoneUI.Timer.Pause(null),
                                    info.target?.let {
                                        RemoteAction.NoneUI.Timer.Break(null)
                                    },
                                    RemoteAction.NoneUI.Timer.Stop(null)
                            )
                        }
                        is RDTimerState.Active.Execute.Paused -> {
                            listOfNotNull(RemoteAction.NoneUI.Timer.Resume, RemoteAction.NoneUI.Timer.Stop(null))
                        }
                        is RDTimerState.Active.Break -> {
                            listOfNotNull(
                                    renderData.target?.let {
                                        RemoteAction.NoneUI.Timer.Start(it.toCore())
                                    },
                                    RemoteAction.NoneUI.Timer.Stop(null))
                        }
                    }
                }
                is RDTimerState.Idle -> {
                    emptyList()
                }
            }
            // Tapping the notification opens the My Day screen, and each remote action becomes one
            // notification button.
            channel.newNotification(
                iconId = R.drawable.ic_outline_timer_24,
                title = title,
                text = text,
                intent = RemoteAction.launch(MainViewController.myDay()).launchPendingIntent,
                actions = secondaryActions.map { it.getAndroidNotificationAction() }
            )
        }
    }

}
