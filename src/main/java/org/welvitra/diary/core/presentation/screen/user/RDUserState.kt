package org.welvitra.diary.core.presentation.screen.user

import component.auth.SignInProvider
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIItem

/**
 * Builds render data from the view state. Nullable parts stay null instead of getting defaults,
 * and operations are reduced to their ids.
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
            // This when has no else branch, so every SignInProvider subtype must be mapped here. A
            // null provider, or no out-of-storage notice, yields null.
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
    // These five are assigned on the built object after construction rather than passed as
    // constructor arguments.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
