/*
 * Render-data wrapper holding the converted PIN state data alongside the inherited render flags.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import presentation.communication.renderData.RDSetLockScreenPinDataState
import presentation.communication.renderData.RDState

data class RDSetLockScreenPinState(
        val stateData: RDSetLockScreenPinDataState
) : RDState()
