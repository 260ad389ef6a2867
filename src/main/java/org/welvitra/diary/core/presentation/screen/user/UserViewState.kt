/*
 * Holds the mutable per-user UI state for the app shell: identity flags, sync status, the planner
 * timer, measure units, pending notices and file-drop progress. Each mutator changes this same
 * instance and returns `this`, so a caller can chain calls and hand the state back. Many fields
 * are one-shot signals: a mutator raises them and resetTransientState clears them again, so a
 * consumer has to read them before the next reset. Some mutators also call renderContent from
 * ViewState and others only set a field. Auth failures from handleError and
 * handleRemoteStorageError both become a single log-in request through requireToLogInAuthIssue.
 */
package org.welvitra.diary.core.presentation.screen.user

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days

import component.auth.OAuthReAuthRequiredException
import component.sync.SyncState

import entity.Entity
import entity.JIFile
import entity.UserInfo
import entity.support.TimerState
import entity.support.planner.RemoveBlockSuggestion
import entity.support.ui.UIEntity
import entity.support.ui.UIScheduledItem
import entity.support.ui.updatedScheduleMessage

import operation.DriveOutOfStorageException

import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.drive.GoogleDriveDownloadException
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.isAfterNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

import presentation.support.InAppNotification
import presentation.support.InAppNotificationAction

import serializable.toSerializable

import ui.AddFileDropDoneForChunk
import ui.UINavigationCommand

import utils.roundToIntForward

import value.MeasureUnit

/**
 * Only uid, isAnonymous, isPremium and isDemo must be given; every other property has a default,
 * so a new state starts with startLock and hideIdleTimer true and no pending notices.
 */
