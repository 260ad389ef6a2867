/*
 * Converts a UserViewState into RDUserState, the flat render data of the user view. toRD copies
 * plain flags and strings as they are and turns nested values into render forms through their own
 * toRD or toRDUIItem calls. It reduces the drive-out-of-storage notice to a provider key string
 * and each operation to its id. RDState gets no constructor arguments, so its fields are assigned
 * in an also block on the new instance before it is returned. Nullable sources pass through safe
 * calls, so an absent value stays null and is never swapped for a default.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.auth.SignInProvider
import presentation.communication.renderData.RDAddFileDropDoneForChunk
import presentation.communication.renderData.RDInAppNotification
import presentation.communication.renderData.RDMeasureUnit
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDSyncDetail
import presentation.communication.renderData.RDSyncState
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUINavigationCommand
import presentation.communication.renderData.RDUserInfo
import presentation.communication.renderData.RDViewControllerInfo
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem

/**
 * Render data of the user view: what toRD below fills in; the RDState fields are set after
 * construction.
 */
data class RDUserState(
        val isAnonymous: Boolean,
        val isPremium: Boolean,
        val isDemo: Boolean,
        val isLocalOnly: Boolean,
        val rdUserInfo: RDUserInfo?,
        val linkAnonymousSuccessWithEmail: String?,
        val linkAnonymousEmailAlreadyUsed: String?,
        val notifyDriveOutOfStorage: String?,
        val requiringLogInBecauseAuthIssue: Boolean,
        val notifyRequireLogInBecauseAuthIssue: Boolean,
        val notifyRequireLogInBecauseAuthIssueMessage: String?,
        val syncState: RDSyncState?,
        val suggestAnonymousUserToLogIn: Boolean,
        val syncDetailToShow: RDSyncDetail?,
        val notifySyncError: Boolean,
        val startLock: Boolean,
        val notifyNeedUpdateApp: Boolean,
        val notifyNavigateToView: RDViewControllerInfo?,
        val notifyNeedToDeleteCommentForHabitRecordFirst: Boolean,
        val notifySuggestActions: RDInAppNotification?,
        val operations: List<String>,
        val units: List<RDMeasureUnit>,
        val timerState: RDTimerState,
        val hideIdleTimer: Boolean,
        val toViewEntity: RDUIEntity?,
        val showBlackFridayPopup: Boolean,
        val showLegacyGoogleCalendarReconnectPrompt: Boolean,
        val notifyFilesAddedToFileManager: List<RDUIItem>?,
        val notifyNavigationCommand: RDUINavigationCommand?,
        val addFileDropDoneForChunk: RDAddFileDropDoneForChunk?,
        val doneDroppingFileSessionId: String?,
        val fileDropSessionStarted: String?,
        val fileDropCompletedSessionId: String?,
        val fileDropCompletedFileId: String?
) : RDState()

/**
 * Each nullable source is mapped with ?., so a null input gives a null render field. Lists are
 * mapped element by element, so an empty list gives an empty list, and
 * notifyFilesAddedToFileManager keeps null apart from empty. Some names change on the way:
 * navigateToView feeds notifyNavigateToView, showSuggestActions feeds notifySuggestActions,
 * navigationCommand feeds notifyNavigationCommand and addFileChunkResult feeds
 * addFileDropDoneForChunk.
 */
fun UserViewState.toRD(): RDUserState = RDUserState(
        isAnonymous = isAnonymous,
        isPremium = isPremium,
        isDemo = isDemo,
        isLocalOnly = isLocalOnly,
        rdUserInfo = userInfo?.toRD(),
        linkAnonymousSuccessWithEmail = linkAnonymousSuccessWithEmail,
        linkAnonymousEmailAlreadyUsed = linkAnonymousEmailAlreadyUsed,
        notifyDriveOutOfStorage = when (notifyDriveOutOfStorage?.provider) {
            // This when is an expression without else, so it compiles only because null and these
            // provider subtypes cover every case. A new SignInProvider subtype must therefore get
            // its own key here. A missing notice gives null, and a notice whose provider is
            // Dropbox yields the string dropbox.
            null -> null
            is SignInProvider.Google -> "google_drive"
            is SignInProvider.Apple -> "icloud"
            is SignInProvider.Microsoft -> "onedrive"
            is SignInProvider.Box -> "box"
            is SignInProvider.Dropbox -> "dropbox"
            is SignInProvider.PCloud -> "pcloud"
            is SignInProvider.WebDAV -> "webdav"
        },
        requiringLogInBecauseAuthIssue = requiringLogInBecauseAuthIssue,
        notifyRequireLogInBecauseAuthIssue = notifyRequireLogInBecauseAuthIssue,
        notifyRequireLogInBecauseAuthIssueMessage = notifyRequireLogInBecauseAuthIssueMessage,
        syncState = syncState?.toRD(),
        suggestAnonymousUserToLogIn = suggestAnonymousUserToLogIn,
        syncDetailToShow = syncDetailToShow?.toRD(),
        notifySyncError = notifySyncError,
        startLock = startLock,
        notifyNeedUpdateApp = notifyNeedUpdateApp,
        notifyNavigateToView = navigateToView?.toRD(),
        notifyNeedToDeleteCommentForHabitRecordFirst = notifyNeedToDeleteCommentForHabitRecordFirst,
        notifySuggestActions = showSuggestActions?.toRD(),
        operations = operations.map { it.id },
        units = units.map { it.toRD() },
        timerState = timerState.toRD(),
        hideIdleTimer = hideIdleTimer,
        toViewEntity = toViewEntity?.toRD(),
        showBlackFridayPopup = showBlackFridayPopup,
        showLegacyGoogleCalendarReconnectPrompt = showLegacyGoogleCalendarReconnectPrompt,
        notifyFilesAddedToFileManager = notifyFilesAddedToFileManager?.map { it.toRDUIItem() },
        notifyNavigationCommand = navigationCommand?.toRD(),
        addFileDropDoneForChunk = addFileChunkResult?.toRD(),
        doneDroppingFileSessionId = doneDroppingFileSessionId,
        fileDropSessionStarted = fileDropSessionStarted,
        fileDropCompletedSessionId = fileDropCompletedSessionId,
        fileDropCompletedFileId = fileDropCompletedFileId
).also {
    // also runs after the constructor and returns the same instance, so these five inherited
    // fields are set before any caller sees the result. Dropping a line leaves that field at
    // whatever RDState starts it with. toRenderContent is stored under the name renderContent.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // Of the five inherited fields, only this one is converted; the other four are copied as they
    // are. A null notification stays null.
    it.showInAppNotification = showInAppNotification?.toRD()
}
