/*
 * Builds the foreground notification shown for each kind of background task. A single extension
 * function on BackgroundTaskInfo branches on its subtype and builds every notification through
 * NotiChannel.Default with a fixed icon, a title and a text. Progress-bearing subtypes put their
 * counters into the text, and the timer case adds a tap intent to the My Day screen plus action
 * buttons chosen by the timer state.
 */
package app.ixbetro.ixbetro.component

import android.app.Notification
import android.content.Context

import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.platform.Formatter
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.toCore
import org.welvitra.diary.core.presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.launchPendingIntent
import org.torsavan.diary.R

/**
 * The outer when is an expression with no else branch. Adding a BackgroundTaskInfo subtype will
 * therefore fail to compile until it is given a notification here.
 */
fun BackgroundTaskInfo.getNotification(context: Context): Notification =
    when (this) {
        is BackgroundTaskInfo.UploadMedias -> {
            // The current value is zero-based, so one is added before display. With currentValue 0
            // and totalValue 5, the text receives 1 and 5, so the first file reads as one of five.
            NotiChannel.Default.newNotification(
                iconId = R.drawable.ic_multiple_photos_no_theme,
                title = context.getString(R.string.uploading_files),
                text = context.getString(R.string.uploading_photo_detail, progress_.currentValue.toInt() + 1, progress_.totalValue.toInt())
            )
        }
        is BackgroundTaskInfo.Import -> {
            // The inner when also has no else, so it must cover every Import subtype. Each subtype
            // maps only to a fixed string, and no progress is shown.
            NotiChannel.Default.newNotification(
                iconId = R.drawable.notification_app_icon,
                title = context.getString(R.string.importing),
                text = context.getString(
                    when(this) {
                        is BackgroundTaskInfo.Import.CopyingFiles -> R.string.copying_file
                        is BackgroundTaskInfo.Import.Importing -> R.string.importing
                        is BackgroundTaskInfo.Import.Syncing -> R.string.syncing
                    }
                )
            )
        }
        is BackgroundTaskInfo.Export -> NotiChannel.Default.newNotification(
            iconId = R.drawable.notification_app_icon,
            title = context.getString(R.string.exporting),
            text = when(this) {
                is BackgroundTaskInfo.Export.GetTextData -> context.getString(R.string.getting_text_data)
                is BackgroundTaskInfo.Export.PreparePhotos -> context.getString(R.string.preparing_photos, progress__.currentValue.toInt())
                is BackgroundTaskInfo.Export.Exporting -> context.getString(R.string.exporting)
                }
        )
        // Sync is matched by equality rather than by type, and it carries no data, so its
        // notification text is constant.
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
            // Copying state into a local val lets the when branches below smart-cast it to the
            // Active, Execute and Break subtypes.
            val state = this.state
            // The title shows the formatted clock for Execute and Break, and only the feature name
            // when Idle. The text is prefixed with paused or break before targetTitle.
            NotiChannel.Default.newNotification(
                iconId = R.drawable.ic_outline_timer_24,
                title = when (state) {
                    is RDTimerState.Active.Execute -> context.getString(R.string.feature_timer)+" - "+Formatter.timerClock(state.displayingClock)
                    is RDTimerState.Active.Break -> context.getString(R.string.feature_timer)+" - "+Formatter.timerClock(state.displayingClock)
                    is RDTimerState.Idle -> context.getString(R.string.feature_timer)
                          },
                text = when(state){
                    is RDTimerState.Active.Execute.Paused -> context.getString(R.string.paused) +" - "+targetTitle
                    is RDTimerState.Active.Break -> context.getString(R.string.timer_state_break) +" - "+ targetTitle
                    else -> targetTitle
                },
                intent = RemoteAction.launch(MainViewController.myDay()).launchPendingIntent,
                      actions = (if (state is RDTimerState.Active) {
                          // While executing, the buttons are Pause, Break (only when target is
                          // non-null) and Stop. While paused, they are Resume and Stop. During a
                          // break, they are Start (only when state.target is non-null) and Stop.
                          // listOfNotNull drops the absent entries, and an Idle timer gets no
                          // buttons.
                          when(state) {
                              is RDTimerState.Active.Execute.Executing -> listOfNotNull(
                                  RemoteAction.NoneUI.Timer.Pause(null),
                                  target?.let { RemoteAction.NoneUI.Timer.Break(null) },
                                  RemoteAction.NoneUI.Timer.Stop(null)
                              )
                              is RDTimerState.Active.Execute.Paused -> listOfNotNull(
                                  RemoteAction.NoneUI.Timer.Resume,
                                  RemoteAction.NoneUI.Timer.Stop(null)
                              )
                              is RDTimerState.Active.Break -> listOfNotNull( state.target?.let { RemoteAction.NoneUI.Timer.Start(it.toCore()) },
                                  RemoteAction.NoneUI.Timer.Stop(null))
                          }
                      } else emptyList<RemoteAction.NoneUI>())
                      .map { it.run {
                          // Each remaining action is converted with getAndroidNotificationAction,
                          // keeping the button order set above.
                          getAndroidNotificationAction()
                      } }
            )
        }
    }
