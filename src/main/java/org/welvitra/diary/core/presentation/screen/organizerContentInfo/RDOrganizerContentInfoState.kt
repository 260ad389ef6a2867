/*
 * Render data carrying the optional content info for this screen.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import presentation.communication.renderData.RDOrganizerContentInfo
import presentation.communication.renderData.RDState

data class RDOrganizerContentInfoState(
        val info: RDOrganizerContentInfo?
): RDState()
