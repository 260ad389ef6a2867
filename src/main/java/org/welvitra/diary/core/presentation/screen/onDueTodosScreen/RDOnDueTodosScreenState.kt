package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import presentation.communication.renderData.RDState

/**
 * The nothing flag carries no screen data; toRD always sets it true.
 */
data class RDOnDueTodosScreenState(
        val nothing: Boolean
): RDState()
