/*
 * Render data for the planner screen; its only own field is a placeholder flag.
 */
package org.welvitra.diary.core.presentation.screen.planner

import presentation.communication.renderData.RDState

data class RDPlannerState(
        val placeHolder: Boolean
) : RDState()
