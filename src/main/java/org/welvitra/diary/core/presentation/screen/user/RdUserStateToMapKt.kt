package org.welvitra.diary.core.presentation.screen.user

import presentation.communication.renderData.toMap

/**
 * Keys mirror the property names; nested render data become maps and nulls stay null.
 */
fun RDUserState.toMap(): Map<String, Any?> = mapOf(
        "isAnonymous" to isAnonymous,
        "isPremium" to isPremium,
        "isDemo" to isDemo,
        "isLocalOnly" to isLocalOnly,
        "rdUserInfo" to rdUserInfo?.toMap(),
        "linkAnonymousSuccessWithEmail" to linkAnonymousSuccessWithEmail,
        "linkAnonymousEmailAlreadyUsed" to linkAnonymousEmailAlreadyUsed,
        "notifyDriveOutOfStorage" to notifyDriveOutOfStorage,
        "requiringLogInBecauseAuthIssue" to requiringLogInBecauseAuthIssue,
        "notifyRequireLogInBecauseAuthIssue" to notifyRequireLogInBecauseAuthIssue,
        "notifyRequireLogInBecauseAuthIssueMessage" to notifyRequireLogInBecauseAuthIssueMessage,
        "syncState" to syncState?.toMap(),
        "suggestAnonymousUserToLogIn" to suggestAnonymousUserToLogIn,
        "syncDetailToShow" to syncDetailToShow?.toMap(),
        "notifySyncError" to notifySyncError,
        "startLock" to startLock,
        "notifyNeedUpdateApp" to notifyNeedUpdateApp,
        "notifyNavigateToView" to notifyNavigateToView?.toMap(),
        "notifyNeedToDeleteCommentForHabitRecordFirst" to notifyNeedToDeleteCommentForHabitRecordFirst,
        "notifySuggestActions" to notifySuggestActions?.toMap(),
        "operations" to operations,
        "units" to units.map { it.toMap() },
        "timerState" to timerState.toMap(),
        "hideIdleTimer" to hideIdleTimer,
        "toViewEntity" to toViewEntity?.toMap(),
        "showBlackFridayPopup" to showBlackFridayPopup,
        "showLegacyGoogleCalendarReconnectPrompt" to showLegacyGoogleCalendarReconnectPrompt,
        "notifyFilesAddedToFileManager" to notifyFilesAddedToFileManager?.map { it.toMap() },
        "notifyNavigationCommand" to notifyNavigationCommand?.toMap(),
        "addFileDropDoneForChunk" to addFileDropDoneForChunk?.toMap(),
        "doneDroppingFileSessionId" to doneDroppingFileSessionId,
        "fileDropSessionStarted" to fileDropSessionStarted,
        "fileDropCompletedSessionId" to fileDropCompletedSessionId,
        "fileDropCompletedFileId" to fileDropCompletedFileId,

        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
