/*
 * Maps each BackgroundTaskInfo variant to a ready Notification by choosing an icon, a channel, and
 * a title and text from string resources. Formatted strings take their numbers from the task's
 * progress values, and the Import and Export texts come from a nested when on the sub-variant. The
 * timer branch also builds collapsed and expanded RemoteViews from the timer state, and attaches a
 * pending intent whose tap launches the my-day controller through RemoteAction. The function only
 * builds the notification; posting it is left to the caller.
 */
package app.ixbetro.component

import android.app.Notification
import android.content.Context

import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.launchPendingIntent
import org.torsavan.diary.R

import presentation.communication.renderData.RDTimerState

/**
 * The foreground notification that keeps a background task alive (AbstractBackgroundTaskService).
 * This when is an expression, so it must cover every BackgroundTaskInfo case. A running timer gets
 * the custom timer views of TimerNotificationBuilder on the ongoing-timer channel; every other task
 * a plain notification on the default channel.
 */
fun BackgroundTaskInfo.getNotification(context: Context): Notification =
    when (this) {
        is BackgroundTaskInfo.UploadMedias -> {
            // Both progress values are Doubles truncated with toInt, and the current value is
            // raised by one before formatting. For example, currentValue 2.0 and totalValue 5.0
            // pass 3 and 5 to uploading_photo_detail, and 2.7 would also give 3.
            NotiChannel.Default.newNotification(
                iconId = R.drawable.ic_multiple_photos_no_theme,
                title = context.getString(R.string.uploading_files),
                text = context.getString(R.string.uploading_photo_detail, progress_.currentValue.toInt() + 1, progress_.totalValue.toInt())
            )
        }
        is BackgroundTaskInfo.Import -> NotiChannel.Default.newNotification(
            iconId = R.drawable.notification_app_icon,
            title = context.getString(R.string.importing),
            text = context.getString(
                when (this) {
                    is BackgroundTaskInfo.Import.CopyingFiles -> R.string.copying_file
                    is BackgroundTaskInfo.Import.Importing -> R.string.importing
                    is BackgroundTaskInfo.Import.Syncing -> R.string.syncing
                }
            )
        )
        is BackgroundTaskInfo.Export -> NotiChannel.Default.newNotification(
            iconId = R.drawable.notification_app_icon,
            title = context.getString(R.string.exporting),
            text = when (this) {
                is BackgroundTaskInfo.Export.GetTextData -> context.getString(R.string.getting_text_data)
                is BackgroundTaskInfo.Export.PreparePhotos -> context.getString(R.string.preparing_photos, progress__.currentValue.toInt())
                is BackgroundTaskInfo.Export.Exporting -> context.getString(R.string.exporting)
            }
        )
        // Sync is matched by equality rather than with is, so this branch fires for that single
        // value only, and its text is a fixed please-wait string with no progress.
        BackgroundTaskInfo.Sync -> NotiChannel.Default.newNotification(
            iconId = R.drawable.notification_sync_2,
            title = context.getString(R.string.syncing),
            text = context.getString(R.string.please_wait)
        )
        is BackgroundTaskInfo.ImportantTask -> NotiChannel.Default.newNotification(
            iconId = R.drawable.notification_app_icon,
            title = context.getString(R.string.important_task_running),
            text = context.getString(R.string.important_task_request_stay_in_foreground)
        )
        is BackgroundTaskInfo.TimerRunning -> {
            // Only active states put the clock in the title; a paused or break state names
            // itself in the text, otherwise the text is the target's title.
            val state = this.state
            // Both RemoteViews builders receive null as their second argument and the same state,
            // so the collapsed and expanded views agree. For example, a Paused state is an Active
            // state: the title is the feature_timer string, " - " and the formatted clock, and the
            // text is the paused string, " - " and targetTitle. An Idle state gets the bare
            // feature_timer title and targetTitle as the text.
            NotiChannel.OnGoingTimer.newTimerNotification(
                context = context,
                collapsedRemoteViews = TimerNotificationBuilder.buildCollapsedTimerRemoteViews(context, null, state),
                expandedRemoteViews = TimerNotificationBuilder.buildTimerNotificationRemoteViews(context, null, state),
                title = when (state) {
                    is RDTimerState.Active -> context.getString(R.string.feature_timer) + " - " + Formatter.timerClock(state.displayingClock)
                    is RDTimerState.Idle -> context.getString(R.string.feature_timer)
                },
                text = when (state) {
                    is RDTimerState.Active.Execute.Paused -> context.getString(R.string.paused) + " - " + targetTitle
                    is RDTimerState.Active.Break -> context.getString(R.string.timer_state_break) + " - " + targetTitle
                    else -> targetTitle
                },
                intent = RemoteAction.launch(MainViewController.myDay()).launchPendingIntent
            )
        }
    }
