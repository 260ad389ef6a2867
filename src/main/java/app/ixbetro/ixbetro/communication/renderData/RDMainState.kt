/*
 * Defines the render-data snapshot of the main screen: one boolean per dialog, prompt or
 * notification to show, plus optional sync state, sync detail and error.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSyncDetail
import presentation.communication.renderData.RDSyncState

/**
 * syncState, syncDetail and error are null whenever the matching MainViewState field is null,
 * because the mapping converts only present values.
 */
data class RDMainState(
    val updateSyncState: Boolean,
    val syncState: RDSyncState?,
    val showSyncDetail: Boolean,
    val syncDetail: RDSyncDetail?,
    val requestPassphraseThenSync: Boolean,
    val encryptionPassPhraseNotCorrect: Boolean,
    val askForStoreReview: Boolean,
    val notifyFeedbackSent: Boolean,
    val showWhatNew: Boolean,
    val promptFacebookGroup: Boolean,
    val notifySyncError: Boolean,
    val requireLogInBecauseExpiredAuth: Boolean,
    val finished: Boolean,
    val renderContent: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
