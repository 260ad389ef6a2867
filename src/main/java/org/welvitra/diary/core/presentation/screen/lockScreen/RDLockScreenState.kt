/*
 * Render-data copy of LockScreenViewState, in which the PIN state is replaced by its
 * RDLockScreenStateState form.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import presentation.communication.renderData.RDLockScreenStateState
import presentation.communication.renderData.RDState

data class RDLockScreenState(
    val state: RDLockScreenStateState,
    val fingerPrintEnabled: Boolean,
    val fingerprintError: Boolean,
    val fingerprintErrorMessage: String?
): RDState()
