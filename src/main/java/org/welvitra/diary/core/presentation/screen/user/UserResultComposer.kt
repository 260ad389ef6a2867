/*
 * Turns use-case results into changes to the user screen's view state.
 * UserResultComposer.updateState matches each incoming UseCaseResult by type. It either returns a
 * derived UserViewState, or it calls effects on the current state (progress, notifications,
 * navigation, error handling) and then returns that same state. Long operations mostly follow a
 * Started/Success/Error pattern: Started shows progress and each end result hides it, so every
 * Started needs a matching end branch to clear the indicator. Results not listed fall back to
 * BaseResultComposer. Saves driven by SaveEntityEvent go through saveEntitySuccess. Completing a
 * scheduled item can start a RemoteActionUseCase in the background, using dependencies taken from
 * the DirectDI injector.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.AidingUseCase
import business.useCase.AppUseCase
import business.useCase.FolderUseCase
import business.useCase.GoalUseCase
import business.useCase.InboxUseCase
import business.useCase.IntegrationUseCase
import business.useCase.MediaUseCase
import business.useCase.ObjectiveUseCase
import business.useCase.OutlineUseCase
import business.useCase.PlannerUseCase
import business.useCase.RemoteActionUseCase
import business.useCase.ScheduledItemUseCase
import business.useCase.SchedulerUseCase
import business.useCase.SnapshotUseCase
import business.useCase.SubtaskUseCase
import business.useCase.TaskUseCase
import business.useCase.TimerUseCase
import business.useCase.TrackerUseCase
import business.useCase.TrackingRecordUseCase
import business.useCase.WhiteboardUseCase

import common.getStringStackTrace

import component.architecture.ErrorResultInterface
import component.architecture.ErrorResultWithMessage
import component.architecture.SaveEntitySuccess
import component.architecture.UseCaseResult

import entity.Entity
import entity.KeyPlannerItem
import entity.support.ChildEntityId
import entity.support.CompletableItemState
import entity.support.ui.UIHabit
import entity.support.ui.UINote
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITrackingRecord
import entity.support.ui.onTimelineInfo
import entity.support.ui.updatedScheduleMessage
import entity.support.storingId
import entity.toItem
import entity.viewingUrl

import generated.Strings
import generated.parseEvent.name
import generated.parseEvent.stringify

import io.ktor.util.toLowerCasePreservingASCIIRules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import operation.trash.FileChoice

import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.business.useCase.TrashUseCase
import org.welvitra.diary.core.component.DI.strings
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.component.platform.formatDateAndTime
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.substringSafe
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.dayPlanner.DayPlannerViewController
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.presentation.screen.editScheduler.EditSchedulerViewController
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskViewController
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.logIn.LogInUseCase
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

import presentation.communication.configs.RecurringPlannerItemNoticeConfigs
import presentation.support.InAppNotification
import presentation.support.InAppNotificationAction

import serializable.toSerializable

import ui.UINavigationCommand

import utils.stacktraceAndMessage

import value.SubtaskScheduleTargetType

/**
 * Composer for the user screen, built on BaseResultComposer with the initial UserViewState. The
 * injector is used in two places: to look up Strings for the new-note-item notification, and to
 * supply every dependency of the RemoteActionUseCase.HandleAction started when a scheduled item's
 * done state changes.
 */
class UserResultComposer(viewState: UserViewState, val injector: DirectDI) : BaseResultComposer<UserViewState>(viewState) {

