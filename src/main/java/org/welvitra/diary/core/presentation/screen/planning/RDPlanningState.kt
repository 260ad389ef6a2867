/*
 * Render data for the planning screen; placeHolder is its only own field.
 */
package org.welvitra.diary.core.presentation.screen.planning

import presentation.communication.renderData.RDState

data class RDPlanningState(
    val placeHolder: Boolean
): RDState()