data class UserViewState(
    var uid: String,
    var isAnonymous: Boolean,
    var isPremium: Boolean,
    var isDemo: Boolean,
    var isLocalOnly: Boolean = false,
    var userInfo: UserInfo? = null,
    var gotPremiumStatus: Boolean = false,
    var syncState: SyncState? = null,
    var syncDetailToShow: SyncDetail? = null,
    var indexing: Boolean = false,
    var linkAnonymousSuccessWithEmail: String? = null,
    var linkAnonymousEmailAlreadyUsed: String? = null,
    var notifyDriveOutOfStorage: DriveOutOfStorageException? = null,
    var requiringLogInBecauseAuthIssue: Boolean = false, //to prevent showing message of re-auth each time calling remote api
    var notifyRequireLogInBecauseAuthIssue: Boolean = false,
    var notifyRequireLogInBecauseAuthIssueMessage: String? = null,
    var notifySyncError: Boolean = false,
    var suggestAnonymousUserToLogIn: Boolean = false,
    var startLock: Boolean = true,
    var lastTimeForeground: DateTime? = null,
    var notifyNeedUpdateApp: Boolean = false,
    var navigateToView: ViewControllerInfo? = null,
    var notifyNeedToDeleteCommentForHabitRecordFirst: Boolean = false,
    var showSuggestActions: InAppNotification? = null,
    var operations: Set<UserOperation> = setOf(),
    var units: List<MeasureUnit> = listOf(),
    var timerState: TimerState = TimerState.defaultValue(),
    var timerTargetCached: UIScheduledItem.Planner? = null,
    var hideIdleTimer: Boolean = true,
    var toViewEntity: UIEntity<out Entity>? = null,
    var showBlackFridayPopup: Boolean = false,
    var showLegacyGoogleCalendarReconnectPrompt: Boolean = false,
    var notifyFilesAddedToFileManager: List<JIFile>? = null,
    var navigationCommand: UINavigationCommand? = null,
    var addFileChunkResult: AddFileDropDoneForChunk? = null,
    var doneDroppingFileSessionId: String? = null,
    var fileDropSessionStarted: String? = null,
    var fileDropCompletedSessionId: String? = null,
    var fileDropCompletedFileId: String? = null
) : ViewState() {
    // The last elapsed-minute count that refreshTimer rendered for. It is declared in the class
    // body, so the data class equals, hashCode and copy leave it out.
    var timerMinuteRefreshFlag = 0

    // Clears the one-shot fields after the base reset. startLock defaults to true but is set to
    // false here, so only lock turns it back on. requiringLogInBecauseAuthIssue,
    // notifyNeedUpdateApp, the auth message and lastTimeForeground are not cleared and outlive the
    // reset.
    override fun resetTransientState() {
        super.resetTransientState()
        linkAnonymousSuccessWithEmail = null
        linkAnonymousEmailAlreadyUsed = null
        notifyDriveOutOfStorage = null
        notifyRequireLogInBecauseAuthIssue = false
        notifySyncError = false
        suggestAnonymousUserToLogIn = false
        syncDetailToShow = null
        startLock = false
        navigateToView = null
        notifyNeedToDeleteCommentForHabitRecordFirst = false
        showSuggestActions = null
        gotPremiumStatus = false
        toViewEntity = null
        showBlackFridayPopup = false
        showLegacyGoogleCalendarReconnectPrompt = false
        notifyFilesAddedToFileManager = null
        navigationCommand = null
        addFileChunkResult = null
        doneDroppingFileSessionId = null
        fileDropSessionStarted = null
        fileDropCompletedSessionId = null
        fileDropCompletedFileId = null
    }

    fun gotUserInfo(userInfo: UserInfo): UserViewState {
        this.userInfo = userInfo
        renderContent()
        return this
    }

    // A FirebaseAuthException becomes a log-in request that carries its message; any other error
    // goes to the base handler.
    override fun handleError(error: Throwable): ViewState {
        if (error is FirebaseAuthException) {
            return requireToLogInAuthIssue(error.message)
        } else return super.handleError(error)
    }

    // False both while syncState is still null and for any sync state other than Syncing.
    val isOnSync: Boolean get() = syncState is SyncState.Syncing

    // Unlike gotUserInfo, this does not call renderContent.
    fun gotUnits(units: List<MeasureUnit>): UserViewState {
        this.units = units
        return this
    }

    // Only an executing timer is checked; the other states leave the view alone.
    fun refreshTimer(): UserViewState {
        val timerState = this.timerState
        when (timerState) {
            //update duration
            is TimerState.Active.Execute.Executing -> {
                val executingTime = timerState.currentTargetExecutingStartTime
                // Elapsed whole minutes since the current target began, rounded with
                // roundToIntForward.
                val minute = (dateTimeNow() - executingTime).minutes.roundToIntForward()
                // Renders only when the minute count changes. If the flag holds 3 and the new
                // count is still 3, nothing happens; at 4 it renders and stores 4. Frequent calls
                // therefore cost one render per minute.
                if (timerMinuteRefreshFlag != minute) {
                    renderContent()
                    timerMinuteRefreshFlag = minute
                }
            }
            else -> {}
        }
        return this
    }

    fun updateTimerTargetCached(target: UIScheduledItem.Planner?): UserViewState {
        // Compared with equals, so passing an equal target again does not render.
        if (target != timerTargetCached) {
            timerTargetCached = target
            renderContent()
        }
        return this
    }

    fun updateTimerState(state: TimerState): UserViewState {
        loge { "UserViewState updateTimerState: state: ${state.toSerializable().type}" }
        val timerState = this.timerState
        // Renders only when the target changes. The new state is stored in every case, so a state
        // change that keeps the same target updates the field without a render.
        if (state.target != timerState.target) {
            renderContent()
        }
        this.timerState = state
        return this
    }

    fun syncStateUpdated(state: SyncState): UserViewState {
        syncState = state
        // check anon user
        if (state is SyncState.SyncDone) {
            // Only real anonymous accounts qualify; demo and local-only users are never asked to
            // log in.
            if ( isAnonymous && !isDemo && !isLocalOnly){
                state.textData?.let {
                    // Asks once 14 days have passed since joining. A user who joined on day 0 and
                    // syncs on day 15 has a day-14 limit that is not after now, so the flag is
                    // set. On day 10 the limit is still ahead and nothing is set.
                    if ( !it.dateJoined.plus(14.days).isAfterNow() ) suggestAnonymousUserToLogIn = true
                }
            }
        }

        if (state is SyncState.Error) {
            notifySyncError = true
            // Every error raises notifySyncError, but only the Other variant logs its stack trace.
            if (state is SyncState.Error.Other) {
                loge { "UserViewState syncError: ${state.error.stackTraceToString()}" }
            }
        }
        renderContent()
        return this
    }

    fun showSyncInfo(syncDetail: SyncDetail): UserViewState {
        syncDetailToShow = syncDetail
        return this
    }

    fun linkAnonymousSuccess(email: String): UserViewState {
        linkAnonymousSuccessWithEmail = email
        // Clearing isAnonymous here also stops later SyncDone states from suggesting a log-in.
        isAnonymous = false
        return this
    }

    fun linkAnonymousEmailAlreadyUsed(email: String): UserViewState {
        linkAnonymousEmailAlreadyUsed = email
        return this
    }

    fun doNotifyDriveOutOfStorage(exception: DriveOutOfStorageException): UserViewState {
        notifyDriveOutOfStorage = exception
        return this
    }

    fun requireToLogInAuthIssue(message: String?): UserViewState {
        // The notice and its message are set only on the first auth issue.
        // requiringLogInBecauseAuthIssue then stays true, because no code here resets it, so later
        // failures do not raise the notice again.
        if (!requiringLogInBecauseAuthIssue) {
            notifyRequireLogInBecauseAuthIssue = true
            notifyRequireLogInBecauseAuthIssueMessage = message
        }
        requiringLogInBecauseAuthIssue = true
        return this
    }

    // OAuth failures are sent to the log-in flow. A Drive download failure is logged and shown as
    // an error notice. All other errors go to handleError.
    fun handleRemoteStorageError(error: Throwable): UserViewState {
        //check oAuth error
        if (error is OAuthProviderException || error is OAuthReAuthRequiredException) {
            //show log in
           return requireToLogInAuthIssue(error.message)

        } else if (error is GoogleDriveDownloadException) {
            loge { "handleRemoteStorageError GoogleDriveDownloadException: ${error.message}" }
            showErrorNotification(DI.strings.drive_download_failed_notice)
        } else handleError(error)
        return this
    }

    fun gotPremiumStatus(isPremium: Boolean, showBlackFridayPopup: Boolean): UserViewState {
        this.isPremium = isPremium
        this.showBlackFridayPopup = showBlackFridayPopup
        // This is a one-shot signal that the premium check has returned. resetTransientState
        // clears it, while isPremium keeps its value.
        gotPremiumStatus = true
        renderContent()
        return this
    }

    fun promptLegacyGoogleCalendarReconnect(): UserViewState {
        showLegacyGoogleCalendarReconnectPrompt = true
        renderContent()
        return this
    }

    fun lock(): UserViewState {
        // Sets the lock flag again after resetTransientState has cleared it.
        startLock = true
        return this
    }

    fun appToBackground(): UserViewState {
        // Stores the time the app left the foreground. This value survives resets.
        lastTimeForeground = dateTimeNow()
        return this
    }

    fun appNeedUpdate(): UserViewState {
        notifyNeedUpdateApp = true
        return this
    }

    fun navigateTo(info: ViewControllerInfo): UserViewState {
        navigateToView = info
        return this
    }

    fun notifyScheduledScheduledDateItem(
        item: UIScheduledItem,
        isDuplication: Boolean = false
    ): UserViewState {
        // The snackbar text comes from the item's updatedScheduleMessage; isDuplication is passed
        // through unchanged.
        showInAppNotification(
            InAppNotification.snackBarScheduledScheduledDateItem(
                text = item.updatedScheduleMessage(),
                item = item,
                isDuplication = isDuplication
            )
        )
        return this
    }

    fun notifySavedEntity(
        viewButtonViewControllerInfo: ViewControllerInfo?,
        message: String? = null,
        savedWhat: String? = null
    ): UserViewState {
        // An explicit message takes precedence, then savedWhat, then the generic text. With
        // message null and savedWhat "Note", the text is notify_saved_something("Note").
        val msg = message ?: (if (savedWhat == null) DI.strings.notify_saved
        else {
            DI.strings.notify_saved_something(savedWhat)
        })
        showInAppNotification(
            InAppNotification.simple(
                text = msg,
                viewAction = viewButtonViewControllerInfo
            )
        )
        return this
    }

    fun notifyDone(): UserViewState {
        showInAppNotification(InAppNotification.done())
        return this
    }

    fun showSuggestActions(suggestion: InAppNotification): UserViewState {
        showSuggestActions = suggestion
        return this
    }

    fun operations(operations: Set<UserOperation>): UserViewState {
        this.operations = operations
        renderContent()
        return this
    }

    fun toggleTimerVisibility(): UserViewState {
        // hideIdleTimer starts as true, so the first toggle shows the idle timer.
        hideIdleTimer = !hideIdleTimer
        renderContent()
        return this
    }

    fun suggestToRemoveBlock(
        suggestion: RemoveBlockSuggestion,
        leadingMessage: String?
    ): UserViewState {

        val title = suggestion.block.info.title
        val message = DI.strings.message_ask_to_remove_something(something = title)
        // A leading message "Block is empty" becomes "Block is empty. \n\n" in front of the
        // description; when it is null, nothing is added.
        val leadingText = (leadingMessage?.let { "$it. \n\n" } ?: "")
        val description = leadingText + DI.strings.message_ask_to_remove_an_empty_block(name = title)
        // The remove action sends a SaveDayStructureEvent with the suggested day structure for
        // that single date, without applying it to the primary theme. The second action only
        // dismisses.
        val actions = listOf(
            InAppNotificationAction.userEvent(
                buttonText = DI.strings.button_remove_something(something = title),
                event = SaveDayStructureEvent(
                    dayStructure = suggestion.newDayStructure.toSerializable(),
                    days = listOf(suggestion.date.toSerializable()),
                    alsoApplyBlocksToPrimaryTheme = false
                )
            ),
            InAppNotificationAction.Cancel(DI.strings.dismiss)
        )
        // This goes through showSuggestActions, so it is a one-shot that the next reset clears.
        showSuggestActions(
            suggestion = InAppNotification(
                title = message,
                subTitle = description,
                actions = actions
            )
        )

        return this
    }

    fun viewEntity(ui: UIEntity<out Entity>): UserViewState {
        this.toViewEntity = ui
        return this
    }

    fun indexingStarted(): UserViewState {
        indexing = true
        return this
    }

    // Clears the indexing flag before showing the completion notice.
    fun indexingDone(): UserViewState {
        indexing = false
        showInAppNotification(
            InAppNotification.simple(
                text = DI.strings.notify_done_indexing
            )
        )
        return this
    }

    // The Fun suffix keeps this name apart from the notifyFilesAddedToFileManager property. The
    // file list is cleared again on reset.
    fun notifyFilesAddedToFileManagerFun(files: List<JIFile>): UserViewState {
        notifyFilesAddedToFileManager = files
        renderContent()
        return this
    }

    fun withNavigationCommand(command: UINavigationCommand): UserViewState {
        navigationCommand = command
        return this
    }

    // This and the file-drop mutators below only record session or result ids. resetTransientState
    // clears them all.
    fun addedFileDropChunk(result: AddFileDropDoneForChunk): UserViewState {
        addFileChunkResult = result
        return this
    }

    fun doneDroppingFile(sessionId: String): UserViewState {
        doneDroppingFileSessionId = sessionId
        return this
    }

    fun markFileDropSessionStarted(sessionId: String): UserViewState {
        fileDropSessionStarted = sessionId
        return this
    }

    // The session id and file id are set together and cleared together on reset.
    fun markFileDropCompleted(sessionId: String, fileId: String): UserViewState {
        fileDropCompletedSessionId = sessionId
        fileDropCompletedFileId = fileId
        return this
    }
}
