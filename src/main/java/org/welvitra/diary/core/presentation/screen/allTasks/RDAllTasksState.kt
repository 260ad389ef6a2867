/*
 * Render data for the screen, holding placeHolding beside inherited RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import presentation.communication.renderData.RDState

data class RDAllTasksState(
        val placeHolding: Boolean
): RDState()
