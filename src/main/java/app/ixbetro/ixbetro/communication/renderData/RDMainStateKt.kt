/*
 * Maps a core MainViewState into RDMainState field by field, copying booleans unchanged and
 * converting nested values through toRD extensions; the JvmName annotation fixes the generated
 * class name as RDMainStateKt.
 */
@file:JvmName("RDMainStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.main.MainViewState
import presentation.communication.renderData.toRD as toProgramRD

fun MainViewState.toRD(): RDMainState {
    // syncDetail goes through the aliased toProgramRD from the presentation package, so that call
    // cannot resolve to a toRD declared in this package.
    return RDMainState(
        updateSyncState = updateSyncState,
        syncState = syncState?.toRD(),
        showSyncDetail = showSyncDetail,
        syncDetail = syncDetail?.toProgramRD(),
        requestPassphraseThenSync = requestPassphraseThenSync,
        encryptionPassPhraseNotCorrect = encryptionPassphraseNotCorrect,
        askForStoreReview = askForStoreReview,
        notifyFeedbackSent = notifyFeedbackSent,
        showWhatNew = showWhatNew,
        promptFacebookGroup = promtFacebookGroup,
        notifySyncError = notifySyncError,
        requireLogInBecauseExpiredAuth = requireLogInBecauseExpiredAuth,
        finished = finished,
        renderContent = renderContent,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
