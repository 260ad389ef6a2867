/*
 * Holds the encryption screen's render data as plain values, with the shared render fields
 * inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import presentation.communication.renderData.RDEncryptionAccountInfo
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDThrowable

/**
 * As a data class, equals and copy use only these constructor values, so the inherited RDState
 * fields are not compared and are set after construction.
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
        val notifyEnablingErrorOther: RDThrowable?,
        val notifyErrorTryAgain: Boolean
): RDState()
