/*
 * Immutable command center render data: nullable history and suggestion lists plus the archived
 * flag, on top of RDState.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import presentation.communication.renderData.RDCommandCenterAction
import presentation.communication.renderData.RDState

data class RDCommandCenterState(
    val history: List<RDCommandCenterAction>?,
    val suggestions: List<RDCommandCenterAction>?,
    val includeArchived: Boolean
): RDState()
