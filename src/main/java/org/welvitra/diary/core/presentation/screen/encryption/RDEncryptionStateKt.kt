/*
 * Turns the encryption view state into render data: the constructor gets the screen-specific
 * values and an apply block then fills in the RDState fields. The result is what
 * RdEncryptionStateToMapKt later flattens into a map.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.welvitra.diary.appcore.business.operation.encryption.HasDevicesNotReadyForEncryption
import presentation.communication.renderData.toRD

/**
 * Progress becomes a whole percentage through base100Int, and a null progress stays null; a
 * HasDevicesNotReadyForEncryption error becomes null, so notifyEnablingErrorOther only carries
 * other errors.
 */
fun EncryptionViewState.toRD() = RDEncryptionState(
        accountInfo = info?.toRD(),
        notifySetPassphraseSuccess = notifySetPassphraseSuccess,
        notifyEncryptAllSyncing = notifyEncryptAllSyncing,
        notifyEncryptAllProgressPercentage = notifyEncryptAllProgress?.base100Int,
        notifyDecryptAllSyncing = notifyDecryptAllSyncing,
        notifyDecryptAllProgressPercentage = notifyDecryptAllProgress?.base100Int,
        notifyEncryptAllSuccess = notifyEncryptAllSuccess,
        notifyDecryptAllSuccess = notifyDecryptAllSuccess,
        notifySyncAfterDone = notifySyncAfterDone,
        notifyCheckPassphraseCorrect = notifyCheckPassphraseCorrect,
        //hide HasDevicesNotReadyForEncryption
        notifyEnablingErrorOther = if (notifyEnablingError is HasDevicesNotReadyForEncryption) null  else notifyEnablingError?.toRD(),
        notifyErrorTryAgain = notifyErrorTryAgain
).apply {
    renderContent = toRenderContent
    // The this@toRD label is needed because inside apply an unqualified finished resolves to the
    // new object, which would copy the field onto itself.
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    // A null notification stays null.
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
