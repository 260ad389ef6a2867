/*
 * Render data for the day block setup screen, whose block info may be null.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayBlockInfo

data class RDDayBlockSetupState(
        val blockInfo: RDUIDayBlockInfo?
) : RDState() {
}
