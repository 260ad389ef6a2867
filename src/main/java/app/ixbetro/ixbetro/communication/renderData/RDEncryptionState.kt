/*
 * Turns the encryption screen's view state into a flat render-data snapshot. The mapper copies the
 * flags unchanged, converts the two progress values through base100Int, and maps the account info
 * and the general error with their own toRD functions. It splits the single enabling error into
 * two fields, one for a device that is not ready and one for any other error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.operation.encryption.HasDevicesNotReadyForEncryption
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionViewState
import presentation.communication.renderData.RDDevice
import presentation.communication.renderData.toRD as toProgramRD

/**
 * Each progress percentage is null when the view state has no progress of that kind. At most one
 * of the two enabling-error fields is non-null.
 */
data class RDEncryptionState (
    val accountInfo: RDEncryptionAccountInfo?,
    val notifySetPassphraseSuccess: Boolean,
    val notifyEncryptAllSyncing: Boolean,
    val notifyEncryptAllProgressPercentage: Int?,
    val notifyDecryptAllSyncing: Boolean,
    val notifyDecryptAllProgressPercentage: Int?,
    val notifyEncryptAllSuccess: Boolean,
    val notifyDecryptAllSuccess: Boolean,
    val notifySyncAfterDone: Boolean,
    val notifyCheckPassphraseCorrect: Boolean?,
    val notifyEnablingErrorThisDeviceIsNotReady: RDDevice?,
    val notifyEnablingErrorOther: RDThrowable?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)

fun EncryptionViewState.toRD(): RDEncryptionState {
    /**
     * When the enabling error is HasDevicesNotReadyForEncryption, only its first device is
     * reported, so its device list must not be empty because first() throws on an empty list.
     */
    return RDEncryptionState(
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
        notifyEnablingErrorThisDeviceIsNotReady = when(val enablingError = notifyEnablingError) {
            is HasDevicesNotReadyForEncryption -> enablingError.devices.first().toProgramRD()
            else -> null
        },
        notifyEnablingErrorOther = when(val enablingError = notifyEnablingError) {
            // Both null and the not-ready case give null here, which keeps the two enabling-error
            // fields exclusive. For example, a not-ready error with devices [A, B] yields device A
            // and no other error.
            null, is HasDevicesNotReadyForEncryption -> null
            else -> enablingError.toRD()
        },
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