    /**
     * Dispatches on the concrete result type, and the first matching branch wins. Each branch
     * takes one of two shapes. It either returns a new or derived state directly, or it calls
     * effects on state and leaves the when to reach the final return of state. Only the else
     * branch and the non-networking SubmitDataUpdate error call super.updateState. Any result type
     * listed here therefore never gets the base class handling unless its branch delegates
     * explicitly.
     */
    override fun updateState(result: UseCaseResult, state: UserViewState): UserViewState {
        when (result) {
            is AidingUseCase.LoadUnits.Success -> {
                return state.gotUnits(result.units)
            }
            is UserUseCase.GetUserInfo.Success -> {
                // Replaces the user info held in state with the freshly loaded value.
                return state.gotUserInfo(result.userInfo)
            }
            is ToRefreshTimer -> {
                // ToRefreshTimer carries no data; it only asks the state to recompute its timer
                // display.
                return state.refreshTimer()
            }
            is TimerUseCase.Start.Success -> {
                // A timer start shows a toast only when the use case asked for one. In both cases
                // the branch falls through and returns the same state object.
                if (result.notifyWithInAppNotification) {
                    state.showInAppNotification(InAppNotification.simple(strings.notify_started_timer))
                }
            }
            is RemoteActionUseCase.HandleAction.Success -> {
                // Timer commands that arrived as remote actions are echoed to the user as toasts,
                // with one string per command: Break, Pause, Resume, Start and Stop. The else
                // branch lets every other remote action pass with no message, so adding a new
                // action type needs no change here.
                val action = result.action
                when (action) {
                    is RemoteAction.NoneUI.Timer.Break -> state.showInAppNotification(InAppNotification.simple(strings.notify_started_timer_break))
                    is RemoteAction.NoneUI.Timer.Pause -> state.showInAppNotification(InAppNotification.simple(strings.notify_paused_timer))
                    is RemoteAction.NoneUI.Timer.Resume -> state.showInAppNotification(InAppNotification.simple(strings.notify_resumed_timer))
                    is RemoteAction.NoneUI.Timer.Start -> state.showInAppNotification(InAppNotification.simple(strings.notify_started_timer))
                    is RemoteAction.NoneUI.Timer.Stop -> state.showInAppNotification(InAppNotification.simple(strings.notify_stopped_timer))
                    else -> {}
                }
            }
            is TimerUseCase.LoadTimerState.Success -> {
                // The one-off load and the streamed TimerStateUpdated both carry a timer state and
                // feed the same updateTimerState, so the screen treats them alike.
                return state.updateTimerState(result.state)
            }
            is TimerUseCase.TimerStateUpdated -> {
                return state.updateTimerState(result.state)
            }
            is TimerUseCase.RefreshNotificationAndWidgets.Success -> {
                // Stores result.target as the cached timer target after the notification and
                // widgets were refreshed.
                return state.updateTimerTargetCached(result.target)
            }
            is ToggleTimerVisibility -> {
                // ToggleTimerVisibility carries no data; the state flips its own visibility flag.
                return state.toggleTimerVisibility()
            }
            is ToRequireLogInAuthIssue -> {
                // Passes null as the message, unlike the Drive auth error further down, which
                // passes the use case's message.
                return state.requireToLogInAuthIssue(null)
            }
            is LocalNotificationUseCase.ActionOnNotification.Success -> {
                // Only a non-null newTimerState replaces the timer state. When the notification
                // action did not produce one, the branch falls through and returns state as it is.
                result.newTimerState?.let {
                    return state.updateTimerState(it)
                }
            }
            is LocalNotificationUseCase.ActionOnNotification.Error -> {
                // The error is sent both to handleError and to a toast. The toast carries the
                // stack trace and message, passed through substringSafe with 200, so a long trace
                // is capped before it is shown.
                state.handleError(result.error)
                state.showInAppNotification(InAppNotification("Notification action error: ${result.error.stacktraceAndMessage().substringSafe(200)}"))
            }
            is UpdateOperations -> return state.operations(result.operations)
            is SyncUseCase.SyncAndScheduleReminders.SyncStateUpdated -> {
                // Sync progress updates arrive repeatedly while sync runs, and each one replaces
                // the sync state.
                return state.syncStateUpdated(result.state)
            }
            is SyncUseCase.SyncAndScheduleReminders.Error -> {
                // A network failure gets the short "try later" error. Any other error shows its
                // message and full stack trace. Both paths log the exception, so the split only
                // changes what the user sees.
                if (result.error is NetworkingException) {
                    state.showInAppNotification(InAppNotification.error(strings.fail_to_connect_try_later))
                    logException(result.error)
                } else {
                    state.showErrorNotification("Error! Message: ${result.error.message}\nStacktrace: ${result.error.getStringStackTrace()}")
                    logException(result.error)
                }
            }
            is SearchUseCase.Index.Started -> return state.indexingStarted()
            is SearchUseCase.Index.Success -> return state.indexingDone()
            is SearchUseCase.Index.Error -> {
                // Indexing stopped with an error: the indexing flag is cleared first, then the
                // error goes to handleError, and the branch falls through to return state.
                state.indexingDone()
                state.handleError(result.error)
            }
            is ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Started -> {
                // Export to an external calendar runs as Started followed by one of Success,
                // Unsuccessful or Error. Each of those three end branches calls hideProgress, so
                // the indicator shown here is cleared on every outcome.
                state.showProgress()
            }
            is ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Success -> {
                // Expects the exported item to be a KeyPlannerItem; the cast throws
                // ClassCastException for any other type. A null viewingUrl makes the link action
                // point at the literal text "Error".
                state.showInAppNotification(
                    InAppNotification(
                        strings.exported,
                        InAppNotificationAction.link(strings.view, (result.item as KeyPlannerItem).viewingUrl ?: "Error")
                    )
                )
                // Clears the indicator shown on Started after the notification has been queued.
                state.hideProgress()
            }
            is ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Unsuccessful -> {
                state.hideProgress()
                // Unsuccessful is an expected failure that carries a user-facing message, shown as
                // it is. Error, in the next branch, carries an exception and goes through
                // handleError instead.
                state.showInAppNotification(InAppNotification.error(result.message))
            }
            is ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is ScheduledItemUseCase.EditItem.Success -> {
                // Every scheduled item edit shows "saved" except slot-state changes on habit
                // records, which stay silent.
                if (result.event !is SetHabitRecordScheduledItemSlotStateEvent) {
                    state.showInAppNotification(InAppNotification.simple(strings.notify_saved))
                }
            }
            is SubtaskUseCase.SchedulePlannerItemFromSubtaskNodes.Success -> {
                // Picks the label for the kind of item created from the subtask nodes. The when is
                // used as an expression, so it must cover every SubtaskScheduleTargetType. A new
                // target type will not compile until a label is added here.
                val name = when (result.target) {
                    is SubtaskScheduleTargetType.CalendarSession -> strings.feature_calendar_session
                    is SubtaskScheduleTargetType.HabitReminder -> strings.habit
                    is SubtaskScheduleTargetType.RegularReminder -> strings.reminder
                }
                // info is null when the use case returned no item or the item has no identifier.
                // It is built before the check so the toast below can reuse it.
                val info = result.item?.identifier?.let { EditScheduledItemViewController.view(it) }
                // Navigates only when all three conditions hold: an item exists, the caller asked
                // to open it on done, and a view target could be built. Otherwise a toast names
                // the item kind and attaches info as its view action, which may be null. For
                // example, a HabitReminder target with openOnDone false gives the "added" text
                // built from the habit label.
                if (result.item != null && result.openOnDone && info != null) {
                    state.navigateTo(info)
                } else {
                    state.showInAppNotification(InAppNotification.simple(strings.notify_added_something(name), info))
                }

            }
            is SubtaskUseCase.DropSubtaskNodesToPlannerItem.Success -> {
                // Subtasks dropped onto an existing session: the toast names that session's title
                // and opens its edit screen when tapped.
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.added_to(result.session.title),
                        viewAction = EditScheduledItemViewController.view(result.session.identifier)
                    )
                )
            }
            is UserUseCase.Logout.Started -> return state.showProgress() as UserViewState
            is UserUseCase.Logout.Error -> return state.hideProgress().handleError(result.error) as UserViewState
            is MediaUseCase.Upload.ResultForOne.OutOfStorage ->
                return state.doNotifyDriveOutOfStorage(result.exception)
            is MediaUseCase.Upload.ResultForOne.IOError -> {}
            is MediaUseCase.Upload.ResultForOne.Error ->
                return state.handleRemoteStorageError(result.error)
            is MediaUseCase.Upload.ResultForOne.LocalFileNotFound, is JIFileUseCase.Export.FileNotFound ->
                state.showErrorNotification("Error: file not found")
            is MediaUseCase.Upload.ResultForOne.ConnectivityProblem ->
                state.showInAppNotification(InAppNotification.error(strings.fail_to_connect_try_later))
            is SyncUseCase.SubmitDataUpdate.Error -> {
                // A failed data-update submission is handled three ways. An auth failure sends the
                // user to log in again. A networking failure is dropped and falls through to
                // return state. Any other error goes to the base composer's default handling.
                if (result.error is FirebaseAuthException) return state.requireToLogInAuthIssue(null)
                // networking errors have no ui effect
                if (result.error !is NetworkingException) return super.updateState(result, state)
            }
            is MediaUseCase.Download.UseCaseResult.DriveAuthError -> {
                // A Drive auth failure during download also forces a new login, this time passing
                // the use case's message instead of null.
                return state.requireToLogInAuthIssue(result.message)
            }
            is MediaUseCase.Download.UseCaseResult.FileNotFound -> {
                // The asset reference is embedded in the error text so the failing file can be
                // identified.
                state.showErrorNotification("Download failed: file not found, assetId: ${result.asset}")
            }
            is MediaUseCase.Download.Error -> {
                // Download errors share handleRemoteStorageError with upload errors, and its
                // result is returned.
                return state.handleRemoteStorageError(result.error)
            }
            is MediaUseCase.Download.UseCaseResult.NoConnection -> {
                state.showErrorNotification(strings.no_internet_connection)
            }
            is MediaUseCase.Download.UseCaseResult.Success, is AppUseCase.EditPreferences.Success -> {
                // A finished download and an edited preference both only re-render content;
                // neither shows a notification.
                state.renderContent()
            }
            is MediaUseCase.ExportToGallery.Success -> {
                // Several export successes here and further down (gallery, file to gallery,
                // whiteboard image, CSV, file export) all end with the same "exported" toast.
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is MediaUseCase.ExportFileToGallery.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is WhiteboardUseCase.ExportImage.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is NoteUseCase.ExportCollectionAsCSV.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is NoteUseCase.ExportCollectionAsCSV.Error -> {
                // Prefers the exception's message. When the message is null, it falls back to the
                // combined stack trace and message text.
                state.showErrorNotification(result.error.message ?: result.error.stacktraceAndMessage())
            }
            is TrackerUseCase.ExportAsCSV.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is TrackerUseCase.ExportAsCSV.Error -> {
                state.showErrorNotification(result.error.message ?: result.error.stacktraceAndMessage())
            }
            is LogInUseCase.LinkAnonymous.Started -> {
                // Linking an anonymous account: Started shows progress, and each end result below
                // (Success, Canceled, UserCollision, MissingPermissions and Error) hides it.
                return state.showProgress() as UserViewState
            }
            is LogInUseCase.LinkAnonymous.Success -> {
                // Requires the linked Firebase user to have an email; the !! throws if it is null.
                // The link is recorded before progress is hidden, and the cast restores the
                // UserViewState type for the return.
                return state.linkAnonymousSuccess(result.firebaseUser.email!!).hideProgress() as UserViewState
            }
            is LogInUseCase.LinkAnonymous.Canceled -> {
                // A cancelled link only clears the indicator, with no message.
                return state.hideProgress() as UserViewState
            }
            is LogInUseCase.LinkAnonymous.UserCollision -> {
                // The address is already used by another account, so the conflicting email is
                // recorded in state before progress is hidden.
                return state.linkAnonymousEmailAlreadyUsed(result.email).hideProgress() as UserViewState
            }
            is LogInUseCase.LinkAnonymous.MissingPermissions -> {
                state.hideProgress()
                // Builds the message by nesting one string inside another: the generic
                // insufficient-permission text is passed into the sign-in retry template.
                state.showInAppNotification(
                    InAppNotification.error(strings.signin_insufficient_permission_retry(strings.insufficient_access_permission))
                )
            }
            is LogInUseCase.LinkAnonymous.Error -> {
                state.hideProgress()
                // Falls back to a fixed "unknown" text when the exception has no message.
                state.showErrorNotification(result.error.message ?: "Error: unknown")
            }
            is PurchaseUseCase.CheckAndUpdatePremiumStatus.Success -> {
                // Stores both the premium flag and the popup flag carried by the result.
                return state.gotPremiumStatus(result.isPremium, result.blackFridayPopup)
            }
            is IntegrationUseCase.CheckLegacyIntegrationReconnectResult.PromptGoogle -> {
                // Only the Google prompt changes state; the NoAction result right after it leaves
                // state unchanged.
                return state.promptLegacyGoogleCalendarReconnect()
            }

            is IntegrationUseCase.CheckLegacyIntegrationReconnectResult.NoAction -> {
                // No user-facing change.
            }

            is PurchaseUseCase.CheckAndUpdatePremiumStatus.NetworkingError -> {
                // Premium check failures are only logged, never shown. Networking errors log a
                // fixed message. Other errors also log the exception.
                loge { "UserResultComposer updateState: checkPremium networking error" }
            }
            is PurchaseUseCase.CheckAndUpdatePremiumStatus.Error -> {
                loge { "UserResultComposer updateState: CheckAndUpdatePremiumStatus error" }
                logException(result.error)
            }
            is SyncUseCase.CheckSyncInfo.Success -> {
                // The sync details are kept in state for display.
                return state.showSyncInfo(result.syncDetail)
            }
            is SyncUseCase.CheckSyncInfo.Error -> {
                // Shows the error's toString text cut by substringSafe at 100.
                state.showErrorNotification("Error getting sync info: ${result.error.toString().substringSafe(100)}")
            }
            is ToStartLock -> {
                // ToStartLock and AppToBackgrounded are app lifecycle signals, mapped directly to
                // the lock and background handling in state.
                return state.lock()
            }
            is AppToBackgrounded -> {
                return state.appToBackground()
            }
            is SettingsUseCase.CheckIfNeedToUpdate.NeedUpdate -> {
                // An outdated app version is marked in state through appNeedUpdate.
                return state.appNeedUpdate()
            }
            is ToNavigateTo -> return state.navigateTo(result.info)
            is EntityUseCase.Delete.TrashSuccess -> {
                // An entity moved to trash gets an undo action, which sends RestoreFromTrashEvent
                // carrying the trash item id returned by the delete.
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification(
                        strings.moved_to_trash,
                        actions = listOf(
                            InAppNotificationAction.userEvent(strings.undo, RestoreFromTrashEvent(result.trashItemId))
                        )
                    )
                )
            }
            is EntityUseCase.Delete.FilesNeedDownload -> {
                // An entity whose files exist only in the cloud is not trashed directly. The user
                // gets four actions: download and then trash, trash and lose the files, delete
                // permanently, or dismiss. Each of the first three sends
                // ConfirmDeleteWithFileChoiceEvent with the chosen FileChoice converted to its
                // ordinal. For example, a fileCount of 3 builds the title from
                // x_files_only_in_cloud(3).
                state.hideProgress()
                state.showSuggestActions(
                    InAppNotification(
                        title = strings.x_files_only_in_cloud(result.fileCount),
                        subTitle = strings.to_restore_download_first,
                        actions = listOf(
                            InAppNotificationAction.userEvent(
                                buttonText = strings.download_and_move_to_trash,
                                event = ConfirmDeleteWithFileChoiceEvent(
                                    result.entityItem,
                                    FileChoice.Download.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.move_to_trash_files_lost,
                                event = ConfirmDeleteWithFileChoiceEvent(
                                    result.entityItem,
                                    FileChoice.Skip.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.delete_permanently,
                                event = ConfirmDeleteWithFileChoiceEvent(
                                    result.entityItem,
                                    FileChoice.PermanentDelete.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.Cancel(strings.dismiss),
                        )
                    )
                )
            }
            is TimelineUseCase.Delete.FilesNeedDownload -> {
                // Offers the same four-way choice as the single-entity case. Timeline deletes
                // cover several items, so the events are ConfirmBulkDeleteWithFileChoiceEvent over
                // result.entityItems.
                state.hideProgress()
                state.showSuggestActions(
                    InAppNotification(
                        title = strings.x_files_only_in_cloud(result.fileCount),
                        subTitle = strings.to_restore_download_first,
                        actions = listOf(
                            InAppNotificationAction.userEvent(
                                buttonText = strings.download_and_move_to_trash,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.Download.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.move_to_trash_files_lost,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.Skip.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.delete_permanently,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.PermanentDelete.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.Cancel(strings.dismiss),
                        )
                    )
                )
            }
            is EntityUseCase.DeleteMultiple.FilesNeedDownload -> {
                // Identical to the timeline bulk case above, and multi-entity deletes use the same
                // bulk confirmation event. Both branches must change together if the offered
                // choices change.
                state.hideProgress()
                state.showSuggestActions(
                    InAppNotification(
                        title = strings.x_files_only_in_cloud(result.fileCount),
                        subTitle = strings.to_restore_download_first,
                        actions = listOf(
                            InAppNotificationAction.userEvent(
                                buttonText = strings.download_and_move_to_trash,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.Download.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.move_to_trash_files_lost,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.Skip.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.userEvent(
                                buttonText = strings.delete_permanently,
                                event = ConfirmBulkDeleteWithFileChoiceEvent(
                                    result.entityItems,
                                    FileChoice.PermanentDelete.toOrdinal(),
                                )
                            ),
                            InAppNotificationAction.Cancel(strings.dismiss),
                        )
                    )
                )
            }
            is TrashUseCase.Restore.Success -> {
                // A successful restore hides progress and confirms with a plain toast; a failed
                // one does the same with the failure text.
                state.hideProgress()
                state.showInAppNotification(InAppNotification(strings.restored_from_trash))
            }
            is TrashUseCase.Restore.Error -> {
                state.hideProgress()
                state.showInAppNotification(InAppNotification(strings.restore_failed))
            }
            is TimelineUseCase.Delete.Started, is EntityUseCase.Delete.Started, is TrashUseCase.Restore.Started,
            is MediaUseCase.DeleteAssetsContainerUseCase.Started -> {
                // Shared progress start for timeline deletes, entity deletes, trash restores and
                // asset-container deletes. Their Success and Error branches below end the
                // indicator.
                state.showProgress()
            }
            is TimelineUseCase.Delete.Success, is EntityUseCase.Delete.Success,
            is MediaUseCase.DeleteAssetsContainerUseCase.Success -> {
                // A successful delete only hides progress; the trash undo and file choices come
                // through the separate results above.
                state.hideProgress()
            }
            is TimelineUseCase.Delete.Error, is EntityUseCase.Delete.Error,
            is MediaUseCase.DeleteAssetsContainerUseCase.Error -> {
                state.hideProgress()
                // A branch that lists several types gets no smart cast, so the result is cast to
                // ErrorResultInterface. Each listed Error type must implement it, or the cast
                // throws.
                state.handleError((result as ErrorResultInterface).error)
            }
            is HabitUseCase.SetDayCompletionGoal.Success -> {
                // The "done" toast appears only when the new completion goal was also applied to
                // past records; otherwise the change is silent.
                if (result.appliedToPastRecords) {
                    state.showInAppNotification(InAppNotification.simple(strings.done))
                }
            }
            is HabitUseCase.AddNew.Success -> {
                // A newly added habit is opened at once through a ViewEntity navigation command.
                return state.withNavigationCommand(UINavigationCommand.ViewEntity(result.habit))
            }
            is HabitUseCase.AddCompletionsForRecord.Success -> {
                // Saving completions reports success with no view target, since null is passed.
                return state.notifySavedEntity(null)
            }
            is HabitUseCase.ScheduleHabit.NoScheduler -> {
                // No scheduler exists for the habit. The toast says so, with the scheduler label
                // lowercased by Ktor's ASCII-rules lowercase, and tapping it opens the scheduler
                // list for that habit.
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.no_item_of_type(strings.scheduler.toLowerCasePreservingASCIIRules()),
                        navigate = UINavigationCommand.ShowSchedulers(result.habit)
                    )
                )
            }
            is HabitUseCase.ScheduleHabit.HasMultipleSchedulersOrAlreadyScheduledAll -> {
                // When the habit has several schedulers, or all are already scheduled, the choice
                // is handed to a schedule screen for this habit and date.
                return state.withNavigationCommand(UINavigationCommand.ScheduleHabit(result.habit, result.date))
            }
            is EmbeddingUseCase.NewNoteItem.Success -> {
                // Reads Strings through the injector here instead of the shared strings object
                // used elsewhere. The View action opens the collection the new item was added to,
                // with false passed to openNote.
                state.showInAppNotification(
                    InAppNotification(
                        title = injector.instance<Strings>().added_to(strings.note),
                        action = InAppNotificationAction.View(injector.instance<Strings>().view,
                            NoteViewController.openNote(result.collectionItem.collection, false)))
                )
            }
            is EmbeddingUseCase.DuplicateCollectionItem.Success -> {
                // The duplicated collection item is opened directly; a new panel below is handled
                // the same way.
                return state.viewEntity(result.newItem)
            }
            is TimelineUseCase.UpdateOnTimelineInfo.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.notify_saved))
            }
            is TimelineUseCase.AddOrUpdateOnTimelineInfoOfCalendarSession.Success -> {
                // The snackbar is tied to the calendar date of the saved timeline info, derived
                // from its dateTime with toDateTimeDate.
                state.showInAppNotification(
                    InAppNotification.snackBarViewOnTimeline(
                        text = strings.notify_saved,
                        date = result.onTimelineInfo.dateTime.toDateTimeDate()
                    )
                )
            }
            is EmbeddingUseCase.NewPanel.Success -> {
                return state.viewEntity(result.panel)
            }
            is EmbeddingUseCase.AddMentionToPinnedPanel.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.notify_saved))
            }
            is EmbeddingUseCase.SetObjectiveSubtaskState.Success -> {

            }
            is TodoUseCase.NewWriteLater.Success -> {
                // Announces the new write-later item with no action attached to the notification.
                state.showInAppNotification(
                    InAppNotification(
                        strings.something_was_added(strings.to_write),
                        action = null
                    )
                )
            }
            is FeedbackUseCase.SendFeedback.Success -> {
                state.showInAppNotification(InAppNotification(strings.feedback_sent))
            }
            is FeedbackUseCase.SendDebugInfo.Success -> {
                // Fixed English text, not taken from strings.
                state.showInAppNotification(InAppNotification.simple("Sent debug info"))
            }
            is ScheduledItemUseCase.PinEntity.Success -> {
                // The toast shows the pinned date in its simple format, and View opens the day
                // planner on that same date.
                state.showInAppNotification(
                    InAppNotification(
                        title = strings.notify_pinned_item_to_something(result.date.formatSimple()),
                        action = InAppNotificationAction.View(strings.view, DayPlannerViewController.view(result.date))
                    ))
            }
            is MediaUseCase.NewMedias.Started -> {
                // Media creation: Started shows progress, and both Error and Done hide it.
                state.showProgress()
            }
            is MediaUseCase.NewMedias.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is MediaUseCase.NewMedias.Done -> {
                // newState starts as state and is replaced only for PrepareMediaForNewItemEvent.
                // Any other event just hides progress and returns state.
                var newState = state
                val event = result.event
                if (event is PrepareMediaForNewItemEvent) {
                    // Media prepared for a new item is supported only for tracking records. Any
                    // other model throws IllegalArgumentException naming that model, so supporting
                    // another model means extending this branch.
                    if (event.forModel.toEntityModel<Entity>() != TrackingRecordModel) {
                        throw IllegalArgumentException("No support for ${event.forModel}")
                    }
                    // Copies the ids of the new media into the new-item info, so the record editor
                    // opens with them attached.
                    val info = event.newItemInfo.toNewItemInfo().copy(
                        medias = result.medias.map { it.entityId }
                    )
                    // The tracker id comes from the parent entity, which the !! requires to be
                    // present. The navigation opens a new-record editor under that tracker.
                    newState = state.navigateTo(
                        EditTrackingRecordViewController.newRecord(
                            info = info,
                            tracker = event.newItemInfo.parentEntity!!.id
                        )
                    )
                }
                // Progress is hidden on newState because that is the state returned, whether or
                // not navigation replaced it.
                newState.hideProgress()
                return newState
            }

            is ToShowInAppNotification -> state.showInAppNotification(result.notification)
            is ToShowSuggestedActions -> state.showSuggestActions(result.notification)
            is EntityUseCase.EditUsingEntityData.Success -> {
                // Chooses the feedback for an entity edit by event type, and the first match wins.
                // Archive toggles and note pin toggles get an undo action. A task stage change
                // names the new stage. A draft session save is silent unless notifySaved is set. A
                // scheduler date change links to that scheduler. Collection item and objective
                // subtask state changes stay silent. Every other edit gets a plain "saved".
                val event = result.event
                if (event is SetArchiveEntityEvent) {
                    // When noMessage is true, neither a toast nor an undo is offered.
                    if (!event.noMessage) {
                        // Undo is encoded as the inverse event: the same archivable, archived
                        // flipped, and noMessage false, so the undo itself shows a toast again.
                        // For example, archived true produces an undo carrying false. A null
                        // displayingTitle becomes an empty string in the title.
                        state.showInAppNotification(
                            InAppNotification(
                                title = if (event.archived) strings.archived_something(result.ui.displayingTitle
                                    ?: "") else strings.unarchived_something(result.ui.displayingTitle ?: ""),
                                action = InAppNotificationAction.undo(
                                    eventName = "SetArchiveEntityEvent",
                                    eventJson = SetArchiveEntityEvent(
                                        archivable = event.archivable,
                                        archived = !event.archived,
                                        noMessage = false
                                    ).stringify(),
                                    viewControllerInfo = ViewControllerInfo.user()
                                )
                            )
                        )
                    }
                } else if (event is ToggleArchiveForNote) {
                    // Casts the result to UINote. The title reads note.entity.archived from the
                    // result, so true yields the "archived" text. The undo resends the same toggle
                    // for this note id, with its name from the generated name extension and its
                    // body from stringify.
                    val note = result.ui as UINote
                    state.showInAppNotification(
                        InAppNotification(
                            title = if (note.entity.archived) strings.archived_something(note.displayingTitle) else strings.unarchived_something(note.displayingTitle),
                            action = InAppNotificationAction.undo(
                                eventName = ToggleArchiveForNote(note.entityId).name,
                                eventJson = ToggleArchiveForNote(note.entityId).stringify(),
                                viewControllerInfo = ViewControllerInfo.user()
                            )
                        )
                    )
                } else if (event is TogglePinnedForNote) {
                    // Works the same way as the archive toggle, using the note's pinned flag: true
                    // yields "pinned", and the undo resends TogglePinnedForNote.
                    val note = result.ui as UINote
                    state.showInAppNotification(
                        InAppNotification(
                            title = if (note.entity.pinned) strings.pinned_something(note.displayingTitle) else strings.unpinned_something(note.displayingTitle),
                            action = InAppNotificationAction.undo(
                                eventName = TogglePinnedForNote(note.entityId).name,
                                eventJson = TogglePinnedForNote(note.entityId).stringify(),
                                viewControllerInfo = ViewControllerInfo.user()
                            )
                        )
                    )
                } else if (event is SetTaskStageEvent) {
                    // Casts the result to UITask to read its stage, which is formatted into the
                    // "moved to" text.
                    state.showInAppNotification(
                        InAppNotification.simple(strings.moved_to((result.ui as UITask).stage.format()))
                    )
                } else if (event is SaveDraftCalendarSessionEvent) {
                    // A draft calendar session save is announced only when the event asked for it.
                    if (event.notifySaved) {
                        state.showInAppNotification(InAppNotification.simple(strings.notify_saved))
                    }
                } else if (event is SetSchedulerNextInstanceDateEvent) {
                    // The "saved" toast links to the edit screen of the scheduler whose next
                    // instance date was set.
                    state.showInAppNotification(
                        InAppNotification.simple(
                            strings.notify_saved,
                            viewAction = EditSchedulerViewController.edit(event.scheduler)
                        )
                    )
                } else if (event is SetCollectionItemCompletableStateEvent || event is SetObjectiveSubtaskStateEvent) {
                    // no notification for these events
                } else {
                    // Fallback for every other event type: a plain "saved" toast.
                    state.showInAppNotification(InAppNotification.simple(strings.notify_saved))
                }
            }
            is SchedulerUseCase.ScheduleCustomInstanceOfScheduledItem.Success -> {
                // The edit target is built once and used in both cases: navigate when the event is
                // a ScheduleCustomInstanceOfScheduledItemEvent with viewAfterDone set, otherwise
                // attach the target to a "done" toast.
                val info = EditScheduledItemViewController.view(result.item.identifier)
                val event = result.event
                if (event is ScheduleCustomInstanceOfScheduledItemEvent && event.viewAfterDone) {
                    return state.navigateTo(info)
                } else {
                    state.showInAppNotification(InAppNotification(strings.done, action = InAppNotificationAction.view(info)))
                }
            }
            is SchedulerUseCase.ScheduleCustomDateForTheme.Success -> {
                // The toast shows the chosen date in its simple format.
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.notify_scheduled_to_a_specific_time(result.date.formatSimple()),
                    )
                )

            }
            is SchedulerUseCase.PrepareForScheduledItem.Success -> {
                // Preparing a scheduled item yields a scheduler, which is opened for editing at
                // once.
                return state.navigateTo(EditSchedulerViewController.edit(result.scheduler.id))
            }
            is EntityUseCase.DoneEditing.Success -> {
                // Three outcomes. A non-null message always gets the saved notice with a view
                // target for the entity. Otherwise, a new or edited tracking record gets an "added
                // to timeline" toast at its timeline date and time, and any other new or edited
                // entity gets the saved notice. An entity that is neither new nor edited shows
                // nothing.
                if (result.message != null) {
                    return state.notifySavedEntity(ViewControllerInfo.viewEntityOrNull(result.ui.entity.toItem()))
                } else if (result.isNew || result.edited) {
                    if (result.ui is UITrackingRecord) {
                        state.showInAppNotification(InAppNotification.addedToTimeline(result.ui.onTimelineInfo.dateTime))
                    } else {
                        return state.notifySavedEntity(ViewControllerInfo.viewEntityOrNull(result.ui.entity.toItem()))
                    }
                }
            }
            is EntityUseCase.DoneEditing.SuccessForScheduledItem -> {
                // For a new item, only a saved one is announced as scheduled; an unsaved new item
                // shows nothing.
                if (result.isNew) {
                    if (result.save) {
                        return state.notifyScheduledScheduledDateItem(result.ui)
                    }
                } else {
                    // For an existing item, a suggestion to apply the changes to its scheduler
                    // takes precedence over the plain saved notice. Apply carries the suggestion
                    // in ApplyChangesToFutureCalendarSessions, and Cancel dismisses.
                    if (result.suggestToApplyChangesToScheduler != null) {
                        return state.showSuggestActions(
                            InAppNotification(
                                title = strings.apply_changes_to_future_instances,
                                actions = listOf(
                                    InAppNotificationAction.ApplyChangesToFutureCalendarSessions(
                                        strings.apply,
                                        result.suggestToApplyChangesToScheduler),
                                    InAppNotificationAction.Cancel(strings.cancel)
                                )
                            )
                        )
                    } else if (result.save || result.edited) {
                        // Saved or edited existing items get the saved notice, labelled as a
                        // calendar session and linking to the item's edit screen. Unchanged items
                        // show nothing.
                        return state.notifySavedEntity(
                            EditScheduledItemViewController.view(result.ui.identifier),
                            savedWhat = strings.feature_calendar_session
                        )
                    }
                }
            }
            is ScheduledItemUseCase.Deactivate.Success -> {
                // A block-removal suggestion takes precedence. Only without one does an item with
                // a scheduler get the "this item repeats" notice, with a More link to edit that
                // scheduler. When neither is present, nothing is shown.
                if (result.removeBlockSuggestion != null) {
                    return state.suggestToRemoveBlock(result.removeBlockSuggestion, null)
                } else if (result.scheduler != null) {
                    state.showInAppNotification(InAppNotification(
                        title = strings.this_item_repeats,
                        actions = listOf(
                            InAppNotificationAction.View(
                                strings.button_more,
                                EditSchedulerViewController.edit(result.scheduler)
                            )
                        )
                    ))
                }
            }
            is PlannerUseCase.SetCompletionStateForPlannerItems.Started -> {
                // Each planner batch operation below pairs Started with showing progress and
                // Success with hiding it. All of their Error results share one branch further
                // down.
                state.showProgress()
            }
            is PlannerUseCase.SetCompletionStateForPlannerItems.Success -> {
                state.hideProgress()
            }
            is PlannerUseCase.BatchMoveScheduledItems.Started -> {
                state.showProgress()
            }
            is PlannerUseCase.BatchMoveScheduledItems.Success -> {
                state.hideProgress()
                // Reports how many items moved. For example, 4 items pass 4 to
                // notify_rescheduled_x_items.
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_rescheduled_x_items(result.items.size))
                )
            }
            is PlannerUseCase.BatchRemoveScheduledItems.Started -> {
                state.showProgress()
            }
            is PlannerUseCase.BatchRemoveScheduledItems.Success -> {
                state.hideProgress()
                // The remove, done-state, color and organizer batches all report result.count
                // through the same "done for N items" string.
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_operation_done_for_number_of_items(result.count))
                )
            }
            is PlannerUseCase.BatchUpdateScheduledItemsDoneState.Started -> {
                state.showProgress()
            }
            is PlannerUseCase.BatchUpdateScheduledItemsDoneState.Success -> {
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_operation_done_for_number_of_items(result.count))
                )
            }
            is PlannerUseCase.BatchModifyScheduledItemsColor.Started -> {
                state.showProgress()
            }
            is PlannerUseCase.BatchModifyScheduledItemsColor.Success -> {
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_operation_done_for_number_of_items(result.count))
                )
            }
            is PlannerUseCase.BatchModifyScheduledItemsOrganizers.Started -> {
                state.showProgress()
            }
            is PlannerUseCase.BatchModifyScheduledItemsOrganizers.Success -> {
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_operation_done_for_number_of_items(result.count))
                )
            }
            is PlannerUseCase.SetCompletionStateForPlannerItems.Error,
            is PlannerUseCase.BatchMoveScheduledItems.Error,
            is PlannerUseCase.BatchRemoveScheduledItems.Error,
            is PlannerUseCase.BatchUpdateScheduledItemsDoneState.Error,
            is PlannerUseCase.BatchModifyScheduledItemsColor.Error,
            is PlannerUseCase.BatchModifyScheduledItemsOrganizers.Error -> {
                state.hideProgress()
                // Multi-type branch, so the result is cast to ErrorResultInterface. Each listed
                // planner Error type must implement it.
                state.handleError((result as ErrorResultInterface).error)
            }
            is PlannerUseCase.RequestAccessToAppleCalendars.Success -> {
                // Denied access sends the user to the app's calendar-access settings; granted
                // access needs no UI change.
                if (!result.granted) {
                    return state.withNavigationCommand(UINavigationCommand.OpenAppSettings.CalendarAccess)
                }
            }
            is PlannerUseCase.MoveScheduledItem.Success -> {
                if (result.removeBlockSuggestion != null) {
                    // A block-removal suggestion wins and carries the item's updated-schedule
                    // message. Otherwise, the move is announced only when the event is a
                    // MoveScheduledItemEvent with notifyChanged set.
                    return state.suggestToRemoveBlock(result.removeBlockSuggestion, result.item.updatedScheduleMessage())
                } else if (result.event is MoveScheduledItemEvent && result.event.notifyChanged) {
                    return state.notifyScheduledScheduledDateItem(result.item)
                }
            }
            is PlannerUseCase.MoveScheduledItem.InvalidSpan -> {
                // The new span was rejected, so an invalid-schedule error is shown.
                state.showErrorNotification(strings.info_invalid_schedule)
            }
            is PlannerUseCase.ConvertCalendarSessionToTask.Success -> {
                // Both session conversions end with a "done" toast that opens the task editor for
                // the resulting task.
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.done,
                        viewAction = EditTaskViewController.view(result.task.id)
                    )
                )
            }
            is PlannerUseCase.ConvertCalendarSessionToDraft.Success -> {
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.done,
                        viewAction = EditTaskViewController.view(result.task.id)
                    )
                )
            }
            is PlannerUseCase.ConvertTaskToGoal.Success -> {
                // Goal conversion passes the goal itself as viewEntity rather than a controller
                // info.
                state.showInAppNotification(
                    InAppNotification.simple(
                        strings.done,
                        viewEntity = result.goal
                    )
                )
            }
            is PlannerUseCase.ConvertTaskToGoal.NeedToDeleteSnapshots -> {
                // The conversion is refused while snapshots exist, and the user is told to delete
                // them first.
                state.showInAppNotification(
                    InAppNotification.error(strings.notify_need_to_delete_the_snapshots_first)
                )
            }
            is PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Started -> {
                // Rescheduling past unfinished items: Started shows progress, and both Success and
                // Error hide it. Success reports the count.
                state.showProgress()
            }
            is PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Success -> {
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_rescheduled_x_items(result.count))
                )
            }
            is PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is PlannerUseCase.AddPlannerItemFromHabit.NeedPickScheduler -> {
                // The use case supplies its own navigation command for picking a scheduler, which
                // is applied unchanged.
                return state.withNavigationCommand(result.command)
            }
            is OutlineUseCase.MoveNode.Success -> {
                // Outline moves and mirror additions only call notifyDone; node duplication
                // instead runs with a progress indicator.
                state.notifyDone()
            }
            is OutlineUseCase.DuplicateNodes.Started -> {
                state.showProgress()
            }
            is OutlineUseCase.DuplicateNodes.Success -> {
                state.hideProgress()
            }
            is OutlineUseCase.DuplicateNodes.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is OutlineUseCase.AddMirrorNode.Success -> {
                state.notifyDone()
            }
            is ScheduledItemUseCase.UpdateScheduledItemDoneState.Success -> {
                val action = result.completionRemoteAction
                if (action != null) {
                    // When completing the item yields a remote action, it is handed to
                    // RemoteActionUseCase.HandleAction in a GlobalScope coroutine on the Default
                    // dispatcher. updateState does not wait for it, and execute's result is not
                    // fed back into this composer. All dependencies come from the injector, with
                    // repositories from getRepositories.
                    GlobalScope.launch(Dispatchers.Default) {
                        RemoteActionUseCase.HandleAction(action, injector.instance(), injector.instance(), injector.instance(),
                            injector.getRepositories(), injector.instance(), injector.instance(), injector.instance()).execute()
                    }
                }
                // The notification follows only an UpdateScheduledItemDoneStateEvent whose new
                // state maps to CompletableItemState.Ended. The safe casts make any other event or
                // state null, which skips the block.
                val event = result.event as? UpdateScheduledItemDoneStateEvent
                val endedState = event?.state?.toCompletableItemState() as? CompletableItemState.Ended
                if (event != null && endedState != null) {
                    // Up to two actions are built: a timeline link to the one-day range of the
                    // item's timeline date, and, for an item with a scheduler, a More link to the
                    // recurring-item notice.
                    val hasScheduler = result.item?.entity?.scheduler != null
                    val onTimelineInfo = result.item?.onTimelineInfo
                    val timelineAction = onTimelineInfo?.let {
                        InAppNotificationAction.viewOnTimeline(DateRange.oneDay(it.dateTime.toDateTimeDate()))
                    }
                    val schedulerAction = if (hasScheduler && result.item != null) {
                        // The notice is addressed by the type name "RecurringPlannerItemNotice",
                        // with configs JSON-encoded around the serialized item identifier.
                        // storingId serves as the differentiator, so notices for different items
                        // stay distinct.
                        InAppNotificationAction.View(
                            strings.button_more,
                            ViewControllerInfo(
                                type = "RecurringPlannerItemNotice",
                                configs = JSON.encodeToString(
                                    RecurringPlannerItemNoticeConfigs.serializer(),
                                    RecurringPlannerItemNoticeConfigs(result.item.identifier.toSerializable())
                                ),
                                differentiator = result.item.identifier.storingId
                            )
                        )
                    } else {
                        null
                    }
                    // listOfNotNull drops whichever action is missing. A timeline action exists
                    // whenever onTimelineInfo does, so in effect at least one action is needed.
                    // For example, a scheduler plus timeline info gives two actions and the
                    // scheduler hint; timeline info alone gives one action and the timestamp;
                    // neither gives no toast.
                    val actions = listOfNotNull(timelineAction, schedulerAction)
                    if (actions.isNotEmpty() || onTimelineInfo != null) {
                        state.showInAppNotification(
                            InAppNotification(
                                title = strings.done,
                                subTitle = when {
                                    // The subtitle prefers the scheduler hint over the timeline
                                    // timestamp when both exist.
                                    schedulerAction != null -> strings.scheduler_tap_more_to_edit
                                    onTimelineInfo != null -> onTimelineInfo.dateTime.formatTimeStamp()
                                    else -> null
                                },
                                actions = actions
                            )
                        )
                    }
                }
            }
            is SchedulerUseCase.ApplyChangesFromScheduledItem.Success -> {
                // Applying changes to the scheduler is reported as saved, with a link to the
                // scheduler's edit screen.
                return state.notifySavedEntity(EditSchedulerViewController.edit(result.scheduler))
            }
            is EntityUseCase.DeleteMultiple.Started -> {
                // Deleting several entities: Started shows progress, and both Success and Error
                // hide it.
                state.showProgress()
            }
            is EntityUseCase.DeleteMultiple.Success -> {
                state.hideProgress()
            }
            is EntityUseCase.DeleteMultiple.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is EntityUseCase.Save.Success -> {
                // Save results are routed by event. SaveEntityEvent goes through
                // saveEntitySuccess. A day structure save reports saved with no target.
                // SaveAndViewEntityEvent opens the task editor. Any other event falls through with
                // no change.
                val event = result.event
                if (event is SaveEntityEvent) {
                    return saveEntitySuccess(event, result, state)
                } else if (event is SaveDayStructureEvent) {
                    return state.notifySavedEntity(null)
                } else if (event is SaveAndViewEntityEvent) {
                    // SaveAndViewEntityEvent is supported only for tasks; any other ui throws
                    // UnsupportedOperationException before navigation.
                    if (result.ui !is UITask) throw UnsupportedOperationException()
                    return state.navigateTo(EditTaskViewController.view(result.ui.entityId))
                }
            }
            is EntityUseCase.SaveTimelineItem.Success -> {
                // Timeline item saves react only to SaveEntityEvent and share the same helper.
                if (result.event is SaveEntityEvent) {
                    return saveEntitySuccess(result.event, result, state)
                }
            }
            is EntityUseCase.Load.Success -> {
                // Only loads triggered by ViewEntityEvent open the entity; other loads leave state
                // unchanged.
                if (result.event is ViewEntityEvent) {
                    return state.viewEntity(result.ui)
                }
            }
            is EntityUseCase.Load.NotFound -> {
                // The requested entity was not found, so a not-found error is shown.
                state.showErrorNotification(strings.info_item_not_found)
            }
            is ScheduledItemUseCase.DuplicateScheduledItem.Success -> {
                // viewAfterDone opens the copy. Otherwise the copy is announced as scheduled, with
                // true as the second argument to notifyScheduledScheduledDateItem.
                if (result.event is DuplicateScheduledItemEvent && (result.event as DuplicateScheduledItemEvent).viewAfterDone) {
                    return state.viewEntity(result.session)
                } else {
                    return state.notifyScheduledScheduledDateItem(result.session, true)
                }
            }
            is TrackingRecordUseCase.Duplicate.Success -> {
                // The new record id is wrapped as ChildEntityId.Id and opened under its tracker.
                return state.navigateTo(EditTrackingRecordViewController.viewInfo(ChildEntityId.Id(result.newRecord), result.tracker))
            }
            is NoteUseCase.Duplicate.Started -> {
                state.showProgress()
            }
            is NoteUseCase.Duplicate.Success -> {
                // Navigates to the copy, then hides progress on the navigated state because that
                // is the one returned.
                val newState = state.navigateTo(NoteViewController.openNote(result.newNote, false))
                newState.hideProgress()
                return newState
            }
            is NoteUseCase.Duplicate.Error -> {
                state.hideProgress()
                state.handleError(result.error)
            }
            is EntryUseCase.Duplicate.Success -> {
                // A duplicated entry is opened in the entry screen.
                return state.navigateTo(EntryViewController.viewEntry(result.newEntry))
            }
            is ScheduledItemUseCase.AddSubtasks.Success -> {
                // The toast names the session that received the subtasks and links to its edit
                // screen.
                state.showInAppNotification(
                    InAppNotification(
                        title = strings.moved_to(result.session.displayingTitle),
                        action = InAppNotificationAction.view(
                            EditScheduledItemViewController.view(result.session.identifier))
                    )
                )
            }
            is TaskUseCase.SaveNew.Success -> {
                // A task is opened at once if the caller asked for that or if it is a
                // UITask.Repeatable. Otherwise a toast shows the saved-task text with the task's
                // formatted stage appended in parentheses, linking to the task editor.
                if (result.openOnCreate || result.task is UITask.Repeatable) {
                    return state.viewEntity(result.task)
                }
                else state.showInAppNotification(
                    InAppNotification.simple(
                        text = strings.notify_saved_something(strings.task) + " (${result.task.stage.format()})",
                        viewAction = EditTaskViewController.view(result.task.entityId)
                    )
                )
            }
            is TaskUseCase.FinalizeCurrentRecurringInstance.Success -> {
                // Both recurring-instance changes and the stage change show an "updated" toast
                // that opens the task editor.
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_updated, viewAction = EditTaskViewController.view(result.task.entityId)))
            }
            is TaskUseCase.StartNewInstanceForRecurringTask.Success -> {
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_updated, viewAction = EditTaskViewController.view(result.task.entityId)))
            }
            is TaskUseCase.SetStage.Success -> {
                state.showInAppNotification(
                    InAppNotification.simple(strings.notify_updated, viewAction = EditTaskViewController.view(result.task.entityId))
                )
            }
            is ScheduledItemUseCase.SaveNewItemFromInfo.Success -> {
                // openOnCreate opens the new item. Otherwise the toast calls it a calendar session
                // when it is a UIScheduledItem.Planner.CalendarSession and a reminder for any
                // other kind, with its formatted date and time as the subtitle.
                if (result.openOnCreate) {
                    return state.navigateTo(EditScheduledItemViewController.view(result.item.identifier))
                } else {
                    state.showInAppNotification(
                        InAppNotification.simple(
                            text = strings.notify_saved_something(
                                if (result.item is UIScheduledItem.Planner.CalendarSession) strings.feature_calendar_session
                                else strings.reminder
                            ),
                            subTitle = result.item.formatDateAndTime(),
                            viewAction = EditScheduledItemViewController.view(result.item.identifier)
                        )
                    )
                }
            }
            is TaskUseCase.ConvertSimpleTaskToCalendarSession.Success -> {
                // A converted session is opened in the scheduled item editor; a draft conversion
                // opens the task editor instead.
                return state.navigateTo(EditScheduledItemViewController.view(result.calendarSession.identifier))
            }
            is TaskUseCase.ConvertSimpleTaskToCalendarSession.NotASimpleTask -> {
                // NotASimpleTask means the task cannot be converted, and the message names the
                // target kind.
                state.showErrorNotification(strings.notify_unable_to_convert_to_something(strings.feature_calendar_session))
            }
            is TaskUseCase.ConvertSimpleTaskToDraftSession.Success -> {
                return state.navigateTo(EditTaskViewController.view(result.task.id))
            }
            is TaskUseCase.ConvertSimpleTaskToDraftSession.NotASimpleTask -> {
                state.showErrorNotification(strings.notify_unable_to_convert_to_something(strings.feature_draft_calendar_session))
            }
            is TaskUseCase.Duplicate.Success -> {
                // A duplicated task is opened directly in the task editor.
                return state.navigateTo(EditTaskViewController.view(result.task.id))
            }
            is TaskUseCase.ActualizeDraftCalendarSession.Success -> {
                // The snackbar is built from the actualized calendar session itself plus its
                // formatted date and time.
                state.showInAppNotification(
                    InAppNotification.snackBarScheduledScheduledDateItem(
                        strings.notify_saved_something(strings.feature_calendar_session),
                        result.calendarSession,
                        result.calendarSession.formatDateAndTime()
                    )
                )
            }
            is TrackerUseCase.Duplicate.Success -> {
                // A duplicated tracker is opened directly.
                return state.viewEntity(result.newTracker)
            }
            is WidgetUseCase.RefreshAll.Success -> {
                // Fixed English text, not taken from strings.
                state.showInAppNotification(InAppNotification.simple("Refresh widget data done."))
            }
            is PlannerUseCase.SetThemesForDateQuick.Success -> {
                return state.notifySavedEntity(null)
            }
            is PlannerUseCase.AddOrUpdateDayBlockPlan.Success -> {
                // The added-block toast appears only when the event is an
                // AddOrUpdateDayBlockPlanEvent with notifyAdded set, and it includes the block's
                // title.
                if (result.event is AddOrUpdateDayBlockPlanEvent && (result.event as AddOrUpdateDayBlockPlanEvent).notifyAdded) {
                    state.showInAppNotification(InAppNotification.simple(strings.something_was_added(result.blockInfo.title)))
                }
            }
            is SchedulerUseCase.NewForParent.Success -> {
                // A scheduler created for a parent is opened for editing at once.
                return state.navigateTo(EditSchedulerViewController.edit(result.scheduler.id))
            }
            is SchedulerUseCase.AskToStopSchedulers.HasActive -> {
                // Asks before stopping the parent's active schedulers. The word passed in follows
                // the count: 1 gives "scheduler", and 2 or more give "schedulers". Confirming
                // sends StopSchedulersOfParentEvent with the serialized parent.
                val count = result.count
                state.showSuggestActions(
                    InAppNotification(
                        strings.confirm_stop_active_schedulers(if (count == 1) "scheduler" else "schedulers", result.count),
                        actions = listOf(
                            InAppNotificationAction.userEvent(
                                strings.stop_all, StopSchedulersOfParentEvent(result.parent.toSerializable())
                            ),
                            InAppNotificationAction.Cancel(strings.dismiss)
                        )
                    )
                )
            }
            is SchedulerUseCase.AskToStopSchedulers.NoActive -> {}   //nothing to do
            is SchedulerUseCase.StopSchedulersOfParent.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.done))
            }
            is ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective.Success -> {
                // The snapshot of the finalized range is passed to viewEntity, and the branch then
                // falls through to return state.
                state.viewEntity(result.snapshot)
            }
            is GoalUseCase.UndoFinalizingCurrentRangeOfRepeatableGoal.Success -> {
                state.notifyDone()
            }
            is GoalUseCase.SaveNew.Success -> {
                // A newly saved goal is passed to viewEntity, and the branch falls through to
                // return state.
                state.viewEntity(result.goal)
            }
            is SnapshotUseCase.NewForNote.Started, is SnapshotUseCase.NewForStatistics.Started,
            is SnapshotUseCase.NewForTask.Started, is SnapshotUseCase.NewForGoal.Started,
            is SnapshotUseCase.NewForHabit.Started -> {
                // Snapshot creation for notes, statistics, tasks, goals and habits shares one
                // progress start. Each Success opens its snapshot and hides progress on the
                // returned state, and all the Errors share one branch.
                state.showProgress()
            }
            is SnapshotUseCase.NewForGoal.Success -> {
                val newState = state.viewEntity(result.snapshot)
                newState.hideProgress()
                return newState
            }
            is SnapshotUseCase.NewForTask.Success -> {
                val newState = state.viewEntity(result.snapshot)
                newState.hideProgress()
                return newState
            }
            is SnapshotUseCase.NewForNote.Success -> {
                val newState = state.viewEntity(result.snapshot)
                newState.hideProgress()
                return newState
            }
            is SnapshotUseCase.NewForStatistics.Success -> {
                val newState = state.viewEntity(result.snapshot)
                newState.hideProgress()
                return newState
            }
            is SnapshotUseCase.NewForHabit.Success -> {
                val newState = state.viewEntity(result.snapshot)
                newState.hideProgress()
                return newState
            }
            is SnapshotUseCase.NewForNote.Error, is SnapshotUseCase.NewForStatistics.Error,
            is SnapshotUseCase.NewForTask.Error, is SnapshotUseCase.NewForGoal.Error,
            is SnapshotUseCase.NewForHabit.Error -> {
                state.hideProgress()
                // Multi-type branch, so the result is cast to ErrorResultInterface, which every
                // listed snapshot Error type must implement.
                state.handleError((result as ErrorResultInterface).error)
            }
            is FolderUseCase.MoveFolder.InvalidDestination -> {
                // Fixed English text, not taken from strings.
                state.showErrorNotification("Invalid destination")
            }
            is JIFileUseCase.AddFileFromLocal.Started, is JIFileUseCase.PickAndAddResult.Started,
            is FolderUseCase.DeleteFolderAndItsContent.Started, is JIFileUseCase.ShareFilesToApp.Started,
            is FolderUseCase.MoveFolder.Started -> {
                // File and folder operations share one progress start. ShareFilesToApp's success
                // is handled separately because it also reports the added files.
                state.showProgress()
            }
            is JIFileUseCase.AddFileFromLocal.ErrorWithMessage, is JIFileUseCase.PickAndAddResult.ErrorWithMessage -> {
                // The message-carrying errors share one branch, so the result is cast to
                // ErrorResultWithMessage. The message is shown and progress is hidden on the value
                // the notification call returns.
                state.showErrorNotification((result as ErrorResultWithMessage).message).hideProgress()
            }
            is JIFileUseCase.AddFileFromLocal.Success, is JIFileUseCase.PickAndAddFileAttachmentToDestination.Success,
            is JIFileUseCase.PickAndAddFileToOrganizerQuickAccess.Success,
            is FolderUseCase.DeleteFolderAndItsContent.Success,
            is FolderUseCase.MoveFolder.Success -> {
                // Success of the adds, the folder delete and the folder move only hides progress.
                state.hideProgress()
            }
            is JIFileUseCase.AddFileFromLocal.Error, is JIFileUseCase.ShareFilesToApp.Error,
            is FolderUseCase.DeleteFolderAndItsContent.Error,
            is FolderUseCase.MoveFolder.Error -> {
                state.hideProgress()
                // Multi-type branch, so the result is cast to ErrorResultInterface before
                // handleError.
                state.handleError((result as ErrorResultInterface).error)
            }
            is FolderUseCase.MoveFolderItems.Success -> {
                // Reports the moved count. For example, 5 items pass 5 to the batch-organizing
                // string. MoveFolderItems2 below reports the same way.
                state.showInAppNotification(InAppNotification.simple(
                    strings.batch_organizing_notify_successfully_moved_to_another_organizer(result.items.size)))
            }
            is FolderUseCase.MoveFolderItems2.Success -> {
                state.showInAppNotification(InAppNotification.simple(
                    strings.batch_organizing_notify_successfully_moved_to_another_organizer(result.items.size)))
            }
            is JIFileUseCase.Export.Success -> {
                state.showInAppNotification(InAppNotification.simple(strings.exported))
            }
            is JIFileUseCase.ToggleFileShowInFileManager.Success, is JIFileUseCase.AddCloudFile.Success,
            is EntityUseCase.BatchEdit.Success -> {
                // File visibility toggles, cloud file adds and batch edits all just call
                // notifyDone.
                state.notifyDone()
            }

            is JIFileUseCase.ShareFilesToApp.Success -> {
                // Clears progress, then reports the shared files that were added to the file
                // manager.
                state.hideProgress()
                state.notifyFilesAddedToFileManagerFun(result.jiFiles)
            }

            is JIFileUseCase.StartFileDropSession.Success -> {
                // A file drop runs as a session. Start records the session id, each successful
                // chunk is added, and completion or any failure closes the session with
                // doneDroppingFile.
                return state.markFileDropSessionStarted(result.sessionId)
            }
            is JIFileUseCase.StartFileDropSession.Error -> {
                // Start failed before any session was recorded, so only the error is shown. The
                // fallback text is used when the exception has no message.
                state.showErrorNotification(
                    result.error.message ?: strings.file_drop_start_failed,
                )
            }
            is JIFileUseCase.AddFileDropChunk.Success -> {
                return state.addedFileDropChunk(result.result)
            }
            is JIFileUseCase.AddFileDropChunk.Error -> {
                // A chunk failure closes the session first, then shows the error on the state that
                // is returned.
                val newState = state.doneDroppingFile(result.sessionId)
                newState.showErrorNotification(
                    result.error.message ?: strings.file_drop_chunk_failed,
                )
                return newState
            }
            is JIFileUseCase.CompleteFileDropSession.Result -> {
                // Completion has five outcomes. BatchPending leaves state unchanged. Every other
                // outcome first closes the session with doneDroppingFile and then applies its own
                // effect to that new state, which is returned.
                when (result) {

                    is JIFileUseCase.CompleteFileDropSession.Result.BatchPending -> {
                        // no state change
                    }
                    is JIFileUseCase.CompleteFileDropSession.Result.Success -> {
                        val newState = state.doneDroppingFile(result.sessionId)
                        // When a file-name prompt command is supplied, it is applied before the
                        // target-specific effect.
                        result.provideFileNameCommand?.let { newState.withNavigationCommand(it) }

                        // Inbox and file manager drops show an "added to" toast with the
                        // destination name lowercased. A new quick entry is opened if one was
                        // created. An entity drop records the created file's entity id against the
                        // session. Whiteboard drops need nothing here.
                        when (val target = result.target) {
                            is value.FileDropTarget.Inbox -> {
                                newState.showInAppNotification(
                                    InAppNotification.simple(
                                        strings.added_to(strings.inbox.toLowerCasePreservingASCIIRules()),
                                        viewAction = ViewControllerInfo.user(),
                                    )
                                )
                            }
                            is value.FileDropTarget.FileManager -> {
                                newState.showInAppNotification(
                                    InAppNotification.simple(
                                        strings.added_to(strings.file_manager.toLowerCasePreservingASCIIRules()),
                                        viewAction = ViewControllerInfo.user(),
                                    )
                                )
                            }
                            is value.FileDropTarget.NewQuickEntry -> {
                                result.newQuickEntry?.also { entry ->
                                    newState.withNavigationCommand(
                                        UINavigationCommand.ViewEntity(
                                            entity = entry,
                                        )
                                    )
                                }
                            }
                            is value.FileDropTarget.Entity -> {
                                // Links the finished session to the entity id of the dropped file.
                                newState.markFileDropCompleted(result.sessionId, result.jiFile.entityId)
                            }
                            is value.FileDropTarget.Whiteboard -> {
                                // nothing to do
                            }
                        }
                        return newState
                    }
                    is JIFileUseCase.CompleteFileDropSession.Result.Error -> {
                        val newState = state.doneDroppingFile(result.sessionId)
                        // Uses the exception's message, or an "Unknown error" text carrying the
                        // stack trace when it has none.
                        newState.showErrorNotification(
                            result.error.message ?: ("Unknown error: ${result.error.stacktraceAndMessage()}"),
                        )
                        return newState
                    }
                    is JIFileUseCase.CompleteFileDropSession.Result.TargetNotFound -> {
                        // Both an unknown target and an unsupported target close the session and
                        // show their own fixed error string.
                        val newState = state.doneDroppingFile(result.sessionId)
                        newState.showErrorNotification(
                            strings.error_drop_target_not_found
                        )
                        return newState
                    }
                    is JIFileUseCase.CompleteFileDropSession.Result.UnsupportedTarget -> {
                        val newState = state.doneDroppingFile(result.sessionId)
                        newState.showErrorNotification(
                            strings.error_unsupported_drop_target
                        )
                        return newState
                    }
                }
            }
            is InboxUseCase.AddItemResult.Started -> state.showProgress()
            is InboxUseCase.AddItemResult.Done -> {
                // Done covers both outcomes. A non-null errorMessage is shown in place of the
                // added-to-inbox text, and progress is hidden in both cases.
                state.hideProgress()
                state.showInAppNotification(
                    InAppNotification.simple(text = result.errorMessage ?: strings.added_to_inbox)
                )
            }
            else -> return super.updateState(result, state)
        }
        // Branches that worked only through calls on state end here and return that same state
        // object.
        return state
    }

    /**
     * Shared handler for saves that carry SaveEntityEvent, from both Save and SaveTimelineItem. A
     * caller-supplied savedMessage always wins. Otherwise only new items are announced: a calendar
     * session through notifyScheduledScheduledDateItem, whose result is returned; a task with a
     * link to its editor; a habit with a link to its edit screen. Edits of existing items and any
     * other kind return state with no notice.
     */
    private fun saveEntitySuccess(event: SaveEntityEvent, result: SaveEntitySuccess<*>, state: UserViewState): UserViewState {
        if (event.savedMessage != null) {
            state.showInAppNotification(
                InAppNotification.simple(text = event.savedMessage)
            )
        } else {
            // Each check needs both the ui type and event.isNew; for example, an edited existing
            // task matches none of them and gets no toast.
            if (result.ui is UIScheduledItem.Planner.CalendarSession && event.isNew) {
                return state.notifyScheduledScheduledDateItem(result.ui as UIScheduledItem.Planner.CalendarSession)
            } else if (result.ui is UITask && event.isNew) {
                state.showInAppNotification(
                    InAppNotification.simple(text = strings.notify_saved, viewAction = EditTaskViewController.view(result.ui.entityId))
                )
            } else if (result.ui is UIHabit && event.isNew) {
                state.showInAppNotification(
                    InAppNotification.simple(text = strings.notify_saved, viewAction = EditHabitViewController.editScreenInfo(result.ui.entityId))
                )
            }
        }

        // Reached by every path except the new calendar session, which returns its own state.
        return state
    }
}
